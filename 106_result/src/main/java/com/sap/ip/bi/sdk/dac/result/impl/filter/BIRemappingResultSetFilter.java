/*
 * Forwards every ResultSet and synchronize call to the parent and translates only column
 * references. Index arguments go through mapColumn; label arguments first go through
 * findColumnIndex, which searches the view's own prefix-stripped names, and then through
 * mapColumn. Rows, cursor position, row state, warnings and settings are never translated, so the
 * view and its parent share one position and a move through either is seen by both. The view's
 * metadata is an inner MetaData wrapper built lazily on first request and dropped when
 * setSourceResultSet installs a new parent. A parent must be set before any other call, since
 * every method dereferences it.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * A view of some columns of a parent result set, in an order of its own: column i of
 * the view is column columnMapping[i] of the parent (slot 0 of the mapping is not used;
 * a null mapping shows all parent columns as they are). A column name of the view is
 * the parent's name less the subselect prefix. The view moves with its parent.
 */
public class BIRemappingResultSetFilter implements IBIResultSet {

    /**
     * In this class it only supplies the locale for the BISQLException messages; it is DEFAULT
     * unless a constructor is given another.
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * Stays null after the no-argument and connection-info constructors until setSourceResultSet
     * runs; every delegating method dereferences it, so calls before then fail.
     */
    protected IBIResultSet parent = null;

    /**
     * An empty string disables stripping, because strip checks the length before comparing; the
     * four-argument constructor turns a null prefix into empty for the same reason.
     */
    private String subselectString = "";

    /**
     * Null means identity (view column i is parent column i). Otherwise its length is the view's
     * column count plus one, because slot 0 is unused.
     */
    private int[] columnMapping = null;

    /**
     * A cache filled by viewMetaData and cleared whenever the parent changes, so it never
     * describes a parent that has been replaced.
     */
    private ResultSetMetaData metaData = null;

    /** For subclasses that set their parent later through setSourceResultSet. */
    protected BIRemappingResultSetFilter() {
        super();
    }

    /**
     * Sets only the connection info; parent and mapping stay null until a subclass sets the
     * source, so all parent columns are shown.
     */
    protected BIRemappingResultSetFilter(IBIConnectionInfo connectionInfo) {
        super();
        this.connectionInfo = connectionInfo;
    }

    public BIRemappingResultSetFilter(IBIResultSet parent, String subselectString, int[] columnMapping) throws SQLException {
        // Same as the four-argument form with the default connection info, which decides the
        // message locale.
        this(IBIConnectionInfo.DEFAULT, parent, subselectString, columnMapping);
    }

    public BIRemappingResultSetFilter(IBIConnectionInfo connectionInfo, IBIResultSet parent, String subselectString, int[] columnMapping) throws SQLException {
        super();
        this.connectionInfo = connectionInfo;
        this.subselectString = subselectString == null ? "" : subselectString;
        // The caller's array is kept by reference, not copied; later writes to it change the
        // mapping, and getColumnCount reads its length on every call.
        this.columnMapping = columnMapping;
        // Runs last, so every field is assigned before the null-parent check can throw.
        setSourceResultSet(parent);
    }

    /** Sets the parent this view reads from. */
    protected void setSourceResultSet(IBIResultSet parent) throws SQLException {
        // A null parent is refused with message key result_2002, in the connection's locale.
        if (parent == null)
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002");
        this.parent = parent;
        // Clearing the cache makes the next viewMetaData call wrap the new parent's metadata
        // instead of the old one's.
        this.metaData = null;
    }

    /** The metadata of this view, made from the parent's on first use. */
    protected ResultSetMetaData viewMetaData() throws SQLException {
        // Built once per parent: the first call wraps whatever parent.getMetaData returns at that
        // moment, and later calls reuse that wrapper.
        if (metaData == null)
            metaData = new MetaData(parent.getMetaData());
        return metaData;
    }

    /** The parent column of column columnIndex of this view. */
    protected int mapColumn(int columnIndex) throws SQLException {
        // With no mapping, the index goes through unchecked; range errors then come from the
        // parent.
        if (columnMapping == null)
            return columnIndex;
        // Valid view indexes run from 1 to length - 1. With mapping {0, 3, 4, 5}, column 2 returns
        // 4, while column 0 or 4 throws result_2011 with the index as text.
        if (columnIndex < 1 || columnIndex >= columnMapping.length)
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", new Object[] { String.valueOf(columnIndex) });
        return columnMapping[columnIndex];
    }

