/*
 * Holds the ordered characteristics of one query-view axis as a session-anchored modifiable list,
 * tagged with whether it is the free, rows or columns axis. The owning BAEQueryView registers on
 * each axis for state and list change events, so edits made through this list mark its result set
 * stale.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisResultAlignmentSupport;

import java.util.List;

public class BAEQvAxis extends ModifiableList<IProviderQvCharacteristic> implements IProviderQvAxis,
		IProviderQvAxisAggregationSupport, IProviderQvAxisResultAlignmentSupport {

	private BAEQueryView queryView = null;
	private final Axis axisName;

	public BAEQvAxis(BAEQueryView queryView, Axis name) {
		super();
		// Binds the list to the query view's session anchor.
		setup(queryView.getSessionAnchor(), 0);
		this.queryView = queryView;
		this.axisName = name;
	}

	public Axis getAxisName() {
		return this.axisName;
	}

	/**
	 * Returns this axis itself, not a copy, so edits to the returned list change the axis.
	 */
	public List<IProviderQvCharacteristic> getCharacteristics() {
		return this;
	}

	@Override
	public IProviderQvCharacteristic set(int index, IProviderQvCharacteristic element) {
		return super.set(index, element);
	}

	@Override
	public void add(int index, IProviderQvCharacteristic element) {
		super.add(index, element);
	}

	@Override
	public boolean add(IProviderQvCharacteristic element) {
		return super.add(element);
	}

	/**
	 * An index at or beyond size returns null instead of throwing; a negative index is passed on
	 * unchanged.
	 */
	@Override
	public IProviderQvCharacteristic remove(int index) {
		if (size() <= index) {
			return null;
		} else {
			return super.remove(index);
		}
	}

	/**
	 * Removes only the first occurrence found by indexOf and reports false when the element is
	 * absent.
	 */
	public boolean remove(Object element) {
		int index = indexOf(element);
		if (index >= 0) {
			super.remove(index);
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		super.clear();
	}

	/**
	 * The result alignment is fixed at BOTTOM; the setter ignores its argument, matching
	 * supportsResultAlignment returning false.
	 */
	public Alignment getResultAlignment() {
		return Alignment.BOTTOM;
	}

	public void setResultAlignment(Alignment position) {
	}

	public boolean supportsAggregation() {
		return true;
	}

	public boolean supportsResultAlignment() {
		return false;
	}
}
