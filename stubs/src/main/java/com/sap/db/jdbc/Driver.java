/*
 * Stand-in for the JDBC driver of the column-store database (URLs "jdbc:sap://host:port/", the
 * database optionally named by "?databaseName=NAME"). That database can't be had; the driver hands
 * each connection on to the in-process H2 database "mem:NAME" (NAME defaults to the host), which
 * the caller gives the system views the provider reads. Statements pass through; the "MDX " prefix
 * that marks the database's statements on its multidimensional catalog views is dropped, those
 * views being plain views in H2. A statement grouped by "GROUPING SETS ... STRUCTURED RESULT WITH
 * OVERVIEW PREFIX 'p' (((cols) ORDER BY ...), ...)" writes, as that database does, one temporary
 * table p1, p2, ... per grouping set, its rows followed by their subtotal, and the overview table
 * p0 ("attribute", "table no", "values" = rows of each table without the subtotal), and answers
 * with its aggregates over all rows; the temporary table names starting with '#' are quoted for
 * H2. "GROUPING SETS ((cols))" of one set groups by its columns. The placeholder values of a
 * column view, "WITH PARAMETERS ('PLACEHOLDER' = ('$$NAME$$', 'value'))", become the session's
 * variable @NAME, which the view given to H2 reads.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Driver implements java.sql.Driver {

	private static final String PREFIX = "jdbc:sap://";
	private static final String MDX = "MDX ";
	private static final Pattern STRUCTURED = Pattern.compile(
			"(?s)SELECT (.*?) FROM (.*?) GROUP BY GROUPING SETS .*?STRUCTURED RESULT WITH OVERVIEW PREFIX '([^']*)' \\((.*)\\)\\s*");
	private static final Pattern SET = Pattern.compile("\\(\\(([^()]*)\\) ORDER BY ([^()]*)\\)");
	private static final Pattern PARAMETERS = Pattern.compile("(?s)(.*) WITH PARAMETERS \\((.*)\\)\\s*");
	private static final Pattern PLACEHOLDER = Pattern.compile("'PLACEHOLDER' = \\('\\$\\$(\\w+)\\$\\$', '((?:[^']|'')*)'\\)");
	private static final Pattern ONE_SET = Pattern.compile("GROUP BY GROUPING SETS \\(\\(([^()]*)\\)\\)");
	private static final Pattern TEMPORARY = Pattern.compile("(?<![\"'\\w])(#\\w+)");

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
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database until the JVM ends, so views a caller
		// creates on one connection are still there for the next.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", h2);
		return (Connection)wrap(c, Connection.class);
	}

	/** The object as the interface, its SQL strings without the MDX prefix, statements wrapped. */
	static Object wrap(final Object target, Class type) {
		return Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class[] {type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (args != null && args.length > 0 && args[0] instanceof String) {
					String sql = (String)args[0];
					if (sql.startsWith(MDX))
						sql = sql.substring(MDX.length());
					if (target instanceof Connection)
						sql = placeholders((Connection)target, sql);
					if (target instanceof Statement)
						sql = structuredResult((Statement)target, placeholders(((Statement)target).getConnection(), sql));
					sql = ONE_SET.matcher(sql).replaceAll("GROUP BY $1");
					args[0] = TEMPORARY.matcher(sql).replaceAll("\"$1\"");
				}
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

	/** Sets the placeholder values of a statement's "WITH PARAMETERS (...)"; gives it without them. */
	static String placeholders(Connection connection, String sql) throws SQLException {
		Matcher m = PARAMETERS.matcher(sql);
		if (!m.matches())
			return sql;
		Matcher placeholder = PLACEHOLDER.matcher(m.group(2));
		while (placeholder.find()) {
			java.sql.PreparedStatement set = connection.prepareStatement("SET @" + placeholder.group(1) + " = ?");
			set.setString(1, placeholder.group(2).replace("''", "'"));
			set.execute();
			set.close();
		}
		return m.group(1);
	}

	/** Writes the tables of a structured grouping-sets statement; gives the statement of its aggregates. */
	static String structuredResult(Statement target, String sql) throws SQLException {
		Matcher m = STRUCTURED.matcher(sql);
		if (!m.matches())
			return sql;
		String prefix = m.group(3);
		List<String> items = split(m.group(1));
		StringBuilder aggregates = new StringBuilder();
		for (String item : items)
			if (item.contains("("))
				aggregates.append(aggregates.length() > 0 ? ", " : "").append(item);
		Statement s = target.getConnection().createStatement();
		s.execute("CREATE LOCAL TEMPORARY TABLE \"" + prefix + "0\" (\"attribute\" VARCHAR, \"table no\" INT, \"values\" INT)");
		Matcher set = SET.matcher(m.group(4));
		for (int no = 1; set.find(); no++) {
			List<String> columns = split(set.group(1));
			StringBuilder select = new StringBuilder(), subtotal = new StringBuilder();
			// An item is kept if it is an aggregate or its first word is a column of this set. For
			// example, with items "a, b AS bb, SUM(x) AS s" and the set ((a) ORDER BY a), select
			// is "a, SUM(x) AS s" and subtotal is "NULL, SUM(x) AS s".
			for (String item : items)
				if (item.contains("(") || columns.contains(item.split(" ")[0])) {
					select.append(select.length() > 0 ? ", " : "").append(item);
					subtotal.append(subtotal.length() > 0 ? ", " : "").append(item.contains("(") ? item : "NULL");
				}
			String table = "\"" + prefix + no + "\"";
			s.execute("CREATE LOCAL TEMPORARY TABLE " + table + " AS SELECT " + select + " FROM " + m.group(2)
					+ " GROUP BY " + set.group(1) + " ORDER BY " + set.group(2));
			// The rows are counted before the subtotal row goes in below, so "values" leaves it
			// out; swapping the two steps would count one row too many.
			java.sql.PreparedStatement overview = target.getConnection().prepareStatement(
					"INSERT INTO \"" + prefix + "0\" SELECT ?, ?, COUNT(*) FROM " + table);
			overview.setString(1, set.group(1));
			overview.setInt(2, no);
			overview.execute();
			overview.close();
			s.execute("INSERT INTO " + table + " SELECT " + subtotal + " FROM " + m.group(2));
		}
		s.close();
		return "SELECT " + aggregates + " FROM " + m.group(2);
	}

	/** The comma-separated items of a list, commas in parentheses left inside. */
	static List<String> split(String list) {
		List<String> items = new ArrayList<String>();
		int depth = 0, start = 0;
		for (int i = 0; i < list.length(); i++) {
			char c = list.charAt(i);
			depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			if (c == ',' && depth == 0) {
				items.add(list.substring(start, i).trim());
				start = i + 1;
			}
		}
		items.add(list.substring(start).trim());
		return items;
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
