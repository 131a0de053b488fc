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
   * This is always true, so updateMeInJNDI always writes back, and any non-null cleanup cause
   * removes the context.
   */
  @Override
  protected boolean isInJNDI() {
    return true;
  }

}
