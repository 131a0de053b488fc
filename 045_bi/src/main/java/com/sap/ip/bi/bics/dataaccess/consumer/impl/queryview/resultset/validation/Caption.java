/*
 * Builds the corner caption of the validation grid from the row and column axis slots. A slot
 * contributes its text only when it is in presentation position 0 and has an info object. When
 * both slots contribute, the texts are joined as "rows \ columns" unless one is empty, in which
 * case they are simply concatenated. With no contributing slot the caption is empty.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.base.application.base.IObject;

public class Caption {
	public AxisObject rows, columns;

	Caption(final AxisObject _rows, final AxisObject _columns) {
		this.rows = _rows;
		this.columns = _columns;
	}

	@Override
	public String toString() {
		if (this.rows == null && this.columns == null) {
			return "";
		}
		if (this.rows != null && this.columns != null) {
			if (this.rows.presentationPosition == 0 && this.rows.infoObject != null
					&& this.columns.presentationPosition == 0 && this.columns.infoObject != null) {
				final String rowsText = ((IObject) this.rows.infoObject).getText();
				final String columnsText = ((IObject) this.columns.infoObject).getText();
				// For example, "Country" and "Year" give "Country \ Year", while "Country" and ""
				// give "Country".
				if (!rowsText.equals("") && !columnsText.equals("")) {
					return rowsText + " \\ " + columnsText;
				} else {
					return rowsText + columnsText;
				}
			}
			if (this.rows.presentationPosition == 0 && this.rows.infoObject != null) {
				return ((IObject) this.rows.infoObject).getText();
			}
			if (this.columns.presentationPosition == 0 && this.columns.infoObject != null) {
				return ((IObject) this.columns.infoObject).getText();
			}
			return "";
		}
		if (this.rows != null && this.rows.presentationPosition == 0 && this.rows.infoObject != null) {
			return ((IObject) this.rows.infoObject).getText();
		}
		if (this.columns != null && this.columns.presentationPosition == 0 && this.columns.infoObject != null) {
			return ((IObject) this.columns.infoObject).getText();
		}
		return "";
	}
}
