/*
 * Configures a tri-state checkbox cell editor of an ALV column through the editor model held by
 * the superclass, keeping fixed values and bindings to data-node attributes in separate fields.
 * Setters and bind methods cast the editor to ColumnTriStateCheckbox, store the value and then
 * call refreshList so the list shows the change. setCellAction is the only setter here that stores
 * its value without refreshing. Binding the checked value also calls createField, and any
 * attribute outside the data node is rejected with AlvConfigurationException.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.configuration.api.IAlvTristateCheckbox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvTriStateCheckbox extends AlvColumnCellEditor implements IAlvTristateCheckbox {

	/**
	 * The editor passed in must be a ColumnTriStateCheckbox, because each accessor casts to it.
	 */
	public AlvTriStateCheckbox(ALVSettings alvSettings, ColumnCellEditor editor,
			IWDNode dataNode, IWDNode tableElementsNode,
			ALVController controller) {
		super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}

	/**
	 * A null attr clears the checked binding. Otherwise the attribute's path relative to the data
	 * node is stored, and a null path throws before the model changes.
	 */
	public void bindChecked(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnTriStateCheckbox) editor).setCheckedFieldName(null);
		} else {
				final String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
				if(attrPath == null)
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				
				((ColumnTriStateCheckbox) editor).setCheckedFieldName(attrPath);
		}
		// Runs whether the binding was just set or cleared, before the refresh, so any field it
		// creates exists when the list redraws.
		this.createField(attr);
		this.controller.refreshList();
	}

	public String bindingOfChecked() {
		return ((ColumnTriStateCheckbox) editor).getCheckedFieldName();
	}

	/**
	 * Stores the fixed read-only flag, then refreshes the list.
	 */
	public void setReadonly(boolean readonly) {
		((ColumnTriStateCheckbox) editor).setReadonly(readonly);
		this.controller.refreshList();
	}

	public boolean getReadonly() {
		return ((ColumnTriStateCheckbox) editor).getReadonly();
	}

	/**
	 * Binds read-only to a data-node attribute and throws if the attribute is not under that node.
	 */
	public void bindReadonly(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnTriStateCheckbox) editor).setReadonlyFieldName(null);
		} else {
				final String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
				if(attrPath == null)
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				
				((ColumnTriStateCheckbox) editor).setReadonlyFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfReadonly() {
		return ((ColumnTriStateCheckbox) editor).getReadonlyFieldName();
	}

	public void setTextDirection(WDTextDirection textDir) {
		((ColumnTriStateCheckbox) editor).setTextDirection(textDir);
		this.controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return ((ColumnTriStateCheckbox) editor).getTextDirection();
	}

	/**
	 * A null attr clears the text-direction binding; a non-null one must resolve to a path under
	 * the data node or an exception is thrown.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnTriStateCheckbox) editor).setTextDirectionFieldName(null);
		} else {
				final String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
				if(attrPath == null)
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				
				((ColumnTriStateCheckbox) editor).setTextDirectionFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfTextDirection() {
		return ((ColumnTriStateCheckbox) editor).getTextDirectionFieldName();
	}

	/**
	 * The fixed state value is stored apart from the path set by bindState.
	 */
	public void setState(WDState state) {
		((ColumnTriStateCheckbox) editor).setState(state);
		this.controller.refreshList();
	}

	public WDState getState() {
		return ((ColumnTriStateCheckbox) editor).getState();
	}

	/**
	 * Resolves the attribute for the state binding; a rejected attribute leaves the old path in
	 * place and skips the refresh.
	 */
	public void bindState(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnTriStateCheckbox) editor).setStateFieldName(null);
		} else {
				final String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
				if(attrPath == null)
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				
				((ColumnTriStateCheckbox) editor).setStateFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfState() {
		return ((ColumnTriStateCheckbox) editor).getStateFieldName();
	}

	public void setText(String text) {
		((ColumnTriStateCheckbox) editor).setText(text);
		this.controller.refreshList();
	}

	public String getText() {
		return ((ColumnTriStateCheckbox) editor).getText();
	}

	/**
	 * Unlike bindChecked, this stores the text path without calling createField.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnTriStateCheckbox) editor).setTextFieldName(null);
		} else {
				final String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
				if(attrPath == null)
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				
				((ColumnTriStateCheckbox) editor).setTextFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfText() {
		return ((ColumnTriStateCheckbox) editor).getTextFieldName();
	}

	/**
	 * Only stores the flag; there is no refreshList call here, so the list is not redrawn by this
	 * setter.
	 */
	public void setCellAction(boolean cellAction) {
		((ColumnTriStateCheckbox) editor).setCellAction(cellAction);
	}

	/**
	 * Reads the cell-action flag straight from the model.
	 */
	public boolean getCellAction() {
		return ((ColumnTriStateCheckbox) editor).getCellAction();
	}
	
}
