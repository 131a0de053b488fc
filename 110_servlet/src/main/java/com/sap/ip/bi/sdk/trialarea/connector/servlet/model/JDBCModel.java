/*
 * Serves a servlet with metadata and test queries against data sources bound under the JNDI
 * context "deployedAdapters", where only entries whose names start with "SDK_" count as systems.
 * Each public query method obtains a cached IBIConnection for a system name, takes the native JDBC
 * connection from its relational view, and returns lists or maps of table names, column names,
 * driver info, rows and HTML-rendered results. Two static maps are shared: IBIConnectionMap caches
 * connections by system name, and inUse counts calls currently working with each system. Methods
 * raise that count before touching a connection and lower it once their work completes.
 * closeAllConnections closes and drops only the cached connections whose count is back to zero.
 */
package com.sap.ip.bi.sdk.trialarea.connector.servlet.model;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.torberel.connector.connection.IConnectionFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

public class JDBCModel {

	/**
	 * Shared JNDI root, created lazily on first use by getSystems, testUD or getConnection and
	 * then reused.
	 */
	private static Context initctx;
	/**
	 * Caches one IBIConnection per system name; filled by getConnection and testUD, and emptied
	 * only by closeAllConnections.
	 */
	private static HashMap IBIConnectionMap = new HashMap();
	/**
	 * Maps a system name to an Integer count of calls in progress, always changed inside
	 * synchronized (inUse); e.g. two overlapping getTables calls on one system raise it to 2, and
	 * both finishing bring it back to 0, which lets closeAllConnections close that connection.
	 */
	private static HashMap inUse = new HashMap();

	/**
	 * With check false, every "SDK_" name is returned without contacting the system; with check
	 * true, a name is added only if opening its connection and reading its table metadata
	 * succeeds, because any exception for an entry is caught below and the name is then skipped.
	 */
	public static ArrayList getSystems(boolean check) throws Exception {
		if (initctx == null)
			initctx = new InitialContext();
		ArrayList systems = new ArrayList();
		Context ctx = (Context) initctx.lookup("deployedAdapters");
		// An empty name lists the direct children of the deployedAdapters context.
		NamingEnumeration connEnum = ctx.list("");
		while (connEnum.hasMoreElements()) {
			try {
				NameClassPair ncp = (NameClassPair) connEnum.nextElement();
				//whitelist approach
				if (ncp.getName().startsWith("SDK_")) {
					if (check) {
						synchronized (inUse) {
      		            // A missing key starts the count at 1; otherwise it is raised by one, e.g.
      		            // 2 becomes 3. The same pattern opens every method that uses a connection.
      		            Object o = inUse.get(ncp.getName());
      		            if (o == null) {
      		            	inUse.put(ncp.getName(), new Integer(1));
      		            } else {
      		            	Integer i = (Integer) inUse.get(ncp.getName());
      		            	inUse.put(ncp.getName(), new Integer(i.intValue() + 1));
      		            }
					}
	
						// Probe only: the table result set is closed unread, since success alone
						// decides whether the system is listed.
						Connection connSQL = getConnection(ncp.getName());
						ResultSet rs = connSQL.getMetaData().getTables(null,
								null, null, null);
						rs.close();
						synchronized (inUse) {
	        			Integer i = (Integer) inUse.get(ncp.getName());
	        			inUse.put(ncp.getName(), new Integer(i.intValue() - 1));
						}
						
						systems.add(ncp.getName());
					} else {
						systems.add(ncp.getName());
					}
				}
			} catch (Exception e) {

			}
		}
		// Closes only the deployedAdapters subcontext; initctx stays open for later calls.
		ctx.close();
		return systems;
	}

