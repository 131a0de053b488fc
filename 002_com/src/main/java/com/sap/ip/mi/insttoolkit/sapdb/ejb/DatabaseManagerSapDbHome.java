/*
 * Remote home whose create method returns a DatabaseManagerSapDb stub for the SAPDB database
 * manager bean.
 */
package com.sap.ip.mi.insttoolkit.sapdb.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * SAPDB Database Manager EJB home
 */
public interface DatabaseManagerSapDbHome extends EJBHome {

  public DatabaseManagerSapDb create() throws CreateException, RemoteException;

}
