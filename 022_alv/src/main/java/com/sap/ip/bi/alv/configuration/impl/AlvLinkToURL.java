/*
 * Exposes the settings of a column's link-to-URL cell editor by reading and writing the
 * ColumnLinkToURL model held in the inherited editor field. Most properties come in four parts: a
 * setter storing a fixed value, a getter returning it, a bind method storing the path of a
 * data-node attribute, and a bindingOf method returning that path. Every setter, bind method,
 * addMenu and destroyMenu ends with controller.refreshList(), so the list is redrawn from the
 * changed model. The menu field is set by addMenu, read by getMenu and cleared by destroyMenu.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.MenuUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.configuration.api.IAlvLinkToURL;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.impl.AlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Configuration of a link-to-URL cell editor of a column.
 *
 */
public class AlvLinkToURL extends AlvColumnCellEditor implements IAlvLinkToURL {

	/**
	 * Wrapper returned by the last addMenu call on this instance; it stays null until then and
	 * again after destroyMenu, whatever menu the editor model itself holds.
	 */
	private IAlvMenu menu = null;	

	/**
	 * All state lives in the superclass; editor must be a ColumnLinkToURL, because every member
	 * below casts it and would throw ClassCastException otherwise.
	 */
	public AlvLinkToURL (ALVSettings alvSettings, ColumnCellEditor editor, IWDNode dataNode, IWDNode tableElementsNode, ALVController controller) {
		super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}

	/**
	 * Stores a fixed image source in the model and redraws the list; the same set-then-refresh
	 * pattern holds for each setter below.
	 */
	public void setImageSource(String image) {
		((ColumnLinkToURL) editor).setImageSource(image);
		controller.refreshList();
	}

	public String getImageSource() {
		return ((ColumnLinkToURL) editor).getImageSource();
	}

	/**
	 * Passing null removes the binding; otherwise the attribute must lie under the data node, and
	 * its path relative to that node becomes the field name the model stores.
	 */
	public void bindImageSource(IWDAttributeInfo attr) {	
		ColumnLinkToURL column = (ColumnLinkToURL) editor; 
		if (attr == null) {
			column.setImageSourceFieldName(null);
		}
		else {		
			// A null path means the attribute is not reachable from the data node's info, which
			// the next check rejects.
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			// The exception is thrown before the model is touched or the list refreshed, so a
			// rejected attribute leaves the previous binding in place.
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			column.setImageSourceFieldName(attrPath);
		}		
		// Runs for both the unbinding and the binding branch, so clearing a binding also redraws
		// the list.
		controller.refreshList();
	}

	/**
	 * Returns the relative path stored by bindImageSource, or null when nothing is bound.
	 */
	public String bindingOfImageSource() {
		return ((ColumnLinkToURL) editor).getImageSourceFieldName();
	}

	public void setImageFirst(boolean first) {
		((ColumnLinkToURL) editor).setImageFirst(first);		
		controller.refreshList();
	}

	public boolean getImageFirst() {
		return ((ColumnLinkToURL) editor).getImageFirst();
	}

