/*
 * Exposes the settings of a toolbar button-choice item as setters, getters and binders over the
 * shared editor, which is cast to FunctionButtonChoice on every access. Each setter or binder
 * writes the editor first and then calls controller.refreshList(), so every single change is
 * followed by one refresh, while getters and bindingOf methods only read. A binder stores the
 * attribute's path resolved against functionElementsNode, or clears it when given null. addChoice
 * builds each menu entry through FunctionUtils and wraps it in an AlvMenuActionItem that shares
 * this item's settings, nodes and controller.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.FunctionUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuActionItem;
import com.sap.ip.bi.alv.configuration.menu.impl.AlvMenuActionItem;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButtonChoice;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvToolbarButtonChoice extends AlvApplicationToolbarItem implements IAlvToolbarButtonChoice {

	/**
	 * Takes functionElementsNode before dataNode and swaps them in the superclass call, which is
	 * the reverse of the sibling toolbar classes, so callers must pass the nodes in this order.
	 * The editor must be a FunctionButtonChoice, or every accessor throws ClassCastException.
	 */
	public AlvToolbarButtonChoice(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc, IWDNode functionElementsNode,
			IWDNode dataNode, ALVController controller) {
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}

	/**
	 * Passes this editor to FunctionUtils to create the entry. Unlike the setters, it does not
	 * call refreshList. The returned wrapper works on the same settings, data node, element node
	 * and controller as this item.
	 */
	public IAlvMenuActionItem addChoice(String itemName, String text) {
		MenuActionItem actionItem = FunctionUtils.createItemForFunctionButtonChoice(alvSettings, (FunctionButtonChoice)editor, itemName, text);
		IAlvMenuActionItem menuItem = new AlvMenuActionItem(alvSettings, actionItem, dataNode, functionElementsNode, controller); 
		return menuItem;
	}
	
	public void setText(String text) {
		((FunctionButtonChoice) editor).setText(text);
		controller.refreshList();
	}

	public String getText() {
		return ((FunctionButtonChoice) editor).getText();
	}

	/**
	 * Null unbinds by clearing the stored element name. Otherwise ConfigurationUtils.getPath takes
	 * the path relative to functionElementsNode's node info. If that path is null,
	 * AlvConfigurationException is thrown before the editor changes or any refresh runs. The other
	 * binders follow the same steps.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionButtonChoice) editor).setTextElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionButtonChoice) editor).setTextElementName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * Returns the stored attribute path set by bindText, not the text itself.
	 */
	public String bindingOfText() {
		return ((FunctionButtonChoice) editor).getTextElementName();
	}

	public void setImageSource(String imageSource) {
		((FunctionButtonChoice) editor).setImageSource(imageSource);
		controller.refreshList();
	}

	public String getImageSource()  {
		return ((FunctionButtonChoice) editor).getImageSource();
	}

	public void bindImageSource(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionButtonChoice) editor).setImageSourceElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionButtonChoice) editor).setImageSourceElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfImageSource() {
		return ((FunctionButtonChoice) editor).getImageSourceElementName();
	}

	/**
	 * Stores the name as given; nothing here checks it against the entries created by addChoice.
	 */
	public void setSelectedActionItem(String selected) {
		((FunctionButtonChoice) editor).setSelectedActionItem(selected);
		controller.refreshList();
	}

	public String getSelectedActionItem() {
		return ((FunctionButtonChoice) editor).getSelectedActionItem();
	}

	/**
	 * A null attribute clears this binding; a path outside functionElementsNode throws before
	 * anything is stored.
	 */
	public void bindSelectedActionItem(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionButtonChoice) editor).setSelectedActionItemElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionButtonChoice) editor).setSelectedActionItemElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfSelectedActionItem() {
		return ((FunctionButtonChoice) editor).getSelectedActionItemElementName();
	}

	public void setRepeatSelectedAction(boolean selected) {
		((FunctionButtonChoice) editor).setRepeatSelectedAction(selected);
		controller.refreshList();
	}

	public boolean getRepeatSelectedAction() {
		return ((FunctionButtonChoice) editor).getRepeatSelectedAction();
	}

	/**
	 * Same rule as the other binders: null clears, an unresolved path throws, and a resolved path
	 * is stored and then refreshed.
	 */
	public void bindRepeatSelectedAction(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionButtonChoice) editor).setRepeatSelectedActionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionButtonChoice) editor).setRepeatSelectedActionElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfRepeatSelectedAction() {
		return ((FunctionButtonChoice) editor).getRepeatSelectedActionElementName();
	}	

	/**
	 * The access key flag can only be set to a fixed value; this class has no binder for it.
	 */
	public void setActivateAccessKey(boolean activate) {
		((FunctionButtonChoice) editor).setActivateAccessKey(activate);
		controller.refreshList();
	}

	public boolean getActivateAccessKey() {
		return ((FunctionButtonChoice) editor).getActivateAccessKey();
	}

}