    /** The index of the view's column of that name. */
    protected int findColumnIndex(String columnName) throws SQLException {
        // Searches the view's stripped names, not the parent's raw names. With prefix "Dim." a
        // parent column "Dim.KEY" is found as "KEY", and "Dim.KEY" itself is not found.
        ResultSetMetaData meta = viewMetaData();
        int count = meta.getColumnCount();
        for (int i = 1; i <= count; i++) {
            // The comparison is exact and case-sensitive, and the lowest matching view index wins
            // when names repeat.
            if (meta.getColumnName(i).equals(columnName))
                return i;
        }
        // Reached only when no view column matches; the message key result_2008 carries the name
        // that was asked for.
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2008", new Object[] { columnName });
    }

    /**
     * The parent's metadata seen through the mapping.
     */
    private class MetaData implements ResultSetMetaData {

        /**
         * The parent metadata captured when the wrapper was built. Because MetaData is an inner
         * class, it reads the outer columnMapping and subselectString live on each call.
         */
        private final ResultSetMetaData source;

        private MetaData(ResultSetMetaData source) {
            this.source = source;
        }

        public int getColumnCount() throws SQLException {
            // Slot 0 is unused, so the mapping {0, 3, 4, 5} gives 3 columns whatever the parent's
            // count; with no mapping, the parent's count is returned.
            return columnMapping == null ? source.getColumnCount() : columnMapping.length - 1;
        }

        public String getColumnName(int column) throws SQLException {
            // The view index is mapped to the parent column first, and the parent's name is then
            // stripped of the prefix.
            return strip(source.getColumnName(mapColumn(column)));
        }

        public String getColumnLabel(int column) throws SQLException {
            // Labels are stripped the same way as names; the other attribute getters below return
            // the parent's values unchanged.
            return strip(source.getColumnLabel(mapColumn(column)));
        }

        private String strip(String name) {
            // The prefix is removed only when it is non-empty and the name starts with it: with
            // prefix "Dim.", "Dim.TEXT" becomes "TEXT", "Other" stays "Other", and null stays
            // null.
            if (name != null && subselectString.length() > 0 && name.startsWith(subselectString))
                return name.substring(subselectString.length());
            return name;
        }

        public boolean isAutoIncrement(int column) throws SQLException {
            // Like every attribute getter here, it maps the column first, so an out-of-range view
            // index throws result_2011 before the parent metadata is asked.
            return source.isAutoIncrement(mapColumn(column));
        }

        public boolean isCaseSensitive(int column) throws SQLException {
            return source.isCaseSensitive(mapColumn(column));
        }

        public boolean isSearchable(int column) throws SQLException {
            return source.isSearchable(mapColumn(column));
        }

        public boolean isCurrency(int column) throws SQLException {
            return source.isCurrency(mapColumn(column));
        }

        public int isNullable(int column) throws SQLException {
            return source.isNullable(mapColumn(column));
        }

        public boolean isSigned(int column) throws SQLException {
            return source.isSigned(mapColumn(column));
        }

        public int getColumnDisplaySize(int column) throws SQLException {
            // Sizes, precision and scale describe the mapped parent column; the view changes only
            // its name and label.
            return source.getColumnDisplaySize(mapColumn(column));
        }

        public String getSchemaName(int column) throws SQLException {
            return source.getSchemaName(mapColumn(column));
        }

        public int getPrecision(int column) throws SQLException {
            return source.getPrecision(mapColumn(column));
        }

        public int getScale(int column) throws SQLException {
            return source.getScale(mapColumn(column));
        }

        public String getTableName(int column) throws SQLException {
            return source.getTableName(mapColumn(column));
        }

        public String getCatalogName(int column) throws SQLException {
            return source.getCatalogName(mapColumn(column));
        }

        public int getColumnType(int column) throws SQLException {
            // The type code is the parent's value for the mapped column, so typed getters on the
            // view behave as they do on that parent column.
            return source.getColumnType(mapColumn(column));
        }

        public String getColumnTypeName(int column) throws SQLException {
            return source.getColumnTypeName(mapColumn(column));
        }

        public boolean isReadOnly(int column) throws SQLException {
            return source.isReadOnly(mapColumn(column));
        }

        public boolean isWritable(int column) throws SQLException {
            return source.isWritable(mapColumn(column));
        }

        public boolean isDefinitelyWritable(int column) throws SQLException {
            return source.isDefinitelyWritable(mapColumn(column));
        }

        public String getColumnClassName(int column) throws SQLException {
            return source.getColumnClassName(mapColumn(column));
        }

        public <T> T unwrap(Class<T> iface) throws SQLException {
            // Returns this wrapper when it already implements iface; otherwise it asks the parent
            // metadata, so unwrapping to a parent-specific type yields the parent's object, not a
            // remapped one.
            if (iface.isInstance(this))
                return iface.cast(this);
            return source.unwrap(iface);
        }

