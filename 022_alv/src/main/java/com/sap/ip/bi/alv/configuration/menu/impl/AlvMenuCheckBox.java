/*
 * Wraps a MenuCheckBox model object so configuration code can bind its checked state and can set,
 * read or bind its enabled state, needs-more-info flag, text and text direction. In this class the
 * checked state has only bind and bindingOf methods, with no plain setter or getter. Every setter
 * and bind method ends with controller.refreshList(). The nodes and controller used here are
 * inherited from AlvMenuItem.
 */
package com.sap.ip.bi.alv.configuration.menu.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.MenuCheckBox;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvMenuCheckBox extends AlvMenuItem implements IAlvMenuCheckBox {

	/**
	 * Typed reference to the same model object given to the superclass, used for the checkbox
	 * properties below.
	 */
	private MenuCheckBox menuCheckbox = null;

	public AlvMenuCheckBox(ALVSettings alvSettings, MenuCheckBox menuCheckbox, IWDNode dataNode, IWDNode tableElementsNode, ALVController controller ){
		super(alvSettings, menuCheckbox, dataNode, tableElementsNode, controller);
		this.menuCheckbox = menuCheckbox;
	}

	/**
	 * Resolves attr against the data node first and stores the path as the checked field name. If
	 * that yields null, it resolves attr against the table elements node and stores the path as
	 * the element name. If both are null, it throws AlvConfigurationException before the refresh.
	 * A null attr clears both names, and a successful bind leaves the other name as it was.
	 */
	public void bindChecked(IWDAttributeInfo attr) {
		if (attr == null) {
			menuCheckbox.setCheckedFieldName(null);
			menuCheckbox.setCheckedElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menuCheckbox.setCheckedFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menuCheckbox.setCheckedElementName(attrPath);
				}
			}
		}
		controller.refreshList();

	}

	/**
	 * The element name wins when set; otherwise the field name is returned, or null when the
	 * checked state was never bound.
	 */
	public String bindingOfChecked() {
		String binding = menuCheckbox.getCheckedElementName();
		if (binding == null)
			return menuCheckbox.getCheckedFieldName();
		else
			return binding;
	}

	public void setEnabled(boolean visible) {
		menuCheckbox.setEnabled(visible);
		controller.refreshList();
	}

	public boolean getEnabled() {
		return menuCheckbox.getEnabled();
	}

	/**
	 * Same path resolution as bindChecked, for the enabled property.
	 */
	public void bindEnabled(IWDAttributeInfo attr) {
		if (attr == null) {
			menuCheckbox.setEnabledFieldName(null);
			menuCheckbox.setEnabledElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menuCheckbox.setEnabledFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menuCheckbox.setEnabledElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	/**
	 * Element-name binding first, then field-name binding.
	 */
	public String bindingOfEnabled() {
		String binding = menuCheckbox.getEnabledElementName();
		if (binding == null)
			return menuCheckbox.getEnabledFieldName();
		else
			return binding;
	}

	public void setNeedsMoreInfo(boolean needsMoreInfo) {
		menuCheckbox.setNeedsMoreInfo(needsMoreInfo);
		controller.refreshList();
	}

	public boolean getNeedsMoreInfo() {
		return menuCheckbox.getNeedsMoreInfo();
	}

	/**
	 * Same path resolution as bindChecked, for the needs-more-info flag.
	 */
	public void bindNeedsMoreInfo(IWDAttributeInfo attr) {
		if (attr == null) {
			menuCheckbox.setNeedsMoreInfoFieldName(null);
			menuCheckbox.setNeedsMoreInfoElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menuCheckbox.setNeedsMoreInfoFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menuCheckbox.setNeedsMoreInfoElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfNeedsMoreInfo() {
		String binding = menuCheckbox.getNeedsMoreInfoElementName();
		if (binding == null)
			return menuCheckbox.getNeedsMoreInfoFieldName();
		else
			return binding;
	}

	public void setText(String text) {
		menuCheckbox.setText(text);
		controller.refreshList();
	}

	public String getText() {
		return menuCheckbox.getText();
	}

	/**
	 * Same path resolution as bindChecked, for the text; a null attr leaves only the fixed text
	 * from setText.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			menuCheckbox.setTextFieldName(null);
			menuCheckbox.setTextElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menuCheckbox.setTextFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menuCheckbox.setTextElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfText() {
		String binding = menuCheckbox.getTextElementName();
		if (binding == null)
			return menuCheckbox.getTextFieldName();
		else
			return binding;
	}


	public void setTextDirection(WDTextDirection textDir) {
		menuCheckbox.setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return menuCheckbox.getTextDirection();
	}

	/**
	 * Same path resolution as bindChecked, for the text direction.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			menuCheckbox.setTextDirectionFieldName(null);
			menuCheckbox.setTextDirectionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				menuCheckbox.setTextDirectionFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					menuCheckbox.setTextDirectionElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	/**
	 * Element-name binding first, then field-name binding, null if neither is set.
	 */
	public String bindingOfTextDirection() {
		String binding = menuCheckbox.getTextDirectionElementName();
		if (binding == null)
			return menuCheckbox.getTextDirectionFieldName();
		else
			return binding;
	}

}
