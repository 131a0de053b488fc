package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateless;

import java.rmi.RemoteException;

import javax.naming.NamingException;

class ConnectionContextDtStateful extends ConnectionContextStateless {

  /**
   * Each context gets its own stateful handle, and getConnectionInfo returns this handle. The
   * stateless info passed in stays in conInfo and is used for removal from JNDI.
   */
  private final WsConnectionInfoStateful handle = new WsConnectionInfoStateful(true);

  ConnectionContextDtStateful(WsConnectionInfoStateless connectionInfo, String userName, boolean areSampleValuesAllowed) throws RemoteException, NamingException {
    super(connectionInfo, userName, areSampleValuesAllowed);
  }

  @Override
  public WsConnectionInfo getConnectionInfo() {
    return handle;
  }

  /**
   * The factory re-points a context found in the cache at the caller's info; for this context
   * that is its own handle, so the stateless info it was opened with stays in conInfo.
   */
  @Override
  void setConnectionInfo(WsConnectionInfo conInfo) {
    if (!handle.equals(conInfo)) {
      super.setConnectionInfo(conInfo);
    }
  }

  /**
   * This is always true, so updateMeInJNDI always writes back, and any non-null cleanup cause
   * removes the context.
   */
  @Override
  protected boolean isInJNDI() {
    return true;
  }

}
