/*
 * Wraps a Menu model object as an IAlvMenu so configuration code can add, look up and remove child
 * items, and set or bind the menu's title, enabled state and text direction. Child items are model
 * objects created through MenuUtils and wrapped in AlvMenu, AlvMenuActionItem, AlvMenuCheckBox or
 * AlvMenuSeparator. Each wrapper shares this menu's settings, data node, table elements node and
 * controller. Wrappers are cached by item name in itemList, either when an item is added or lazily
 * on first lookup. Each add, remove, setter and bind call ends with controller.refreshList().
 */
package com.sap.ip.bi.alv.configuration.menu.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.MenuUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.common.model.MenuCheckBox;
import com.sap.ip.bi.alv.common.model.MenuItem;
import com.sap.ip.bi.alv.common.model.MenuSeparator;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuActionItem;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuCheckBox;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuItem;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.HashMap;

public class AlvMenu extends AlvMenuItem implements IAlvMenu {

	/**
	 * Controller handed to every child wrapper created here; refreshList is called on it after
	 * each change to the model.
	 */
	protected ALVController controller = null;

	private Menu menu = null;
	/**
	 * Wrappers already handed out, keyed by item name; a name missing here may still exist in the
	 * model, and getMenuItem wraps it on demand.
	 */
	protected HashMap<String, IAlvMenuItem> itemList = new HashMap<String, IAlvMenuItem>();

	public AlvMenu(ALVSettings alvSettings, ALVController controller, Menu menu, IWDNode dataNode,
			IWDNode tableElementsNode) {
		super(alvSettings, menu, dataNode, tableElementsNode, controller);
		this.menu = menu;
		this.controller = controller;
	}

	/**
	 * Creates a model item of the kind chosen by menuClass under this menu, wraps it, caches the
	 * wrapper under itemName and refreshes the controller. menuClass is compared by identity with
	 * the four API interfaces, so an implementation class such as AlvMenuCheckBox.class matches
	 * none of them.
	 */
	public IAlvMenuItem addMenuItem(String itemName, String text, Class menuClass) {
		// Duplicates are looked up in the model itself, so names that were never wrapped still
		// count, and a clash throws before anything is created.
		if (menu.findInItems(itemName) != null) {
			String errorText = "Add menu item: Item  " + itemName + " already exists.";
			throw new AlvConfigurationException(errorText);
		}
		if (menuClass == IAlvMenuCheckBox.class) {
			MenuCheckBox checkBox = MenuUtils.createMenuCheckBox(alvSettings, menu, itemName, text, null);
			AlvMenuCheckBox alvCheckBox = new AlvMenuCheckBox(alvSettings, checkBox, dataNode, tableElementsNode,
					controller);
			itemList.put(itemName, alvCheckBox);
			controller.refreshList();
			return alvCheckBox;
		} else if (menuClass == IAlvMenuActionItem.class) {
			MenuActionItem actionItem = MenuUtils.createMenuActionItem(alvSettings, menu, itemName, text);
			AlvMenuActionItem alvActionItem = new AlvMenuActionItem(alvSettings, actionItem, dataNode, tableElementsNode,
					controller);
			itemList.put(itemName, alvActionItem);
			controller.refreshList();
			return alvActionItem;
		} else if (menuClass == IAlvMenuSeparator.class) {
			// itemName is not passed to createMenuSeparator; here it only keys the cached wrapper.
			MenuSeparator separator = MenuUtils.createMenuSeparator(alvSettings, menu);
			AlvMenuSeparator alvSeparator = new AlvMenuSeparator(alvSettings, separator, dataNode, tableElementsNode,
					controller);
			itemList.put(itemName, alvSeparator);
			controller.refreshList();
			return alvSeparator;
		} else if (menuClass == IAlvMenu.class) {
			Menu subMenu = MenuUtils.createMenu(alvSettings, menu, text);
			// A submenu gets its own AlvMenu wrapper with a new, empty cache, sharing this menu's
			// nodes and controller.
			AlvMenu alvMenu = new AlvMenu(alvSettings, controller, subMenu, dataNode, tableElementsNode);
			itemList.put(itemName, alvMenu);
			controller.refreshList();
			return alvMenu;
		}
		// Any other class falls through: nothing is created, cached or refreshed, and the caller
		// gets null.
		return null;
	}

