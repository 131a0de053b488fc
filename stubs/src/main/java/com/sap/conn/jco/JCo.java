/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the factory of
 * metadata and function templates, and the backend of this JVM. The stand-in knows no function
 * module of its own: the backend (see JCo.Backend) supplies the templates and answers the calls
 * of every destination. A backend is registered with setBackend, or named by the system property
 * "jco.backend" (a class with a public no-argument constructor).
 */
package com.sap.conn.jco;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JCo {

	private JCo() {}

	/**
	 * The backend that destinations in this JVM call: it supplies the templates of its function
	 * modules and answers the calls by filling the export, changing and table parameters.
	 */
	public interface Backend {

		JCoFunctionTemplate getFunctionTemplate(String functionName);

		void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException;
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
		return new Destination(name);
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
			if (value == null) return metaData.getType(index) == JCoMetaData.TYPE_CHAR || metaData.getType(index) == JCoMetaData.TYPE_STRING ? "" : null;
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

		public JCoStructure getStructure(String name) { return (JCoStructure) getValue(name); }

		public JCoTable getTable(String name) { return (JCoTable) getValue(name); }

		public void setValue(String name, Object value) { setValue(index(name), value); }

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
			Backend b = getBackend();
			if (b == null)
				throw new JCoException(JCoException.JCO_ERROR_COMMUNICATION, "EXECUTE", "No backend to call " + getName());
			b.handleRequest(destination, this);
		}
	}

	/**
	 * A destination of the backend of this JVM. Its logon data come from the system properties
	 * "jco.destination.NAME.client", ".user", ".lang", ".sysid" and ".release".
	 */
	private static final class Destination implements JCoDestination, JCoAttributes {
		private final String name;
		private final Map<String, JCoFunctionTemplate> templates = new HashMap<String, JCoFunctionTemplate>();

		Destination(String name) { this.name = name; }

		private String property(String key, String def) {
			return System.getProperty("jco.destination." + name + "." + key, def);
		}

		public String getDestinationName() { return name; }
		public String getClient() { return property("client", "000"); }
		public String getUser() { return property("user", ""); }
		public String getLanguage() { return property("lang", "EN"); }
		public String getR3Name() { return property("sysid", name); }
		public String getSystemID() { return getR3Name(); }
		public String getPartnerRelease() { return property("release", "700"); }
		public int getPartnerReleaseNumber() { return Integer.parseInt(getPartnerRelease().trim()); }

		public JCoAttributes getAttributes() throws JCoException {
			ping();
			return this;
		}

		public void ping() throws JCoException {
			if (getBackend() == null)
				throw new JCoException(JCoException.JCO_ERROR_COMMUNICATION, "PING", "No backend for destination " + name);
		}

		public JCoRepository getRepository() throws JCoException {
			ping();
			return new JCoRepository() {
				public String getName() { return name; }

				public synchronized JCoFunctionTemplate getFunctionTemplate(String functionName) throws JCoException {
					String key = functionName.toUpperCase(java.util.Locale.ENGLISH);
					synchronized (templates) {
						if (!templates.containsKey(key))
							templates.put(key, getBackend().getFunctionTemplate(key));
						return templates.get(key);
					}
				}

				public JCoFunction getFunction(String functionName) throws JCoException {
					JCoFunctionTemplate t = getFunctionTemplate(functionName);
					return t == null ? null : t.getFunction();
				}
			};
		}
	}
}
