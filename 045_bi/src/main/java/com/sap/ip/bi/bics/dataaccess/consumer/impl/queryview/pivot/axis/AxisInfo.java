package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.axis;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Binds an Axis constant to the pivot settings. The matching query view and result set axes are
 * looked up again on every call, so they follow the current query view.
 */
public abstract class AxisInfo implements IAxisInfo {

	protected IPivotTableSettings settings;
	protected Axis axisName;

	public AxisInfo(Axis axisName, IPivotTableSettings settings) {
		this.axisName = axisName;
		this.settings = settings;
	}

	public final IPivotTableSettings getSettings() {
		return settings;
	}

	/**
	 * Returns the axis reference of this class.
	 * 
	 * @return an axis enumeration
	 */
	public final Axis getAxisName() {
		return axisName;
	}

	/**
	 * Returns the data access adapter axis that is related to this axis
	 * reference, using the query view of this class as base.
	 * 
	 * @return an adapter axis representation.
	 */
	public final IQvAxis getQueryViewAxis() {
		// Returns null when the settings hold no query view, so callers must allow for null.
		if (settings.getQueryView() != null) {
			return settings.getQueryView().getAxis(getAxisName());
		}
		return null;
	}

	/**
	 * Returns the adapter axis associated for this axis reference using the
	 * result set as base.
	 * 
	 * @return an adapter result set axis representation
	 */
	public final IRsAxis getResultsetAxis() {
		// The same null rule applies. The result set is fetched on each call.
		if (settings.getQueryView() != null) {
			IResultSet rs = getSettings().getQueryView().getResultSet();
			return rs.getAxis(getAxisName());
		}
		return null;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(AxisInfo.class);
		buffer.append(axisName.toString());
		return buffer.resolveAndRelease();
	}
}
