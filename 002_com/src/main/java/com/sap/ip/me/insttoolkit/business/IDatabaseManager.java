/*
 * Declares the database operations an installation image needs: creating an instance that yields
 * configuration properties, cleaning up and backing up, each reporting failure through
 * DatabaseManagerException.
 */
package com.sap.ip.me.insttoolkit.business;

import com.sap.ip.me.insttoolkit.InstallationImage;

import java.util.Properties;

public interface IDatabaseManager {

    /**
     * 
     * @param image
     */
    public Properties createDatabaseInstance(InstallationImage image) throws DatabaseManagerException;

    /**
     * 
     * @param image
     */
    public void cleanUpDatabase(InstallationImage image) throws DatabaseManagerException;

    /**
     * 
     * @param image
     */
    public void createBackup(InstallationImage image) throws DatabaseManagerException;

}
