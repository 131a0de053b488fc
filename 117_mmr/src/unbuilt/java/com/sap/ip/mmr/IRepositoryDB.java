/*
 * Extends IPersistence for a database-backed repository: an implementation receives its repository
 * server, exposes a data source object, produces an information string for a connection and
 * reports the last deployment time as a long.
 */
package com.sap.ip.mmr;

public interface IRepositoryDB extends IPersistence {
	
	char             DELIMITER          = '&';	
    static final String DBTABLEPREFIX      = "BI_MMR";
    static final String DBTABLEPREFIXM2    = "L2";
    static final String DBTABLEPREFIXM1    = "L1";
    
	public static final int DB_UNDEFINED              = -1;
    public static final int DB_NO                     = 0;
    
    void setRepositoryServer(IRepositoryServer repositoryServer);

    Object getDataSource();

    String getMMRDBInformation(IConnection iconnection);
    
    long getTimeLastDeployment();
	
    
}
