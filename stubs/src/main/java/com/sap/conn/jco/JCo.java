/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the factory of
 * metadata and function templates, and the backend of this JVM. The stand-in knows no function
 * module of its own: the backend (see JCo.Backend) supplies the templates and answers the calls
 * of every destination but those naming a started RFC server (see registerServer). A backend is
 * registered with setBackend, or named by the system property "jco.backend" (a class with a
 * public no-argument constructor).
 */
package com.sap.conn.jco;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;

public final class JCo {

	private JCo() {}

	/**
	 * The backend that destinations in this JVM call: it supplies the templates of its function
	 * modules and answers the calls by filling the export, changing and table parameters.
	 */
	public interface Backend {

		JCoFunctionTemplate getFunctionTemplate(String functionName);

		void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException;

		/** The metadata of a structure or table type; null if the backend does not know it. */
		default JCoRecordMetaData getRecordMetaData(String typeName) {
			return null;
		}
	}

	/** The side that answers the calls of some destinations: a started RFC server of this JVM. */
	public interface Server {

		void handleRequest(JCoDestination destination, JCoFunction function) throws JCoException;
	}

	private static final Map<String, Server> servers = new HashMap<String, Server>();

	private static final Properties properties = new Properties();

	/**
	 * Called by a started RFC server (com.sap.conn.jco.server): it registers under its program id
	 * at its gateway, and the calls of the destinations whose jco.client.tpname, jco.client.gwhost
	 * and jco.client.gwserv name that program id at that gateway go to it. A null server stops that.
	 */
	public static synchronized void registerServer(String gatewayHost, String gatewayService, String programId, Server server) {
		String key = gatewayHost + "/" + gatewayService + "/" + programId;
		if (server == null)
			servers.remove(key);
		else
			servers.put(key, server);
	}

	/** The server a destination names; null if it names none (its calls go to the backend). */
	static synchronized Server getServer(JCoDestination destination) throws JCoException {
		if (!(destination instanceof Destination))
			return null;
		Properties p = ((Destination) destination).properties();
		String programId = p.getProperty("jco.client.tpname");
		if (programId == null)
			return null;
		String gateway = p.getProperty("jco.client.gwhost") + "/" + p.getProperty("jco.client.gwserv");
		Server server = servers.get(gateway + "/" + programId);
		if (server == null)
			throw new JCoException(JCoException.JCO_ERROR_COMMUNICATION, "PROGRAM_NOT_REGISTERED", "Program " + programId + " is not registered at gateway " + gateway);
		return server;
	}

	public static void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

	private static Backend backend;

	public static synchronized void setBackend(Backend newBackend) {
		backend = newBackend;
	}

	public static synchronized Backend getBackend() throws JCoException {
		if (backend == null) {
			String name = System.getProperty("jco.backend");
			if (name != null && name.trim().length() > 0) {
				try {
					backend = (Backend) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
				} catch (Exception e) {
					throw new JCoException(JCoException.JCO_ERROR_CONFIGURATION, "BACKEND", "Backend " + name + " cannot be created: " + e);
				}
			}
		}
		return backend;
	}

	public static JCoListMetaData createListMetaData(String name) {
		return new MetaData(name);
	}

	public static JCoRecordMetaData createRecordMetaData(String name) {
		return new MetaData(name);
	}

	public static JCoFunctionTemplate createFunctionTemplate(String name, JCoListMetaData imports, JCoListMetaData exports,
			JCoListMetaData changing, JCoListMetaData tables, AbapException[] exceptions) {
		return new FunctionTemplate(name, imports, exports, changing, tables, exceptions);
	}

	static JCoDestination createDestination(String name) {
		return new Destination(name, null, null);
	}

	static JCoDestination scoped(JCoDestination destination, String scope) {
		Destination d = (Destination) destination;
		return new Destination(d.name, scope, d.properties());
	}

	static String scopeOf(JCoDestination destination) {
		return destination instanceof Destination ? ((Destination) destination).scope : null;
	}