        public boolean isWrapperFor(Class<?> iface) throws SQLException {
            // Mirrors unwrap: true for this wrapper's own types, otherwise whatever the parent
            // metadata answers.
            return iface.isInstance(this) || source.isWrapperFor(iface);
        }
    }

    // synchronized mode: handed on to the parent

    public void setSynchronized(boolean synchronize) throws SQLException {
        // The synchronized flag lives in the parent, so setting it through one view changes it for
        // every view of that parent.
        parent.setSynchronized(synchronize);
    }

    public boolean isSynchronized() throws SQLException {
        return parent.isSynchronized();
    }

    public void synchronize() throws SQLException {
        // BIAxisCursorFilter calls this after each move; the request reaches the parent unchanged,
        // and any realignment is done there.
        parent.synchronize();
    }

    public boolean synchAbsolute(int rowNumber) throws SQLException {
        // Row numbers are the parent's, because the view remaps only columns, never rows.
        return parent.synchAbsolute(rowNumber);
    }

    public boolean synchRelative(int rows) throws SQLException {
        return parent.synchRelative(rows);
    }

    public void synchBeforeFirst() throws SQLException {
        parent.synchBeforeFirst();
    }

    public void synchAfterLast() throws SQLException {
        parent.synchAfterLast();
    }

    public int synchGetRow() throws SQLException {
        // Reports the parent's synchronized row position, which is also this view's position.
        return parent.synchGetRow();
    }

    public int synchGetColumnCount() throws SQLException {
        // This is the one synch call answered by the view itself: with mapping {0, 3, 4, 5} it
        // returns 3, even if the parent has ten columns.
        return viewMetaData().getColumnCount();
    }

    public int synchGetRowCount() throws SQLException {
        // The row count is the parent's, because the view has exactly the parent's rows.
        return parent.synchGetRowCount();
    }

    // java.sql.ResultSet: handed on to the parent, columns through the mapping

    public boolean next() throws java.sql.SQLException {
        // Moves the parent's cursor, so every other view on the same parent moves with it.
        return parent.next();
    }

    public void close() throws java.sql.SQLException {
        // Closes the parent itself, which ends reading for every view that shares it.
        parent.close();
    }

    public boolean wasNull() throws java.sql.SQLException {
        // Refers to the last value read from the parent, which may have come through another view
        // of the same parent.
        return parent.wasNull();
    }

    public java.lang.String getString(int columnIndex) throws java.sql.SQLException {
        // The index is mapped before the read, so with mapping {0, 3, 4, 5}, getString(1) returns
        // the parent's column 3.
        return parent.getString(mapColumn(columnIndex));
    }

    public boolean getBoolean(int columnIndex) throws java.sql.SQLException {
        return parent.getBoolean(mapColumn(columnIndex));
    }

    public byte getByte(int columnIndex) throws java.sql.SQLException {
        return parent.getByte(mapColumn(columnIndex));
    }

    public short getShort(int columnIndex) throws java.sql.SQLException {
        return parent.getShort(mapColumn(columnIndex));
    }

    public int getInt(int columnIndex) throws java.sql.SQLException {
        return parent.getInt(mapColumn(columnIndex));
    }

    public long getLong(int columnIndex) throws java.sql.SQLException {
        return parent.getLong(mapColumn(columnIndex));
    }

    public float getFloat(int columnIndex) throws java.sql.SQLException {
        return parent.getFloat(mapColumn(columnIndex));
    }

    public double getDouble(int columnIndex) throws java.sql.SQLException {
        return parent.getDouble(mapColumn(columnIndex));
    }

    public java.math.BigDecimal getBigDecimal(int columnIndex, int arg1) throws java.sql.SQLException {
        // Only the column is mapped; the scale argument reaches the parent unchanged.
        return parent.getBigDecimal(mapColumn(columnIndex), arg1);
    }

    public byte[] getBytes(int columnIndex) throws java.sql.SQLException {
        return parent.getBytes(mapColumn(columnIndex));
    }

    public java.sql.Date getDate(int columnIndex) throws java.sql.SQLException {
        return parent.getDate(mapColumn(columnIndex));
    }

    public java.sql.Time getTime(int columnIndex) throws java.sql.SQLException {
        return parent.getTime(mapColumn(columnIndex));
    }

    public java.sql.Timestamp getTimestamp(int columnIndex) throws java.sql.SQLException {
        return parent.getTimestamp(mapColumn(columnIndex));
    }

    public java.io.InputStream getAsciiStream(int columnIndex) throws java.sql.SQLException {
        // Stream getters map only the column; the parent creates the stream, and the view does not
        // wrap it.
        return parent.getAsciiStream(mapColumn(columnIndex));
    }

    public java.io.InputStream getUnicodeStream(int columnIndex) throws java.sql.SQLException {
        return parent.getUnicodeStream(mapColumn(columnIndex));
    }

