package com.sap.ip.mi.insttoolkit.sapdb.ejb;

import com.sap.ip.me.insttoolkit.business.IDatabaseManager;

import javax.ejb.EJBLocalObject;

/**
 * SAPDB Database Manager EJB Local interface
 */
public interface DatabaseManagerSapDbLocal extends EJBLocalObject, IDatabaseManager {
}
