/*
 * Builds Web Dynpro menu elements for a table column from the ALV menu model, and rebuilds them on
 * later calls. renderMenu sets the menu's own title, visibility, enabled state and text direction,
 * clears the menu's old items, then walks the model items in order and hands each to the renderer
 * for its type, calling itself again for submenus. Every property is resolved the same way: an
 * element name is bound to an attribute of the "TableElements" node. Failing that, a field name is
 * translated by IAlvMapping and bound to an attribute of "TableGrouping/TableData". Otherwise the
 * static value from the model is set. Elements are looked up by id in the view and created only
 * when absent, so repeated renders reuse them. Action items and checkboxes all fire the single
 * MENU_CLICK action, told apart by column name and function code.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.common.model.MenuCheckBox;
import com.sap.ip.bi.alv.common.model.MenuItem;
import com.sap.ip.bi.alv.common.model.MenuSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuSeparator;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

import java.io.Serializable;
import java.util.Iterator;

/**
 * <p>
 * Renderer for {@link com.sap.ip.bi.alv.common.model.Menu}, {@link com.sap.ip.bi.alv.common.model.MenuActionItem}, {@link com.sap.ip.bi.alv.common.model.MenuCheckBox} and
 * {@link com.sap.ip.bi.alv.common.model.MenuSeparator}.
 * </p>
 * 
 */
public class ALVMenuRenderer extends ALVRenderer implements Serializable {

	private static final long serialVersionUID = -3689525935417830104L;
	/**
	 * Root context node; every render method resolves its "TableElements" child and its
	 * "TableGrouping"/"TableData" grandchild from this node's info on each call.
	 */
	private IWDNode mContext = null;
	/**
	 * Supplies the field-name mapping and the MENU_CLICK action used by the item renderers.
	 */
	private IALVRenderInfo mRenderInfo = null;

	/**
	 * Constructor
	 * 
	 * @param iContext
	 *            - Context
	 * @param iRenderInfo
	 *            - Renderer informations
	 */
	public ALVMenuRenderer(IWDNode iContext, IALVRenderInfo iRenderInfo) {
		mContext = iContext;
		mRenderInfo = iRenderInfo;
	}

