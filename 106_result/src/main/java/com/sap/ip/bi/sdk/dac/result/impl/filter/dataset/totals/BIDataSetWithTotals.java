/*
 * Presents a source data set with its totals added. Each source axis cursor is wrapped once in a
 * BIAxisCursorWithTotals that shares the IBITotalsInfo. Callers move the axis cursors and then
 * call synchronize, which reads their rows and picks the result set kept in the inherited parent
 * field for the current cell.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIRemappingResultSetFilter;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dataset filter which adds the totals of a source dataset: its axis cursors
 * show the totals rows between the source's rows (BIAxisCursorWithTotals), and
 * a cell on a totals row or column is read from the totals dataset that holds
 * it, any other cell from the source.
 */
public class BIDataSetWithTotals extends BIRemappingResultSetFilter implements IBIDataSet {

    private final IBIDataSet source;

    private final IBITotalsInfo info;

    private final boolean revertAxisOrder;

    /**
     * Stays null until the first getAxisCursor call, then holds the same unmodifiable list for the
     * life of this object.
     */
    private List axisCursorList = null;

    /**
     * A true revertAxisOrder keeps the source's axis order, false reverses it,
     * as BIDataSetTotalMembers does.
     */
    public BIDataSetWithTotals(IBIConnectionInfo connectionInfo, IBIDataSet source, IBITotalsInfo info, boolean revertAxisOrder) {
        super(connectionInfo);
        this.source = source;
        this.info = info;
        this.revertAxisOrder = revertAxisOrder;
        // Parent starts as the source, the same choice synchronize makes when no axis is on a
        // totals row.
        this.parent = source;
    }

    public List getAxisCursor() throws SQLException {
        if (axisCursorList == null) {
            Object[] cursors = source.getAxisCursor().toArray();
            List list = new ArrayList();
            // With three source axes and revertAxisOrder false, list entry 0 wraps source cursor 2
            // and entry 2 wraps cursor 0; when it is true, entry i wraps cursor i.
            for (int i = 0; i < cursors.length; i++)
                list.add(new BIAxisCursorWithTotals(connectionInfo, this,
                        (com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor) cursors[revertAxisOrder ? i : cursors.length - i - 1], info));
            axisCursorList = Collections.unmodifiableList(list);
        }
        return axisCursorList;
    }

    public IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException {
        // Indexes the cached list by position, so with a reversed order ordinal 0 is the source's
        // last axis; an ordinal outside the list fails in List.get.
        return (IBIAxisCursor) getAxisCursor().get(axisOrdinal);
    }

    /**
     * Moves the cell with the axis cursors: on a totals row or column to the
     * totals dataset that holds the cell (positioned on it), else (also while
     * an axis is off its rows) to the source's cell.
     */
    public void synchronize() throws SQLException {
        // The source is synchronized on every call, also when parent ends up on a totals data set.
        source.synchronize();
        List cursors = getAxisCursor();
        // Both start at 1, so with only one axis the second coordinate passed to getCellInfo is 1.
        int[] rows = new int[] { 1, 1 };
        boolean total = false;
        // Only the first two axes count. For example, rows {3, 5} with info.isTotalRow(0, 3) true
        // select getCellInfo(3, 5), while rows {3, 5} with neither on a totals row keep the
        // source.
        for (int i = 0; i < cursors.size() && i < 2; i++) {
            rows[i] = ((BIAxisCursorWithTotals) cursors.get(i)).getRow();
            if (rows[i] <= 0) {
                // an axis before its first or after its last row: no cell
                parent = source;
                return;
            }
            if (info.isTotalRow(i, rows[i]))
                total = true;
        }
        // The cell info is cast to IBIResultSet, so getCellInfo must return one for every totals
        // position.
        parent = total ? (IBIResultSet) info.getCellInfo(rows[0], rows[1]) : source;
    }

    public com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor createAxisCursor(IBIResultSetData data, IBIColumnMetaData[] metaData) throws SQLException {
        // Axis cursors here come only from wrapping the source's, so this always throws.
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    public com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor createAxisCursor(IBIResultSetData data, IBIColumnMetaData[] metaData, boolean updateable) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    public Object getSource() throws SQLException {
        return source;
    }
}
