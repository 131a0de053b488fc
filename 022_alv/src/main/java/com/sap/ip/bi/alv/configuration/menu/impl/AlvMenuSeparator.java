package com.sap.ip.bi.alv.configuration.menu.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.MenuItem;
import com.sap.ip.bi.alv.common.model.MenuSeparator;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuSeparator;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * This class represents a <b>Menu Item Separator</b>.
 * 
 * The preceding class is {@link AlvMenuItem}.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuItem}
 */
public class AlvMenuSeparator extends AlvMenuItem implements IAlvMenuSeparator {

	/**
	 * The same object as the superclass menu item, held here with its concrete type.
	 */
	private MenuSeparator separator = null;
	
	/**
	 * C'tor.
	 * @param alvSettings ALV-Toolset settings object
	 * @param menuSeparator Menu separator
	 * @param dataNode the ALV data node ({@link IWDNode})
	 * @param tableElementsNode the table elements node ({@link IWDNode})
	 * @param controller the ALV controller ({@link ALVController})
	 */
	public AlvMenuSeparator(ALVSettings alvSettings, MenuSeparator menuSeparator, IWDNode dataNode, IWDNode tableElementsNode,
			ALVController controller) {
		// The separator is passed up as the menu item, so the inherited visibility methods act on
		// it.
		super(alvSettings, (MenuItem) menuSeparator, dataNode, tableElementsNode, controller);
		this.separator = menuSeparator;
	}
    
}