	/*
	 * use the JDBC driver to introspect the JDBC target for its tables
	 */
	public static ArrayList getTables(String sys_jdbc) throws Exception {
		ArrayList tableList = new ArrayList();
		synchronized (inUse) {
      Object o = inUse.get(sys_jdbc);
      if (o == null) {
      	inUse.put(sys_jdbc, new Integer(1));
      } else {
      	Integer i = (Integer) inUse.get(sys_jdbc);
      	inUse.put(sys_jdbc, new Integer(i.intValue() + 1));
      }
		}
			
		Connection connSQL = getConnection(sys_jdbc);
		
		// All-null filters ask the driver for every table it can see, across all catalogs and
		// schemas.
		ResultSet rs = connSQL.getMetaData().getTables(null, null, null, null);
		ResultSetMetaData rsmd = rs.getMetaData();
		int cols = rsmd.getColumnCount();
		while (rs.next()) {
			// A failure while reading one row is swallowed, so the remaining rows still reach the
			// list.
			try {
				for (int i = 1; i <= cols; i++) {
					// The TABLE_NAME column is found by its name on every row rather than by a
					// fixed position.
					if (rsmd.getColumnName(i).equals("TABLE_NAME"))
						tableList.add(rs.getString(i));
				}
			} catch (Exception e) {
			}
		}
		rs.close();
		synchronized (inUse) {
			Integer i = (Integer) inUse.get(sys_jdbc);
			inUse.put(sys_jdbc, new Integer(i.intValue() - 1));
		}
		return tableList;
	}

	/*
	 * use the JDBC driver to introspect the JDBC target for its columns and
	 * their data types
	 */
	public static ArrayList getColumns(String sys_jdbc, String tableName) throws Exception {
		// Holds two entries per column, its name and then its type in parentheses; e.g. an INTEGER
		// column ID yields "ID", "(INTEGER)".
		ArrayList columnList = new ArrayList();
		synchronized (inUse) {
		      Object o = inUse.get(sys_jdbc);
		      if (o == null) {
		      	inUse.put(sys_jdbc, new Integer(1));
		      } else {
		      	Integer i = (Integer) inUse.get(sys_jdbc);
		      	inUse.put(sys_jdbc, new Integer(i.intValue() + 1));
		      }
				}

		try {
			Connection connSQL = getConnection(sys_jdbc);

			// JDBC returns a space here when the driver does not support quoted identifiers.
			String quote = connSQL.getMetaData().getIdentifierQuoteString();
			Statement stmt = connSQL.createStatement();
			// The query is run only to read its result metadata; no rows are fetched.
			ResultSet rs = stmt.executeQuery("Select * FROM "
					+ quoteIdentifier(quote, tableName));
			ResultSetMetaData rsmd = rs.getMetaData();
			int cols = rsmd.getColumnCount();
			for (int i = 1; i <= cols; i++) {
				columnList.add(rsmd.getColumnName(i));
				columnList.add("(" + rsmd.getColumnTypeName(i) + ")");
			}
			rs.close();
		} finally {
			// also when the query fails, so that closeAllConnections can close the connection
			synchronized (inUse) {
				Integer i = (Integer) inUse.get(sys_jdbc);
				inUse.put(sys_jdbc, new Integer(i.intValue() - 1));
			}
		}
		return columnList;
	}

	/*
	 * test whether the SQL dialect of the involved JDBC driver supports the
	 * ROWCOUNT keyword. this is true if the underlying driver is able to
	 * successfully execute the "SET ROWCOUNT 0" clause of the respective query
	 */
	public static boolean testLimit(String sys_jdbc, String tableName) throws Exception {
		try {
			
      synchronized (inUse) {
        Object o = inUse.get(sys_jdbc);
        if (o == null) {
        	inUse.put(sys_jdbc, new Integer(1));
        } else {
        	Integer i = (Integer) inUse.get(sys_jdbc);
        	inUse.put(sys_jdbc, new Integer(i.intValue() + 1));
        }
      }
      
			Connection connSQL = getConnection(sys_jdbc);

			String quote = connSQL.getMetaData().getIdentifierQuoteString();
			Statement stmt = connSQL.createStatement();
			// The ROWCOUNT clause and the select are sent as one statement; a driver that rejects
			// it throws, which the catch turns into false.
			ResultSet rs = stmt.executeQuery("SET ROWCOUNT 0 SELECT * FROM "
					+ quoteIdentifier(quote, tableName));
			rs.close();
			// The finally block below still runs after this return, so the count is lowered on
			// both outcomes.
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			// also when the driver rejects the clause, so that closeAllConnections can close the connection
			synchronized (inUse) {
				Integer i = (Integer) inUse.get(sys_jdbc);
				inUse.put(sys_jdbc, new Integer(i.intValue() - 1));
			}
		}
	}

