/*
 * Creates or reuses Web Dynpro toolbar elements in a view: buttons, button choices, menu items,
 * links, icons, toggle buttons and drop-downs, each found under the id "S" plus its function code.
 * Each basic render method follows the same steps. It looks the element up by that id, and if the
 * element is missing and the requested visibility is not VISIBLE it returns null; otherwise it
 * creates the element. It then sets texts, enabled state and access key, maps the "functionId"
 * parameter to the function code and attaches the click action. The display-type, grouping and
 * view-list builders first fill context value sets or nodes and then delegate to the by-key or
 * by-index drop-down renderers, so calling them again updates the existing elements rather than
 * adding duplicates.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.GroupingTablePositionComparator;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.ALVRenderer;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButtonChoice;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarDropDownByIndex;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarToggleButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellSeparator;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only static helpers are declared here, and the private constructor below means the class is
 * never instantiated.
 */
final class ALVStandardToolbarRenderer extends ALVRenderer {

    /**
     * Returns the display-type drop-down, or null when no choice besides the table would be
     * offered. It also rewrites the DisplayType value set and may reset the stored display type in
     * the settings.
     */
    final static IWDToolBarDropDownByKey renderDisplayToolBarDropDown(final IAlvApiInternal api, final IWDNode alvContextNode, final ALVSettings iALVSettings, final IWDView iView, final String iLabelText, final String iTooltip, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled, IWDAction iFunctionClickAction, boolean isTruncated, final boolean activateAccessKey) {
    	boolean groupingTableAllowed = iALVSettings.getGroupingTableAllowed();
        // Because && binds tighter than ||, this reads (graphics allowed and neither grouping nor
        // truncation) or in-place allowed. For example, with graphics allowed, grouping allowed
        // and in-place not allowed, the test is false and null is returned.
        if (iALVSettings.getGraphicsAllowed() == true && (groupingTableAllowed || isTruncated)==false || iALVSettings.getInplaceAllowed() == true) {
            IWDAttributeInfo info = api.wdGetAPI().getContext().getRootNodeInfo().getChild("DialogSettings").getAttribute("DisplayType");
            ISimpleTypeModifiable myType = info.getModifiableSimpleType();
            IModifiableSimpleValueSet values;
            values = myType.getSVServices().getModifiableSimpleValueSet();
            // The value set is cleared first so that options offered on an earlier render, such as
            // Graphic, do not survive when the current settings no longer permit them.
            values.clear();
            values.put("Table", api.wdGetAPI().getComponent().getTextAccessor().getText("table"));
            // Graphic options are offered only for a flat table with no grouping and no
            // truncation.
            if ((iALVSettings.getGraphicsAllowed()) && (api.hasHierarchy() == false) && groupingTableAllowed == false && isTruncated == false) {
                values.put("TableGraphic", api.wdGetAPI().getComponent().getTextAccessor().getText("tableGraphic"));
                values.put("Graphic", api.wdGetAPI().getComponent().getTextAccessor().getText("graphic"));
            } else {
                // The stored display type is reset to Table when its option was not offered, so
                // the selected key always matches an entry in the value set.
                if (iALVSettings.getDisplayType().equalsIgnoreCase("Graphic") || iALVSettings.getDisplayType().equalsIgnoreCase("TableGraphic")) {
                    iALVSettings.setDisplayType("Table");
                }
            }
            // The Excel option depends only on the in-place flag; when it is off, a stored Excel
            // display type falls back to Table in the same way as the graphic types.
            if (iALVSettings.getInplaceAllowed()) {
                values.put("Excel", api.wdGetAPI().getComponent().getTextAccessor().getText("excelIn"));
            } else {
                if (iALVSettings.getDisplayType().equalsIgnoreCase("Excel")) {
                    iALVSettings.setDisplayType("Table");
                }
            }
            //make sure the displaytype does not get messed up
            alvContextNode.getCurrentElement().setAttributeValue("DisplayType", iALVSettings.getDisplayType());
            // The drop-down's selected key is bound to the DisplayType attribute of the ALV
            // context node, whose element value was set just above.
            IWDAttributeInfo attr = alvContextNode.getNodeInfo().getAttribute("DisplayType");
            final IWDToolBarDropDownByKey toolbarDropDown = renderStandardToolBarDropDownByKey(iALVSettings, iView, iLabelText, iTooltip, attr, iFunctionCode, iFunctionVisible, iFunctionEnabled, activateAccessKey, iFunctionClickAction);

            // This can still be null when no element exists yet and the function is not VISIBLE.
            return toolbarDropDown;
        }
        return null;
    }

