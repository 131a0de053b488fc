/*
 * Configures a toggle-button cell editor in an ALV column by writing each setting into the editor
 * model held by the superclass, then asking the controller to refresh the list. Every property has
 * a fixed-value pair (set/get) and a data-bound pair (bind/bindingOf), which are stored as
 * separate model fields. Binding turns an attribute into a path under the data node and rejects
 * attributes outside that node; passing null clears the binding. The editor given to the
 * constructor must be a ColumnToggleButton, because every accessor casts to that type and would
 * otherwise throw ClassCastException.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.configuration.api.IAlvToggleButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvToggleButton extends AlvColumnCellEditor implements
		IAlvToggleButton {
	/**
	 * Adds no state of its own: editor, dataNode and controller, which every accessor below reads,
	 * come from AlvColumnCellEditor.
	 */
	public AlvToggleButton(ALVSettings alvSettings, ColumnCellEditor editor,
			IWDNode dataNode, IWDNode tableElementsNode,
			ALVController controller) {
		super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}

	/**
	 * The model is updated before refreshList, so the redrawn list already sees the new image
	 * source.
	 */
	public void setImageSource(String image) {
		((ColumnToggleButton) editor).setImageSource(image);

		this.controller.refreshList();
	}

	public String getImageSource() {
		return ((ColumnToggleButton) editor).getImageSource();
	}

	/**
	 * A null attr only clears the stored field name. Otherwise getPath resolves attr against the
	 * data node's info, and a null path means the attribute lies outside that node.
	 */
	public void bindImageSource(IWDAttributeInfo attr) {
		ColumnToggleButton caption = ((ColumnToggleButton) editor);
		if (attr == null) {
			caption.setImageSourceFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			// Throwing here leaves the existing binding in place and skips the refresh, so a
			// rejected attribute changes nothing.
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			caption.setImageSourceFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * Returns the path stored by bindImageSource, not the fixed value from getImageSource; the two
	 * are kept apart.
	 */
	public String bindingOfImageSource() {
				return ((ColumnToggleButton) editor).getImageSourceFieldName();
	}

	public void setImageFirst(boolean first) {
		((ColumnToggleButton) editor).setImageFirst(first);
		this.controller.refreshList();
	}

	public boolean getImageFirst() {
		return ((ColumnToggleButton) editor).getImageFirst();
	}
	
	/**
	 * Uses the same resolve-and-reject steps as bindImageSource, storing the path of the attribute
	 * that supplies the image-first flag.
	 */
	public void bindImageFirst(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnToggleButton) editor).setImageFirstFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			((ColumnToggleButton) editor).setImageFirstFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfImageFirst() {
		return ((ColumnToggleButton) editor).getImageFirstFieldName();
	}
	
	/**
	 * Stores the fixed caption; any path set by bindText is kept in a separate field and is not
	 * cleared here.
	 */
	public void setText(String text) {
		((ColumnToggleButton) editor).setText(text);
		this.controller.refreshList();
	}

	public String getText() {
		return ((ColumnToggleButton) editor).getText();
	}

	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnToggleButton) editor).setTextFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			((ColumnToggleButton) editor).setTextFieldName(attrPath);
		}
		// Only bindText calls createField. It runs after the path is stored and before the
		// refresh, even when attr is null and the binding was just cleared.
		this.createField(attr);
		this.controller.refreshList();
	}

	public String bindingOfText() {
		return ((ColumnToggleButton) editor).getTextFieldName();
	}

	public void setTextDirection(WDTextDirection textDir) {
		((ColumnToggleButton) editor).setTextDirection(textDir);
		this.controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return ((ColumnToggleButton) editor).getTextDirection();
	}
	
	/**
	 * A null attr removes the text-direction binding; an attribute from outside the data node
	 * throws before anything is stored.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnToggleButton) editor).setTextDirectionFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			((ColumnToggleButton) editor).setTextDirectionFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfTextDirection() {
		return ((ColumnToggleButton) editor).getTextDirectionFieldName();
	}
	
	
	public void setDesign(WDToggleButtonDesign design) {
		((ColumnToggleButton) editor).setDesign(design);
		this.controller.refreshList();
	}

	public WDToggleButtonDesign getDesign() {
		return ((ColumnToggleButton) editor).getDesign();
	}

	/**
	 * Binds the design to a data-node attribute; the fixed value from setDesign stays stored in
	 * its own field.
	 */
	public void bindDesign(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnToggleButton) editor).setDesignFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			((ColumnToggleButton) editor).setDesignFieldName(attrPath);
		}
		this.controller.refreshList();
	}

	public String bindingOfDesign() {
		return ((ColumnToggleButton) editor).getDesignFieldName();
	}

	
	public void setCheckedImageSource(String image) {
		((ColumnToggleButton) editor).setCheckedImageSource(image);
		this.controller.refreshList();
	}

	public String getCheckedImageSource() {
		return ((ColumnToggleButton) editor).getCheckedImageSource();
	}

	/**
	 * Same flow as bindImageSource, applied to the image used in the checked state.
	 */
	public void bindCheckedImageSource(IWDAttributeInfo attr) {
		ColumnToggleButton caption = ((ColumnToggleButton) editor);
		if (attr == null) {
			caption.setCheckedImageSourceFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			caption.setCheckedImageSourceFieldName(attrPath);
		}
		this.controller.refreshList();
	}
	
	public String bindingOfCheckedImageSource() {
		return ((ColumnToggleButton) editor).getCheckedImageSourceFieldName();
	}
	
	public void setChecked(boolean checked) {
		((ColumnToggleButton) editor).setChecked(checked);
		this.controller.refreshList();
	}

	public boolean getChecked() {
		return ((ColumnToggleButton) editor).getChecked();
	}

	/**
	 * Binds the checked flag to an attribute path; an attribute outside the data node throws
	 * AlvConfigurationException and leaves the old path in place.
	 */
	public void bindChecked(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnToggleButton) editor).setCheckedFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			((ColumnToggleButton) editor).setCheckedFieldName(attrPath);
		}
		this.controller.refreshList();
	}
	
	public String bindingOfChecked() {
		return ((ColumnToggleButton) editor).getCheckedFieldName();
	}
	
	/**
	 * The width string is passed to the model as given; this class does no parsing or checking of
	 * it.
	 */
	public void setWidth(String width){
		((ColumnToggleButton) editor).setWidth(width);
		this.controller.refreshList();
	}
	
	public String getWidth(){
		return ((ColumnToggleButton) editor).getWidth();
	}
	
	/**
	 * Follows the same null, resolve and reject steps as the other bind methods, then refreshes
	 * the list.
	 */
	public void bindWidth(IWDAttributeInfo attr){
		if (attr == null) {
			((ColumnToggleButton) editor).setWidthFieldName(null);
		} else {
			final String attrPath = ConfigurationUtils.getPath(attr,
					this.dataNode.getNodeInfo());
			if (attrPath == null)
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");

			((ColumnToggleButton) editor).setWidthFieldName(attrPath);
		}
		this.controller.refreshList();
		
	}
	public String bindingOfWidth(){
		return ((ColumnToggleButton) editor).getWidthFieldName();	
	}
}
