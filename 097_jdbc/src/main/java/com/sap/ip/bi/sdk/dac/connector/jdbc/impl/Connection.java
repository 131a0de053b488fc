/*
 * Opens a JDBC connection from a private copy of the connection properties, turns relational
 * queries into SQL and runs them against that connection. connect copies the properties and calls
 * connectDB, which loads the named driver class and opens the connection through DriverManager.
 * execute(IBIQuery) gets SQL and parameter values from getSQLStatement; with no parameters it
 * hands the text to execute(Object), which connects lazily and retries once after a reconnect. The
 * jdbcConn field is the shared state: null means not connected, closeDB sets it back to null, and
 * several methods reconnect when they find it null. getSQLStatement fills sqlParameters, so that
 * list must be read before the next getSQLStatement call resets it.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcConnectionProperties;
import com.sap.ip.bi.sdk.dac.connector.relational.CommonConnection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;
import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BIDefaultParseNodeFactory;
import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BIParseQueryExpression;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.resource.ResourceException;

import org.omg.cwm.foundation.expressions.FeatureNode;

/**  Simple JDBC based implementation of a relational connection.
 *  <BR><STRONG>It does
 * <BR>- not track active statements and result sets
 * </STRONG><BR> 
 */

public class Connection extends CommonConnection
{
    //performance ...
    
    ServerRTCounter serverRTCounter = ServerRTCounter.getInstance();
    
    //final fields ...

	private static final boolean tracePrivateMethods = false;
	/**
	 * Entry and exit traces use the location named after CommonConnection, so they appear under
	 * the superclass's location.
	 */
	private static final Location loggingLoc = Location.getLocation(CommonConnection.class.getName());
    private static final Category loggingCat =  BILoggingSetup.CONNECTION.getCategory();

    //fields ...

	private String fixedCatalogName = null;
	/**
	 * Handed to the metadata connection in connectMDR; the constructor stores an empty value as
	 * null, meaning no fixed catalog or schema.
	 */
	private String fixedSchemaName = null;

    /**
     * Null until connectDB succeeds and again after closeDB; isAliveDB tests only this field.
     */
    private java.sql.Connection jdbcConn = null;
    
    // maps connection property keys to the JDBC driver property names
     
    private static final HashMap keyMap = new HashMap();
	
	static{
		// connectDB keeps each entry under its own key and also copies the value to the driver
		// name, so the username value is sent both as itself and as "user".
		keyMap.put(JdbcConnectionConstants.USERNAME.toString(), "user");
		keyMap.put(JdbcConnectionConstants.PASSWORD.toString(), "password");
	}
    //construction ..
    
    private Connection(Properties props)
    {
		super(props);
		
		fixedCatalogName = props.getProperty(JdbcConnectionConstants.FIXED_CATALOG.toString());
		
		// An empty string counts as not set, so only non-empty names reach the metadata
		// connection.
		if (fixedCatalogName!= null && fixedCatalogName.length() == 0 )
			fixedCatalogName = null;
		
		fixedSchemaName = props.getProperty(JdbcConnectionConstants.FIXED_SCHEMA.toString());

		if (fixedSchemaName!= null && fixedSchemaName.length() == 0 )
			fixedSchemaName = null;

    }
    
    
    
    /**
	 * Provides a Connection-Instance.
	 * @throws ResourceException
	 */
    public static Connection connect(Properties props) throws ResourceException
    {
    	 String method = "connect()";
    	 loggingLoc.entering(method);
    	 try {
    	 	// Builds a new Properties so that later changes to the caller's object do not affect
    	 	// this connection; a null argument gives an empty set.
    	 	Properties p = new Properties();
    	 	
    	 	if (props != null)
    	 	{
	    	 	Enumeration names = props.propertyNames();
	    	 
	    	 	while (names.hasMoreElements())
	    	 	{
	    	 		String key = (String)names.nextElement();
	    	 		p.setProperty(key, props.getProperty(key));
	    	 	}
    	 	}
    	 	
	        Connection c = new Connection(p);
	        // A failure to open the database connection comes out of connect as the
	        // BIResourceException thrown by connectDB.
	        c.connectDB();
	        return c;
    	 }
     	finally 
        { 
            loggingLoc.exiting();
        }
    }
    