    /**
     * Builds the grouping drop-down from the Grouping attribute's value set. Its keys are column
     * names and its texts are column headers, plus an empty key for "no grouping". Returns null
     * when no column qualifies for grouping.
     */
    final static IWDToolBarDropDownByKey renderGroupingTableToolBarDropDown(final IAlvApiInternal api, final IWDNode dataNode, final ALVSettings settings, final IWDView view, final String labelText, final String tooltip, String functionCode,
            WDVisibility functionVisible, boolean functionEnabled, IWDAction functionClickAction, IColumnMetaData colMetaData, IAlvMapping mapping, IPersonalizationMergeRuleRepository mergeRuleRep, boolean tablePagingALV, final boolean activateAccessKey) {
        boolean groupingAvailable = false;
        IWDAttributeInfo attrInfo = dataNode.getNodeInfo().getAttribute("Grouping");
        ISimpleTypeModifiable type = attrInfo.getModifiableSimpleType();
        IModifiableSimpleValueSet values = type.getSVServices().getModifiableSimpleValueSet();
        values.clear();
        String noGroupingText = api.wdGetAPI().getComponent().getTextAccessor().getText("NoGrouping");
        // The empty key stands for "no grouping"; the selected key falls back to it further down.
        values.put("", noGroupingText);

        //first of all determine if grouping is available for at least one column
        ArrayList<Column> columnList = ColumnUtils.getColumnList(settings);

        ArrayList<Column> groupingColumnList = new ArrayList<Column>();
        boolean positionEnabled = false;

        // Columns whose sort field cannot be resolved are skipped entirely and never appear as
        // grouping options.
        for (Column column : columnList) {
            String columnName = column.getColumnName();
            String fieldName = ColumnUtils.getSortFieldName(settings, columnName);
            Field field = FieldUtils.getField(settings, fieldName);
            if (field != null) {
	            // This check may switch on grouping for the column itself as a side effect; see
	            // isGroupingAllowed.
	            boolean groupingAllowed = isGroupingAllowed(column, field, settings, colMetaData, mapping, mergeRuleRep, tablePagingALV);
	
	            //field must be sortable plus the column
	            // must be marked as groupingTableAllowed
	            if (groupingAllowed) {
	                // A single column with a non-negative position is enough to sort the whole
	                // candidate list by grouping-table position.
	                if (column.getGroupingTablePosition() >= 0) {
	                    positionEnabled = true;
	                }
	                groupingColumnList.add(column);
	                groupingAvailable = true;
	            }
            }
        }

        //fill context attribute
        if (positionEnabled) {
            // Collections.sort is stable, so columns the comparator treats as equal keep their
            // order from the settings.
            Collections.sort(groupingColumnList, new GroupingTablePositionComparator());
        }

        for (Column column : groupingColumnList) {
            String columnName = column.getColumnName();
            String columnHeader = getColumnHeader(dataNode, column);
            values.put(columnName, columnHeader);
        }

        // The element is created or updated even when no column qualifies; in that case only the
        // return value below is null.
        final IWDToolBarDropDownByKey toolbarDropDown = renderStandardToolBarDropDownByKey(settings, view, labelText, tooltip, attrInfo, functionCode, functionVisible, functionEnabled, activateAccessKey, functionClickAction);

        if (toolbarDropDown == null) {
            return null;
        }

        // The selected key is the saved grouping column, or "" when none is saved or its field is
        // not sortable. A name whose field cannot be found is kept unchanged.
        String groupingTableColumnName = settings.getGroupingTableColumnName();

        if (groupingTableColumnName == null) {
            groupingTableColumnName = "";
        } else {
            Field f = ColumnUtils.getField(settings, groupingTableColumnName);
            if (f != null && f.getSortAllowed() == false) {
                groupingTableColumnName = "";
            }
        }

        toolbarDropDown.setSelectedKey(groupingTableColumnName);
        // When no column qualifies, null is returned although the element was already rendered and
        // its selected key set.
        if (groupingAvailable) {
            return toolbarDropDown;
        } else {
            return null;
        }
    }

