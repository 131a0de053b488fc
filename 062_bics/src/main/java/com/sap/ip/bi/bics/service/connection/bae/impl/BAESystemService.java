/*
 * Provides a system service bound to a BAEConnection taken from the system description, and lazily
 * reads and caches database facts through it. isApplicable adopts the connection, hands it the
 * connection container, and on success logs the provider, database version, URL and BICS version.
 * Those log calls trigger the first version queries, so the connection must be set before any
 * getter runs. The system version string gives the revision. The BICS maximum comes from a
 * client-versions view or a repository table. Static dotted-version comparison backs the min/range
 * checks.
 */
package com.sap.ip.bi.bics.service.connection.bae.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bundle.conv.dac.res.bae.Activator;

import java.util.StringTokenizer;

public class BAESystemService extends BaseSystemService 
{
    public final static String VERSION_1_0 = "1.00.01.282020";

    /**
     * Null until isApplicable finds a BAEConnection in the system description, so getConnection
     * returns null before that.
     */
    protected BAEConnection				baeConnection		= null;
    boolean isApplicable;
    protected String					systemVersion;
    /**
     * -1 marks "not computed yet"; the first getSystemRevision call replaces it.
     */
    private   int                       systemRevision    = -1;
    /**
     * -1 means not yet read. A computed 0, returned when no version source exists, is cached too,
     * since it differs from -1.
     */
    protected int                       BICSMaxVersion    = -1;

    @Override
    public void setupService(IServiceDescription serviceDescription, 
                             IServiceManagement serviceMamagement,
                             IApplicationBase application,
                             IServiceResourceDescription systemDescription)
    {
        // The serviceMamagement argument is not passed on; the application's own service manager
        // goes to the base setup instead.
        super.setupService(serviceDescription, application.getServiceManager(), application, systemDescription);
    }


    public void initialization()
    {
        isApplicable();
    }

    /**
     * Once true, the result is cached and the method returns at once. While false, it is evaluated
     * again on every call, so a missing description or connection can succeed later. Only a
     * BAEConnection qualifies; it gets the description's connection container before the flag is
     * set.
     */
    public boolean isApplicable()
    {
        if(!isApplicable)
        {
            if(this.baeConnection == null)
            {				
                if(this.getSystemDescription() == null)
                {	
                    isApplicable = false;
                    return isApplicable;
                }
                else
                {
                    Object connection = this.getSystemDescription().getConnection();

                    if(connection == null)
                    {
                        isApplicable = false;
                        return isApplicable;
                    }
                    else if(!(connection instanceof BAEConnection))
                    {
                        isApplicable = false;
                        return isApplicable;
                    }
                    else
                    {							
                        baeConnection = (BAEConnection)connection;
                        
                        baeConnection.setConnectionContainer(getSystemDescription().getConnectionContainer());
                    }
                }
            }

            isApplicable = true;
            
            // These four log lines run only on the call that first turns the flag true.
            // getSystemVersion and getBICSMaxVersion issue SQL here, so a database failure
            // surfaces from isApplicable.
            BAELogger.logInfoMessage(getApplication(), "EMPTY_MESSAGE", "BAE Provider "+new Activator().getVersion());
            BAELogger.logInfoMessage(getApplication(), "NEW_DB_VERSION", getSystemVersion() );
            BAELogger.logInfoMessage(getApplication(), "EMPTY_MESSAGE", "JDBC Connection URL :"+ baeConnection.getUrl());
            BAELogger.logInfoMessage(getApplication(), "NEW_DB_MAX_BICS_VERSION", String.valueOf(getBICSMaxVersion()));
        }

        return isApplicable;
    }


    public boolean isShareable() {

        return false;
    }

    public IBAESqlExecutor getConnection() {
        return baeConnection;
    }
    
	/**
	 * Reads VERSION from M_DATABASE once and caches it; only the first row is used.
	 */
	public String getSystemVersion()
	{
		if(systemVersion == null)
		{			
			ISqlSelectStatement select =
				SQLBuilder.getBuilder().newSelectStatement();		
			
			select.setFrom("M_DATABASE");
			select.addColumn("VERSION");
			
			IBAESqlResultSet baeSQLRs =
				baeConnection.executeSQLStatement(select, SQLStatementPurpose.GET_SYSTEM_VERSION, getApplication());

			baeSQLRs.next();

			systemVersion = baeSQLRs.getString(1);
			
			baeSQLRs.closeResultSetAndStatement();
		}
		
		return systemVersion;
	}
	
	/**
	 * Splits the version on dots. Branch "00" yields the third part as an integer: for
	 * VERSION_1_0, "1.00.01.282020" gives ["1","00","01","282020"] and revision 1. Any other
	 * branch, such as "1.01.5", yields 1000. The version needs at least two parts, and three when
	 * the branch is "00".
	 */
	public int getSystemRevision()
	{
		if(systemRevision == -1)
		{
			int parseInt;

			final String systemVersion = getSystemVersion();
			final String[] split = systemVersion.split("\\.");

			final String branch = split[1];

			// any branch other than "00" is treated as a high revision
			if(!"00".equals(branch))
			{
				systemRevision = 1000;
			}
			else
			{
				final String revision = split[2];
				parseInt = Integer.parseInt(revision);

				systemRevision = parseInt;
			}
		}
		
		return systemRevision;
	}
	
