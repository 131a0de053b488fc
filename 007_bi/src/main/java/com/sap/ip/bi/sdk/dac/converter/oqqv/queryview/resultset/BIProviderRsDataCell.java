/*
 * Exposes one cell of a cursor-based result set as a provider data cell, addressed by a zero-based
 * column and row index. The cell holds no value of its own. Every reader first calls position() to
 * move the axis cursors of the shared rsInfo.dataSet onto this cell, then reads the STATUS,
 * DATATYPE or VALUE column of the current record. getValue and getValueType choose their behaviour
 * from the java.sql.Types code found in DATATYPE. getValue also consults getValueException, so
 * NULL cells yield 0. Each SQLException is rethrown as the unchecked BIRuntimeException, and each
 * public reader wraps its work in trace entering and exiting calls.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionInvalidOperation;
import com.sap.ip.bi.sdk.dac.result.IBICellStatus;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;

import java.sql.SQLException;
import java.util.Date;

/**
 * The Class BIProviderRsDataCell.
 */
class BIProviderRsDataCell implements IProviderRsDataCell {

	/** The Constant traceLocation. */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
	.getLocation(BIProviderRsDataCell.class);

	/** Information object for the result set. */
	private final BIProviderResultSet.ResultSetInfo rsInfo; 

	/** The row index. */
	private final int rowIndex;

	/** The column index. */
	private final int columnIndex;

