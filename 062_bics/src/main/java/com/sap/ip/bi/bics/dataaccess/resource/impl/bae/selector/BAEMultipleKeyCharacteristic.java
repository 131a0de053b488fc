/*
 * Presents an ordered list of part characteristics as one characteristic whose member keys and
 * texts are the part values joined with "/". The constructor passes the name and caption to the
 * superclass, adds the drill-down capability and places the characteristic in the unclassified
 * dimension. It then runs setup, which creates one md hierarchy from the given hierarchy name,
 * assigns it, and records whether any part has texts. createMember builds members row by row from
 * a SQL result set, while every getMembers overload returns an empty list. Events from the
 * assigned hierarchy and from selection lists are re-raised as STATE_CHANGED.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy.BAEQvMultipleKeyHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * BAEMultipleKeyCharacteristic: combines several part characteristics into 
 * one characteristic with a compound key and text and provides its 
 * own md hierarchy, so that it is handled like any normal characteristic
 */
public class BAEMultipleKeyCharacteristic extends BAEQvCharacteristic implements IProviderMultipleKeyCharacteristic, IProviderCharacteristic {
	
	/**
	 * Order matters: createMember joins keys in list order, and the first part supplies the text
	 * column, the dimension column view and the dimension.
	 */
	List<IProviderCharacteristic> partCharacteristics;

	String hierarchyName;
	
	/**
	 * setup adds one entry here, and getMdHierarchy only looks at index 0.
	 */
	List<BAEMdHierarchy> mdHierarchies = new ArrayList<BAEMdHierarchy>();

	/**
	 * Set to true in setup as soon as one part reports member texts.
	 */
	boolean hasText = false;
		
	/**
	 * Holds only the unclassified dimension added in the constructor; getDimension does not read
	 * this set.
	 */
	Set<BAEDimension> dimensions = new HashSet<BAEDimension>();
	