    /**
     * Creates or updates a toolbar button. An existing button is updated even when hidden, so a
     * visibility change takes effect; a missing one is created only when VISIBLE.
     */
    final static IWDToolBarButton renderStandardToolBarButton(ALVSettings iALVSettings, IWDView iView, String iButtonText, String iTooltip, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled, final boolean activateAccessKey,
            WDHotkey hotkey, IWDAction iFunctionClickAction) {
        IWDToolBarButton tButton = null;

        // The "S" prefix plus the function code forms the element id, which lets repeated renders
        // find the same element again.
        tButton = (IWDToolBarButton) iView.getElement("S" + iFunctionCode);

        if (tButton == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tButton = (IWDToolBarButton) iView.createElement(IWDToolBarButton.class, "S" + iFunctionCode);
        }

        tButton.setText(iButtonText);
        tButton.setTooltip(iTooltip);
        tButton.setEnabled(iFunctionEnabled);
        // The functionId parameter lets one shared action tell which toolbar function fired.
        tButton.mappingOfOnAction().setString("functionId", iFunctionCode);
        tButton.setOnAction(iFunctionClickAction);
        tButton.setVisible(iFunctionVisible); //will be rendered only if visible
        tButton.setActivateAccessKey(activateAccessKey);
        // The hotkey is applied only when given, so a hotkey set on an earlier render stays on the
        // button.
        if (hotkey != null) {
            tButton.setHotkey(hotkey);
        }

        // Every call assigns fresh flow layout data with a medium vertical gutter, the same as in
        // the other render methods.
        IWDFlowData flow = (IWDFlowData) tButton.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tButton;

    }

    /**
     * Creates or updates a button choice without an action of its own. Its entries are added by
     * renderStandardToolBarMenuActionItem under this same function code as the parent.
     */
    final static IWDToolBarButtonChoice renderStandardToolBarButtonChoice(ALVSettings iALVSettings, IWDView iView, String iText, String iTooltip, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled,
            final boolean activateAccessKey) {
        IWDToolBarButtonChoice tChoice = null;

        tChoice = (IWDToolBarButtonChoice) iView.getElement("S" + iFunctionCode);

        if (tChoice == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tChoice = (IWDToolBarButtonChoice) iView.createElement(IWDToolBarButtonChoice.class, "S" + iFunctionCode);
        }

        tChoice.setEnabled(iFunctionEnabled);
        tChoice.setText(iText);
        tChoice.setTooltip(iTooltip);

        // Clearing the selected item and the repeat flag means no previously chosen menu item is
        // kept as the button's own action.
        tChoice.setSelectedActionItem(null);
        tChoice.setRepeatSelectedAction(false);
        tChoice.setActivateAccessKey(activateAccessKey);
        tChoice.setVisible(iFunctionVisible);
        
        IWDFlowData flow = (IWDFlowData) tChoice.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tChoice;

    }

    /**
     * Drop-down by index: its entries come from the attribute bound with bindTexts, one per
     * element of the node that owns that attribute, and selection follows that node's lead
     * selection.
     */
    final static IWDToolBarDropDownByIndex renderStandardToolBarDropDownByIndex(ALVSettings iALVSettings, IWDView iView, String iLabelText, String iTooltip, IWDAttributeInfo attr, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled,
            final boolean activateAccessKey, IWDAction iFunctionClickAction) {
        IWDToolBarDropDownByIndex tDropDown = null;

        tDropDown = (IWDToolBarDropDownByIndex) iView.getElement("S" + iFunctionCode);

        if (tDropDown == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tDropDown = (IWDToolBarDropDownByIndex) iView.createElement(IWDToolBarDropDownByIndex.class, "S" + iFunctionCode);
        }

        tDropDown.bindTexts(attr);
        tDropDown.setEnabled(iFunctionEnabled);
        tDropDown.setLabelText(iLabelText);
        tDropDown.setTooltip(iTooltip);
        tDropDown.setActivateAccessKey(activateAccessKey);
        tDropDown.mappingOfOnSelect().setString("functionId", iFunctionCode);
        tDropDown.setOnSelect(iFunctionClickAction);
        tDropDown.setVisible(iFunctionVisible);

        IWDFlowData flow = (IWDFlowData) tDropDown.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tDropDown;
    }

