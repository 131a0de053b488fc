/*
 * Represents a characteristic inside a query view on the BAE backend, adding result-set state to
 * the inherited characteristic: visibility, presentations, a lazily built sorting and a list of
 * display attributes. A change of visibility raises STATE_CHANGED, and this characteristic
 * registers itself as STATE_CHANGED listener on its own sorting. Members it creates are query-view
 * members, and hierarchies are chosen by the metadata hierarchy type. The attribute list widens
 * the set of dimension columns to read. A static helper turns a selection component holding at
 * most one single member into that member's name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchyType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy.BAEQvLevelHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy.BAEQvParentChildHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BAEQvCharacteristic extends BAECharacteristic implements
		IProviderQvCharacteristic, IProviderQvPresentationSupport,
		IProviderQvAttributeContainer {

	/**
	 * Starts as VISIBLE in the constructor, and only setResultVisibility changes it.
	 */
	private Visibility resultSetVisibility = null;
	protected List<Presentation> resultSetPresentations;
	/**
	 * Null until getResultSetSorting is first called.
	 */
	protected BAEQvSorting resultSetSorting = null;
	protected IModifiableListBase<BAEAttribute> resultSetAttributes;

	public BAEQvCharacteristic(BAESelectionObject selectionObject, String name,
			String caption) {
		super(selectionObject, name, caption);
		resultSetVisibility = Visibility.VISIBLE;
		// The attribute list is tied to the session anchor and starts empty;
		// getColumnsOfDimensionColumnView reads every entry in it.
		resultSetAttributes = ModifiableList.createModifiableList(getSessionAnchor());
		// AGGREGATION is added to the inherited capabilities list, which getSupportedCapabilities
		// and supports read directly.
		capabilities.add(ProviderQvCharacteristicCapability.AGGREGATION);
	}

	/**
	 * {@inheritDoc}
	 */
	public IProviderQvSorting getResultSetSorting() {
		// Built on first request with DEFAULT type, and this characteristic is registered on it as
		// STATE_CHANGED listener so it hears the sorting's state changes; later calls return the
		// same instance.
		if (resultSetSorting == null) {
			resultSetSorting = new BAEQvSorting(this, Sorting.Type.DEFAULT);
			resultSetSorting.registerEventListener(EventTypes.STATE_CHANGED,
					this);
		}
		return resultSetSorting;
	}

	/**
	 * {@inheritDoc}
	 */
	public Visibility getResultVisibility() {
		return resultSetVisibility;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean setResultVisibility(Visibility resultVisibility) {
		// Compared by reference; passing the current value again returns false and raises no
		// event, while a real change raises STATE_CHANGED before returning true.
		if (resultSetVisibility != resultVisibility) {
			resultSetVisibility = resultVisibility;
			raiseEvent(EventTypes.STATE_CHANGED);
			return true;
		}
		return false;
	}



	@Override
	public List getSupportedCapabilities() {
		return capabilities;
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	@Override
	public IProviderInfoObjectMember createMember(IBAESqlResultSet baeSQLResultSet) {
		return new BAEQvCharacteristicMember(baeSQLResultSet, this);
	}
	

	@Override
	public IProviderInfoObjectMember createMember(String key, String text) {
		return new BAEQvCharacteristicMember(this, key, text);
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public List getResultSetPresentations() {
		// The default is fixed on the first call: TEXT when haveMembersText() holds at that
		// moment, DISPLAY_KEY otherwise; the same list instance is returned afterwards, so neither
		// later changes to member texts nor edits made by callers reset it.
		if (resultSetPresentations == null) {
			resultSetPresentations = new ArrayList<Presentation>();
			if (haveMembersText()) {
				resultSetPresentations.add(Presentation.TEXT);
			} else {
				resultSetPresentations.add(Presentation.DISPLAY_KEY);
			}
		}
		return resultSetPresentations;
	}

	/**
	 * {@inheritDoc}
	 */
	public BAEQvAttribute createAttribute(String name, String caption) {
		// The attribute is created against the selector but is not put into resultSetAttributes,
		// so it takes no part in getColumnsOfDimensionColumnView unless added there.
		BAEQvAttribute attribute = new BAEQvAttribute(selector, name, caption);
		return attribute;
	}

	@Override
	protected BAEHierarchy createHierarchy(BAEMdHierarchy mdHierarchy) {
		// Only PARENT_CHILD and LEVEL metadata hierarchies are mapped; any other type throws
		// IllegalArgumentException naming that type.
		if (mdHierarchy.getType() == BAEHierarchyType.PARENT_CHILD) {
			return new BAEQvParentChildHierarchy(this, mdHierarchy);
		} else if (mdHierarchy.getType() == BAEHierarchyType.LEVEL) {
			return new BAEQvLevelHierarchy(this, mdHierarchy);
		} else {
			throw new IllegalArgumentException("Unsupported hierarchy type "
					+ mdHierarchy.getType().toString());
		}
	}

	public List getResultSetAttributes() {
		return resultSetAttributes;
	}

	@Override
	public Set<String>getColumnsOfDimensionColumnView() {
		Set<String> columns   = super.getColumnsOfDimensionColumnView();
		// Each attribute contributes both its key and its text column; the result is a set, so a
		// column already named by the superclass or by another attribute is kept once.
		List<BAEAttribute> resultSetAttributes  = getResultSetAttributes();
		for(BAEAttribute attribute:resultSetAttributes){
			columns.add(attribute.getKeyColumnNameInDimension());
			columns.add(attribute.getTextColumnNameInDimension());
		}
		return columns;
	}

	/**
	 * Accepts either a single component or a component list; a list must hold zero or one entries:
	 * an empty list gives null, two or more throw IllegalArgumentException. For example, a list
	 * wrapping one single member whose member is named A yields A, while a lone component of any
	 * type other than SINGLE_MEMBER throws.
	 */
	public static String getSelectedSingleMember(IProviderComponent component) {
		if (component instanceof IProviderComponentList) {
			IProviderComponentList list = (IProviderComponentList) component;
			List<IProviderComponent> components = list.getComponents();
			if (components.size() > 1) {
				throw new IllegalArgumentException("Illegal component size: "
						+ components.size());
			}
			if(components.isEmpty() ){
				return null;
			}
			component = components.get(0);
		}
		if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
			IProviderSingleMember singleMember = (IProviderSingleMember) component;
			return singleMember.get().getName();
		} else {
			throw new IllegalArgumentException("Illegal selection type "
					+ component.getType());
		}

	}
	
}
