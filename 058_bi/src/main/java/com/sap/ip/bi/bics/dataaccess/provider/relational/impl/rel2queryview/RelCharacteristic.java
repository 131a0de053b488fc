/*
 * Relational characteristic placed on axes of the query view, built on the attribute container, so
 * it owns nested attributes and member creation. It adds result visibility, the aggregation
 * capability and an optional drill-down capability, a selection state based on its presentations,
 * and a fixed result member. Hierarchy handling works only when the relational characteristic
 * supports hierarchies. Metadata hierarchies are wrapped lazily and cached. Setting one passes it
 * to the relational side and replaces the active hierarchy wrapper, which then takes over creating
 * members from relational members. Resetting after a variable submit clears the member cache.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy.RelHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy.RelMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RelCharacteristic extends RelAttributeContainer implements IRelCharacteristic, IProviderHierarchySupport {
	private Visibility resultVisibility;
	private final int recordStorageContentId;
	private final IProviderSelectionCapabilities selectionStateCapabilities;
	/**
	 * Result member named by resultName, created once in the constructor and returned by
	 * getResultMember.
	 */
	private final RelCharacteristicResultMember resultMember;
	
	private IHierarchySupport hierarchySupport;
	/**
	 * Active hierarchy wrapper; while it is null, createMember falls back to the base class.
	 */
	private RelHierarchy hierarchy;
	//lazy cache
	private List<RelMdHierarchy> hierarchies;

	/**
	 * Uses DRILL_DOWN as the drill-down capability.
	 */
	public RelCharacteristic(Rel2QueryView queryView, ICharacteristic relCharacteristic, int recordStorageContentId, String resultName) {
		this(queryView, relCharacteristic, recordStorageContentId, resultName, ProviderQvCharacteristicCapability.DRILL_DOWN);
	}

	public RelCharacteristic(Rel2QueryView queryView, ICharacteristic relCharacteristic, int recordStorageContentId, String resultName, ProviderQvCharacteristicCapability drillDownCapability) {
		// A characteristic sits at the top level, so it takes attribute index 0.
		super(queryView, relCharacteristic, 0);

		this.resultVisibility = Visibility.VISIBLE;

		this.recordStorageContentId = recordStorageContentId;

		// AGGREGATION is always added; a null drillDownCapability leaves the characteristic
		// without a drill-down capability.
		this.capabilities.add(ProviderQvCharacteristicCapability.AGGREGATION);
		if(drillDownCapability != null) {
			this.capabilities.add(drillDownCapability);
		}
		// Built after the capabilities are set, from the presentations reported by the base class.
		this.selectionStateCapabilities = new RelInfoObjectBase.SelectionCapabilities(getPresentations());
		this.resultMember = new RelCharacteristicResultMember(this, resultName);
		
		// Hierarchy features need the relational characteristic to implement IHierarchySupport;
		// otherwise hierarchySupport stays null and the hierarchy methods return null or false, or
		// do nothing.
		if(relCharacteristic instanceof IHierarchySupport) {
			this.hierarchySupport = (IHierarchySupport) relCharacteristic;
			// A hierarchy that is already active on the relational side is wrapped at once, so
			// createMember routes through it from the start.
			if (this.hierarchySupport.getHierarchy() != null) {
				this.hierarchy = new RelHierarchy(this, this.hierarchySupport.getHierarchy());
			}
		}
	}

	@Override
	public int getRecordStorageContentId() {
		return recordStorageContentId;
	}

	@Override
	public Visibility getResultVisibility() {
		return resultVisibility;
	}

	@Override
	public boolean setResultVisibility(Visibility visibility) {
		if(resultVisibility == visibility) {
			return false;
		} else {
			this.resultVisibility = visibility;
			return true;
		}
	}

	@Override
	public IProviderQvSorting getResultSetSorting() {
		return null;
	}

	@Override
	public IProviderMdCharacteristic getBaseMdCharacteristic() {
		return null;
	}

	@Override
	public boolean isSharedCharacteristic() {
		return false;
	}

	@Override
	public RelInfoObjectMember createMember(String uniqueName, Object providerObjectKey) {
		return new RelCharacteristicMember(this, uniqueName, providerObjectKey);
	}

	@Override
	public IProviderInfoObjectMember createMember(IRelationalMember member) {
		// Members come from the active hierarchy if there is one. Otherwise the base class may
		// supply a member, and only when it returns null is a plain characteristic member built.
		if (hierarchy != null) {
			return this.hierarchy.createMember(member);
		}

		IProviderInfoObjectMember attributeMember = super.createMember(member);
		if (attributeMember != null) {
			return attributeMember;
		}

		return new RelCharacteristicMember(this, member);
	}

	@Override
	public boolean supportsSelectionState() {
		return true;
	}

	@Override
	public IProviderSelectionCapabilities getSelectionStateCapabilities() {
		return this.selectionStateCapabilities;
	}

	@Override
	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return Selection.SelectionPresentationType.SELECTOR;
	}

	public IProviderQvCharacteristicMember getResultMember() {
		return resultMember;
	}

	/**
	 * Linear search by name over the cached metadata hierarchies; returns null without hierarchy
	 * support or when no name matches.
	 */
	public RelMdHierarchy getMdHierarchy(String iQName) {
		if (hierarchySupport != null) {
			List<RelMdHierarchy> hierarchies = getMdHierarchies();
			for (RelMdHierarchy mdHierarchy : hierarchies) {
				if (mdHierarchy.getName().equals(iQName)) {
					return mdHierarchy;
				}
			}			
		}
		
		return null;
	}


	/**
	 * Client and validity date are ignored, and the lookup is by name only.
	 */
	public RelMdHierarchy getMdHierarchy(String iquName, String clientId, Date keyValidFrom) {
		return getMdHierarchy(iquName);
	}

	/**
	 * Wraps each relational hierarchy once, on the first call, and later calls return that same
	 * list. Returns null when there is no hierarchy support.
	 */
	public List<RelMdHierarchy> getMdHierarchies() {
		if (hierarchySupport != null && hierarchies == null) {
			List<? extends IRelationalHierarchy> relationalHierarchies = hierarchySupport.getHierarchies();
			hierarchies = new ArrayList<RelMdHierarchy>(relationalHierarchies.size());
			for (IRelationalHierarchy hierarchy : relationalHierarchies) {
				hierarchies.add(new RelMdHierarchy(this, hierarchy));
			}
		}
		
		return hierarchies;
	}

	public boolean isActiveHierarchyMandatory() {
		return false;
	}

	public boolean isHierarchyAssigned() {
		return getHierarchy() != null;
	}

	public void setHierarchy(IProviderMdHierarchy hierarchy) {
		if (hierarchySupport != null) {
			// Only hierarchies contained in the cached list are accepted; any other argument
			// throws UnsupportedOperationException.
			if (!getMdHierarchies().contains(hierarchy)) {
				throw new UnsupportedOperationException();
			}

			// The relational side is updated first, and the wrapper is then built from the
			// hierarchy the relational side reports as current, not from the argument.
			hierarchySupport.setHierarchy(((RelMdHierarchy)hierarchy).getProviderHierarchy());
			this.hierarchy = new RelHierarchy(this, hierarchySupport.getHierarchy());
		}
	}

	public RelHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * No due date is kept: this getter always returns null and the setter ignores its argument.
	 */
	public Date getHierarchyDueDate() {
		return null;
	}

	public void setHierarchyDueDate(Date dueDate) {
	}

	@Override
	public void resetForInitializationAfterVariableSubmit() {
		resetMemberCache();
	}
}
