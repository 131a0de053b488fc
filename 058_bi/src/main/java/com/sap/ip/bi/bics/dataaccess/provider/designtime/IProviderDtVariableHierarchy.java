/*
 * Hierarchy settings in which the name, version or due date may come from variables; only the
 * version variable is exposed as an object.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtCharacteristicMemberVariable;

public interface IProviderDtVariableHierarchy extends IProviderDtHierarchyBase {

	boolean isNameVariable();
	boolean isVersionVariable();
	IProviderDtCharacteristicMemberVariable getVersionVariable();
	boolean isDueDateVariable();
}
