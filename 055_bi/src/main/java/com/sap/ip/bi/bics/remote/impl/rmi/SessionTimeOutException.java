/*
 * ApplicationCreationException that getApplication raises when creation hits a TimeOutException;
 * it reports SESSION_TIMEOUT, and writeException imports no trace for it.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

public class SessionTimeOutException extends ApplicationCreationException {
  public SessionTimeOutException(IConnectionContext cc) {
    super(cc, Localization._SESSION_TIMEOUT, false);
  }

  public String getErrorType() {
    return "SESSION_TIMEOUT";
  }
}