	public static JCoStructure createStructure(JCoRecordMetaData metaData) {
		return new Record(metaData);
	}

	public static JCoTable createTable(JCoRecordMetaData metaData) {
		return new Table(metaData);
	}

	public static JCoThroughput createThroughput() {
		return new Throughput();
	}

	/** A repository of the caller's; the metadata it does not hold come from its destination's repository. */
	public static JCoCustomRepository createCustomRepository(final String name) {
		return new JCoCustomRepository() {
			private final Map<String, JCoFunctionTemplate> templates = new HashMap<String, JCoFunctionTemplate>();
			private JCoDestination destination;
			private QueryMode mode = QueryMode.REPOSITORY_POOL;

			public String getName() { return name; }
			public void setQueryMode(QueryMode queryMode) { mode = queryMode; }
			public void setDestination(JCoDestination d) { destination = d; }

			public synchronized JCoFunctionTemplate getFunctionTemplate(String functionName) throws JCoException {
				String key = functionName.toUpperCase(java.util.Locale.ENGLISH);
				if (!templates.containsKey(key) || mode == QueryMode.DISABLE_REPOSITORY_POOL) {
					if (destination == null)
						return templates.get(key);
					// In either mode the template comes from the destination's cached templates,
					// so DISABLE_REPOSITORY_POOL reads nothing anew here. The library instead
					// queries the system with the destination's own logon data.
					templates.put(key, destination.getRepository().getFunctionTemplate(key));
				}
				return templates.get(key);
			}

			public JCoFunction getFunction(String functionName) throws JCoException {
				JCoFunctionTemplate t = getFunctionTemplate(functionName);
				return t == null ? null : t.getFunction();
			}

			public JCoRecordMetaData getRecordMetaData(String typeName) throws JCoException {
				return destination == null ? null : destination.getRepository().getRecordMetaData(typeName);
			}
		};
	}

	private static final Map<Integer, String> TYPE_NAMES = new HashMap<Integer, String>();
	static {
		String[] names = { "CHAR", "NUM", "BCD", "DATE", "TIME", "INT", "INT1", "INT2", "FLOAT", "BYTE", "STRING", "XSTRING",
				"STRUCTURE", "TABLE" };
		int[] types = { JCoMetaData.TYPE_CHAR, JCoMetaData.TYPE_NUM, JCoMetaData.TYPE_BCD, JCoMetaData.TYPE_DATE,
				JCoMetaData.TYPE_TIME, JCoMetaData.TYPE_INT, JCoMetaData.TYPE_INT1, JCoMetaData.TYPE_INT2, JCoMetaData.TYPE_FLOAT,
				JCoMetaData.TYPE_BYTE, JCoMetaData.TYPE_STRING, JCoMetaData.TYPE_XSTRING, JCoMetaData.TYPE_STRUCTURE,
				JCoMetaData.TYPE_TABLE };
		for (int i = 0; i < types.length; i++)
			TYPE_NAMES.put(types[i], names[i]);
	}

	// ---- implementations ----

	private static final class MetaData implements JCoListMetaData, JCoRecordMetaData {
		private final String name;
		private final List<String> names = new ArrayList<String>();
		private final List<int[]> infos = new ArrayList<int[]>();
		private final List<JCoRecordMetaData> records = new ArrayList<JCoRecordMetaData>();
		private boolean locked = false;

		MetaData(String name) { this.name = name; }

		public void add(String fieldName, int type, int length, int decimals) {
			add(fieldName, type, length, decimals, null);
		}

		public void add(String fieldName, int type, JCoRecordMetaData recordMetaData) {
			add(fieldName, type, 0, 0, recordMetaData);
		}

		private void add(String fieldName, int type, int length, int decimals, JCoRecordMetaData recordMetaData) {
			if (locked)
				throw new IllegalStateException("Metadata " + name + " is locked");
			names.add(fieldName);
			infos.add(new int[] {type, length, decimals});
			records.add(recordMetaData);
		}