	public int getBICSMaxVersion()
    {
        if(BICSMaxVersion == -1)
        {
            BICSMaxVersion = getBICSVersionInfo();
        }

        return BICSMaxVersion;
    }
    
    private boolean hasBICSRepoSchemaVersionInfo()
    {
        return baeConnection.existsColumnInTable("_SYS_REPO", "SCHEMAVERSION", "SCHEMA_TYPE");
    }

    private boolean hasBICSClientViewVersionInfo()
    {		
        return baeConnection.existsView(this, "SYS", "M_CLIENT_VERSIONS");
    }
    
    /**
     * Chooses the version source in order. It prefers SYS.M_CLIENT_VERSIONS.MIN_VERSION and falls
     * back to _SYS_REPO.SCHEMAVERSION.DB_SCHEMA_VERSION, both filtered to the "bics" client or
     * schema type. It returns 0 without querying when neither exists. Only the first row's integer
     * is read. The view check passes this service, so it is logged.
     */
    public int getBICSVersionInfo()
    {		
        SQLBuilder builder = SQLBuilder.getBuilder();
        ISqlSelectStatement select = builder.newSelectStatement();

        int BICSVersion;

        if(hasBICSClientViewVersionInfo())
        {
            select.setFrom("SYS", "M_CLIENT_VERSIONS");
            select.addColumn("MIN_VERSION");

            ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
            condition.addPart(builder.createWherePart("CLIENT_TYPE", WhereOperator.EQUAL, "bics"));
            select.setWhereCondition(condition);
        }
        else if(hasBICSRepoSchemaVersionInfo())
        {
            select.setFrom("_SYS_REPO", "SCHEMAVERSION");
            select.addColumn("DB_SCHEMA_VERSION");

            ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
            condition.addPart(builder.createWherePart("SCHEMA_TYPE", WhereOperator.EQUAL, "bics"));
            select.setWhereCondition(condition);
        }
        else
        {
            return 0;
        }

        String statementString = "";

        IBAESqlResultSet baeSQLRs =
            baeConnection.executeSQLStatement(select, SQLStatementPurpose.GET_BICS_VERSION, getApplication());

        baeSQLRs.next();
        BICSVersion = baeSQLRs.getInt(1);

        baeSQLRs.closeResultSetAndStatement();	
        
        return BICSVersion;
    }
    
    
    /**
     *  
     * Check if the version of the server is at least minVersion
     * 
     * @param minVersion
     */
     public boolean checkServerMinVersion(String minVersion) 
    {
        // A NumberFormatException from a non-numeric part of either version is turned into
        // BAERuntimeException with the server version.
        final String serverVersion = getSystemVersion();

        try 
        {
            final int compareResult = compareServerFirstVersionToSecondVersion(serverVersion, minVersion);

            // Equal versions pass: only a negative comparison fails the minimum check.
            if (compareResult < 0) return false;
            else
                return true;
        }
        catch (final NumberFormatException numberFormatException) 
        {
            throw new BAERuntimeException("SERVER_VERSION_ERROR",new Object[] { serverVersion }, numberFormatException);
        }
    }

     /**
      *  
      * Check if the version of the server is between minVersion
      * and maxVersion (both versions included)
      * 
      * @param minVersion
      * @param maxVersion
      **/
     public boolean checkServerVersion(String minVersion, String maxVersion) 
    {
        final String serverVersion = getSystemVersion();

        try 
        {
            final int compareMinResult = compareServerFirstVersionToSecondVersion(serverVersion,minVersion);

            final int compareMaxResult = compareServerFirstVersionToSecondVersion(serverVersion,maxVersion);

            // Both bounds are inclusive: "1.00.05" passes a range from "1.00.01" to "1.00.05".
            if (compareMinResult < 0 || compareMaxResult > 0) return false;
            else
                return true;
        }
        catch (final NumberFormatException numberFormatException) 
        {
            throw new BAERuntimeException("SERVER_VERSION_ERROR",new Object[] { serverVersion }, numberFormatException);
        }
    }

     /**
      * 
      * Compares the two given version strings.
      * Returns:
      *     -1 if first one is lower than the second one
      *      0 if both are equal
      *      1 if the first one is greater than the second one
      * 
      * @param firstVersion
      * @param secondVersion
      */
     public static int compareServerFirstVersionToSecondVersion(String firstVersion,String secondVersion) 
     {
         return compareServerFirstVersionToSecondVersion(new StringTokenizer(firstVersion, "."),
                                                   new StringTokenizer(secondVersion, ".")); 
     }
     
     /**
      * Compares part by part as integers, so "1.10" is greater than "1.9". Comparing
      * "1.00.01.282020" with "1.00.02" gives 1=1, 0=0, then 1<2, so -1. It recurses only while
      * both sides have parts left, so extra trailing parts are ignored: "1.00" and "1.00.01"
      * compare as 0.
      */
     private static int compareServerFirstVersionToSecondVersion(StringTokenizer firstVersion,
                                                       StringTokenizer secondVersion) 
     {
         
         final int intA = Integer.parseInt(firstVersion.nextToken());
         
         final int intB = Integer.parseInt(secondVersion.nextToken());
         
         if (intA > intB)  return 1;
         
         if (intA < intB)
            return -1;

         if (firstVersion.hasMoreTokens() && secondVersion.hasMoreElements()) 
         {
            return compareServerFirstVersionToSecondVersion(firstVersion,
            secondVersion);
         }
         else
            return 0;
     }    

}
