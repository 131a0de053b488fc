/*
 * ApplicationCreationException for one connection context, built with the thread-cancel message
 * key and a false flag.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

public class ThreadCanceledException extends ApplicationCreationException {
  public ThreadCanceledException(IConnectionContext cc) {
    super(cc, Localization._THREAD_CANCEL, false);
  }
}
