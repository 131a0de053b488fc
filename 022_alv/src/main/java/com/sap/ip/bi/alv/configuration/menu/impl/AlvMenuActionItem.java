/*
 * Wraps a MenuActionItem model object so configuration code can set, read or bind its disabled
 * image, enabled state, image, needs-more-info flag, text and text direction, and can set its
 * hotkey and access-key activation. Setters write fixed values straight into the model. Bind
 * methods store a context path instead, and the bindingOf methods read that path back. Each setter
 * and bind method ends with controller.refreshList(), while getters only read the model. The nodes
 * and controller used here are inherited from AlvMenuItem.
 */
package com.sap.ip.bi.alv.configuration.menu.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;

public class AlvMenuActionItem extends AlvMenuItem implements IAlvMenuActionItem {

	/**
	 * Typed reference to the same model object given to the superclass, used for the action-item
	 * properties below.
	 */
	private MenuActionItem actionItem = null;

	public AlvMenuActionItem(ALVSettings alvSettings, MenuActionItem actionItem, IWDNode dataNode,
			IWDNode tableElementsNode, ALVController controller) {
		super(alvSettings, actionItem, dataNode, tableElementsNode, controller);
		this.actionItem = actionItem;
	}

	public void setDisabledImageSource(String disabledImageSource) {
		actionItem.setDisabledImageSource(disabledImageSource);
		controller.refreshList();
	}

	/**
	 * Reads the fixed value only; a binding is reported by bindingOfDisabledImageSource.
	 */
	public String getDisableImageSoure() {
		return actionItem.getDisabledImageSource();
	}

	/**
	 * Resolves attr against the data node first and stores the path as the field name. If that
	 * yields null, it resolves attr against the table elements node and stores the path as the
	 * element name. If both are null, it throws AlvConfigurationException without refreshing.
	 * Passing null clears both names. A successful bind writes one name and leaves the other as it
	 * was.
	 */
	public void bindDisabledImageSource(IWDAttributeInfo attr) {
		if (attr == null) {
			actionItem.setDisabledImageSourceFieldName(null);
			actionItem.setDisabledImageSourceElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				actionItem.setDisabledImageSourceFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					actionItem.setDisabledImageSourceElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	/**
	 * The element name wins when set; otherwise the field name is returned, or null if neither was
	 * bound. For example, after binding to a table elements attribute and then to a data node
	 * attribute, this still returns the element path.
	 */
	public String bindingOfDisabledImageSource() {
		String binding = actionItem.getDisabledImageSourceElementName();
		if (binding == null)
			return actionItem.getDisabledImageSourceFieldName();
		else
			return binding;
	}

	public void setEnabled(boolean visible) {
		actionItem.setEnabled(visible);
		controller.refreshList();
	}

	public boolean getEnabled() {
		return actionItem.getEnabled();
	}

	/**
	 * Same path resolution as bindDisabledImageSource, for the enabled property.
	 */
	public void bindEnabled(IWDAttributeInfo attr) {
		if (attr == null) {
			actionItem.setEnabledFieldName(null);
			actionItem.setEnabledElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				actionItem.setEnabledFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					actionItem.setEnabledElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	/**
	 * Element-name binding first, then field-name binding.
	 */
	public String bindingOfEnabled() {
		String binding = actionItem.getEnabledElementName();
		if (binding == null)
			return actionItem.getEnabledFieldName();
		else
			return binding;
	}

	public void setImageSource(String imageSource) {
		actionItem.setImageSource(imageSource);
		controller.refreshList();
	}

	public String getImageSource() {
		return actionItem.getImageSource();
	}

	/**
	 * Same path resolution as bindDisabledImageSource, for the image source.
	 */
	public void bindImageSource(IWDAttributeInfo attr) {
		if (attr == null) {
			actionItem.setImageSourceFieldName(null);
			actionItem.setImageSourceElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				actionItem.setImageSourceFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					actionItem.setImageSourceElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfImageSource() {
		String binding = actionItem.getImageSourceElementName();
		if (binding == null)
			return actionItem.getImageSourceFieldName();
		else
			return binding;
	}

	public void setNeedsMoreInfo(boolean needsMoreInfo) {
		actionItem.setNeedsMoreInfo(needsMoreInfo);
		controller.refreshList();
	}

	public boolean getNeedsMoreInfo() {
		return actionItem.getNeedsMoreInfo();
	}

	/**
	 * Same path resolution as bindDisabledImageSource, for the needs-more-info flag.
	 */
	public void bindNeedsMoreInfo(IWDAttributeInfo attr) {
		if (attr == null) {
			actionItem.setNeedsMoreInfoFieldName(null);
			actionItem.setNeedsMoreInfoElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				actionItem.setNeedsMoreInfoFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					actionItem.setNeedsMoreInfoElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfNeedsMoreInfo() {
		String binding = actionItem.getNeedsMoreInfoElementName();
		if (binding == null)
			return actionItem.getNeedsMoreInfoFieldName();
		else
			return binding;
	}

	public void setText(String text) {
		actionItem.setText(text);
		controller.refreshList();
	}

	public String getText() {
		return actionItem.getText();
	}

	/**
	 * Same path resolution as bindDisabledImageSource, for the text; a null attr leaves only the
	 * fixed text set through setText.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			actionItem.setTextFieldName(null);
			actionItem.setTextElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				actionItem.setTextFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					actionItem.setTextElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfText() {
		String binding = actionItem.getTextElementName();
		if (binding == null)
			return actionItem.getTextFieldName();
		else
			return binding;
	}

	public void setTextDirection(WDTextDirection textDir) {
		actionItem.setTextDirection(textDir);
		controller.refreshList();
	}

	public WDTextDirection getTextDirection() {
		return actionItem.getTextDirection();
	}

	/**
	 * Same path resolution as bindDisabledImageSource, for the text direction.
	 */
	public void bindTextDirection(IWDAttributeInfo attr) {
		if (attr == null) {
			actionItem.setTextDirectionFieldName(null);
			actionItem.setTextDirectionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath != null) {
				actionItem.setTextDirectionFieldName(attrPath);
			} else {
				attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
				if (attrPath == null) {
					throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
				} else {
					actionItem.setTextDirectionElementName(attrPath);
				}
			}
		}
		controller.refreshList();
	}

	public String bindingOfTextDirection() {
		String binding = actionItem.getTextDirectionElementName();
		if (binding == null)
			return actionItem.getTextDirectionFieldName();
		else
			return binding;
	}

	/**
	 * Hotkey and access-key activation have only setters and getters in this class, with no
	 * binding variant.
	 */
	public void setHotkey(WDHotkey hotkey) {
		actionItem.setHotkey(hotkey);
		controller.refreshList();
	}

	public WDHotkey getHotkey() {
		return actionItem.getHotkey();
	}

	public void setActivateAccessKey(boolean activate) {
		actionItem.setActivateAccessKey(activate);
		controller.refreshList();
	}

	public boolean getActivateAccessKey() {
		return actionItem.getActivateAccessKey();
	}
}
