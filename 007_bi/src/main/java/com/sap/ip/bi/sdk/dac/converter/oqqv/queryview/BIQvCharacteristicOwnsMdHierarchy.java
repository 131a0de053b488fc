/*
 * Tracks the link between a query-view characteristic and the metadata hierarchies assigned to it,
 * using the same association-container pattern as the axis and query-view classes. Each pair is
 * added, tested or removed as a unit. getHierarchy lists everything attached to one
 * characteristic, while getCharacteristic walks back from a hierarchy and insists on a single
 * owner.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIAssociationsContainer;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.IBIAssociationsContainer;

import java.util.List;

public class BIQvCharacteristicOwnsMdHierarchy {
	private final IBIAssociationsContainer associationsContainer;

	public BIQvCharacteristicOwnsMdHierarchy(BIOqqvInfo info) {
		// The two class arguments fix the roles: characteristic is the left key and hierarchy the
		// right, which matches the getLeft and getRight calls below.
		associationsContainer = BIAssociationsContainer
				.createAssociationsContainer(IProviderQvCharacteristic.class,
						IProviderMdHierarchy.class, info);
	}

	public boolean add(IProviderQvCharacteristic characteristic,
			IProviderMdHierarchy hierarchyName) {
		return associationsContainer.add(characteristic, hierarchyName);
	}

	public boolean exists(IProviderQvCharacteristic characteristic,
			IProviderMdHierarchy hierarchyName) {
		return associationsContainer.exists(characteristic, hierarchyName);
	}

	public List getHierarchy(IProviderQvCharacteristic characteristic) {
		return associationsContainer.getRight(characteristic);
	}

	public IProviderQvCharacteristic getCharacteristic(
			IProviderMdHierarchy hierarchyName) {
		// A hierarchy with no owner returns null, so callers must check for it; two or more owners
		// end in an unchecked RuntimeException.
		List characteristicList = associationsContainer
				.getLeft(hierarchyName);

		if (characteristicList.size() == 1) {
			return (IProviderQvCharacteristic) characteristicList.get(0);
		} else if (characteristicList.size() == 0) {
			return null;
		} else {
			// a hierarchy must belong to at most one characteristic
			throw new RuntimeException();
		}
	}

	public boolean remove(IProviderQvCharacteristic characteristic,
			IProviderMdHierarchy hierarchyName) {
		return associationsContainer.remove(characteristic, hierarchyName);
	}

}
