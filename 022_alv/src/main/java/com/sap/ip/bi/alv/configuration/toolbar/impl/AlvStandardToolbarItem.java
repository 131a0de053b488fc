/*
 * Wraps a standard ALV function as a toolbar item, adding nothing to the inherited behaviour and
 * only passing settings, function and controller to the base class.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvStandardToolbarItem;

public class AlvStandardToolbarItem extends AlvToolbarItem implements IAlvStandardToolbarItem {
		
	public AlvStandardToolbarItem(ALVSettings alvSettings, StandardFunction stdFunc, ALVController controller) {
		super(alvSettings, stdFunc, controller);
	}
}
