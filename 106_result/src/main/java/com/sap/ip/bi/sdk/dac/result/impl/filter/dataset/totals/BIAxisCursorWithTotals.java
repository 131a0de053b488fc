/*
 * Wraps an axis cursor so that row navigation runs over a sequence that also contains totals rows,
 * with IBITotalsInfo supplying the row count, the totals-row test and the mapping back to original
 * source indexes. The wrapper keeps its own row number (-1 before the first row, -2 after the
 * last, otherwise 1-based) and, for an in-range position that is not a totals row, moves the
 * source to getOriginalIndex of that position. On a totals row the source is left where it was.
 * Most non-synch moves then call synchronize(), which synchronizes the data set, while the synch*
 * variants only move. Dimension cursors are wrapped lazily and all share one CurrentRow that reads
 * this cursor's live row. Metadata, fetch settings and warnings come from the source, while most
 * update methods and several getters throw.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.AbstractList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BIAxisCursorWithTotals implements IBIAxisCursor {
  /**
   * Supplies the locale for every BIRuntimeException and BISQLException thrown here; the public
   * constructor replaces DEFAULT with the caller's value.
   */
  private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
  /**
   * Cursor being wrapped. Row moves outside totals rows go to it, as do metadata, fetch and
   * warning calls, and its ordinal is the first argument of every info call.
   */
  private IBIAxisCursor source;
  private IBITotalsInfo info;
  /**
   * This cursor's own position: -1 before the first row, -2 after the last, otherwise a 1-based
   * index bounded by info.getRowCount(ordinal, true). It differs from the source position whenever
   * totals rows lie before it, and CurrentRow hands it to the dimension cursors.
   */
  private int row = -1;
  /**
   * Created on the first getDimensionCursor call and returned unchanged after that.
   */
  private List dimensionCursorList = null;
  /**
   * Filled on the first get or size of the list with one wrapper per source dimension cursor, then
   * kept; later changes in the source's list are not picked up.
   */
  private Object[] dimension = null;
  /**
   * Data set returned by getDataSet and synchronized after most non-synch moves.
   */
  private IBIDataSet data;

  /**
   * Live view of this cursor's position given to each dimension-cursor wrapper, so they read the
   * axis and row at call time rather than values copied when they were built.
   */
  private class CurrentRow implements IBICurrentRow {
    private int ordinal;

    private CurrentRow() {
      this.ordinal = -1;
    }

    /**
     * Reads the source ordinal on the first call and caches it. The cache test is ordinal < 0, so
     * a negative source ordinal would be read again on each call.
     */
    public int getCurrentAxis() {
      if (ordinal < 0) {
        ordinal = BIAxisCursorWithTotals.this.source.getOrdinal();
      }
      return ordinal;
    }

    /**
     * Not cached: returns the outer row field as it is now, the sentinels -1 and -2 included.
     */
    public int getCurrentRow() {
      return BIAxisCursorWithTotals.this.row;
    }
  }

  /**
   * One shared instance; every wrapper built by DimensionCursorList receives this same object.
   */
  private IBICurrentRow current = new CurrentRow();

  /**
   * Read-only List over the wrapped dimension cursors. AbstractList derives iteration, contains
   * and indexOf from get and size, while each mutator here throws.
   */
  private static class DimensionCursorList extends AbstractList implements List {
    private final BIAxisCursorWithTotals owner;

    /**
     * Keeps the owning cursor so get and size can read its dimension array, source and totals
     * info.
     */
    private DimensionCursorList(BIAxisCursorWithTotals owner) {
      super();
      this.owner = owner;
    }

    /**
     * Bounds are those of the array, so an index outside 0..size-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object get(int index) {
      assertDimensionCursorArray();
      return owner.dimension[index];
    }

    @Override
    public int size() {
      assertDimensionCursorArray();
      return owner.dimension.length;
    }

    /**
     * Builds the wrapper array only while it is still null, so the source list is read once. Each
     * source entry is cast to the impl IBIDimensionCursor type and wrapped with the connection
     * info, the totals info, the shared CurrentRow and its position i; an entry of another type
     * fails the cast with ClassCastException.
     */
    private void assertDimensionCursorArray() {
      if (owner.dimension == null) {
        Object d[] = owner.source.getDimensionCursor().toArray();
        owner.dimension = new Object[d.length];
        for (int i = 0; i < d.length; ++i) {
          owner.dimension[i] = new BIDimensionCursorWithTotals(owner.connectionInfo,
              (com.sap.ip.bi.sdk.dac.result.impl.IBIDimensionCursor) d[i], owner.info,
              owner.current,
              i);
        }
      }
    }

    /**
     * The mutators below all throw the unchecked BIRuntimeException with key sdk_1000, since List
     * methods cannot declare SQLException; an iterator's remove reaches remove(int) and throws as
     * well.
     */
    @Override
    public void add(int index, Object element) {
      throw new BIRuntimeException(owner.connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    public boolean add(Object o) {
      throw new BIRuntimeException(owner.connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    public boolean addAll(int index, Collection c) {
      throw new BIRuntimeException(owner.connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    public void clear() {
      throw new BIRuntimeException(owner.connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    public Object remove(int index) {
      throw new BIRuntimeException(owner.connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    public Object set(int index, Object element) {
      throw new BIRuntimeException(owner.connectionInfo.getLocale(), "sdk_1000");
    }
  }

  /**
   * Leaves source, info and data null and connectionInfo at DEFAULT.
   */
  private BIAxisCursorWithTotals() {
    super();
    this.source = null;
    this.info = null;
    this.data = null;
  }

  /**
   * Stores the four arguments as given, without null checks; source and info are dereferenced by
   * nearly every method, so both have to be set.
   */
  public BIAxisCursorWithTotals(IBIConnectionInfo connectionInfo,
      IBIDataSet data,
      IBIAxisCursor source,
      IBITotalsInfo info) {
    super();
    this.connectionInfo = connectionInfo;
    this.source = source;
    this.info = info;
    this.data = data;
  }

  /**
   * Named dimension cursors are not created here; the call throws BISQLException with key
   * sdk_1000.
   */
  @Override
  public IBIDimensionCursor createDimensionCursor(String name, int offset, int length)
      throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * The same data set that synchronize() drives after moves.
   */
  @Override
  public IBIDataSet getDataSet() {
    return data;
  }

  /**
   * Returns the same list instance on each call; the wrappers inside are built on the first get or
   * size.
   */
  @Override
  public List getDimensionCursor() {
    if (this.dimensionCursorList == null)
    {
      this.dimensionCursorList = new DimensionCursorList(this);
    }
    return dimensionCursorList;
  }

  /**
   * Read from the source on each call rather than cached, unlike CurrentRow.getCurrentAxis.
   */
  @Override
  public int getOrdinal() {
    return this.source.getOrdinal();
  }

  /**
   * The synchronized flag lives only in the source; this wrapper keeps no copy.
   */
  @Override
  public boolean isSynchronized() throws SQLException {
    return this.source.isSynchronized();
  }

  @Override
  public void setSynchronized(boolean synchronize) throws SQLException {
    this.source.setSynchronized(synchronize);
  }

  /**
   * Moves only this cursor's row and touches the source just for zero or out-of-range indexes,
   * passing the raw index on without getOriginalIndex. With a true-count of 10: index 12 sets row
   * -2, index 0 or -11 sets row -1, and each returns the source's result. Index 4 stores row 4 and
   * returns false with the source left in place. No data-set synchronize follows.
   */
  @Override
  public boolean synchAbsolute(int index) throws SQLException {
    this.row = index;
    if (row > info.getRowCount(source.getOrdinal(), true)) {
      this.row = -2;
      return this.source.synchAbsolute(index);
    } else if (row == 0) {
      this.row = -1;
      return this.source.synchAbsolute(index);
    }
    else if (-row > info.getRowCount(source.getOrdinal(), true)) {
      this.row = -1;
      return this.source.synchAbsolute(index);
    }
    return false;
  }

  /**
   * Unlike afterLast, sets the -2 sentinel and moves the source without synchronizing the data
   * set.
   */
  @Override
  public void synchAfterLast() throws SQLException {
    this.row = -2;
    this.source.synchAfterLast();
  }

  /**
   * Unlike beforeFirst, sets the -1 sentinel and moves the source without synchronizing the data
   * set.
   */
  @Override
  public void synchBeforeFirst() throws SQLException {
    this.row = -1;
    source.synchBeforeFirst();
  }

  /**
   * Columns are not affected by totals rows, so the count comes straight from the source.
   */
  @Override
  public int synchGetColumnCount() throws SQLException {
    return source.synchGetColumnCount();

  }

  /**
   * Reports this cursor's own numbering, sentinels included, not the source row.
   */
  @Override
  public int synchGetRow() throws SQLException {
    return this.row;
  }

  /**
   * Counts with the false flag, whereas isLast, last and the range checks in the moves use the
   * count requested with true.
   */
  @Override
  public int synchGetRowCount() throws SQLException {
    return this.info.getRowCount(getOrdinal(),false);
  }

  /**
   * Adds the offset to the current row and reuses synchAbsolute's rules. From before-first, row -1
   * plus offset 1 gives 0, which the zero branch maps back to before-first.
   */
  @Override
  public boolean synchRelative(int offset) throws SQLException {
    return synchAbsolute(row + offset);
  }

  /**
   * Called after absolute, afterLast, beforeFirst, last, next, previous and relative. Five of them
   * call it from a finally block, so it also runs after an early totals-row return or an
   * exception.
   */
  @Override
  public void synchronize() throws SQLException {
    this.data.synchronize();
  }

  /**
   * The parameter row shadows the field, so the range checks and each getOriginalIndex call use
   * the requested index, not the sentinel just stored. The source is moved with synchAbsolute on
   * the mapped index; a totals row returns true with the source unmoved. Example with a true-count
   * of 10: absolute(12) sets row -2 and still asks getOriginalIndex for index 12; absolute(5) on a
   * totals row stores 5 and returns true.
   */
  @Override
  public boolean absolute(int row) throws SQLException {
    try {
      this.row = row;
      if (row > info.getRowCount(source.getOrdinal(), true)) {
        this.row = -2;
        return this.source.synchAbsolute(info.getOriginalIndex(getOrdinal(),row));
      } else if (row == 0) {
        this.row = -1;
        return this.source.synchAbsolute(info.getOriginalIndex(getOrdinal(),row));
      }
      else if (-row > info.getRowCount(source.getOrdinal(), true)) {
        this.row = -1;
        return this.source.synchAbsolute(info.getOriginalIndex(getOrdinal(),row));
      }
      // totals rows are not positioned in the source cursor
      if(info.isTotalRow(source.getOrdinal(), row)){
        return true;
      }
      return this.source.synchAbsolute(info.getOriginalIndex(getOrdinal(),row));
    }
    finally{
      // Runs on every exit path, including the early totals-row return and an exception from info
      // or the source.
      synchronize();
    }
  }

  /**
   * Synchronizes only after the source has moved; if source.afterLast throws, row is already -2
   * and no synchronize happens.
   */
  @Override
  public void afterLast() throws SQLException {
    this.row = -2;
    source.afterLast();
    synchronize();
  }

  /**
   * Same order as afterLast: sentinel first, then the source, then synchronize only if the source
   * call returned.
   */
  @Override
  public void beforeFirst() throws SQLException {
    this.row = -1;
    source.beforeFirst();
    synchronize();
  }

  /**
   * Row edits throw BISQLException with key sdk.dac.rel.result_1001, as most update methods below
   * do.
   */
  @Override
  public void cancelRowUpdates() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void clearWarnings() throws SQLException {
    this.source.clearWarnings();
  }

  /**
   * Closes only the source; this wrapper's row, dimension wrappers and data set are left as they
   * are.
   */
  @Override
  public void close() throws SQLException {
    this.source.close();
  }

  @Override
  public void deleteRow() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Column lookup is unaffected by totals rows and comes from the source.
   */
  @Override
  public int findColumn(String columnName) throws SQLException {
    return source.findColumn(columnName);
  }

  /**
   * Sets row 1 and calls source.first directly: unlike absolute(1) it neither checks isTotalRow
   * nor maps through getOriginalIndex, and it does not synchronize the data set itself; next()
   * covers that through its finally block.
   */
  @Override
  public boolean first() throws SQLException {
    row = 1;
    return source.first();
  }

  /**
   * Array, ASCII-stream, BigDecimal and binary-stream getters throw BISQLException with key
   * sdk.dac.rel.result_2013 before any row check.
   */
  @Override
  public Array getArray(int columnIndex) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public Array getArray(String colName) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public InputStream getAsciiStream(String columnName) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public BigDecimal getBigDecimal(String columnName) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  @Override
  public InputStream getBinaryStream(String columnName) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  /**
   * Column getters from here on start with assertOnOriginalRow, so on a totals row each one throws
   * sdk_0000.
   */
  @Override
  public Blob getBlob(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Blob getBlob(String colName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public boolean getBoolean(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return false;
  }

  @Override
  public boolean getBoolean(String columnName) throws SQLException {
    assertOnOriginalRow();
    return false;
  }

  @Override
  public byte getByte(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public byte getByte(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public byte[] getBytes(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;

  }

  @Override
  public byte[] getBytes(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Reader getCharacterStream(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;

  }

  @Override
  public Reader getCharacterStream(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;

  }

  @Override
  public Clob getClob(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Clob getClob(String colName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  /**
   * Concurrency, cursor name, fetch settings, metadata, statement, type and warnings come straight
   * from the source and do not depend on totals rows.
   */
  @Override
  public int getConcurrency() throws SQLException {
    return this.source.getConcurrency();
  }

  @Override
  public String getCursorName() throws SQLException {
    return this.source.getCursorName();
  }

  @Override
  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Date getDate(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Date getDate(String columnName, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Date getDate(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public double getDouble(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public double getDouble(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public int getFetchDirection() throws SQLException {
    return this.source.getFetchDirection();
  }

  @Override
  public int getFetchSize() throws SQLException {
    return this.source.getFetchSize();
  }

  @Override
  public float getFloat(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public float getFloat(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public int getInt(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public int getInt(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public long getLong(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public long getLong(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public ResultSetMetaData getMetaData() throws SQLException {
    return this.source.getMetaData();
  }

  @Override
  public Object getObject(int columnIndex, Map map) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Object getObject(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Object getObject(String colName, Map map) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Object getObject(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Ref getRef(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Ref getRef(String colName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  /**
   * Returns -1 before the first row and -2 after the last rather than 0, with positions counted
   * over totals rows as well.
   */
  @Override
  public int getRow() throws SQLException {
    return this.row;
  }

  @Override
  public short getShort(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public short getShort(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  @Override
  public Statement getStatement() throws SQLException {
    return this.source.getStatement();
  }

  @Override
  public String getString(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public String getString(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Time getTime(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Time getTime(String columnName, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Time getTime(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public Timestamp getTimestamp(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public int getType() throws SQLException {
    return this.source.getType();
  }

  @Override
  public URL getURL(int columnIndex) throws SQLException {
    return null;
  }

  @Override
  public URL getURL(String columnName) throws SQLException {
    return null;
  }

  @Override
  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public InputStream getUnicodeStream(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  @Override
  public SQLWarning getWarnings() throws SQLException {
    return this.source.getWarnings();
  }

  @Override
  public void insertRow() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Tests the sentinel only; the source is not asked.
   */
  @Override
  public boolean isAfterLast() throws SQLException {
    return this.row == -2;
  }

  @Override
  public boolean isBeforeFirst() throws SQLException {
    return this.row == -1;
  }

  /**
   * True only for row 1, whether or not position 1 is a totals row.
   */
  @Override
  public boolean isFirst() throws SQLException {
    return this.row == 1;
  }

  /**
   * Compares against info's true-count on each call, so a changed count in info is seen at once.
   */
  @Override
  public boolean isLast() throws SQLException {
    return this.row == this.info.getRowCount(getOrdinal(),true);
  }

  /**
   * Sets row to the true-count and moves the source with last(), without checking whether that
   * position is a totals row and without getOriginalIndex. previous() calls this from after-last,
   * so on that path the data set is synchronized here and again in previous's finally block.
   */
  @Override
  public boolean last() throws SQLException {
    try {
      this.row = this.info.getRowCount(getOrdinal(),true);
      return this.source.last();
    }
    finally{
      synchronize();
    }
  }

  @Override
  public void moveToCurrentRow() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void moveToInsertRow() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Checks run in order: before-first goes to first(), the last row goes to after-last with the
   * source moved too, and after-last returns false. Otherwise row grows by one; a totals row
   * returns true with the source still on its earlier row, else the source moves with absolute to
   * the mapped index. Example with a true-count of 5: from row 4 next() moves to 5, and the
   * following call sets -2 and returns false.
   */
  @Override
  public boolean next() throws SQLException {
    try {
      if (isBeforeFirst()) {
        return first();
      }
      if (isLast()) {
        this.row = -2;
        source.afterLast();
        return false;
      }
      if (isAfterLast()) {
        return false;
      }
      this.row++;
      // totals rows are not positioned in the source cursor
      if(info.isTotalRow(getOrdinal(), row)){
        return true;
      }
      return this.source.absolute(info.getOriginalIndex(getOrdinal(),row));
    }
    finally{
      synchronize();
    }
  }

  /**
   * Mirror of next(): before-first returns false, row 1 goes to before-first along with the
   * source, and after-last delegates to last(), landing on the true-count. Otherwise row drops by
   * one and is mapped as in next(), with a totals row leaving the source unmoved.
   */
  @Override
  public boolean previous() throws SQLException {
    try {
      if (isBeforeFirst()) {
        return false;
      }
      if (isFirst()) {
        this.row = -1;
        source.beforeFirst();
        return false;
      }
      if (isAfterLast()) {
        return last();
      }
      this.row--;
      // totals rows are not positioned in the source cursor
      if(info.isTotalRow(getOrdinal(), row)){
        return true;
      }
      return this.source.absolute(info.getOriginalIndex(getOrdinal(),row));
    }
    finally{
      synchronize();
    }
  }

  @Override
  public void refreshRow() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Out-of-range targets become sentinels: a sum below 1 sets -1 and moves the source to
   * getOriginalIndex of -1, because row is already reset when that call runs; a sum above the
   * true-count sets -2 and passes the raw offset to source.relative. Example with a true-count of
   * 10: from row 3, relative(-5) gives -2, so before-first; relative(4) gives 7, which is mapped.
   * A zero offset returns true and still synchronizes.
   */
  @Override
  public boolean relative(int rows) throws SQLException {
    try {
      if (rows == 0) {
        return true;
      }
      if (row + rows < 1) {
        this.row = -1;
        return this.source.absolute(info.getOriginalIndex(getOrdinal(),row));
      }
      if (row + rows > info.getRowCount(getOrdinal(), true)) {
        this.row = -2;
        return this.source.relative(rows);
      }
      this.row = this.row + rows;
      // totals rows are not positioned in the source cursor
      if(info.isTotalRow(getOrdinal(), row)){
        return true;
      }
      return this.source.absolute(info.getOriginalIndex(getOrdinal(),row));
    }
    finally{
      synchronize();
    }
  }

  /**
   * The three row-change tests return constant false.
   */
  @Override
  public boolean rowDeleted() throws SQLException {
    return false;
  }

  @Override
  public boolean rowInserted() throws SQLException {
    return false;
  }

  @Override
  public boolean rowUpdated() throws SQLException {
    return false;
  }

  /**
   * Fetch hints go to the source; this wrapper's own navigation ignores them.
   */
  @Override
  public void setFetchDirection(int direction) throws SQLException {
    this.source.setFetchDirection(direction);

  }

  @Override
  public void setFetchSize(int rows) throws SQLException {
    this.source.setFetchSize(rows);
  }

  @Override
  public void updateArray(int columnIndex, Array x) throws SQLException {

  }

  @Override
  public void updateArray(String columnName, Array x) throws SQLException {

  }

  /**
   * Typed updates throw BISQLException with key sdk.dac.rel.result_1001 whatever the current row
   * is.
   */
  @Override
  public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBlob(int columnIndex, Blob x) throws SQLException {

  }

  @Override
  public void updateBlob(String columnName, Blob x) throws SQLException {

  }

  @Override
  public void updateBoolean(int columnIndex, boolean x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBoolean(String columnName, boolean x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateByte(int columnIndex, byte x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateByte(String columnName, byte x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBytes(int columnIndex, byte[] x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateBytes(String columnName, byte[] x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateCharacterStream(String columnName, Reader reader, int length)
      throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateClob(int columnIndex, Clob x) throws SQLException {

  }

  @Override
  public void updateClob(String columnName, Clob x) throws SQLException {

  }

  @Override
  public void updateDate(int columnIndex, Date x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateDate(String columnName, Date x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateDouble(int columnIndex, double x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateDouble(String columnName, double x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateFloat(int columnIndex, float x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateFloat(String columnName, float x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateInt(int columnIndex, int x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateInt(String columnName, int x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateLong(int columnIndex, long x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateLong(String columnName, long x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateNull(int columnIndex) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateNull(String columnName) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateObject(int columnIndex, Object x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateObject(String columnName, Object x, int scale) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateObject(String columnName, Object x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateRef(int columnIndex, Ref x) throws SQLException {

  }

  @Override
  public void updateRef(String columnName, Ref x) throws SQLException {

  }

  @Override
  public void updateRow() throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateShort(int columnIndex, short x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateShort(String columnName, short x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateString(int columnIndex, String x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateString(String columnName, String x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateTime(int columnIndex, Time x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateTime(String columnName, Time x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  @Override
  public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
    throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Answers from the source cursor's state.
   */
  @Override
  public boolean wasNull() throws SQLException {
    return this.source.wasNull();
  }

  private void assertOnOriginalRow() throws SQLException {
    // Throws sdk_0000 if the current row is a totals row of this axis. The check uses this
    // cursor's row number, not the source position.
    if (info.isTotalRow(getOrdinal(), row)) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk_0000");
    }
  }

  // JDBC 4 methods: not supported by this result set

  public java.sql.RowId getRowId(int arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(java.lang.String arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public void updateRowId(int arg0, java.sql.RowId arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(java.lang.String arg0, java.sql.RowId arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public int getHoldability() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  /**
   * Throws instead of asking the source, although close() is forwarded.
   */
  public boolean isClosed() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public void updateNString(int arg0, java.lang.String arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNString(java.lang.String arg0, java.lang.String arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNClob(int arg0, java.sql.NClob arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(java.lang.String arg0, java.sql.NClob arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public java.sql.NClob getNClob(int arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(java.lang.String arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(int arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(java.lang.String arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public void updateSQLXML(int arg0, java.sql.SQLXML arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateSQLXML(java.lang.String arg0, java.sql.SQLXML arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public java.lang.String getNString(int arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.lang.String getNString(java.lang.String arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(int arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(java.lang.String arg0) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public void updateNCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateAsciiStream(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateAsciiStream(java.lang.String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(java.lang.String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(java.lang.String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateNClob(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNCharacterStream(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateAsciiStream(int arg0, java.io.InputStream arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(int arg0, java.io.InputStream arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateAsciiStream(java.lang.String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(java.lang.String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int arg0, java.io.InputStream arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(java.lang.String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateNClob(int arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  /**
   * Unlike the older getObject overloads, these typed variants throw without the totals-row check.
   */
  public <T> T getObject(int arg0, java.lang.Class<T> arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(java.lang.String arg0, java.lang.Class<T> arg1) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  /**
   * Unwraps only to types this wrapper itself implements; the source cursor is not reachable this
   * way, and any other interface gets a plain SQLException naming it.
   */
  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    if (iface.isInstance(this))
      return iface.cast(this);
    throw new java.sql.SQLException("not a wrapper for " + iface.getName());
  }

  /**
   * True exactly when unwrap would succeed for the same interface.
   */
  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    return iface.isInstance(this);
  }
}
