package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.core.DeviceConfiguration;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeStringBuffer;
import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Class to manage the database connection and other special functions for IBM DB2e. At the same time it provides an
 * abstraction layer to DB2e database connections.
 */
public class IBMDB2eManager extends DBManager {
    /**
     * Static, so every instance shares one connection; null means closed, and the next
     * getConnection() opens a fresh one.
     */
    private static Connection connection;
    /** parameter for the database connection: encoding */
    private static final String ENCODING_PROP     = "DB2e_ENCODING";                                // NOTRANS
    /** parameter for the database connection: delete */
    private static final String DELETE_PROP       = "ENABLE_DELETE_PHYSICAL_REMOVE";                // NOTRANS
    private static final String DELETE_KEY        = "MobileEngine.Persist.Jdbc.Db2e.DeletePhysical";// NOTRANS
    /** parameter for the database connection: user name */
    private static final String USER_PROP         = "user";                                         // NOTRANS
    /** parameter for the database connection: password */
    private static final String PASS_PROP         = "password";                                     // NOTRANS
    /** string to parse root dir name */
    private static final String PARSE_STR         = "%d";                                           // NOTRANS
    
    /** statement to reorg all tables */
    private static final String REORG_STATEMENT   = "REORG TABLE ";                                 // NOTRANS
    
    /**
     * Shared scratch buffer: replace(), getConnection() and optimizeDatabase() all clear it, so
     * content in it does not survive a call to another of these methods.
     */
    private static MeStringBuffer sb = new MeStringBuffer(256);

    private static DBRepresentor representor; 

    /**
     * default constructor
     */
    public IBMDB2eManager() {
        // The representor is static, so each new instance replaces the one returned by
        // getRepresentor() for all instances.
        representor = new IBMDB2eRepresentorImpl(this, this);
    }

    // *****************************************************************************
    // * private methods
    // *****************************************************************************

    /**
     * Replace all occurrences of parseString in the source string by the replaceString.
     * 
     * @param source
     *            source string to parse
     * @param parseString
     *            string pattern which should be replaced
     * @param replaceString
     *            string to replace parseString found in the source string
     * @return replaced string
     */
    private String replace(final String source, final String parseString, final String replaceString) {
        // parseString must not be empty, because an empty pattern matches at every position and
        // the search never runs out of matches.
        int index = source.indexOf(parseString);
        String ret = source;

        while (index != -1) {
            sb.clear();

            sb.append(ret.substring(0, index)).append(replaceString);
            sb.append(ret.substring(index + parseString.length(), ret.length()));

            ret = sb.toString();
            // continue searching behind the inserted text
            index = ret.indexOf(parseString, index + replaceString.length());
        }

        return ret;
    }

    /**
     * @see com.sap.ip.me.persist.jdbc.DBManager#getConnection()
     */
    public Connection getConnection() throws SQLException {
        if (connection == null) {
            try {
                // Any Throwable here, errors included, is rethrown as an IPersistenceException.
                Class.forName(super.getDriverClassName());
            } catch (Throwable t) {
                throw new IPersistenceException(t);
            }

            // Every "%d" in the URL becomes the absolute root directory plus a trailing separator,
            // e.g. "/data/me/" for root "/data/me".
            final String url = replace(super.getDBUrl(), PARSE_STR, super.getRootDir().getAbsolutePath()
                    + File.separator);
            final String user = super.getUserName();
            final String password = super.getPassword();

            connection = getConnection(url, user, password);
            boolean initialized = false;
            try {

            // get meta data for the database
            DatabaseMetaData dbMeta = connection.getMetaData();

            // build output string
            StringBuffer temp = new StringBuffer(80);
            temp.append(dbMeta.getDatabaseProductName());
            temp.append(' ');
            temp.append(dbMeta.getDatabaseProductVersion());

            if (Trace.getInstance("MI/Persistence").isOn()) {
                sb.clear();

                sb.append("Connected to Database: ");    // NOTRANS
                sb.append(temp.toString());
                sb.append(" / JDBC DRIVER ");            // NOTRANS
                sb.append(dbMeta.getDriverVersion());
                Trace.getInstance("MI/Persistence").log(70, sb.toString());  // NOTRANS
            }

            // Stored as product name, one space, then product version.
            DeviceConfiguration.setInformation("DATABASE_FULLNAME", temp.toString());

            // always run encryption grant, using the current password as old and new password
            encryptionGrant(user, password, password);
            // A new connection is always reorganized. optimizeDatabase() leaves autocommit off, so
            // this commit closes the work started after it.
            optimizeDatabase();
            connection.commit();
            initialized = true;
            } finally {
                if (!initialized) {
                    try {
                        connection.close();
                    } catch (SQLException ignored) {
                        // the original failure is the one reported to the caller
                    }
                    connection = null;
                }
            }
        }
        
        
        
        return connection;
    }