		public String getName() { return name; }
		public int getFieldCount() { return names.size(); }
		public String getName(int index) { return names.get(index); }
		public int getType(int index) { return infos.get(index)[0]; }
		public int getType(String fieldName) { return getType(field(fieldName)); }
		public String getTypeAsString(int index) { return TYPE_NAMES.get(getType(index)); }
		public String getTypeAsString(String fieldName) { return getTypeAsString(field(fieldName)); }
		public int getLength(String fieldName) { return getLength(field(fieldName)); }
		/** The stand-in keeps no descriptions of fields. */
		public String getDescription(int index) { getName(index); return ""; }
		public String getDescription(String fieldName) { return getDescription(field(fieldName)); }
		private int field(String fieldName) {
			int i = indexOf(fieldName);
			if (i < 0)
				throw new IllegalArgumentException("Field " + fieldName + " not a member of " + name);
			return i;
		}
		public int getLength(int index) { return infos.get(index)[1]; }
		public int getDecimals(int index) { return infos.get(index)[2]; }
		public JCoRecordMetaData getRecordMetaData(int index) { return records.get(index); }
		public boolean hasField(String fieldName) { return indexOf(fieldName) >= 0; }
		public int indexOf(String fieldName) {
			for (int i = 0; i < names.size(); i++)
				if (names.get(i).equalsIgnoreCase(fieldName))
					return i;
			return -1;
		}
		public boolean isLocked() { return locked; }
		public void lock() { locked = true; }
	}

	private static class Record implements JCoStructure, JCoParameterList {
		private final JCoMetaData metaData;
		private final Object[] values;

		Record(JCoMetaData metaData) {
			this.metaData = metaData;
			this.values = newValues();
		}

		final Object[] newValues() { return new Object[metaData.getFieldCount()]; }

		Object[] values() { return values; }

		public JCoMetaData getMetaData() { return metaData; }

		public int getFieldCount() { return metaData.getFieldCount(); }

		final int index(String name) {
			int i = metaData.indexOf(name);
			if (i < 0)
				throw new IllegalArgumentException("Field " + name + " not a member of " + metaData.getName());
			return i;
		}

		public Object getValue(int index) {
			Object[] v = values();
			int type = metaData.getType(index);
			if (v[index] == null && (type == JCoMetaData.TYPE_STRUCTURE || type == JCoMetaData.TYPE_TABLE)) {
				JCoRecordMetaData m = metaData.getRecordMetaData(index);
				v[index] = type == JCoMetaData.TYPE_TABLE ? new Table(m) : new Record(m);
			}
			return v[index];
		}

		public Object getValue(String name) { return getValue(index(name)); }

		public String getString(int index) {
			Object value = getValue(index);
			// An unset field of any type but CHAR or STRING gives null here. The library gives the
			// field type's initial value instead, such as "0" for an INT.
			if (value == null) return metaData.getType(index) == JCoMetaData.TYPE_CHAR || metaData.getType(index) == JCoMetaData.TYPE_STRING ? "" : null;
			if (value instanceof BigDecimal) return ((BigDecimal) value).toPlainString();
			return value.toString();
		}

		public String getString(String name) { return getString(index(name)); }

		public int getInt(String name) { return getInt(index(name)); }

		public int getInt(int index) { return (int) getLong(index); }

		public long getLong(String name) { return getLong(index(name)); }

		private long getLong(int index) {
			Object value = getValue(index);
			if (value == null) return 0;
			if (value instanceof Number) return ((Number) value).longValue();
			String s = value.toString().trim();
			return s.length() == 0 ? 0 : Long.parseLong(s);
		}

		public double getDouble(int index) {
			Object value = getValue(index);
			if (value == null) return 0;
			if (value instanceof Number) return ((Number) value).doubleValue();
			String s = value.toString().trim();
			return s.length() == 0 ? 0 : Double.parseDouble(s);
		}