	/**
	 * @param selectionObject BAESelectionObject
	 * @param name String
	 * @param caption String
	 * @param partCharacteristics List<IProviderCharacteristic> 
	 * @param hierarchyName String
	 */
	public BAEMultipleKeyCharacteristic(
			BAESelectionObject selectionObject,
			String name, String caption, 
			List<IProviderCharacteristic> partCharacteristics,
			String hierarchyName) {
		super(selectionObject, name, caption);
		this.partCharacteristics = partCharacteristics;
		this.hierarchyName = hierarchyName;
		capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);
		dimensions.add(selector.getUnclassifiedDimension());
		// setup must run last because it reads hierarchyName and partCharacteristics and registers
		// this object as a listener on the new hierarchy.
		setup();
	}

	/**
	 * @param mdHierarchy BAEMdHierarchy
	 * @return BAEQvMultipleKeyHierarchy 
	 */
	@Override
	protected BAEHierarchy createHierarchy(BAEMdHierarchy mdHierarchy) {
		return new BAEQvMultipleKeyHierarchy(this, mdHierarchy);
	}
	
	/**	
	 * @param baeResultSet IBAESqlResultSet
	 * @return IProviderInfoObjectMember
	 */
	@Override
	public IProviderInfoObjectMember createMember(IBAESqlResultSet baeResultSet) {
		// For two parts whose row values are 10 and EU, with texts Ten and Europe, the key becomes
		// 10/EU and the text Ten/Europe; no separator follows the last part.
		StringBuffer key = new StringBuffer();
		StringBuffer text = new StringBuffer();
		List<IProviderCharacteristic> parts = getPartCharacteristics();
		for (int i = 0; i < parts.size(); i++) {
			// Each part must be a BAECharacteristic, or this cast throws ClassCastException.
			BAECharacteristic c = (BAECharacteristic) parts.get(i);
			BAECharacteristicMember memb = new BAECharacteristicMember(baeResultSet, c);
			key.append(memb.getName());
			text.append(memb.getText());
			if (i < parts.size() - 1) { 
				key.append("/");
				text.append("/");
			}
		}
		// The internal key comes from the QUERY_NODE column of the same row and is kept separate
		// from the joined display key.
		String keyinternal = baeResultSet.getString(getKeyColumnNameInDimension());
		return new BAEQvCharacteristicMember(this, keyinternal, key.toString(), text.toString());
	}
	
	@Override
	public boolean isMultipleKeyCharacteristic() {
		return true;
	}

	@Override
	public boolean isCompound() {
		// Callers must check isMultipleKeyCharacteristic first, because asking this characteristic
		// whether it is compound always throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public List<IProviderCharacteristic> getPartCharacteristics() {
		return partCharacteristics;
	}

	@Override
	public String getName() {
		// For a standard list this yields a form like [A, B] from the parts' toString values, and
		// getKeyColumnNameInCube returns the same string.
		return partCharacteristics.toString();
	}

	@Override
	public boolean haveMembersText() {
		return hasText;
	}

	@Override
	public String getKeyColumnNameInCube() {
		return getName();
	}
	
	@Override
	public String getTextColumnNameInCube() {
		// Texts are read from the first part's text column only.
		return ((BAECharacteristic)getPartCharacteristics().get(0)).getTextColumnNameInCube();
	}

	private void setup() {
		// create BAEMdHierarchies
		List<String> list = new ArrayList<String>();
		list.add(hierarchyName);
		// Only one name is passed in, so only index 0 of the result is used; an empty result would
		// throw IndexOutOfBoundsException at get(0).
		List<IProviderMdHierarchy> createdBAEMdHierarchies = getHierarchyManager().createBAEMdHierarchies(list);
		
		IProviderMdHierarchy h = createdBAEMdHierarchies.get(0);
		mdHierarchies.add((BAEMdHierarchy) h);
		setHierarchy(h);
		
		// Stops at the first part that has texts.
		for (IProviderCharacteristic c : partCharacteristics) {
			if (c.haveMembersText()) {
				hasText = true;
				break;
			}
		}
	}
	
	@Override
	public void setHierarchy(IProviderMdHierarchy h) {
		// Each call builds a fresh hierarchy object from the md hierarchy, creates its temporary
		// table, and then subscribes this characteristic to its STATE_CHANGED events, which
		// onEvent re-raises.
		assignedHierarchy = createHierarchy((BAEMdHierarchy) h);
		assignedHierarchy.createTemporaryTable();
		assignedHierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
	}
	
	
	@Override
	public List getMdHierarchies() {
		return mdHierarchies;
	}

	@Override
	public IProviderMdHierarchy getMdHierarchy(String name) {
		// Only the first md hierarchy is checked: a matching name returns it, and any other name
		// returns null. A null entry raises IllegalStateException.
		BAEMdHierarchy hh = (BAEMdHierarchy) getMdHierarchies().get(0);
		if(hh != null) {
			if (hh.getName().equals(name))
				return hh;
			else
				return null;
		}
		else
			throw new IllegalStateException();
	}

	@Override
	public boolean isHierarchyAssigned() {
		// Always true, since the constructor assigns a hierarchy through setup.
		return true;
	}

	@Override
	public boolean isActiveHierarchyMandatory() {
		return true;
	}

	/**	
	 * @return Set<BAEDimension> of current characteristic
	 */
	@Override
	public Set<BAEDimension> getDimensions() {
		return dimensions;
	}

	@Override
	public BAEDimension getDimension(String hierarchyUniqueName) {
		// return the dimension of the first part characteristic!
		BAECharacteristic c = (BAECharacteristic)partCharacteristics.get(0);
		Iterator<BAEDimension> it = c.getDimensions().iterator();
		return it.next();
	}

	@Override
	public IProviderComponentList createSelectionComponentList() {
		BAEComponentList selection = new BAEComponentList(getSessionAnchor(), this, TriStateBool.DEFAULT);
		// Both the assigned hierarchy and this characteristic listen for LIST_CHANGED, so
		// assignedHierarchy must already be set, which the constructor ensures.
		selection.registerEventListener(EventTypes.LIST_CHANGED, this.assignedHierarchy);
		selection.registerEventListener(EventTypes.LIST_CHANGED, this);
		return selection;
	}

	@Override
	public String getKeyColumnNameInDimension() {
		// Key and text both map to the QUERY_NODE column, the same column createMember reads the
		// internal key from.
		return "QUERY_NODE";
	}
	
	@Override
	public String getTextColumnNameInDimension() {
		return "QUERY_NODE";
	}

	@Override
	public String getDimensionColumnViewName() {
		return ((BAECharacteristic)getPartCharacteristics().get(0)).getDimensionColumnViewName();
	}
	
	@Override
	public boolean supportsSelectionState() {
		return false;
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		return super.supports(capability);
	}

	@Override
	public void onEvent(IEvent event) {
		// Any event, whether from the hierarchy or a selection list, is forwarded as STATE_CHANGED
		// with the original event attached.
		raiseEvent(EventTypes.STATE_CHANGED, event);
	}
	/**
	 * @return Collections.emptyList()
	 */
	@Override
	public List<IProviderCharacteristicMember> getMembers() {
		// This and every getMembers overload below return an empty immutable list whatever the
		// arguments.
		return Collections.emptyList();
	}
	/**
	 * @return Collections.EMPTY_LIST
	 */
	@Override
	public List getMembers(int maxMembers) {
		return Collections.EMPTY_LIST;
	}
	/**
	 * @return Collections.EMPTY_LIST
	 */
	@Override
	public List getMembers(IProviderComponent selection) {
		return Collections.EMPTY_LIST;
	}
	/**
	 * @return Collections.EMPTY_LIST
	 */
	@Override
	public List getMembers(IProviderComponent selection, int maxMembers) {
		return Collections.EMPTY_LIST;
	}
	/**
	 * @return Collections.EMPTY_LIST
	 */
	@Override
	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
		return Collections.EMPTY_LIST;
	}
	/**
	 * @return Collections.EMPTY_LIST
	 */
	@Override
	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
		return Collections.EMPTY_LIST;
	}
	/**
	 * @return Collections.EMPTY_LIST
	 */
	@Override
	public List getMembers(List names) {
		return Collections.EMPTY_LIST;
	}
}