	/*
	 * execute an SQL query using the JDBC driver. at the same time, get the
	 * table names of the target and the column names of the given table
	 */
	public static Map testJDBC(String sys_jdbc, String tableName, String query,
			boolean limited) throws Exception {

		// Filled with the keys info, jdbcTableNameList, jdbcColumnNameList, rs2Map and
		// renderedResults for the servlet.
		Map JDBCMap = new HashMap();
		IBIConnection temporaryCon = null;
		synchronized (inUse) {
		      Object o = inUse.get(sys_jdbc);
		      if (o == null) {
		      	inUse.put(sys_jdbc, new Integer(1));
		      } else {
		      	Integer i = (Integer) inUse.get(sys_jdbc);
		      	inUse.put(sys_jdbc, new Integer(i.intValue() + 1));
		      }
				}

		Connection connSQL = getConnection(sys_jdbc);
		String quote = connSQL.getMetaData().getIdentifierQuoteString();
		
		// return driver info to servlet
	    Map info = new HashMap();
	    info.put("driver name", connSQL.getMetaData().getDriverName());
	    info.put("driver version", connSQL.getMetaData().getDriverVersion());
	    info.put("major version", new Integer(connSQL.getMetaData().getDriverMajorVersion()));
	    info.put("minor version", new Integer(connSQL.getMetaData().getDriverMinorVersion()));
	    JDBCMap.put("info", info);

		ResultSet rs = connSQL.getMetaData().getTables(null, null, null, null);
		ResultSet rs2 = null;
                ResultSet rs3 = null;
		ResultSet rs4 = null;
		
               //execute query to test if the underlying JDBC driver will actually return an error
               rs2 = connSQL.createStatement().executeQuery(query);
  		        // execute same query again, but using a result set map
                rs4 = connSQL.createStatement().executeQuery(query);

		// limited selects the same ROWCOUNT form that testLimit probes; either way only the
		// metadata of rs3 is read, never its rows.
		if (limited) {
			rs3 = connSQL.createStatement().executeQuery(
					"SET ROWCOUNT 0 SELECT * FROM "
							+ quoteIdentifier(quote, tableName));
		} else {
			rs3 = connSQL.createStatement().executeQuery(
					"SELECT * FROM " + quoteIdentifier(quote, tableName));
		}
       
		
		ResultSetMetaData rsmd = rs.getMetaData();
		ResultSetMetaData rsmd2 = rs2.getMetaData();
		ResultSetMetaData rsmd3 = rs3.getMetaData();
		ResultSetMetaData rsmd4 = rs4.getMetaData();
		
		List jdbcTableNameList = new ArrayList();
		List jdbcColumnNameList = new ArrayList();
		List wantedColumnNames = new ArrayList();
		List rs2Map = new ArrayList();

		int cols = rsmd.getColumnCount();
		int cols2 = rsmd2.getColumnCount();
		int cols3 = rsmd3.getColumnCount();
		int cols4 = rsmd4.getColumnCount();
		
		while (rs.next())
		{
			for (int i = 1; i <= cols; i++)
			{
				if (rsmd.getColumnName(i).equals("TABLE_NAME"))
				{
					String item = rs.getString(i);
					jdbcTableNameList.add(item);
				}
			}
		}
				
		JDBCMap.put("jdbcTableNameList", jdbcTableNameList);

		// Column names come from the whole table, independent of the columns the user query
		// returns.
		for (int i = 1; i <= cols3; i++) {
			jdbcColumnNameList.add(rsmd3.getColumnName(i));
		}
		
		JDBCMap.put("jdbcColumnNameList", jdbcColumnNameList);

		for (int i = 1; i <= cols4; i++) {
			wantedColumnNames.add(rsmd4.getColumnName(i));
		}

		int numWantedColumns = wantedColumnNames.size();

		// rs4 is read to its end here, and rs2 is read to its end by the renderer, which is why
		// the query runs twice; each row becomes a map from column name to value.
		while (rs4.next()) {
			Map row = new HashMap();
			for (int i = 0; i < numWantedColumns; i++) {
				String columnName = (String) wantedColumnNames.get(i);
				Object value = rs4.getObject(columnName);
				row.put(columnName, value);
			}
			rs2Map.add(row);
		}
		
		StringBuffer renderedResults = new StringBuffer();
		renderResultset(renderedResults, rs2);
		JDBCMap.put("renderedResults", renderedResults);
		JDBCMap.put("rs2Map", rs2Map);
		rs.close();
        rs2.close();  
        rs3.close();
        rs4.close();
		synchronized (inUse) {
			Integer i = (Integer) inUse.get(sys_jdbc);
			inUse.put(sys_jdbc, new Integer(i.intValue() - 1));
		}
		return JDBCMap;

	}

