/*
 * Exposes the settings of a column's progress indicator cell editor by reading and writing the
 * ColumnProgressIndicator model held in the inherited editor field. Each property has a setter for
 * a fixed value, a getter, a bind method that stores a data-node attribute path, and a bindingOf
 * method returning that path. Each setter, bind method, addMenu and destroyMenu finishes with
 * controller.refreshList(), so the list is redrawn from the updated model. The menu field is set
 * by addMenu, read by getMenu and cleared by destroyMenu.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.MenuUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.configuration.api.IAlvProgressIndicator;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.impl.AlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDProgressIndicatorBarColor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Configuration of a progress indicator cell editor of a column.
 *
 */
public class AlvProgressIndicator extends AlvColumnCellEditor implements IAlvProgressIndicator {

	/**
	 * Holds the wrapper created by the latest addMenu on this instance, or null before the first
	 * call and after destroyMenu.
	 */
	private IAlvMenu menu = null;

	/**
	 * Every member below casts the inherited editor to ColumnProgressIndicator, so any other
	 * editor type fails with ClassCastException on first use.
	 */
	public AlvProgressIndicator (ALVSettings alvSettings, ColumnCellEditor editor, IWDNode dataNode, IWDNode tableElementsNode, ALVController controller) {
		super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}

	public void setDisplayValue(String value) {
		((ColumnProgressIndicator) editor).setDisplayValue(value);
		controller.refreshList();
	}

	public String getDisplayValue() {
		return ((ColumnProgressIndicator) editor).getDisplayValue();
	}

	/**
	 * Null clears the binding; any other attribute is turned into a path relative to the data node
	 * and stored as the field name.
	 */
	public void bindDisplayValue(IWDAttributeInfo attr) {
		ColumnProgressIndicator column = (ColumnProgressIndicator ) editor; 
		if (attr == null) {
			column.setDisplayValueFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			// A null path means the attribute does not belong to the data node; the exception
			// leaves the old binding and the list unchanged.
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			column.setDisplayValueFieldName(attrPath);
		}		
		// Reached by both branches, so removing a binding also redraws the list.
		controller.refreshList();
	}

	public String bindingOfDisplayValue() {
		return ((ColumnProgressIndicator ) editor).getDisplayValueFieldName();
	}

	public void setWidth(String width) {
		((ColumnProgressIndicator ) editor).setWidth(width);
		controller.refreshList();
	}

	public String getWidth() {
		return ((ColumnProgressIndicator ) editor).getWidth();
	}

	/**
	 * Same rule as bindDisplayValue: null unbinds, and an attribute outside the data node throws
	 * before the width binding changes.
	 */
	public void bindWidth(IWDAttributeInfo attr) {
		ColumnProgressIndicator column = (ColumnProgressIndicator ) editor; 
		if (attr == null) {
			column.setWidthFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			column.setWidthFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfWidth() {
		return ((ColumnProgressIndicator ) editor).getWidthFieldName();
	}

	public void setShowValue(boolean show) {
		((ColumnProgressIndicator) editor).setShowValue(show);
		controller.refreshList();
	}

	public boolean getShowValue() {
		return ((ColumnProgressIndicator) editor).getShowValue();
	}

	public void bindShowValue(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnProgressIndicator) editor).setShowValueFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnProgressIndicator) editor).setShowValueFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfShowValue() {
		return ((ColumnProgressIndicator) editor).getShowValueFieldName();
	}

	public void setPercentValue(int value) {
		((ColumnProgressIndicator) editor).setPercentValue(value);
		controller.refreshList();
	}

	public int getPercentValue() {
		return ((ColumnProgressIndicator) editor).getPercentValue();
	}

	/**
	 * Besides storing the path, this bind method also calls the inherited createField, unlike the
	 * other bind methods here.
	 */
	public void bindPercentValue(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnProgressIndicator) editor).setPercentValueFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnProgressIndicator) editor).setPercentValueFieldName(attrPath);
		}		
		// Called after either branch, so createField gets attr even when it is null and the
		// percent binding has just been removed.
		createField(attr);
		controller.refreshList();
	}

	public String bindingOfPercentValue() {		
		return ((ColumnProgressIndicator) editor).getPercentValueFieldName();
	}

	public void setBarColor(WDProgressIndicatorBarColor color) {
		((ColumnProgressIndicator) editor).setBarColor(color);
		controller.refreshList();
	}

	public WDProgressIndicatorBarColor getBarColor() {
		return ((ColumnProgressIndicator) editor).getBarColor();
	}

	public void bindBarColor(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnProgressIndicator) editor).setBarColorFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnProgressIndicator) editor).setBarColorFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfBarColor() {
		return ((ColumnProgressIndicator) editor).getBarColorFieldName();
	}

	/**
	 * Each call builds a fresh menu model for this editor from the settings and title, and
	 * overwrites any wrapper stored by an earlier call.
	 */
	public IAlvMenu addMenu(String title) {
		Menu menu = MenuUtils.createMenuForColumnProgressIndicator(alvSettings, (ColumnProgressIndicator) editor, title);
		this.menu = new AlvMenu(alvSettings, null, menu, dataNode, tableElementsNode);
		controller.refreshList();
		return this.menu;
	}
	

	/**
	 * Returns only the wrapper stored by addMenu on this instance, never a menu that reached the
	 * model another way.
	 */
	public IAlvMenu getMenu() {
		return menu;
	}

	/**
	 * The model's menu is deleted and the list redrawn before the wrapper is dropped.
	 */
	public void destroyMenu() {
		((ColumnProgressIndicator) editor).deleteMenu();
		controller.refreshList();
		// After this, getMenu returns null rather than a wrapper for a deleted menu.
		menu = null;
	}
}
