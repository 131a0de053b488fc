/*
 * Stand-in for the JDBC driver of the column-store database (URLs "jdbc:sap://host:port/", the
 * database optionally named by "?databaseName=NAME"). That database can't be had; the driver hands
 * each connection on to the in-process H2 database "mem:NAME" (NAME defaults to the host), which
 * the caller gives the system views the provider reads. Statements pass through; the "MDX " prefix
 * that marks the database's statements on its multidimensional catalog views is dropped, those
 * views being plain views in H2.
 */
package com.sap.db.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver {

	private static final String PREFIX = "jdbc:sap://";
	private static final String MDX = "MDX ";

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String rest = url.substring(PREFIX.length());
		String name = rest.split("[:/?]")[0];
		int db = rest.indexOf("databaseName=");
		if (db >= 0)
			name = rest.substring(db + "databaseName=".length()).split("&")[0];
		Properties h2 = new Properties();
		h2.setProperty("user", info.getProperty("user", ""));
		h2.setProperty("password", info.getProperty("password", ""));
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", h2);
		return (Connection)wrap(c, Connection.class);
	}

	/** The object as the interface, its SQL strings without the MDX prefix, statements wrapped. */
	static Object wrap(final Object target, Class type) {
		return Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class[] {type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (args != null && args.length > 0 && args[0] instanceof String && ((String)args[0]).startsWith(MDX))
					args[0] = ((String)args[0]).substring(MDX.length());
				try {
					Object r = m.invoke(target, args);
					Class rt = m.getReturnType();
					if (r != null && rt.isInterface() && Statement.class.isAssignableFrom(rt))
						return wrap(r, rt);
					return r;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		});
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
