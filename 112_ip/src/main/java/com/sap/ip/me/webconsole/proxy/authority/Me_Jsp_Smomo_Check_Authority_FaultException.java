/*
 * Fault exception for the authority check that keeps its fault details in the inherited fault
 * field.
 */
package com.sap.ip.me.webconsole.proxy.authority;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;

public class Me_Jsp_Smomo_Check_Authority_FaultException
         extends ApplicationFaultException {

  // --- Methods ---

  public Me_Jsp_Smomo_Check_Authority_Fault getMe_Jsp_Smomo_Check_Authority_Fault()
  {
    // The cast assumes that only the setter below has stored a value in fault.
    return (Me_Jsp_Smomo_Check_Authority_Fault) fault;
  }

  public void setMe_Jsp_Smomo_Check_Authority_Fault(Me_Jsp_Smomo_Check_Authority_Fault value)
  {
    fault = value;
  }
}
