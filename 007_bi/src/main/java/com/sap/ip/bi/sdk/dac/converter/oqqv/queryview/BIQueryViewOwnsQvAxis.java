/*
 * Keeps an association store between query views (left side) and axes (right side), with typed
 * add, exists, remove and lookups in both directions. The forward lookup returns the list of axes
 * for a view. The reverse lookup narrows the container's list to one view, returning null when the
 * axis is unattached and throwing when it maps to several.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIAssociationsContainer;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.IBIAssociationsContainer;

import java.util.List;

public class BIQueryViewOwnsQvAxis {
	private final IBIAssociationsContainer associationsContainer;

	public BIQueryViewOwnsQvAxis(BIOqqvInfo info) {
		associationsContainer = BIAssociationsContainer
				.createAssociationsContainer(IProviderQueryView.class,
						IProviderQvAxis.class, info);
	}

	/**
	 * Passes the container's boolean result through unchanged; exists and remove do the same.
	 */
	public boolean add(IProviderQueryView queryView, IProviderQvAxis axisName) {
		return associationsContainer.add(queryView, axisName);
	}

	public boolean exists(IProviderQueryView queryView, IProviderQvAxis axisName) {
		return associationsContainer.exists(queryView, axisName);
	}

	public List getAxis(IProviderQueryView queryView) {
		return associationsContainer.getRight(queryView);
	}

	public IProviderQueryView getQueryView(IProviderQvAxis axisName) {
		// For example, an axis linked to two views gives a list of size 2 and ends in an unchecked
		// RuntimeException with no message.
		List queryViewList = associationsContainer.getLeft(axisName);

		if (queryViewList.size() == 1) {
			return (IProviderQueryView) queryViewList.get(0);
		} else if (queryViewList.size() == 0) {
			return null;
		} else {
			// an axis must belong to at most one query view
			throw new RuntimeException();
		}
	}

	public boolean remove(IProviderQueryView queryView, IProviderQvAxis axisName) {
		return associationsContainer.remove(queryView, axisName);
	}

}
