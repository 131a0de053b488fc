/*
 * Adds no behavior of its own to the remapping result set filter: both constructors hand the
 * parent result set, subselect string and column mapping to the superclass constructor, the second
 * also passing connection info.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;

import java.sql.SQLException;

public class BIDimensionAttributeCursorFilter extends BIRemappingResultSetFilter {

    public BIDimensionAttributeCursorFilter(IBIResultSet parent, String subselectString, int[] columnMapping) throws SQLException {
        super(parent, subselectString, columnMapping);
    }

    public BIDimensionAttributeCursorFilter(IBIConnectionInfo ci, IBIResultSet parent, String subselectString, int[] columnMapping)
        throws SQLException {
        super(ci, parent, subselectString, columnMapping);
    }

}
