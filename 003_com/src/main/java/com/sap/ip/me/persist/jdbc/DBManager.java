package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IPersistenceException;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base class for the DBPersistenceRuntimeImpl <br>
 * This class provides some services to other persistence components.
 *
 * @see DBPersistenceRuntimeImpl
 */
public abstract class DBManager implements DBConnectionManager, DBEncryptionManager, DBConnectionDelegate {

	
	private static final String JDBC_DRIVER_KEY = "MobileEngine.Persist.Jdbc.Driver";
  private static final String DB_URL_KEY = "MobileEngine.Persist.Jdbc.DbUrl";
  private static final String DB_USER_KEY = "MobileEngine.Persist.Jdbc.DbUser";
  private static final String DB_ENCRYPTION_KEY = "MobileEngine.Persist.Encryption";
  private static final String ROOTDIR_ISABSOLUTE_KEY =
                       "MobileEngine.Persist.RootDir.isAbsolute";
  private static final String ROOTDIR_KEY    = "MobileEngine.Persist.Rootdir";
	private static final String DB_CONNECTION_PREFIX = "MobileEngine.Persist.Jdbc.DbProperties.";
	
	/**
	 * Read once in the constructor. Later changes to the configuration flag do not change it.
	 */
	private boolean isEncrypted       = false;

	private DBTableManager tableAdmin;
	/**
	 * Static, so one statement is shared by every DBManager instance and subclass. closeStatement
	 * on any of them affects all of them.
	 */
	private static Statement statement;
    
    
    protected abstract DBPersistenceManagerImpl createTransactionManagerInstance(DBTableMap tableMap);
    
    protected abstract DBTableManager createTableAdmin() throws SQLException;
    
    protected abstract DBRepresentor getRepresentor();



	/**
	 * create a persistence manager for the given conversation
	 * 
	 * @param convIdStr the conversation Id
	 * @param cds a hashtable of class descriptors
	 * @return a DBPersistenceManagerImpl to work with
	 */
    public DBPersistenceManagerImpl createTransactionManager(String convIdStr, Hashtable cds) throws SQLException{
		// The table map is resolved first, creating the table manager on first use. If that
		// throws, no persistence manager is created.
		return createTransactionManagerInstance(getTableMap(convIdStr, cds));
	}
	/**
	 * set the table map for the given conversation to the already existing 
	 * persistence manager.
	 * @param pm the persistence manager to set the tableMap
	 * @param convIdStr the conversation Id
	 * @param cds a hashtable of class descriptors
	 * @return a DBPersistenceManagerImpl to work with
	 */
    public DBPersistenceManagerImpl setTableMap(DBPersistenceManagerImpl pm, String convIdStr, Hashtable cds) throws SQLException{
                // The given manager is changed in place and returned as is.
                pm.setTableMap(getTableMap(convIdStr, cds));
        return pm;
    }
        
    /**
     * retrieve a TableMap from the table manager, creating the table manager if needed
     * @param convIdStr the conversation Id
     * @param cds a hashtable of class descriptors
     * @return the table map
     */
        private DBTableMap getTableMap(String convIdStr, Hashtable cds) throws SQLException{
                // Same lazy creation as getTableManager, but here an SQLException goes to the
                // caller unchanged.
                if ( null == tableAdmin ) {
                        tableAdmin = createTableAdmin();
			}
    	return tableAdmin.getTableMap(convIdStr, cds);
    }
	
	/**
	 * @see DBPersistenceRuntimeImpl
	 */
	protected DBManager() {
		isEncrypted = readIsEncrypted();
	}

	/**
	 * Get the TableManager
	 * 
	 * @return the table manager
	 */
	protected DBTableManager getTableManager() {
		// Lazily creates the table manager. An SQLException is reported and then wrapped in the
		// unchecked IPersistenceException, so callers need not declare it.
		try {
			if( null == tableAdmin ) {
				tableAdmin = createTableAdmin();
			}
			return tableAdmin;
		}
		catch( SQLException e ) {
			DBPersistenceRuntimeImpl.processSQLException( e,"getTableManager()" );
			throw new IPersistenceException( "Error during TableManager creation", e );
		}	
	}


	/**
	 * Get the JDBC driver class name
	 * 
	 * @return the driver class
	 */
	protected String getDriverClassName() {
		String ret = getProperty(JDBC_DRIVER_KEY);
		if( null == ret ) {
			// Driver class and URL are mandatory. The message reads e.g. "Cannot startup Jdbc
			// implementation: property MobileEngine.Persist.Jdbc.Driver not defined".
			throw new RuntimeException( getKeyErrorString( JDBC_DRIVER_KEY ) );
		}
		return ret;
	}


