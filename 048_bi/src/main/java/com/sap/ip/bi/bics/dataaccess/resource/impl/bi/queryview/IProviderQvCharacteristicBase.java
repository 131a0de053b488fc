/*
 * Extends the query-view characteristic contract with two operations: telling whether the
 * characteristic is a structure, and adding a member built from accessor, attribute and hierarchy
 * data.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;

public interface IProviderQvCharacteristicBase extends IProviderQvCharacteristic {

	boolean isStructure();

	/**
	 * Takes the hierarchy, the member and presentation accessors, the attributes row, the
	 * hierarchy table, an indentation-check flag and a presentation type, and returns the added
	 * member.
	 */
	IProviderInfoObjectMember addMember(ProviderHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, IRfcStructure attributesStructure, IRfcTable hierarchyTable, boolean checkIndentationForHierarchies, PresentationType type);

}
