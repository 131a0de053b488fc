/*
 * Builds a text summary of any result set for toString: a header with the state and the row and
 * column counts, followed by a text grid of the cells when the state reports data.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationTextGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.ValidationGridFactory;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.IOException;

/**
 * Statics for the result set.
 *
 *
 *
 */
public class ResultSetStatics {

    /**
     * Converts result set to string.
     *
     * @param result
     *         the result set to convert
     * @return the string representation of the result set
     * @see Object#toString
     */
    public static final String createToString(IResultSet result) {
        // Stays empty when the state has no data, so the output ends after the header.
        String gridOutput = "";
        if (result.getState().hasData()) {
            IRsValidationTextGrid gridObject = ValidationGridFactory.createTextGrid(result, true);
            try {
                gridOutput = gridObject.getGrid();
            } catch (IOException e) {
                // A failure to render the grid is written in place of the grid rather than thrown.
                gridOutput = e.toString();
            }
        }

        BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(ResultSetStatics.class);
        sb.append(result.getState().toString());
        sb.append(": ");
        // A missing axis counts as zero; for example, no rows axis and 3 columns gives "<state>: 0
        // rows, 3 columns".
        if (result.getRowsAxis() != null) {
            sb.append(result.getRowsAxis().size());
        } else {
            sb.append(0);
        }

        sb.append(" rows, ");

        if (result.getColumnsAxis() != null) {
            sb.append(result.getColumnsAxis().size());
        } else {
            sb.append(0);
        }

        sb.append(" columns\n\n");

        sb.append(gridOutput);

        // Returns the built text and releases the builder taken from getNextAvailable, so sb is
        // not used after this.
        return sb.resolveAndRelease();
    }
}
