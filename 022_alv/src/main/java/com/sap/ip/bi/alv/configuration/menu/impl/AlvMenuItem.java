package com.sap.ip.bi.alv.configuration.menu.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.MenuItem;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuItem;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * This class represents an <b>ALV Menu Item</b>.
 * 
 * This is the abstract base class for menu items such as {@link AlvMenuSeparator}.
 */
public abstract class AlvMenuItem implements IAlvMenuItem {

	protected ALVSettings alvSettings = null;
	protected IWDNode dataNode  = null;
	protected IWDNode tableElementsNode  = null;
	
	protected ALVController controller = null;
	private MenuItem menuItem = null;
	
	/**
	 * C'tor.
	 * @param alvSettings ALV-Toolset settings object
	 * @param menuItem    Menu item
	 * @param dataNode the ALV data node ({@link IWDNode})
	 * @param tableElementsNode the table elements node ({@link IWDNode})
	 * @param controller the ALV controller ({@link ALVController})
	 */
	public AlvMenuItem(ALVSettings alvSettings, MenuItem menuItem, 
			IWDNode dataNode, IWDNode tableElementsNode, ALVController controller) {
		this.alvSettings = alvSettings;
		this.dataNode = dataNode;
		this.tableElementsNode = tableElementsNode;
		this.menuItem = menuItem;
		this.controller = controller;
	}

	/**
	 * Binds the VISIBLE attribute (of type boolean).
	 * Passing <code>null</code> removes the binding. The attribute must belong
	 * to the data node or to the table elements node.
	 * @param attr attribute to bind, or <code>null</code>
	 */
	public void bindVisible(IWDAttributeInfo attr) {		
		// Null clears both binding names, so bindingOfVisible returns null after unbinding.
		if (attr == null) {
			this.menuItem.setVisibleFieldName(null);
			this.menuItem.setVisibleElementName(null);
		} else {
			// The data node is tried first. A path found there is stored as a field name;
			// otherwise the table elements node is tried and the path is stored as an element
			// name. The other name keeps its earlier value.
			String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
			if (attrPath != null) {
				this.menuItem.setVisibleFieldName(attrPath);
			} else {
                attrPath = ConfigurationUtils.getPath(attr, this.tableElementsNode.getNodeInfo());
			    if(attrPath == null) {
				    // Thrown when the attribute is under neither node; the menu item has not been
				    // changed at that point.
				    throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				}
                this.menuItem.setVisibleElementName(attrPath);
			}
		}

		// Every change to the binding or the flag ends with a list refresh.
		controller.refreshList();

	}
	
	/**
	 * Returns the binding path for the VISIBLE attribute. If no binding is
	 * assigned <code>null</code> is returned.
	 * 
	 * @return String binding path (eg. MYNODE.MYATTRIBUTE)
	 */
	public String bindingOfVisible() {
		// When both names are set, the field name wins over the element name.
		String binding = this.menuItem.getVisibleFieldName();
		if (binding == null)  {
			return this.menuItem.getVisibleElementName();
		}
		return binding;
	}

	/**
	 * Indicates whether the VISIBLE property of the menu item is set or not.
	 * @return boolean visibility indicator
	 */
	public boolean getVisible() {
		return this.menuItem.getVisible();
	}

	/**
	 * Sets the VISIBLE property of the menu item.
	 * @param visible visibility indicator
	 */
	public void setVisible(boolean visible) {
		this.menuItem.setVisible(visible);
		controller.refreshList();
	}

}
