/*
 * Literal member for a query-view structure: it keeps the characteristic literal behaviour and
 * adds the structure-member interface; ProviderQvStructure.createPresentationLiteralMember creates
 * it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.IProviderInfoObjectInternal;

class ProviderQvStructureLiteralMember extends ProviderQvCharacteristicLiteralMember implements
		IProviderQvStructureMember {

	ProviderQvStructureLiteralMember(IProviderInfoObjectInternal infoObject) {
		super(infoObject);
	}

}