    /**
     * Drop-down by key: its entries come from the value set of the bound attribute. A null
     * visibility leaves the current visibility unchanged, but it still returns null when no
     * element exists, because null differs from VISIBLE.
     */
    final static IWDToolBarDropDownByKey renderStandardToolBarDropDownByKey(ALVSettings iALVSettings, IWDView iView, String iLabelText, String iTooltip, IWDAttributeInfo attr, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled,
            final boolean activateAccessKey, IWDAction iFunctionClickAction) {
        IWDToolBarDropDownByKey tDropDown = null;

        tDropDown = (IWDToolBarDropDownByKey) iView.getElement("S" + iFunctionCode);

        if (tDropDown == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tDropDown = (IWDToolBarDropDownByKey) iView.createElement(IWDToolBarDropDownByKey.class, "S" + iFunctionCode);
        }

        tDropDown.bindSelectedKey(attr);
        tDropDown.setEnabled(iFunctionEnabled);
        tDropDown.setLabelText(iLabelText);
        tDropDown.setTooltip(iTooltip);
        tDropDown.setActivateAccessKey(activateAccessKey);
        tDropDown.mappingOfOnSelect().setString("functionId", iFunctionCode);
        tDropDown.setOnSelect(iFunctionClickAction);
        if (iFunctionVisible != null)
            tDropDown.setVisible(iFunctionVisible);
        
        IWDFlowData flow = (IWDFlowData) tDropDown.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tDropDown;
    }

    /**
     * Renders an icon-only toolbar link; the text is set to empty so that only the image and
     * tooltip are shown.
     */
    final static IWDToolBarLinkToAction renderStandardToolBarIcon(ALVSettings iALVSettings, IWDView iView, String iIconName, String iTooltip, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled, final boolean activateAccessKey,
            IWDAction iFunctionClickAction) {
        IWDToolBarLinkToAction tLink = null;

        tLink = (IWDToolBarLinkToAction) iView.getElement("S" + iFunctionCode);

        if (tLink == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tLink = (IWDToolBarLinkToAction) iView.createElement(IWDToolBarLinkToAction.class, "S" + iFunctionCode);
        }

        tLink.setImageSource(iIconName);
        tLink.setText("");
        tLink.setTooltip(iTooltip);
        tLink.setEnabled(iFunctionEnabled);
        tLink.setActivateAccessKey(activateAccessKey);
        tLink.mappingOfOnAction().setString("functionId", iFunctionCode);
        tLink.setOnAction(iFunctionClickAction);
        tLink.setVisible(iFunctionVisible);

        IWDFlowData flow = (IWDFlowData) tLink.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tLink;
    }

    /**
     * Same flow as the icon link, except the link shows text and no image is set.
     */
    final static IWDToolBarLinkToAction renderStandardToolBarLink(ALVSettings iALVSettings, IWDView iView, String iButtonText, String iTooltip, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled, final boolean activateAccessKey,
            IWDAction iFunctionClickAction) {

        IWDToolBarLinkToAction tLink = null;

        tLink = (IWDToolBarLinkToAction) iView.getElement("S" + iFunctionCode);

        if (tLink == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tLink = (IWDToolBarLinkToAction) iView.createElement(IWDToolBarLinkToAction.class, "S" + iFunctionCode);
        }

        tLink.setText(iButtonText);
        tLink.setTooltip(iTooltip);
        tLink.setEnabled(iFunctionEnabled);
        tLink.setActivateAccessKey(activateAccessKey);
        tLink.mappingOfOnAction().setString("functionId", iFunctionCode);
        tLink.setOnAction(iFunctionClickAction);
        tLink.setVisible(iFunctionVisible);

        IWDFlowData flow = (IWDFlowData) tLink.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tLink;

    }

