/*
 * ApplicationCreationException for one connection context, built with the session-invalid message
 * key and a false flag.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

public class SessionInvalidException extends ApplicationCreationException {
  public SessionInvalidException(IConnectionContext cc) {
    super(cc, Localization._SESSION_INVALID, false);
  }
}
