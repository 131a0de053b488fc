package com.sap.ip.bi.bics.dataaccess.resource.impl.dll;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class DllRelationProviderResultSet implements IResultSet, IRecords, IDllRelationProviderResultSetAPI {

	private final List records = new ArrayList(1000);

	private int readPosition;

	private Object[] currentValues;

	private int size;

	private State state = State.DATA_AVAILABLE;

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet#getState()
	 */
	public State getState() {
		// Only the default state changes here: DATA_AVAILABLE with no records added is reported as
		// NO_DATA_AVAILABLE, while any state set explicitly is returned unchanged.
		if (state == State.DATA_AVAILABLE && records.size() == 0) {
			return State.NO_DATA_AVAILABLE;
		}
		return state;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet#getRecords()
	 */
	public IRecords getRecords() {
		// Each call puts the cursor before the first record again, so the first nextRecord reads
		// index 0 and iteration always restarts.
		readPosition = -1;
		return this;
	}

	public boolean hasNextRecord() {
		// size counts addRecord calls. For example, with 3 records this is true at positions -1, 0
		// and 1 and false at 2.
		return readPosition < size - 1;
	}

	public boolean nextRecord() {
		if (hasNextRecord()) {
			currentValues = (Object[]) records.get(++readPosition);
			return true;
		}
		// Past the end the current values are cleared, so a getter called then throws
		// NullPointerException instead of returning the last row.
		currentValues = null;
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords#isNullValue(com.sap.ip.bi.bics.dataaccess.provider.relational.IField)
	 */
	public boolean isNullValue(IField field) {
		// TODO handle NULL
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords#getDouble(com.sap.ip.bi.bics.dataaccess.provider.relational.IField)
	 */
	public double getDouble(IField field) {
		// The stored value must be exactly a Double. Any other type throws ClassCastException, and
		// the field must be a DllRelationalProviderField.
		return ((Double) currentValues[((DllRelationalProviderField) field).getResultRecordIndex()]).doubleValue();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords#getInt(com.sap.ip.bi.bics.dataaccess.provider.relational.IField)
	 */
	public int getInt(IField field) {
		return ((Integer) currentValues[((DllRelationalProviderField) field).getResultRecordIndex()]).intValue();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords#getDate(com.sap.ip.bi.bics.dataaccess.provider.relational.IField)
	 */
	public Date getDate(IField field) {
		return (Date) currentValues[((DllRelationalProviderField) field).getResultRecordIndex()];
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords#getTimeSpan(com.sap.ip.bi.bics.dataaccess.provider.relational.IField)
	 */
	public long getTimeSpan(IField field) {
		return ((Long) currentValues[((DllRelationalProviderField) field).getResultRecordIndex()]).longValue();
	}

	/** 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords#getString(com.sap.ip.bi.bics.dataaccess.provider.relational.IField)
	 */
	public String getString(IField field) {
		return (String) currentValues[((DllRelationalProviderField) field).getResultRecordIndex()];
	}

	public void setNoDataAvailable() {
		state = State.NO_DATA_AVAILABLE;
	}

	public void setNoAuthorization() {
		state = State.USER_NOT_AUTHORIZED;
	}

	public void setInvalidConfiguration() {
		state = State.INVALID_VARIABLE_VALUES;
	}

	/**
	 * The row is stored as given, and its positions must follow the field array order used for the
	 * result record index.
	 */
	public void addRecord(Object[] fieldValues) {
		records.add(fieldValues);
		++size;
	}
}
