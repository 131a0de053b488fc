/*
 * Assignment of a document to a closed range of members of one characteristic, with the two bounds
 * kept in name order. A selection component contains it only when the component is an interval
 * holding both bounds, and contains(member) always answers false.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.km.common.KmResourceAccessor;
import com.sap.ip.bi.km.common.ParameterInconsistent;

public class AssignmentInterval extends CharacteristicAssignment implements
		IAssignmentInterval {
	private ICharacteristicMember lowMember;
	private ICharacteristicMember highMember;

	/**
	 * Constructor. The members are ordered by name so that lowMember is never
	 * greater than highMember.
	 */
	public AssignmentInterval(ICharacteristicMember lowMember,
			ICharacteristicMember highMember) {
		if (lowMember == null)
			throw new ParameterInconsistent(lowMember);
		if (highMember == null)
			throw new ParameterInconsistent(highMember);
		// Both bounds must belong to the same characteristic, since getCharacteristic reads only
		// the low member.
		if (!lowMember.getCharacteristic().equals(
				highMember.getCharacteristic()))
			throw new ParameterInconsistent(lowMember,
					KmResourceAccessor.localize("0030"));
		this.lowMember = lowMember;
		this.highMember = highMember;
		// Example: members named "B" and "A" end up as low "A" and high "B"; equal names keep the
		// given order.
		if (highMember.getName().compareTo(lowMember.getName()) < 0) {
			this.lowMember = highMember;
			this.highMember = lowMember;
		}
	}

	public ICharacteristicMember getLowMember() {
		return lowMember;
	}

	public ICharacteristicMember getHighMember() {
		return highMember;
	}

	public ICharacteristic getCharacteristic() {
		return lowMember.getCharacteristic();
	}

	public ICharacteristicAssignment.Type getType() {
		return ICharacteristicAssignment.Type.INTERVAL;
	}

	public ICharacteristicMember getSingleMember() {
		// Returns a member only when both bounds are equal, that is, when the interval is a single
		// value; otherwise returns null.
		return this.highMember.equals(this.lowMember) ? this.highMember : null;
	}

	@Override
	public boolean isContained(IComponent component) {
		// Only the two bounds are tested, not the members between them, and no component type
		// other than IInterval can match.
		if (component instanceof IInterval
				&& ((IInterval) component).containsMember(lowMember)
				&& ((IInterval) component).containsMember(highMember))
			return true;
		return false;
	}

	@Override
	public boolean contains(ICharacteristicMember member) {
		return false;
	}

	@Override
	public String toString() {
		return super.toString() + "[" + lowMember.toString() + ":"
				+ highMember.toString() + "]";
	}
}