	/*
	 * query the given table through the BI relational API using the selected
	 * columns and return the generated query, the table and column names
	 * and the results
	 */
	public static Map testUD(String sys_jdbc, String tableName, String[] columns)
			throws Exception {

		// Filled with the keys query, info, udTableNameList, udColumnNameList, rsMap and
		// renderedResults.
		Map UDMap = new HashMap();
	
		if (initctx == null)
			initctx = new InitialContext();

		synchronized (inUse) {
		      Object o = inUse.get(sys_jdbc);
		      if (o == null) {
		      	inUse.put(sys_jdbc, new Integer(1));
		      } else {
		      	Integer i = (Integer) inUse.get(sys_jdbc);
		      	inUse.put(sys_jdbc, new Integer(i.intValue() + 1));
		      }
				}

				// Same caching as getConnection: on a miss the factory is looked up under a name
				// such as "deployedAdapters/SDK_A/shareable/SDK_A" and its connection is stored
				// for later calls.
				IBIConnection con = (IBIConnection) IBIConnectionMap
						.get(sys_jdbc);
				if (con == null) {
					IConnectionFactory icf = (IConnectionFactory) initctx
							.lookup("deployedAdapters/" + sys_jdbc
									+ "/shareable/" + sys_jdbc);
					con = (IBIConnection) icf.getConnectionEx(null);
					IBIConnectionMap.put(sys_jdbc, con);
				}

				IBIRelational relational = con.getRelational();

				List allTables = relational.getTable();
				// Searches by table name alone, with no catalog or schema.
				List tables = relational.getObjectFinder().findTable(
						(String) null, (String) null, tableName);

				List udTableNameList = new ArrayList();
				List udColumnNameList = new ArrayList();
				List wantedColumnNames = new ArrayList();
				List rsMap = new ArrayList();


				Table t1 = null;
				Table t2 = null;

				// Only the first match is used; an empty match list makes get(0) throw
				// IndexOutOfBoundsException.
				t1 = (Table) tables.get(0);

                // all the involved columns
				List allColumns = relational.getColumn(t1);

	            Column col = null;

		        IBIQuery query = relational.createQuery();
				
	
					IBICommandProcessor cmdProc = query.getCommandProcessor();
					// addTable returns a reference that ties each added column to this table.
					String tref = cmdProc.addTable(t1);
					prepareCommandProcessor(columns, allColumns, tref, cmdProc);
		
	
				// return the generated query string
				UDMap.put("query", relational.getNativeRepresentation(query));
			
		
		        // execute same query twice, also: the second time to return the results
				ResultSet rs = query.execute();
				// The second execution feeds the HTML renderer, while the first one fills rsMap
				// below.
				ResultSet rs2 = query.execute();
		
                ResultSetMetaData rsmd = rs.getMetaData();
				int cols = rsmd.getColumnCount();
	
			
			    // return connection properties
			    Connection connSQL = relational.getNativeJDBCConnection();
			    Map info = new HashMap();
			    info.put("driver name", connSQL.getMetaData().getDriverName());
			    info.put("driver version", connSQL.getMetaData().getDriverVersion());
			    info.put("major version", new Integer(connSQL.getMetaData().getDriverMajorVersion()));
			    info.put("minor version", new Integer(connSQL.getMetaData().getDriverMinorVersion()));
			    UDMap.put("info", info);

				for (int i = 0; i < allTables.size(); i++) {
					t2 = (Table) allTables.get(i);
					udTableNameList.add(t2.getName());
				}

				UDMap.put("udTableNameList", udTableNameList);
 
				for (int i = 0; i < allColumns.size(); i++) {
					col = (Column) allColumns.get(i);
					udColumnNameList.add(col.getName());
				}

				UDMap.put("udColumnNameList", udColumnNameList);

			
    				for (int i = 1; i <= cols; i++) {
    					wantedColumnNames.add(rsmd.getColumnName(i));
    				}
    
    				int numWantedColumns = wantedColumnNames.size();
    
    				// Rows are read by column label, so each row map holds one entry per selected
    				// column.
    				while (rs.next()) {
    					Map row = new HashMap();
    					for (int i = 0; i < numWantedColumns; i++) {
    						String columnName = (String) wantedColumnNames.get(i);
    						Object value = rs.getObject(columnName);
    						row.put(columnName, value);
    					}
    					rsMap.add(row);
    				}
    					
    				StringBuffer renderedResults = new StringBuffer();
    				renderResultset(renderedResults, rs2);
    				UDMap.put("renderedResults", renderedResults);
    				UDMap.put("rsMap", rsMap);
    				rs.close();
    				rs2.close();
				
	
		synchronized (inUse) {
			Integer i = (Integer) inUse.get(sys_jdbc);
			inUse.put(sys_jdbc, new Integer(i.intValue() - 1));
		}

		return UDMap;

	}

