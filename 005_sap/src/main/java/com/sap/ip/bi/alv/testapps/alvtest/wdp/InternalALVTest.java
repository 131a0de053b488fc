/*
 * Connects the Web Dynpro component runtime to an ALVTest object that holds the actual behaviour:
 * the runtime calls into this controller, and most of its methods pass their arguments unchanged
 * to that delegate. Construction builds a fixed context tree from node and attribute metadata,
 * wraps it in a root context node, and only then creates the delegate. On init, the lifecycle
 * hooks subscribe thirteen handlers to events from the "ALV" component usage, and on exit they
 * remove them. Events and interface methods reach the delegate either by handler name through
 * wdInvokeEventHandler or by number through wdInvokeMethod and wdMethodMap. Getter methods expose
 * the "ALV" usage, its interface controller and the "OVSHelp" public interface.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the component controller seen by the runtime, through GCIComponentController and
 * IGCIComponentDelegate. It is also the IPrivateALVTest implementation handed to the delegate in
 * the constructor. Code holding either reference therefore works against this one object and its
 * single context tree.
 */
public class InternalALVTest extends GCIComponentController implements IPrivateALVTest, IGCIComponentDelegate {
    /**
     * Fixed serialization version for this class; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 4793969612072542530L;

    /**
     * Runtime-side component passed to the constructor. It creates actions, holds the event
     * subscriptions and resolves the "ALV" usage and the "OVSHelp" interface. wdGetAPI returns it
     * as the public IWDComponent.
     */
    private final IGCIComponent wdAlterEgo;

