/*
 * Stand-in for the RFC connector library, version 2 (com.sap.mw.jco). A small working client
 * library: function templates in a repository, functions whose import, export, changing and
 * table parameter lists hold values, and clients that hand each call to the backend registered
 * in this JVM. The stand-in knows no function module of its own: the backend (see
 * JCO.Backend) supplies the templates and answers the calls. A backend is registered with
 * setBackend, or named by the system property "jco.backend" (a class with a public no-argument
 * constructor; for a class that is no JCO.Backend, e.g. the backend of the connector version 3,
 * its public nested class that is one). Without a backend, createClient gives null: there is no
 * system to log on to.
 */
package com.sap.mw.jco;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class JCO {

	private JCO() {}

	// ---- field types ----
	public static final int TYPE_CHAR = 0;
	public static final int TYPE_NUM = 1;
	public static final int TYPE_BCD = 2;
	public static final int TYPE_DATE = 3;
	public static final int TYPE_TIME = 4;
	public static final int TYPE_INT = 5;
	public static final int TYPE_INT1 = 6;
	public static final int TYPE_INT2 = 7;
	public static final int TYPE_FLOAT = 8;
	public static final int TYPE_BYTE = 9;
	public static final int TYPE_STRING = 10;
	public static final int TYPE_XSTRING = 11;
	public static final int TYPE_STRUCTURE = 12;
	public static final int TYPE_TABLE = 13;

	// ---- the backend of this JVM ----

	/**
	 * The backend that clients in this JVM call: it supplies the templates of its function
	 * modules and answers the calls by filling the export, changing and table parameters.
	 */
	public interface Backend {

		IFunctionTemplate getFunctionTemplate(String functionName);

		void handleRequest(Client client, Function function);

		/**
		 * The logon of a client when it connects; a backend that checks the logon data throws
		 * a JCO.Exception (JCO_ERROR_LOGON_FAILURE) for wrong ones.
		 */
		default void logon(Client client) {
		}
	}

	private static Backend backend;

	public static synchronized void setBackend(Backend newBackend) {
		backend = newBackend;
	}

	public static synchronized Backend getBackend() {
		if (backend == null) {
			String name = System.getProperty("jco.backend");
			if (name != null && name.trim().length() > 0) {
				try {
					Class<?> named = Class.forName(name.trim());
					for (Class<?> nested : Backend.class.isAssignableFrom(named) ? new Class<?>[0] : named.getClasses())
						if (Backend.class.isAssignableFrom(nested))
							named = nested;
					backend = (Backend) named.getDeclaredConstructor().newInstance();
				} catch (java.lang.Exception e) {
					throw new JCO.Exception(Exception.JCO_ERROR_CONFIGURATION, "BACKEND", "Backend " + name + " cannot be created: " + e);
				}
			}
		}
		return backend;
	}

	// ---- clients and repositories ----

	public static Client createClient(String client, String user, String password, String language, String host, String systemNumber) {
		return createClient(createClientProperties(client, user, password, language, host, systemNumber));
	}

	public static Client createClient(String client, String user, String password, String language, String messageServer, String systemName, String group) {
		Properties p = createClientProperties(client, user, password, language, null, null);
		put(p, "jco.client.mshost", messageServer);
		put(p, "jco.client.r3name", systemName);
		put(p, "jco.client.group", group);
		return createClient(p);
	}

	/**
	 * A client with the logon data of the properties (keys "jco.client.client", ".user",
	 * ".passwd", ".lang", ...); null when no backend is registered.
	 */
	public static Client createClient(Properties logonData) {
		// The real connector's createClient builds the client without contacting any system and
		// only fails when connect is called; in this stub a missing backend gives null at once,
		// before any connect.
		if (getBackend() == null)
			return null;
		return new Client(logonData);
	}

	/** Version of this connector stand-in. */
	public static String getMiddlewareVersion() {
		// This stub always returns this fixed text, unlike the real connector, which reports the
		// version of its own library and middleware.
		return "2 (stand-in)";
	}

	// ---- client pools: named logon data from which clients are taken ----

	/**
	 * Logon data under a name; at most maxConnections clients are taken at once.
	 */
	public static class Pool {
		private final String name;
		private final int maxConnections;
		private final Properties logonData;
		private int used = 0;

		Pool(String name, int maxConnections, Properties logonData) {
			this.name = name;
			this.maxConnections = maxConnections;
			this.logonData = logonData;
		}

		public String getName() { return name; }

		public int getMaxConnections() { return maxConnections; }

		public synchronized int getNumUsed() { return used; }
	}

	public static class PoolManager {
		private final Map<String, Pool> pools = new HashMap<String, Pool>();

		public synchronized Pool getPool(String name) { return pools.get(name); }
	}

	private static final PoolManager poolManager = new PoolManager();

	public static PoolManager getClientPoolManager() {
		return poolManager;
	}

	public static void addClientPool(String name, int maxConnections, String client, String user, String password, String language, String host, String systemNumber) {
		addPool(name, maxConnections, createClientProperties(client, user, password, language, host, systemNumber));
	}

	public static void addClientPool(String name, int maxConnections, String client, String user, String password, String language, String messageServer, String systemName, String group) {
		Properties p = createClientProperties(client, user, password, language, null, null);
		put(p, "jco.client.mshost", messageServer);
		put(p, "jco.client.r3name", systemName);
		put(p, "jco.client.group", group);
		addPool(name, maxConnections, p);
	}

	private static void addPool(String name, int maxConnections, Properties logonData) {
		synchronized (poolManager) {
			if (poolManager.pools.containsKey(name))
				throw new JCO.Exception(Exception.JCO_ERROR_CONFIGURATION, "POOL", "Pool " + name + " exists already");
			poolManager.pools.put(name, new Pool(name, maxConnections, logonData));
		}
	}

	public static void removeClientPool(String name) {
		synchronized (poolManager) {
			poolManager.pools.remove(name);
		}
	}

	/**
	 * A client with the logon data of the pool; null when no backend is registered.
	 */
	public static Client getClient(String poolName) {
		Pool pool = poolManager.getPool(poolName);
		if (pool == null)
			throw new JCO.Exception(Exception.JCO_ERROR_CONFIGURATION, "POOL", "Pool " + poolName + " does not exist");
		synchronized (pool) {
			if (pool.used >= pool.maxConnections)
				throw new JCO.Exception(Exception.JCO_ERROR_ILLEGAL_STATE, "POOL", "All connections of pool " + poolName + " are in use");
			Client c = createClient(pool.logonData);
			if (c != null) {
				c.pool = pool;
				pool.used++;
			}
			return c;
		}
	}

	/**
	 * Gives a client taken from a pool back to it.
	 */
	public static void releaseClient(Client client) {
		if (client == null || client.pool == null)
			return;
		synchronized (client.pool) {
			client.pool.used--;
			client.pool = null;
		}
		client.disconnect();
	}

	private static Properties createClientProperties(String client, String user, String password, String language, String host, String systemNumber) {
		Properties p = new Properties();
		put(p, "jco.client.client", client);
		put(p, "jco.client.user", user);
		put(p, "jco.client.passwd", password);
		put(p, "jco.client.lang", language);
		put(p, "jco.client.ashost", host);
		put(p, "jco.client.sysnr", systemNumber);
		return p;
	}

	/** Sets a logon property; a null value leaves it unset. */
	private static void put(Properties p, String key, String value) {
		if (value != null)
			p.setProperty(key, value);
	}

	public static IRepository createRepository(String name, Client client) {
		return new Repository(name, client);
	}

	// ---- exceptions ----

	public static class Exception extends RuntimeException {
		public static final int JCO_ERROR_COMMUNICATION = 102;
		public static final int JCO_ERROR_LOGON_FAILURE = 103;
		public static final int JCO_ERROR_ABAP_EXCEPTION = 104;
		public static final int JCO_ERROR_CONFIGURATION = 111;
		public static final int JCO_ERROR_FIELD_NOT_FOUND = 122;
		public static final int JCO_ERROR_FUNCTION_NOT_FOUND = 123;
		public static final int JCO_ERROR_ILLEGAL_STATE = 126;

		private final int group;
		private final String key;

		public Exception(int group, String key, String message) {
			super(message);
			this.group = group;
			this.key = key;
		}

		public int getGroup() { return group; }

		public String getKey() { return key; }
	}

	/**
	 * An exception raised by the function module in the backend, named by its key.
	 */
	public static class AbapException extends Exception {
		public AbapException(String key, String message) {
			super(JCO_ERROR_ABAP_EXCEPTION, key, message);
		}

		public AbapException(String key) {
			this(key, key);
		}
	}

	// ---- metadata ----

	/**
	 * Field list of a parameter list, structure or table line: name, type, length, decimals and,
	 * for a structure or table field, the metadata of its fields.
	 */
	public static class MetaData {
		private final String name;
		private final List<String> names = new ArrayList<String>();
		private final List<int[]> infos = new ArrayList<int[]>();
		private final List<MetaData> nested = new ArrayList<MetaData>();

		public MetaData(String name) {
			this.name = name;
		}

		public String getName() { return name; }

		public void addInfo(String fieldName, int type, int length) {
			addInfo(fieldName, type, length, 0, null);
		}

		public void addInfo(String fieldName, int type, int length, int decimals) {
			addInfo(fieldName, type, length, decimals, null);
		}

		public void addInfo(String fieldName, int type, int length, int decimals, MetaData fieldMetaData) {
			names.add(fieldName);
			infos.add(new int[] {type, length, decimals});
			nested.add(fieldMetaData);
		}

		public int getFieldCount() { return names.size(); }

		public String getName(int index) { return names.get(index); }

		public int getType(int index) { return infos.get(index)[0]; }

		public int getLength(int index) { return infos.get(index)[1]; }

		public int getDecimals(int index) { return infos.get(index)[2]; }

		public MetaData getMetaData(int index) { return nested.get(index); }

		public boolean hasField(String fieldName) { return indexOf(fieldName) >= 0; }

		public int indexOf(String fieldName) {
			for (int i = 0; i < names.size(); i++)
				if (names.get(i).equalsIgnoreCase(fieldName))
					return i;
			return -1;
		}

		boolean isTable(int index) { return getType(index) == TYPE_TABLE; }
	}

	// ---- values ----

	/**
	 * Values of the fields of a metadata. Structure and table fields hold a Structure or Table,
	 * made when first read. A record is also the metadata of its fields.
	 */
	public static class Record extends MetaData implements Cloneable {
		private final MetaData metaData;
		private Object[] values;

		Record(MetaData metaData) {
			super(metaData.getName());
			this.metaData = metaData;
			this.values = newValues();
		}

		public int getType(int index) { return metaData.getType(index); }

		public int getLength(int index) { return metaData.getLength(index); }

		public int getDecimals(int index) { return metaData.getDecimals(index); }

		public MetaData getMetaData(int index) { return metaData.getMetaData(index); }

		public int indexOf(String fieldName) { return metaData.indexOf(fieldName); }

		Object[] newValues() { return new Object[metaData.getFieldCount()]; }

		Object[] values() { return values; }

		public MetaData getMetaData() { return metaData; }

		/** A field added to the record (e.g. a table made by name) goes into the metadata of its values. */
		public void addInfo(String fieldName, int type, int length, int decimals, MetaData fieldMetaData) {
			metaData.addInfo(fieldName, type, length, decimals, fieldMetaData);
			values = java.util.Arrays.copyOf(values, metaData.getFieldCount());
		}

		public String getName() { return metaData.getName(); }

		public int getFieldCount() { return metaData.getFieldCount(); }

		public String getName(int index) { return metaData.getName(index); }

		public boolean hasField(String name) { return metaData.hasField(name); }

		int index(String name) {
			int i = metaData.indexOf(name);
			if (i < 0)
				throw new JCO.Exception(Exception.JCO_ERROR_FIELD_NOT_FOUND, name, "Field " + name + " not a member of " + metaData.getName());
			return i;
		}

		public Object getValue(int index) {
			Object[] v = values();
			int type = metaData.getType(index);
			if (v[index] == null && (type == TYPE_STRUCTURE || type == TYPE_TABLE)) {
				MetaData m = metaData.getMetaData(index);
				v[index] = type == TYPE_TABLE ? new Table(m) : new Structure(m);
			}
			return v[index];
		}

		public Object getValue(String name) { return getValue(index(name)); }

		/** The value as text; "" for an empty character field. */
		public String getString(int index) {
			Object value = getValue(index);
			if (value == null) return metaData.getType(index) == TYPE_CHAR || metaData.getType(index) == TYPE_STRING ? "" : null;
			if (value instanceof BigDecimal) return ((BigDecimal) value).toPlainString();
			return value.toString();
		}

		public String getString(String name) { return getString(index(name)); }

		public int getInt(String name) {
			Object value = getValue(name);
			if (value == null) return 0;
			if (value instanceof Number) return ((Number) value).intValue();
			String s = value.toString().trim();
			return s.length() == 0 ? 0 : Integer.parseInt(s);
		}

		public BigDecimal getBigDecimal(String name) {
			Object value = getValue(name);
			if (value == null) return null;
			return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString().trim());
		}

		public Field getField(String name) { return new Field(this, index(name)); }

		public Structure getStructure(String name) { return (Structure) getValue(name); }

		/** The bytes of a binary field (a text field: its UTF-8 bytes). */
		public java.io.InputStream getBinaryStream(String name) {
			Object value = getValue(name);
			byte[] bytes = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
			return new java.io.ByteArrayInputStream(bytes);
		}

		public Table getTable(String name) { return (Table) getValue(name); }

		public void setValue(Object value, int index) {
			values()[index] = value;
		}

		public void setValue(Object value, String name) { setValue(value, index(name)); }

		public void setValue(int value, String name) { setValue(Integer.valueOf(value), index(name)); }

		public void setValue(char value, String name) { setValue(String.valueOf(value), index(name)); }

		public void clear() {
			Object[] v = values();
			for (int i = 0; i < v.length; i++)
				v[i] = null;
		}

		/** A copy with its own values (rows of a table). */
		public Object clone() {
			try {
				Record copy = (Record) super.clone();
				copy.values = values.clone();
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}

		/** Writes the values (of all rows of a table) as XML to the file. */
		public void writeXML(String fileName) throws java.io.IOException {
			try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(fileName), "UTF-8")) {
				out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
				writeXML(out);
			}
		}

		void writeXML(java.io.Writer out) throws java.io.IOException {
			out.write("<" + getName() + ">\n");
			writeFields(out);
			out.write("</" + getName() + ">\n");
		}

		void writeFields(java.io.Writer out) throws java.io.IOException {
			for (int i = 0; i < getFieldCount(); i++) {
				int type = getType(i);
				if (type == TYPE_STRUCTURE || type == TYPE_TABLE) {
					((Record) getValue(i)).writeXML(out);
				} else if (values()[i] != null) {
					out.write("<" + getName(i) + ">" + escape(getString(i)) + "</" + getName(i) + ">\n");
				}
			}
		}

		private static String escape(String s) {
			return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		}

		/** Reads the values (the rows of a table) that writeXML wrote to the file. */
		public void readXML(String fileName) throws java.io.IOException {
			try {
				org.w3c.dom.Element root = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new java.io.File(fileName)).getDocumentElement();
				readXML(root);
			} catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
				throw new java.io.IOException(e.getMessage(), e);
			}
		}

		void readXML(org.w3c.dom.Element element) {
			readFields(element);
		}

		void readFields(org.w3c.dom.Element element) {
			for (org.w3c.dom.Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof org.w3c.dom.Element && hasField(n.getNodeName())) {
					int i = indexOf(n.getNodeName());
					if (getType(i) == TYPE_STRUCTURE || getType(i) == TYPE_TABLE)
						((Record) getValue(i)).readXML((org.w3c.dom.Element) n);
					else
						setValue(n.getTextContent(), i);
				}
			}
		}
	}

	/**
	 * One field of a record (of the current row of a table).
	 */
	public static class Field {
		private final Record record;
		private final int index;

		Field(Record record, int index) {
			this.record = record;
			this.index = index;
		}

		public String getName() { return record.getName(index); }

		public Object getValue() { return record.getValue(index); }

		public String getString() { return record.getString(index); }

		public void setValue(Object value) { record.setValue(value, index); }

		/** Class name of the field's value; of String for an empty field. */
		public String getClassNameOfValue() {
			Object value = getValue();
			return (value == null ? String.class : value.getClass()).getName();
		}
	}

	public static class Structure extends Record {
		public Structure(MetaData metaData) {
			super(metaData);
		}
	}

	public static class ParameterList extends Record {
		public ParameterList(MetaData metaData) {
			super(metaData);
		}
	}

	/**
	 * Rows of values of a table's line metadata. The field accessors work on the current row.
	 */
	public static class Table extends Record {
		private List<Object[]> rows = new ArrayList<Object[]>();
		private int row = -1;

		public Table(MetaData metaData) {
			super(metaData);
		}

		/** An empty table of that name without fields. */
		public Table(String name) {
			this(new MetaData(name));
		}

		@Override
		Object[] values() {
			if (row < 0 || row >= rows.size())
				throw new JCO.Exception(Exception.JCO_ERROR_ILLEGAL_STATE, "ROW", "No current row in table " + getName());
			return rows.get(row);
		}

		public int getNumRows() { return rows.size(); }

		public boolean isEmpty() { return rows.isEmpty(); }

		public int getRow() { return row; }

		public void setRow(int index) {
			if (index < 0 || index >= rows.size())
				throw new JCO.Exception(Exception.JCO_ERROR_ILLEGAL_STATE, "ROW", "Row " + index + " out of table " + getName());
			row = index;
		}

		/** Adds an empty row at the end and makes it the current row. */
		public void appendRow() {
			rows.add(newValues());
			row = rows.size() - 1;
		}

		public void deleteAllRows() {
			rows.clear();
			row = -1;
		}

		/** Empties the table: all rows are deleted. */
		@Override
		public void clear() {
			deleteAllRows();
		}

		public void firstRow() { row = rows.isEmpty() ? -1 : 0; }

		public boolean nextRow() {
			if (row + 1 >= rows.size()) return false;
			row++;
			return true;
		}

		public Object clone() {
			Table copy = (Table) super.clone();
			copy.rows = new ArrayList<Object[]>();
			for (Object[] r : rows)
				copy.rows.add(r.clone());
			return copy;
		}

		@Override
		void writeXML(java.io.Writer out) throws java.io.IOException {
			out.write("<" + getName() + ">\n");
			for (int r = 0; r < rows.size(); r++) {
				setRow(r);
				out.write("<item>\n");
				writeFields(out);
				out.write("</item>\n");
			}
			out.write("</" + getName() + ">\n");
		}

		@Override
		void readXML(org.w3c.dom.Element element) {
			deleteAllRows();
			for (org.w3c.dom.Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof org.w3c.dom.Element) {
					appendRow();
					readFields((org.w3c.dom.Element) n);
				}
			}
		}
	}

	// ---- functions ----

	public static class FunctionTemplate implements IFunctionTemplate {
		private final String name;
		private final MetaData imports, exports, changing, tables;
		private final String[] exceptionKeys;

		public FunctionTemplate(String name, MetaData imports, MetaData exports, MetaData changing, MetaData tables, String[] exceptionKeys) {
			this.name = name;
			this.imports = imports;
			this.exports = exports;
			this.changing = changing;
			this.tables = tables;
			this.exceptionKeys = exceptionKeys == null ? new String[0] : exceptionKeys;
		}

		public String getName() { return name; }

		public Function getFunction() { return new Function(this); }

		public MetaData getImportParameterList() { return imports; }

		public MetaData getExportParameterList() { return exports; }

		public MetaData getChangingParameterList() { return changing; }

		public MetaData getTableParameterList() { return tables; }

		public String[] getExceptionKeys() { return exceptionKeys.clone(); }
	}

	/**
	 * One call of a function module: its parameter lists with their values. A list the template
	 * does not have is null.
	 */
	public static class Function {
		private final IFunctionTemplate template;
		private final ParameterList imports, exports, changing, tables;

		public Function(IFunctionTemplate template) {
			this.template = template;
			imports = list(template.getImportParameterList());
			exports = list(template.getExportParameterList());
			changing = list(template.getChangingParameterList());
			tables = list(template.getTableParameterList());
		}

		/** A call on parameter lists the caller holds; the backend fills them in place. */
		Function(IFunctionTemplate template, ParameterList imports, ParameterList exports, ParameterList tables) {
			this.template = template;
			this.imports = imports;
			this.exports = exports;
			this.changing = list(template.getChangingParameterList());
			this.tables = tables;
		}

		private static ParameterList list(MetaData m) {
			return m == null ? null : new ParameterList(m);
		}

		public String getName() { return template.getName(); }

		public IFunctionTemplate getFunctionTemplate() { return template; }

		public ParameterList getImportParameterList() { return imports; }

		public ParameterList getExportParameterList() { return exports; }

		public ParameterList getChangingParameterList() { return changing; }

		public ParameterList getTableParameterList() { return tables; }

		/** The exception of the function module named by the key, for the handler to throw. */
		public AbapException getException(String key) { return new AbapException(key); }

		/** Writes the parameter lists with their values as XML to the file. */
		public void writeXML(String fileName) {
			try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(fileName), "UTF-8")) {
				out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + getName() + ">\n");
				for (ParameterList list : new ParameterList[] { imports, exports, changing, tables })
					if (list != null)
						list.writeFields(out);
				out.write("</" + getName() + ">\n");
			} catch (java.io.IOException e) {
				throw new JCO.Exception(Exception.JCO_ERROR_ILLEGAL_STATE, "WRITEXML", e.getMessage());
			}
		}
	}

	/**
	 * Connection to the backend of this JVM with the logon data it was made with.
	 */
	public static class Client {
		private static int lastHandle = 0;

		private final Properties logonData;
		private final int handle;
		private boolean connected = false;
		private Pool pool;

		Client(Properties logonData) {
			this.logonData = logonData;
			synchronized (Client.class) {
				handle = ++lastHandle;
			}
		}

		public void connect() {
			if (getBackend() == null)
				throw new JCO.Exception(Exception.JCO_ERROR_COMMUNICATION, "CONNECT", "No backend to connect to");
			getBackend().logon(this);
			connected = true;
		}

		public void disconnect() { connected = false; }

		/** Debugging of the called function modules in the backend; the stand-in has no debugger. */
		public void setAbapDebug(boolean debug) { }

		public boolean isAlive() { return connected; }

		public int getConnectionHandle() { return handle; }

		/** Logon data keys may also be given without the prefix "jco.client." (e.g. "user"). */
		private String logon(String key) {
			return logonData.getProperty("jco.client." + key, logonData.getProperty(key));
		}

		public String getClient() { return logon("client"); }

		public String getUser() { return logon("user"); }

		public String getLanguage() { return logon("lang"); }

		public String getSystemID() { return logonData.getProperty("jco.client.r3name", ""); }

		public Properties getProperties() { return (Properties) logonData.clone(); }

		/** Calls the function module in the backend; its ABAP exceptions come back as AbapException. */
		public void execute(Function function) {
			Backend b = getBackend();
			if (b == null)
				throw new JCO.Exception(Exception.JCO_ERROR_COMMUNICATION, "EXECUTE", "No backend to call " + function.getName());
			if (!connected)
				connect();
			b.handleRequest(this, function);
		}

		/**
		 * Calls the function module of that name on the given parameter lists: the export and
		 * table lists are filled in place.
		 */
		public void execute(String functionName, ParameterList input, ParameterList output, ParameterList tables) {
			Backend b = getBackend();
			IFunctionTemplate template = b == null ? null : b.getFunctionTemplate(functionName.toUpperCase(java.util.Locale.ENGLISH));
			if (template == null)
				throw new JCO.Exception(Exception.JCO_ERROR_FUNCTION_NOT_FOUND, functionName, "Function " + functionName + " not found");
			execute(new Function(template, input, output, tables));
		}
	}

	/**
	 * Repository of the function templates of the backend, cached by name.
	 */
	public static class Repository implements IRepository {
		private final String name;
		private final Client client;
		private final Map<String, IFunctionTemplate> templates = new HashMap<String, IFunctionTemplate>();

		public Repository(String name, Client client) {
			this.name = name;
			this.client = client;
		}

		public String getName() { return name; }

		public synchronized IFunctionTemplate getFunctionTemplate(String functionName) {
			String key = functionName.toUpperCase(java.util.Locale.ENGLISH);
			if (!templates.containsKey(key)) {
				Backend b = getBackend();
				templates.put(key, b == null ? null : b.getFunctionTemplate(key));
			}
			return templates.get(key);
		}
	}
}
