/*
 * Adds button-specific properties to an application toolbar item: text, text direction, design,
 * image source, image alternative text, image order, access key and hotkey. Each accessor casts
 * the inherited editor to FunctionButton, so the item must be built with a FunctionButton editor,
 * as addToolbarItem does. Any other editor makes these calls fail with ClassCastException. Setters
 * and bind methods refresh the list after changing the editor. Bind methods keep the inherited
 * rules: null clears the binding, and an attribute outside the function elements node throws.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;

public class AlvToolbarButton extends AlvApplicationToolbarItem implements IAlvToolbarButton {
	
	public AlvToolbarButton(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc, IWDNode dataNode, IWDNode functionElementsNode, ALVController controller) {
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}
	
	/**
	 * Stores the fixed text; a binding set through bindText lives in a separate editor field and
	 * is not cleared here.
	 */
	public void setText(String text) {
		((FunctionButton)editor).setText(text);
		controller.refreshList();
	}

	public String getText() {
		return ((FunctionButton)editor).getText();
	}

	/**
	 * Resolves the attribute against the function elements node, as the base class bind methods
	 * do. The resulting path string is what bindingOfText returns later.
	 */
	public void bindText(IWDAttributeInfo attr) {
		 if (attr == null) {
			 ((FunctionButton)editor).setTextElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 ((FunctionButton)editor).setTextElementName(attrPath);
		 }
		 controller.refreshList();
	}

	/**
	 * Null means no text binding is set.
	 */
	public String bindingOfText() {
		return ((FunctionButton)editor).getTextElementName();
	}
	
	/**
	 * Fixed text direction; setting it leaves any direction binding in place.
	 */
	public void setTextDirection(WDTextDirection textDir) {
		((FunctionButton)editor).setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return ((FunctionButton)editor).getTextDirection();
	}

	/**
	 * Same clear-or-resolve-or-throw steps as bindText, for the text direction.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		 if (attr == null) {
			 ((FunctionButton)editor).setTextDirectionElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 ((FunctionButton)editor).setTextDirectionElementName(attrPath);
		 }
		 controller.refreshList();
	}

	public String bindingOfTextDirection() {
		return ((FunctionButton)editor).getTextDirectionElementName();
	}
	
	/**
	 * Fixed toolbar button design value, stored on the editor.
	 */
	public void setDesign(WDToolBarButtonDesign design) {
		((FunctionButton)editor).setDesign(design);
		controller.refreshList();
	}

	public WDToolBarButtonDesign getDesign() {
		return ((FunctionButton)editor).getDesign();
	}

	/**
	 * Same steps as bindText, for the design binding; on failure neither the editor nor the view
	 * changes.
	 */
	public void bindDesign(IWDAttributeInfo attr) {
		 if (attr == null) {
			 ((FunctionButton)editor).setDesignElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 ((FunctionButton)editor).setDesignElementName(attrPath);
		 }
		 controller.refreshList();
	}

	public String bindingOfDesign() {
		return ((FunctionButton)editor).getDesignElementName();
	}
	
	/**
	 * Fixed image source string, passed to the editor without checks.
	 */
	public void setImageSource(String imageSource) {
		((FunctionButton)editor).setImageSource(imageSource);
		controller.refreshList();
	}
	
	public String getImageSource() {
		return ((FunctionButton)editor).getImageSource();
	}

	/**
	 * Same steps as bindText, for the image source binding.
	 */
	public void bindImageSource(IWDAttributeInfo attr) {
		 if (attr == null) {
			 ((FunctionButton)editor).setImageSourceElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 ((FunctionButton)editor).setImageSourceElementName(attrPath);
		 }
		 controller.refreshList();
	}

	public String bindingOfImageSource() {
		return ((FunctionButton)editor).getImageSourceElementName();
	}

	/**
	 * Fixed alternative text for the image.
	 */
	public void setImageAlt(String imageAlt) {
		((FunctionButton)editor).setImageAlt(imageAlt);
		controller.refreshList();
	}

	public String getImageAlt() {
		return ((FunctionButton)editor).getImageAlt();
	}

	/**
	 * Same steps as bindText, for the alternative text binding.
	 */
	public void bindImageAlt(IWDAttributeInfo attr) {
		 if (attr == null) {
			 ((FunctionButton)editor).setImageAltElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 ((FunctionButton)editor).setImageAltElementName(attrPath);
		 }
		 controller.refreshList();
	}

	public String bindingOfImageAlt() {
		return ((FunctionButton)editor).getImageAltElementName();
	}

	/**
	 * Fixed flag for whether the image is placed before the text.
	 */
	public void setImageFirst(boolean imageFirst) {
		((FunctionButton)editor).setImageFirst(imageFirst);
		controller.refreshList();
	}

	public boolean getImageFirst() {
		return ((FunctionButton)editor).getImageFirst();
	}

	/**
	 * Same steps as bindText, for the image-first binding.
	 */
	public void bindImageFirst(IWDAttributeInfo attr) {
		 if (attr == null) {
			 ((FunctionButton)editor).setImageFirstElementName(null);
		 } else {
			 String attrPath = ConfigurationUtils.getPath(attr, functionElementsNode.getNodeInfo());
			 if (attrPath == null) {
				 throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			 }
			 ((FunctionButton)editor).setImageFirstElementName(attrPath);
		 }
		 controller.refreshList();
	}

	public String bindingOfImageFirst() {
		return ((FunctionButton)editor).getImageFirstElementName();
	}

	/**
	 * Access key activation has only a fixed value; there is no bind method for it.
	 */
	public void setActivateAccessKey(boolean activate) {
		((FunctionButton)editor).setActivateAccessKey(activate);
		controller.refreshList();
	}

	public boolean getActivateAccessKey() {
		return ((FunctionButton)editor).getActivateAccessKey();
	}
	
	/**
	 * The hotkey is likewise fixed only and cannot be bound to a context attribute.
	 */
	public void setHotkey(WDHotkey hotkey) {
		((FunctionButton)editor).setHotkey(hotkey);
		controller.refreshList();
	}

	public WDHotkey getHotkey() {
		return ((FunctionButton)editor).getHotkey();
	}
}