    /**
     * Opens a database connection using DB2e-specific parameters.
     */
    private Connection getConnection(String url, String user, String password) throws SQLException {
        Properties properties = new Properties();
        properties.put(ENCODING_PROP, "UTF8");     // NOTRANS
        // Physical delete defaults to true unless the configured key says otherwise.
        properties.put(DELETE_PROP, String.valueOf(super.getBooleanProperty(DELETE_KEY, true)));
        properties.put(USER_PROP, user);
        properties.put(PASS_PROP, password);

        // add all configured database connection properties
        MeIterator itr = getDBConnectionPropertyKeys();
        while (itr.hasNext()) {
            String key = (String)itr.next();
            String value = getDBConnectionPropertyValue(key);
            // Properties.put replaces existing keys, so configured properties override the
            // encoding, delete, user and password values set above.
            properties.put(key, value);
            Trace.getInstance("MI/Persistence").log(90, "DB connection property \"{0}\" set to value \" {1}\"", key, value);    // NOTRANS
        }

        return DriverManager.getConnection(url, properties);
    }

    /**
     * Executes the grant statement for database encryption if the database is encrypted.
     * 
     * @param user
     *            user name
     * @param oldPassword
     *            old password
     * @param newPassword
     *            new password
     * @throws SQLException
     *             if the statement fails
     */
    private void encryptionGrant(final String user, final String oldPassword, final String newPassword)
        throws SQLException {
        // When the database is not encrypted, nothing runs, and changePassword() still reports
        // success.
        if (super.isEncrypted()) {
            if (connection == null) {
                // Only reached from changePassword() while closed. Opening the connection already
                // runs a grant with the current password before this grant runs.
                connection = getConnection();
            }
            Statement statement = connection.createStatement();
            try {
                statement.executeUpdate(getEncryptionGrantSQL(user, oldPassword, newPassword));
                connection.commit();
            } finally {
                statement.close();
            }
        }
    }

    /**
     * Get the sql statement for the encryption of the database
     * 
     * @param user
     *            user name
     * @param oldPassword
     *            old password
     * @param newPassword
     *            new password
     * @return the sql statement for the database encryption
     */
    private String getEncryptionGrantSQL(final String user, final String oldPassword, final String newPassword) {
        StringBuffer encryptionGrantSql = new StringBuffer(200);
        encryptionGrantSql.append("GRANT ENCRYPT ON DATABASE TO \""); // NOTRANS
        // Each value is wrapped in double quotes with inner quotes doubled: ab"c becomes "ab""c".
        encryptionGrantSql.append(quoteEscape(user)).append("\" USING \"").append(quoteEscape(oldPassword)).append("\" NEW \"").append(
            quoteEscape(newPassword)).append("\"");                               // NOTRANS
        return encryptionGrantSql.toString();
    }

    /**
     * Doubles all double quotes so the value can be used inside a quoted SQL token.
     */
    private String quoteEscape(final String value) {
        if (value == null) {
            return null;
        }
        return replace(value, "\"", "\"\"");
    }

    // *****************************************************************************
    // * public methods
    // *****************************************************************************


