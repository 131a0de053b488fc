/*
 * Exposes the settings of a toolbar drop-down-by-key item as typed setters, getters and binders
 * over the shared editor, which is cast to FunctionDropDownByKey on every access. Each setter and
 * binder writes the editor and then calls controller.refreshList(), so applying several properties
 * in a row causes one refresh per call. Getters and bindingOf methods only read. Binders store an
 * attribute path resolved against functionElementsNode, or clear it when given null. The selected
 * key can only be bound, never set to a fixed value, and the access key flag can only be set.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvToolbarDropDownByKey extends AlvApplicationToolbarItem implements IAlvToolbarDropDownByKey {
	
	/**
	 * The nodes arrive in dataNode, functionElementsNode order and pass straight to the
	 * superclass. The editor must be a FunctionDropDownByKey, or each accessor throws
	 * ClassCastException.
	 */
	public AlvToolbarDropDownByKey(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc, IWDNode dataNode, IWDNode functionElementsNode, ALVController controller) {
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}

	/**
	 * Writes the fixed label through the editor's setLabelText, then refreshes; the binding from
	 * bindLabelText goes through a separate element-name setter.
	 */
	public void setLabelText(String labelText) {
		((FunctionDropDownByKey) editor).setLabelText(labelText);
		controller.refreshList();
	}

	public String getLabelText() {
		return ((FunctionDropDownByKey) editor).getLabelText();
	}

	/**
	 * Null clears the label binding. Otherwise the attribute's path is taken relative to
	 * functionElementsNode's node info. When getPath returns null, for example for an attribute
	 * that this node info does not yield a path for, AlvConfigurationException is thrown and
	 * neither the editor nor the list is touched.
	 */
	public void bindLabelText(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setLabelTextElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setLabelTextElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfLabelText() {
		return ((FunctionDropDownByKey) editor).getLabelTextElementName();
	}

	/**
	 * The selected key has no fixed-value setter in this class, so it can be configured only
	 * through the path stored here. Null removes it.
	 */
	public void bindSelectedKey(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setSelectedKeyElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setSelectedKeyElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfSelectedKey() {
		return ((FunctionDropDownByKey) editor).getSelectedKeyElementName();
	}

	/**
	 * Sets the fixed read-only flag; bindReadonly writes a different editor property, the element
	 * name.
	 */
	public void setReadonly(boolean readonly) {
		((FunctionDropDownByKey) editor).setReadonly(readonly);
		controller.refreshList();
	}

	public boolean getReadonly() {
		return ((FunctionDropDownByKey) editor).getReadonly();
	}

	/**
	 * Follows the same steps as bindLabelText: null clears, an unresolved path throws, and a
	 * resolved path is stored and followed by a refresh.
	 */
	public void bindReadonly(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setReadonlyElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setReadonlyElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfReadonly() {
		return ((FunctionDropDownByKey) editor).getReadonlyElementName();
	}

	/**
	 * Takes the Web Dynpro WDTextDirection enum value and passes it to the editor unchanged.
	 */
	public void setTextDirection(WDTextDirection textDir) {
		((FunctionDropDownByKey) editor).setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return ((FunctionDropDownByKey) editor).getTextDirection();
	}

	/**
	 * Stores the text-direction binding path; an attribute whose path cannot be resolved against
	 * functionElementsNode throws.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setTextDirectionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setTextDirectionElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfTextDirection() {
		return ((FunctionDropDownByKey) editor).getTextDirectionElementName();
	}

	/**
	 * Passes the WDState value unchanged to the editor, then refreshes.
	 */
	public void setState(WDState state) {
		((FunctionDropDownByKey) editor).setState(state);
		controller.refreshList();
	}

	public WDState getState() {
		return ((FunctionDropDownByKey) editor).getState();
	}

	public void bindState(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setStateElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setStateElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfState() {
		return ((FunctionDropDownByKey) editor).getStateElementName();
	}
	
	/**
	 * Width is a string passed to the editor unchanged; no format is checked here.
	 */
	public void setWidth(String width) {
		((FunctionDropDownByKey) editor).setWidth(width);
		controller.refreshList();
	}

	public String getWidth() {
		return ((FunctionDropDownByKey) editor).getWidth();
	}

	/**
	 * Binds width to an attribute path under the same null-clears, unresolved-path-throws rule.
	 */
	public void bindWidth(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setWidthElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setWidthElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfWidth() {
		return ((FunctionDropDownByKey) editor).getWidthElementName();
	}
	
	public void setDisplayAsText(boolean display) {
		((FunctionDropDownByKey) editor).setDisplayAsText(display);
		controller.refreshList();
	}

	public boolean getDisplayAsText()  {
		return ((FunctionDropDownByKey) editor).getDisplayAsText();
	}

	/**
	 * Uses the editor's FieldName accessors rather than the ElementName ones the other binders
	 * use, but keeps the same rule: null clears, and an unresolved path throws.
	 */
	public void bindDisplayAsText(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionDropDownByKey) editor).setDisplayAsTextFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionDropDownByKey) editor).setDisplayAsTextFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfDisplayAsText() {
		return ((FunctionDropDownByKey) editor).getDisplayAsTextFieldName();
	}	

	/**
	 * The access key flag has no binder in this class, so only a fixed value can be given.
	 */
	public void setActivateAccessKey(boolean activate) {
		((FunctionDropDownByKey) editor).setActivateAccessKey(activate);
		controller.refreshList();
	}

	public boolean getActivateAccessKey() {
		return ((FunctionDropDownByKey) editor).getActivateAccessKey();
	}

}
