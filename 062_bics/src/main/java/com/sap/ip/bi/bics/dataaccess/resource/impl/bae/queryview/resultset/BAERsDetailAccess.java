/*
 * Holds the per-axis detail settings for a result-set request: one list of characteristic contexts
 * and one sorting flag each for rows and for columns. Callers fill the lists through the objects
 * that getAxisDetails returns. getAllCharacteristicsInContext and getCharacteristicContext then
 * search rows before columns. Axes other than ROWS and COLUMNS get null from getAxisDetails, an
 * exception from applySorting, and no effect from setApplySorting.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

public class BAERsDetailAccess implements IProviderRsDetailAccess {

	private final List<IProviderRsDetailAccessCharacteristicContext> rowsDetails;
	private final List<IProviderRsDetailAccessCharacteristicContext> columnsDetails;
	private boolean applySortingRows;
	private boolean applySortingColumns;
	/**
	 * Lazy cache for getAllCharacteristicsInContext; it stays null until the first call.
	 */
	private List<BAECharacteristic> chars;

	public BAERsDetailAccess() {
		rowsDetails = new ArrayList<IProviderRsDetailAccessCharacteristicContext>();
		columnsDetails = new ArrayList<IProviderRsDetailAccessCharacteristicContext>();
		applySortingRows = false;
		applySortingColumns = false;
		chars = null;
	}

	@Override
	public List<IProviderRsDetailAccessCharacteristicContext> getAxisDetails(Axis axis) {
		if (axis == Axis.ROWS) {

			// The live list is returned, so adding to it changes this object.
			return this.rowsDetails;
		} else if (axis == Axis.COLUMNS) {

			return this.columnsDetails;
		}

		return null;

	}

	@Override
	public boolean applySorting(Axis axis) {

		if (axis == Axis.ROWS) {

			return this.applySortingRows;
		} else if (axis == Axis.COLUMNS) {
			return this.applySortingColumns;
		}

		throw new BicsProgrammErrorException();
	}

	public void setApplySorting(Axis axis, boolean applySorting) {
		if (axis == Axis.ROWS) {

			this.applySortingRows = applySorting;
		}

		if (axis == Axis.COLUMNS) {
			this.applySortingColumns = applySorting;
		}
	}

	public List<BAECharacteristic> getAllCharacteristicsInContext() {
		// The list is built once, so contexts added to either list after the first call do not
		// appear in later results.
		if (chars == null) {
			chars = new ArrayList<BAECharacteristic>();
			for (IProviderRsDetailAccessCharacteristicContext ch : this.rowsDetails) {
				final IProviderQvCharacteristic qvCharacteristic = ch.getCharacteristic();
				// Only characteristics whose query-view object is a BAEQvCharacteristic are
				// collected, rows first and then columns.
				if (qvCharacteristic instanceof BAEQvCharacteristic) {
					chars.add((BAECharacteristic) qvCharacteristic);
				}
			}
			for (IProviderRsDetailAccessCharacteristicContext ch : this.columnsDetails) {
				final IProviderQvCharacteristic qvCharacteristic = ch.getCharacteristic();
				if (qvCharacteristic instanceof BAEQvCharacteristic) {
					chars.add((BAECharacteristic) qvCharacteristic);
				}
			}
		}
		return chars;
	}

	public BAERsDetailAccessCharacteristicContext getCharacteristicContext(IProviderCharacteristic characteristic) {
		for (IProviderRsDetailAccessCharacteristicContext ch : this.rowsDetails) {
			// Matching is by identity, not equals. The first match wins, rows are searched before
			// columns, and null means the characteristic has no context.
			if (ch.getCharacteristic() == characteristic) {
				// Contexts in the lists must be BAERsDetailAccessCharacteristicContext instances
				// for this cast to succeed.
				return (BAERsDetailAccessCharacteristicContext) ch;
			}
		}

		for (IProviderRsDetailAccessCharacteristicContext ch : this.columnsDetails) {
			if (ch.getCharacteristic() == characteristic) {
				return (BAERsDetailAccessCharacteristicContext) ch;
			}
		}

		return null;
	}

}
