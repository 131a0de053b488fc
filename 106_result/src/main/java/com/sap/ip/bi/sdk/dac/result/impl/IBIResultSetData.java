/*
 * Declares the row source that a result set is built on. It offers a cursor with JDBC-style
 * positioning, cell reads and writes either by explicit row and column or in the current row, row
 * insert and update, and fetch-size hints. Every method reports failure as
 * BIResultSetDataException rather than SQLException, and supports lets a caller ask about a
 * feature before relying on it.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * The rows behind a BIResultSet: a cursor over rows of column values
 * (columns 1-based), with the features it offers.
 */
public interface IBIResultSetData {

	/**
	 * A feature a row source may offer.
	 */
	public static final class Supports {

		/**
		 * The private constructor and the final class make these four the only instances, so
		 * features compare by identity; toString returns the name each one was built with.
		 */
		public static final Supports ACCESS_RANDOM = new Supports("ACCESS_RANDOM");
		public static final Supports ACCESS_RESTART = new Supports("ACCESS_RESTART");
		public static final Supports UPDATE_LOCAL = new Supports("UPDATE_LOCAL");
		public static final Supports UPDATE_WRITETHROUGH = new Supports("UPDATE_WRITETHROUGH");

		private final String name;

		private Supports(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	boolean supports(Supports feature);

	Object getObject(int row, int column) throws BIResultSetDataException;

	Object getObject(int column) throws BIResultSetDataException;

	void updateObject(Object value, int row, int column) throws BIResultSetDataException;

	void updateObject(Object value, int column) throws BIResultSetDataException;

	void insertObject(Object value, int column) throws BIResultSetDataException;

	void insertRow() throws BIResultSetDataException;

	void updateRow() throws BIResultSetDataException;

	void beforeFirst() throws BIResultSetDataException;

	boolean first() throws BIResultSetDataException;

	boolean last() throws BIResultSetDataException;

	void afterLast() throws BIResultSetDataException;

	boolean isBeforeFirst() throws BIResultSetDataException;

	boolean isFirst() throws BIResultSetDataException;

	boolean isLast() throws BIResultSetDataException;

	boolean isAfterLast() throws BIResultSetDataException;

	boolean next() throws BIResultSetDataException;

	boolean previous() throws BIResultSetDataException;

	boolean absolute(int row) throws BIResultSetDataException;

	boolean relative(int row) throws BIResultSetDataException;

	void close() throws BIResultSetDataException;

	int getRow() throws BIResultSetDataException;

	int getRowCount() throws BIResultSetDataException;

	void setFetchSize(int rows) throws BIResultSetDataException;

	int getFetchSize() throws BIResultSetDataException;
}