	/**
	 * Returns the cached wrapper, or wraps the model item of that name by its runtime type and
	 * caches it so later lookups return the same wrapper. No refresh is triggered because the
	 * model is not changed. Returns null when the name is in neither the cache nor the model.
	 */
	public IAlvMenuItem getMenuItem(String itemName) {
		IAlvMenuItem alvMenuItem = itemList.get(itemName);
		if (alvMenuItem == null) {
			MenuItem menuItem = menu.findInItems(itemName);
			if (menuItem != null) {
				// The Menu check comes first; a model type that matches none of the four branches
				// leaves the result null and caches nothing.
				if (menuItem instanceof Menu) {
					AlvMenu alvMenu = new AlvMenu(alvSettings, controller, (Menu) menuItem, dataNode, tableElementsNode);
					itemList.put(itemName, alvMenu);
					return alvMenu;
				} else if (menuItem instanceof MenuSeparator) {
					AlvMenuSeparator alvSeparator = new AlvMenuSeparator(alvSettings, (MenuSeparator) menuItem,
							dataNode, tableElementsNode, controller);
					itemList.put(itemName, alvSeparator);
					return alvSeparator;
				} else if (menuItem instanceof MenuActionItem) {
					AlvMenuActionItem alvActionItem = new AlvMenuActionItem(alvSettings, (MenuActionItem) menuItem,
							dataNode, tableElementsNode, controller);
					itemList.put(itemName, alvActionItem);
					return alvActionItem;
				} else if (menuItem instanceof IWDMenuCheckBox) {
					AlvMenuCheckBox alvCheckBox = new AlvMenuCheckBox(alvSettings, (MenuCheckBox) menuItem, dataNode,
							tableElementsNode, controller);
					itemList.put(itemName, alvCheckBox);
					return alvCheckBox;
				}
			}
		}
		return alvMenuItem;
	}

	/**
	 * Deletes from the model and from the cache, each only if present, so an unknown name only
	 * triggers the refresh.
	 */
	public void removeMenuItem(String itemName) {
		MenuItem menuItem = menu.findInItems(itemName);
		if (menuItem != null) {
			menu.deleteFromItems(menuItem);
		}
		IAlvMenuItem  alvMenuItem = itemList.get(itemName);
		if (alvMenuItem != null) {
			itemList.remove(itemName);
		}
		controller.refreshList();
	}

	public void setTitle(String title) {
		menu.setTitle(title);
		controller.refreshList();
	}

	public String getTitle() {
		return menu.getTitle();
	}

	/**
	 * The attribute's path is first resolved against the data node and stored as the field name.
	 * Failing that, it is resolved against the table elements node and stored as the element name.
	 * If neither node holds it, AlvConfigurationException is thrown before any refresh. A null
	 * attribute clears both names.
	 */
	public void bindTitle(IWDAttributeInfo attr) {
		if (attr == null) {
			menu.setTitleFieldName(null);
			menu.setTitleElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				// Only the field name is written; an element name left by an earlier binding stays
				// in place.
				menu.setTitleFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menu.setTitleElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	/**
	 * Reports the element-name binding when set, otherwise the field-name binding, which is null
	 * if nothing was bound.
	 */
	public String bindingOfTitle() {
		String binding = menu.getTitleElementName();
		if (binding == null)
			return menu.getTitleFieldName();
		else
			return binding;
	}

	public void setEnabled(boolean enabled) {
		menu.setEnabled(enabled);
		controller.refreshList();
	}

	public boolean getEnabled() {
		return menu.getEnabled();
	}

	/**
	 * Same resolution order as bindTitle: a data node path goes to the field name, then a table
	 * elements node path goes to the element name, else an exception.
	 */
	public void bindEnabled(IWDAttributeInfo attr) {
		if (attr == null) {
			menu.setEnabledFieldName(null);
			menu.setEnabledElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menu.setEnabledFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menu.setEnabledElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfEnabled() {
		String binding = menu.getEnabledElementName();
		if (binding == null)
			return menu.getEnabledFieldName();
		else
			return binding;
	}

	public void setTextDirection(WDTextDirection textDir) {
		menu.setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return menu.getTextDirection();
	}

	/**
	 * Same resolution order as bindTitle, applied to the text direction names.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			menu.setTextDirectionFieldName(null);
			menu.setTextDirectionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menu.setTextDirectionFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menu.setTextDirectionElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfTextDirection() {
		String binding = menu.getTextDirectionElementName();
		if (binding == null)
			return menu.getTextDirectionFieldName();
		else
			return binding;
	}

}