    /**
     * Adds a menu item to the button choice with id "S" plus the parent code, creating either
     * element when missing. When the item is not VISIBLE, null is returned and an existing item is
     * left untouched.
     */
    final static IWDMenuActionItem renderStandardToolBarMenuActionItem(ALVSettings iALVSettings, IWDView iView, String iText, String iFunctionCode, WDVisibility iFunctionVisible, boolean iFunctionEnabled, String iParentFCode, WDHotkey hotkey,
            IWDAction iFunctionClickAction) {
        if (iFunctionVisible.equals(WDVisibility.VISIBLE)) {
            IWDMenuActionItem tItem = null;
            IWDToolBarButtonChoice tChoice = null;

            tItem = (IWDMenuActionItem) iView.getElement("S" + iFunctionCode);

            if (tItem == null) {
                tItem = (IWDMenuActionItem) iView.createElement(IWDMenuActionItem.class, "S" + iFunctionCode);
            }

            tChoice = (IWDToolBarButtonChoice) iView.getElement("S" + iParentFCode);
            if (tChoice == null) {
                tChoice = (IWDToolBarButtonChoice) iView.createElement(IWDToolBarButtonChoice.class, "S" + iParentFCode);
            }

            // Checking the index first keeps repeated renders from adding the same item to the
            // choice twice.
            int index = tChoice.indexOfChoice(tItem);
            if (index < 0) {
                tChoice.addChoice(tItem);
            }

            tItem.setEnabled(iFunctionEnabled);
            tItem.setText(iText);
            if (hotkey != null) {
                tItem.setHotkey(hotkey);
            }

            tItem.mappingOfOnAction().setString("functionId", iFunctionCode);
            tItem.setOnAction(iFunctionClickAction);

            return tItem;
        }
        return null;
    }

    /**
     * Renders a toggle button whose checked state is bound to the given context attribute, with
     * separate icons for the unchecked and checked states.
     */
    final static IWDToolBarToggleButton renderStandardToolBarToggleButton(ALVSettings iALVSettings, IWDView iView, String iIconName, String iCheckedIconName, String iText, String iTooltip, String iFunctionCode, WDVisibility iFunctionVisible,
            boolean iFunctionEnabled, final boolean activateAccessKey, IWDAction iFunctionClickAction, IWDAttributeInfo iChecked) {

        IWDToolBarToggleButton tToggle = null;

        tToggle = (IWDToolBarToggleButton) iView.getElement("S" + iFunctionCode);

        if (tToggle == null) {
            if (WDVisibility.VISIBLE != iFunctionVisible) {
                return null;
            }
            tToggle = (IWDToolBarToggleButton) iView.createElement(IWDToolBarToggleButton.class, "S" + iFunctionCode);
        }

        tToggle.setImageSource(iIconName);
        tToggle.setCheckedImageSource(iCheckedIconName);
        tToggle.setText(iText);
        tToggle.setTooltip(iTooltip);
        tToggle.bindChecked(iChecked);
        tToggle.setEnabled(iFunctionEnabled);
        tToggle.setActivateAccessKey(activateAccessKey);
        tToggle.mappingOfOnToggle().setString("functionId", iFunctionCode);
        tToggle.setOnToggle(iFunctionClickAction);
        // A null visibility keeps the element's current visibility, as in the by-key drop-down.
        if (iFunctionVisible != null)
            tToggle.setVisible(iFunctionVisible);

        IWDFlowData flow = (IWDFlowData) tToggle.createLayoutData(IWDFlowData.class);
        flow.setVGutter(WDLayoutCellSeparator.MEDIUM);

        return tToggle;
    }

    /**
     * Returns the view-list drop-down only in RFC personalization mode and only when CCM
     * personalization is off; otherwise it returns null.
     */
    final static IWDToolBarDropDownByIndex renderViewToolBarDropDown(final IAlvApiInternal api, final IWDNode alvContextNode, final ALVSettings iALVSettings, final IWDView iView, final String iLabelText, final String iTooltip, final String iFunctionCode,
            final WDVisibility iFunctionVisible, final boolean iFunctionEnabled, final boolean activateAccessKey, final IWDAction iFunctionClickAction) {

        if (PersonalizationUtils.isCCMPersonalizationEnabled(iALVSettings)) {
            return null;
        }

        if (PersonalizationMode.RFC == iALVSettings.getPersonalizationMode()) {

            IWDAttributeInfo attr = alvContextNode.getChildNode("ViewList", 0).getNodeInfo().getAttribute("description");

            // Each view-list entry is read as a String array with the view id at index 0 and the
            // description at index 1.
            @SuppressWarnings({"rawtypes","unchecked"})
            List inputList = new ArrayList(api.getViewList());
            int inputSize = inputList.size();
            // Continues only if the first entry has a non-empty description; for example, an empty
            // view list returns null here.
            if (!(inputSize > 0 && inputList.get(0) != null && ((String[]) inputList.get(0))[1] != null && ((String[]) inputList.get(0))[1].length() > 0)) {
                return null;
            }
            // The drop-down is rendered before the ViewList node is filled; its texts come from
            // the description attribute bound above.
            final IWDToolBarDropDownByIndex toolbarDropDown = renderStandardToolBarDropDownByIndex(iALVSettings, iView, iLabelText, iTooltip, attr, iFunctionCode, iFunctionVisible, iFunctionEnabled, activateAccessKey, iFunctionClickAction);

            @SuppressWarnings({"unchecked","rawtypes"})
            ArrayList<IWDNodeElement> outputList = new ArrayList(inputSize);
            String currentViewId = api.getCurrentView();
            int selectedEl = -1;
            String defaultID = "_$_DefaultConfiguration_$_";
            int defaultPos = 0;

            //generate ViewLayout parameters
            IWDNode viewListNode = alvContextNode.getChildNode("ViewList", -1);
            for (int i = 0; i < inputSize; i++) {
                String[] entry = (String[]) inputList.get(i);
                IWDNodeElement viewListElem = viewListNode.createElement();
                viewListElem.setAttributeValue("description", entry[1]);
                // The current view takes priority. If it is absent, the default configuration's
                // position is used, and if that is absent too, index 0. For example, with ids [A,
                // _$_DefaultConfiguration_$_, B] and current view X, the lead selection becomes 1.
                if (currentViewId.equals(entry[0])) {
                    selectedEl = i;
                } else if (defaultID.equals(entry[0])) {
                    defaultPos = i;
                }
                outputList.add(viewListElem);

            }

            // add all nodes in alv context node
            viewListNode.bind(outputList);
            if (selectedEl != -1) {
                viewListNode.setLeadSelection(selectedEl);
            } else
                viewListNode.setLeadSelection(defaultPos);
            return toolbarDropDown;
        }
        return null;
    }

