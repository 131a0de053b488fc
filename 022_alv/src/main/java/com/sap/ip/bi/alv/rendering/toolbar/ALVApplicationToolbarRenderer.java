/*
 * Builds or refreshes Web Dynpro toolbar elements (button, button choice with menu items,
 * drop-down, input field, link, separator, toggle button) from the editor object of an
 * ApplicationFunction. Every method follows the same path: look up the element in the view by a
 * type prefix plus the function code, create it if absent, then for each property either bind it
 * to a context attribute under the "FunctionElements" child node or set the static value held by
 * the editor. Event-capable elements then get the caller's action with a "functionId" parameter,
 * so one handler can tell the functions apart. The returned element is not attached to any toolbar
 * here; the caller places it.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.FunctionSeparator;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButtonChoice;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarToggleButton;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;

import java.util.Iterator;

/**
 * This class is used for rendering the application toolbar functions
 */
final class ALVApplicationToolbarRenderer {

    /**
     * ToolbarSeparator Ids
	 **/
    private static final String TOOLBAR_SEPARATOR_PREFIX = "ToolbarSeparator";

    /**
     * Creates Toolbar Button element for a given function
     * @param iView
     * @param iContext
     * @param iFunction
     * @param iFunctionClickAction
     * @return IWDToolBarButton
     */
    final static IWDToolBarButton renderToolbarButton(IWDView iView,
                                                IWDNode iContext,
                                                ApplicationFunction iFunction,
                                                IWDAction iFunctionClickAction){
        // The function code serves twice: as the suffix of the element ID and as the "functionId"
        // value passed to the click action.
        String functionCode = iFunction.getFunctionCode();
        FunctionEditor editor = iFunction.getFunctionEditor();
        // Precondition: the caller must only route functions whose editor is a FunctionButton
        // here, otherwise this cast throws ClassCastException.
        FunctionButton fButton = (FunctionButton)editor;
        // The ID is "ToolbarButton" plus the code, e.g. code "SAVE" gives "ToolbarButtonSAVE"; a
        // null code yields "ToolbarButtonnull" by Java string concatenation. Reusing the existing
        // element keeps repeated renders from creating duplicates under the same ID.
        IWDToolBarButton toolbarButton = (IWDToolBarButton)iView.getElement("ToolbarButton"+functionCode);
        IWDAttributeInfo attr;
        
        // Only created when the lookup found nothing; the new element is returned unattached, and
        // the caller must add it to a toolbar.
        if (toolbarButton == null)
            toolbarButton = (IWDToolBarButton)iView.createElement(IWDToolBarButton.class, "ToolbarButton"+functionCode);
            
        // All bindings below resolve attribute names against the metadata of the
        // "FunctionElements" child node at index 0 of the given context node.
        IWDNodeInfo nodeInfo = iContext.getChildNode("FunctionElements",0).getNodeInfo();
        
        String text = fButton.getTextElementName();
        // Bind-or-set pattern: a non-empty element name makes the property follow that context
        // attribute, so later changes to the attribute update the button without re-rendering;
        // otherwise the static text from the editor is set once.
        if (!StringUtils.isEmpty(text)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, text);
            toolbarButton.bindText(attr);
            
        } else  {  
        	// Static fallback: the value is copied now and does not change until this method runs
        	// again.
        	toolbarButton.setText(fButton.getText());	
        	
        }
        
