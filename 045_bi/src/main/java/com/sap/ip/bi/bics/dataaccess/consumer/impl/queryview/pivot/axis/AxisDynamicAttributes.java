/*
 * Works out two per-axis flags for a pivot table: whether the axis header shows a scaling unit,
 * and whether the axis has a title. refresh recomputes both flags from the current query view, its
 * result set and the pivot settings. The getters only return the values stored by the last
 * refresh, so refresh must run again after any of these change. Both flags start as false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.axis;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Iterator;

public final class AxisDynamicAttributes extends AxisInfo implements IAxisDynamicAttributes {
	private boolean datasetDisplayScalingUnitInHeader = false;
	private boolean datasetHasTitle = false;

	public AxisDynamicAttributes(Axis axisName, IPivotTableSettings settings) {
		super(axisName, settings);
	}

	@Override
	public void refresh(int dummy) {
		checkScalingFactor();
		checkHasTitle();
	}

	private void checkScalingFactor() {
		// Reset first so that an early return below leaves false rather than the result of an
		// earlier refresh.
		datasetDisplayScalingUnitInHeader = false;

		IQvAxis scalingAxis = getSettings().getQueryView().getFormatAxis();
		boolean hasScalingFactors = getSettings().hasScalingFactors();
		// Only the axis object that the query view uses as its format axis (compared by reference)
		// can show the unit, and only when the settings have scaling factors and do not report
		// that none apply.
		if (!hasScalingFactors || scalingAxis == null || scalingAxis != getQueryViewAxis() || settings.hasNoScalingFactor())
			return;

		// The scaling unit goes into the header as soon as one tuple has a uniform one.
		Iterator<? extends IRsAxisTuple> tupleIterator = getResultsetAxis().getTuplesIterator();
		while (tupleIterator.hasNext()) {
			IRsAxisTuple axisTupel = tupleIterator.next();
			IRsAxisTupleDataCellDetails details = axisTupel.getDataCellDetails();
			// Tuples without data cell details, or whose uniform scaling text is null or empty,
			// are skipped. If no tuple qualifies, the flag stays false.
			if (details != null) {
				String formattedUniqueCurrencyUnitScaling = details.getFormattedUniformCurrencyUnitScaling();
				if (formattedUniqueCurrencyUnitScaling != null && !"".equals(formattedUniqueCurrencyUnitScaling)) {
					datasetDisplayScalingUnitInHeader = true;
					break;
				}
			}
		}
	}

	private void checkHasTitle() {
		// An axis with zero characteristics skips the loop and keeps false.
		datasetHasTitle = false;
		int charNumber = getQueryViewAxis().countCharacteristics();
		for (int i = 0; i < charNumber; i++) {
			IQvCharacteristic characteristic = getQueryViewAxis().getQvCharacteristic(i);
			// Any characteristic that is not a structure makes the axis titled at once. A
			// structure counts only if the settings show titles for its kind. For example, an axis
			// holding just a key figure structure with key figure titles hidden gets false.
			if (!(characteristic instanceof IQvStructure)) {
				datasetHasTitle = true;
				return;
			}

			IQvStructure structure = (IQvStructure) characteristic;
			if (structure.containsKeyfigures()) {
				if (settings.isKeyfigureStructureTitleVisible()) {
					datasetHasTitle = true;
					return;
				}
			} else {
				if (settings.isNonKeyfigureStructureTitleVisible()) {
					datasetHasTitle = true;
					return;
				}
			}
		}
	}

	/**
	 * Checks if this IQvAxis contains a title member.
	 */
	public final boolean isTitleVisible() {
		return datasetHasTitle;
	}

	/**
	 * Returns whether the scaling unit of this axis is displayed in the header.
	 */
	public boolean getHasScalingUnitInHeader() {
		return datasetDisplayScalingUnitInHeader;
	}

	@Override
	public String toString() {
		// The builder comes from a factory, and resolveAndRelease both returns the text and gives
		// the builder back. Only the scaling flag is printed.
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(AxisDynamicAttributes.class);

		buffer.append(axisName.toString());
		buffer.append("\nDisplay Scaling Unit In Header: ");
		buffer.append(datasetDisplayScalingUnitInHeader);
		return buffer.resolveAndRelease();
	}

	@Override
	public boolean getNoScalingFactor() {
		return settings.hasNoScalingFactor();
	}

}
