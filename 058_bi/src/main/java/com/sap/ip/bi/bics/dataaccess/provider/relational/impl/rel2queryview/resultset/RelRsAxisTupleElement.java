/*
 * A tuple element holding a detail characteristic member or a structure member, as created by
 * RelRsAxis for record paths and for structure slots in total tuples.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

class RelRsAxisTupleElement extends RelRsAxisTupleElementBase implements IProviderRsAxisTupleElement {
	private final IProviderQvCharacteristicMember member;
	
	RelRsAxisTupleElement(RelRsAxisTupleElementBase previousObjectElement, IProviderQvCharacteristicMember member, int id) {
		super(previousObjectElement, id);
		this.member = member;
	}
	
	public IProviderQvCharacteristicMember getCharacteristicMember() {
		return member;
	}
}