    /**
     * Reorganizes all tables of the database.
     *
     * @return true in case of success
     */
    public boolean optimizeDatabase() {
        final String tableName  = "DB2eSYSTABLES";

        Statement statement = null;
        Statement reorgStatement = null;
        ResultSet rs = null;
        int tableCount = 0;

        try {
            // Pending work is committed and the superclass statement closed before autocommit is
            // switched on, so each REORG runs on its own.
            connection.commit();
            super.closeStatement();

            connection.setAutoCommit(true);

            statement = connection.createStatement();

            rs = statement.executeQuery("SELECT tname FROM \"" + tableName + "\" ORDER BY TNAME"); // NOTRANS

            // With an empty catalog, no reorg statement is created and the result is true with 0
            // tables.
            if (rs.next()) {
                reorgStatement = connection.createStatement();
                sb.clear();
                sb.append(REORG_STATEMENT);
                final int len = REORG_STATEMENT.length();

                while (true) {
                    sb.append(rs.getString(1));

                    reorgStatement.execute(sb.toString());
                    tableCount++;
                    if (!rs.next()) {
                        break;
                    }
                    // Truncates the buffer back to the 12-character "REORG TABLE " prefix,
                    // dropping the previous table name.
                    sb.clearToLength(len);
                }
            }

            Trace.getInstance("MI/Persistence").log(90, tableCount + " tables re-orged"); // NOTRANS
            return true;

        } catch (SQLException e) {
            // The buffer still holds the statement that failed, so the log shows it.
            DBPersistenceRuntimeImpl.processSQLException(e, "Error during reorg database. Last statement: " + sb.toString()); // NOTRANS
            return false;
        } finally {

            try {
                // Always restored, because callers commit explicitly. A failure here throws, and
                // the exception replaces the method's return value.
                connection.setAutoCommit(false);
            } catch (SQLException sqe) {
                DBPersistenceRuntimeImpl.processSQLException(sqe, "Cannot turn off database autocommit mode!");              // NOTRANS
                throw new NestableRuntimeException("Cannot turn off database autocommit mode!");    // NOTRANS
            }

            closeResultSet(rs);
            closeStatement(statement);
            closeStatement(reorgStatement);

        }
    }

    protected DBPersistenceManagerImpl createTransactionManagerInstance(final DBTableMap tableMap) {
        return new DBPersistenceManagerImpl(tableMap, this, this);
    }

    protected DBTableManager createTableAdmin() throws SQLException {
        return new DBTableManager(representor);
    }

    public void closeConnection() throws SQLException {
        // The superclass statement is closed before the connection it belongs to.
        super.closeStatement();
        if (connection != null) {
            connection.close();
            // Reset so the next getConnection() opens a new connection and runs the grant and the
            // reorg again.
            connection = null;
            Trace.getInstance("MI/Persistence").log(70, "Connection to DB2e was closed"); // NOTRANS
        }
    }

    public Connection restoreConnection() {
        if (connection != null) {
            try {
                connection.close();
                connection = null;
                Trace.getInstance("MI/Persistence").log(70, "Connection to DB2e was closed"); // NOTRANS
                // Both branches end with a freshly opened connection. An SQLException is logged
                // and rethrown as an IPersistenceException.
                return getConnection();
            } catch (SQLException e) {
                Trace.getInstance("MI/Persistence").logException("Connection could not be restored", e, false);   // NOTRANS
                throw new IPersistenceException("Cannot restore database connection");
            }
        } else {
            try {
                return getConnection();
            } catch (SQLException e) {
                Trace.getInstance("MI/Persistence").logException("Connection could not be restored", e, false);   // NOTRANS
                throw new IPersistenceException("Cannot restore database connection");
            }
        }
    }


	protected final DBRepresentor getRepresentor() {
		return representor;
	}

	

	
    void resetPersistence() throws SQLException {
        super.resetPersistence();
        // Statements and the connection are closed before the root directory is deleted, because
        // the database URL points into it.
        closeStatement();
        closeConnection();
        boolean success = IOUtils.deleteDirectoryRecursively(getRootDir());
        if (success) {
            Trace.getInstance("MI/Persistence").log(90, "Data folder has been cleared and persistence is reset"); // NOTRANS
        }
        else {
            // A failed delete is only logged, and the method still returns normally.
            Trace.getInstance("MI/Persistence").log(50, "Data folder could not be deleted!"); // NOTRANS
        }
    }

    public boolean changePassword(final String oldPass, final String newPass) {
        boolean ret = false;

        try {
            encryptionGrant(super.getUserName(), oldPass, newPass);
            ret = true;
        } catch (SQLException e) {
            // On failure, false is returned and the exception goes to the shared SQL error
            // handler.
            DBPersistenceRuntimeImpl.processSQLException(e, "Cannot change database password for " + super.getUserName());
        }
        return ret;
    }

}