	/**
	 * Returns the driver's identifier quote string, counting the call in inUse like the other
	 * methods.
	 */
	public static String getQuoteString(String sys_jdbc) throws Exception {
		
        synchronized (inUse) {
          Object o = inUse.get(sys_jdbc);
          if (o == null) {
          	inUse.put(sys_jdbc, new Integer(1));
          } else {
          	Integer i = (Integer) inUse.get(sys_jdbc);
          	inUse.put(sys_jdbc, new Integer(i.intValue() + 1));
          }
        }
        
		Connection connSQL = getConnection(sys_jdbc);

		String quoteString = connSQL.getMetaData().getIdentifierQuoteString();
		synchronized (inUse) {
			Integer i = (Integer) inUse.get(sys_jdbc);
			inUse.put(sys_jdbc, new Integer(i.intValue() - 1));
		}
		return quoteString;
	}

	/**
	 * Every cached key has an inUse entry, because each caller raises the count before it caches a
	 * connection. Connections still in use are left cached for a later call, and the zero count
	 * stays in inUse for reuse.
	 */
	public static void closeAllConnections() throws Exception {
		Set keySet = IBIConnectionMap.keySet();
		Iterator iter = keySet.iterator();

		while (iter.hasNext()) {
			Object next = iter.next();
			synchronized (inUse) {
				Integer uses = (Integer) inUse.get(next);
				if (uses.intValue() == 0) {
					IBIConnection con = (IBIConnection) IBIConnectionMap
							.get(next);
					con.close();
					// Removing through the iterator keeps the iteration over the key set valid.
					iter.remove();
				}
			}
		}
	}
	
	/**
	 * A null columns array adds every column of the table; otherwise only the listed names are
	 * added, in the table's own column order.
	 */
	private static void prepareCommandProcessor(String[] columns,
			List allColumns, String tref, IBICommandProcessor cmdProc)
			throws Exception {

		if (columns != null) {
			// Sorts the caller's array in place, because binarySearch needs sorted input; e.g.
			// {"B","A"} becomes {"A","B"}, and for table columns A, B, C only A and B are added.
			java.util.Arrays.sort(columns);
		}

		for (int i = 0; i < allColumns.size(); i++) {
			Column c = (Column) allColumns.get(i);

			int index = -1;
			if (columns != null) {
				index = java.util.Arrays.binarySearch(columns, c
						.getName());
			}

			if (columns == null
					|| (index >= 0 && columns[index].equals(c.getName()))) {
				cmdProc.addColumn(c, tref);
			}
		}

		// Called once, after all columns are added, so the processor applies the whole selection
		// together.
		cmdProc.synchronize();
	}
	
