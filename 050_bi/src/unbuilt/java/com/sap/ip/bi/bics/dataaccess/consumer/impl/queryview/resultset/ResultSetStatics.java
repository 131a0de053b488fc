/*
 * Builds a debug text for a result set: its state, the sizes of its rows and columns axes, and
 * then a text grid rendered from the result set, but only when the state reports that data is
 * present.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleTextGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

import java.io.IOException;

public class ResultSetStatics {

	public static final String createToString(IResultSet rs) {

		String grid = "";
		if (rs.getState().hasData()) {
			SampleGridModel model = new SampleGridModel(rs);
			SampleTextGrid textGrid = new SampleTextGrid(model);
			try {
				grid = textGrid.getGrid();
			}
			catch (IOException e) {
				// A failure while rendering does not abort the text; the exception's string takes
				// the grid's place.
				grid = e.toString();
			}
		}

		StringBuffer buf = new StringBuffer();
		buf.append(rs.getState().toString());
		buf.append(": ");
		// A missing axis is reported as 0, so the header reads, for example, "<state>: 0 rows, 3
		// columns".
		if (rs.getRowsAxis() != null) {
			buf.append(rs.getRowsAxis().size());
		}
		else {
			buf.append(0);
		}
		buf.append(" rows, ");
		if (rs.getColumnsAxis() != null) {
			buf.append(rs.getColumnsAxis().size());
		}
		else {
			buf.append(0);
		}
		buf.append(" columns\n\n");
		buf.append(grid);
		return buf.toString();
	}

}
