/*
 * Local home whose create method returns a DatabaseManagerSapDbLocal view of the SAPDB database
 * manager bean.
 */
package com.sap.ip.mi.insttoolkit.sapdb.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * SAPDB Database Manager EJB Local home
 */
public interface DatabaseManagerSapDbLocalHome extends EJBLocalHome {

  public DatabaseManagerSapDbLocal create() throws CreateException;
}