		public byte getByte(int index) {
			Object value = getValue(index);
			if (value instanceof byte[]) return ((byte[]) value).length == 0 ? 0 : ((byte[]) value)[0];
			return (byte) getLong(index);
		}

		public byte[] getByteArray(int index) {
			Object value = getValue(index);
			if (value == null || value instanceof byte[]) return (byte[]) value;
			return value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
		}

		public char[] getCharArray(int index) {
			String s = getString(index);
			return s == null ? null : s.toCharArray();
		}

		public BigDecimal getBigDecimal(String name) {
			Object value = getValue(name);
			// An unset field gives null here, whereas the library gives the initial value of the
			// field's type.
			if (value == null) return null;
			return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString().trim());
		}

		public JCoStructure getStructure(String name) { return (JCoStructure) getValue(name); }

		public JCoTable getTable(String name) { return (JCoTable) getValue(name); }

		public JCoStructure getStructure(int index) { return (JCoStructure) getValue(index); }

		public JCoTable getTable(int index) { return (JCoTable) getValue(index); }

		public void setValue(String name, Object value) { setValue(index(name), value); }

		/**
		 * Stores the object exactly as given: there is no conversion to the field's type, no
		 * length check and no truncation. The library converts the value to the field's type and
		 * throws a ConversionException when it cannot.
		 */
		public void setValue(int index, Object value) { values()[index] = value; }

