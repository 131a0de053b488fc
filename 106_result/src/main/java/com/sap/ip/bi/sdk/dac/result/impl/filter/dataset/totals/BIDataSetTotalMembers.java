/*
 * Presents a source dataset's axis cursors as total member axis cursors. getAxisCursor returns a
 * read-only list view. On its first get or size call, that view pulls the source's axis cursors
 * once and wraps each in a BIAxisCursorTotalMembers that shares this dataset's connection info.
 * The wrappers are cached in the axis field and reused. Mutating the list or calling
 * createAxisCursor throws, and getSource yields null.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * Dataset filter which wraps the axis cursors of a source dataset
 * into total member axis cursors.
 */
public class BIDataSetTotalMembers extends BIResultSet implements IBIDataSet {

    /**
     * Dataset whose axis cursors are wrapped; it is read only when the axis array is first built.
     */
    private final IBIDataSet source;

    /**
     * True keeps the source's axis order for the wrappers; false reverses it.
     */
    private final boolean revertAxisOrder;

    /**
     * Created on demand by either getAxisCursor method and then reused, so all callers share one
     * list instance.
     */
    private List axisCursorList = null;

    /**
     * Wrapped cursors, null until AxisCursorList first needs them; once set, the array is never
     * rebuilt, so later changes to the source's axis list are not seen.
     */
    private Object[] axis = null;

    /**
     * Read-only List over the outer axis array: get and size build it lazily, and the overridden
     * mutators throw.
     */
    private static class AxisCursorList extends AbstractList implements List {

        private final BIDataSetTotalMembers outer;

        private AxisCursorList(BIDataSetTotalMembers outer) {
            this.outer = outer;
        }

        public Object get(int index) {
            assertAxisCursorArray();
            return outer.axis[index];
        }

        public int size() {
            assertAxisCursorArray();
            return outer.axis.length;
        }

        private void assertAxisCursorArray() {
            if(outer.axis == null) {
                try {
                    final Object[] cursors = outer.source.getAxisCursor().toArray();
                    outer.axis = new Object[cursors.length];
                    for(int i = 0; i < cursors.length; i++) {
                        // With two source cursors and revertAxisOrder false, axis[0] wraps source
                        // cursor 1 and axis[1] wraps cursor 0; with true the indices match.
                        outer.axis[i] = new BIAxisCursorTotalMembers(outer.connectionInfo, outer, (IBIAxisCursor) cursors[outer.revertAxisOrder ? i : cursors.length - i - 1]);
                    }
                } catch(SQLException ex) {
                    // List methods cannot throw checked exceptions, so the source's SQLException
                    // is rethrown unchecked with the connection's locale.
                    throw new BIRuntimeException( outer.connectionInfo.getLocale(), ex );
                }
            }
        }

        /*
         * @see java.util.List#add(int, java.lang.Object)
         */
        public void add(int index, Object element) {
            // This mutator and the ones below reject any change to the list by throwing.
            throw new BIRuntimeException(outer.connectionInfo.getLocale(), "sdk_1000");
        }

        /*
         * @see java.util.Collection#add(java.lang.Object)
         */
        public boolean add(Object o) {
            throw new BIRuntimeException(outer.connectionInfo.getLocale(), "sdk_1000");
        }

        /*
         * @see java.util.List#addAll(int, java.util.Collection)
         */
        public boolean addAll(int index, Collection c) {
            throw new BIRuntimeException(outer.connectionInfo.getLocale(), "sdk_1000");
        }

        /*
         * @see java.util.Collection#clear()
         */
        public void clear() {
            throw new BIRuntimeException(outer.connectionInfo.getLocale(), "sdk_1000");
        }

        /*
         * @see java.util.List#remove(int)
         */
        public Object remove(int index) {
            throw new BIRuntimeException(outer.connectionInfo.getLocale(), "sdk_1000");
        }

        /*
         * @see java.util.List#set(int, java.lang.Object)
         */
        public Object set(int index, Object element) {
            throw new BIRuntimeException(outer.connectionInfo.getLocale(), "sdk_1000");
        }
    }

    private BIDataSetTotalMembers() {
        this.revertAxisOrder = false;
        this.source = null;
        this.connectionInfo = IBIConnectionInfo.DEFAULT;
    }

    public BIDataSetTotalMembers(IBIConnectionInfo connectionInfo, IBIDataSet source, boolean revertAxisOrder) {
        this.revertAxisOrder = revertAxisOrder;
        this.source = source;
        this.connectionInfo = connectionInfo;
    }

    /*
     * @see com.sap.ip.bi.sdk.dac.result.impl.BIResultSet#createAxisCursor(com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData,
     * com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData[], boolean)
     */
    public IBIAxisCursor createAxisCursor(IBIResultSetData data, IBIColumnMetaData[] mds, boolean updateable) throws SQLException {
        // Axis cursors come only from wrapping the source, so building one from result data is
        // refused with an SQL exception.
        throw new BISQLException(this.connectionInfo.getLocale(), "sdk_1000");
    }

    /*
     * @see com.sap.ip.bi.sdk.dac.result.impl.BIResultSet#createAxisCursor(com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData,
     * com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData[])
     */
    public IBIAxisCursor createAxisCursor(IBIResultSetData data, IBIColumnMetaData[] mds) throws SQLException {
        throw new BISQLException(this.connectionInfo.getLocale(), "sdk_1000");
    }

    /*
     * @see com.sap.ip.bi.sdk.dac.result.impl.BIResultSet#getAxisCursor()
     */
    public List getAxisCursor() throws SQLException {
        // Returns the shared list; the source is not read until the list's get or size runs.
        if(this.axisCursorList == null) {
            this.axisCursorList = new AxisCursorList(this);
        }
        return this.axisCursorList;
    }

    /*
     * @see com.sap.ip.bi.sdk.dac.result.impl.BIResultSet#getAxisCursor(int)
     */
    public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException {
        if(this.axisCursorList == null) {
            this.axisCursorList = new AxisCursorList(this);
        }
        // The ordinal goes straight to the list, so a value outside 0..size-1 fails with an array
        // index exception after the wrappers are built.
        return (com.sap.ip.bi.sdk.dac.result.IBIAxisCursor) this.axisCursorList.get(axisOrdinal);
    }

    /*
     * @see com.sap.ip.bi.sdk.dac.result.impl.BIResultSet#getSource()
     */
    public Object getSource() throws SQLException {
        // No underlying source object is exposed; callers always receive null.
        return null;
    }
}