    /**
     * Takes the header from the current TableElements element's attribute named by the column's
     * header text element. When that name is empty or there is no current element, it falls back
     * to the column's static header text.
     */
    final private static String getColumnHeader(final IWDNode dataNode, final Column col) {
        String columnHeaderElementName = col.getHeaderTextElementName();
        if (!StringUtils.isEmpty(columnHeaderElementName)) {
            IWDNode tableElementsNode = dataNode.getChildNode("TableElements", -1);
            IWDNodeElement nodeElement = tableElementsNode.getCurrentElement();
            if (nodeElement != null) {
                return CommonUtils.getInternalAttributeAsText(nodeElement, columnHeaderElementName);
            }
        }
        return col.getHeaderText();
    }

    /**
     * Decides whether a column may be offered for grouping. By default this needs both the
     * column's grouping flag and a sortable field.
     */
    final private static boolean isGroupingAllowed(Column col, Field field, ALVSettings settings, IColumnMetaData colMetaData, IAlvMapping mapping, IPersonalizationMergeRuleRepository mergeRuleRep, boolean tablePagingALV) {

        // With table paging, calculated attributes are never groupable, whatever the column
        // settings say.
        if (tablePagingALV) {
            if (mapping.isCalculatedAttribute(field.getFieldName())) {
                return false;
            }
        }

        // Under CCM personalization, an extensible, non-calculated field whose column has a
        // customer extension activated is always groupable, even if the field is not sortable.
        if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {

            if (field == null) {
                // no further processing required -> use column settings
            } else {
                String fieldName = field.getFieldName();
                if (StringUtils.isEmpty(fieldName) || mapping.isCalculatedAttribute(fieldName) || !colMetaData.isExtensible(fieldName)) {
                    // no further processing required if there is no extensibility field available -> use column settings
                } else {

                    IPersonalizationColumnMergeRule colMergeRule = mergeRuleRep.getColumnMergeRule();

                    try {
                        if (colMergeRule.isCustomerExtensionActivated(col.getColumnName())) {

                            // the additional Grouping attributes are available in case of customer extension *only*
                            if (!col.getGroupingTableAllowed()) {
                                // side effect: enables grouping on the column itself
                                col.setGroupingTableAllowed(true);
                            }
                            return true;
                        } else {
                            // no further processing required if there is no customer extension -> use column settings
                        }
                    } catch (PersonalizationMergeRuleException pmre) {
                        // If the merge rule fails, the default column-and-field rule is used
                        // instead of failing the render.
                        return col.getGroupingTableAllowed() && field.getSortAllowed();
                    }
                }
            }
        }
        return col.getGroupingTableAllowed() && field.getSortAllowed();
    }

    /**
     * The private constructor keeps the class from being instantiated, since all its members are
     * static.
     */
    private ALVStandardToolbarRenderer() {

    }

}
