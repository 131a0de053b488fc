package com.sap.ip.mi.insttoolkit.sapdb.ejb;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.business.DatabaseManagerException;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.EJBObject;

/**
 * This interfaces provides methods to create and to delete a SAPDB instance
 * and to create a SAPDB instance backup.
 *
 */
public interface DatabaseManagerSapDb extends EJBObject {

  /**
   * During this operation a new SAPDB instance will be created.
   *
   * @param anImage Information and parameters for image generation
   * @return Properties to be merged into the main image settings
   * @exception RemoteException
   * @exception DatabaseManagerException Indicates that database instance creation failed.
   */

  public Properties createDatabaseInstance(InstallationImage anImage) throws RemoteException, DatabaseManagerException;

  /**
   * This method creates a backup of the database instance that corresponds to the data
   * stored in the specified image.
   *
   * @param anImage Information and parameters for image generation.
   * @exception RemoteException
   * @exception DatabaseManagerException Indicates that database backup creation failed.
   */

  public void createBackup(InstallationImage anImage) throws RemoteException, DatabaseManagerException;

  /**
   * Deletes the database instance.
   *
   * @param anImage Information and parameters for image generation.
   * @exception RemoteException
   * @exception DatabaseManagerException Indicates that database instance removal failed.
   */

  public void removeDatabaseInstance(InstallationImage anImage) throws RemoteException, DatabaseManagerException;

}