    public java.io.InputStream getBinaryStream(int columnIndex) throws java.sql.SQLException {
        return parent.getBinaryStream(mapColumn(columnIndex));
    }

    public java.lang.String getString(java.lang.String columnLabel) throws java.sql.SQLException {
        // Label lookups take two steps. With prefix "Dim.", mapping {0, 3, 4, 5} and parent column
        // 4 named "Dim.TEXT", getString("TEXT") finds view index 2 and then reads parent column 4.
        return parent.getString(mapColumn(findColumnIndex(columnLabel)));
    }

    public boolean getBoolean(java.lang.String columnLabel) throws java.sql.SQLException {
        // Same two-step lookup as getString by label; an unknown label throws result_2008 before
        // the parent is touched.
        return parent.getBoolean(mapColumn(findColumnIndex(columnLabel)));
    }

    public byte getByte(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getByte(mapColumn(findColumnIndex(columnLabel)));
    }

    public short getShort(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getShort(mapColumn(findColumnIndex(columnLabel)));
    }

    public int getInt(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getInt(mapColumn(findColumnIndex(columnLabel)));
    }

    public long getLong(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getLong(mapColumn(findColumnIndex(columnLabel)));
    }

    public float getFloat(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getFloat(mapColumn(findColumnIndex(columnLabel)));
    }