        String tooltip = fButton.getTooltipElementName();
        if (!StringUtils.isEmpty(tooltip)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, tooltip);
            toolbarButton.bindTooltip(attr);
            
        } else  {  
        	toolbarButton.setTooltip(fButton.getTooltip());
        	
        }
            
        // Design follows the same rule: a named attribute wins over the editor's fixed design
        // value.
        String design = fButton.getDesignElementName();
        if (!StringUtils.isEmpty(design)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, design);
            toolbarButton.bindDesign(attr);
            
        } else  {  
        	toolbarButton.setDesign(fButton.getDesign());
        	
        }
        
        // Enabled state can be bound so the application can enable or disable the button at
        // runtime by changing a context attribute alone.
        String enabled = fButton.getEnabledElementName();
        if (!StringUtils.isEmpty(enabled)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
            toolbarButton.bindEnabled(attr);
            
        } else  { 
        	toolbarButton.setEnabled(fButton.getEnabled());	
        	
        }
        
        String image = fButton.getImageSourceElementName();
        if (!StringUtils.isEmpty(image)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, image);
            toolbarButton.bindImageSource(attr);
            
        } else  { 
        	toolbarButton.setImageSource(fButton.getImageSource());	
        	
        }
        
        // Controls whether the image is placed before the text; bound or set by the same rule as
        // the other properties.
        String imageFirst = fButton.getImageFirstElementName();
        if (!StringUtils.isEmpty(imageFirst)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, imageFirst);
            toolbarButton.bindImageFirst(attr);
            
        } else { 
        	toolbarButton.setImageFirst(fButton.getImageFirst());	
        	
        }
        
        
        String textDir = fButton.getTextDirectionElementName();
        if (!StringUtils.isEmpty(textDir)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, textDir);
            toolbarButton.bindTextDirection(attr);
            
        } else  {  
        	toolbarButton.setTextDirection(fButton.getTextDirection());	
        	
        }
        
        String visible = fButton.getVisibleElementName();
        if (!StringUtils.isEmpty(visible)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
            toolbarButton.bindVisible(attr);
            
        } else  {  
        	toolbarButton.setVisible(fButton.getVisible());
        	
        }
        
        // Collapsible decides whether the toolbar may fold this item away when space runs short;
        // bound or set like the rest.
        String collapsible = fButton.getCollapsibleElementName();
        if (!StringUtils.isEmpty(collapsible)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, collapsible);
            toolbarButton.bindCollapsible(attr);
            
        } else  {  
        	toolbarButton.setCollapsible(fButton.getCollapsible());	
        	
        }
        
                
        // With a code present, the constant "functionId" parameter is mapped onto the click
        // action, so the one shared action handler receives the code, e.g. "SAVE", and knows which
        // function fired.
        if (functionCode != null)   {         
            toolbarButton.mappingOfOnAction().setString("functionId",functionCode);
            toolbarButton.setOnAction(iFunctionClickAction);
            
        }  else  {  
        	// Without a code the action is removed, so a reused element that once had an action
        	// becomes inert instead of firing with a stale functionId.
        	toolbarButton.setOnAction(null);	
        	
        }
        
        // The new-window hint is added as a second parameter on the same action mapping, so it
        // must come after the functionId mapping is prepared; an empty hint adds nothing.
        String openNewWindowHint = fButton.getOpenNewWindowHint();
        if (!StringUtils.isEmpty(openNewWindowHint)) {
            toolbarButton.mappingOfOnAction().setString("hint:portalNavigation.openNewWindow", openNewWindowHint);
            
        }
        
        // Set only when non-empty, so on a reused element an earlier explanation stays in place if
        // the editor's is now empty.
        String explanataion = fButton.getExplanation();
        if (!StringUtils.isEmpty(explanataion)) {
            toolbarButton.setExplanation(explanataion);
            
        }
        
        // Applied on every render, unlike explanation and hotkey, so the access-key flag always
        // reflects the current editor value.
        toolbarButton.setActivateAccessKey(fButton.getActivateAccessKey());
        
		// A null hotkey leaves whatever hotkey the element already has; only a non-null one is
		// assigned.
		WDHotkey hotkey = fButton.getHotkey();
        if (hotkey != null) {
        	toolbarButton.setHotkey(hotkey);
			
        }
        
       // The caller receives the configured but unattached button.
       return toolbarButton;
    }
    
    /**
     * Creates Toolbar ButtonChoice element with its menu items for a given function
     * @param iView
     * @param iContext
     * @param iFunction
     * @param iFunctionClickAction
     * @return IWDToolBarButtonChoice
     */
    final static IWDToolBarButtonChoice renderToolbarButtonChoice(IWDView iView,
            IWDNode iContext,
            ApplicationFunction iFunction,
            IWDAction iFunctionClickAction) {
  
		   
		// The code is used for the choice element's ID only; the variable is later overwritten by
		// each menu item's code inside the loop.
		String functionCode = iFunction.getFunctionCode();
		FunctionEditor editor = iFunction.getFunctionEditor();
		// Precondition: the function's editor must be a FunctionButtonChoice, or the cast throws
		// ClassCastException.
		FunctionButtonChoice fButton = (FunctionButtonChoice)editor;
		// ID is "ToolbarButtonChoice" plus the code, e.g. "EXPORT" gives
		// "ToolbarButtonChoiceEXPORT"; an existing element is reused.
		IWDToolBarButtonChoice toolbarButton =
			(IWDToolBarButtonChoice)iView.getElement(
				"ToolbarButtonChoice" + functionCode);
		IWDAttributeInfo attr;
		
		// Created only if absent; like the other elements it is not placed on a toolbar here.
		if (toolbarButton == null)
		    toolbarButton = (IWDToolBarButtonChoice)iView.createElement(
		                                                     IWDToolBarButtonChoice.class,
		                                                     "ToolbarButtonChoice" +
		                                                     functionCode);
		    
		// Same "FunctionElements" node metadata used by every binding in this method, including
		// those of the menu items.
		IWDNodeInfo nodeInfo =
		    iContext.getChildNode("FunctionElements", 0).getNodeInfo();
		    
		// Bind-or-set pattern: a named attribute binds the text so it tracks the context;
		// otherwise the editor's fixed text is set.
		String text = fButton.getTextElementName();
		if (!StringUtils.isEmpty(text)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, text);
		    toolbarButton.bindText(attr);
		    
		} else {
		    toolbarButton.setText(fButton.getText());
		    
		}
		
		String tooltip = fButton.getTooltipElementName();
		if (!StringUtils.isEmpty(tooltip)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, tooltip);
		    toolbarButton.bindTooltip(attr);
		    
		} else {
		    toolbarButton.setTooltip(fButton.getTooltip());
		    
		}
		
		String enabled = fButton.getEnabledElementName();
		if (!StringUtils.isEmpty(enabled)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
		    toolbarButton.bindEnabled(attr);
		    
		} else {
		    toolbarButton.setEnabled(fButton.getEnabled());
		    
		}
		
		String image = fButton.getImageSourceElementName();
		if (!StringUtils.isEmpty(image)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, image);
		    toolbarButton.bindImageSource(attr);
		    
		} else {
		    toolbarButton.setImageSource(fButton.getImageSource());
		    
		}
		
		String visible = fButton.getVisibleElementName();
		if (!StringUtils.isEmpty(visible)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
		    toolbarButton.bindVisible(attr);
		    
		} else {
		    toolbarButton.setVisible(fButton.getVisible());
		    
		}
		
		String collapsible = fButton.getCollapsibleElementName();
		if (!StringUtils.isEmpty(collapsible)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, collapsible);
		    toolbarButton.bindCollapsible(attr);
		    
		} else {
		    toolbarButton.setCollapsible(fButton.getCollapsible());
		    
		}
		
		// Controls whether clicking the choice's main part repeats the last selected menu action;
		// bound or set like the other properties.
		String repeated = fButton.getRepeatSelectedActionElementName();
		if (!StringUtils.isEmpty(repeated)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, repeated);
		    toolbarButton.bindRepeatSelectedAction(attr);
		    
		} else {
		    toolbarButton.setRepeatSelectedAction(fButton.getRepeatSelectedAction());
		    
		}
		
		// Selected action item can be bound so the context decides which menu entry the choice
		// currently shows as its main action.
		String selected = fButton.getSelectedActionItemElementName();
		if (!StringUtils.isEmpty(selected)) {
		    attr = CommonUtils.getInternalAttribute(nodeInfo, selected);
		    toolbarButton.bindSelectedActionItem(attr);
		    
		} else {
		    toolbarButton.setSelectedActionItem(fButton.getSelectedActionItem());
		    
		}
		
		// Set unconditionally on every render from the editor's flag.
		toolbarButton.setActivateAccessKey(fButton.getActivateAccessKey());
		
		// Declared outside the loop and reassigned per entry of the editor's item list.
		MenuActionItem fItem= null;
		IWDMenuActionItem toolbarItem = null;
		
		// Items come from the editor in list order, and new menu entries are appended in that same
		// order.
		Iterator iter = fButton.getItems().iterator();
		while (iter.hasNext()) {
		    // Raw iterator: each entry must be a MenuActionItem or this cast throws
		    // ClassCastException.
		    fItem = (MenuActionItem)iter.next();
		    // Reusing functionCode here means the code now refers to the item, not the choice; it
		    // feeds both the item ID and the item's "functionId" parameter.
		    functionCode = fItem.getFunctionCode();
		    
		    // Item IDs are "ToolbarItem" plus the item code, e.g. "CSV" gives "ToolbarItemCSV";
		    // the ID does not include the choice's code, so the same item code anywhere in the
		    // view resolves to one element.
		    toolbarItem = (IWDMenuActionItem)iView.getElement("ToolbarItem"+functionCode);
		    // addChoice runs only for a newly created item, so re-rendering an existing choice
		    // updates its items in place instead of appending them a second time.
		    if (toolbarItem == null) {
		        toolbarItem = (IWDMenuActionItem)iView.createElement(IWDMenuActionItem.class, "ToolbarItem"+functionCode);
		        toolbarButton.addChoice(toolbarItem);
		    }
		    
		    // Item properties use the same bind-or-set rule as the choice, resolved against the
		    // same node metadata.
		    text = fItem.getTextElementName();
		    if (!StringUtils.isEmpty(text)) {
		        attr = CommonUtils.getInternalAttribute(nodeInfo, text);
		        toolbarItem.bindText(attr);
		        
		    } else {
		        toolbarItem.setText(fItem.getText());
		        
		    }
		    
		    enabled = fItem.getEnabledElementName();
		    if (!StringUtils.isEmpty(enabled)) {
		        attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
		        toolbarItem.bindEnabled(attr);
		        
		    } else {
		        toolbarItem.setEnabled(fItem.getEnabled());
		        
		    }
		    
		    image = fItem.getImageSourceElementName();
		    if (!StringUtils.isEmpty(image)) {
		        attr = CommonUtils.getInternalAttribute(nodeInfo, image);
		        toolbarItem.bindImageSource(attr);
		        
		    } else {
		        toolbarItem.setImageSource(fItem.getImageSource());
		        
		    }
		    
		    // needsMoreInfo can be bound or set per item like the other item properties.
		    String needsMoreInfo = fItem.getNeedsMoreInfoElementName();
		    if (!StringUtils.isEmpty(needsMoreInfo)) {
		        attr = CommonUtils.getInternalAttribute(nodeInfo, needsMoreInfo);
		        toolbarItem.bindNeedsMoreInfo(attr);
		        
		    } else {
		        toolbarItem.setNeedsMoreInfo(fItem.getNeedsMoreInfo());
		        
		    }
		    
		    String textDir = fItem.getTextDirectionElementName();
		    if (!StringUtils.isEmpty(textDir)) {
		        attr = CommonUtils.getInternalAttribute(nodeInfo, textDir);
		        toolbarItem.bindTextDirection(attr);
		        
		    } else {
		        toolbarItem.setTextDirection(fItem.getTextDirection());
		        
		    }
		    
		    visible = fItem.getVisibleElementName();
		    if (!StringUtils.isEmpty(visible)) {
		        attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
		        toolbarItem.bindVisible(attr);
		        
		    } else {
		        toolbarItem.setVisible(fItem.getVisible());
		        
		    }
		    
		    // Each menu item carries its own functionId, so selecting an entry reports the item's
		    // code, not the choice's, to the shared click action.
		    if (functionCode != null) {
		        toolbarItem.mappingOfOnAction().setString("functionId",functionCode);
		        toolbarItem.setOnAction(iFunctionClickAction);
		        
		    } else {
		        // An item without a code gets no action, clearing any action left on a reused
		        // item.
		        toolbarItem.setOnAction(null);
		        
		    }
		    
		    // Hint is added to the item's own action mapping, after its functionId is prepared.
		    String openNewWindowHint = fItem.getOpenNewWindowHint();
		    if (!StringUtils.isEmpty(openNewWindowHint)) {
		            toolbarItem.mappingOfOnAction().setString("hint:portalNavigation.openNewWindow", openNewWindowHint);
		    }
		    
		    // Only a non-null item hotkey is assigned; otherwise a reused item keeps its previous
		    // one.
		    WDHotkey hotkey = fItem.getHotkey();
		    if (hotkey != null) {
		    	toolbarItem.setHotkey(hotkey);
		    }
		}
		
		// The choice itself gets no action in this method; events come only from its menu items.
		return toolbarButton; 
		
    }
    
    /**
     * Creates the Toolbar DropDown element for a given function
     * @param iView
     * @param iContext
     * @param iFunction
     * @param iFunctionSelectAction
     * @return IWDToolBarDropDownByKey
     */
    final static IWDToolBarDropDownByKey renderToolbarDropDown(IWDView iView,
                                                  IWDNode iContext,
                                                  ApplicationFunction iFunction,
                                                  IWDAction iFunctionSelectAction)
    {   
        // Code gives the element ID suffix and the "functionId" value passed to the select action.
        String functionCode = iFunction.getFunctionCode();
        FunctionEditor editor = iFunction.getFunctionEditor();
        // Precondition: the editor must be a FunctionDropDownByKey, otherwise ClassCastException.
        FunctionDropDownByKey fDropDown = (FunctionDropDownByKey)editor;
        // ID is "ToolbarDropDown" plus the code, e.g. "LAYOUT" gives "ToolbarDropDownLAYOUT";
        // found elements are reused.
        IWDToolBarDropDownByKey toolbarDropDown = (IWDToolBarDropDownByKey)iView.getElement("ToolbarDropDown"+functionCode);
        IWDAttributeInfo attr;
        
        if (toolbarDropDown == null)
            toolbarDropDown = (IWDToolBarDropDownByKey)iView.createElement(IWDToolBarDropDownByKey.class, "ToolbarDropDown"+functionCode);
            
        // Bindings in this method resolve against the "FunctionElements" child node metadata at
        // index 0.
        IWDNodeInfo nodeInfo = iContext.getChildNode("FunctionElements",0).getNodeInfo();
        
        // The selected key has no static fallback: it is only bound when an attribute is named, so
        // with a null or empty name the drop-down has no key binding set here.
        String key = fDropDown.getSelectedKeyElementName();
        if (key != null && !key.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, key);
            toolbarDropDown.bindSelectedKey(attr);
            
        }
        
        // These checks test null and "" explicitly rather than calling StringUtils.isEmpty, but
        // the outcome is the same two-way choice between binding and setting.
        String tooltip = fDropDown.getTooltipElementName();
        if (tooltip != null && !tooltip.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, tooltip);
            toolbarDropDown.bindTooltip(attr);
            
        }  else  {
        	toolbarDropDown.setTooltip(fDropDown.getTooltip());
        	
        }
        
        String visible = fDropDown.getVisibleElementName();
        if (visible != null && !visible.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
            toolbarDropDown.bindVisible(attr);
            
        } else  {  
        	toolbarDropDown.setVisible(fDropDown.getVisible());	
        	
        }
        
        // State, e.g. required or normal, is bound to the context or taken from the editor.
        String state = fDropDown.getStateElementName();
        if (state != null && !state.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, state);
            toolbarDropDown.bindState(attr);
            
        } else  { 
        	toolbarDropDown.setState(fDropDown.getState());
        	
        } 
        
        String textDir = fDropDown.getTextDirectionElementName();
        if (textDir != null && !textDir.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, textDir);
            toolbarDropDown.bindTextDirection(attr);
            
        }  else  {  
        	toolbarDropDown.setTextDirection(fDropDown.getTextDirection());             	
        	
        }
        
        // Width follows the bind-or-set rule; the static value is passed through unchanged.
        String width = fDropDown.getWidthElementName();
        if (width != null && !width.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, width);
            toolbarDropDown.bindWidth(attr);
            
        }  else  { 
        	toolbarDropDown.setWidth(fDropDown.getWidth());
        	
        }
        
        // Read-only can be bound so the context can lock the selection at runtime.
        String readOnly = fDropDown.getReadonlyElementName();
        if (readOnly != null && !readOnly.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, readOnly);
            toolbarDropDown.bindReadOnly(attr);
            
        }  else  {  
        	toolbarDropDown.setReadOnly(fDropDown.getReadonly());
        	
        }
        
        String label = fDropDown.getLabelTextElementName();
        if (label != null && !label.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, label);
            toolbarDropDown.bindLabelText(attr);
            
        }  else  { 
        	toolbarDropDown.setLabelText(fDropDown.getLabelText());
            
        }
        
        String enabled = fDropDown.getEnabledElementName();
        if (enabled != null && !enabled.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
            toolbarDropDown.bindEnabled(attr);
            
        }  else  {
        	toolbarDropDown.setEnabled(fDropDown.getEnabled());
        	
        }
        
        String collapsible = fDropDown.getCollapsibleElementName();
        if (collapsible != null && !collapsible.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, collapsible);
            toolbarDropDown.bindCollapsible(attr);
            
        }  else  {  
        	toolbarDropDown.setCollapsible(fDropDown.getCollapsible());
        	
        }
        
        // Display-as-text is the one drop-down property tested with StringUtils.isEmpty; bound
        // when named, else set from the editor.
        String displayAsText = fDropDown.getDisplayAsTextFieldName();
        if (!StringUtils.isEmpty(displayAsText)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, displayAsText);
            toolbarDropDown.bindDisplayAsText(attr);
        
        }  else  {  
        	toolbarDropDown.setDisplayAsText(fDropDown.getDisplayAsText());
            
        }
                
        // Selection changes fire the select action with the function code mapped as "functionId";
        // without a code the select action is removed.
        if (functionCode != null) {         
            toolbarDropDown.mappingOfOnSelect().setString("functionId",functionCode);
            toolbarDropDown.setOnSelect(iFunctionSelectAction);
            
        } else  { 
        	toolbarDropDown.setOnSelect(null);	
        	
        }
        
        // Explanation is set only when non-empty, leaving any earlier one on a reused element.
        String explanataion = fDropDown.getExplanation();
        if (!StringUtils.isEmpty(explanataion)) {
            toolbarDropDown.setExplanation(explanataion);
            
        }
        
        // Access-key flag is applied on every render.
        toolbarDropDown.setActivateAccessKey(fDropDown.getActivateAccessKey());
        
		// No hotkey is handled for drop-downs; the configured element is returned unattached.
		return toolbarDropDown;
    }
    
    /**
     * Creates the Toolbar InputField element for a given function
     * @param iView
     * @param iContext
     * @param iFunction
     * @param iFunctionEnterAction
     * @return IWDToolBarInputField
     */
    final static IWDToolBarInputField renderToolbarInput(IWDView iView,
                                                IWDNode iContext,
                                                ApplicationFunction iFunction,
                                                IWDAction iFunctionEnterAction)
    {
        // Code supplies the ID suffix and the "functionId" value passed with the enter action.
        String functionCode = iFunction.getFunctionCode();
        FunctionEditor editor = iFunction.getFunctionEditor();
        // Precondition: the editor must be a FunctionInput, or the cast fails.
        FunctionInput fInput = (FunctionInput)editor;
        // ID is "ToolbarInput" plus the code, e.g. "SEARCH" gives "ToolbarInputSEARCH"; an
        // existing element is reused.
        IWDToolBarInputField toolbarInput = (IWDToolBarInputField)iView.getElement("ToolbarInput"+functionCode);
        
        IWDAttributeInfo attr;
        
        if (toolbarInput == null)
            toolbarInput = (IWDToolBarInputField)iView.createElement(IWDToolBarInputField.class, "ToolbarInput"+functionCode);
            
        // Attribute names below resolve against the "FunctionElements" node metadata.
        IWDNodeInfo nodeInfo = iContext.getChildNode("FunctionElements",0).getNodeInfo();
        
        // The value is only ever bound, never set statically, so the typed text lives in the named
        // context attribute; without a name no value binding is set here.
        String value = fInput.getValueElementName();
        if (value != null && !value.equals(""))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, value);
            toolbarInput.bindValue(attr);
            
        }
        
        // Remaining properties use the bind-or-set rule with explicit null and empty checks.
        String label = fInput.getLabelTextElementName();
        if (label != null && !label.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, label);
            toolbarInput.bindLabelText(attr);
            
        } else  {  
        	toolbarInput.setLabelText(fInput.getLabelText());
        	
        }
        
        String alignment = fInput.getAlignmentElementName();
        if (alignment != null && !alignment.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, alignment);
            toolbarInput.bindAlignment(attr);
            
        } else  {  
        	toolbarInput.setAlignment(fInput.getAlignment());
        	
        }
        
        String enabled = fInput.getEnabledElementName();
        if (enabled != null && !enabled.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
            toolbarInput.bindEnabled(attr);
            
        } else  {  
        	toolbarInput.setEnabled(fInput.getEnabled());
        	
        }
        
        // Length can come from a context attribute or the editor's fixed number.
        String length = fInput.getLengthElementName();
        if (length != null && !length.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, length);
            toolbarInput.bindLength(attr);
            
        } else  {  
        	toolbarInput.setLength(fInput.getLength());
        	
        }
        
        // Password mode can be bound so masking can switch at runtime.
        String password = fInput.getPasswordFieldElementName();
        if (password != null && !password.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, password);
            toolbarInput.bindPasswordField(attr);
            
        } else { 
        	toolbarInput.setPasswordField(fInput.getPasswordField());
        	
        }
        
        String readonly = fInput.getReadonlyElementName();
        if (readonly != null && !readonly.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, readonly);
            toolbarInput.bindReadOnly(attr);
            
        } else  {  
        	toolbarInput.setReadOnly(fInput.getReadonly());
        	
        }
        
        String visible = fInput.getVisibleElementName();
        if (visible != null && !visible.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
            toolbarInput.bindVisible(attr);
            
        } else  {  
        	toolbarInput.setVisible(fInput.getVisible());	
        	
        }
        
        String state = fInput.getStateElementName();
        if (state != null && !state.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, state);
            toolbarInput.bindState(attr);
            
        } else {
        	 toolbarInput.setState(fInput.getState());
        	 
        }
        
        String textDir = fInput.getTextDirectionElementName();
        if (textDir != null && !textDir.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, textDir);
            toolbarInput.bindTextDirection(attr);
            
        } else {
        	toolbarInput.setTextDirection(fInput.getTextDirection());
        	
        }
        
        String tooltip = fInput.getTooltipElementName();
        if (tooltip != null && !tooltip.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, tooltip);
            toolbarInput.bindTooltip(attr);
            
        } else  {
        	toolbarInput.setTooltip(fInput.getTooltip());
        	
        }
        
        String width = fInput.getWidthElementName();
        if (width != null && !width.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, width);
            toolbarInput.bindWidth(attr);
            
        } else  {
        	toolbarInput.setWidth(fInput.getWidth());
        	
        }
        
        String collapsible = fInput.getCollapsibleElementName();
        if (collapsible != null && !collapsible.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, collapsible);
            toolbarInput.bindCollapsible(attr);
            
        } else  {
        	toolbarInput.setCollapsible(fInput.getCollapsible());
        	
        }
        
        // Display-as-text and input prompt use StringUtils.isEmpty for the same bind-or-set
        // choice.
        String displayAsText = fInput.getDisplayAsTextFieldName();
        if (!StringUtils.isEmpty(displayAsText)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, displayAsText);
            toolbarInput.bindDisplayAsText(attr);
            
        } else  {  
        	toolbarInput.setDisplayAsText(fInput.getDisplayAsText());
        	
        }
        
        // The input prompt is bound when an attribute is named, otherwise the editor's prompt text
        // is set.
        String prompt = fInput.getInputPromptFieldName();
        if (!StringUtils.isEmpty(prompt)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, prompt);
            toolbarInput.bindInputPrompt(attr);
            
        } else  {  
        	toolbarInput.setInputPrompt(fInput.getInputPrompt());
        	
        }
        
                
        // Pressing Enter fires the enter action with "functionId" mapped to the code; a missing
        // code removes the enter action instead.
        if (functionCode != null) {         
            toolbarInput.mappingOfOnEnter().setString("functionId",functionCode);
            toolbarInput.setOnEnter(iFunctionEnterAction);
            
        } else  {  
        	toolbarInput.setOnEnter(null);	
        	
        }
                
        // Explanation is set only when non-empty, keeping any previous one on a reused element.
        String explanataion = fInput.getExplanation();
        if (!StringUtils.isEmpty(explanataion)) {
            toolbarInput.setExplanation(explanataion);
            
        }
                
        toolbarInput.setActivateAccessKey(fInput.getActivateAccessKey());                   
            
        // Returned unattached; no hotkey is handled for input fields.
        return toolbarInput;
    }
    
    /**
     * Creates LinkToAction element for a given function
     * @param iView
     * @param iContext
     * @param iFunction
     * @param iFunctionClickAction
     * @return IWDToolBarLinkToAction
     */
    final static IWDToolBarLinkToAction renderToolbarLinkToAction(IWDView iView,
                                                                IWDNode iContext,
                                                                ApplicationFunction iFunction,
                                                                IWDAction iFunctionClickAction)
    {
        // Code supplies the ID suffix and the "functionId" parameter for the link's action.
        String functionCode = iFunction.getFunctionCode();
        FunctionEditor editor = iFunction.getFunctionEditor();
        // Precondition: the editor must be a FunctionLinkToAction, otherwise ClassCastException.
        FunctionLinkToAction fLink = (FunctionLinkToAction)editor;
        // ID is "ToolbarLinkToAction" plus the code, e.g. "HELP" gives "ToolbarLinkToActionHELP";
        // found elements are reused.
        IWDToolBarLinkToAction toolbarLink = (IWDToolBarLinkToAction)iView.getElement("ToolbarLinkToAction"+functionCode);
        IWDAttributeInfo attr;
        
        if (toolbarLink == null)
            toolbarLink = (IWDToolBarLinkToAction)iView.createElement(IWDToolBarLinkToAction.class, "ToolbarLinkToAction"+functionCode);
            
        // All link bindings resolve against the "FunctionElements" node metadata.
        IWDNodeInfo nodeInfo = iContext.getChildNode("FunctionElements",0).getNodeInfo();
        
        // Bind-or-set pattern: a named attribute binds the link text; otherwise the editor's fixed
        // text is used.
        String text = fLink.getTextElementName();
        if (!StringUtils.isEmpty(text)) {
        	attr = CommonUtils.getInternalAttribute(nodeInfo, text);
            toolbarLink.bindText(attr);
            
        } else {
        	toolbarLink.setText(fLink.getText());
        	
        }
            
        
        String tooltip = fLink.getTooltipElementName();
        if (!StringUtils.isEmpty(tooltip)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, tooltip);
            toolbarLink.bindTooltip(attr);
            
        } else  {
        	 toolbarLink.setTooltip(fLink.getTooltip());
        	 
        }
            
        String visible = fLink.getVisibleElementName();
        if (!StringUtils.isEmpty(visible)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
            toolbarLink.bindVisible(attr);
        
        } else  {  
        	toolbarLink.setVisible(fLink.getVisible());
        	
        }
        
        String first = fLink.getImageFirstElementName();
        if (!StringUtils.isEmpty(first)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, first);
            toolbarLink.bindImageFirst(attr);
            
        } else  {  
        	toolbarLink.setImageFirst(fLink.getImageFirst());
        	
        }
        
        String textDir = fLink.getTextDirectionElementName();
        if (!StringUtils.isEmpty(textDir)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, textDir);
            toolbarLink.bindTextDirection(attr);
            
        } else  {  
        	toolbarLink.setTextDirection(fLink.getTextDirection());
        	
        }
        
        String image = fLink.getImageSourceElementName();
        if (!StringUtils.isEmpty(image)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, image);
            toolbarLink.bindImageSource(attr);
            
        } else {
        	toolbarLink.setImageSource(fLink.getImageSource());
        	
        }
        
        // Image height and width are handled separately, each bound or set on its own.
        String height = fLink.getImageHeightElementName();
        if (!StringUtils.isEmpty(height))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, height);
            toolbarLink.bindImageHeight(attr);
            
        } else  {  
        	toolbarLink.setImageHeight(fLink.getImageHeight());
        	
        }
        
        String width = fLink.getImageWidthElementName();
        if (!StringUtils.isEmpty(width)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, width);
            toolbarLink.bindImageWidth(attr);
            
        } else  {  
        	toolbarLink.setImageWidth(fLink.getImageWidth());
        	
        }
        
        // Wrapping decides whether long link text may break across lines; bound or set from the
        // editor.
        String wrapping = fLink.getWrappingElementName();
        if (!StringUtils.isEmpty(wrapping)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, wrapping);
            toolbarLink.bindWrapping(attr);
            
        } else {
        	toolbarLink.setWrapping(fLink.getWrapping());
        	
        }
                
        String enabled = fLink.getEnabledElementName();
        if (!StringUtils.isEmpty(enabled)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
            toolbarLink.bindEnabled(attr);
            
        } else  {  
        	toolbarLink.setEnabled(fLink.getEnabled());
        	
        }
        
        String collapsible = fLink.getCollapsibleElementName();
        if (!StringUtils.isEmpty(collapsible)) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, collapsible);
            toolbarLink.bindCollapsible(attr);
        
        } else  {
        	toolbarLink.setCollapsible(fLink.getCollapsible());
        	
        }
        
        // A click fires the caller's action with "functionId" mapped to the code; without a code
        // the action is cleared.
        if (functionCode != null) {         
            toolbarLink.mappingOfOnAction().setString("functionId",functionCode);
            toolbarLink.setOnAction(iFunctionClickAction); 
            
        } else  {  
        	toolbarLink.setOnAction(null);   	
        	
        }
        
        // The new-window hint is added to the same action mapping after functionId; an empty hint
        // adds nothing.
        String openNewWindowHint = fLink.getOpenNewWindowHint();
        if (!StringUtils.isEmpty(openNewWindowHint)) {
                toolbarLink.mappingOfOnAction().setString("hint:portalNavigation.openNewWindow", openNewWindowHint);
        }                       
      
        // Only a non-null hotkey is assigned; a reused link otherwise keeps its current one.
        WDHotkey hotkey = fLink.getHotkey();
        if (hotkey != null) {
        	toolbarLink.setHotkey(hotkey);
        }

        // Access-key flag is set on every render.
        toolbarLink.setActivateAccessKey(fLink.getActivateAccessKey());
        
        // Caller receives the configured, unattached link.
        return toolbarLink;
    }

    /**
     * Creates a Separator element for the given function
     * 
     * @param iView The view in which the separator is created
     * @param iContext The node representing the ALV component's context
     * @param iFunction The function that demands the creation of the new separator
     * @return the separator element
     */
    final static IWDToolBarSeparator renderToolbarSeparator(IWDView iView,
        IWDNode iContext, ApplicationFunction iFunction) {

        // A separator has no event, so the code only forms the element ID.
        String functionCode = iFunction.getFunctionCode();

        // Precondition: the editor must be a FunctionSeparator, or the cast fails.
        FunctionSeparator fSeparator = (FunctionSeparator) iFunction.getFunctionEditor();
        
        // The ID prefix comes from the class constant, e.g. code "SEP1" gives
        // "ToolbarSeparatorSEP1"; an existing separator is reused.
        IWDToolBarSeparator toolbarSeparator = (IWDToolBarSeparator) iView.getElement(
            TOOLBAR_SEPARATOR_PREFIX + functionCode);
        // Created only when absent; placement on the toolbar is left to the caller.
        if (toolbarSeparator == null){
            toolbarSeparator = (IWDToolBarSeparator) iView.createElement(
                IWDToolBarSeparator.class, TOOLBAR_SEPARATOR_PREFIX + functionCode);           
        }

        // Attribute names resolve against the "FunctionElements" node metadata, as in the other
        // methods.
        IWDNodeInfo internalNodeInfo = iContext.getChildNode("FunctionElements",
            0).getNodeInfo();

        // Handle visibleElementName
        String visibleElement = fSeparator.getVisibleElementName();
        // Unlike the other methods, this one binds only when the lookup yields an attribute; when
        // it yields null, visibility is neither bound nor set, so a reused separator keeps its
        // previous setting.
        if (!StringUtils.isEmpty(visibleElement)) {

            IWDAttributeInfo mappedAttributeInfo = CommonUtils.getInternalAttribute(
                internalNodeInfo, visibleElement);

            // Bind the "visible" attribute of the separator to the mapped attribute
            if (mappedAttributeInfo != null) {
                toolbarSeparator.bindVisible(mappedAttributeInfo);
            }
        } else {
            // Set the "visible" attribute of the separator from the application function editor-object
            toolbarSeparator.setVisible(fSeparator.getVisible());
        }

        // Handle collapsibleElementName
        String collapsibleElement = fSeparator.getCollapsibleElementName();
        // Same guarded rule for collapsible: a null lookup leaves the property untouched.
        if (!StringUtils.isEmpty(collapsibleElement)) {

            IWDAttributeInfo mappedAttributeInfo = CommonUtils.getInternalAttribute(
                internalNodeInfo, collapsibleElement);

            // Bind the "collapsible" attribute of the separator to the mapped attribute
            if (mappedAttributeInfo != null) {
                toolbarSeparator.bindCollapsible(mappedAttributeInfo);
            }
        } else {
            // Set the "collapsible" attribute of the separator from the application function editor-object
            toolbarSeparator.setCollapsible(fSeparator.getCollapsible());
        }

        // Handle sizeElementName
        String layoutElement = fSeparator.getSizeElementName();
        // Size is bound to the named attribute when one resolves, otherwise taken from the
        // editor's fixed size.
        if (!StringUtils.isEmpty(layoutElement)) {

            IWDAttributeInfo mappedAttributeInfo = CommonUtils.getInternalAttribute(
                internalNodeInfo, layoutElement);

            // Bind the "size" attribute of the separator to the mapped attribute
            if (mappedAttributeInfo != null) {
                toolbarSeparator.bindSize(mappedAttributeInfo);
            }
        } else {
            // Set the "size" attribute of the separator from the application function editor-object
            toolbarSeparator.setSize(fSeparator.getSize());
        }

        // Returned unattached; separators get no action, hotkey or access key.
        return toolbarSeparator;
    }

    /**
     * Creates Toggle Button element for a given function
     * @param iView
     * @param iContext
     * @param iFunction
     * @param iFunctionClickAction
     * @return IWDToolBarToggleButton
     */
    final static IWDToolBarToggleButton renderToolbarToggleButton(IWDView iView,
                                                IWDNode iContext,
                                                ApplicationFunction iFunction,
                                                IWDAction iFunctionClickAction)
    {
        // Code provides the ID suffix and the "functionId" value passed with the toggle action.
        String functionCode = iFunction.getFunctionCode();
        FunctionEditor editor = iFunction.getFunctionEditor();
        // Precondition: the editor must be a FunctionToggleButton, or ClassCastException follows.
        FunctionToggleButton fToggle = (FunctionToggleButton)editor;
        // ID is "ToolbarToggleButton" plus the code, e.g. "FILTER" gives
        // "ToolbarToggleButtonFILTER"; existing elements are reused.
        IWDToolBarToggleButton toolbarToggle = (IWDToolBarToggleButton)iView.getElement("ToolbarToggleButton"+functionCode);
        IWDAttributeInfo attr;
        
        if (toolbarToggle == null)
            toolbarToggle = (IWDToolBarToggleButton)iView.createElement(IWDToolBarToggleButton.class, "ToolbarToggleButton"+functionCode);
            
        // Bindings resolve against the "FunctionElements" node metadata.
        IWDNodeInfo nodeInfo = iContext.getChildNode("FunctionElements",0).getNodeInfo();
        
        String text = fToggle.getTextElementName();
        // Bind-or-set pattern with explicit null and empty checks: named attribute binds, else the
        // editor's static text is set.
        if (text != null && !text.equals("")) {			
            attr = CommonUtils.getInternalAttribute(nodeInfo, text);
            toolbarToggle.bindText(attr);
            
        } else { 
        	toolbarToggle.setText(fToggle.getText());
        	
        }
            
        String tooltip = fToggle.getTooltipElementName();
        if (tooltip != null && !tooltip.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, tooltip);       
            toolbarToggle.bindTooltip(attr);
            
        } else  { 
        	toolbarToggle.setTooltip(fToggle.getTooltip());
        	
        }
        
        String visible = fToggle.getVisibleElementName();
        if (visible != null && !visible.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, visible);
            toolbarToggle.bindVisible(attr);
            
        } else  { 
        	toolbarToggle.setVisible(fToggle.getVisible());
        	
        }
        
        String first = fToggle.getImageFirstElementName();
        if (first != null && !first.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, first);
            toolbarToggle.bindImageFirst(attr);
            
        } else  {  
        	toolbarToggle.setImageFirst(fToggle.getImageFirst());

        }
        
        String textDir = fToggle.getTextDirectionElementName();
        if (textDir != null && !textDir.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, textDir);
            toolbarToggle.bindTextDirection(attr);
            
        } else  {  
        	toolbarToggle.setTextDirection(fToggle.getTextDirection());
        	
        }
        
        String image = fToggle.getImageSourceElementName();
        if (image != null && !image.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, image);     
            toolbarToggle.bindImageSource(attr);
            
        } else  { 
        	toolbarToggle.setImageSource(fToggle.getImageSource());	
        	
        }
        
        // The variable checked first holds the name for the checked-state image; it is reused just
        // below for the checked attribute itself.
        String checked = fToggle.getCheckedImageSourceElementName();
        if (checked != null && !checked.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, checked);
            toolbarToggle.bindCheckedImageSource(attr);
            
        } else  {  
        	toolbarToggle.setCheckedImageSource(fToggle.getCheckedImageSource());
        	
        }
                
        String width = fToggle.getWidthElementName();
        if (width != null && !width.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, width);       
            toolbarToggle.bindWidth(attr);
            
        } else  {  
        	toolbarToggle.setWidth(fToggle.getWidth());
        	
        }
                
        // Checked state bound to a context attribute lets the context hold the pressed state
        // across round trips; otherwise the editor's fixed state is set.
        checked = fToggle.getCheckedElementName();
        if (checked != null && !checked.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, checked);
            toolbarToggle.bindChecked(attr);
            
        } else  {  
        	toolbarToggle.setChecked(fToggle.getChecked());
        	
        }
        
        String design = fToggle.getDesignElementName();
        if (design != null && !design.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, design);
            toolbarToggle.bindDesign(attr);
            
        } else  {  
        	toolbarToggle.setDesign(fToggle.getDesign());	
        	
        }
        
        String enabled = fToggle.getEnabledElementName();
        if (enabled != null && !enabled.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, enabled);
            toolbarToggle.bindEnabled(attr);
            
        } else  {  
        	toolbarToggle.setEnabled(fToggle.getEnabled());		
        	
        }
        
        String collapsible = fToggle.getCollapsibleElementName();
        if (collapsible != null && !collapsible.equals("")) {
            attr = CommonUtils.getInternalAttribute(nodeInfo, collapsible);
            toolbarToggle.bindCollapsible(attr);
            
        } else  {  
        	toolbarToggle.setCollapsible(fToggle.getCollapsible());	
        	
        }
                
        // Toggling fires the caller's action with "functionId" mapped to the code; without a code
        // the toggle action is removed.
        if (functionCode != null) {         
            toolbarToggle.mappingOfOnToggle().setString("functionId",functionCode);
            toolbarToggle.setOnToggle(iFunctionClickAction);
            
        }  else  {  
        	toolbarToggle.setOnToggle(null);	
        	
        }
        
        // Access-key flag is applied on every render; no hotkey or explanation is handled for
        // toggles.
        toolbarToggle.setActivateAccessKey(fToggle.getActivateAccessKey());
        
        // Caller receives the configured toggle button, not yet attached to a toolbar.
        return toolbarToggle;
    }
    
    // Constructor is private, it is a utility class
    private ALVApplicationToolbarRenderer()
    {
    }

}
