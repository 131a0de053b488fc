/*
 * Adapts a JDBC ResultSet to the row-by-row IRecords reading interface. The constructor already
 * moves to the first row to find out whether there is any data, and m_isOnNextRecord marks that
 * this row has been fetched but not yet handed out, so the first nextRecord call only clears the
 * flag. Each typed getter requires that nextRecord has delivered a row, checks the field's value
 * type, reads the column by the Field's database name and treats SQL NULL as misuse, so callers
 * test isNullValue first.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URRuntimeException;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

class Records implements IRecords {

    private final ResultSet m_rs;
    private boolean m_hasData;
	/**
	 * True between the constructor and the first nextRecord call; while it is set, getters throw
	 * IllegalStateException because no row has been delivered yet.
	 */
	private boolean m_isOnNextRecord;

	public static Records getInstance(ResultSet set, Collection<IField> fieldCollection) {
        return new Records(set, fieldCollection);
	}

    /**
     * A SQLException on the first next() is thrown as a URRuntimeException, as in nextRecord().
     * A null set, given when no query was made, has no data.
     */
    private Records(ResultSet set, Collection<IField> fieldCollection) {
		m_rs = set;
		try {
			m_hasData = m_rs != null && m_rs.next();
			m_isOnNextRecord = true;
		}
		catch (SQLException e) {
			m_hasData = false;
			m_isOnNextRecord = false;
			throw new URRuntimeException("Problem moving to the first record", e);
		}
	}

	public boolean hasData() {
		return m_hasData;
	}

	/**
	 * The first call returns the row read by the constructor without moving the cursor; later
	 * calls advance the ResultSet and return whether a row was found.
	 */
	public boolean nextRecord() {
		if (!m_hasData)
			return false;
		else if (m_isOnNextRecord) {
			m_isOnNextRecord = false;
			return true;
		}

		try {
			return m_rs.next();
		}
		catch (SQLException e) {
			throw new URRuntimeException("Problem moving to the next record", e);
		}
	}

	public boolean hasNextRecord() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Fields must be Field instances, since the column label comes from getDbName. The value is
	 * read with getObject only so that wasNull, which reports on the last column read, can answer.
	 */
	public boolean isNullValue(IField field) {
		if (m_hasData && !m_isOnNextRecord) {
			String lable = "";
			try {
				lable = ((Field) field).getDbName();
				m_rs.getObject(lable);
				return m_rs.wasNull();
			}
			catch (SQLException e) {
				throw new URRuntimeException("Field " + lable, e);
			}
		} else
			throw new IllegalStateException();
	}

	/**
	 * Integer and percent fields may also be read as doubles.
	 */
	private static final List<ValueType> doubleValueTypes =
	        Arrays.asList(ValueType.DOUBLE, ValueType.PERCENT, ValueType.INTEGER);

	public double getDouble(IField field) {
		if (m_hasData && !m_isOnNextRecord) {
		    if (!doubleValueTypes.contains(field.getValueType()))
				throw new BadUsageException("Double", field);
			try {
                int sqlType = ((Field) field).getOriginalType();
				double value = 0;
				// DECIMAL and NUMERIC columns are read as BigDecimal and then narrowed to double;
				// other columns use the driver's getDouble.
				if (sqlType == java.sql.Types.DECIMAL || sqlType == java.sql.Types.NUMERIC ) {
                    BigDecimal decimal = m_rs.getBigDecimal(((Field)field).getDbName());
                    // a SQL NULL yields no BigDecimal; wasNull() below reports it
                    value = (decimal == null) ? 0 : decimal.doubleValue();
				}
				else
                    value = m_rs.getDouble(((Field)field).getDbName());
				if (m_rs.wasNull())
					throw new BadUsageException(field);
				else
					return value;
			}
			catch (SQLException e) {
				throw new URRuntimeException("Field " + ((Field) field).getDbName(), e);
			}
		}
		else {
			throw new IllegalStateException();
		}
	}

	public int getInt(IField field) {
		if (m_hasData && !m_isOnNextRecord) {
			if (field.getValueType() != ValueType.INTEGER) {
				throw new BadUsageException("Integer", field);
			}
			try {
				int value = m_rs.getInt(((Field)field).getDbName());
				if (m_rs.wasNull()) {
					throw new BadUsageException(field);
				}
				return value;
			} catch (SQLException e) {
				throw new URRuntimeException("Field "
						+ ((Field) field).getDbName(), e);
			}
		} else {
			throw new IllegalStateException();
		}
	}

	public java.util.Date getDate(IField field) {
		if (m_hasData && !m_isOnNextRecord) {
			if (field.getValueType() != ValueType.CALENDAR_DAY)
				throw new BadUsageException("Date", field);
			try {
				Date value = m_rs.getDate(((Field) field).getDbName(), 
				                          getCalendarGMT());
				if (m_rs.wasNull())
					throw new BadUsageException(field);
				else
					return value;
			}
			catch (SQLException e) {
				throw new URRuntimeException("Field " + ((Field) field).getDbName(), e);
			}
		}
		else {
			throw new IllegalStateException();
		}
	}

	/**
	 * Returns the time of day as the milliseconds of a java.sql.Time read with a GMT calendar, so
	 * 01:30 yields 5,400,000.
	 */
	public long getTimeSpan(IField field) {
		if (m_hasData && !m_isOnNextRecord) {
			if (field.getValueType() != ValueType.TIMESPAN)
				throw new BadUsageException("Time", field);

			try {
				Time value = m_rs.getTime(((Field) field).getDbName(), getCalendarGMT());
				if (m_rs.wasNull())
					throw new BadUsageException(field);
				else
					return (value == null) ? 0 : value.getTime(); //a JDBC Time is a milliseconds value
			}
			catch (SQLException e) {
				throw new URRuntimeException("Field " + ((Field) field).getDbName(), e);
			}
		}
		else
			throw new IllegalStateException();
	}

	private static final List<ValueType> stringValueTypes =
			Arrays.asList(ValueType.STRING, ValueType.LOWER_CASE_STRING, ValueType.UPPER_CASE_STRING);

	/**
	 * The returned text is trimmed of leading and trailing whitespace, which removes fixed-width
	 * CHAR padding.
	 */
	public String getString(IField field) {
		if (m_hasData && !m_isOnNextRecord) {
			if (!stringValueTypes.contains(field.getValueType()))
				throw new BadUsageException("String", field);
			try {
				String value = m_rs.getString(((Field) field).getDbName());
				if (m_rs.wasNull())
					throw new BadUsageException(field);
				else
					return value.trim();
			}
			catch (SQLException e) {
				throw new URRuntimeException("Field " + ((Field) field).getDbName(), e);
			}
		}
		else {
			throw new IllegalStateException();
		}
	}
	/**
	 * Lists the current row as name:value pairs in braces, for example { ID:7, NAME:x }; a column
	 * that fails to read shows its error message instead of its value.
	 */
	@Override
	public String toString() {

		boolean bTraceColumnNames = true;
		StringBuffer buff = new StringBuffer();

		try {
			int columnCount = m_rs.getMetaData().getColumnCount();
			for(int i=0; i<columnCount; i++) {

				if(buff.length() != 0)
					buff.append(", ");

				try {
					if(bTraceColumnNames) {
						buff.append(m_rs.getMetaData().getColumnName(i + 1)).append(":");
					}
					buff.append(m_rs.getString(i + 1));
				}
				catch(SQLException e) {
					buff.append(e.getMessage());
				}
			}
		}
		catch(SQLException e) {
			buff.append(e.getMessage());
		}

		buff.insert(0, "{ ");
		buff.append(" }");

		return buff.toString();
	}

	private static TimeZone m_tzGMT;
	private Calendar m_calGMT;

	/**
	 * The GMT zone is shared by all instances, while each Records keeps one Calendar and reuses it
	 * for every date and time read.
	 */
	private Calendar getCalendarGMT() {
		if (m_tzGMT == null)
			m_tzGMT = TimeZone.getTimeZone("GMT");

		if (m_calGMT == null)
			m_calGMT = Calendar.getInstance(m_tzGMT);

        return m_calGMT;
   }
}
