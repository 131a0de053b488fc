/*
 * Represents a node type that is not backed by a characteristic and has no members: every member
 * query gives null or an empty list. Sorting and selection-component creation throw
 * UnsupportedOperationException. It reports itself as technical with string values, and its name,
 * text and base info object name are all the name it was created with. The session anchor comes
 * from the owning hierarchy, and selection capabilities are created once on demand and then
 * reused.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.IProviderInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObjectSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderLiteralMember;

import java.util.Collections;
import java.util.List;

public class ProviderFixSelectionHierarchyVirtualNodeType implements IProviderNodeType, IProviderMemberAccessSupport, IProviderInfoObjectInternal {

	private final IProviderHierarchyInternal hierarchy;
	private final String infoObjectName;
	/**
	 * Filled on the first getMemberAccessSelectionCapabilities call and reused afterwards.
	 */
	private IProviderSelectionCapabilities selectionCapabilities;

	/**
	 * Package-private; instances are created by ProviderFixSelectionHierarchy.getNodeType for
	 * names it cannot resolve to a characteristic.
	 */
	ProviderFixSelectionHierarchyVirtualNodeType(IProviderHierarchyInternal hierarchy, String infoObjectName) {

		this.hierarchy = hierarchy;
		this.infoObjectName = infoObjectName;
	}

	/**
	 * Delegates to the hierarchy, which is why the constructor takes the internal hierarchy
	 * interface rather than the public one.
	 */
	public ISessionAnchor getApplication() {
		return hierarchy.getApplication();
	}

	public IProviderHierarchy getHierarchy() {
		return hierarchy;
	}

	public boolean isTechnicalNodeType() {
		return true;
	}

	public ValueType getMemberValueType() {
		return ValueType.STRING;
	}

	public boolean haveMembersText() {
		return false;
	}

	public String getBaseInfoObjectName() {
		return infoObjectName;
	}

	public String getName() {
		return infoObjectName;
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}

	public String getText() {
		return infoObjectName;
	}

	public boolean supports(CapabilityBase capability) {
		return false;
	}

	public List getSupportedCapabilities() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * No member exists for any id, so callers always get null here.
	 */
	public IProviderInfoObjectMember getMember(String memberId) {
		return null;
	}

	/**
	 * Every getMembers overload returns the shared empty list, whatever the ids, selections or
	 * maximum count passed in.
	 */
	public List getMembers(List memberIds) {
		return Collections.EMPTY_LIST;
	}

	public List getMembers() {
		return Collections.EMPTY_LIST;
	}

	public List getMembers(int maxMembers) {
		return Collections.EMPTY_LIST;
	}

	public List getMembers(IProviderComponent memberSelection) {
		return Collections.EMPTY_LIST;
	}

	public List getMembers(IProviderComponent memberSelection, int maxMembers) {
		return Collections.EMPTY_LIST;
	}

	public List getMembers(IProviderSelection contextSelection, IProviderComponent memberSelection) {
		return Collections.EMPTY_LIST;
	}

	public List getMembers(IProviderSelection contextSelection, IProviderComponent memberSelection, int maxMembers) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Member access sorting is not available for this type and always throws.
	 */
	public IProviderSorting getMemberAccessSorting() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Built once with this node type and "P" and then cached, so later calls return the same
	 * instance.
	 */
	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
		if (selectionCapabilities == null)
			selectionCapabilities = new ProviderInfoObjectSelectionCapabilities(this, "P");
		return selectionCapabilities;
  }

  /**
   * Both component factories throw, so callers cannot build selections over this type even though
   * capabilities are reported.
   */
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
    throw new UnsupportedOperationException();
  }

  public IProviderComponentList createSelectionComponentList() {
    throw new UnsupportedOperationException();
  }

	/**
	 * Each call returns a new literal member bound to this node type.
	 */
	public IProviderLiteralMember createPresentationLiteralMember() {
		return new ProviderLiteralMember(this);
	}

	/**
	 * Uses identity, so even another virtual node type with the same name is not compatible.
	 */
	public boolean isCompatible(IProviderInfoObject other) {
		return other == this;
  }

	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return Selection.SelectionPresentationType.SELECTOR;
  }
}
