/*
 * Exposes an application-defined toolbar function as a configurable toolbar item by forwarding
 * each property read and write to the function's FunctionEditor model. Setters and bind methods
 * first change the editor and then call controller.refreshList so the rendered list picks up the
 * change. Getters read the editor directly and trigger no refresh. Bindings are stored as
 * attribute paths resolved against the function elements node. Subclasses for concrete control
 * types reuse the same editor, cast to their own editor subtype.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvApplicationToolbarItem;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class AlvApplicationToolbarItem extends AlvToolbarItem implements IAlvApplicationToolbarItem {
	
	/**
	 * Editor model of the wrapped function. It holds both the fixed property values and the bound
	 * attribute paths, in separate fields, so setting one never clears the other.
	 */
	protected FunctionEditor editor = null;
	protected ApplicationFunction applFunc = null;
	protected ALVSettings alvSettings = null;
	/**
	 * Context node that every bind method resolves attribute paths against; attributes outside it
	 * cannot be bound.
	 */
	protected IWDNode functionElementsNode = null;
	protected IWDNode dataNode = null;

	 public AlvApplicationToolbarItem(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc, IWDNode dataNode, IWDNode functionElementsNode, ALVController controller) 
	 {
		 super(alvSettings, applFunc, controller);
		 this.editor = editor;	
		 this.functionElementsNode = functionElementsNode;
		 this.dataNode = dataNode;
	 }

	 public void setVisible(WDVisibility visible) {
		 editor.setVisible(visible);
		 controller.refreshList();
	 }
	  
	 public WDVisibility getVisible() {
		 return editor.getVisible();
	 }
	  
	 /**
	  * A null attribute removes the binding. Otherwise the attribute's path relative to the
	  * function elements node is stored. When ConfigurationUtils.getPath yields null the method
	  * throws before refreshing, so a failed bind leaves the previous binding and the view
	  * unchanged.
	  */
	 public void bindVisible(IWDAttributeInfo attr) {
		 if (attr == null) {
			 editor.setVisibleElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 editor.setVisibleElementName(attrPath);
		 }
		 controller.refreshList();
	 }
	  
	 /**
	  * Returns the stored path string rather than the attribute info, and null when unbound.
	  */
	 public String bindingOfVisible() {
		 return editor.getVisibleElementName();  
	 }
	  
	 public void setEnabled(boolean enabled) {
		 editor.setEnabled(enabled);
		 controller.refreshList();
	 }
	  
	 public boolean getEnabled() {
		 return editor.getEnabled();
	 }
	  
	 /**
	  * Follows the same clear-or-resolve-or-throw steps as bindVisible, applied to the enabled
	  * binding.
	  */
	 public void bindEnabled(IWDAttributeInfo attr) {
		 if (attr == null) {
			 editor.setEnabledElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 editor.setEnabledElementName(attrPath);
		 }  
		 controller.refreshList();
	 }
	  
	 public String bindingOfEnabled() 
	 {
		 return editor.getEnabledElementName();  
	 }

	public void setTooltip(String tooltip) {
		 editor.setTooltip(tooltip);
		 controller.refreshList();
	}

	public String getTooltip() {
		return editor.getTooltip();
	}

	/**
	 * Same steps as bindVisible, for the tooltip binding.
	 */
	public void bindTooltip(IWDAttributeInfo attr) {
		 if (attr == null) {
			 editor.setTooltipElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 editor.setTooltipElementName(attrPath);
		 }  
		 controller.refreshList();
	 }

	public String bindingOfTooltip() {
		return editor.getTooltipElementName();
	}

	public void setCollapsible(boolean collapsible) {
		editor.setCollapsible(collapsible);
		controller.refreshList();
	}

	public boolean getCollapsible() {
		return editor.getCollapsible();
	}

	/**
	 * Same steps as bindVisible, for the collapsible binding.
	 */
	public void bindCollapsible(IWDAttributeInfo attr) {
		 if (attr == null) {
			 editor.setCollapsibleElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 editor.setCollapsibleElementName(attrPath);
		 }  
		 controller.refreshList();
	 }

	public String bindingOfCollapsible() {
		return editor.getCollapsibleElementName();
	}

	 /**
	  * Validating only has a fixed value; there is no bind or bindingOf pair for it.
	  */
	 public void setValidating(boolean validating) {
		editor.setValidating(validating);
		controller.refreshList();
	}

	public boolean getValidating() {
		return editor.getValidating();
	}
}