    protected void reconnectDB() throws BIResourceException
    {
    	// closeDB also resets connectionInfo to DEFAULT and drops mdr, so after a reconnect the
    	// metadata connection has to be created again.
    	closeDB();
    	connectDB();
    }
    
    
	public ResultSet execute(IBIQuery query) throws BIResourceException
	{
		 String method = "execute(IBIQuery)";
		 loggingLoc.entering(method);
		 try {
			 // Resets sqlParameters and fills it again only for a BIQueryExpression; other queries
			 // leave it empty and take the plain-statement path.
			 String sql = getSQLStatement(query);
			 if (sqlParameters.isEmpty())
				 return execute(sql);
			 // The values of the query's conditions go in as parameters.
			 PreparedStatement stmt = jdbcConn.prepareStatement(sql);
			 // JDBC parameter indexes start at 1, so list element 0 binds to the first "?" in the
			 // SQL.
			 for (int i = 0; i < sqlParameters.size(); i++)
				 stmt.setObject(i + 1, sqlParameters.get(i));
			 return stmt.executeQuery();
		 } catch (SQLException ex) {
			 loggingCat.logThrowableT(500, loggingLoc, ex.toString(), ex);
			 throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1200", ex);
		 } finally {
			 loggingLoc.exiting(method);
		 }
	}	

    
    public ResultSet execute(Object nativeQuery) throws BIResourceException
	{
		 String method = "execute(Object)";
		 loggingLoc.entering(method);
		 
		 // A monitoring request is opened here only when the caller has none, so a request the
		 // caller already started covers this call.
		 boolean isInRequest = monitorQuery.getCurrentRequest() != null;
		 try
		 {
		     if (!isInRequest)
		         monitorQuery.startRequest(IBIMonitor.Request.QUERY);
			 monitorQuery.startComponent(Connection.class, method);
			 Statement stmt;
			 String sql = nativeQuery.toString();

             serverRTCounter.setTimer();

             // Connects lazily when no connection has been opened yet or the last one was closed.
             if (jdbcConn == null)
			 	connectDB();
             
		     try
             {
			 	 stmt = jdbcConn.createStatement();
			 	 stmt.execute(sql);
             } catch (SQLException ex) {
                    loggingCat.logThrowableT (400, loggingLoc, ex.toString(), ex);
                    
                    reconnectDB();

   			 	    stmt = jdbcConn.createStatement();
   			 	    stmt.execute(sql);
             }
             // Running the statement and fetching its result set are timed and counted as two
             // separate server round trips.
             serverRTCounter.addToTimer(2);
             serverRTCounter.incrementCounter();
             
             serverRTCounter.setTimer();
			 // Under JDBC this is null when the statement produced an update count rather than
			 // rows.
			 ResultSet r = stmt.getResultSet();
             serverRTCounter.addToTimer(2);
             serverRTCounter.incrementCounter();
			 return r;
		 }			 
		 catch (SQLException ex) 
		 {
            loggingCat.logThrowableT  (500, loggingLoc, ex.toString(), ex);
			invalidate();
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1200", ex);
		 } 
		 
         finally
         {
	         monitorQuery.endComponent(Connection.class, method);
             if (!isInRequest)
                 monitorQuery.endRequest(IBIMonitor.Request.QUERY);
			 loggingLoc.exiting();
         }
	}

    
    public Object getNativeRepresentation(IBIQuery query) throws BIResourceException
    {
        String method = "getNativeRepresentation(IBIQuery)";
        loggingLoc.entering(method);
        boolean isInRequest = monitorQuery.getCurrentRequest() != null;
        try {
            if (!isInRequest)
                monitorQuery.startRequest(IBIMonitor.Request.QUERY);
            monitorQuery.startComponent(Connection.class, method);
            // The SQL text is the native form; it is null when the query is null and a connection
            // exists.
            return (Object)getSQLStatement(query);
        } finally {
            monitorQuery.endComponent(Connection.class, method);
            if (!isInRequest)
                monitorQuery.endRequest(IBIMonitor.Request.QUERY);
            loggingLoc.exiting();
        }
    }

      
	public Boolean supports (IBIRelational.Supports feature)
	{
	    // Only JOIN and SUBSELECT report TRUE; every other feature, and a null argument, gives
	    // FALSE.
	    if (((Object) IBIRelational.Supports.JOIN).equals(feature))
		    return Boolean.TRUE;
	    if (((Object) IBIRelational.Supports.SUBSELECT).equals(feature))
	    	return Boolean.TRUE;
        return Boolean.FALSE;
	}

