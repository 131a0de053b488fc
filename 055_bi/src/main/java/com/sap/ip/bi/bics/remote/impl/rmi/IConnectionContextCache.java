/*
 * Remote store of connection contexts keyed by connection info: contexts are put, looked up,
 * removed and cleaned up by their info, and trace exchanges are imported, and every call can throw
 * RemoteException.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.info.IBicsRemoteInfo;
import com.sap.ip.bi.bics.remote.trc.TrcExchange;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IConnectionContextCache extends IBicsRemoteInfo, Remote {

  void putConnectionContext(IConnectionContext connectionContext) throws RemoteException;
  
  IConnectionContext getConnectionContext(WsConnectionInfo conInfo) throws RemoteException;
  
  void removeConnectionContext(WsConnectionInfo conInfo) throws RemoteException;
  
  void cleanup(WsConnectionInfo conInfo) throws RemoteException;
  
  boolean importTrace(TrcExchange trcExchange, boolean replay) throws RemoteException;

}