		public void clear() {
			Object[] v = values();
			for (int i = 0; i < v.length; i++)
				v[i] = null;
		}
	}

	private static final class Table extends Record implements JCoTable {
		private final List<Object[]> rows = new ArrayList<Object[]>();
		private int row = -1;

		Table(JCoMetaData metaData) { super(metaData); }

		@Override
		Object[] values() {
			if (row < 0 || row >= rows.size())
				throw new IllegalStateException("No current row in table " + getMetaData().getName());
			return rows.get(row);
		}

		public int getNumRows() { return rows.size(); }
		public boolean isEmpty() { return rows.isEmpty(); }
		public int getRow() { return row; }
		public void setRow(int index) {
			if (index < 0 || index >= rows.size())
				throw new IndexOutOfBoundsException("Row " + index + " out of table " + getMetaData().getName());
			row = index;
		}
		public void appendRow() {
			rows.add(newValues());
			row = rows.size() - 1;
		}
		public void deleteAllRows() {
			rows.clear();
			row = -1;
		}
		@Override
		public void clear() { deleteAllRows(); }
		public void appendRows(int count) {
			int first = rows.size();
			for (int i = 0; i < count; i++)
				rows.add(newValues());
			if (count > 0)
				row = first;
		}
		public void insertRow(int index) {
			if (index < 0 || index > rows.size())
				throw new IndexOutOfBoundsException("Row " + index + " out of table " + getMetaData().getName());
			rows.add(index, newValues());
			row = index;
		}
		public void deleteRow(int index) {
			if (index < 0 || index >= rows.size())
				throw new IndexOutOfBoundsException("Row " + index + " out of table " + getMetaData().getName());
			rows.remove(index);
			if (row >= rows.size())
				row = rows.size() - 1;
		}
		public void firstRow() { row = rows.isEmpty() ? -1 : 0; }
		public boolean nextRow() {
			if (row + 1 >= rows.size()) return false;
			row++;
			return true;
		}
	}

	private static final class FunctionTemplate implements JCoFunctionTemplate {
		private final String name;
		private final JCoListMetaData imports, exports, changing, tables;
		private final AbapException[] exceptions;

		FunctionTemplate(String name, JCoListMetaData imports, JCoListMetaData exports, JCoListMetaData changing,
				JCoListMetaData tables, AbapException[] exceptions) {
			this.name = name;
			this.imports = imports;
			this.exports = exports;
			this.changing = changing;
			this.tables = tables;
			this.exceptions = exceptions == null ? new AbapException[0] : exceptions;
		}

		public String getName() { return name; }
		public JCoFunction getFunction() { return new Function(this); }
		public JCoListMetaData getImportParameterList() { return imports; }
		public JCoListMetaData getExportParameterList() { return exports; }
		public JCoListMetaData getChangingParameterList() { return changing; }
		public JCoListMetaData getTableParameterList() { return tables; }
		public AbapException[] getExceptionList() { return exceptions.clone(); }
	}

	private static final class Function implements JCoFunction {
		private final JCoFunctionTemplate template;
		private final JCoParameterList imports, exports, changing, tables;

		Function(JCoFunctionTemplate template) {
			this.template = template;
			imports = list(template.getImportParameterList());
			exports = list(template.getExportParameterList());
			changing = list(template.getChangingParameterList());
			tables = list(template.getTableParameterList());
		}

		private static JCoParameterList list(JCoListMetaData m) {
			return m == null ? null : new Record(m);
		}

		public String getName() { return template.getName(); }
		public JCoFunctionTemplate getFunctionTemplate() { return template; }
		public JCoParameterList getImportParameterList() { return imports; }
		public JCoParameterList getExportParameterList() { return exports; }
		public JCoParameterList getChangingParameterList() { return changing; }
		public JCoParameterList getTableParameterList() { return tables; }

		public void execute(JCoDestination destination) throws JCoException {
			Throughput throughput = (Throughput) destination.getThroughput();
			long start = System.currentTimeMillis();
			if (throughput != null)
				throughput.sent += size(imports) + size(changing) + size(tables);
			try {
				Server server = getServer(destination);
				if (server != null) {
					server.handleRequest(destination, this);
					return;
				}
				Backend b = getBackend();
				if (b == null)
					throw new JCoException(JCoException.JCO_ERROR_COMMUNICATION, "EXECUTE", "No backend to call " + getName());
				b.handleRequest(destination, this);
			} finally {
				if (throughput != null) {
					throughput.received += size(exports) + size(changing) + size(tables);
					throughput.total += System.currentTimeMillis() - start;
				}
			}
		}

		/** The bytes of the values of a parameter list, as characters of their text. */
		private static long size(JCoRecord record) {
			if (record == null)
				return 0;
			long n = 0;
			if (record instanceof Table) {
				Table t = (Table) record;
				int current = t.getRow();
				for (int r = 0; r < t.getNumRows(); r++) {
					t.setRow(r);
					n += fieldsSize(t);
				}
				if (current >= 0)
					t.setRow(current);
				return n;
			}
			return fieldsSize(record);
		}

		private static long fieldsSize(JCoRecord record) {
			long n = 0;
			for (int i = 0; i < record.getFieldCount(); i++) {
				Object v = record.getValue(i);
				n += v instanceof JCoRecord ? size((JCoRecord) v) : v instanceof byte[] ? ((byte[]) v).length : v == null ? 0 : v.toString().length();
			}
			return n;
		}
	}

	/**
	 * A destination of the backend of this JVM. Its properties (jco.client.*) come from the
	 * registered destination data provider (ext.Environment), or else its logon data from the
	 * system properties "jco.destination.NAME.client", ".user", ".lang", ".sysid" and ".release".
	 */
	private static class Destination implements JCoDestination, JCoAttributes {
		final String name;
		final String scope;
		private Properties props;
		private JCoThroughput throughput;
		private final Map<String, JCoFunctionTemplate> templates = new HashMap<String, JCoFunctionTemplate>();

		Destination(String name, String scope, Properties props) {
			this.name = name;
			this.scope = scope;
			this.props = props;
		}

		synchronized Properties properties() {
			if (props == null) {
				DestinationDataProvider provider = Environment.getDestinationDataProvider();
				Properties p = provider == null ? null : provider.getDestinationProperties(name);
				props = p == null ? new Properties() : p;
			}
			return props;
		}

		private String property(String key, String clientKey, String def) {
			String value = properties().getProperty(clientKey);
			return value != null ? value : System.getProperty("jco.destination." + name + "." + key, def);
		}

		public String getDestinationName() { return name; }
		public String getClient() { return property("client", "jco.client.client", "000"); }
		public String getUser() { return property("user", "jco.client.user", ""); }
		public String getLanguage() { return property("lang", "jco.client.lang", "EN"); }
		/**
		 * Only lowercases the logon language as it is set, so a one-letter key such as "D" gives
		 * "d". The library maps the language to its ISO code.
		 */
		public String getISOLanguage() { return getLanguage().toLowerCase(java.util.Locale.ENGLISH); }
		public String getR3Name() { return property("sysid", "jco.client.r3name", name); }
		public String getSystemID() { return getR3Name(); }
		public String getPartnerRelease() { return property("release", "jco.client.release", "700"); }
		public int getPartnerReleaseNumber() { return Integer.parseInt(getPartnerRelease().trim()); }

		/**
		 * Returns the destination itself, whose values come from its properties, the system
		 * properties or fixed defaults such as client "000" and release "700". The library reads
		 * these attributes from the connected system.
		 */
		public JCoAttributes getAttributes() throws JCoException {
			ping();
			return this;
		}

		/**
		 * Only checks that a server or a backend is registered, and nothing is sent. The library's
		 * ping makes a round trip to the system.
		 */
		public void ping() throws JCoException {
			if (getServer(this) == null && getBackend() == null)
				throw new JCoException(JCoException.JCO_ERROR_COMMUNICATION, "PING", "No backend for destination " + name);
		}

		public JCoCustomDestination createCustomDestination() {
			Properties copy = new Properties();
			copy.putAll(properties());
			return new CustomDestination(name, scope, copy);
		}

		public JCoThroughput getThroughput() { return throughput; }

		public void setThroughput(JCoThroughput newThroughput) { throughput = newThroughput; }

		public JCoRepository getRepository() throws JCoException {
			ping();
			return new JCoRepository() {
				public String getName() { return name; }

				public synchronized JCoFunctionTemplate getFunctionTemplate(String functionName) throws JCoException {
					String key = functionName.toUpperCase(java.util.Locale.ENGLISH);
					synchronized (templates) {
						if (!templates.containsKey(key)) {
							Backend b = getBackend();
							templates.put(key, b == null ? null : b.getFunctionTemplate(key));
						}
						return templates.get(key);
					}
				}

				public JCoFunction getFunction(String functionName) throws JCoException {
					JCoFunctionTemplate t = getFunctionTemplate(functionName);
					return t == null ? null : t.getFunction();
				}

				public JCoRecordMetaData getRecordMetaData(String typeName) throws JCoException {
					Backend b = getBackend();
					return b == null ? null : b.getRecordMetaData(typeName.toUpperCase(java.util.Locale.ENGLISH));
				}
			};
		}
	}

	/** A destination with its own properties, whose logon data the caller sets. */
	private static final class CustomDestination extends Destination implements JCoCustomDestination {

		CustomDestination(String name, String scope, Properties props) {
			super(name, scope, props);
		}

		public Properties getProperties() { return properties(); }

		public void setCodepage(String codepage) { properties().setProperty("jco.client.codepage", codepage); }

		public UserData getUserLogonData() {
			return new UserData() {
				public void setUser(String user) { properties().setProperty("jco.client.user", user); }
				public void setPassword(String password) { properties().setProperty("jco.client.passwd", password); }
				public void setLanguage(String language) { properties().setProperty("jco.client.lang", language); }
			};
		}
	}

	/** The time and bytes of the calls of a destination; marshalling is not done, so it takes no time. */
	private static final class Throughput implements JCoThroughput {
		long total, sent, received;

		public long getTotalTime() { return total; }
		public long getMarshallTime() { return 0; }
		public long getUnmarshallTime() { return 0; }
		public long getNumSentBytes() { return sent; }
		public long getNumReceivedBytes() { return received; }
		public void reset() { total = sent = received = 0; }
	}
}