    /**
     * Receives every forwarded call. It is final and assigned as the constructor's last step, so
     * it is still null while the node infos and the root context node are being built.
     */
    private final ALVTest delegate;

/**
 * Metadata for the SelectionScreen value node, declared with cardinality ONE. Each attribute info
 * is built from a name and a dictionary type: mostly boolean flags, plus a few integer, string and
 * enumeration types such as WidthMode and TableSelectionMode. All instance field initializers in
 * this class run after super(alterEgo) returns and before the rest of the constructor body, in
 * declaration order. Every node info therefore exists before wdInitContextNode reads infoContext.
 */
IGCINodeInfo infoSelectionScreen = GCIContext.createValueNode("SelectionScreen", true, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("ReadOnly", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnSelectionAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("globalSettingsAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("sortAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("aggregationAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("subtotalsAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("popupDialogSettings", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("fixedTableLayout", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("scrollableColCount", "ddic:com.sap.dictionary.integer"
, null
, null
, false
, null )
, GCIContext.createAttribute("cellWiseReadonly", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("dataCheck", "ddic:com.sap.dictionary.integer"
, null
, null
, false
, null )
, GCIContext.createAttribute("applFuncButton", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnButton", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("toolbarInsert", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("groupingAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("applFuncInput", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("applFuncDD", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("applFuncLink", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("endOfList", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("topOfList", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventEnter", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventAfterStd", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventBeforeStd", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventLeadSelection", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventDataCheck", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventClick", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventApplFunction", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnProgressBar", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnImage", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnLinkAction", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnLinkURL", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("visibleOriginalData", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"
, null
, null
, false
, null )
, GCIContext.createAttribute("cellDesign", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("cellWiseVisible", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("explanation", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnTriStateCheckbox", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnValueComparison", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("selectionMode", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableSelectionMode"
, null
, null
, false
, null )
, GCIContext.createAttribute("randomToolbar", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("nextPrevButtons", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"
, null
, null
, false
, null )
, GCIContext.createAttribute("enableWrapping", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnCaption", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("enabled", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnOrder", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnSelection", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventHeaderClick", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("sapicons", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("graphicsAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("inplaceAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("personalizationAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("initialDisplayType", "ddic:com.sap.dictionary.string"
, null
, null
, false
, null )
, GCIContext.createAttribute("exportAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("filterAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("firstScrollableCol", "ddic:com.sap.dictionary.string"
, null
, null
, false
, null )
, GCIContext.createAttribute("rightFixedColumns", "ddic:com.sap.dictionary.integer"
, null
, null
, false
, null )
, GCIContext.createAttribute("leftFixedColumns", "ddic:com.sap.dictionary.integer"
, null
, null
, false
, null )
, GCIContext.createAttribute("broadcastingAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("toolbarPopin", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("emptyData", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("groupingTableAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnWiseReadOnly", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("showTitle", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("groupingTableEnableCounter", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("displayEmptyRows", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("WidthMode", "ddic:com.sap.ip.bi.alv.testapps.alvtest.WidthMode"
, null
, null
, false
, null )
, GCIContext.createAttribute("rowSelectable", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("enableTable", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("enableToolbar", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("toolbarVisible", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("cellAction", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventCellAction", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("hierarchy", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("masterColumn", "ddic:com.sap.dictionary.string"
, null
, null
, false
, null )
, GCIContext.createAttribute("semanticColor", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventChildrenLoad", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("childrenLoad", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("appendAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("deleteAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("undowAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("insertAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("checkAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("settingsAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("printAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("applFuncChoice", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("menu", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventMenu", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("outplace", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("displayOnlyList", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnGrouping", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("bexAnalyzerAllowed", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("emptyIcons", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("titleBinding", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("personalizationMode", "ddic:com.sap.ip.bi.alv.testapps.alvtest.PersonalizationMode"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnToggle", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("eventBeforeService", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("createRowEnabled", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnHAlign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnHAlign"
, null
, null
, false
, null )
, GCIContext.createAttribute("validatingAction", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnDropDownByKey", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("graphicsType", "ddic:com.sap.ip.bi.alv.testapps.alvtest.GraphicsType"
, null
, null
, false
, null )
, GCIContext.createAttribute("columnWiseCellAction", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("inputPrompt", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("displayAsText", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * DropDown2 and Input2 must be declared above FunctionElements, whose initializer lists them as
 * children; an instance initializer cannot read a field declared after it. DropDown2 passes false
 * as the second argument, where Input2 passes true.
 */
IGCINodeInfo infoDropDown2 = GCIContext.createValueNode("DropDown2", false, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("DropDownValue", "ddic:com.sap.dictionary.string"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * Holds a single string attribute, Value, and no child nodes.
 */
IGCINodeInfo infoInput2 = GCIContext.createValueNode("Input2", true, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("Value", "ddic:com.sap.dictionary.string"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * Groups an integer RowAppend attribute with the DropDown2 and Input2 nodes as its two children.
 */
IGCINodeInfo infoFunctionElements = GCIContext.createValueNode("FunctionElements", true, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("RowAppend", "ddic:com.sap.dictionary.integer"
, null
, null
, false
, null )
 }, new IGCINodeInfo[]{ infoDropDown2
, infoInput2
 });
/**
 * Each of the eight Calculated attributes passes true as the fifth argument together with
 * WDBufferMode.UNBUFFERED; every other attribute in the tree passes false and null there. Each of
 * the eight has a matching getCalculated accessor further down that returns the delegate's value.
 * The node is declared above infoData because Data lists it as a child.
 */
IGCINodeInfo infoCalculated = GCIContext.createValueNode("Calculated", false, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("Age", "ddic:com.sap.dictionary.integer"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("LinkURL", "ddic:com.sap.dictionary.string"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("Image", "ddic:com.sap.dictionary.string"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("Percentage", "ddic:com.sap.dictionary.integer"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("TriState", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TriState"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("Wrapping", "ddic:com.sap.dictionary.string"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("ValueComparison", "ddic:com.sap.dictionary.double"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
, GCIContext.createAttribute("AgeCategory", "ddic:com.sap.dictionary.string"
, null
, null
, true
, WDBufferMode.UNBUFFERED )
 }, (IGCINodeInfo[]) null );
/**
 * Holds attributes for read-only, visibility, cell design, row selectability, expansion, semantic
 * colour, leaf and children-loaded state. It is declared above infoData, which takes it as its
 * second child beside Calculated.
 */
IGCINodeInfo infoMetaData = GCIContext.createValueNode("MetaData", false, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("ReadOnly", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("Visible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"
, null
, null
, false
, null )
, GCIContext.createAttribute("CellDesign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign"
, null
, null
, false
, null )
, GCIContext.createAttribute("RowSelectable", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("Expanded", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("SemanticColor", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor"
, null
, null
, false
, null )
, GCIContext.createAttribute("IsLeaf", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
, GCIContext.createAttribute("ChildrenLoaded", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * Data is the only node with MANY in both cardinality positions and the only one naming a
 * structure type, Person. Each of its ten attributes repeats its own name as the third argument,
 * where all other nodes pass null. Its types are mostly alvtest dictionary types, with CURRENCY
 * and SALARY using predefined ones.
 */
IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY ,CMICardinality.MANY, true, "ddic:com.sap.ip.bi.alv.testapps.alvtest.Person"
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("BIRTHDAY", "ddic:com.sap.ip.bi.alv.testapps.alvtest.birthday"
, "BIRTHDAY"
, null
, false
, null )
, GCIContext.createAttribute("FIRSTNAME", "ddic:com.sap.ip.bi.alv.testapps.alvtest.firstName"
, "FIRSTNAME"
, null
, false
, null )
, GCIContext.createAttribute("NAME", "ddic:com.sap.ip.bi.alv.testapps.alvtest.name"
, "NAME"
, null
, false
, null )
, GCIContext.createAttribute("CURRENCY", "ddic:com.sap.dictionary.predefined.currency.currency"
, "CURRENCY"
, null
, false
, null )
, GCIContext.createAttribute("SALARY", "ddic:com.sap.dictionary.decimal"
, "SALARY"
, null
, false
, null )
, GCIContext.createAttribute("RESIDENCE", "ddic:com.sap.ip.bi.alv.testapps.alvtest.Residence"
, "RESIDENCE"
, null
, false
, null )
, GCIContext.createAttribute("SEX", "ddic:com.sap.ip.bi.alv.testapps.alvtest.Sex"
, "SEX"
, null
, false
, null )
, GCIContext.createAttribute("MARRIED", "ddic:com.sap.ip.bi.alv.testapps.alvtest.married"
, "MARRIED"
, null
, false
, null )
, GCIContext.createAttribute("WEIGHT", "ddic:com.sap.ip.bi.alv.testapps.alvtest.weight"
, "WEIGHT"
, null
, false
, null )
, GCIContext.createAttribute("ENTRYDATE", "ddic:com.sap.ip.bi.alv.testapps.alvtest.entrydate"
, "ENTRYDATE"
, null
, false
, null )
 }, new IGCINodeInfo[]{ infoCalculated
, infoMetaData
 });
/**
 * ALVForm is the only node whose first cardinality is ZERO_TO_ONE, so it may hold no element at
 * all. Its two attributes use "java:" types naming the ALVFormContent class instead of "ddic:"
 * dictionary types.
 */
IGCINodeInfo infoALVForm = GCIContext.createValueNode("ALVForm", true, CMICardinality.ZERO_TO_ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("EndOfList", "java:com.sap.ip.bi.alv.common.alvforms.ALVFormContent"
, null
, null
, false
, null )
, GCIContext.createAttribute("TopOfList", "java:com.sap.ip.bi.alv.common.alvforms.ALVFormContent"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * Holds one Visibility attribute, DialogVisible, and no children.
 */
IGCINodeInfo infoExternalDialog = GCIContext.createValueNode("ExternalDialog", true, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("DialogVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * Menu, with its boolean checked attribute, must be declared above TableElements, which takes it
 * as its only child.
 */
IGCINodeInfo infoMenu = GCIContext.createValueNode("Menu", false, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("checked", "ddic:com.sap.dictionary.boolean"
, null
, null
, false
, null )
 }, (IGCINodeInfo[]) null );
/**
 * Holds two Visibility attributes, visibleSex and visibleResidence, with Menu as its child node.
 */
IGCINodeInfo infoTableElements = GCIContext.createValueNode("TableElements", true, CMICardinality.ONE ,CMICardinality.ZERO_TO_ONE, true, null
, new IGCIAttributeInfo[]{ GCIContext.createAttribute("visibleSex", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"
, null
, null
, false
, null )
, GCIContext.createAttribute("visibleResidence", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"
, null
, null
, false
, null )
 }, new IGCINodeInfo[]{ infoMenu
 });
/**
 * Root metadata with no attributes of its own and cardinality ONE in both positions. It lists the
 * six top-level nodes as children in this order: SelectionScreen, FunctionElements, Data, ALVForm,
 * ExternalDialog, TableElements. It has to be the last info declared, since its initializer reads
 * all the others.
 */
IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE ,CMICardinality.ONE, true, null
, (IGCIAttributeInfo[])null
, new IGCINodeInfo[]{ infoSelectionScreen
, infoFunctionElements
, infoData
, infoALVForm
, infoExternalDialog
, infoTableElements
 });
    /**
     * Root of the context instance. It is assigned once, in the constructor through
     * wdInitContextNode, and wdGetRootNode and wdGetContext both return this same object.
     */
    private IPublicALVTest.IContextNode contextNode;

    /**
     * Builds the whole context from infoContext. The null parent makes this node the top of the
     * tree. It relies on the field initializers having finished, which the constructor's order
     * guarantees.
     */
    private void wdInitContextNode() {
        contextNode = new IPublicALVTest.IContextNode(this, infoContext, (Node) null);
    }

    /**
     * Returns the same object as wdGetContext, typed as a generic IWDNode for the runtime.
     */
    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicALVTest.IContextNode wdGetContext() {
        return contextNode;
    }

    /**
     * Creates an unnamed action, passing null for the name and for the last argument so that only
     * the handler and display text are supplied.
     */
    public IWDAction wdCreateAction(final IPrivateALVTest.WDActionEventHandler eventHandler, final String text) {
        return wdAlterEgo.createAction(null,
                                       eventHandler,
                                       text,
                                       null);
    }

    /**
     * Differs from wdCreateAction only in passing a name as the first argument; the last argument
     * is null in both.
     */
    public IWDAction wdCreateNamedAction(final IPrivateALVTest.WDActionEventHandler eventHandler,
                                         final String name,
                                         final String text) {
        return wdAlterEgo.createAction(name,
                                       eventHandler,
                                       text,
                                       null);
    }

    /**
     * The order is fixed by the language and by the delegate field. super(alterEgo) runs first,
     * then every field initializer builds its node info, then wdAlterEgo is stored and the context
     * node is created. The delegate is constructed last with this, so by the time ALVTest receives
     * the reference, wdGetContext and wdGetAPI already return non-null values.
     */
    public InternalALVTest(final IGCIComponent alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        // Must stay after wdInitContextNode; the delegate field is final, so it cannot be assigned
        // anywhere outside the constructor.
        delegate = new ALVTest(this);
    }

    /**
     * Exposes the component received in the constructor as the public IWDComponent.
     */
    public IWDComponent wdGetAPI() {
        return wdAlterEgo;
    }

    /**
     * Registers thirteen handlers. Each is named by the string that wdInvokeEventHandler compares
     * against, and each listens to an event of the "ALVInterface" controller inside the "ALV"
     * component usage. If a name is changed here but not in the dispatcher, that event falls
     * through to its NoSuchMethodException branch. All subscriptions are in place before
     * delegate.wdDoInit runs.
     */
    public void wdDoInit() {
        // Argument order is handler name, usage name, controller name, event name; here
        // "applFunction" handles the ApplFunction event.
        wdAlterEgo.subscribeSelfToEvent("applFunction", "ALV", "ALVInterface", "ApplFunction");
        wdAlterEgo.subscribeSelfToEvent("tableButtonClick", "ALV", "ALVInterface", "Click");
        wdAlterEgo.subscribeSelfToEvent("onAfterStdFunction", "ALV", "ALVInterface", "AfterStdFunction");
        wdAlterEgo.subscribeSelfToEvent("onBeforeStdFunction", "ALV", "ALVInterface", "BeforeStdFunction");
        wdAlterEgo.subscribeSelfToEvent("onLeadSelection", "ALV", "ALVInterface", "LeadSelection");
        wdAlterEgo.subscribeSelfToEvent("onDataCheck", "ALV", "ALVInterface", "DataCheck");
        // The two dialog handlers, DialogOpen and CloseDialog, carry capitalised names that match
        // the delegate method names exactly. Their events are OpenExternalSettingsDialog and
        // CloseExternalSettingsDialog.
        wdAlterEgo.subscribeSelfToEvent("DialogOpen", "ALV", "ALVInterface", "OpenExternalSettingsDialog");
        wdAlterEgo.subscribeSelfToEvent("CloseDialog", "ALV", "ALVInterface", "CloseExternalSettingsDialog");
        wdAlterEgo.subscribeSelfToEvent("onHeaderClick", "ALV", "ALVInterface", "HeaderClick");
        wdAlterEgo.subscribeSelfToEvent("onCellAction", "ALV", "ALVInterface", "CellAction");
        wdAlterEgo.subscribeSelfToEvent("onChildrenLoad", "ALV", "ALVInterface", "ChildrenLoad");
        wdAlterEgo.subscribeSelfToEvent("onBeforeService", "ALV", "ALVInterface", "BeforeService");
        // dialogOk and onMenuClick are handled in wdInvokeEventHandler but receive no subscription
        // in this method.
        wdAlterEgo.subscribeSelfToEvent("onCreateRow", "ALV", "ALVInterface", "CreateRow");
        // Delegate initialisation runs only after all thirteen subscriptions exist.
        delegate.wdDoInit();
    }

    /**
     * Removes the same thirteen subscriptions with identical arguments, mirroring wdDoInit line
     * for line. A handler added there needs a matching line here.
     */
    public void wdDoExit() {
        wdAlterEgo.unsubscribeSelfFromEvent("applFunction", "ALV", "ALVInterface", "ApplFunction");
        wdAlterEgo.unsubscribeSelfFromEvent("tableButtonClick", "ALV", "ALVInterface", "Click");
        wdAlterEgo.unsubscribeSelfFromEvent("onAfterStdFunction", "ALV", "ALVInterface", "AfterStdFunction");
        wdAlterEgo.unsubscribeSelfFromEvent("onBeforeStdFunction", "ALV", "ALVInterface", "BeforeStdFunction");
        wdAlterEgo.unsubscribeSelfFromEvent("onLeadSelection", "ALV", "ALVInterface", "LeadSelection");
        wdAlterEgo.unsubscribeSelfFromEvent("onDataCheck", "ALV", "ALVInterface", "DataCheck");
        wdAlterEgo.unsubscribeSelfFromEvent("DialogOpen", "ALV", "ALVInterface", "OpenExternalSettingsDialog");
        wdAlterEgo.unsubscribeSelfFromEvent("CloseDialog", "ALV", "ALVInterface", "CloseExternalSettingsDialog");
        wdAlterEgo.unsubscribeSelfFromEvent("onHeaderClick", "ALV", "ALVInterface", "HeaderClick");
        wdAlterEgo.unsubscribeSelfFromEvent("onCellAction", "ALV", "ALVInterface", "CellAction");
        wdAlterEgo.unsubscribeSelfFromEvent("onChildrenLoad", "ALV", "ALVInterface", "ChildrenLoad");
        wdAlterEgo.unsubscribeSelfFromEvent("onBeforeService", "ALV", "ALVInterface", "BeforeService");
        wdAlterEgo.unsubscribeSelfFromEvent("onCreateRow", "ALV", "ALVInterface", "CreateRow");

        // Delegate cleanup runs after the subscriptions have been removed.
        delegate.wdDoExit();
    }

    /**
     * This hook and the two after it pass their arguments to the delegate unchanged and add
     * nothing of their own.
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
     * These eight interface methods each call the delegate method of the same name. They are also
     * reachable by number through wdInvokeMethod, using the indices assigned in wdMethodMap.
     */
    public void refreshData() {
        delegate.refreshData();
    }

    public void refreshList() {
        delegate.refreshList();
    }

    public void refreshFull() {
        delegate.refreshFull();
    }

    public void setData() {
        delegate.setData();
    }

    public void clearData() {
        delegate.clearData();
    }

    public void setHierData() {
        delegate.setHierData();
    }

    public void setData1() {
        delegate.setData1();
    }

    public void invalidate() {
        delegate.invalidate();
    }


    /**
     * Each calculated accessor takes a Calculated element and returns the delegate's value
     * unchanged. The return types follow the attribute types: int for Age and Percentage, String
     * for LinkURL, Image, Wrapping and AgeCategory, WDTriState for TriState, and double for
     * ValueComparison.
     */
    public int getCalculatedAge(final IPublicALVTest.ICalculatedElement element) {
       int result = delegate.getCalculatedAge(element);

       return result;
    }

    public String getCalculatedLinkURL(final IPublicALVTest.ICalculatedElement element) {
       String result = delegate.getCalculatedLinkURL(element);

       return result;
    }

    public String getCalculatedImage(final IPublicALVTest.ICalculatedElement element) {
       String result = delegate.getCalculatedImage(element);

       return result;
    }

    public int getCalculatedPercentage(final IPublicALVTest.ICalculatedElement element) {
       int result = delegate.getCalculatedPercentage(element);

       return result;
    }

    public WDTriState getCalculatedTriState(final IPublicALVTest.ICalculatedElement element) {
       WDTriState result = delegate.getCalculatedTriState(element);

       return result;
    }

    public String getCalculatedWrapping(final IPublicALVTest.ICalculatedElement element) {
       String result = delegate.getCalculatedWrapping(element);

       return result;
    }

    public double getCalculatedValueComparison(final IPublicALVTest.ICalculatedElement element) {
       double result = delegate.getCalculatedValueComparison(element);

       return result;
    }

    public String getCalculatedAgeCategory(final IPublicALVTest.ICalculatedElement element) {
       String result = delegate.getCalculatedAgeCategory(element);

       return result;
    }



    /**
     * Dispatches an event to the delegate by comparing handlerName with each known name in turn.
     * On a match it reads the event parameters by name, calls the delegate and returns null. Any
     * other name, including null (the literal's equals returns false for it), ends in
     * NoSuchMethodException. For example, "onHeaderClick" reads columnName as a String and
     * multiSelected as a boolean, then calls delegate.onHeaderClick with both.
     */
    public Object wdInvokeEventHandler( String handlerName ,IWDCustomEvent event) throws NoSuchMethodException {
    if ("applFunction".equals(handlerName)) {
      // functionId is the only parameter read for applFunction, onAfterStdFunction and
      // onBeforeStdFunction.
      delegate.applFunction(event,
                            event.getString("functionId"));
    return null; }
    else if ("dialogOk".equals(handlerName)) {
      // dialogOk and the other event-only handlers further down read no parameters besides the
      // event itself.
      delegate.dialogOk(event);
    return null; }
    else if ("tableButtonClick".equals(handlerName)) {
      // iValue, iData and iColumnName are the same three keys that onCellAction and onMenuClick
      // read. iData is requested with IWDNodeElement.class and cast to that type before the call.
      delegate.tableButtonClick(event,
                                event.getObject("iValue", java.lang.Object.class),
                                (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)event.getObject("iData", com.sap.tc.webdynpro.progmodel.api.IWDNodeElement.class),
                                event.getString("iColumnName"));
    return null; }
    else if ("onAfterStdFunction".equals(handlerName)) {
      delegate.onAfterStdFunction(event,
                                  event.getString("functionId"));
    return null; }
    else if ("onBeforeStdFunction".equals(handlerName)) {
      delegate.onBeforeStdFunction(event,
                                   event.getString("functionId"));
    return null; }
    else if ("onLeadSelection".equals(handlerName)) {
      delegate.onLeadSelection(event);
    return null; }
    else if ("onDataCheck".equals(handlerName)) {
      delegate.onDataCheck(event);
    return null; }
    else if ("DialogOpen".equals(handlerName)) {
      delegate.DialogOpen(event);
    return null; }
    else if ("CloseDialog".equals(handlerName)) {
      delegate.CloseDialog(event);
    return null; }
    else if ("onHeaderClick".equals(handlerName)) {
      // multiSelected is the only parameter in this dispatcher read with getBoolean.
      delegate.onHeaderClick(event,
                             event.getString("columnName"),
                             event.getBoolean("multiSelected"));
    return null; }
    else if ("onCellAction".equals(handlerName)) {
      // onCellAction and onMenuClick both read iIndex as an int after the three shared keys.
      delegate.onCellAction(event,
                            event.getObject("iValue", java.lang.Object.class),
                            (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)event.getObject("iData", com.sap.tc.webdynpro.progmodel.api.IWDNodeElement.class),
                            event.getString("iColumnName"),
                            event.getInt("iIndex"));
    return null; }
    else if ("onChildrenLoad".equals(handlerName)) {
      delegate.onChildrenLoad(event,
                              (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)event.getObject("iData", com.sap.tc.webdynpro.progmodel.api.IWDNodeElement.class));
    return null; }
    else if ("onMenuClick".equals(handlerName)) {
      // onMenuClick reads iFunctionCode first, so the argument order matches delegate.onMenuClick:
      // code, value, element, column, index.
      delegate.onMenuClick(event,
                           event.getString("iFunctionCode"),
                           event.getObject("iValue", java.lang.Object.class),
                           (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)event.getObject("iData", com.sap.tc.webdynpro.progmodel.api.IWDNodeElement.class),
                           event.getString("iColumnName"),
                           event.getInt("iIndex"));
    return null; }
    else if ("onBeforeService".equals(handlerName)) {
      delegate.onBeforeService(event);
    return null; }
    else if ("onCreateRow".equals(handlerName)) {
      // Reads the key columnName, the same key as onHeaderClick, not iColumnName.
      delegate.onCreateRow(event,
                           event.getString("columnName"));
    return null; }
    else {
      // For a handler "x" on an event named "E", the message reads "Eventhandler x not found for
      // event E".
      throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
    }
  }

    /**
     * Maps each interface method name to a number: the eight entries use 0 to 7, which must match
     * the case labels in wdInvokeMethod. With capacity 8 and load factor 1 the resize threshold is
     * 8, and a HashMap grows only when its size exceeds that threshold. All eight entries
     * therefore fit without rehashing.
     */
    private final static Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(8, 1);
    static {
        wdMethodMap.put("refreshData", 0);
        wdMethodMap.put("refreshList", 1);
        wdMethodMap.put("refreshFull", 2);
        wdMethodMap.put("setData", 3);
        wdMethodMap.put("clearData", 4);
        wdMethodMap.put("setHierData", 5);
        wdMethodMap.put("setData1", 6);
        wdMethodMap.put("invalidate", 7);
    }

    /**
     * Returns the shared static map itself. Being final, this method cannot be overridden to
     * supply a different table.
     */
    public final Map<String, Integer> wdGetMethodMap() {
        return wdMethodMap;
    }

    /**
     * Runs the interface method whose number wdMethodMap assigns. For example, "setHierData" maps
     * to 5, and case 5 calls delegate.setHierData(). args is never read because none of the eight
     * methods takes parameters.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        // Stays null on every path, since all eight delegate methods return void.
        Object result = null;

        switch (methodNr) {
            case 0 : {
                delegate.refreshData();
                break;
            }

            case 1 : {
                delegate.refreshList();
                break;
            }

            case 2 : {
                delegate.refreshFull();
                break;
            }

            case 3 : {
                delegate.setData();
                break;
            }

            case 4 : {
                delegate.clearData();
                break;
            }

            case 5 : {
                delegate.setHierData();
                break;
            }

            case 6 : {
                delegate.setData1();
                break;
            }

            case 7 : {
                delegate.invalidate();
                break;
            }

            default:
                // Any number outside 0 to 7 lands here.
                throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
        }

        return result;
    }


/**
 * Each direct handler from here on passes its already-typed arguments, in the same order, to the
 * delegate method of the same name. These are the same calls wdInvokeEventHandler makes after
 * reading parameters from the event.
 */
public void applFunction(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String _functionId ){
    delegate.applFunction(wdEvent,_functionId);
}

public void dialogOk(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    delegate.dialogOk(wdEvent);
}

public void tableButtonClick(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.Object _iValue ,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement _iData ,java.lang.String _iColumnName ){
    delegate.tableButtonClick(wdEvent,_iValue,_iData,_iColumnName);
}

public void onAfterStdFunction(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String _functionId ){
    delegate.onAfterStdFunction(wdEvent,_functionId);
}

public void onBeforeStdFunction(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String _functionId ){
    delegate.onBeforeStdFunction(wdEvent,_functionId);
}

public void onLeadSelection(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    delegate.onLeadSelection(wdEvent);
}

public void onDataCheck(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    delegate.onDataCheck(wdEvent);
}

public void DialogOpen(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    delegate.DialogOpen(wdEvent);
}

public void CloseDialog(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    delegate.CloseDialog(wdEvent);
}

public void onHeaderClick(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String _columnName ,boolean _multiSelected ){
    delegate.onHeaderClick(wdEvent,_columnName,_multiSelected);
}

public void onCellAction(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.Object _iValue ,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement _iData ,java.lang.String _iColumnName ,int _iIndex ){
    delegate.onCellAction(wdEvent,_iValue,_iData,_iColumnName,_iIndex);
}

public void onChildrenLoad(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement _iData ){
    delegate.onChildrenLoad(wdEvent,_iData);
}

/**
 * Takes the same six values that the onMenuClick branch of wdInvokeEventHandler reads from the
 * event.
 */
public void onMenuClick(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String _iFunctionCode ,java.lang.Object _iValue ,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement _iData ,java.lang.String _iColumnName ,int _iIndex ){
    delegate.onMenuClick(wdEvent,_iFunctionCode,_iValue,_iData,_iColumnName,_iIndex);
}

public void onBeforeService(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    delegate.onBeforeService(wdEvent);
}

public void onCreateRow(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String _columnName ){
    delegate.onCreateRow(wdEvent,_columnName);
}

    /**
     * Looks up the "ALV" component usage on every call, the same usage name the event
     * subscriptions use, and casts its interface controller. If that controller does not implement
     * IExternalALVInterface, the cast throws ClassCastException.
     */
    public IExternalALVInterface wdGetALVInterface() {
        return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
    }
    
    /**
     * Returns the same usage that wdGetALVInterface reads, without casting anything.
     */
    public IWDComponentUsage wdGetALVComponentUsage() {
        return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
    }

    /**
     * Fetches the "OVSHelp" public interface by name on each call and casts it to IPublicOVSHelp.
     * Nothing is cached, matching the two ALV getters above.
     */
    public IPublicOVSHelp wdGetOVSHelpController() {
        return (IPublicOVSHelp) wdAlterEgo.getComponentGCI().getPublicInterface("OVSHelp");
    }
}
