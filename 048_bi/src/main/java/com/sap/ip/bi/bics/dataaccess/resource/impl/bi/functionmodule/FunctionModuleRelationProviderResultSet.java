/*
 * Wraps the table returned by a function-module call so that one object serves as both the result
 * set and its record cursor. getState classifies the table. getRecords rewinds it and returns this
 * same object. nextRecord moves the table's current row, which the typed getters then read through
 * each field's accessor. Fields passed in must be the provider's own field objects, because every
 * getter casts them to reach the accessor.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.functionmodule;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.Date;

class FunctionModuleRelationProviderResultSet implements IResultSet, IRecords {

	private final IRfcTable resultTable;

	FunctionModuleRelationProviderResultSet(IRfcTable resultTable) {
		this.resultTable = resultTable;
	}

	public ResultSet.State getState() {
		// The provider builds this wrapper with a null table when the function call does not
		// succeed, and that case is reported as invalid variable values.
		if (resultTable == null) {
			return ResultSet.State.INVALID_VARIABLE_VALUES;
		}
		if (resultTable.size() == 0) {
			return ResultSet.State.NO_DATA_AVAILABLE;
		}
		return ResultSet.State.DATA_AVAILABLE;
	}

	/**
	 * Every caller gets this same object, so all callers share one cursor, and each call restarts
	 * it before the first row.
	 */
	public IRecords getRecords() {
		// Without the rewind, we always continue where we last stopped the
		// iteration.
		resultTable.beforeFirstRow();
		return this;
	}

	public boolean hasNextRecord() {
		return resultTable.hasNext();
	}

	public boolean nextRecord() {
		// Returns false without moving, so the table stays on its last row.
		if (!hasNextRecord()) {
			return false;
		}
		resultTable.nextRow();
		return true;
	}

	public boolean isNullValue(IField field) {
		// Reports every value as non-null and reads it straight from the table.
		return false;
	}

	public double getDouble(IField field) {
		return resultTable.getDouble(((FunctionModuleRelationalProviderField) field).getFieldAccessor());
	}

	public int getInt(IField field) {
		return resultTable.getInt(((FunctionModuleRelationalProviderField) field).getFieldAccessor());
	}

	public Date getDate(IField field) {
		return resultTable.getCalendarDay(((FunctionModuleRelationalProviderField) field).getFieldAccessor());
	}

	public long getTimeSpan(IField field) {
		return resultTable.getTimeSpan(((FunctionModuleRelationalProviderField) field).getFieldAccessor());
	}

	public String getString(IField field) {
		return resultTable.getString(((FunctionModuleRelationalProviderField) field).getFieldAccessor());
	}

}