	   /**
	    * Checks only that a JDBC connection object is held; nothing is sent to the database.
	    */
	   public boolean isAlive()  throws BIResourceException
	   {
		   return isAliveDB();
	   }
	   

	/**
	  * Creates a connection to a metadata repository and assigns it to the BIConection
	  *@throws BIResourceException
	  */
	 protected synchronized void connectMDR() throws BIResourceException
	 {
	 	 String method="connectMDR()";
		 try {
				 // The new metadata connection receives the fixed catalog and schema names taken
				 // from the properties.
				 mdr = new JdbcMDRConnection(this, connectionInfo);
				 mdr.setFixedCatalog(fixedCatalogName);
				 mdr.setFixedSchema(fixedSchemaName);
    	 } catch (ResourceException ex) {	
    	 	 throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.mmr_1000", ex);
		 }
	 }
	
	   /**
		 * Creates a JDBC-Connection from the connection properties.
		 * @throws BIResourceException 
		 **/
		protected synchronized void connectDB() throws BIResourceException
		{
	    	String method = "connectJDBC()";

	 		try {
				 Properties p = new Properties();
				 // Builds the driver properties from the inherited properties field; if that field
				 // is null, the URL lookup below sees an empty set.
				 if (properties != null)
				 {
                    Enumeration names = properties.propertyNames();
                 
                    while (names.hasMoreElements())
                    {
                        String key = (String)names.nextElement();
                        p.setProperty(key, properties.getProperty(key));
                        if (keyMap.containsKey(key))
                        {
                        	  p.setProperty((String)keyMap.get(key), properties.getProperty(key));
                        }
                        
                    }
                    
					
					// The driver class is loaded only when one is named; otherwise DriverManager
					// has to find a registered driver for the URL itself.
					if (p.getProperty(JdbcConnectionConstants.DRIVERNAME.toString()) != null)
					{
						try	{
								Class.forName(p.getProperty(JdbcConnectionConstants.DRIVERNAME.toString()));
						}	catch (ClassNotFoundException ex) {
								loggingLoc.errorT(loggingCat, "Class Not Found: "+ex.getMessage());
								throw new BIResourceException(connectionInfo.getLocale(), "sdk_1004", new Object[]{JdbcConnectionConstants.DRIVERNAME.toString()} ,ex);
						}
					}
				}
				jdbcConn = DriverManager.getConnection(p.getProperty(JdbcConnectionConstants.URL.toString()), p);
				loggingLoc.debugT(loggingCat, "Opened connection: " + jdbcConn + "-->" + p.getProperty(JdbcConnectionConstants.URL.toString()));
                serverRTCounter.setTimer();
				serverRTCounter.addToTimer(2);
				serverRTCounter.incrementCounter();
			 
	    	 } 	catch (SQLException ex) {
					// Logs the failure at severity 500 and invalidates the connection before
					// raising BIResourceException.
					loggingCat.logThrowableT (500, loggingLoc, ex.toString(), ex);
					invalidate();
	    	 		throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_1000", ex);
			 }
		}    
		
	
		 protected synchronized void closeDB() throws BIResourceException
			{
				// Connection info is reset before the close is attempted, so it is DEFAULT even if
				// closing throws.
				connectionInfo = IBIConnectionInfo.DEFAULT;
				
				try {
						if (jdbcConn != null)
						{
							jdbcConn.close();
							loggingLoc.debugT(loggingCat, "Closed connection: " + jdbcConn);
							jdbcConn = null;
						}
					
				} 	catch (SQLException ex) {
					loggingCat.logThrowableT (400, loggingLoc, ex.toString(), ex);
						throw new BIRuntimeException(connectionInfo.getLocale(), "sdk.dac.connector_2003", ex);
				} finally {
						// The finally block drops the metadata connection even when closing fails.
						if (mdr != null)
						{
							mdr = null;
						}         
				}
				
			}
		
