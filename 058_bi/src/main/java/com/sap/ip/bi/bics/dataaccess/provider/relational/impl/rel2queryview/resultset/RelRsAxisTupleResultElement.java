/*
 * A total element for one characteristic. On creation it attaches itself to its parent as that
 * parent's total element, which lets RelRsAxisResultTuple step from a group to its total.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

class RelRsAxisTupleResultElement extends RelRsAxisTupleElementBase implements IProviderRsAxisTupleElement {
	private final IProviderQvCharacteristicMember member;
	
	RelRsAxisTupleResultElement(RelRsAxisTupleElementBase previousObjectElement, IProviderQvCharacteristicMember member, int id) {
		super(previousObjectElement, id);
		this.member = member;
		
		// Grand-total elements have no parent and attach to nothing.
		if (previousObjectElement != null) {
			previousObjectElement.setNextObjectResultElement(this);
		}
	}
	
	public IProviderQvCharacteristicMember getCharacteristicMember() {
		return member;
	}
}