	// render the result set into an HTML representation
	private static void renderResultset(StringBuffer out, ResultSet resultset) throws Exception {
		ResultSetMetaData rsmd = resultset.getMetaData();
		out.append("<p>Result set:</p>");
		out.append("<table width=700 border=1 cellpadding=0 cellspacing=0>");
		out.append("<tr>");
		int cols = rsmd.getColumnCount();
		for (int i = 1; i <= cols; i++) {
			// Header cells use the column labels, which may differ from the column names.
			out.append(renderTd(rsmd.getColumnLabel(i), "headCenter"));
		}
		out.append("</tr>");
		// j counts rows from 0, so the first row gets class "even" and the classes then alternate.
		int j = -1;
		while (resultset.next()) {
			j++;
			out.append("\n<tr>");
			for (int i = 1; i <= cols; i++) {
				Object o = resultset.getObject(i);
				String content = null;
				// wasNull is checked after getObject, as JDBC requires, and SQL NULL is shown as
				// "{null}".
				if (resultset.wasNull()) {
					content = "{null}";
				} else {
					content = o.toString();
				}
				out.append(renderTd(content, ((j & 1) == 0 ? "even" : "odd")));
			}
			out.append("</tr>");
		}
		out.append("</table>");
	}

	/**
	 * A null clazz leaves out the class attribute; the cell text always passes through escape.
	 */
	private static String renderTd(String data, String clazz) {
		return ("<td" + (clazz != null ? " class=\"" + clazz + "\"" : "") + ">"
				+ escape(data) + "</td>");
	}

	private static String escape(String data) {
		// substitute special characters
		String[][] map = { { "\u00a3", "&#163;" }, { "&", "&amp;" },
				{ "<", "&lt;" }, { ">", "&gt;" }, { "\"", "&quot;" },
				{ "'", "&#39;" } };
		String content = data;
		// A null or empty value becomes a non-breaking space, so the cell still has content.
		if (content == null || (content != null && content.equals(""))) {
			content = "&nbsp;";
		} else {
			StringBuffer result = new StringBuffer(content.length());
			for (int position = 0; position < content.length(); position++) {
				char c = content.charAt(position);
				String replacement = null;
				// Each character is compared with the single-character keys of the map and the
				// first match wins; e.g. "a<b" becomes "a&lt;b".
				for (int i = 0; i < map.length; i++) {
					String[] pair = map[i];
					if (pair[0].charAt(0) == c) {
						replacement = pair[1];
						break;
					}
				}
				if (replacement != null) {
					result.append(replacement);
				} else {
					result.append(c);
				}
			}
			content = result.toString();
		}
		return content;
	}

	// wrap a table name in the identifier quote, doubling any quote characters inside it
	private static String quoteIdentifier(String quote, String name) {
		// A blank quote string, such as the space JDBC returns when quoting is unsupported, skips
		// the doubling, but the name is still wrapped in it; with quote " the name my"tab becomes
		// "my""tab".
		if (quote != null && quote.trim().length() > 0 && name != null) {
			name = name.replace(quote, quote + quote);
		}
		return quote + name + quote;
	}

    // get a JDBC connection of a JDBC generic data resource
    private static Connection getConnection(String sys_jdbc) throws Exception {
    	if (initctx == null)
			initctx = new InitialContext();
		
		IBIConnection con = (IBIConnection) IBIConnectionMap
				.get(sys_jdbc);
		// On a cache miss, the factory is looked up by JNDI and its new connection is stored, so
		// later calls for the same system reuse it.
		if (con == null) {
			IConnectionFactory icf = (IConnectionFactory) initctx
					.lookup("deployedAdapters/" + sys_jdbc
							+ "/shareable/" + sys_jdbc);
			con = (IBIConnection) icf.getConnectionEx(null);
			IBIConnectionMap.put(sys_jdbc, con);
		}

		IBIRelational relational = con.getRelational();
		// Callers never close this native connection; it is closed only when closeAllConnections
		// closes its IBIConnection.
		Connection connSQL = relational.getNativeJDBCConnection();
		return connSQL;
    }
}
