/*
 * Describes one relational column: its name, the value type derived from its JDBC SQL type, its
 * decimal places and whether it can be displayed, filtered or both. The constructor rejects any
 * usage other than the three constants, and convertType maps SQL type codes to value types. An
 * alternative name and a database name can be set afterwards; getDbName, which Records uses to
 * read columns, falls back to the current name when no database name is set.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URIllegalArgumentException;

public class Field implements IField {

	private String name;

	private String alternativeName;

	private String dbName;

	private final ValueType type;

	private final int originalType;

	private final int decimalPlaces;

	private final int usage;

	public static final int USAGE_FILTER = 1;

	public static final int USAGE_DISPLAY = 2;

	/**
	 * Usage values act as bit flags: 1 | 2 gives 3, which is the only combined value the
	 * constructor accepts.
	 */
	public static final int USAGE_DISPLAY_AND_FILTER = USAGE_FILTER
			| USAGE_DISPLAY;

	public Field(String columnName, int columnSQLType, int decimalPlaces,
			int usage) {
		this.name = columnName;
		this.originalType = columnSQLType;
		this.decimalPlaces = decimalPlaces;
		this.type = convertType(columnSQLType);
		this.usage = usage;
		switch (usage) {
		case Field.USAGE_FILTER:
		case Field.USAGE_DISPLAY:
		case Field.USAGE_DISPLAY_AND_FILTER:
			break;
		default:
			throw new URIllegalArgumentException("Usage for column "
					+ columnName + " cannot be " + usage);
		}
	}

	/**
	 * The copy is rebuilt from name, original SQL type, decimal places and usage only, so its
	 * value type is recomputed and any alternative name or database name on the source is not
	 * carried over.
	 */
	public Field(Field objRef) {
		// Value type is same as original type
		this(objRef.name, objRef.originalType, objRef.decimalPlaces,
				objRef.usage);
	}

	public int getOriginalType() {
		return originalType;
	}

	public int getDecimalPlaces() {
		return decimalPlaces;
	}

	public boolean canDisplay() {
		return usage == USAGE_DISPLAY || usage == USAGE_DISPLAY_AND_FILTER;
	}

	public boolean canSelect() {
		return usage == USAGE_FILTER || usage == USAGE_DISPLAY_AND_FILTER;
	}

	/**
	 * Replaces the name as well as setting the alternative name, so getName, getText and getDbName
	 * (when no database name is set) all return the new name afterwards.
	 */
	public void setAlternativeName(String name, String alternativeName) {
		this.name = name;
		this.alternativeName = alternativeName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getDbName() {
		if (dbName != null) {
			return dbName;
		} else {
			return getName();
		}
	}

	/**
	 * Codes not listed give null. TIMESTAMP shares the day type with DATE, so such columns are
	 * read by Records.getDate, and BIT counts as an integer.
	 */
	public static ValueType convertType(int columnSQLType) {
		switch (columnSQLType) {
		case java.sql.Types.SMALLINT:
		case java.sql.Types.TINYINT:
		case java.sql.Types.INTEGER:
		case java.sql.Types.BIT:
			return ValueType.INTEGER;
		case java.sql.Types.REAL:
		case java.sql.Types.FLOAT:
		case java.sql.Types.DOUBLE:
		case java.sql.Types.DECIMAL:
		case java.sql.Types.NUMERIC:
			return ValueType.DOUBLE;
		case java.sql.Types.CHAR:
		case java.sql.Types.VARCHAR:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.LONGNVARCHAR:
		case java.sql.Types.NVARCHAR:
		case java.sql.Types.NCHAR:
			return ValueType.STRING;
		case java.sql.Types.DATE:
			return ValueType.CALENDAR_DAY;
		case java.sql.Types.TIME:
			return ValueType.TIMESPAN;
		case java.sql.Types.TIMESTAMP:
			return ValueType.CALENDAR_DAY;
		default:
				return null;
		}

	}

	public ValueType getValueType() {
		return type;
	}

	public int getFieldLength() {
		return 0;
	}

	public String getName() {
		return name;
	}

	public boolean hasAlternativeName() {
		return alternativeName != null;
	}

	public String getAlternativeName() {
		return alternativeName;
	}

	public String getText() {
		return name;
	}

	public String toString() {
		StringBuffer buff = new StringBuffer(name);
		buff.append(":");
		buff.append(type.toString());
		buff.append("(");
		buff.append(originalType);
		buff.append(")");
		return buff.toString();
	}
}
