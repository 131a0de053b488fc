/*
 * Adapts a relational characteristic to the query view, carrying result visibility, selection
 * capabilities, a fixed result member and optional hierarchy data. The constructor keeps the
 * source's hierarchy support only when it offers level attributes. For one class matched by name,
 * it instead fetches a hierarchy list reflectively. Metadata hierarchies are built lazily by
 * getMdHierarchy, while the assigned query view hierarchy is set separately through setHierarchy
 * and read by getHierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Date;
import java.util.List;

public class RelCharacteristic extends RelAttributeContainer implements IProviderQvCharacteristic, IProviderSelectionStateSupport, IProviderMemberAccessSupport, IProviderHierarchySupport {
	private Visibility resultVisibility;
	private final int recordStorageContentId;

	private final IProviderSelectionCapabilities selectionStateCapabilities;
	private final RelCharacteristicResultMember resultMember;
	
	private IHierarchySupport hierarchySupport;


	public RelCharacteristic(final Rel2QueryView queryView, final ICharacteristic relCharacteristic, final int recordStorageContentId, final String resultText)
	{
		super(queryView, relCharacteristic, 0);
		
		this.resultVisibility = Visibility.VISIBLE;
		
		if (relCharacteristic instanceof IHierarchySupport){
			hierarchySupport = (IHierarchySupport) relCharacteristic;
			List attributes = hierarchySupport.getLevelAttributes();
			// A source without level attributes is treated as having no hierarchy, so
			// getMdHierarchy returns null for it.
			if (attributes.size() == 0){
				hierarchySupport = null;
			}
		}
		String clazzName = "com.sap.ip.bi.bics.dataaccess.resource.impl.trex.rolesupport.TrexCharacteristic";
		// Matching by class name needs no compile-time reference to that class. getHierarchies is
		// invoked with no arguments and its list is kept; any failure is printed and leaves the
		// list null.
		if (relCharacteristic.getClass().getName().equals(clazzName)){
			try {
				this.mdHierarchies = (java.util.List) relCharacteristic.getClass()
						.getMethod("getHierarchies").invoke(relCharacteristic, null);
			} catch (Exception e) { e.printStackTrace(); }
		}

		this.recordStorageContentId = recordStorageContentId;

		// add the capabilities
		capabilities.add(ProviderQvCharacteristicCapability.AGGREGATION);
		capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);

		// Selection capabilities are derived from the presentations available at construction
		// time.
		selectionStateCapabilities = new RelInfoObjectBase.SelectionCapabilities(this.getPresentations());

		// There is one result member per characteristic, returned by every call of
		// getResultMember; its text is the resultText argument.
		resultMember = new RelCharacteristicResultMember(this, resultText);
	}


	public int getRecordStorageContentId(){
		return recordStorageContentId;
	}

	// Methods derived from IProviderQvCharacteristic

	public Visibility getResultVisibility(){
		return resultVisibility;
	}
	public boolean setResultVisibility(final Visibility resultVisibility){
		// Returns true only when the value actually changes, so callers can tell whether anything
		// was updated.
		if (this.resultVisibility == resultVisibility) {
			return false;
		}

		this.resultVisibility = resultVisibility;
		return true;
	}

	public IProviderQvSorting getResultSetSorting() {
		return null;
	}
	public IProviderMdCharacteristic getBaseMdCharacteristic() {
		return null;
	}

	public boolean isSharedCharacteristic() {
		return false;
	}

	/**
	 * Members created for records of this characteristic are characteristic members, which also
	 * support pattern transformation.
	 */
	protected RelInfoObjectMember createMember(final String name, final Object providerObjectKey){
		return new RelCharacteristicMember(this, name, providerObjectKey);
	}

	// Methods derived from IProviderSelectionStateSupport

	public boolean supportsSelectionState(){
		return true;
	}

	public IProviderSelectionCapabilities getSelectionStateCapabilities(){
		return selectionStateCapabilities;
	}

	@Override
	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return Selection.SelectionPresentationType.SELECTOR;
	}

	// Methods derived from IProviderMemberAccessSupport

	public IProviderQvCharacteristicMember getResultMember(){
		return resultMember;
	}

	// Methods derived from IProviderHierarchySupport
	
	public IProviderHierarchy getHierarchy(){
		return hierarchy;
	}
	
	private IProviderQvHierarchy hierarchy;

	public Date getHierarchyDueDate(){
		return null;
	}
	
	public boolean isActiveHierarchyMandatory(){
		return false;
	}
	
	public boolean isHierarchyAssigned(){
		return hierarchy != null;
	}
	
	public void setHierarchy(IProviderMdHierarchy hierarchy){
		// The argument must also be a query view hierarchy, or the cast throws; null clears the
		// assignment and makes isHierarchyAssigned false.
		this.hierarchy = (IProviderQvHierarchy)hierarchy;
	}
	
	public void setHierarchyDueDate(Date dueDate){
		;
	}

	private IProviderMdHierarchy mdHierarchy;

	/**
	 * Holds either the list fetched reflectively in the constructor or, after setupMdHierarchy
	 * runs, a one-element list of the built hierarchy; it may be null.
	 */
	private java.util.List mdHierarchies;
	
	public java.util.List getMdHierarchies(){
		return mdHierarchies;
	}
	
	private void setupMdHierarchy(){
		// Builds the hierarchy at most once, and only with hierarchy support; doing so replaces
		// any list set by the constructor.
		if (this.mdHierarchy == null && this.hierarchySupport != null){
			mdHierarchy = new RelMdHierarchy(this);
			mdHierarchies = new java.util.ArrayList(1);
			mdHierarchies.add(mdHierarchy);
		}
	}
	
	public IProviderMdHierarchy getMdHierarchy(String name){
		if (this.hierarchySupport == null){
			return null;
		}
		setupMdHierarchy();
		// Only the single built hierarchy can match; any other name gives null.
		if (mdHierarchy.getName().equals(name)){
			return mdHierarchy;
		}
		return null;
	}
	
	/**
	 * Version and due date are ignored; the lookup is by name alone.
	 */
	public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate){
		return getMdHierarchy(name);
	}
}