	private String getKeyErrorString( String key ) {
		StringBuffer sb = new StringBuffer("Cannot startup Jdbc implementation: property ");
		sb.append( key );
		sb.append( " not defined" );
		return sb.toString();
	}


	/**
	 * Get the database's URL
	 * 
	 * @return the database's URL
	 */
	protected String getDBUrl() {
		String ret = getProperty(DB_URL_KEY);
		if( null == ret ) {
			throw new RuntimeException( getKeyErrorString( DB_URL_KEY ) );
		}
		return ret;
	}


	/**
	 * Get the database username, may be null.
	 * 
	 * @return the user name
	 */
	protected String getUserName() {
		// No check here, so a missing user property gives null.
		return getProperty(DB_USER_KEY);
	}


	/**
	 * Get the password
	 * 
	 * @return the password
	 */
	protected String getPassword() {
		// let security manager take care of storing and retrieving password
		return com.sap.ip.me.core.SecurityManager.getInstance().getDBPassword();
	}


	/**
	 * Get the connection property names
	 * <p>
	 * This method supports connection properties that are defined in
	 * <tt>Profile.prop</tt> in the following format:<br>
	 * <p>
	 * <pre>
	 * 	MobileEngine.Persist.Jdbc.DbProperties.propertyName1=propertyValue1
	 * 	MobileEngine.Persist.Jdbc.DbProperties.propertyName2=propertyValue2
	 * </pre>
	 * <p>
	 * The returned iterator will return both <tt>propertyName1</tt> and <tt>propertyName2</tt>.
	 * The corresponding values can be retrieved by means of
	 * <code>{@link #getDBConnectionPropertyValue(String)}</code>.
	 * <p>
	 * This is still handmade: we're fairly dependent on the format specified in the Profile.prop
	 * file.
	 * 
	 * @return an iterator over database connection property names
	 */
	protected MeIterator getDBConnectionPropertyKeys() {
		final Vector keys;
		final Configuration conf = Configuration.getInstance();
		
		// Keys are fetched once here. The iterator and its reset both work on this same Vector.
		keys = conf.getKeysWithPrefix(DB_CONNECTION_PREFIX);
		return( new MeIterator() {
			Enumeration enumKeys = keys.elements();
			
			public void reset() {
				this.enumKeys = keys.elements();
			}
			
			// Counts all keys, no matter how many were already read.
			public int elementCount() {
				return( keys.size() );
			}
			
			public Object next() {
				// Strips the prefix: "MobileEngine.Persist.Jdbc.DbProperties.create" yields
				// "create". nextElement throws NoSuchElementException once exhausted, so check
				// hasNext first.
				String propName = (String)enumKeys.nextElement();
				// cut off the prefix, not the property name we're looking for!
				return propName.substring(DB_CONNECTION_PREFIX.length());
			}
			
			public boolean hasNext() {
				return( enumKeys.hasMoreElements() );
			}

		} );
	}


	/**
	 * Get the value of a database connection property ocurring in the config file
	 * using the default prefix. This is just a convenience method:
	 * An equivalent alternative is to use <code>{@link #getProperty(String)}</code>
	 * with the full property name.
	 * 
	 * @param key name of the property whose value we want
	 * @return property or null
	 * @see #getProperty(String)
	 */
	protected String getDBConnectionPropertyValue( String key ) {
		return getProperty( DB_CONNECTION_PREFIX + key );
	}


	/**
	 * Read Root directory string from config file.<br>
	 * If this string is a relative path, it will we prefixed by the
	 * installation path.
	 * 
	 * @return root directory
	 */
	protected File getRootDir() {
		
		// getAbsolutePath resolves a path that is still relative against the process working
		// directory. Missing directories are created.
		final File rootdir = new File(new File(getRootDirPath()).getAbsolutePath());
		if ( ! rootdir.exists() ) {
		  rootdir.mkdirs();
		}
		return rootdir;
		
	}

		
	/**
	 * Read the encryption flag
	 * 
	 * @return boolean
	 */
	private boolean readIsEncrypted() {
		
		final Configuration conf = Configuration.getInstance();
		// Encryption is off when the key is absent.
		return conf.getBoolean(DB_ENCRYPTION_KEY, false);
		 
	} 
  
	/**
	 * returns if the database is encrypted or note
	 * 
	 * @return boolean true if database is encrypted
	 */ 
	public boolean isEncrypted() {
		return isEncrypted;
	}


