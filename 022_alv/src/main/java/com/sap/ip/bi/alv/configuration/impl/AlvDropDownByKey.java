/*
 * Configures a column cell editor that shows a drop-down chosen by key, forwarding each property
 * to the editor object held by the superclass. Every method casts that editor to
 * ColumnDropDownByKey, so the editor passed at construction must be of that type or the first call
 * fails with a ClassCastException. Most properties come in three forms: a fixed value set
 * directly, a binding to a data node attribute stored as a path string, and a getter for either.
 * Most setters and bind methods end with a list refresh on the controller so the change reaches
 * the displayed table.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * This class implements the IAlvDropDownByKey API. Please have a look at the interface documentation for the further
 * information.
 */
public class AlvDropDownByKey extends AlvColumnCellEditor implements IAlvDropDownByKey {

	/**
	 * Creates new AlvDropDownByKey
	 * 
	 * @param alvSettings
	 *            ALV control settings container
	 * @param editor
	 *            Column Cell editor
	 * @param dataNode
	 *            Data node of the program
	 * @param tableElementsNode
	 *            Alv column element node
	 * @param controller
	 *            ALVController
	 */
	public AlvDropDownByKey(ALVSettings alvSettings, ColumnCellEditor editor, IWDNode dataNode,
			IWDNode tableElementsNode, ALVController controller) {
		// The editor, data node and controller used below are all kept by the superclass.
		super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindSelectedKey(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
	 */
	public void bindSelectedKey(IWDAttributeInfo attr) {
		// A null attribute clears the key binding instead of failing.
		if (attr == null) {
			((ColumnDropDownByKey) this.editor).setSelectedKeyFieldName(null);
		} else {
			// The path is resolved against the data node's info, and the code treats a null result
			// as an attribute outside that node.
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				// Thrown before the editor is touched, so the previous binding stays, no field is
				// created and no refresh happens.
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnDropDownByKey) this.editor).setSelectedKeyFieldName(attrPath);
		}
		// Called with the same attribute, null included, and only after the editor binding was
		// updated; no other binding method here creates a field.
		createField(attr);
		// The refresh runs last so it covers both the new binding and the field.
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindingOfSelectedKey()
	 */
	public String bindingOfSelectedKey() {
		// Returns the stored path string, or null when unbound; it says nothing about a fixed
		// value.
		return ((ColumnDropDownByKey) this.editor).getSelectedKeyFieldName();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setReadonly(boolean)
	 */
	public void setReadonly(boolean readonly) {
		((ColumnDropDownByKey) this.editor).setReadonly(readonly);
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getReadonly()
	 */
	public boolean getReadonly() {
		return ((ColumnDropDownByKey) this.editor).getReadonly();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindReadonly(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
	 */
	public void bindReadonly(IWDAttributeInfo attr) {
		// Same null and path rules as the key binding, but without field creation; text direction,
		// state, width and display-as-text bindings follow this shape too.
		if (attr == null) {
			((ColumnDropDownByKey) this.editor).setReadonlyFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				// As with the key binding, the throw leaves the earlier readonly binding in place
				// and skips the refresh.
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnDropDownByKey) this.editor).setReadonlyFieldName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindingOfReadonly()
	 */
	public String bindingOfReadonly() {
		// Null until bindReadonly stores a path, and null again after binding null.
		return ((ColumnDropDownByKey) this.editor).getReadonlyFieldName();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection)
	 */
	public void setTextDirection(WDTextDirection textDir) {
		((ColumnDropDownByKey) this.editor).setTextDirection(textDir);
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getTextDirection()
	 */
	public WDTextDirection getTextDirection() {
		// Reads back only the fixed direction; a bound direction is returned by
		// bindingOfTextDirection as a path.
		return ((ColumnDropDownByKey) this.editor).getTextDirection();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		// Passing null removes the text direction binding.
		if (attr == null) {
			((ColumnDropDownByKey) this.editor).setTextDirectionFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnDropDownByKey) this.editor).setTextDirectionFieldName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindingOfTextDirection()
	 */
	public String bindingOfTextDirection() {
		return ((ColumnDropDownByKey) this.editor).getTextDirectionFieldName();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState)
	 */
	public void setState(WDState state) {
		((ColumnDropDownByKey) this.editor).setState(state);
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getState()
	 */
	public WDState getState() {
		return ((ColumnDropDownByKey) this.editor).getState();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
	 */
	public void bindState(IWDAttributeInfo attr) {
		// A null attribute unbinds the state.
		if (attr == null) {
			((ColumnDropDownByKey) this.editor).setStateFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnDropDownByKey) this.editor).setStateFieldName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindingOfState()
	 */
	public String bindingOfState() {
		return ((ColumnDropDownByKey) this.editor).getStateFieldName();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setWidth(java.lang.String)
	 */
	public void setWidth(String width) {
		((ColumnDropDownByKey) this.editor).setWidth(width);
		// The width string is forwarded as given, with no format check in this method.
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getWidth()
	 */
	public String getWidth() {
		return ((ColumnDropDownByKey) this.editor).getWidth();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
	 */
	public void bindWidth(IWDAttributeInfo attr) {
		// Width binding uses the same clear-or-resolve steps as the other properties.
		if (attr == null) {
			((ColumnDropDownByKey) this.editor).setWidthFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnDropDownByKey) this.editor).setWidthFieldName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindingOfWidth()
	 */
	public String bindingOfWidth() {
		return ((ColumnDropDownByKey) this.editor).getWidthFieldName();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setDisplayAsText(boolean)
	 */
	public void setDisplayAsText(boolean display) {
		((ColumnDropDownByKey) this.editor).setDisplayAsText(display);
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getDisplayAsText()
	 */
	public boolean getDisplayAsText() {
		return ((ColumnDropDownByKey) this.editor).getDisplayAsText();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindDisplayAsText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
	 */
	public void bindDisplayAsText(IWDAttributeInfo attr) {
		// Display-as-text binding is resolved and stored like the others, ending with a list
		// refresh.
		if (attr == null) {
			((ColumnDropDownByKey) this.editor).setDisplayAsTextFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((ColumnDropDownByKey) this.editor).setDisplayAsTextFieldName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#bindingOfDisplayAsText()
	 */
	public String bindingOfDisplayAsText() {
		return ((ColumnDropDownByKey) this.editor).getDisplayAsTextFieldName();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setSuggestValues(boolean)
	 */
	public void setSuggestValues(boolean suggest) {
		((ColumnDropDownByKey) this.editor).setSuggestValues(suggest);
		// Suggest values has a fixed setter and getter only, with no binding form.
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getSuggestValues()
	 */
	public boolean getSuggestValues() {
		return ((ColumnDropDownByKey) this.editor).getSuggestValues();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setCellAction(boolean)
	 */
	public void setCellAction(boolean cellAction) {
		((ColumnDropDownByKey) this.editor).setCellAction(cellAction);

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getCellAction()
	 */
	public boolean getCellAction() {
		// Cell action and explanation likewise have no binding form, and their setters store the
		// value without calling refreshList.
		return ((ColumnDropDownByKey) this.editor).getCellAction();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#setExplanation(java.lang.String)
	 */
	public void setExplanation(String explanation) {
		((ColumnDropDownByKey) this.editor).setExplanation(explanation);

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey#getExplanation()
	 */
	public String getExplanation() {
		// Returns the explanation exactly as the editor holds it.
		return ((ColumnDropDownByKey) this.editor).getExplanation();
	}

}
