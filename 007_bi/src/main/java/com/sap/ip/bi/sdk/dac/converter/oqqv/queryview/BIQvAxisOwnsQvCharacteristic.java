/*
 * Records which characteristics are placed on which axis through an association container typed
 * axis-to-characteristic. Callers add, check and remove single pairs. They list an axis's
 * characteristics via getCharacteristic and resolve a characteristic back to its axis via getAxis.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIAssociationsContainer;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.IBIAssociationsContainer;

import java.util.List;

public class BIQvAxisOwnsQvCharacteristic {
	private final IBIAssociationsContainer associationsContainer;

	public BIQvAxisOwnsQvCharacteristic(BIOqqvInfo info) {
		associationsContainer = BIAssociationsContainer
				.createAssociationsContainer(IProviderQvAxis.class,
						IProviderQvCharacteristic.class, info);
	}

	public boolean add(IProviderQvAxis axis,
			IProviderQvCharacteristic characteristicName) {
		return associationsContainer.add(axis, characteristicName);
	}

	public boolean exists(IProviderQvAxis axis,
			IProviderQvCharacteristic characteristicName) {
		return associationsContainer.exists(axis, characteristicName);
	}

	/**
	 * Returns the container's right-side list for the axis; despite the singular name, the list
	 * can hold several characteristics.
	 */
	public List getCharacteristic(IProviderQvAxis axis) {
		return associationsContainer.getRight(axis);
	}

	public IProviderQvAxis getAxis(
			IProviderQvCharacteristic characteristicName) {
		// Size 0 means the characteristic is on no axis and gives null. Size 2 or more is treated
		// as a broken invariant and raises a plain RuntimeException instead of picking one.
		List axisList = associationsContainer.getLeft(characteristicName);

		if (axisList.size() == 1) {
			return (IProviderQvAxis) axisList.get(0);
		} else if (axisList.size() == 0) {
			return null;
		} else {
			// a characteristic must belong to at most one axis
			throw new RuntimeException();
		}
	}

	public boolean remove(IProviderQvAxis axis,
			IProviderQvCharacteristic characteristicName) {
		return associationsContainer.remove(axis, characteristicName);
	}

}
