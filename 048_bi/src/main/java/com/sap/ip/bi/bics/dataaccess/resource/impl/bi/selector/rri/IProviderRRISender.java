/*
 * Lets a report-to-report sender pass its characteristic members and an optional focus
 * characteristic to the receiver.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri;

import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

import java.util.List;

public interface IProviderRRISender extends ISender {

    public List getMemberContext();
    public IProviderCharacteristic getFocusCharacteristic();

}
