/*
 * Acts as the controller behind the ALVTest2 view. It wraps a generic IGCIView (the alter ego),
 * declares the view's context metadata, registers five actions, builds the UI element tree, and
 * forwards every lifecycle callback and event handler to an ALVTest2View delegate. Construction
 * fixes the order: super(alterEgo) runs, then the two context metadata fields are initialized,
 * then the root context node is built, then the delegate is created, and only after that are the
 * actions registered. Buttons and the drop-down in the UI tree find their actions by the exact
 * names registered in the constructor. A user event reaches the delegate either through
 * wdInvokeEventHandler, which dispatches on the handler name, or through the typed onAction
 * methods. The alter ego is the shared hub for action lookup, localized texts, element creation
 * and access to the component's usages and public interfaces.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;

/**
 * InternalALVTest2View implements the generic interface of a window-based view of the view controller
 * provided by the Generic Controller Interface.
 */   
public class InternalALVTest2View extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements IPrivateALVTest2View, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

  /**
   * Fixed version ID for Java serialization of this controller. Changing it makes instances
   * serialized under the old value fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = -4955386972228592419L;

  /**
   * Alterego delegating this controller
   */
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

  /**
   * Delegate for this controller
   */
  private final com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2View delegate;

  // Define the nodes
  
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSelectionScreen =
    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode(
      "SelectionScreen",
      null,
      CMICardinality.ZERO_TO_ONE,
      ".ALVTest2.SelectionScreen",
      true,
      true,
      new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "ReadOnly",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnSelectionAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "globalSettingsAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "sortAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "aggregationAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "subtotalsAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "popupDialogSettings",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "fixedTableLayout",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "scrollableColCount",
          "ddic:com.sap.dictionary.integer",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "cellWiseReadonly",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "dataCheck",
          "ddic:com.sap.dictionary.integer",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "applFuncButton",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnButton",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "toolbarInsert",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "groupingAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "applFuncInput",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "applFuncDD",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "applFuncLink",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "endOfList",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "topOfList",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventEnter",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventAfterStd",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventBeforeStd",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventLeadSelection",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventDataCheck",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventClick",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventApplFunction",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnProgressBar",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnImage",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnLinkAction",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnLinkURL",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "visibleOriginalData",
          "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "cellDesign",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "cellWiseVisible",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "explanation",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnTriStateCheckbox",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnValueComparison",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "selectionMode",
          "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableSelectionMode",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "randomToolbar",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "nextPrevButtons",
          "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "enableWrapping",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnCaption",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "enabled",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnOrder",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnSelection",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventHeaderClick",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "sapicons",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "graphicsAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "inplaceAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "personalizationAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "initialDisplayType",
          "ddic:com.sap.dictionary.string",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "exportAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "filterAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "firstScrollableCol",
          "ddic:com.sap.dictionary.string",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "rightFixedColumns",
          "ddic:com.sap.dictionary.integer",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "leftFixedColumns",
          "ddic:com.sap.dictionary.integer",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "broadcastingAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "toolbarPopin",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "emptyData",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "groupingTableAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnWiseReadOnly",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "showTitle",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "groupingTableEnableCounter",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "displayEmptyRows",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "WidthMode",
          "ddic:com.sap.ip.bi.alv.testapps.alvtest.WidthMode",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "rowSelectable",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "enableTable",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "enableToolbar",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "toolbarVisible",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "cellAction",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventCellAction",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "hierarchy",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "masterColumn",
          "ddic:com.sap.dictionary.string",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "semanticColor",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventChildrenLoad",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "childrenLoad",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "appendAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "deleteAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "undowAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "insertAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "checkAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "settingsAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "printAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "applFuncChoice",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "menu",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventMenu",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "outplace",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "displayOnlyList",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnGrouping",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "bexAnalyzerAllowed",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "emptyIcons",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "titleBinding",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "personalizationMode",
          "ddic:com.sap.ip.bi.alv.testapps.alvtest.PersonalizationMode",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnToggle",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "eventBeforeService",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "createRowEnabled",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnHAlign",
          "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnHAlign",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "validatingAction",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnDropDownByKey",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "graphicsType",
          "ddic:com.sap.ip.bi.alv.testapps.alvtest.GraphicsType",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "columnWiseCellAction",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "inputPrompt",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
        "displayAsText",
          "ddic:com.sap.dictionary.boolean",
          null,
          null,
          false,
          null
        ),
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute(
        "RowArrangement",
          "RowArrangement",
          false
        )
      },
      (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null
    );
  /**
   * Root metadata: a value node named "Context" with no attributes of its own, both cardinality
   * arguments set to ONE, and a single child, the SelectionScreen mapped node declared just above.
   * Instance field initializers run in textual order, so infoSelectionScreen must stay declared
   * before this field; otherwise the array below would capture null. SelectionScreen is mapped to
   * ".ALVTest2.SelectionScreen" with ZERO_TO_ONE cardinality. Most of its attributes are
   * dictionary-typed booleans, plus some integers, strings and enumerated types, and
   * RowArrangement is created as a mapped attribute rather than a local one.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext =
    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
      "Context",
      true,
      CMICardinality.ONE,
      CMICardinality.ONE,
      true,
      null,
      (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null,
      new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {
        infoSelectionScreen
      }
    );
  /**
   * Context node
   */
  private com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVTest2View.IContextNode contextNode;

  /**
   * Initialize context node
   */
  private void wdInitContextNode() {
   // Builds the runtime root node from infoContext, with this controller as owner; the null parent
   // makes it the top of the view's context tree. This needs infoContext to be set already. That
   // holds because the constructor calls this method only after super has returned, and field
   // initializers have run by then.
   contextNode = new com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVTest2View.IContextNode(
     this, // controller
     infoContext, // info
     (com.sap.tc.webdynpro.progmodel.context.Node) null ); // parent node
  }

  /**
   * Get context node
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
    // Returns the same object as wdGetContext, typed as the generic IWDNode for callers that do
    // not know the IContextNode type.
    return this.contextNode;
  }

  /**
   * Get context node
   */
  public com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVTest2View.IContextNode wdGetContext() {
    // Typed access to the root node. It is non-null once the constructor has called
    // wdInitContextNode, which happens before the delegate is created.
    return this.contextNode;
  }

  // wrapper for actions of local view
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFilterAction() {
    // Each getter below looks up an action on the alter ego by the exact, case-sensitive name the
    // constructor registered. "Filter", "NewData" and "Sort" start upper case, while
    // "changeRowArrangement" and "visible" start lower case. Renaming an action means changing its
    // name here, in the constructor and in wdCreateUITree together.
    return wdAlterEgo.getAction("Filter");
  }
  /**
   * Same name lookup for the "NewData" action, which the constructor registers with an empty text
   * and which Button4 triggers.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetNewDataAction() {
    return wdAlterEgo.getAction("NewData");
  }
  /**
   * Name lookup for the "Sort" action, the one Button3 triggers in the UI tree.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetSortAction() {
    return wdAlterEgo.getAction("Sort");
  }
  /**
   * Name lookup for the "changeRowArrangement" action, the one the key drop-down fires when an
   * entry is selected.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetChangeRowArrangementAction() {
    return wdAlterEgo.getAction("changeRowArrangement");
  }
  /**
   * Name lookup for the "visible" action, the one Button2 triggers in the UI tree.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetVisibleAction() {
    return wdAlterEgo.getAction("visible");
  }

  // factory method for actions
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
    // Creates an action at run time without a name, passing only the handler and text to the alter
    // ego. The last argument is null here, whereas the constructor passes an empty string. This
    // class stores no reference to the result.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  /**
   * Named variant. The given name is passed to the alter ego together with the handler and text,
   * as in the constructor's registrations, but with null as the last argument instead of "".
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  /**
   * Constructor for InternalALVTest2View
   */
  public InternalALVTest2View(IGCIView alterEgo) {
    // The superclass receives the alter ego first. Java then runs the field initializers that
    // build infoSelectionScreen and infoContext before the statements below execute.
    super(alterEgo);
    // Kept in a final field because every action lookup, element creation, localized-text call and
    // component access in this class goes through it.
    this.wdAlterEgo = alterEgo;
    // Built before the delegate, so once the delegate holds this controller, wdGetContext and
    // wdGetRootNode already return a non-null node.
    this.wdInitContextNode();
    // The delegate receives this controller and gets all lifecycle and event calls forwarded. The
    // createAction calls that follow run after this line, so the five actions do not yet exist
    // while the delegate's constructor executes. Each registration pairs a name with a
    // WDActionEventHandler constant. Only Filter gets a localized text, read from key
    // action.ALVTest2View.Filter; the other four get an empty string.
    this.delegate = new com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2View(this);
    // action <.ALVTest2.ALVTest2View.Filter>
    wdAlterEgo.createAction(
      "Filter",
      WDActionEventHandler.FILTER,
      wdAlterEgo.getLocalizedText( "action.ALVTest2View.Filter" ),  // localized text
      ""
    );
    // action <.ALVTest2.ALVTest2View.NewData>
    wdAlterEgo.createAction(
      "NewData",
      WDActionEventHandler.NEW_DATA,
      "",  // localized text
      ""
    );
    // action <.ALVTest2.ALVTest2View.Sort>
    wdAlterEgo.createAction(
      "Sort",
      WDActionEventHandler.SORT,
      "",  // localized text
      ""
    );
    // action <.ALVTest2.ALVTest2View.changeRowArrangement>
    wdAlterEgo.createAction(
      "changeRowArrangement",
      WDActionEventHandler.CHANGE_ROW_ARRANGEMENT,
      "",  // localized text
      ""
    );
    // action <.ALVTest2.ALVTest2View.visible>
    wdAlterEgo.createAction(
      "visible",
      WDActionEventHandler.VISIBLE,
      "",  // localized text
      ""
    );
  }

  /**
   * Get Generic controller interface
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
    // Returns the alter ego itself as the IWDViewController, so no separate API object exists. The
    // assignment compiles without a cast because IGCIView is a subtype of that interface.
    return this.wdAlterEgo;
  }

  /**
   * doInit() or onInit() is called immediately after the view is
   * instantiated
   */
  public void wdDoInit() {
    // Pure forwarding; all initialization logic for the view lives in the delegate, and this class
    // adds nothing before or after the call.
    this.delegate.wdDoInit();
  }

  /**
   * onExit() is called exactly once immediately prior to the destruction
   * of the view.
   */
  public void wdDoExit() {
    // Forwards teardown to the delegate; this class releases nothing itself and keeps its fields
    // as they are.
    this.delegate.wdDoExit();
  }


  /**
   * Dispatches without reflection: it compares the handler name with each known name using
   * String.equals, so matching is exact and case-sensitive, then calls the delegate method of the
   * same name with the event. For example, "onActionSort" reaches the second branch, calls
   * delegate.onActionSort(event) and returns null. "onactionsort", or any name not listed, falls
   * through to the exception. A handler is reachable through this dispatcher only if it has a
   * branch here.
   */
  public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
  {
    // The names are all distinct, so branch order does not affect which handler runs. Each branch
    // passes the event to the delegate unchanged.
    if ( "onActionVisible".equals(handlerName) ) {
      this.delegate.onActionVisible( event );
    } else if ( "onActionSort".equals(handlerName) ) {
      this.delegate.onActionSort( event );
    } else if ( "onActionNewData".equals(handlerName) ) {
      this.delegate.onActionNewData( event );
    } else if ( "onActionChangeRowArrangement".equals(handlerName) ) {
      this.delegate.onActionChangeRowArrangement( event );
    } else if ( "onActionFilter".equals(handlerName) ) {
      this.delegate.onActionFilter( event );
    }  else {
      // An unknown name raises NoSuchMethodException, whose message combines the handler name with
      // event.getName(). The event is dereferenced only on this path; the matching branches just
      // pass it along.
      throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
    }
    // Every matched branch ends here, so the dispatcher returns null whenever it does not throw.
    // The delegate methods are called only for their effects and return nothing to it.
    return null;
  }
  /**
   * Event handler for event visible
   */
  public void onActionVisible(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    // Typed entry point that does the same as the "onActionVisible" branch of
    // wdInvokeEventHandler. Both routes end in the same delegate method, so behaviour changes
    // belong in the delegate, not in either router.
    this.delegate.onActionVisible(wdEvent);
  }

  /**
   * Event handler for event Sort
   */
  public void onActionSort(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    // Forwarding for Sort, identical in effect to the "onActionSort" branch of the dispatcher
    // above.
    this.delegate.onActionSort(wdEvent);
  }

  /**
   * Event handler for event NewData
   */
  public void onActionNewData(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    // Forwarding for NewData, identical in effect to the "onActionNewData" branch of the
    // dispatcher above.
    this.delegate.onActionNewData(wdEvent);
  }

  /**
   * Event handler for event changeRowArrangement
   */
  public void onActionChangeRowArrangement(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    // Forwarding for the row-arrangement change, identical in effect to the
    // "onActionChangeRowArrangement" branch of the dispatcher above.
    this.delegate.onActionChangeRowArrangement(wdEvent);
  }

  /**
   * Event handler for event Filter
   */
  public void onActionFilter(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    // Forwarding for Filter, identical in effect to the "onActionFilter" branch of the dispatcher
    // above.
    this.delegate.onActionFilter(wdEvent);
  }

  /**
   * Access to component usage ALVTable
   */
  public com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable wdGetALVTableInterface() {
    // Resolves the component usage named "ALVTable" through the component's GCI on every call;
    // nothing is cached in this class. Its interface controller is cast to IExternalALVTable, and
    // the cast throws ClassCastException if that usage supplies a controller of another type.
    return (com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable)
      this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVTable").getInterfaceController();
  }

  /**
   * Access to the public interface of controller ALVTest2
   */
  public com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2 wdGetALVTest2Controller() {
    // Fetches the public interface registered under "ALVTest2" from the component on each call and
    // casts it to IPublicALVTest2. A result of a different type fails the cast with
    // ClassCastException.
    return (com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2)
      this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest2");
  }

  /**
   * Creates UI element tree for view  <.ALVTest2.ALVTest2View>.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
    // Builds the whole element tree on each call. The root transparent container has a flow
    // layout, and its children are added in display order: a text view, two empty containers, a
    // view container, four buttons and a key drop-down. A flow layout places children in the order
    // they are added, so reordering the addChild calls reorders the screen.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootElement =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootElement");
    // The FlowLayout set on the root is why each direct child below is given IWDFlowData layout
    // data rather than another layout-data type.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootElement__Layout =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_RootElement.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _DefaultTextView =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "DefaultTextView");
    // The label comes from the view's localized resources under key
    // view.ALVTest2View.DefaultTextView.text, not from the context, so it has no data binding.
    _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ALVTest2View.DefaultTextView.text"));
    // createLayoutData attaches flow layout data to the text view as a side effect. The returned
    // object is not configured further, so the element keeps default flow settings.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _DefaultTextView__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_DefaultTextView.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    
    // Added first, so the text view comes before every other element in the root's flow order.
    _RootElement.addChild(_DefaultTextView);
    // The two helper methods each return an empty container with its own flow layout. They sit
    // directly after the text view and before the view container.
    _RootElement.addChild(wdCreateUITreeForTransparentContainer());
    _RootElement.addChild(wdCreateUITreeForTransparentContainer1());
    // A view container element with ID ViewContainerUIElement. This method gives it flow data like
    // the other children but places nothing inside it.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ViewContainerUIElement =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ViewContainerUIElement");
    
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _ViewContainerUIElement__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_ViewContainerUIElement.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    
    _RootElement.addChild(_ViewContainerUIElement);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button2 =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Button2");
    _Button2.setText(wdAlterEgo.getLocalizedText("view.ALVTest2View.Button2.text"));
    // getAction runs while the tree is built, so "visible" must already have been registered by
    // the constructor when wdCreateUITree is called. Pressing Button2 then fires that action.
    _Button2.setOnAction(wdAlterEgo.getAction("visible"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Button2__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_Button2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    _RootElement.addChild(_Button2);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button3 =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Button3");
    _Button3.setText(wdAlterEgo.getLocalizedText("view.ALVTest2View.Button3.text"));
    // Button3 is wired to the "Sort" action by name, so its label and its action come from
    // unrelated strings and can change independently.
    _Button3.setOnAction(wdAlterEgo.getAction("Sort"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Button3__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_Button3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    _RootElement.addChild(_Button3);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button4 =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Button4");
    _Button4.setText(wdAlterEgo.getLocalizedText("view.ALVTest2View.Button4.text"));
    // Button4 is wired to the "NewData" action, which the constructor registers with
    // WDActionEventHandler.NEW_DATA.
    _Button4.setOnAction(wdAlterEgo.getAction("NewData"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Button4__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_Button4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    _RootElement.addChild(_Button4);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Filter =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Filter");
    _Filter.setText(wdAlterEgo.getLocalizedText("view.ALVTest2View.Filter.text"));
    // The button's element ID and its action name are both "Filter", but they are independent
    // strings; changing one does not update the other.
    _Filter.setOnAction(wdAlterEgo.getAction("Filter"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Filter__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_Filter.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    _RootElement.addChild(_Filter);
    // A key-based drop-down; its selected key is bound into the SelectionScreen child of the root
    // context rather than set directly in code.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DropDownByKey =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class, "DropDownByKey");
    // The path is relative to the root node. SelectionScreen is the name given to
    // infoSelectionScreen, and RowArrangement is the mapped attribute declared in it. Renaming
    // either in the metadata requires changing this string too.
    _DropDownByKey.bindSelectedKey("SelectionScreen.RowArrangement");
    // Selecting an entry fires the action registered as "changeRowArrangement", looked up by name
    // at the moment the tree is built.
    _DropDownByKey.setOnSelect(wdAlterEgo.getAction("changeRowArrangement"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _DropDownByKey__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_DropDownByKey.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    // Added last, so the drop-down follows the four buttons in the root's flow order.
    _RootElement.addChild(_DropDownByKey);
    // Only the root is returned; every other element is attached to it, directly or through the
    // helper containers.
    return _RootElement;
  }

  /**
   * Builds an empty transparent container with ID "TransparentContainer". It gets flow layout data
   * for its place in the root and its own flow layout for any children added later.
   */
  private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer() {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _TransparentContainer__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_TransparentContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer__Layout =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_TransparentContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
    
    return _TransparentContainer;
  }
  /**
   * Same as the previous helper except for the ID "TransparentContainer1". The two calls pass
   * different IDs, so the elements are not created under the same name.
   */
  private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer1() {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1 =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer1");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _TransparentContainer1__LayoutData =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
    
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer1__Layout =
      (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
    
    return _TransparentContainer1;
  }
  /**
   * Passes view modification to the delegate.<br>
   * firstTime: true, if current instance of the view is shown for the first time<br>
   */
  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
    // Passes both arguments on unchanged. Any runtime change to the elements built in
    // wdCreateUITree is left to the delegate.
    this.delegate.wdDoModifyView(view,firstTime);
  }

  // --------- Handling context menu event ------------------------
  public final void wdOnContextMenu (Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
    // Declared final. The untyped manager argument is cast to IWDContextMenuManager before
    // forwarding, so a manager of another type throws ClassCastException here rather than inside
    // the delegate.
    this.delegate.wdOnContextMenu ((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) contextMenuManager, event);
  }

  /**
   * Hands the IWDBeforeAction object to the delegate unchanged. This class runs no checks of its
   * own before an action is processed.
   */
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    this.delegate.wdDoBeforeAction(validation);
  }
}
