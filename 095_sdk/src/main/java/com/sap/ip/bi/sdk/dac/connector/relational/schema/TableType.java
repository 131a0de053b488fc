/*
 * A table kind compared by name rather than by identity, so a value from forName matches the
 * constant of the same name. Only three constants exist; forName builds others on demand.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * A kind of table, named as JDBC's DatabaseMetaData.getTableTypes names it.
 */
public final class TableType {

	public static final TableType TABLE = new TableType("TABLE");
	public static final TableType VIEW = new TableType("VIEW");
	public static final TableType SYSTEM_TABLE = new TableType("SYSTEM TABLE");

	private final String name;

	private TableType(String name) {
		this.name = name;
	}

	/** The table type of that JDBC name; a new one for a name not listed above. */
	public static TableType forName(String name) {
		if (TABLE.name.equals(name))
			return TABLE;
		if (VIEW.name.equals(name))
			return VIEW;
		if (SYSTEM_TABLE.name.equals(name))
			return SYSTEM_TABLE;
		// An unknown name gets a fresh instance each call, and these instances are still equal to
		// each other by name.
		return new TableType(name);
	}

	public String toString() {
		return name;
	}

	public boolean equals(Object o) {
		// Names are compared case-sensitively, so "view" is not VIEW.
		return o instanceof TableType && ((TableType) o).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}
}
