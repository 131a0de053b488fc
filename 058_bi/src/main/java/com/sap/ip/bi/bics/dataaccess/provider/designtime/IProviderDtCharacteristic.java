/*
 * Design-time characteristic that combines info object member access, an attribute container and
 * capability checks. It links to its dimension and reports whether it is a structure. It also
 * exposes hierarchy data: the current hierarchy, the available ones, whether an active hierarchy
 * is mandatory or assigned, and a hierarchy due date. Selection state and selection space both
 * come back as component lists, and the selection state has its own capabilities and a support
 * flag.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponentList;

import java.util.Date;
import java.util.List;

public interface IProviderDtCharacteristic extends IProviderDtInfoObjectAttributeContainer, IProviderCapability {

	boolean isStructure();
	IProviderDtHierarchyBase getHierarchy();
	List<? extends IProviderDtHierarchy> getHierarchies();
	boolean supportsSelectionState();
	IProviderDtSelectionCapabilities getSelectionStateCapabilities();
	IProviderDtDimension getDimension();
	List<? extends IProviderDtCharacteristicMember> getMembers(List<String> members);
	boolean isActiveHierarchyMandatory();
	boolean isHierarchyAssigned();
	Date getHierarchyDueDate();
	IProviderDtComponentList getSelectionState();
	IProviderDtComponentList getSelectionSpace();
}