	/**
	 * Follows the same clear-or-resolve-path rule as bindImageSource; an attribute outside the
	 * data node throws without changing the current binding.
	 */
	public void bindImageFirst(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setImageFirstFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setImageFirstFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfImageFirst() {
		return ((ColumnLinkToURL) editor).getImageFirstFieldName();
	}

	public void setWrapping(boolean wrapping) {
		((ColumnLinkToURL) editor).setWrapping(wrapping);
		controller.refreshList();
	}

	public boolean getWrapping() {
		return ((ColumnLinkToURL) editor).getWrapping();
	}

	public void bindWrapping(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setWrappingFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setWrappingFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfWrapping() {
		return ((ColumnLinkToURL) editor).getWrappingFieldName();
	}

	public void setReference(String reference) {
		((ColumnLinkToURL) editor).setReference(reference);
		controller.refreshList();
	}

	public String getReference() {
		return ((ColumnLinkToURL) editor).getReference();
	}

	public void bindReference(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setReferenceFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setReferenceFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfReference() {
		return ((ColumnLinkToURL) editor).getReferenceFieldName();
	}

	public void setTarget(String target) {
		((ColumnLinkToURL) editor).setTarget(target);
		controller.refreshList();
	}

	public String getTarget() {
		return ((ColumnLinkToURL) editor).getTarget();
	}

	public void bindTarget(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setTargetFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setTargetFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfTarget() {
		return ((ColumnLinkToURL) editor).getTargetFieldName();
	}

	public void setText(String text) {
		((ColumnLinkToURL) editor).setText(text);
		controller.refreshList();
	}

	public String getText() {
		return ((ColumnLinkToURL) editor).getText();
	}

	/**
	 * Unlike the other bind methods, this one also calls the inherited createField after the
	 * binding is stored.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null)	{
			((ColumnLinkToURL) editor).setTextFieldName(null);
		}
		else {	
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setTextFieldName(attrPath);
		}		
		// Runs after both branches, so createField receives attr even when it is null and the text
		// binding has just been removed.
		createField(attr);
		controller.refreshList();
	}

	public String bindingOfText() {		
		return ((ColumnLinkToURL) editor).getTextFieldName();
	}

	public void setType(WDLinkType type) {
		((ColumnLinkToURL) editor).setType(type);
		controller.refreshList();
	}

	public WDLinkType getType() {
		return ((ColumnLinkToURL) editor).getType();
	}

	public void bindType(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setTypeFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setTypeFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfType() {	
		return ((ColumnLinkToURL) editor).getTypeFieldName();
	}


	public void setTextDirection(WDTextDirection textDir) {
		((ColumnLinkToURL) editor).setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {	
		return ((ColumnLinkToURL) editor).getTextDirection();
	}

	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setTextDirectionFieldName(null);
		}
		else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			((ColumnLinkToURL) editor).setTextDirectionFieldName(attrPath);
		}		
		controller.refreshList();
	}

	public String bindingOfTextDirection() {
		return ((ColumnLinkToURL) editor).getTextDirectionFieldName();
	}
	

	/**
	 * Each call builds a new menu model through MenuUtils from the settings, the editor and the
	 * title, then replaces any wrapper stored by an earlier call.
	 */
	public IAlvMenu addMenu(String title) {
		Menu menu = MenuUtils.createMenuForColumnLinkToURL(alvSettings, (ColumnLinkToURL) editor, title);
		// The wrapper is built with null as its second argument and shares this editor's settings,
		// data node and table elements node.
		this.menu = new AlvMenu(alvSettings, null, menu, dataNode, tableElementsNode);
		controller.refreshList();
		return this.menu;
	}
	

	/**
	 * Returns only what addMenu stored on this instance; a menu present in the model but added
	 * some other way is not returned.
	 */
	public IAlvMenu getMenu() {
		return menu;
	}

	/**
	 * The menu is deleted from the model first and the list redrawn, and only then is the wrapper
	 * dropped.
	 */
	public void destroyMenu() {
		((ColumnLinkToURL) editor).deleteMenu();
		controller.refreshList();
		// Clearing the field makes later getMenu calls return null instead of a wrapper whose menu
		// was deleted.
		menu = null;
	}

	@Override
	public void setImageWidth(String width) {
		((ColumnLinkToURL) editor).setImageWidth(width);
		controller.refreshList();
	}

	@Override
	public String getImageWidth() {
		return ((ColumnLinkToURL) editor).getImageWidth();
	}

	/**
	 * Same rule as the other bind methods: null unbinds, and an attribute outside the data node
	 * raises AlvConfigurationException before any change.
	 */
	@Override
	public void bindImageWidth(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setImageWidthFieldName(null);
		} else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnLinkToURL) editor).setImageWidthFieldName(attrPath);
		}		
		controller.refreshList();
	}

	@Override
	public String bindingOfImageWidth() {
		return ((ColumnLinkToURL) editor).getImageWidthFieldName();
	}

	@Override
	public void setImageHeight(String height) {
		((ColumnLinkToURL) editor).setImageHeight(height);
		controller.refreshList();
	}

	@Override
	public String getImageHeight() {
		return ((ColumnLinkToURL) editor).getImageHeight();
	}

	@Override
	public void bindImageHeight(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setImageHeightFieldName(null);
		} else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnLinkToURL) editor).setImageHeightFieldName(attrPath);
		}		
		controller.refreshList();
	}

	@Override
	public String bindingOfImageHeight() {
		return ((ColumnLinkToURL) editor).getImageHeightFieldName();
	}

	@Override
	public void setFailOnBrokenURL(boolean fail) {
		((ColumnLinkToURL) editor).setFailOnBrokenURL(fail);
		controller.refreshList();
	}

	@Override
	public boolean getFailOnBrokenURL() {
		return ((ColumnLinkToURL) editor).getFailOnBrokenURL();
	}

	/**
	 * A failed path lookup throws before the field name is written, so the earlier
	 * fail-on-broken-URL binding stays active.
	 */
	@Override
	public void bindFailOnBrokenURL(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnLinkToURL) editor).setFailOnBrokenURLFieldName(null);
		} else {		
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnLinkToURL) editor).setFailOnBrokenURLFieldName(attrPath);
		}		
		controller.refreshList();
	}

	@Override
	public String bindingOfFailOnBrokenURL() {
		return ((ColumnLinkToURL) editor).getFailOnBrokenURLFieldName();
	}
}
