package com.sap.ip.mmr;

import java.util.Map;

public interface IRepositoryDB extends IPersistence
{
    /**
     * Shared separator character. All code that joins or splits values on it must use this same
     * value.
     */
    static final char DELIMITER = '&';
    
    /**
     * Common name prefix for the repository's database tables.
     */
    static final String DBTABLEPREFIX = "BI_MMR";
    
    /**
     * Set the repository server in the persistence.
     * 
     * @param repositoryServer the repository server instance
     */
    void setRepositoryServer(IRepositoryServer repositoryServer);
    
    /**
     * Get the underlying data source object used to access the database.
     * 
     * @return the data source object used to access the database
     */
    Object getDataSource();
    
    /**
     * Get information about how MMR is persisted in the database.
     * 
     * @param connectionParameters connection parameters specific to the MMR database
     * @return information about the MMR database structure
     */
    String getMMRDBInformation(Map connectionParameters);
    
    /**
     * Update the MMR database to the latest schema to work with this MMR version.
     *
     * @return true if an update or any other action had to be performed, false if there was nothing to do
     */
    boolean updateDb();
    
    /**
     * Get the time of the last deployment into the database.
     *
     * @return time, number of milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    long getTimeLastDeployment();
}