	/**
	 * Instantiates a new data cell of the result set.
	 *
	 * @param rsInfo Information object for the result set.
	 * @param columnIndex the column index
	 * @param rowIndex the row index
	 */
	BIProviderRsDataCell(	final BIProviderResultSet.ResultSetInfo rsInfo,
			final int columnIndex, final int rowIndex){
		// Only the shared result-set info and the coordinates are kept; because the cursor
		// position belongs to rsInfo.dataSet, the cell must reposition before every read.
		this.rsInfo = rsInfo;
		this.columnIndex = columnIndex;
		this.rowIndex = rowIndex;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValueException
	 * ()
	 */
	public ResultSet.ValueException getValueException() {
		try {
			traceLocation.entering("getValueException()");
			try {
				this.position();
				// Status comes from the STATUS column of the record the cursor now points at; any
				// status other than OK or NULL is reported as UNDEFINED.
				IBICellStatus status = (IBICellStatus) rsInfo.dataSet.getObject(IBICursorColumn.STATUS.toString());
				if (status == IBICellStatus.OK)
					return ResultSet.ValueException.NORMAL;
				else if (status == IBICellStatus.NULL)
					return ResultSet.ValueException.NULL;
				else
					return ResultSet.ValueException.UNDEFINED;
			} 
			catch (SQLException e) {
				// Wrapping the checked SQLException lets the method keep the interface signature,
				// which declares no checked exceptions.
				throw new BIRuntimeException(e);
			}

		} finally {
			// Runs on both normal return and exception, so each entering call is paired with an
			// exiting call.
			traceLocation.exiting();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValue()
	 */
	public double getValue() {
		try {
			traceLocation.entering("getValue()");
			this.position();
			try {
				// getValueException repositions again, which is harmless. A NULL cell returns 0
				// before DATATYPE is read, but an UNDEFINED cell still goes on to the type switch.
				if (this.getValueException() == ResultSet.ValueException.NULL)
					return 0;
				// DATATYPE carries a java.sql.Types code. For example, a DECIMAL cell is read
				// through getFloat and widened to double, while a REAL cell is read through
				// getDouble.
				int datatype = rsInfo.dataSet.getInt(IBICursorColumn.DATATYPE.toString());
				switch(datatype){
				case java.sql.Types.TINYINT:
				case java.sql.Types.SMALLINT:
				case java.sql.Types.INTEGER:
				case java.sql.Types.BIGINT:
					return rsInfo.dataSet.getInt(IBICursorColumn.VALUE.toString());
				case java.sql.Types.NUMERIC:
				case java.sql.Types.DECIMAL:
				case java.sql.Types.FLOAT:
					return rsInfo.dataSet.getFloat(IBICursorColumn.VALUE.toString());
				case java.sql.Types.DOUBLE:
				case java.sql.Types.REAL:
					return rsInfo.dataSet.getDouble(IBICursorColumn.VALUE.toString());
				default:
					// Any other code, such as DATE or VARCHAR, fails here rather than returning a
					// value.
					throw new BIRuntimeExceptionInvalidOperation("Cannot convert " +
							"java.sql.Types=" + Integer.toString(datatype) + " to double." );
				}

			} catch (SQLException e) {
				throw new BIRuntimeException(e);
			}

		} finally {
			traceLocation.exiting();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValueType()
	 */
	public ValueType getValueType() {
		try {
			traceLocation.entering("getValueType()");
			this.position();
			// Unlike getValue, the cell status is not checked here, so a NULL cell still reports
			// the type given by its DATATYPE code.
			int datatype = 0;
			try {
				datatype = rsInfo.dataSet.getInt(IBICursorColumn.DATATYPE.toString());
			} catch (SQLException e) {
				throw new BIRuntimeException(e);
			}

			// see javadoc for java.sql.Types
			switch(datatype){
			case java.sql.Types.DATE:
				return ValueType.CALENDAR_DAY;
			case java.sql.Types.TIME:
				return ValueType.TIMESPAN;
			case java.sql.Types.TINYINT:
			case java.sql.Types.SMALLINT:
			case java.sql.Types.INTEGER:
			case java.sql.Types.BIGINT:
				return ValueType.INTEGER;
			case java.sql.Types.NUMERIC:
			case java.sql.Types.DECIMAL:
			case java.sql.Types.FLOAT:
			case java.sql.Types.DOUBLE:
			case java.sql.Types.REAL:
				return ValueType.DOUBLE;
			case java.sql.Types.CHAR:
			case java.sql.Types.VARCHAR:
				return ValueType.STRING;
			default:
				// Codes outside the listed ones give null, so callers must handle a missing type.
				return null;
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Helper method for positioning the cursor.
	 */
	private void position() {

		try {
			// Axis cursor 0 is driven by the column index. absolute takes one-based positions, so
			// column 2 moves to position 3. The move is skipped only when columnIndex is 0 and no
			// axis cursor exists.
			if (columnIndex != 0 || rsInfo.dataSet.getAxisCursor().size() > 0) { 
				rsInfo.dataSet.getAxisCursor(0).absolute(columnIndex + 1);
			}
			// Axis cursor 1 follows the row index in the same way. For row 0 it is moved only when
			// at least two axis cursors exist, so a one-axis result leaves it untouched.
			if (rowIndex != 0 || rsInfo.dataSet.getAxisCursor().size() > 1) {
				rsInfo.dataSet.getAxisCursor(1).absolute(rowIndex + 1);
			}
		} catch (SQLException e) {
			throw new BIRuntimeException(e);
		}
	}

	/**
	 * Gets the date value.
	 *
	 * @return the date
	 */
	public Date getDate() {
		try {
			traceLocation.entering("getDate()");
			this.position();
			try {
				// VALUE is read as a date without consulting DATATYPE or STATUS, so the caller
				// must pick the reader that matches getValueType.
				return rsInfo.dataSet.getDate(IBICursorColumn.VALUE.toString());
			} catch (SQLException e) {
				throw new BIRuntimeException(e);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Gets the timespan value.
	 *
	 * @return the timespan
	 */
	public long getTimeSpan() {
		try {
			traceLocation.entering("getTime()");
			this.position();
			try {
				// The TIME value is turned into milliseconds through Date.getTime.
				return rsInfo.dataSet.getTime(IBICursorColumn.VALUE.toString()).getTime();
			} catch (SQLException e) {
				throw new BIRuntimeException(e);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Gets the value as int.
	 *
	 * @return the value
	 */
	public long getInt() {
		try {
			traceLocation.entering("getInt()");
			this.position();
			try {
				// The int read from VALUE is widened to the long return type.
				return rsInfo.dataSet.getInt(IBICursorColumn.VALUE.toString());
			} catch (SQLException e) {
				throw new BIRuntimeException(e);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Gets the value as string.
	 *
	 * @return the value
	 */
	public String getString() {
		try {
			traceLocation.entering("getString()");
			this.position();
			try {
				return rsInfo.dataSet.getString(IBICursorColumn.VALUE.toString());
			} catch (SQLException e) {
				throw new BIRuntimeException(e);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	// always returns an empty currency unit
	public String getCurrencyUnitString(){return "";}

	// always returns false
	public boolean getBooleanValue(){return false;}

	// always returns false
	public boolean getBoolean(){return false;}
}
