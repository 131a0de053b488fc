/*
 * Keeps a list of characteristics with unique entries and lookup by name, tied to a selector. Name
 * lookup falls back to the selector's first and second structures for two reserved names. While
 * state is read from a DOM, createInstance builds clones of existing characteristics for entries
 * that name a clone parent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

public class CharacteristicList<E extends ICharacteristic> extends UniqueModifiableList<E> implements
		IStateDomListExtension {

	private static final String STRUCTURE_NAME_1 = "STRUCTURE_1"; //$NON-NLS-1$
	private static final String STRUCTURE_NAME_2 = "STRUCTURE_2"; //$NON-NLS-1$

	/**
	 * Cleared by destroy; after that, looking up a reserved structure name that the list does not
	 * hold fails with a NullPointerException.
	 */
	private ISelector selector;

	public CharacteristicList(ISelector sel, int capacity) {
		super(sel.getApplication(), capacity);
		this.selector = sel;
	}

	@Override
	public E get(String name) {

		E result = super.get(name);

		if (result != null) {
			return result;
		}

		// Consulted only when the list itself has no entry of that name, so a characteristic
		// actually named STRUCTURE_1 wins over the structure at index 0.
		if (STRUCTURE_NAME_1.equals(name)) {
			return (E) selector.getStructure(0);
		}
		else if (STRUCTURE_NAME_2.equals(name)) {
			return (E) selector.getStructure(1);
		}

		return null;
	}

	@Override
	public void destroy() {
		super.destroy();
		selector = null;
	}

	public IStateDomReader createInstance(String tagName, IDomReader reader, boolean isDesignState) {
		String cloneParentName = reader.getAttributeString(QvDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC_CLONE_PARENT);

		// Returns null when the tag has no clone parent attribute, the parent is unknown, or the
		// parent does not support cloning. The clone takes its alias from the tag's name attribute
		// before reading the rest of its state.
		if (cloneParentName != null) {
			IQvCharacteristic cloneParent = (IQvCharacteristic) get(cloneParentName);
			if (cloneParent != null && cloneParent.supportsCloning()) {
				QvCharacteristic clone = (QvCharacteristic) cloneParent.createClone();

				clone.setAliasName(reader.getAttributeString("name"));
				clone.readStateFromDom(reader, isDesignState);

				return clone;
			}
		}
		return null;
	}

	public void objectNotListedInDom(IStateDomWriter writer, boolean isDesignTimeState) {
	}
}
