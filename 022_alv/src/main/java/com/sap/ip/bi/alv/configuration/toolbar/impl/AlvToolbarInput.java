/*
 * Exposes the settings of a toolbar input-field item as typed setters, getters and binders over
 * the shared editor, which is cast to FunctionInput on every access. Every setter and binder
 * writes the editor and then calls controller.refreshList(), so each change costs one list
 * refresh; getters and bindingOf methods only read. Binders store the attribute's path resolved
 * against functionElementsNode, clear it on null, and throw AlvConfigurationException when no path
 * results. The field's value can only be bound, and the access key flag can only be set.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarInput;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvToolbarInput extends AlvApplicationToolbarItem implements IAlvToolbarInput {

	/**
	 * The nodes come in dataNode, functionElementsNode order and pass straight to the superclass.
	 * The editor must be a FunctionInput, since each accessor casts it and would throw
	 * ClassCastException otherwise.
	 */
	public AlvToolbarInput(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc, IWDNode dataNode, IWDNode functionElementsNode, ALVController controller) {
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}

	/**
	 * Sets the fixed label, then refreshes; bindLabelText writes a separate element-name property.
	 */
	public void setLabelText(String labelText) {
		((FunctionInput) editor).setLabelText(labelText);
		controller.refreshList();
	}

	public String getLabelText() {
		return ((FunctionInput) editor).getLabelText();
	}

	/**
	 * Null clears the label binding. Otherwise ConfigurationUtils.getPath resolves the attribute
	 * against functionElementsNode's node info. A null result throws AlvConfigurationException
	 * before the editor changes, so a failed bind leaves any earlier binding in place and triggers
	 * no refresh.
	 */
	public void bindLabelText(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setLabelTextElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setLabelTextElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfLabelText() {
		return ((FunctionInput) editor).getLabelTextElementName();
	}

	/**
	 * The value has no fixed-value setter here, so the field's content is configured only by this
	 * bound path. Passing null removes the binding; an attribute that cannot be resolved throws.
	 */
	public void bindValue(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setValueElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setValueElementName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * Returns the stored path for the value, or whatever the editor holds after an unbind.
	 */
	public String bindingOfValue() {
		return ((FunctionInput) editor).getValueElementName();
	}

	/**
	 * Sets the fixed read-only flag; the binding made by bindReadonly goes to a different editor
	 * property.
	 */
	public void setReadonly(boolean readonly) {
		((FunctionInput) editor).setReadonly(readonly);
		controller.refreshList();
	}

	public boolean getReadonly() {
		return ((FunctionInput) editor).getReadonly();
	}

	/**
	 * Follows the shared binder steps: null clears, an unresolved path throws, and a resolved path
	 * is stored and refreshed.
	 */
	public void bindReadonly(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setReadonlyElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setReadonlyElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfReadonly() {
		return ((FunctionInput) editor).getReadonlyElementName();
	}

	/**
	 * The length is stored as given with no range check here, so zero or negative values reach the
	 * editor unchanged.
	 */
	public void setLength(int length) {
		((FunctionInput) editor).setLength(length);
		controller.refreshList();
	}

	public int getLength() {
		return ((FunctionInput) editor).getLength();
	}

	/**
	 * Binds the length to an attribute path; the same path resolution and exception apply as for
	 * the other binders.
	 */
	public void bindLength(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setLengthElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setLengthElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfLength() {
		return ((FunctionInput) editor).getLengthElementName();
	}

	/**
	 * Passes the WDInputFieldAlignment value unchanged to the editor, then refreshes.
	 */
	public void setAlignment(WDInputFieldAlignment align) {
		((FunctionInput) editor).setAlignment(align);
		controller.refreshList();
	}

	public WDInputFieldAlignment getAlignment() {
		return ((FunctionInput) editor).getAlignment();
	}

	/**
	 * Binds alignment through the same path resolution; null clears the stored element name.
	 */
	public void bindAlignment(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setAlignmentElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setAlignmentElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfAlignment() {
		return ((FunctionInput) editor).getAlignmentElementName();
	}
	
	/**
	 * Passes the WDTextDirection value unchanged to the editor, then refreshes.
	 */
	public void setTextDirection(WDTextDirection textDir) {
		((FunctionInput) editor).setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return ((FunctionInput) editor).getTextDirection();
	}

	/**
	 * Binds text direction; a path that cannot be resolved against functionElementsNode throws
	 * before anything changes.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setTextDirectionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setTextDirectionElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfTextDirection() {
		return ((FunctionInput) editor).getTextDirectionElementName();
	}
	
	/**
	 * Passes the WDState value unchanged to the editor, then refreshes.
	 */
	public void setState(WDState state) {
		((FunctionInput) editor).setState(state);
		controller.refreshList();
	}

	public WDState getState() {
		return ((FunctionInput) editor).getState();
	}

	/**
	 * Binds the state property under the shared null-clears, unresolved-path-throws rule.
	 */
	public void bindState(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setStateElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setStateElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfState() {
		return ((FunctionInput) editor).getStateElementName();
	}	

	/**
	 * Sets the fixed password flag; bindPasswordField writes a separate element-name property for
	 * the bound case.
	 */
	public void setPasswordField(boolean passwd) {
		((FunctionInput) editor).setPasswordField(passwd);
		controller.refreshList();
	}

	public boolean getPasswordField() {
		return ((FunctionInput) editor).getPasswordField();
	}

	/**
	 * Binds the password flag to an attribute path resolved against functionElementsNode; null
	 * clears it.
	 */
	public void bindPasswordField(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setPasswordFieldElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setPasswordFieldElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfPasswordField() {
		return ((FunctionInput) editor).getPasswordFieldElementName();
	}



	/**
	 * Width is a string passed to the editor unchanged; no format is checked here.
	 */
	public void setWidth(String width) {
		((FunctionInput) editor).setWidth(width);
		controller.refreshList();
	}

	public String getWidth() {
		return ((FunctionInput) editor).getWidth();
	}

	/**
	 * Binds width under the same rule as the other binders.
	 */
	public void bindWidth(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setWidthElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setWidthElementName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfWidth() {
		return ((FunctionInput) editor).getWidthElementName();
	}
	
	
	/**
	 * Sets the fixed prompt text, then refreshes; its binder uses the editor's FieldName
	 * accessors.
	 */
	public void setInputPrompt(String prompt) {
		((FunctionInput) editor).setInputPrompt(prompt);
		controller.refreshList();
	}

	public String getInputPrompt() {
		return ((FunctionInput) editor).getInputPrompt();
	}

	/**
	 * Uses the FieldName accessors rather than ElementName, but the steps are unchanged: null
	 * clears, an unresolved path throws, and a resolved path is stored and refreshed.
	 */
	public void bindInputPrompt(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setInputPromptFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setInputPromptFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfInputPrompt() {
		return ((FunctionInput) editor).getInputPromptFieldName();
	}	

	/**
	 * Sets the fixed display-as-text flag; bindDisplayAsText stores its path through the FieldName
	 * accessor.
	 */
	public void setDisplayAsText(boolean display) {
		((FunctionInput) editor).setDisplayAsText(display);
		controller.refreshList();
	}

	public boolean getDisplayAsText()  {
		return ((FunctionInput) editor).getDisplayAsText();
	}

	/**
	 * Binds display-as-text through the FieldName accessors, with the same null and exception
	 * handling as the other binders.
	 */
	public void bindDisplayAsText(IWDAttributeInfo attr) {
		if (attr == null) {
			((FunctionInput) editor).setDisplayAsTextFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionInput) editor).setDisplayAsTextFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfDisplayAsText() {
		return ((FunctionInput) editor).getDisplayAsTextFieldName();
	}	
	
	
	/**
	 * The access key flag can only be given a fixed value; this class has no binder for it.
	 */
	public void setActivateAccessKey(boolean activate) {
		((FunctionInput) editor).setActivateAccessKey(activate);
		controller.refreshList();
	}

	public boolean getActivateAccessKey() {
		return ((FunctionInput) editor).getActivateAccessKey();
	}

}
