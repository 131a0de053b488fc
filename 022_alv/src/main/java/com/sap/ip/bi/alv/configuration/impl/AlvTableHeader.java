/*
 * Exposes the table title's configuration (text, tooltip, image source and image-first flag) as
 * reads and writes on the shared ALVSettings. The list is refreshed through the controller after
 * each change. Each property can be set to a literal value or bound to an attribute, and binding
 * stores the attribute's path relative to the data node. Null unbinds, and an attribute outside
 * the data node throws AlvConfigurationException before any setting changes.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvTableHeader;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.HashMap;

public class AlvTableHeader implements IAlvTableHeader {
	protected ALVSettings alvSettings = null;
	protected IWDNode dataNode = null;
	protected IWDNode tableElementsNode = null;
	protected ALVController controller = null;

	protected HashMap<String, IAlvColumn> columnList = new HashMap<String, IAlvColumn>();

	/**
	 * When built by AlvTable.getHeader, this holds the same settings, controller and nodes as the
	 * owning table, so changes here land in that table's settings.
	 */
	public AlvTableHeader(ALVSettings alvSettings, ALVController controller,
			IWDNode dataNode, IWDNode tableElementsNode) {
		this.alvSettings = alvSettings;
		this.dataNode = dataNode;
		this.tableElementsNode = tableElementsNode;
		this.controller = controller;
	}

	/**
	 * getPath yields null when the attribute is not under the data node, and only a non-null path
	 * is stored. The refresh is skipped when the exception is thrown.
	 */
	public void bindImageFirst(IWDAttributeInfo attr) {
		if (attr == null) {
			alvSettings.setTitleImageFirstElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property rowSelectable since attribute "
								+ attr.getName()
								+ " does not belong to table's data node");
			} else {
				alvSettings.setTitleImageFirstElementName(attrPath);
			}
		}
		controller.refreshList();
	}

	/**
	 * Same binding rule as bindImageFirst, storing the path as the title image source element
	 * name.
	 */
	public void bindImageSource(IWDAttributeInfo attr) {
		if (attr == null) {
			alvSettings.setTitleImageSourceElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property rowSelectable since attribute "
								+ attr.getName()
								+ " does not belong to table's data node");
			} else {
				alvSettings.setTitleImageSourceElementName(attrPath);
			}
		}
		controller.refreshList();
	}

	/**
	 * The stored path is what bindingOfText returns, while the literal title from setText is kept
	 * in a separate setting.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			alvSettings.setTitleElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property rowSelectable since attribute "
								+ attr.getName()
								+ " does not belong to table's data node");
			} else {
				alvSettings.setTitleElementName(attrPath);
			}
		}
		controller.refreshList();
	}

	public void bindTooltip(IWDAttributeInfo attr) {
		if (attr == null) {
			alvSettings.setTooltipElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property rowSelectable since attribute "
								+ attr.getName()
								+ " does not belong to table's data node");
			} else {
				alvSettings.setTooltipElementName(attrPath);
			}
		}
		controller.refreshList();
	}

	/**
	 * Each bindingOf method returns the stored path string; after binding with a null attribute it
	 * returns null.
	 */
	public String bindingOfImageFirst() {
		return alvSettings.getTitleImageFirstElementName();
	}

	public String bindingOfText() {
		return alvSettings.getTitleElementName();
	}

	public String bindingOfTooltip() {
		return alvSettings.getTooltipElementName();
	}

	public String bindingOfmageSource() {
		return alvSettings.getTitleImageSourceElementName();
	}

	public boolean getImageFirst() {
		return alvSettings.getTitleImageFirst();
	}

	public String getImageSource() {
		return alvSettings.getTitleImageSource();
	}

	public String getText() {
		return alvSettings.getTitle();
	}

	public String getTooltip() {
		return alvSettings.getTooltip();
	}

	/**
	 * The setters write only the literal value into the settings and leave the separate bound
	 * element names as they are.
	 */
	public void setImageFirst(boolean first) {
		alvSettings.setTitleImageFirst(first);
		controller.refreshList();
	}

	public void setImageSource(String imageSource) {
		alvSettings.setTitleImageSource(imageSource);
		controller.refreshList();
	}

	public void setText(String title) {
		alvSettings.setTitle(title);
		controller.refreshList();
	}

	public void setTooltip(String title) {
		alvSettings.setTooltip(title);
		controller.refreshList();
	}
}
