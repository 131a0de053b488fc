/*
 * Wraps a Me_Jsp_Smomo_Msd_Getlist_Fault in the inherited fault field; the getter casts that field
 * on each call, so a differently typed fault stored there throws ClassCastException, and null
 * stays null.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;

public class Me_Jsp_Smomo_Msd_Getlist_FaultException extends ApplicationFaultException {
    

    public Me_Jsp_Smomo_Msd_Getlist_FaultException() {
        super();
    }
    
    
    public Me_Jsp_Smomo_Msd_Getlist_Fault getMe_Jsp_Smomo_Msd_Getlist_Fault() {

        return (Me_Jsp_Smomo_Msd_Getlist_Fault) this.fault;
    }
    
    
    public void setMe_Jsp_Smomo_Msd_Getlist_Fault(Me_Jsp_Smomo_Msd_Getlist_Fault custom) {

        this.fault = custom;
    }   
    
}
