/*
 * Keys a lookup on an ordered pair of structure members, both cast to CharacteristicMember, so a
 * non-null argument of another type throws ClassCastException. Equality compares both members by
 * reference, while the hash packs their internal ids into one int.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.misc;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;

public class ScalingLookupKey {
	CharacteristicMember member1;
	CharacteristicMember member2;
	int code = 0;

	public ScalingLookupKey(IQvStructureMember member1,
			IQvStructureMember member2) {
		this.member1 = (CharacteristicMember) member1;
		this.member2 = (CharacteristicMember) member2;
		if (this.member1 != null)
			code = this.member1.getInternalId() + 1;
		if (this.member2 != null)
			code += 10000 * (this.member2.getInternalId() + 1);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScalingLookupKey))
			return false;

		ScalingLookupKey other = (ScalingLookupKey) obj;
		// Two keys whose members are both null are equal.
		if (other.member1 == member1 && other.member2 == member2)
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		return code;
	}
}
