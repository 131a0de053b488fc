/*
 * Member of a relational characteristic that keeps a typed reference to that characteristic and
 * supports pattern selection by handing pattern conversion to the characteristic's query view.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

public class RelCharacteristicMember extends RelAttributeContainerMember implements IPatternSelectionSupport, IProviderQvCharacteristicMember {
	private final RelCharacteristic characteristic;

	public RelCharacteristicMember(RelCharacteristic characteristic, String uniqueName, Object providerObjectKey) {
		super(characteristic, uniqueName, providerObjectKey);
		this.characteristic = characteristic;
	}

	public RelCharacteristicMember(RelCharacteristic characteristic, IRelationalMember member) {
		super(characteristic, member);
		this.characteristic = characteristic;
	}

	protected RelCharacteristic getCharacteristic() {
		return this.characteristic;
	}

	/**
	 * The conversion depends only on the query view, not on this member's own value, so all
	 * members of the same view convert a pattern the same way.
	 */
	@Override
	public String transformPatternFormat(String pattern) {		
		Rel2QueryView queryView = characteristic.getQueryView();
		return queryView.transformPatternFormat(pattern);
	}
}
