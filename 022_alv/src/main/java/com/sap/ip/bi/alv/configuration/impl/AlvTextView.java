/*
 * Configures a column's text-view cell editor by casting the inherited editor to ColumnText and
 * reading or writing its properties, refreshing the list after each change. Wrapping, text,
 * design, layout, alignment, direction and semantic color each have a literal setter and a binding
 * method. Binding stores the attribute's path relative to the data node, and null clears it. A
 * context menu can be attached: addMenu creates it in the model and keeps a wrapper, getMenu
 * returns that wrapper, and destroyMenu removes the menu from the model and drops the wrapper.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.MenuUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.impl.AlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvTextView extends AlvColumnCellEditor implements IAlvTextView
{
	/**
	 * Wrapper for the menu made by this instance's addMenu. It stays null until then and after
	 * destroyMenu, whatever the ColumnText itself holds.
	 */
	private IAlvMenu menu = null;

	public AlvTextView(ALVSettings alvSettings, 
			           ColumnCellEditor editor, 
			           IWDNode dataNode, 
			           IWDNode tableElementsNode,
			           ALVController controller)
	{
	   // The editor passed here must be a ColumnText, since every accessor below casts it and
	   // would throw ClassCastException otherwise.
	   super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}
	
	public void setWrapping(boolean wrapping)
	{
		((ColumnText)editor).setWrapping(wrapping);
		controller.refreshList();
	}
	
	public boolean getWrapping()
	{
		return ((ColumnText)editor).getWrapping();
	}
	
	/**
	 * Null clears the binding. Otherwise the path relative to the data node is stored, and an
	 * attribute outside that node throws before the editor changes; the same pattern repeats for
	 * each bind method below.
	 */
	public void bindWrapping(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setWrappingFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setWrappingFieldName(attrPath);
			}
		}	
        controller.refreshList();
	}
	
	public String bindingOfWrapping()
	{
		return ((ColumnText)editor).getWrappingFieldName();
	}
	
	/**
	 * This sets the literal text; a text bound through bindText is kept separately under the text
	 * field name.
	 */
	public void setText(String text)
	{
		((ColumnText)editor).setText(text);
		controller.refreshList();
	}
	
	public String getText()
	{
		return ((ColumnText)editor).getText();
	}
	
	public void bindText(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setTextFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setTextFieldName(attrPath);
			}
		}
		// Unlike the other bind methods, this one calls createField with the attribute after the
		// binding is stored, including when attr is null.
		createField(attr);
		controller.refreshList();
	}
	
	public String bindingOfText()
	{
		return ((ColumnText)editor).getTextFieldName();
	}
	
	/**
	 * Design, layout, alignment, direction and color follow the same literal-plus-binding pairing
	 * as text and wrapping, each stored under its own field name on the ColumnText.
	 */
	public void setDesign(WDTextViewDesign design)
	{
		((ColumnText)editor).setDesign(design);
		controller.refreshList();
	}
	
	public WDTextViewDesign getDesign()
	{
		return ((ColumnText)editor).getDesign();
	}
	
	public void bindDesign(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setDesignFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setDesignFieldName(attrPath);
			}
		}
		controller.refreshList();
	}
	
	public String bindingOfDesign()
	{
		return ((ColumnText)editor).getDesignFieldName();
	}
	
	public void setLayout(WDTextViewLayout layout)
	{
		((ColumnText)editor).setLayout(layout);
		controller.refreshList();
	}
	
	public WDTextViewLayout getLayout()
	{
		return ((ColumnText)editor).getLayout();
	}
	
	public void bindLayout(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setLayoutFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setLayoutFieldName(attrPath);
			}
		}
		controller.refreshList();
	}
	
	public String bindingOfLayout()
	{
		return ((ColumnText)editor).getLayoutFieldName();
	}

	public void setHAlign(WDInputFieldAlignment hAlign)
	{
		((ColumnText)editor).setHAlign(hAlign);
		controller.refreshList();
	}
	
	public WDInputFieldAlignment getHAlign()
	{
		return ((ColumnText)editor).getHAlign();
	}
	
	public void bindHAlign(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setHAlignFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setHAlignFieldName(attrPath);
			}
		}	
		controller.refreshList();
	}
	
	public String bindingOfHAlign()
	{
		return ((ColumnText)editor).getHAlignFieldName();
	}
	
	public void setTextDirection(WDTextDirection textDir)
	{
		((ColumnText)editor).setTextDirection(textDir);
		controller.refreshList();
	}
	
	public WDTextDirection getTextDirection()
	{
		return ((ColumnText)editor).getTextDirection();
	}
	
	public void bindTextDirection(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setTextDirectionFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setTextDirectionFieldName(attrPath);
			}
		}	
		controller.refreshList();
	}
	
	public String bindingOfTextDirection()
	{
		return ((ColumnText)editor).getTextDirectionFieldName();
	}
	
	public void setSemanticColor(WDTextViewSemanticColor color)
	{
		((ColumnText)editor).setSemanticColor(color);
		controller.refreshList();
	}
	
	public WDTextViewSemanticColor getSemanticColor()
	{
		return ((ColumnText)editor).getSemanticColor();
	}
	
	public void bindSemanticColor(IWDAttributeInfo attr)
	{
		if (attr == null) {
			((ColumnText)editor).setSemanticColorFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			} else {
				((ColumnText)editor).setSemanticColorFieldName(attrPath);
			}
		}	
		controller.refreshList();
	}
	
	public String bindingOfSemanticColor()
	{
		return ((ColumnText)editor).getSemanticColorFieldName();
	}
	
	/**
	 * Creates the menu in the model for this ColumnText, wraps it with a null second argument, and
	 * keeps it so getMenu returns it. A second call replaces the kept wrapper with one for the
	 * newly created menu.
	 */
	public IAlvMenu addMenu(String title){
		Menu menu = MenuUtils.createMenuForColumnText(alvSettings, (ColumnText)editor, title);
		this.menu =  new AlvMenu(alvSettings, null, menu, dataNode, tableElementsNode);
		controller.refreshList();
		return this.menu;
	}
	
	public IAlvMenu getMenu(){
		return menu;
	}
	
	/**
	 * Deletes the menu from the ColumnText before refreshing, and clears the wrapper last so
	 * getMenu returns null afterward.
	 */
	public void destroyMenu(){
		((ColumnText)editor).deleteMenu();
		controller.refreshList();
		menu = null;
	}
}
