/*
 * Stand-in for the JDBC driver of the mobile client's own database (URLs "jdbc:sapdb://host/NAME").
 * That database can't be had; the driver hands each connection on to an in-process H2 database
 * NAME in the working directory (or in the folder of the system property "sapdb.datadir"). The
 * statements pass through with the two column types of that dialect that H2 lacks written in
 * H2's words (FIXED(n) -> DECIMAL(n), LONG BYTE -> BLOB); errors come back with the codes the
 * client checks (table exists: error code -6000; unknown table: SQL state 42000).
 */
package com.sap.dbtech.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class DriverSapDB implements Driver {

	private static final String PREFIX = "jdbc:sapdb:";
	private static final Pattern FIXED = Pattern.compile("\\bFIXED\\s*\\(", Pattern.CASE_INSENSITIVE);
	private static final Pattern LONG_BYTE = Pattern.compile("\\bLONG\\s+BYTE\\b", Pattern.CASE_INSENSITIVE);

	static {
		try {
			DriverManager.registerDriver(new DriverSapDB());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String name = url.substring(url.lastIndexOf('/') + 1);
		int params = name.indexOf('?');
		if (params >= 0)
			name = name.substring(0, params);
		String dir = System.getProperty("sapdb.datadir", ".");
		Properties h2 = new Properties();
		h2.setProperty("user", info.getProperty("user", ""));
		h2.setProperty("password", info.getProperty("password", ""));
		// Unlike Driver's in-memory database, this one is an H2 file database, so its tables
		// outlive the JVM; H2 adds its own file suffix to NAME.
		Connection c = DriverManager.getConnection("jdbc:h2:file:" + dir + "/" + name, h2);
		return (Connection)wrap(c, Connection.class);
	}

	/** The object as the interface, its SQL strings translated, statements wrapped, errors mapped. */
	static Object wrap(final Object target, Class type) {
		return Proxy.newProxyInstance(DriverSapDB.class.getClassLoader(), new Class[] {type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (args != null && args.length > 0 && args[0] instanceof String)
					args[0] = translate((String)args[0]);
				try {
					Object r = m.invoke(target, args);
					Class rt = m.getReturnType();
					if (r != null && rt.isInterface() && Statement.class.isAssignableFrom(rt))
						return wrap(r, rt);
					return r;
				} catch (InvocationTargetException e) {
					throw map(e.getCause());
				}
			}
		});
	}

	static String translate(String sql) {
		// Only the two type words change; for example, "CREATE TABLE T (N FIXED(10), B LONG BYTE)"
		// becomes "CREATE TABLE T (N DECIMAL(10), B BLOB)". The patterns run over the whole
		// string, quoted literals included.
		return LONG_BYTE.matcher(FIXED.matcher(sql).replaceAll("DECIMAL(")).replaceAll("BLOB");
	}

	static Throwable map(Throwable t) {
		if (!(t instanceof SQLException))
			return t;
		SQLException e = (SQLException)t;
		SQLException mapped = null;
		if (e.getErrorCode() == 42101) // table or view already exists
			mapped = new SQLException(e.getMessage(), e.getSQLState(), -6000);
		else if (e.getErrorCode() == 42102 || e.getErrorCode() == 42104) // table or view not found
			mapped = new SQLException(e.getMessage(), "42000", -4004);
		if (mapped == null)
			return e;
		mapped.initCause(e);
		return mapped;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 7;
	}

	public int getMinorVersion() {
		return 5;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
