/*
 * Stores a Me_Jsp_Smomo_Msd_Update_Fault in the inherited fault field; reading it back casts the
 * field, so a fault of another type there throws ClassCastException, and null returns null.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;

public class Me_Jsp_Smomo_Msd_Update_FaultException extends ApplicationFaultException {
  
    
    public Me_Jsp_Smomo_Msd_Update_FaultException() {
        super();
    }
  
    
    public Me_Jsp_Smomo_Msd_Update_Fault getMe_Jsp_Smomo_Msd_Update_Fault() {

        return (Me_Jsp_Smomo_Msd_Update_Fault) this.fault;
    }

    
    public void setMe_Jsp_Smomo_Msd_Update_Fault(Me_Jsp_Smomo_Msd_Update_Fault custom) {

        this.fault = custom;
    }
}
