/*
 * Acts as the framework-facing controller for an ALV table test component. It declares the
 * component's context as a tree of value-node descriptors, builds the root context node from that
 * tree, and forwards every lifecycle hook, public method, event handler and calculated-attribute
 * getter to an ALVTest2 instance created in the constructor. The framework can reach the delegate
 * by three routes: direct calls of the typed methods, wdInvokeMethod with a number taken from
 * wdMethodMap, and wdInvokeEventHandler with a handler name. Event subscriptions to the used
 * ALVTable component are made in wdDoInit and withdrawn in wdDoExit, and in both cases this
 * happens before the delegate's own hook runs. Action creation, event subscription and component
 * lookups all go through the IGCIComponent held in wdAlterEgo.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/**
 * Implements both the private controller interface and the GCI delegate interface, so one object
 * serves the typed context API and the generic framework calls. All behaviour beyond this plumbing
 * sits in the ALVTest2 delegate.
 */
public class InternalALVTest2 extends GCIComponentController implements IPrivateALVTest2, IGCIComponentDelegate {

  /**
   * Pins the serialized form's version number, so serialized instances stay compatible while this
   * value is unchanged.
   */
  private static final long serialVersionUID = -730987181341877329l;
  /**
   * The framework component this controller wraps. It is set once in the constructor and is the
   * only route used here to create actions, subscribe to or unsubscribe from events, and resolve
   * component usages and public interfaces.
   */
  private final IGCIComponent wdAlterEgo;
  /**
   * Receives every forwarded call. It is created last in the constructor, after the context
   * exists, and is never replaced afterwards.
   */
  private final ALVTest2 delegate;

// context node descriptors
  IGCINodeInfo infoMetaData = GCIContext.createValueNode(
    "MetaData",
    false,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "Visible",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "ReadOnly",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "RowSelectable",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "IsLeaf",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "ChildrenLoaded",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "Expanded",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "CellDesign",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "SemanticColor",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor",
        null,
        null,
        false,
        null)},
    (IGCINodeInfo[]) null);

  /**
   * Helper node under Data whose eight attributes are created with the fifth argument true and
   * WDBufferMode.UNBUFFERED. Every other node passes false and null in those positions. Each
   * attribute name here has a getCalculated method of the same name further down, which passes the
   * ICalculatedElement straight to the delegate. Like MetaData above, this node is declared before
   * Data, which lists both as children.
   */
  IGCINodeInfo infoCalculated = GCIContext.createValueNode(
    "Calculated",
    false,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "Age",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "LinkURL",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "Image",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "Percentage",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "TriState",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TriState",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "Wrapping",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "ValueComparison",
        "ddic:com.sap.dictionary.double",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED),
      GCIContext.createAttribute(
        "AgeCategory",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        true,
        WDBufferMode.UNBUFFERED)},
    (IGCINodeInfo[]) null);

  /**
   * The only node with MANY in both cardinality positions, so it holds the table's rows. It is
   * tied to the Person dictionary structure. Unlike the attributes of every other node, each
   * attribute here repeats its own name as the third argument instead of passing null. MetaData
   * and Calculated are its child nodes, so both must already be initialized when this line runs.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode(
    "Data",
    true,
    CMICardinality.MANY,
    CMICardinality.MANY,
    true,
    "ddic:com.sap.ip.bi.alv.testapps.alvtest.Person",
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "BIRTHDAY",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.birthday",
        "BIRTHDAY",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "FIRSTNAME",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.firstName",
        "FIRSTNAME",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "NAME",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.name",
        "NAME",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "CURRENCY",
        "ddic:com.sap.dictionary.predefined.currency.currency",
        "CURRENCY",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "RESIDENCE",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.Residence",
        "RESIDENCE",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "SEX",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.Sex",
        "SEX",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "MARRIED",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.married",
        "MARRIED",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "WEIGHT",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.weight",
        "WEIGHT",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "SALARY",
        "ddic:com.sap.dictionary.decimal",
        "SALARY",
        null,
        false,
        null),
      GCIContext.createAttribute(
        "ENTRYDATE",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.entrydate",
        "ENTRYDATE",
        null,
        false,
        null)},
    new IGCINodeInfo[] { infoMetaData, infoCalculated });

  /**
   * Holds the single DropDownValue string. It is declared before FunctionElements because that
   * node lists it as a child.
   */
  IGCINodeInfo infoDropDown2 = GCIContext.createValueNode(
    "DropDown2",
    false,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "DropDownValue",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)},
    (IGCINodeInfo[]) null);

  /**
   * Holds a single Value string. Like DropDown2, it must precede FunctionElements, which
   * references it.
   */
  IGCINodeInfo infoInput2 = GCIContext.createValueNode(
    "Input2",
    true,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "Value",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)},
    (IGCINodeInfo[]) null);

  /**
   * Groups the RowAppend integer with the DropDown2 and Input2 children. Java runs these instance
   * initializers in textual order and rejects a forward reference by simple name, so each child
   * descriptor must stay above the parent that names it.
   */
  IGCINodeInfo infoFunctionElements = GCIContext.createValueNode(
    "FunctionElements",
    true,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "RowAppend",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        false,
        null)},
    new IGCINodeInfo[] { infoDropDown2, infoInput2 });

  /**
   * A single checked flag. It is declared here only so TableElements below can list it as a child.
   */
  IGCINodeInfo infoMenu = GCIContext.createValueNode(
    "Menu",
    false,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "checked",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null)},
    (IGCINodeInfo[]) null);

  /**
   * Holds the visibilities for the sex and residence columns plus a header text, with Menu as its
   * only child.
   */
  IGCINodeInfo infoTableElements = GCIContext.createValueNode(
    "TableElements",
    true,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "visibleSex",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "visibleResidence",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "HeaderText",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)},
    new IGCINodeInfo[] { infoMenu });

  /**
   * A flat node of option flags with no children, plus a few typed settings such as selectionMode,
   * WidthMode, personalizationMode, graphicsType and RowArrangement. It exists once under the
   * root. Any attribute name added here must keep the exact spelling used by the code that reads
   * it.
   */
  IGCINodeInfo infoSelectionScreen = GCIContext.createValueNode(
    "SelectionScreen",
    true,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "ReadOnly",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnSelectionAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "globalSettingsAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "sortAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "aggregationAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "subtotalsAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "popupDialogSettings",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "fixedTableLayout",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "scrollableColCount",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "cellWiseReadonly",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "dataCheck",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "applFuncButton",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnButton",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "toolbarInsert",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "groupingAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "applFuncInput",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "applFuncDD",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "applFuncLink",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "endOfList",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "topOfList",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventEnter",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventAfterStd",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventBeforeStd",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventLeadSelection",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventDataCheck",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventClick",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventApplFunction",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnProgressBar",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnImage",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnLinkAction",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnLinkURL",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "visibleOriginalData",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "cellDesign",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "cellWiseVisible",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "explanation",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnTriStateCheckbox",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnValueComparison",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "selectionMode",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableSelectionMode",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "randomToolbar",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "nextPrevButtons",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "enableWrapping",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnCaption",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "enabled",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnOrder",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnSelection",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventHeaderClick",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "sapicons",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "graphicsAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "inplaceAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "personalizationAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "initialDisplayType",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "exportAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "filterAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "firstScrollableCol",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "rightFixedColumns",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "leftFixedColumns",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "broadcastingAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "toolbarPopin",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "emptyData",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "groupingTableAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnWiseReadOnly",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "showTitle",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "groupingTableEnableCounter",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "displayEmptyRows",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "WidthMode",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.WidthMode",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "rowSelectable",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "enableTable",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "enableToolbar",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "toolbarVisible",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "cellAction",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventCellAction",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "hierarchy",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "masterColumn",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "semanticColor",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventChildrenLoad",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "childrenLoad",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "appendAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "deleteAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "undowAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "insertAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "checkAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "settingsAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "printAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "applFuncChoice",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "menu",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventMenu",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "outplace",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "displayOnlyList",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnGrouping",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "bexAnalyzerAllowed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "emptyIcons",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "titleBinding",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "personalizationMode",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.PersonalizationMode",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnToggle",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "eventBeforeService",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "createRowEnabled",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnHAlign",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnHAlign",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "validatingAction",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnDropDownByKey",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "graphicsType",
        "ddic:com.sap.ip.bi.alv.testapps.alvtest.GraphicsType",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "columnWiseCellAction",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "inputPrompt",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "displayAsText",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "RowArrangement",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)},
    (IGCINodeInfo[]) null);

  /**
   * The root descriptor and the only one with ONE in both cardinality positions. Its four
   * children, Data, FunctionElements, TableElements and SelectionScreen, make up the whole tree.
   * It must remain the last descriptor because it references all four.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "HeaderText1",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)},
    new IGCINodeInfo[] {
      infoData,
      infoFunctionElements,
      infoTableElements,
      infoSelectionScreen});

  // accessing the context root node with static type
  private com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.IContextNode contextNode;

  /**
   * Wraps infoContext in the typed root node, with this controller as owner and no parent node.
   * The constructor calls it, and by then every descriptor field above is set, because instance
   * initializers complete as soon as super(alterEgo) returns and before the constructor body runs.
   */
  private void wdInitContextNode() {
    contextNode = new com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.IContextNode(
      this, infoContext, (Node) null);
  }

  // convenience methods to access the context
  @Override
  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
    // Returns the same object as wdGetContext, typed as the generic IWDNode for callers that do
    // not know the typed interface.
    return contextNode;
  }

  /**
   * Typed form of the root accessor, giving access to the generated typed child nodes and
   * attributes.
   */
  @Override
  public com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Creates an unnamed action by passing null as the name. The fourth argument is null in both
   * action factories here.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Same as wdCreateAction, except the caller's name is passed through so the action can be
   * identified by it.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The order of steps matters. The superclass is set up first, then the alter ego is stored, then
   * the context is built, and only then is the delegate created with this. As a result, the
   * delegate is handed a controller whose wdGetContext, wdGetAPI and action factories already
   * work.
   */
  public InternalALVTest2(IGCIComponent alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new ALVTest2(this);
  }

  /**
   * Exposes the wrapped framework component itself as this controller's public API object.
   */
  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Subscribes this controller to four events of the ALVTable usage, mapping each interface event
   * to a handler name that wdInvokeEventHandler matches. The delegate then initializes. dialogOk
   * and childrenLoad also have dispatch branches, but they are not subscribed here.
   */
  public void wdDoInit() {
    // register component event
    wdAlterEgo.subscribeSelfToEvent("cellAction", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "CellAction" // event of interface
    );
    // The interface event CellMenuSelected arrives under the handler name menuSelected, which is
    // the string wdInvokeEventHandler compares against. The two strings must stay identical.
    wdAlterEgo.subscribeSelfToEvent("menuSelected", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "CellMenuSelected" // event of interface
    );
    // ApplFunction arrives as applFunction, whose dispatch branch reads a single functionId string
    // from the event.
    wdAlterEgo.subscribeSelfToEvent("applFunction", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "ApplFunction" // event of interface
    );
    // CreateRow arrives as onRowCreate, whose dispatch branch reads a columnName string from the
    // event.
    wdAlterEgo.subscribeSelfToEvent("onRowCreate", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "CreateRow" // event of interface
    );
    // Called after all four subscriptions, so they are already in place while the delegate
    // initializes.
    delegate.wdDoInit();
  }

  /**
   * Withdraws the same four subscriptions made in wdDoInit, using identical handler, controller,
   * component and event names. If a name changed in one method but not the other, one subscription
   * would be left behind after exit.
   */
  public void wdDoExit() {
    // unregister component event
    wdAlterEgo.unsubscribeSelfFromEvent("cellAction", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "CellAction" // event of interface
    );
    wdAlterEgo.unsubscribeSelfFromEvent("menuSelected", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "CellMenuSelected" // event of interface
    );
    wdAlterEgo.unsubscribeSelfFromEvent("applFunction", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "ApplFunction" // event of interface
    );
    wdAlterEgo.unsubscribeSelfFromEvent("onRowCreate", // own event handler
      "ALVTable", // implementing controller
      "ALVTable", // implementing component
      "CreateRow" // event of interface
    );
    // The delegate's exit hook runs last, once this controller no longer receives ALVTable events.
    delegate.wdDoExit();
  }

  /**
   * Passes the framework's isCurrentRoot flag through unchanged. The navigation and
   * application-state hooks below forward their arguments the same way.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot) {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * Typed entry for the method registered as number 0 in wdMethodMap. Case 0 of wdInvokeMethod
   * reaches the same delegate call, with the two booleans unboxed from args.
   */
  public void setData(boolean _all, boolean _hierarchy) {
    delegate.setData(_all, _hierarchy);
  }

  /**
   * Typed entry for method number 1. It takes no arguments, as do sort, clearData and filter
   * below.
   */
  public void visible() {
    delegate.visible();
  }

  public void sort() {
    delegate.sort();
  }

  public void clearData() {
    delegate.clearData();
  }

  /**
   * Typed entry for method number 4. Case 4 of wdInvokeMethod passes args[0] cast to String as
   * _rowArrangement.
   */
  public void changeRowArrangement(String _rowArrangement) {
    delegate.changeRowArrangement(_rowArrangement);
  }

  /**
   * Typed entry for method number 5. Case 5 of wdInvokeMethod takes the column type from args[0]
   * and the children-loaded flag from args[1].
   */
  public void createHierarchy(String _hierarchyColumnType, boolean _childrenLoaded) {
    delegate.createHierarchy(_hierarchyColumnType, _childrenLoaded);
  }

  public void filter() {
    delegate.filter();
  }

  /**
   * Supplies the Age attribute of a Calculated element. The element identifies the row, and the
   * delegate computes the integer. The other getCalculated methods follow the same pattern for
   * their attributes.
   */
  public int getCalculatedAge(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    int result = delegate.getCalculatedAge(element);
    return result;
  }

  /**
   * Supplies the LinkURL string for the given Calculated element.
   */
  public java.lang.String getCalculatedLinkURL(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    String result = delegate.getCalculatedLinkURL(element);
    return result;
  }

  /**
   * Supplies the Image string for the given Calculated element.
   */
  public java.lang.String getCalculatedImage(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    String result = delegate.getCalculatedImage(element);
    return result;
  }

  /**
   * Supplies the integer Percentage for the given Calculated element.
   */
  public int getCalculatedPercentage(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    int result = delegate.getCalculatedPercentage(element);
    return result;
  }

  /**
   * Supplies the TriState attribute, typed as WDTriState, which matches the TriState dictionary
   * type declared in Calculated.
   */
  public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState getCalculatedTriState(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    WDTriState result = delegate.getCalculatedTriState(element);
    return result;
  }

  /**
   * Supplies the Wrapping string for the given Calculated element.
   */
  public java.lang.String getCalculatedWrapping(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    String result = delegate.getCalculatedWrapping(element);
    return result;
  }

  /**
   * Supplies ValueComparison as a double, which matches its declared double dictionary type.
   */
  public double getCalculatedValueComparison(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    double result = delegate.getCalculatedValueComparison(element);
    return result;
  }

  /**
   * Supplies the AgeCategory string for the given Calculated element.
   */
  public java.lang.String getCalculatedAgeCategory(com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2.ICalculatedElement element) {
    String result = delegate.getCalculatedAgeCategory(element);
    return result;
  }

  /**
   * Dispatches a framework event by handler name. Each parameter is read from the event by its
   * interface name and cast. For example, a cellAction event has iValue, iData, iColumnName and
   * iIndex pulled out and passed to the delegate in that order. Every matched branch returns null.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("cellAction".equals(handlerName)) {
      // The parameter names must match those carried by the ALVTable CellAction event. getObject
      // is given the expected class for iValue and iData, and iIndex is read as a primitive int.
      delegate.cellAction(
        event, (Object) event.getObject("iValue", Object.class),
        (IWDNodeElement) event.getObject("iData", IWDNodeElement.class),
        (String) event.getString("iColumnName"),
        (int) event.getInt("iIndex")
      );
      return null;
    }
    // dialogOk passes only the event itself and reads no parameters.
    if ("dialogOk".equals(handlerName)) {
      delegate.dialogOk(event);
      return null;
    }
    if ("menuSelected".equals(handlerName)) {
      // Reads the same parameters as cellAction plus iFunctionCode, which is read first and passed
      // as the second argument.
      delegate.menuSelected(
        event, (String) event.getString("iFunctionCode"),
        (Object) event.getObject("iValue", Object.class),
        (IWDNodeElement) event.getObject("iData", IWDNodeElement.class),
        (String) event.getString("iColumnName"),
        (int) event.getInt("iIndex")
      );
      return null;
    }
    // Reads only the functionId string.
    if ("applFunction".equals(handlerName)) {
      delegate.applFunction(
        event, (String) event.getString("functionId")
      );
      return null;
    }
    // Reads only the iData element, which is passed as an IWDNodeElement.
    if ("childrenLoad".equals(handlerName)) {
      delegate.childrenLoad(
        event, (IWDNodeElement) event.getObject("iData", IWDNodeElement.class)
      );
      return null;
    }
    // Reads the columnName string, which is passed to the delegate as the only argument after the
    // event.
    if ("onRowCreate".equals(handlerName)) {
      delegate.onRowCreate(
        event, (String) event.getString("columnName")
      );
      return null;
    }
    // Reached for any name without a branch. A null handlerName also ends here, because each check
    // calls equals on the literal. The message names both the handler and the event.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Maps each public method name to the case number that wdInvokeMethod switches on. It is static,
   * so every instance shares it. A capacity of 7 with a load factor of 1.0 sizes the map for its
   * seven entries, so adding them triggers no resize.
   */
  private final static java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(7, 1.0f);

  static {
    // The numbers run from 0 to 6 in the order of the typed methods above, and each must equal its
    // case label. For example, sort is 2, and case 2 calls delegate.sort().
    wdMethodMap.put("setData", Integer.valueOf(0));
    wdMethodMap.put("visible", Integer.valueOf(1));
    wdMethodMap.put("sort", Integer.valueOf(2));
    wdMethodMap.put("clearData", Integer.valueOf(3));
    wdMethodMap.put("changeRowArrangement", Integer.valueOf(4));
    wdMethodMap.put("createHierarchy", Integer.valueOf(5));
    wdMethodMap.put("filter", Integer.valueOf(6));
  };

  /**
   * Returns the shared static map itself, not a copy.
   */
  public final java.util.Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * Runs the method whose number came from wdMethodMap, unpacking args by position. Boolean
   * entries are unboxed with booleanValue, so a null entry throws NullPointerException and an
   * entry of the wrong type throws ClassCastException. Every method here is void, so result is
   * always null.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
    Object result = null;
    switch(methodNr) {
      case 0:
        // args[0] is _all and args[1] is _hierarchy, in the same order as the parameters of
        // setData.
        delegate.setData(((Boolean) args[0]).booleanValue(), ((Boolean) args[1]).booleanValue());
        break;
      case 1:
        delegate.visible();
        break;
      case 2:
        delegate.sort();
        break;
      case 3:
        delegate.clearData();
        break;
      case 4:
        // A one-argument case: only args[0] is read, and it is cast to String.
        delegate.changeRowArrangement((String) args[0]);
        break;
      case 5:
        // The two-argument case for createHierarchy: args[0] is cast to String and args[1] is
        // unboxed from Boolean.
        delegate.createHierarchy((String) args[0], ((Boolean) args[1]).booleanValue());
        break;
      case 6:
        delegate.filter();
        break;
      default:
        // Any number outside 0 to 6 lands here. For example, 7 produces a message ending in
        // "Method nr 7 not found."
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }
    return result;
  }

  /**
   * Typed counterpart of the cellAction branch in wdInvokeEventHandler. Both paths end in the same
   * delegate call.
   */
  public void cellAction(IWDCustomEvent wdEvent, Object _iValue, IWDNodeElement _iData, String _iColumnName, int _iIndex) {
    delegate.cellAction(wdEvent, _iValue, _iData, _iColumnName, _iIndex);
  }

  public void dialogOk(IWDCustomEvent wdEvent) {
    delegate.dialogOk(wdEvent);
  }

  /**
   * Typed counterpart of the menuSelected branch. The arguments keep the same order, with the
   * function code second.
   */
  public void menuSelected(IWDCustomEvent wdEvent, String _iFunctionCode, Object _iValue, IWDNodeElement _iData, String _iColumnName, int _iIndex) {
    delegate.menuSelected(wdEvent, _iFunctionCode, _iValue, _iData, _iColumnName, _iIndex);
  }

  /**
   * Typed counterpart of the applFunction branch, which passes the function id through.
   */
  public void applFunction(IWDCustomEvent wdEvent, String _functionId) {
    delegate.applFunction(wdEvent, _functionId);
  }

  /**
   * Typed counterpart of the childrenLoad branch. No subscription is made for it in wdDoInit.
   */
  public void childrenLoad(IWDCustomEvent wdEvent, IWDNodeElement _iData) {
    delegate.childrenLoad(wdEvent, _iData);
  }

  /**
   * Typed counterpart of the onRowCreate branch, which is subscribed to the CreateRow event in
   * wdDoInit.
   */
  public void onRowCreate(IWDCustomEvent wdEvent, String _columnName) {
    delegate.onRowCreate(wdEvent, _columnName);
  }

  /**
   * Looks up the ALVTable usage, the same name the event subscriptions use, and casts its
   * interface controller to IExternalALVTable.
   */
  public IExternalALVTable wdGetALVTableInterface() {
    return (IExternalALVTable) (wdAlterEgo.getComponentGCI().getComponentUsage("ALVTable")).getInterfaceController();
  }

  /**
   * Returns that same ALVTable usage without resolving its interface controller.
   */
  public IWDComponentUsage wdGetALVTableComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALVTable");
  }

  /**
   * Looks up the public interface registered as OVSHelp on the component and casts it to
   * IPublicOVSHelp.
   */
  public IPublicOVSHelp wdGetOVSHelpController() {
    return (IPublicOVSHelp) (wdAlterEgo.getComponentGCI()).getPublicInterface("OVSHelp");
  }
}
