/*
 * Member of a design-time attribute, created either from a SID or from a characteristic member.
 * Its id, hash and equality depend on which constructor was used.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;

class ProviderDtAttributeMember
    extends ProviderDtInfoObjectMember
    implements IProviderDtAttributeMember {

	private ProviderDtCharacteristicMember characteristicMember;
	private int sid;

	ProviderDtAttributeMember(ProviderDtAttribute attribute, ProviderDtCharacteristicMember characteristicMember) {
		super(attribute);
		this.characteristicMember = characteristicMember;
	}

	ProviderDtAttributeMember(int sid, ProviderDtAttribute attribute) {
		super(attribute);
		this.sid = sid;
	}

	@Override
	public MemberType getType() {
		return MemberType.MEMBER;
	}

	@Override
	public int getId() {
		// Members built from a SID return that SID; members built from a characteristic member
		// return the info object's id.
		if (this.characteristicMember == null) {
			return this.sid;
		}

		return this.infoObject.getId();
	}

	ProviderDtCharacteristicMember getCharacteristicMember() {
		return this.characteristicMember;
	}

	@Override
	public int hashCode() {
		// Members that have a characteristic member and a name hash by name; all others hash by
		// getId.
		if (this.characteristicMember != null && this.getName() != null) {
			return this.getName().hashCode();
		}
		return this.getId();
	}

	@Override
	public boolean equals(Object obj) {

		// Two members are equal only when they share the same info object instance and have equal
		// non-null names; a null name on either side gives false.
		if (obj == null || !(obj instanceof IProviderDtAttributeMember)) {
			return false;
		}
		IProviderDtAttributeMember other = (IProviderDtAttributeMember) obj;
		if (other.getInfoObject() != this.getInfoObject()) {
			return false;
		}
		if (this.getName() == null || other.getName() == null) {
			return false;
		}
		return obj == this || this.getName().equals(other.getName());

	}

}
