/*
 * Turns offset and count into a column mapping and hands it, with name plus a dot as the strip
 * prefix, to the remapping view; the shorter constructor uses the default connection info.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;

import java.sql.SQLException;

/**
 * Base of the dimension cursors: the count columns of the axis result set from
 * column offset (0-based) on, their names less the prefix "name.".
 */
public abstract class BIDimensionCursorFilter extends BIRemappingResultSetFilter {

    protected BIDimensionCursorFilter(IBIResultSet source, String name, int offset, int count) throws SQLException {
        this(IBIConnectionInfo.DEFAULT, source, name, offset, count);
    }

    protected BIDimensionCursorFilter(IBIConnectionInfo connectionInfo, IBIResultSet source, String name, int offset, int count) throws SQLException {
        super(connectionInfo, source, name + ".", columns(offset, count));
    }

    private static int[] columns(int offset, int count) {
        // Slot 0 stays unused, so view column i maps to parent column offset + i: offset 2 and
        // count 3 give {0, 3, 4, 5}, and count 0 gives a view with no columns.
        int[] map = new int[count + 1];
        for (int i = 1; i <= count; i++)
            map[i] = offset + i;
        return map;
    }
}