	/**
	 * Comstruct root directory path.<br>
	 * If the <tt>isAbsolute</tt> flag in the Profile.prop file is false,
	 * then the value of the <tt>MobileEngine.InstallationPath</tt>
	 * property in the Profile.prop file will be prefixed to the
	 * root directory path construced here.<br>
	 * Absolute directory paths are assmend to start with a "/",
	 * relative ones don't (they never should't start with "/"
	 * 
	 * @return String including absolute path of root directory or the relative path to it
	 */
	private String getRootDirPath() {
		
		final StringBuffer sbDir = new StringBuffer( 200 );
		final Configuration conf = Configuration.getInstance();
		final boolean isAbsoluteDir = conf.getBoolean( ROOTDIR_ISABSOLUTE_KEY,false);
		
		// Example: InstallationPath "/opt/me", Rootdir "data" and isAbsolute false give
		// "/opt/me/data" with "/" as separator. With isAbsolute true, Rootdir is used unchanged.
		if ( ! isAbsoluteDir ) {
      getRelativeDir( conf, sbDir );
		}
		sbDir.append( conf.getProperty( ROOTDIR_KEY ) );
            
		return sbDir.toString();
	}
	
	
	/**
	 * Appends the installation path and a separator to the given buffer.
	 */
	private StringBuffer getRelativeDir( Configuration conf,
											 			StringBuffer sbDir ) {
		
		final String instDir = conf.getProperty("MobileEngine.InstallationPath");
		sbDir.append(instDir);
		sbDir.append(File.separator);
		return sbDir;
	}		
											 			
	
	/**
	 * Utility function to access the profile properties
	 * 
	 * @param key name of the property to be accessed
	 */
	protected final String getProperty(String key) {
		final Configuration conf = Configuration.getInstance();
		return conf.getProperty(key);
	}

	/**
	 * Utility function to access the profile properties
	 * 
	 * @param key of profile property
	 * @param defaulVal 
	 */
	protected final boolean getBooleanProperty(String key, boolean defaulVal) {
		final Configuration conf = Configuration.getInstance();
		return conf.getBoolean(key, defaulVal);
	}
	
	/**
	 * Set property.
	 * 
	 * @param key property key
	 * @param set property value
	 */

	protected final void setBoolean(String key, boolean set) {
		final Configuration conf = Configuration.getInstance();
		conf.setBoolean(key, set);
	}
	
	/**
	 * Precondition: the table manager must already exist, created by getTableManager,
	 * createTransactionManager or setTableMap. This method does not create it.
	 */
	void deleteAllDataForConversationId(String convId) throws SQLException {
	    tableAdmin.deleteAllDataForConversationId(convId);
	}
	
	/*
	 * package access to the table manager
	 */
	DBTableManager _getTableAdmin() {
		return tableAdmin;
	}
	
	public Statement getStatement() {
		
		try {
			// Created lazily on first use. When getConnection returns null, nothing is cached and
			// null is returned, so the next call tries again.
			if ( null == statement ) {
				Connection conn = getConnection();
				if (null != conn) {
					statement = conn.createStatement();
					Trace.getInstance("MI/Persistence").log(90,"Statement created");
				}
			}
			return statement;
		}
		catch (SQLException e) {
			DBPersistenceRuntimeImpl.processSQLException(e,"getStatement()");
			throw new IPersistenceException(e);
		}
	}
		
	public void closeStatement() throws SQLException {

		if (null != statement)
			statement.close();
		// After this, the next getStatement call creates a new statement from the current
		// connection.
		statement = null;
		Trace.getInstance("MI/Persistence").log(90,"Statement closed");
	}
	
	public abstract void closeConnection() throws SQLException;
	
	/**
	 * Accepts null and never throws. Errors are only reported, so this can run in a finally block
	 * without hiding an earlier exception.
	 */
	public void closeResultSet(ResultSet rs) {
		try {
			if (null != rs) {
			rs.close();
			}
		} 
		catch (SQLException e) {
			DBPersistenceRuntimeImpl.processSQLException(e,"closeResultSet(ResultSet)");
		}
	}
	
	/**
	 * Same contract as closeResultSet: null is ignored and errors are only reported.
	 */
	public void closeStatement(Statement stmt) {
		try {
			if (null != stmt)
			stmt.close();
		} 
		catch (SQLException e) {
			DBPersistenceRuntimeImpl.processSQLException(e,"closeStatement(Statement)");
		}	
	}
	
	public abstract boolean optimizeDatabase();
		
		void resetPersistence() throws SQLException {
			// Does nothing when the table manager was never created.
			if (null != tableAdmin)
				tableAdmin.reset();
		}
		
		public abstract Connection  restoreConnection();
		
		public abstract Connection getConnection() throws SQLException;
		
		public abstract boolean changePassword(String string, String newPassword);
}
