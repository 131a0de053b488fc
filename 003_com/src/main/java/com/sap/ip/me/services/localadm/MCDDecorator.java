/*
 * Holds one MobileSolutionDescriptor: getMCD returns whatever setMSD stored last, or null before
 * any call.
 */
package com.sap.ip.me.services.localadm;

import com.sap.ip.me.core.MobileSolutionDescriptor;

/**
 * An application (mobile component) as the local administration lists it.
 */
public class MCDDecorator {

    private MobileSolutionDescriptor msd;

    public void setMSD(MobileSolutionDescriptor msd) {
        this.msd = msd;
    }

    public MobileSolutionDescriptor getMCD() {
        return msd;
    }
}
