/*
 * A characteristic-selection component that pairs one characteristic with a list of member
 * components. The list is created empty in the constructor and returned directly by getComponents,
 * so callers fill it in place. The characteristic is stored as given and comes back from
 * getInfoObject.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Component List component representation in selection tree.
 *
 * Component List component contains only the members of the characteristic.
 *
 */
public class BIProviderComponentList implements IProviderComponentList {

	private final static BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderComponentList.class);

	/**
	 * list of components
	 */
	private final List components;

	/**
	 * characteristic.
	 */
	private final IProviderCharacteristic characteristic;

	/**
	 * Construct component list
	 *
	 * @param characteristic
	 *            characteristic
	 */
	public BIProviderComponentList(IProviderCharacteristic characteristic) {
		try {
			traceLocation.entering(
					"BIProviderComponentList(IProviderCharacteristic characteristic)", new Object[] { characteristic });
			// Created eagerly and final, so getComponents never returns null. Every caller shares
			// this one list.
			this.components = new ArrayList();
			// Stored without a null check, so getInfoObject returns exactly what was passed in,
			// including null.
			this.characteristic = characteristic;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");
			// The characteristic doubles as the info object, since IProviderCharacteristic is used
			// where IProviderInfoObject is expected.
			return this.characteristic;
		} finally {
			traceLocation.exiting();
		}
	}

	public List getComponents() {
		try {
			traceLocation.entering("getComponents()");
			// The internal list itself is returned, so changes made by the caller alter this
			// component's contents.
			return components;
		} finally {
			traceLocation.exiting();
		}
	}

	public Selection.ComponentType getType() {
		try {
			traceLocation.entering("getType()");
			// Constant type that identifies this component as a characteristic selection, whatever
			// the list holds.
			return Selection.ComponentType.CHARACTERISTIC_SELECTION;
		} finally {
			traceLocation.exiting();
		}
	}
}