    public double getDouble(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getDouble(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.math.BigDecimal getBigDecimal(java.lang.String columnLabel, int arg1) throws java.sql.SQLException {
        // The label is resolved as for the other label getters, and the scale is passed on as
        // given.
        return parent.getBigDecimal(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public byte[] getBytes(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getBytes(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Date getDate(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getDate(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Time getTime(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getTime(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Timestamp getTimestamp(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getTimestamp(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.io.InputStream getAsciiStream(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getAsciiStream(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.io.InputStream getUnicodeStream(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getUnicodeStream(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.io.InputStream getBinaryStream(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getBinaryStream(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException {
        // Warnings are the parent's, so they include any raised through other views of that
        // parent.
        return parent.getWarnings();
    }

    public void clearWarnings() throws java.sql.SQLException {
        parent.clearWarnings();
    }

    public java.lang.String getCursorName() throws java.sql.SQLException {
        // The cursor name is the parent's; the view has no name of its own.
        return parent.getCursorName();
    }

    public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
        // Returns the cached view metadata, not the parent's, so counts and names match what index
        // and label calls accept here.
        return viewMetaData();
    }

    public java.lang.Object getObject(int columnIndex) throws java.sql.SQLException {
        return parent.getObject(mapColumn(columnIndex));
    }

    public java.lang.Object getObject(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getObject(mapColumn(findColumnIndex(columnLabel)));
    }

    public int findColumn(java.lang.String columnLabel) throws java.sql.SQLException {
        // Returns a view index, not a parent index, so the result can be passed back to this
        // view's index-based methods.
        return findColumnIndex(columnLabel);
    }

    public java.io.Reader getCharacterStream(int columnIndex) throws java.sql.SQLException {
        return parent.getCharacterStream(mapColumn(columnIndex));
    }

    public java.io.Reader getCharacterStream(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getCharacterStream(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.math.BigDecimal getBigDecimal(int columnIndex) throws java.sql.SQLException {
        return parent.getBigDecimal(mapColumn(columnIndex));
    }

    public java.math.BigDecimal getBigDecimal(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getBigDecimal(mapColumn(findColumnIndex(columnLabel)));
    }

    public boolean isBeforeFirst() throws java.sql.SQLException {
        // Position tests report the shared parent position, since the view keeps none of its own.
        return parent.isBeforeFirst();
    }

    public boolean isAfterLast() throws java.sql.SQLException {
        return parent.isAfterLast();
    }

    public boolean isFirst() throws java.sql.SQLException {
        return parent.isFirst();
    }

    public boolean isLast() throws java.sql.SQLException {
        return parent.isLast();
    }

    public void beforeFirst() throws java.sql.SQLException {
        // Repositions the parent directly; subclasses such as BIAxisCursorFilter add a synchronize
        // call after this.
        parent.beforeFirst();
    }

    public void afterLast() throws java.sql.SQLException {
        parent.afterLast();
    }

    public boolean first() throws java.sql.SQLException {
        return parent.first();
    }

    public boolean last() throws java.sql.SQLException {
        return parent.last();
    }

    public int getRow() throws java.sql.SQLException {
        // Row numbers come straight from the parent; only columns are renumbered.
        return parent.getRow();
    }

    public boolean absolute(int arg0) throws java.sql.SQLException {
        // The target row is the parent's row number, passed without translation.
        return parent.absolute(arg0);
    }

    public boolean relative(int arg0) throws java.sql.SQLException {
        return parent.relative(arg0);
    }

    public boolean previous() throws java.sql.SQLException {
        return parent.previous();
    }

    public void setFetchDirection(int arg0) throws java.sql.SQLException {
        // Fetch settings are stored on the parent and so apply to every view that shares it.
        parent.setFetchDirection(arg0);
    }

    public int getFetchDirection() throws java.sql.SQLException {
        return parent.getFetchDirection();
    }

    public void setFetchSize(int arg0) throws java.sql.SQLException {
        // The fetch size is forwarded as given; the parent decides how to handle it.
        parent.setFetchSize(arg0);
    }

    public int getFetchSize() throws java.sql.SQLException {
        return parent.getFetchSize();
    }

    public int getType() throws java.sql.SQLException {
        // The scroll type and concurrency describe the parent, because the view adds no buffering
        // of its own.
        return parent.getType();
    }

    public int getConcurrency() throws java.sql.SQLException {
        return parent.getConcurrency();
    }

    public boolean rowUpdated() throws java.sql.SQLException {
        // Row-state flags refer to the parent's current row, which is also the view's.
        return parent.rowUpdated();
    }

    public boolean rowInserted() throws java.sql.SQLException {
        return parent.rowInserted();
    }

    public boolean rowDeleted() throws java.sql.SQLException {
        return parent.rowDeleted();
    }

    public void updateNull(int columnIndex) throws java.sql.SQLException {
        // Writes go to the mapped parent column in the parent's current row; an invalid view index
        // throws result_2011 and writes nothing.
        parent.updateNull(mapColumn(columnIndex));
    }

    public void updateBoolean(int columnIndex, boolean arg1) throws java.sql.SQLException {
        parent.updateBoolean(mapColumn(columnIndex), arg1);
    }

    public void updateByte(int columnIndex, byte arg1) throws java.sql.SQLException {
        parent.updateByte(mapColumn(columnIndex), arg1);
    }

    public void updateShort(int columnIndex, short arg1) throws java.sql.SQLException {
        parent.updateShort(mapColumn(columnIndex), arg1);
    }

    public void updateInt(int columnIndex, int arg1) throws java.sql.SQLException {
        parent.updateInt(mapColumn(columnIndex), arg1);
    }

    public void updateLong(int columnIndex, long arg1) throws java.sql.SQLException {
        parent.updateLong(mapColumn(columnIndex), arg1);
    }

    public void updateFloat(int columnIndex, float arg1) throws java.sql.SQLException {
        parent.updateFloat(mapColumn(columnIndex), arg1);
    }

    public void updateDouble(int columnIndex, double arg1) throws java.sql.SQLException {
        parent.updateDouble(mapColumn(columnIndex), arg1);
    }

    public void updateBigDecimal(int columnIndex, java.math.BigDecimal arg1) throws java.sql.SQLException {
        // Only the column is translated; the value is handed to the parent as given.
        parent.updateBigDecimal(mapColumn(columnIndex), arg1);
    }

    public void updateString(int columnIndex, java.lang.String arg1) throws java.sql.SQLException {
        parent.updateString(mapColumn(columnIndex), arg1);
    }

    public void updateBytes(int columnIndex, byte[] arg1) throws java.sql.SQLException {
        parent.updateBytes(mapColumn(columnIndex), arg1);
    }

    public void updateDate(int columnIndex, java.sql.Date arg1) throws java.sql.SQLException {
        parent.updateDate(mapColumn(columnIndex), arg1);
    }

    public void updateTime(int columnIndex, java.sql.Time arg1) throws java.sql.SQLException {
        parent.updateTime(mapColumn(columnIndex), arg1);
    }

    public void updateTimestamp(int columnIndex, java.sql.Timestamp arg1) throws java.sql.SQLException {
        parent.updateTimestamp(mapColumn(columnIndex), arg1);
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream arg1, int arg2) throws java.sql.SQLException {
        // The length argument passes through with the mapped column.
        parent.updateAsciiStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream arg1, int arg2) throws java.sql.SQLException {
        parent.updateBinaryStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader arg1, int arg2) throws java.sql.SQLException {
        parent.updateCharacterStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateObject(int columnIndex, java.lang.Object arg1, int arg2) throws java.sql.SQLException {
        parent.updateObject(mapColumn(columnIndex), arg1);
    }

    public void updateObject(int columnIndex, java.lang.Object arg1) throws java.sql.SQLException {
        // Update calls follow the same path as the reads: the view index is mapped to the parent
        // column, and the parent does the update.
        parent.updateObject(mapColumn(columnIndex), arg1);
    }

    public void updateNull(java.lang.String columnLabel) throws java.sql.SQLException {
        // Updates by label use the view's stripped name: with prefix "Dim.", "KEY" finds the
        // column and "Dim.KEY" throws result_2008.
        parent.updateNull(mapColumn(findColumnIndex(columnLabel)));
    }

    public void updateBoolean(java.lang.String columnLabel, boolean arg1) throws java.sql.SQLException {
        parent.updateBoolean(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateByte(java.lang.String columnLabel, byte arg1) throws java.sql.SQLException {
        parent.updateByte(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateShort(java.lang.String columnLabel, short arg1) throws java.sql.SQLException {
        parent.updateShort(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateInt(java.lang.String columnLabel, int arg1) throws java.sql.SQLException {
        parent.updateInt(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateLong(java.lang.String columnLabel, long arg1) throws java.sql.SQLException {
        parent.updateLong(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateFloat(java.lang.String columnLabel, float arg1) throws java.sql.SQLException {
        parent.updateFloat(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateDouble(java.lang.String columnLabel, double arg1) throws java.sql.SQLException {
        parent.updateDouble(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateBigDecimal(java.lang.String columnLabel, java.math.BigDecimal arg1) throws java.sql.SQLException {
        parent.updateBigDecimal(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateString(java.lang.String columnLabel, java.lang.String arg1) throws java.sql.SQLException {
        // The label is resolved to a view index and then to a parent column, and the value is
        // passed unchanged.
        parent.updateString(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateBytes(java.lang.String columnLabel, byte[] arg1) throws java.sql.SQLException {
        parent.updateBytes(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateDate(java.lang.String columnLabel, java.sql.Date arg1) throws java.sql.SQLException {
        parent.updateDate(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateTime(java.lang.String columnLabel, java.sql.Time arg1) throws java.sql.SQLException {
        parent.updateTime(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateTimestamp(java.lang.String columnLabel, java.sql.Timestamp arg1) throws java.sql.SQLException {
        parent.updateTimestamp(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream arg1, int arg2) throws java.sql.SQLException {
        parent.updateAsciiStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream arg1, int arg2) throws java.sql.SQLException {
        parent.updateBinaryStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader arg1, int arg2) throws java.sql.SQLException {
        parent.updateCharacterStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateObject(java.lang.String columnLabel, java.lang.Object arg1, int arg2) throws java.sql.SQLException {
        parent.updateObject(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateObject(java.lang.String columnLabel, java.lang.Object arg1) throws java.sql.SQLException {
        parent.updateObject(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void insertRow() throws java.sql.SQLException {
        // Row operations take no column, so they go straight to the parent and act on its row,
        // which every view shares.
        parent.insertRow();
    }

    public void updateRow() throws java.sql.SQLException {
        parent.updateRow();
    }

    public void deleteRow() throws java.sql.SQLException {
        // Deletes the parent's current row, so the row disappears from every view of that parent.
        parent.deleteRow();
    }

    public void refreshRow() throws java.sql.SQLException {
        parent.refreshRow();
    }

    public void cancelRowUpdates() throws java.sql.SQLException {
        parent.cancelRowUpdates();
    }

    public void moveToInsertRow() throws java.sql.SQLException {
        // The insert row belongs to the parent; values set through the mapped update methods land
        // in the matching parent columns.
        parent.moveToInsertRow();
    }

    public void moveToCurrentRow() throws java.sql.SQLException {
        // Returns the shared parent cursor from the insert row, for every view at once.
        parent.moveToCurrentRow();
    }

    public java.sql.Statement getStatement() throws java.sql.SQLException {
        // Returns the parent's statement, if the parent has one; the view has no statement of its
        // own.
        return parent.getStatement();
    }

    public java.lang.Object getObject(int columnIndex, java.util.Map<java.lang.String, java.lang.Class<?>> arg1) throws java.sql.SQLException {
        // The type map is handed to the parent unchanged, together with the mapped column.
        return parent.getObject(mapColumn(columnIndex), arg1);
    }

    public java.sql.Ref getRef(int columnIndex) throws java.sql.SQLException {
        return parent.getRef(mapColumn(columnIndex));
    }

    public java.sql.Blob getBlob(int columnIndex) throws java.sql.SQLException {
        return parent.getBlob(mapColumn(columnIndex));
    }

    public java.sql.Clob getClob(int columnIndex) throws java.sql.SQLException {
        return parent.getClob(mapColumn(columnIndex));
    }

    public java.sql.Array getArray(int columnIndex) throws java.sql.SQLException {
        return parent.getArray(mapColumn(columnIndex));
    }

    public java.lang.Object getObject(java.lang.String columnLabel, java.util.Map<java.lang.String, java.lang.Class<?>> arg1) throws java.sql.SQLException {
        // Label lookup, then the same forwarding as the index form with the type map.
        return parent.getObject(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.sql.Ref getRef(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getRef(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Blob getBlob(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getBlob(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Clob getClob(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getClob(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Array getArray(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getArray(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.Date getDate(int columnIndex, java.util.Calendar arg1) throws java.sql.SQLException {
        // The calendar is passed through unchanged; only the column index is translated.
        return parent.getDate(mapColumn(columnIndex), arg1);
    }

    public java.sql.Date getDate(java.lang.String columnLabel, java.util.Calendar arg1) throws java.sql.SQLException {
        // Same as the index form once the stripped label has been resolved to a view index.
        return parent.getDate(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.sql.Time getTime(int columnIndex, java.util.Calendar arg1) throws java.sql.SQLException {
        return parent.getTime(mapColumn(columnIndex), arg1);
    }

    public java.sql.Time getTime(java.lang.String columnLabel, java.util.Calendar arg1) throws java.sql.SQLException {
        return parent.getTime(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar arg1) throws java.sql.SQLException {
        return parent.getTimestamp(mapColumn(columnIndex), arg1);
    }

    public java.sql.Timestamp getTimestamp(java.lang.String columnLabel, java.util.Calendar arg1) throws java.sql.SQLException {
        return parent.getTimestamp(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.net.URL getURL(int columnIndex) throws java.sql.SQLException {
        // The URL comes from the mapped parent column; the view does not convert it.
        return parent.getURL(mapColumn(columnIndex));
    }

    public java.net.URL getURL(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getURL(mapColumn(findColumnIndex(columnLabel)));
    }

    public void updateRef(int columnIndex, java.sql.Ref arg1) throws java.sql.SQLException {
        // Reference, large-object and array updates map the column just like the scalar updates.
        parent.updateRef(mapColumn(columnIndex), arg1);
    }

    public void updateRef(java.lang.String columnLabel, java.sql.Ref arg1) throws java.sql.SQLException {
        parent.updateRef(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateBlob(int columnIndex, java.sql.Blob arg1) throws java.sql.SQLException {
        parent.updateBlob(mapColumn(columnIndex), arg1);
    }

    public void updateBlob(java.lang.String columnLabel, java.sql.Blob arg1) throws java.sql.SQLException {
        parent.updateBlob(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateClob(int columnIndex, java.sql.Clob arg1) throws java.sql.SQLException {
        parent.updateClob(mapColumn(columnIndex), arg1);
    }

    public void updateClob(java.lang.String columnLabel, java.sql.Clob arg1) throws java.sql.SQLException {
        parent.updateClob(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateArray(int columnIndex, java.sql.Array arg1) throws java.sql.SQLException {
        parent.updateArray(mapColumn(columnIndex), arg1);
    }

    public void updateArray(java.lang.String columnLabel, java.sql.Array arg1) throws java.sql.SQLException {
        parent.updateArray(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
        // The row id is the parent's, read from the mapped column.
        return parent.getRowId(mapColumn(columnIndex));
    }

    public java.sql.RowId getRowId(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getRowId(mapColumn(findColumnIndex(columnLabel)));
    }

    public void updateRowId(int columnIndex, java.sql.RowId arg1) throws java.sql.SQLException {
        parent.updateRowId(mapColumn(columnIndex), arg1);
    }

    public void updateRowId(java.lang.String columnLabel, java.sql.RowId arg1) throws java.sql.SQLException {
        parent.updateRowId(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public int getHoldability() throws java.sql.SQLException {
        // Holdability is a property of the parent cursor, so it is forwarded.
        return parent.getHoldability();
    }

    public boolean isClosed() throws java.sql.SQLException {
        // Reflects the parent, so a close through any view of that parent shows here as well.
        return parent.isClosed();
    }

    public void updateNString(int columnIndex, java.lang.String arg1) throws java.sql.SQLException {
        // National-character updates map the column the same way as updateString.
        parent.updateNString(mapColumn(columnIndex), arg1);
    }

    public void updateNString(java.lang.String columnLabel, java.lang.String arg1) throws java.sql.SQLException {
        parent.updateNString(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateNClob(int columnIndex, java.sql.NClob arg1) throws java.sql.SQLException {
        parent.updateNClob(mapColumn(columnIndex), arg1);
    }

    public void updateNClob(java.lang.String columnLabel, java.sql.NClob arg1) throws java.sql.SQLException {
        parent.updateNClob(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException {
        // The large object comes from the parent; the view does not wrap it.
        return parent.getNClob(mapColumn(columnIndex));
    }

    public java.sql.NClob getNClob(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getNClob(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException {
        // XML values come from the mapped parent column unchanged.
        return parent.getSQLXML(mapColumn(columnIndex));
    }

    public java.sql.SQLXML getSQLXML(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getSQLXML(mapColumn(findColumnIndex(columnLabel)));
    }

    public void updateSQLXML(int columnIndex, java.sql.SQLXML arg1) throws java.sql.SQLException {
        parent.updateSQLXML(mapColumn(columnIndex), arg1);
    }

    public void updateSQLXML(java.lang.String columnLabel, java.sql.SQLXML arg1) throws java.sql.SQLException {
        parent.updateSQLXML(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public java.lang.String getNString(int columnIndex) throws java.sql.SQLException {
        // Reads the mapped parent column; there is no separate name lookup for national strings.
        return parent.getNString(mapColumn(columnIndex));
    }

    public java.lang.String getNString(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getNString(mapColumn(findColumnIndex(columnLabel)));
    }

    public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException {
        return parent.getNCharacterStream(mapColumn(columnIndex));
    }

    public java.io.Reader getNCharacterStream(java.lang.String columnLabel) throws java.sql.SQLException {
        return parent.getNCharacterStream(mapColumn(findColumnIndex(columnLabel)));
    }

    public void updateNCharacterStream(int columnIndex, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        // The long length goes to the parent unchanged, together with the mapped column.
        parent.updateNCharacterStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateNCharacterStream(java.lang.String columnLabel, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateNCharacterStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        // These long-length stream updates differ from the int-length forms above only in the
        // length type; the mapping is the same.
        parent.updateAsciiStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        parent.updateBinaryStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateCharacterStream(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        parent.updateAsciiStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        parent.updateBinaryStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateCharacterStream(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateBlob(int columnIndex, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        // The stream and length for the large object are handed to the parent; the view reads
        // nothing from the stream.
        parent.updateBlob(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateBlob(java.lang.String columnLabel, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        parent.updateBlob(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateClob(int columnIndex, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateClob(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateClob(java.lang.String columnLabel, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateClob(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateNClob(int columnIndex, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateNClob(mapColumn(columnIndex), arg1, arg2);
    }

    public void updateNClob(java.lang.String columnLabel, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        parent.updateNClob(mapColumn(findColumnIndex(columnLabel)), arg1, arg2);
    }

    public void updateNCharacterStream(int columnIndex, java.io.Reader arg1) throws java.sql.SQLException {
        // The forms without a length leave it to the parent to read the stream to its end.
        parent.updateNCharacterStream(mapColumn(columnIndex), arg1);
    }

    public void updateNCharacterStream(java.lang.String columnLabel, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateNCharacterStream(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream arg1) throws java.sql.SQLException {
        parent.updateAsciiStream(mapColumn(columnIndex), arg1);
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream arg1) throws java.sql.SQLException {
        parent.updateBinaryStream(mapColumn(columnIndex), arg1);
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateCharacterStream(mapColumn(columnIndex), arg1);
    }

    public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream arg1) throws java.sql.SQLException {
        parent.updateAsciiStream(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream arg1) throws java.sql.SQLException {
        parent.updateBinaryStream(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateCharacterStream(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateBlob(int columnIndex, java.io.InputStream arg1) throws java.sql.SQLException {
        // Large-object updates from a stream, without a length, map the column and forward as
        // given.
        parent.updateBlob(mapColumn(columnIndex), arg1);
    }

    public void updateBlob(java.lang.String columnLabel, java.io.InputStream arg1) throws java.sql.SQLException {
        parent.updateBlob(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateClob(int columnIndex, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateClob(mapColumn(columnIndex), arg1);
    }

    public void updateClob(java.lang.String columnLabel, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateClob(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public void updateNClob(int columnIndex, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateNClob(mapColumn(columnIndex), arg1);
    }

    public void updateNClob(java.lang.String columnLabel, java.io.Reader arg1) throws java.sql.SQLException {
        parent.updateNClob(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public <T> T getObject(int columnIndex, java.lang.Class<T> arg1) throws java.sql.SQLException {
        // The parent does the conversion to the requested class; the view only maps the column.
        return parent.getObject(mapColumn(columnIndex), arg1);
    }

    public <T> T getObject(java.lang.String columnLabel, java.lang.Class<T> arg1) throws java.sql.SQLException {
        // The label is resolved through the stripped view names first, then the typed read is
        // forwarded.
        return parent.getObject(mapColumn(findColumnIndex(columnLabel)), arg1);
    }

    public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
        // Returns this view when it implements iface; otherwise it asks the parent, so unwrapping
        // can reach the parent's own type, whose columns are not remapped.
        if (iface.isInstance(this))
            return iface.cast(this);
        return parent.unwrap(iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
        // Mirrors unwrap: true for the view's own types, otherwise whatever the parent answers.
        return iface.isInstance(this) || parent.isWrapperFor(iface);
    }
}
