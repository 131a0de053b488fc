/*
 * Carries a Me_Jsp_Smomo_Msd_Delete_Fault in the inherited fault field; the getter casts that
 * field, so a fault of another type stored there throws ClassCastException, while null comes back
 * as null.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;

public class Me_Jsp_Smomo_Msd_Delete_FaultException extends ApplicationFaultException {

    
    public Me_Jsp_Smomo_Msd_Delete_FaultException() {
        super();
    }

    
    public Me_Jsp_Smomo_Msd_Delete_Fault getMe_Jsp_Smomo_Msd_Delete_Fault() {

        return (Me_Jsp_Smomo_Msd_Delete_Fault) this.fault;
    }

    
    public void setMe_Jsp_Smomo_Msd_Delete_Fault(Me_Jsp_Smomo_Msd_Delete_Fault custom) {

        this.fault = custom;
    }
}
