/*
 * Wraps one characteristic member inside a result-set axis tuple and reports where that member
 * sits in a hierarchy. getDisplayLevel and getDrillState follow the same path. A result member
 * gives level 0 or LEAF. Otherwise, when the member's info object is a BAECharacteristic with an
 * active hierarchy, the hierarchy is taken from the member itself if it is a node, or else from
 * the characteristic, and that hierarchy is asked for the level or drill state. Every other case
 * falls back to 0 or LEAF.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAENode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

public class BAERsAxisTupleElement implements IProviderRsAxisTupleElement, IProviderRsAxisTupleElementHierarchySupport {

	/**
	 * Tuple this element belongs to, set once in the constructor and handed out by getTuple.
	 */
	private final BAERsAxisTuple tuple;

	/**
	 * toString tolerates a null member, but getDisplayLevel and getDrillState call getType on it
	 * first, so they need a non-null member.
	 */
	private final IProviderQvCharacteristicMember characteristicMember;

	public BAERsAxisTupleElement(BAERsAxisTuple parentTuple, IProviderQvCharacteristicMember member) {
		this.tuple = parentTuple;
		this.characteristicMember = member;
	}

	public IProviderQvCharacteristicMember getCharacteristicMember() {
		return this.characteristicMember;
	}

	public BAERsAxisTuple getTuple() {
		return this.tuple;
	}

	@Override
	public String toString() {
		if (this.characteristicMember != null) {
			return characteristicMember.getName();
		}
		return null;
	}

	@Override
	public int getDisplayLevel() {
		if (this.characteristicMember.getType().isResult()) {
			return 0;
		} else {
			IProviderInfoObject infoObject = this.characteristicMember.getInfoObject();
			if (infoObject instanceof BAECharacteristic) {
				BAECharacteristic baeCharacteristic = (BAECharacteristic) infoObject;
				if (baeCharacteristic.isActiveHierarchyAssigned()) {
					BAEHierarchy baeHierarchy = null;
					// determine right hierarchy
					if (this.characteristicMember.getType().isNode()) {
						// The cast relies on every member whose type is a node being a BAENode,
						// which carries its own hierarchy.
						BAENode node = (BAENode) this.characteristicMember;
						baeHierarchy = node.getHierarchy();
					} else if (infoObject instanceof BAECharacteristic) {
						baeHierarchy = baeCharacteristic.getHierarchy();
					}
					// If no hierarchy is found, control falls through to level 0, the same as for
					// a characteristic without a hierarchy.
					if (baeHierarchy != null) {
						// if we found a hierarchy ask for the display level
						return baeHierarchy.getMemberLevelInHierarchy(this.characteristicMember);
					}
				}
			}
		}
		return 0;
	}

	@Override
	public Hierarchy.DrillState getDrillState() {
		// Result members report LEAF without any hierarchy lookup.
		if (this.characteristicMember.getType().isResult()) {
			return Hierarchy.DrillState.LEAF;
		}

		if (this.characteristicMember.getInfoObject() instanceof BAECharacteristic) {
			BAECharacteristic baeCharacteristic = (BAECharacteristic) this.characteristicMember.getInfoObject();
			if (baeCharacteristic.isActiveHierarchyAssigned()) {
				BAEHierarchy baeHierarchy = null;
				if (this.characteristicMember.getType().isNode()) {
					// we have a node object, hierarchy is associated with node
					BAENode node = (BAENode) this.characteristicMember;
					baeHierarchy = node.getHierarchy();
				} else if (this.characteristicMember.getInfoObject() instanceof BAECharacteristic) {
					// we have a characteristic, hierarchy is associated with the characteristic
					baeHierarchy = baeCharacteristic.getHierarchy();
				}
				// A missing hierarchy gives LEAF, so any other drill state can only come from the
				// hierarchy.
				if (baeHierarchy != null) {
					return baeHierarchy.getMemberDrillState(this.characteristicMember);
				}
			}
		}

		return Hierarchy.DrillState.LEAF;
	}

}