		   protected boolean isAliveDB()
		   {
			   boolean flag = false;
			
			   if (jdbcConn != null)
			   {
				   flag = true;
			   }
			   
			   return flag;
		   }
		   
		   

	protected String getAttributeEISProductName()
	{
		if (isAliveDB())
		{
				try
				{
					// A SQLException from the metadata falls through to "unknown", the same answer
					// as when there is no connection.
					return jdbcConn.getMetaData().getDatabaseProductName();
				}
				
				catch (SQLException ex)
				{
					//Do nothing
				}
		}
			
		return "unknown";
	}   


	protected String getAttributeEISProductVersion()
	{
		if (isAliveDB())
		{
				try
				{
					return jdbcConn.getMetaData().getDatabaseProductVersion();
				}
				
				catch (SQLException ex)
				{
					//Do nothing
				}
		}
			
		return "unknown";
	}   

	protected String getAttributeUserName()
	{
		// Read from the USER parameter of the connection properties, not from the driver.
		if (isAliveDB())
			return properties.getProperty(JdbcConnectionProperties.Parameter.USER.toString());
		else 
			return "unknown";
	}

    /** The parameter values of the statement getSQLStatement made last. */
    private List sqlParameters = Collections.EMPTY_LIST;

    private String getSQLStatement(IBIQuery query) throws BIResourceException
    {
        // Reset first so that a null query or an exception leaves an empty list rather than the
        // previous query's parameters.
        sqlParameters = Collections.EMPTY_LIST;
     	  assertConnectedToMDR();
    
		  loggingLoc.debugT("Connection::getSQLStatement(IBIQuery query) ");
    	
          // A missing connection throws even when the query is null; a null query on an open
          // connection returns null.
          if (query == null || jdbcConn == null)
          {
          	if (jdbcConn == null)
          	{
			  loggingLoc.debugT("Connection::getSQLStatement(IBIQuery query) jdbcConn == null");

          		throw new BIRuntimeException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_1000");
          	}
		  return null;
          }
		// The query is synchronized before its expression is read.
		query.synchronize();

		loggingLoc.debugT("Connection::getSQLStatement(IBIQuery query) synchronize");
    	
    	// Getting the metadata may reconnect once through the wrapper and replace jdbcConn.
    	DatabaseMetaData jdbcMeta = MetadataAccessWrapper.getMetaData(this, connectionInfo);
    	
	    // A FeatureNode gives SQL with no parameters, a BIQueryExpression gives SQL plus parameter
	    // values, and any other expression type raises sdk.dac.rel.query_1014.
	    if (query.getExpression() instanceof FeatureNode)
    	{
    		IBIParseNodeFactory f = new BIDefaultParseNodeFactory(connectionInfo, jdbcMeta);
    		String sql = f.createParseFeatureNode().evaluate((FeatureNode)query.getExpression());

    		loggingLoc.debugT("Connection::getSQLStatement(IBIQuery query) instanceof FeatureNode " + sql);
    		
    		return sql;
    	}
    	else if (query.getExpression() instanceof BIQueryExpression )
    	{
		    BIParseQueryExpression parse = new BIParseQueryExpression(connectionInfo, query, jdbcMeta);
		    String sql = parse.getCommandText();
		    sqlParameters = parse.getParameters();
		    loggingLoc.debugT("Connection::getSQLStatement(IBIQuery query) instanceof BIQueryExpression " + sql);                              
    		return sql;
    	}
    	else
    	{

    		loggingLoc.debugT("Connection::getSQLStatement(IBIQuery query) throw new BIResourceException");
                              
		   throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
    	}
      
		}
		
				
		  public java.sql.Connection getNativeJDBCConnection()
		  throws BIRuntimeException {
			  // Connects lazily and turns a checked connect failure into a BIRuntimeException.
			  if (jdbcConn == null){
					try {
							connectDB();
					} catch (BIResourceException e){
							BIRuntimeException ex = new BIRuntimeException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_1000", (Throwable)e);
							loggingLoc.throwing(ex);
							throw ex;  
					}						
				}
			  // This check runs when jdbcConn is still null after the connect attempt.
			  if (jdbcConn == null){
					loggingLoc.debugT("getNativeJDBCConnection jdbcConn == null");
					throw new BIRuntimeException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_1000");
			  }
			 return jdbcConn;                
		   }						
}
