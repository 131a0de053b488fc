/*
 * Reads database settings from system properties once, at construction, then on the first
 * getConnection opens up to five JDBC connections into a pool. Each pooled connection is handed
 * out by marking it unavailable, and getConnection returns null when none is left. A new
 * connection comes from the plain JDBC URL when "mmr_db_url" is set. Otherwise the SQL Server
 * driver is tried first and the MaxDB driver second, both using server, port and database name.
 * Every connection is opened with auto-commit off.
 */
package com.sap.ip.mmr.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class DataSource {

	/**
	 * Its value is split on ";" and used only when it yields exactly five parts, for example
	 * "host;DB;7210;user;pw"; four or six parts store nothing.
	 */
	private static final String SYSTEM_PROPERTY = "mmr_db";

	/**
	 * A plain JDBC URL and the class name of its driver (e.g. an in-process database); when
	 * "mmr_db_url" is set, it is used instead of the two databases above. User and password come
	 * from "mmr_db_user" and "mmr_db_password" (empty if not set).
	 */
	private static final String SYSTEM_PROPERTY_URL = "mmr_db_url";
	/**
	 * Read only when the URL property is set; it defaults to empty, and then no driver class is
	 * loaded explicitly.
	 */
	private static final String SYSTEM_PROPERTY_DRIVER = "mmr_db_driver";
	/**
	 * These public fields are keys into properties, not values; changing one after construction
	 * makes later lookups miss the entries stored under the old key.
	 */
	public String URL = "URL";
	public String DRIVER = "DRIVER";

	private Properties properties;
	public String SERVER = "SERVER";
	public String DBNAME = "DBNAME";
	public String PORT = "PORT";
	public String USER = "USER";
	public String PASSWORD = "PASSWORD";
	/**
	 * Holds PooledConnection entries; it is filled only by initializeConnections.
	 */
	private List connections = new ArrayList();

	/**
	 * Number of open attempts made by initializeConnections; failed attempts are skipped, so the
	 * pool can hold fewer, even zero.
	 */
	private int MAX_NUM_OF_CONNECTIONS = 5;

	/**
	 * Pairs a connection with a flag that getConnection sets to false when it hands the connection
	 * out.
	 */
	private class PooledConnection {
		public Connection con;
		public boolean available = true;

		public PooledConnection(Connection con) {
			this.con = con;
		}
	}

	/**
	 * Constructs a new data source, reading the connection settings from the
	 * system property "mmr_db" (SERVER;DBNAME;PORT;USER;PASSWORD).
	 */
	public DataSource() {
		readProperties();
	}

	/**
	 * Runs only while the pool is empty, so if all five attempts fail, the next getConnection
	 * tries all five again.
	 */
	private synchronized void initializeConnections() {
		if (connections.size() == 0) {
			for (int i = 0; i < MAX_NUM_OF_CONNECTIONS; i++) {
				Connection con = this.getConnectionInternal();
				if (con != null) {
					PooledConnection pc = new PooledConnection(con);
					connections.add(pc);
				}
			}
		}
	}

	/**
	 * Closes every pooled connection, whether handed out or not, without emptying the list; the
	 * first close that throws stops the loop.
	 */
	public void closeConnections() throws SQLException {
		Iterator i = connections.iterator();
		while (i.hasNext()) {
			PooledConnection pc = (PooledConnection) i.next();
			pc.con.close();
		}
	}

	/**
	 * The null check makes this run once per instance; when both properties are set, the URL group
	 * overwrites USER and PASSWORD taken from the five-part value.
	 */
	private synchronized void readProperties() {
		if (properties == null) {
			properties = new Properties();
			String p = System.getProperty(SYSTEM_PROPERTY);
			if (p != null) {
				String[] props = p.split(";");
				if (props.length == 5) {
					properties.put(SERVER, props[0]);
					properties.put(DBNAME, props[1]);
					properties.put(PORT, props[2]);
					properties.put(USER, props[3]);
					properties.put(PASSWORD, props[4]);
				}
			}
			String url = System.getProperty(SYSTEM_PROPERTY_URL);
			if (url != null) {
				properties.put(URL, url);
				properties.put(DRIVER, System.getProperty(SYSTEM_PROPERTY_DRIVER, ""));
				properties.put(USER, System.getProperty("mmr_db_user", ""));
				properties.put(PASSWORD, System.getProperty("mmr_db_password", ""));
			}
		}
	}

	/**
	 * First-fit scan, for example with the first two entries taken it returns the third; it
	 * returns null once every entry is marked unavailable.
	 */
	public synchronized Connection getConnection() {

		initializeConnections();
		Connection c = null;

		Iterator i = connections.iterator();
		while (i.hasNext() && c == null) {
			PooledConnection pc = (PooledConnection) i.next();
			if (pc.available) {
				pc.available = false;
				c = pc.con;
			}
		}
		return c;
	}

	/**
	 * True if the system properties name a database to connect to.
	 */
	public boolean isConfigured() {
		// properties is never null here, because the constructor always creates it.
		return properties.getProperty(SERVER) != null || properties.getProperty(URL) != null;
	}

	/**
	 * A configured URL takes precedence, and a failed JDBC attempt does not fall back to the two
	 * fixed drivers.
	 */
	private Connection getConnectionInternal() {
		Connection con = null;
		if (properties.getProperty(URL) != null) {
			return this.getConnection_JDBC();
		}
		// MaxDB is tried only when the SQL Server attempt returned null, whether the driver was
		// missing or the connect failed.
		con = this.getConnectionDirectDriverMSSQL();
		if (con == null) {
			con = this.getConnectionDirectDriverMAXDB();
		}
		return con;
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	private Connection getConnectionDirectDriverMAXDB() {

		Class dummy;
		try {
			dummy = getClass().getClassLoader().loadClass("com.sap.dbtech.jdbc.DriverSapDB");
		} catch (Exception e) {
			dummy = null;
		}
		// When the class cannot be loaded, control still reaches getConnection_MAXDB, whose
		// Class.forName then fails and returns null.
		if (dummy != null) {
			try {
				dummy.newInstance();
			} catch (Exception e) {
				return null;
			}
		}

		return this.getConnection_MAXDB();
	}

	private Connection getConnection_MAXDB() {

		Connection con = null;

		try {
			try {
				Class.forName("com.sap.dbtech.jdbc.DriverSapDB");
			} catch (Exception e) {
				return null;
			} catch (Error e) {
				return null;
			}
			String server = properties.getProperty(SERVER);
			String dbname = properties.getProperty(DBNAME);
			String port = properties.getProperty(PORT);
			String user = properties.getProperty(USER);
			String password = properties.getProperty(PASSWORD);

			String strcon = "jdbc:sapdb://" + server + ":" + port + "/" + dbname;
			con = DriverManager.getConnection(strcon, user, password);
			// Auto-commit is off, so callers must commit or roll back their work themselves.
			con.setAutoCommit(false);
		} catch (Exception e) {
			con = null;
		} catch (Error e) {
			con = null;
		}
		return con;
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	private Connection getConnectionDirectDriverMSSQL() {

		Class classDriverDB;
		try {
			classDriverDB = getClass().getClassLoader().loadClass("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		} catch (Exception e) {
			classDriverDB = null;
		}
		if (classDriverDB != null) {
			try {
				classDriverDB.newInstance();
			} catch (Exception e) {
				return null;
			}
		}

		return this.getConnection_MSSQL();
	}

	private Connection getConnection_MSSQL() {

		Connection con = null;

		try {
			try {
				Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			} catch (Exception e) {
				return null;
			} catch (Error e) {
				return null;
			}
			String server = properties.getProperty(SERVER);
			String dbname = properties.getProperty(DBNAME);
			String port = properties.getProperty(PORT);
			String user = properties.getProperty(USER);
			String password = properties.getProperty(PASSWORD);

			String strcon = "jdbc:sqlserver://" + server + ":" + port + ";" + "databaseName=" + dbname;
			con = DriverManager.getConnection(strcon, user, password);

			con.setAutoCommit(false);

		} catch (Exception e) {
			con = null;
		} catch (Error e) {
			con = null;
		}
		return con;
	}

	private Connection getConnection_JDBC() {

		Connection con = null;

		try {
			String driver = properties.getProperty(DRIVER);
			// With an empty driver name, DriverManager must already have a driver registered for
			// the URL.
			if (driver.length() > 0) {
				Class.forName(driver);
			}
			con = DriverManager.getConnection(properties.getProperty(URL), properties.getProperty(USER), properties.getProperty(PASSWORD));

			con.setAutoCommit(false);

		} catch (Exception e) {
			// Any failure, Errors included, yields null, which initializeConnections skips.
			con = null;
		} catch (Error e) {
			con = null;
		}
		return con;
	}
}