	/**
	 * Renders a menu
	 * 
	 * @param iView
	 *            - View for which the table will be rendered
	 * @param iColumnMenu
	 *            - Menu
	 * @param iMenu
	 *            - {@link com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu}
	 * @param iColumnName
	 *            - Column name
	 * @return Rendered menu
	 */
	public IWDMenu renderMenu(IWDView iView, Menu iColumnMenu, IWDMenu iMenu, String iColumnName) {
		IWDAttributeInfo attr = null;
		// Node info that field-name bindings resolve against, after the name has been translated
		// by the mapping.
		IWDNodeInfo nodeInfoTable = mContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
		IWDNodeInfo nodeInfoElements = mContext.getNodeInfo().getChild("TableElements");
		IAlvMapping mapping = mRenderInfo.getMapping();

		// An element name takes precedence: if it is set, the field name is never read. A null
		// name and an empty string both count as "not set".
		String text = iColumnMenu.getTitleElementName();
		// bind the title to an element attribute
		if (text != null && !text.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, text);
			iMenu.bindTitle(attr);
		} else {
			text = iColumnMenu.getTitleFieldName();
			// bind the title to a field attribute
			if (text != null && !text.equals("")) {
				// The field name is not an attribute name itself; mapping.getAttribute turns it
				// into the TableData attribute that gets bound.
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(text));
				iMenu.bindTitle(attr);
			} else {
				// Static fallback, used only when neither an element name nor a field name is
				// given.
				iMenu.setTitle(iColumnMenu.getTitle());
			}
		}

		// Same three-step precedence as the title, applied to visibility.
		String visible = iColumnMenu.getVisibleElementName();
		if (visible != null && !visible.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, visible);
			iMenu.bindVisible(attr);
		} else {
			visible = iColumnMenu.getVisibleFieldName();
			if (visible != null && !visible.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(visible));
				iMenu.bindVisible(attr);
			} else {
				iMenu.setVisible(iColumnMenu.getVisible());
			}
		}

		// Same precedence applied to the enabled state.
		String enabled = iColumnMenu.getEnabledElementName();
		if (enabled != null && !enabled.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, enabled);
			iMenu.bindEnabled(attr);
		} else {
			enabled = iColumnMenu.getEnabledFieldName();
			if (enabled != null && !enabled.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(enabled));
				iMenu.bindEnabled(attr);
			} else {
				iMenu.setEnabled(iColumnMenu.getEnabled());
			}
		}

		// Same precedence applied to text direction.
		String textDirection = iColumnMenu.getTextDirectionElementName();
		if (textDirection != null && !textDirection.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, textDirection);
			iMenu.bindTextDirection(attr);
		} else {
			textDirection = iColumnMenu.getTextDirectionFieldName();
			if (textDirection != null && !textDirection.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(textDirection));
				iMenu.bindTextDirection(attr);
			} else {
				iMenu.setTextDirection(iColumnMenu.getTextDirection());
			}
		}

		// removing old menu items
		removeAllItems(iMenu);

		// The menu was emptied just before this loop, so re-rendering does not duplicate entries.
		// Items are added in the order the model lists them.
		Iterator iter = iColumnMenu.getItems().iterator();
		while (iter.hasNext()) {
			// An item that matches none of the four type checks is skipped without error.
			MenuItem menuItem = (MenuItem) iter.next();
			if (menuItem instanceof MenuActionItem) {
				renderMenuActionItem(iView, (MenuActionItem) menuItem, iMenu, iColumnName);
			} else if (menuItem instanceof MenuSeparator) {
				renderMenuSeparator(iView, (MenuSeparator) menuItem, iMenu, iColumnName);
			} else if (menuItem instanceof Menu) {
				// A submenu's view id is "Menu" plus its model name: a submenu named "Sort"
				// becomes element "MenuSort". An existing element is reused and emptied rather
				// than created again.
				IWDMenu subMenu = (IWDMenu) iView.getElement("Menu" + ((Menu) menuItem).getName());
				if (subMenu == null) {
					subMenu = (IWDMenu) iView.createElement(IWDMenu.class, "Menu" + ((Menu) menuItem).getName());
				} else {
					removeAllItems(subMenu);
				}

				// The submenu is attached to its parent first and then filled by the recursive
				// call. It gets the same column name, so its items report the same column.
				iMenu.addItem(subMenu);
				renderMenu(iView, (Menu) menuItem, subMenu, iColumnName);
			} else if (menuItem instanceof MenuCheckBox) {
				renderMenuCheckBox(iView, (MenuCheckBox) menuItem, iMenu, iColumnName);
			}
		}

		// Returns the same instance that was passed in, now filled.
		return iMenu;
	}

	/**
	 * Removes all items of the menu
	 * 
	 * @param iMenu
	 *            - menu for which all items should be removed
	 */
	protected void removeAllItems(IWDMenu iMenu) {
		// Works depth first: nested menus are emptied before their parent's item list is cleared.
		IWDMenuItem[] menus = iMenu.getItems();
		for (int i = 0; i < menus.length; i++) {
			if (menus[i] instanceof IWDMenu) {
				removeAllItems((IWDMenu) menus[i]);
			}
		}
		iMenu.removeAllItems();
	}

	/**
	 * Renders a checkbox
	 * 
	 * @param iView
	 *            - View for which the element will be rendered
	 * @param iColumnMenu
	 *            - Menu
	 * @param iMenu
	 *            - parent menu
	 * @param iColumnName
	 *            - Column name
	 * @return Rendered checkbox
	 */
	protected IWDMenuCheckBox renderMenuCheckBox(IWDView iView, MenuCheckBox iColumnMenu, IWDMenu iMenu, String iColumnName) {
		// The properties are resolved exactly as in renderMenu: element name first, then mapped
		// field name, then static value.
		IWDAttributeInfo attr = null;
		IWDNodeInfo nodeInfoTable = mContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
		IWDNodeInfo nodeInfoElements = mContext.getNodeInfo().getChild("TableElements");
		IAlvMapping mapping = mRenderInfo.getMapping();

		// The element id is the model item's name as is, without the "Menu" prefix used for
		// submenus. If an element of another type already has this id, the cast throws
		// ClassCastException.
		IWDMenuCheckBox menu = (IWDMenuCheckBox) iView.getElement(iColumnMenu.getName());
		if (menu == null) {
			menu = (IWDMenuCheckBox) iView.createElement(IWDMenuCheckBox.class, iColumnMenu.getName());
		}
		// The item is attached to the parent before its properties are set; the order of attaching
		// follows the model's item order.
		iMenu.addItem(menu);

		// bind the text of the menu item to an element attribute
		String text = iColumnMenu.getTextElementName();
		if (text != null && !text.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, text);
			menu.bindText(attr);
		} else {
			text = iColumnMenu.getTextFieldName();
			// bind the text of the menu item to a field attribute
			if (text != null && !text.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(text));
				menu.bindText(attr);
			} else {
				menu.setText(iColumnMenu.getText());
			}
		}

		String visible = iColumnMenu.getVisibleElementName();
		if (visible != null && !visible.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, visible);
			menu.bindVisible(attr);
		} else {
			visible = iColumnMenu.getVisibleFieldName();
			if (visible != null && !visible.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(visible));
				menu.bindVisible(attr);
			} else {
				menu.setVisible(iColumnMenu.getVisible());
			}
		}

		String enabled = iColumnMenu.getEnabledElementName();
		if (enabled != null && !enabled.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, enabled);
			menu.bindEnabled(attr);
		} else {
			enabled = iColumnMenu.getEnabledFieldName();
			if (enabled != null && !enabled.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(enabled));
				menu.bindEnabled(attr);
			} else {
				menu.setEnabled(iColumnMenu.getEnabled());
			}
		}

		// needsMoreInfo follows the same precedence as the other properties.
		String needsMoreInfo = iColumnMenu.getNeedsMoreInfoElementName();
		if (needsMoreInfo != null && !needsMoreInfo.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, needsMoreInfo);
			menu.bindNeedsMoreInfo(attr);
		} else {
			needsMoreInfo = iColumnMenu.getNeedsMoreInfoFieldName();
			if (needsMoreInfo != null && !needsMoreInfo.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(needsMoreInfo));
				menu.bindNeedsMoreInfo(attr);
			} else {
				menu.setNeedsMoreInfo(iColumnMenu.getNeedsMoreInfo());
			}
		}

		String textDirection = iColumnMenu.getTextDirectionElementName();
		if (textDirection != null && !textDirection.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, textDirection);
			menu.bindTextDirection(attr);
		} else {
			textDirection = iColumnMenu.getTextDirectionFieldName();
			if (textDirection != null && !textDirection.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(textDirection));
				menu.bindTextDirection(attr);
			} else {
				menu.setTextDirection(iColumnMenu.getTextDirection());
			}
		}

		// Unlike the other properties, checked has no static fallback. When neither name is set,
		// the checked state is left untouched.
		String checked = iColumnMenu.getCheckedElementName();
		if (checked != null && !checked.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, checked);
			menu.bindChecked(attr);
		} else {
			checked = iColumnMenu.getCheckedFieldName();
			if (checked != null && !checked.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(checked));
				menu.bindChecked(attr);
			}
		}

		// Checkbox toggles fire the shared MENU_CLICK action. nodeElement is passed through from
		// the event, while columnName and functionCode are fixed at render time. This lets one
		// handler tell which column and which item was used.
		IWDAction action = mRenderInfo.getAction(AlvAction.MENU_CLICK);
		menu.setOnToggle(action);
		menu.mappingOfOnToggle().addSourceMapping("nodeElement", "nodeElement");
		menu.mappingOfOnToggle().setString("columnName", iColumnName);
		menu.mappingOfOnToggle().setString("functionCode", iColumnMenu.getFunctionCode());

		return menu;
	}

	/**
	 * Renders a menu item
	 * 
	 * @param iView
	 *            - View for which the element will be rendered
	 * @param iColumnMenu
	 *            - MenuItem
	 * @param iMenu
	 *            - parent menu
	 * @param iColumnName
	 *            - Column name
	 * @return Rendered menu item
	 */
	protected IWDMenuActionItem renderMenuActionItem(IWDView iView, MenuActionItem iColumnMenu, IWDMenu iMenu, String iColumnName) {
		IWDAttributeInfo attr = null;
		IWDNodeInfo nodeInfoTable = mContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
		IWDNodeInfo nodeInfoElements = mContext.getNodeInfo().getChild("TableElements");
		IAlvMapping mapping = mRenderInfo.getMapping();

		// Reuses or creates the element under the item's own name, as for checkboxes.
		IWDMenuActionItem menu = (IWDMenuActionItem) iView.getElement(iColumnMenu.getName());
		if (menu == null) {
			menu = (IWDMenuActionItem) iView.createElement(IWDMenuActionItem.class, iColumnMenu.getName());
		}
		iMenu.addItem(menu);

		// bind the text of the menu item to an element attribute
		String text = iColumnMenu.getTextElementName();
		if (text != null && !text.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, text);
			menu.bindText(attr);
		} else {
			text = iColumnMenu.getTextFieldName();
			// bind the text of the menu item to a field attribute
			if (text != null && !text.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(text));
				menu.bindText(attr);
			} else {
				menu.setText(iColumnMenu.getText());
			}
		}

		String visible = iColumnMenu.getVisibleElementName();
		if (visible != null && !visible.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, visible);
			menu.bindVisible(attr);
		} else {
			visible = iColumnMenu.getVisibleFieldName();
			if (visible != null && !visible.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(visible));
				menu.bindVisible(attr);
			} else {
				menu.setVisible(iColumnMenu.getVisible());
			}
		}

		String enabled = iColumnMenu.getEnabledElementName();
		if (enabled != null && !enabled.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, enabled);
			menu.bindEnabled(attr);
		} else {
			enabled = iColumnMenu.getEnabledFieldName();
			if (enabled != null && !enabled.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(enabled));
				menu.bindEnabled(attr);
			} else {
				menu.setEnabled(iColumnMenu.getEnabled());
			}
		}

		// Both the normal and the disabled image source follow the same element, field, static
		// precedence.
		String image = iColumnMenu.getImageSourceElementName();
		if (image != null && !image.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, image);
			menu.bindImageSource(attr);
		} else {
			image = iColumnMenu.getImageSourceFieldName();
			if (image != null && !image.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(image));
				menu.bindImageSource(attr);
			} else {
				menu.setImageSource(iColumnMenu.getImageSource());
			}
		}

		// The image variable is reused here for the disabled image source.
		image = iColumnMenu.getDisabledImageSourceElementName();
		if (image != null && !image.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, image);
			menu.bindDisabledImageSource(attr);
		} else {
			image = iColumnMenu.getDisabledImageSourceFieldName();
			if (image != null && !image.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(image));
				menu.bindDisabledImageSource(attr);
			} else {
				menu.setDisabledImageSource(iColumnMenu.getDisabledImageSource());
			}
		}

		String needsMoreInfo = iColumnMenu.getNeedsMoreInfoElementName();
		if (needsMoreInfo != null && !needsMoreInfo.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, needsMoreInfo);
			menu.bindNeedsMoreInfo(attr);
		} else {
			needsMoreInfo = iColumnMenu.getNeedsMoreInfoFieldName();
			if (needsMoreInfo != null && !needsMoreInfo.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(needsMoreInfo));
				menu.bindNeedsMoreInfo(attr);
			} else {
				menu.setNeedsMoreInfo(iColumnMenu.getNeedsMoreInfo());
			}
		}

		String textDirection = iColumnMenu.getTextDirectionElementName();
		if (textDirection != null && !textDirection.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, textDirection);
			menu.bindTextDirection(attr);
		} else {
			textDirection = iColumnMenu.getTextDirectionFieldName();
			if (textDirection != null && !textDirection.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(textDirection));
				menu.bindTextDirection(attr);
			} else {
				menu.setTextDirection(iColumnMenu.getTextDirection());
			}
		}

		// Same action wiring as for checkboxes, but through onAction instead of onToggle.
		IWDAction action = mRenderInfo.getAction(AlvAction.MENU_CLICK);
		menu.setOnAction(action);
		menu.mappingOfOnAction().addSourceMapping("nodeElement", "nodeElement");
		menu.mappingOfOnAction().setString("columnName", iColumnName);
		menu.mappingOfOnAction().setString("functionCode", iColumnMenu.getFunctionCode());

		return menu;
	}

	/**
	 * Renders a menu separator
	 * 
	 * @param iView
	 *            - View for which the element will be rendered
	 * @param iColumnMenu
	 *            - MenuSeparator
	 * @param iMenu
	 *            - parent menu
	 * @param iColumnName
	 *            - Column name
	 * @return Rendered menu separator
	 */
	protected IWDMenuSeparator renderMenuSeparator(IWDView iView, MenuSeparator iColumnMenu, IWDMenu iMenu, String iColumnName) {
		IWDAttributeInfo attr = null;
		IWDNodeInfo nodeInfoElements = mContext.getNodeInfo().getChild("TableElements");
		IWDNodeInfo nodeInfoTable = mContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
		IAlvMapping mapping = mRenderInfo.getMapping();

		// Separators take no text or action; visibility is the only property they resolve.
		IWDMenuSeparator menu = (IWDMenuSeparator) iView.getElement(iColumnMenu.getName());
		if (menu == null) {
			menu = (IWDMenuSeparator) iView.createElement(IWDMenuSeparator.class, iColumnMenu.getName());
		}
		iMenu.addItem(menu);

		String visible = iColumnMenu.getVisibleElementName();
		if (visible != null && !visible.equals("")) {
			attr = CommonUtils.getInternalAttribute(nodeInfoElements, visible);
			menu.bindVisible(attr);
		} else {
			visible = iColumnMenu.getVisibleFieldName();
			if (visible != null && !visible.equals("")) {
				attr = nodeInfoTable.getAttribute(mapping.getAttribute(visible));
				menu.bindVisible(attr);
			} else {
				menu.setVisible(iColumnMenu.getVisible());
			}
		}

		return menu;
	}
}
