/*
 * Exposes a component's public operations together with typed wrappers over its context tree, so
 * callers reach nodes, elements and attributes without casts or attribute-name strings. The root
 * IContextNode builds children through its createNode and doCreateElement overrides. These match
 * the requested node info by identity against info objects held by an InternalALVTest delegate and
 * pick the typed class. Element classes read and write attributes by fixed slot index, with a
 * string constant naming each attribute. Nodes owned by a parent element are reached through that
 * parent's current element, and the Calculated element gets its values from the delegate in
 * wdGetCalculated.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

/**
 * Nested classes declared in an interface are implicitly static, so none of them holds an outer
 * instance. Each one gets the InternalALVTest delegate through its constructor instead. Those
 * constructors are package-private, so only code in this package can create nodes and elements of
 * these types.
 */
public interface IPublicALVTest
{
  public abstract IWDComponent wdGetAPI();

  /**
   * The result is typed as IContextNode rather than a plain node, so callers can chain shortcuts
   * such as nodeData() or currentMenuElement() on it without casting.
   */
  public abstract IContextNode wdGetContext();

  /**
   * These operations take no arguments and return nothing, so whatever they change is state held
   * by the implementing class, such as the context reached through wdGetContext.
   */
  public abstract void refreshData();

  public abstract void refreshList();

  public abstract void refreshFull();

  public abstract void setData();

  public abstract void clearData();

  public abstract void setHierData();

  public abstract void setData1();

  public abstract void invalidate();

  /**
   * Root node of the typed tree. Its two factory overrides decide which class each child node and
   * element gets. Its shortcut methods let callers reach any node one or two levels below the root
   * without walking the tree by hand.
   */
  public class IContextNode extends DataNode {
    /**
     * Pinning serialVersionUID keeps the serialization identity stable when the class is
     * recompiled; every nested class pins its own value the same way.
     */
    private static final long serialVersionUID = 5799525623452941834L;
    /**
     * Holds the info objects that both factory methods compare against. It is passed in explicitly
     * because a class nested in an interface has no enclosing instance to read it from.
     */
    private InternalALVTest gen_delegate;

    /**
     * Package-private, so the root is created only from within this package, with the delegate
     * supplied up front before any factory call can run.
     */
    IContextNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Chooses the node class by reference equality, not equals, between nodeInfo and the
     * delegate's twelve info fields. They are tested in a fixed order and the first match wins.
     * For example, a nodeInfo that is the same object as gen_delegate.infoData returns a new
     * IDataNode under parentNode. An info object matching none of the fields falls through to the
     * superclass.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoSelectionScreen)
        return new ISelectionScreenNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFunctionElements)
        return new IFunctionElementsNode(gen_delegate, nodeInfo, parentNode);
      // DropDown2, Calculated, MetaData and Menu nodes are constructed against parentElement
      // rather than parentNode, which ties each such node to one element of its parent node. The
      // other eight types hang off the parent node itself.
      if (nodeInfo == gen_delegate.infoDropDown2)
        return new IDropDown2Node(gen_delegate, nodeInfo, parentElement);
      if (nodeInfo == gen_delegate.infoInput2)
        return new IInput2Node(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoData)
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoCalculated)
        return new ICalculatedNode(gen_delegate, nodeInfo, parentElement);
      if (nodeInfo == gen_delegate.infoMetaData)
        return new IMetaDataNode(gen_delegate, nodeInfo, parentElement);
      if (nodeInfo == gen_delegate.infoALVForm)
        return new IALVFormNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoExternalDialog)
        return new IExternalDialogNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoTableElements)
        return new ITableElementsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoMenu)
        return new IMenuNode(gen_delegate, nodeInfo, parentElement);
      // Any other info is handed to the superclass unchanged. The casts in the shortcut methods
      // below assume the child infos they pass are the delegate's own, so they are served by one
      // of the branches above.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Mirrors createNode for elements: the same twelve identity tests pick the typed element
     * class. The reference argument is ignored by all of them and reaches only the superclass call
     * at the end.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoSelectionScreen)
        return new ISelectionScreenElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoFunctionElements)
        return new IFunctionElementsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoDropDown2)
        return new IDropDown2Element(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoInput2)
        return new IInput2Element(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoData)
        return new IDataElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoCalculated)
        return new ICalculatedElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoMetaData)
        return new IMetaDataElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoALVForm)
        return new IALVFormElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoExternalDialog)
        return new IExternalDialogElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoTableElements)
        return new ITableElementsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoMenu)
        return new IMenuElement(gen_delegate, nodeInfo);
      // Fallback for infos not owned by the delegate; only here is the reference argument used.
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Returns the context this node belongs to, as reported by getContext.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * Creates an element for the root without adding it to the node. The cast expects this node's
     * factory to have produced an IContextElement.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    /**
     * Unlike createContextElement, the new element is also added to this node and becomes part of
     * its element collection.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null argument binds an empty list, leaving the node with no elements. Otherwise the node
     * is bound to a one-element list holding exactly that element. Each typed node below repeats
     * this pattern for its own element class.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Casts the current element to IContextElement; a null current element passes through the cast
     * as null.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Looks the child up by the delegate's infoSelectionScreen, the same info for which createNode
     * builds an ISelectionScreenNode, so the cast matches.
     */
    public ISelectionScreenNode nodeSelectionScreen() {
      return (ISelectionScreenNode) getChildNode(gen_delegate.infoSelectionScreen);
    }

    /**
     * Dereferences nodeSelectionScreen() without a null check, so the child node must exist. The
     * nested-node shortcuts further down guard this case and return null instead.
     */
    public ISelectionScreenElement currentSelectionScreenElement() {
      return (ISelectionScreenElement) nodeSelectionScreen().getCurrentElement();
    }

    /**
     * Builds the element through this root's own doCreateElement with a null reference, which
     * yields a new ISelectionScreenElement that is not in any node.
     * createAndAddSelectionScreenElement is the variant that inserts the element into the child
     * node.
     */
    public ISelectionScreenElement createSelectionScreenElement() {
      return (ISelectionScreenElement) doCreateElement(gen_delegate.infoSelectionScreen, null);
    }

    public ISelectionScreenElement createAndAddSelectionScreenElement() {
      return (ISelectionScreenElement) nodeSelectionScreen().createAndAddElement();
    }

    /**
     * FunctionElements is a direct child of the root, so its lookup, current-element and create
     * methods follow the same pattern as SelectionScreen, including the unguarded current-element
     * read.
     */
    public IFunctionElementsNode nodeFunctionElements() {
      return (IFunctionElementsNode) getChildNode(gen_delegate.infoFunctionElements);
    }

    public IFunctionElementsElement currentFunctionElementsElement() {
      return (IFunctionElementsElement) nodeFunctionElements().getCurrentElement();
    }

    public IFunctionElementsElement createFunctionElementsElement() {
      return (IFunctionElementsElement) doCreateElement(gen_delegate.infoFunctionElements, null);
    }

    public IFunctionElementsElement createAndAddFunctionElementsElement() {
      return (IFunctionElementsElement) nodeFunctionElements().createAndAddElement();
    }

    /**
     * DropDown2 belongs to an element of FunctionElements, so this walks from the root to the
     * FunctionElements node and then to that node's current element. A null at either step yields
     * null: if there is no FunctionElements node, or the node has no current element, the result
     * is null.
     */
    public IDropDown2Node nodeDropDown2() {
      IFunctionElementsNode node = nodeFunctionElements();
      return node != null ? node.nodeDropDown2() : null;
    }

    /**
     * Makes the same two-step walk and then reads the DropDown2 node's current element; any
     * missing link gives null rather than an exception.
     */
    public IDropDown2Element currentDropDown2Element() {
      IDropDown2Node node = nodeDropDown2();
      return node != null ? node.currentDropDown2Element() : null;
    }

    /**
     * Where the reading shortcuts return null, the create shortcuts throw ContextException. Its
     * message template receives this node and the name DropDown2 for its two placeholders. On
     * success the DropDown2 node creates the element but does not add it.
     */
    public IDropDown2Element createDropDown2Element() {
      IDropDown2Node node = nodeDropDown2();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "DropDown2" });
      return (IDropDown2Element) node.createElement();
    }

    /**
     * Same check as createDropDown2Element, but the new element is added to the DropDown2 node
     * owned by the current FunctionElements element.
     */
    public IDropDown2Element createAndAddDropDown2Element() {
      IDropDown2Node node = nodeDropDown2();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "DropDown2" });
      return (IDropDown2Element) node.createAndAddElement();
    }

    /**
     * Input2 differs from DropDown2: it is fetched from the FunctionElements node itself by
     * getChildNode, not through a current element. The result is null only when FunctionElements
     * is missing or getChildNode yields null.
     */
    public IInput2Node nodeInput2() {
      IFunctionElementsNode node = nodeFunctionElements();
      return node != null ? node.nodeInput2() : null;
    }

    public IInput2Element currentInput2Element() {
      IInput2Node node = nodeInput2();
      return node != null ? node.currentInput2Element() : null;
    }

    /**
     * Throws ContextException naming Input2 when nodeInput2() is null; otherwise the Input2 node
     * creates the element and leaves it unattached.
     */
    public IInput2Element createInput2Element() {
      IInput2Node node = nodeInput2();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Input2" });
      return (IInput2Element) node.createElement();
    }

    public IInput2Element createAndAddInput2Element() {
      IInput2Node node = nodeInput2();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Input2" });
      return (IInput2Element) node.createAndAddElement();
    }

    /**
     * Data is a direct child of the root. Its current-element and create shortcuts share the
     * unguarded pattern used for SelectionScreen.
     */
    public IDataNode nodeData() {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement() {
      return (IDataElement) nodeData().getCurrentElement();
    }

    public IDataElement createDataElement() {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) nodeData().createAndAddElement();
    }

    /**
     * Calculated belongs to an element of Data, so the walk goes root, Data node, current Data
     * element. A Data node with no current element yields null here.
     */
    public ICalculatedNode nodeCalculated() {
      IDataNode node = nodeData();
      return node != null ? node.nodeCalculated() : null;
    }

    public ICalculatedElement currentCalculatedElement() {
      ICalculatedNode node = nodeCalculated();
      return node != null ? node.currentCalculatedElement() : null;
    }

    /**
     * Creation needs the whole chain to exist. A Data node whose current element is unset makes
     * this throw ContextException with the name Calculated.
     */
    public ICalculatedElement createCalculatedElement() {
      ICalculatedNode node = nodeCalculated();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Calculated" });
      return (ICalculatedElement) node.createElement();
    }

    public ICalculatedElement createAndAddCalculatedElement() {
      ICalculatedNode node = nodeCalculated();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Calculated" });
      return (ICalculatedElement) node.createAndAddElement();
    }

    /**
     * MetaData is reached by the same route as Calculated, as a sibling under the current Data
     * element, so both shortcuts always see the same row.
     */
    public IMetaDataNode nodeMetaData() {
      IDataNode node = nodeData();
      return node != null ? node.nodeMetaData() : null;
    }

    public IMetaDataElement currentMetaDataElement() {
      IMetaDataNode node = nodeMetaData();
      return node != null ? node.currentMetaDataElement() : null;
    }

    /**
     * Throws ContextException naming MetaData when the Data chain is incomplete. Otherwise it
     * creates an unattached element in the MetaData node of the current row.
     */
    public IMetaDataElement createMetaDataElement() {
      IMetaDataNode node = nodeMetaData();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "MetaData" });
      return (IMetaDataElement) node.createElement();
    }

    public IMetaDataElement createAndAddMetaDataElement() {
      IMetaDataNode node = nodeMetaData();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "MetaData" });
      return (IMetaDataElement) node.createAndAddElement();
    }

    /**
     * ALVForm is a direct root child; like SelectionScreen, its current-element shortcut assumes
     * the node exists.
     */
    public IALVFormNode nodeALVForm() {
      return (IALVFormNode) getChildNode(gen_delegate.infoALVForm);
    }

    public IALVFormElement currentALVFormElement() {
      return (IALVFormElement) nodeALVForm().getCurrentElement();
    }

    public IALVFormElement createALVFormElement() {
      return (IALVFormElement) doCreateElement(gen_delegate.infoALVForm, null);
    }

    public IALVFormElement createAndAddALVFormElement() {
      return (IALVFormElement) nodeALVForm().createAndAddElement();
    }

    /**
     * ExternalDialog is another direct root child, with the same lookup, current, create and
     * create-and-add set as ALVForm.
     */
    public IExternalDialogNode nodeExternalDialog() {
      return (IExternalDialogNode) getChildNode(gen_delegate.infoExternalDialog);
    }

    public IExternalDialogElement currentExternalDialogElement() {
      return (IExternalDialogElement) nodeExternalDialog().getCurrentElement();
    }

    public IExternalDialogElement createExternalDialogElement() {
      return (IExternalDialogElement) doCreateElement(gen_delegate.infoExternalDialog, null);
    }

    public IExternalDialogElement createAndAddExternalDialogElement() {
      return (IExternalDialogElement) nodeExternalDialog().createAndAddElement();
    }

    /**
     * TableElements is a direct root child and the parent of Menu, whose shortcuts below pass
     * through its current element.
     */
    public ITableElementsNode nodeTableElements() {
      return (ITableElementsNode) getChildNode(gen_delegate.infoTableElements);
    }

    public ITableElementsElement currentTableElementsElement() {
      return (ITableElementsElement) nodeTableElements().getCurrentElement();
    }

    public ITableElementsElement createTableElementsElement() {
      return (ITableElementsElement) doCreateElement(gen_delegate.infoTableElements, null);
    }

    public ITableElementsElement createAndAddTableElementsElement() {
      return (ITableElementsElement) nodeTableElements().createAndAddElement();
    }

    /**
     * Menu belongs to an element of TableElements, so the result depends on that node's current
     * element and is null when there is none.
     */
    public IMenuNode nodeMenu() {
      ITableElementsNode node = nodeTableElements();
      return node != null ? node.nodeMenu() : null;
    }

    public IMenuElement currentMenuElement() {
      IMenuNode node = nodeMenu();
      return node != null ? node.currentMenuElement() : null;
    }

    /**
     * Throws ContextException naming Menu when either TableElements or its current element is
     * missing; the placeholders receive this node and the node name.
     */
    public IMenuElement createMenuElement() {
      IMenuNode node = nodeMenu();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Menu" });
      return (IMenuElement) node.createElement();
    }

    /**
     * Adds the new element to the Menu node owned by the current TableElements element. Changing
     * that current element therefore changes where later calls add.
     */
    public IMenuElement createAndAddMenuElement() {
      IMenuNode node = nodeMenu();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Menu" });
      return (IMenuElement) node.createAndAddElement();
    }
  }

  /**
   * Element type of the root node. It declares no attributes of its own and only keeps the
   * delegate.
   */
  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 3686585023123068108L;
    private InternalALVTest gen_delegate;

    IContextElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }

  /**
   * Typed node for ISelectionScreenElement. Besides typed create, bind and current access, it
   * offers no child-node shortcuts.
   */
  public class ISelectionScreenNode extends DataNode {
    private static final long serialVersionUID = 8577983709091254510L;
    private InternalALVTest gen_delegate;

    ISelectionScreenNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public ISelectionScreenElement createSelectionScreenElement() {
      return (ISelectionScreenElement) createElement();
    }

    public ISelectionScreenElement createAndAddSelectionScreenElement() {
      return (ISelectionScreenElement) createAndAddElement();
    }

    public void bind(ISelectionScreenElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISelectionScreenElement currentSelectionScreenElement() {
      return (ISelectionScreenElement) getCurrentElement();
    }
  }

  /**
   * Holds one flat record of 103 options in slots 0 to 102, mostly booleans, with a few ints,
   * strings and framework value objects. The public constants list the attribute names in the same
   * order as the slot indices the accessors use. For example, READ_ONLY names slot 0 and
   * DISPLAY_AS_TEXT names slot 102.
   */
  public class ISelectionScreenElement extends DataNodeElement {
    private static final long serialVersionUID = 6190826618139465642L;
    private InternalALVTest gen_delegate;
    /**
     * Constant values are the exact, case-sensitive attribute names. READ_ONLY is ReadOnly and
     * WIDTH_MODE is WidthMode, while the rest start in lower case, so code that builds names by
     * hand must match that casing.
     */
    public static final String READ_ONLY = "ReadOnly";
    public static final String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
    public static final String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
    public static final String SORT_ALLOWED = "sortAllowed";
    public static final String AGGREGATION_ALLOWED = "aggregationAllowed";
    public static final String SUBTOTALS_ALLOWED = "subtotalsAllowed";
    public static final String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
    public static final String FIXED_TABLE_LAYOUT = "fixedTableLayout";
    public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";
    public static final String CELL_WISE_READONLY = "cellWiseReadonly";
    public static final String DATA_CHECK = "dataCheck";
    public static final String APPL_FUNC_BUTTON = "applFuncButton";
    public static final String COLUMN_BUTTON = "columnButton";
    public static final String TOOLBAR_INSERT = "toolbarInsert";
    public static final String GROUPING_ALLOWED = "groupingAllowed";
    public static final String APPL_FUNC_INPUT = "applFuncInput";
    public static final String APPL_FUNC_DD = "applFuncDD";
    public static final String APPL_FUNC_LINK = "applFuncLink";
    public static final String END_OF_LIST = "endOfList";
    public static final String TOP_OF_LIST = "topOfList";
    public static final String EVENT_ENTER = "eventEnter";
    public static final String EVENT_AFTER_STD = "eventAfterStd";
    public static final String EVENT_BEFORE_STD = "eventBeforeStd";
    public static final String EVENT_LEAD_SELECTION = "eventLeadSelection";
    public static final String EVENT_DATA_CHECK = "eventDataCheck";
    public static final String EVENT_CLICK = "eventClick";
    public static final String EVENT_APPL_FUNCTION = "eventApplFunction";
    public static final String COLUMN_PROGRESS_BAR = "columnProgressBar";
    public static final String COLUMN_IMAGE = "columnImage";
    public static final String COLUMN_LINK_ACTION = "columnLinkAction";
    public static final String COLUMN_LINK_URL = "columnLinkURL";
    public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
    public static final String CELL_DESIGN = "cellDesign";
    public static final String CELL_WISE_VISIBLE = "cellWiseVisible";
    public static final String EXPLANATION = "explanation";
    public static final String COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox";
    public static final String COLUMN_VALUE_COMPARISON = "columnValueComparison";
    public static final String SELECTION_MODE = "selectionMode";
    public static final String RANDOM_TOOLBAR = "randomToolbar";
    public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";
    public static final String ENABLE_WRAPPING = "enableWrapping";
    public static final String COLUMN_CAPTION = "columnCaption";
    public static final String ENABLED = "enabled";
    public static final String COLUMN_ORDER = "columnOrder";
    public static final String COLUMN_SELECTION = "columnSelection";
    public static final String EVENT_HEADER_CLICK = "eventHeaderClick";
    public static final String SAPICONS = "sapicons";
    public static final String GRAPHICS_ALLOWED = "graphicsAllowed";
    public static final String INPLACE_ALLOWED = "inplaceAllowed";
    public static final String PERSONALIZATION_ALLOWED = "personalizationAllowed";
    public static final String INITIAL_DISPLAY_TYPE = "initialDisplayType";
    public static final String EXPORT_ALLOWED = "exportAllowed";
    public static final String FILTER_ALLOWED = "filterAllowed";
    public static final String FIRST_SCROLLABLE_COL = "firstScrollableCol";
    public static final String RIGHT_FIXED_COLUMNS = "rightFixedColumns";
    public static final String LEFT_FIXED_COLUMNS = "leftFixedColumns";
    public static final String BROADCASTING_ALLOWED = "broadcastingAllowed";
    public static final String TOOLBAR_POPIN = "toolbarPopin";
    public static final String EMPTY_DATA = "emptyData";
    public static final String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";
    public static final String COLUMN_WISE_READ_ONLY = "columnWiseReadOnly";
    public static final String SHOW_TITLE = "showTitle";
    public static final String GROUPING_TABLE_ENABLE_COUNTER = "groupingTableEnableCounter";
    public static final String DISPLAY_EMPTY_ROWS = "displayEmptyRows";
    public static final String WIDTH_MODE = "WidthMode";
    public static final String ROW_SELECTABLE = "rowSelectable";
    public static final String ENABLE_TABLE = "enableTable";
    public static final String ENABLE_TOOLBAR = "enableToolbar";
    public static final String TOOLBAR_VISIBLE = "toolbarVisible";
    public static final String CELL_ACTION = "cellAction";
    public static final String EVENT_CELL_ACTION = "eventCellAction";
    public static final String HIERARCHY = "hierarchy";
    public static final String MASTER_COLUMN = "masterColumn";
    public static final String SEMANTIC_COLOR = "semanticColor";
    public static final String EVENT_CHILDREN_LOAD = "eventChildrenLoad";
    public static final String CHILDREN_LOAD = "childrenLoad";
    public static final String APPEND_ALLOWED = "appendAllowed";
    public static final String DELETE_ALLOWED = "deleteAllowed";
    public static final String UNDOW_ALLOWED = "undowAllowed";
    public static final String INSERT_ALLOWED = "insertAllowed";
    public static final String CHECK_ALLOWED = "checkAllowed";
    public static final String SETTINGS_ALLOWED = "settingsAllowed";
    public static final String PRINT_ALLOWED = "printAllowed";
    public static final String APPL_FUNC_CHOICE = "applFuncChoice";
    public static final String MENU = "menu";
    public static final String EVENT_MENU = "eventMenu";
    public static final String OUTPLACE = "outplace";
    public static final String DISPLAY_ONLY_LIST = "displayOnlyList";
    public static final String COLUMN_GROUPING = "columnGrouping";
    public static final String BEX_ANALYZER_ALLOWED = "bexAnalyzerAllowed";
    public static final String EMPTY_ICONS = "emptyIcons";
    public static final String TITLE_BINDING = "titleBinding";
    public static final String PERSONALIZATION_MODE = "personalizationMode";
    public static final String COLUMN_TOGGLE = "columnToggle";
    public static final String EVENT_BEFORE_SERVICE = "eventBeforeService";
    public static final String CREATE_ROW_ENABLED = "createRowEnabled";
    public static final String COLUMN_H_ALIGN = "columnHAlign";
    public static final String VALIDATING_ACTION = "validatingAction";
    public static final String COLUMN_DROP_DOWN_BY_KEY = "columnDropDownByKey";
    public static final String GRAPHICS_TYPE = "graphicsType";
    public static final String COLUMN_WISE_CELL_ACTION = "columnWiseCellAction";
    public static final String INPUT_PROMPT = "inputPrompt";
    public static final String DISPLAY_AS_TEXT = "displayAsText";

    ISelectionScreenElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Each getter and setter pair reads and writes the same slot index. The index, not the method
     * name, decides which attribute is touched, so a pair must keep the index that matches its
     * constant's position in the list above.
     */
    public boolean getReadOnly() {
      return gciGetBoolean(0);
    }

    public void setReadOnly(boolean value) {
      gciSetBoolean(0, value);
    }

    public boolean getColumnSelectionAllowed() {
      return gciGetBoolean(1);
    }

    public void setColumnSelectionAllowed(boolean value) {
      gciSetBoolean(1, value);
    }

    public boolean getGlobalSettingsAllowed() {
      return gciGetBoolean(2);
    }

    public void setGlobalSettingsAllowed(boolean value) {
      gciSetBoolean(2, value);
    }

    public boolean getSortAllowed() {
      return gciGetBoolean(3);
    }

    public void setSortAllowed(boolean value) {
      gciSetBoolean(3, value);
    }

    public boolean getAggregationAllowed() {
      return gciGetBoolean(4);
    }

    public void setAggregationAllowed(boolean value) {
      gciSetBoolean(4, value);
    }

    public boolean getSubtotalsAllowed() {
      return gciGetBoolean(5);
    }

    public void setSubtotalsAllowed(boolean value) {
      gciSetBoolean(5, value);
    }

    public boolean getPopupDialogSettings() {
      return gciGetBoolean(6);
    }

    public void setPopupDialogSettings(boolean value) {
      gciSetBoolean(6, value);
    }

    public boolean getFixedTableLayout() {
      return gciGetBoolean(7);
    }

    public void setFixedTableLayout(boolean value) {
      gciSetBoolean(7, value);
    }

    /**
     * Integer slot 8, stored and returned as a primitive int; the other int options are in slots
     * 10, 54 and 55.
     */
    public int getScrollableColCount() {
      return gciGetInt(8);
    }

    public void setScrollableColCount(int value) {
      gciSetInt(8, value);
    }

    public boolean getCellWiseReadonly() {
      return gciGetBoolean(9);
    }

    public void setCellWiseReadonly(boolean value) {
      gciSetBoolean(9, value);
    }

    /**
     * Slot 10 is an int rather than a boolean flag like its neighbours, so it can carry more than
     * two states.
     */
    public int getDataCheck() {
      return gciGetInt(10);
    }

    public void setDataCheck(int value) {
      gciSetInt(10, value);
    }

    public boolean getApplFuncButton() {
      return gciGetBoolean(11);
    }

    public void setApplFuncButton(boolean value) {
      gciSetBoolean(11, value);
    }

    public boolean getColumnButton() {
      return gciGetBoolean(12);
    }

    public void setColumnButton(boolean value) {
      gciSetBoolean(12, value);
    }

    public boolean getToolbarInsert() {
      return gciGetBoolean(13);
    }

    public void setToolbarInsert(boolean value) {
      gciSetBoolean(13, value);
    }

    public boolean getGroupingAllowed() {
      return gciGetBoolean(14);
    }

    public void setGroupingAllowed(boolean value) {
      gciSetBoolean(14, value);
    }

    public boolean getApplFuncInput() {
      return gciGetBoolean(15);
    }

    public void setApplFuncInput(boolean value) {
      gciSetBoolean(15, value);
    }

    public boolean getApplFuncDD() {
      return gciGetBoolean(16);
    }

    public void setApplFuncDD(boolean value) {
      gciSetBoolean(16, value);
    }

    public boolean getApplFuncLink() {
      return gciGetBoolean(17);
    }

    public void setApplFuncLink(boolean value) {
      gciSetBoolean(17, value);
    }

    public boolean getEndOfList() {
      return gciGetBoolean(18);
    }

    public void setEndOfList(boolean value) {
      gciSetBoolean(18, value);
    }

    public boolean getTopOfList() {
      return gciGetBoolean(19);
    }

    public void setTopOfList(boolean value) {
      gciSetBoolean(19, value);
    }

    public boolean getEventEnter() {
      return gciGetBoolean(20);
    }

    public void setEventEnter(boolean value) {
      gciSetBoolean(20, value);
    }

    public boolean getEventAfterStd() {
      return gciGetBoolean(21);
    }

    public void setEventAfterStd(boolean value) {
      gciSetBoolean(21, value);
    }

    public boolean getEventBeforeStd() {
      return gciGetBoolean(22);
    }

    public void setEventBeforeStd(boolean value) {
      gciSetBoolean(22, value);
    }

    public boolean getEventLeadSelection() {
      return gciGetBoolean(23);
    }

    public void setEventLeadSelection(boolean value) {
      gciSetBoolean(23, value);
    }

    public boolean getEventDataCheck() {
      return gciGetBoolean(24);
    }

    public void setEventDataCheck(boolean value) {
      gciSetBoolean(24, value);
    }

    public boolean getEventClick() {
      return gciGetBoolean(25);
    }

    public void setEventClick(boolean value) {
      gciSetBoolean(25, value);
    }

    public boolean getEventApplFunction() {
      return gciGetBoolean(26);
    }

    public void setEventApplFunction(boolean value) {
      gciSetBoolean(26, value);
    }

    public boolean getColumnProgressBar() {
      return gciGetBoolean(27);
    }

    public void setColumnProgressBar(boolean value) {
      gciSetBoolean(27, value);
    }

    public boolean getColumnImage() {
      return gciGetBoolean(28);
    }

    public void setColumnImage(boolean value) {
      gciSetBoolean(28, value);
    }

    public boolean getColumnLinkAction() {
      return gciGetBoolean(29);
    }

    public void setColumnLinkAction(boolean value) {
      gciSetBoolean(29, value);
    }

    public boolean getColumnLinkURL() {
      return gciGetBoolean(30);
    }

    public void setColumnLinkURL(boolean value) {
      gciSetBoolean(30, value);
    }

    /**
     * Slot 31 is an object slot, and the getter casts the stored value to WDVisibility. The same
     * object pattern serves slots 37, 39 and 96 with their own types.
     */
    public WDVisibility getVisibleOriginalData() {
      return (WDVisibility) gciGetObject(31);
    }

    public void setVisibleOriginalData(WDVisibility value) {
      gciSetObject(31, value);
    }

    /**
     * Here cellDesign is a plain boolean in slot 32. The CellDesign attribute of IMetaDataElement
     * is different: it stores a WDTableCellDesign value.
     */
    public boolean getCellDesign() {
      return gciGetBoolean(32);
    }

    public void setCellDesign(boolean value) {
      gciSetBoolean(32, value);
    }

    public boolean getCellWiseVisible() {
      return gciGetBoolean(33);
    }

    public void setCellWiseVisible(boolean value) {
      gciSetBoolean(33, value);
    }

    public boolean getExplanation() {
      return gciGetBoolean(34);
    }

    public void setExplanation(boolean value) {
      gciSetBoolean(34, value);
    }

    public boolean getColumnTriStateCheckbox() {
      return gciGetBoolean(35);
    }

    public void setColumnTriStateCheckbox(boolean value) {
      gciSetBoolean(35, value);
    }

    public boolean getColumnValueComparison() {
      return gciGetBoolean(36);
    }

    public void setColumnValueComparison(boolean value) {
      gciSetBoolean(36, value);
    }

    /**
     * Slot 37 keeps a WDTableSelectionMode object; a null stored by the setter comes back as null
     * from the cast.
     */
    public WDTableSelectionMode getSelectionMode() {
      return (WDTableSelectionMode) gciGetObject(37);
    }

    public void setSelectionMode(WDTableSelectionMode value) {
      gciSetObject(37, value);
    }

    public boolean getRandomToolbar() {
      return gciGetBoolean(38);
    }

    public void setRandomToolbar(boolean value) {
      gciSetBoolean(38, value);
    }

    public WDVisibility getNextPrevButtons() {
      return (WDVisibility) gciGetObject(39);
    }

    public void setNextPrevButtons(WDVisibility value) {
      gciSetObject(39, value);
    }

    public boolean getEnableWrapping() {
      return gciGetBoolean(40);
    }

    public void setEnableWrapping(boolean value) {
      gciSetBoolean(40, value);
    }

    public boolean getColumnCaption() {
      return gciGetBoolean(41);
    }

    public void setColumnCaption(boolean value) {
      gciSetBoolean(41, value);
    }

    public boolean getEnabled() {
      return gciGetBoolean(42);
    }

    public void setEnabled(boolean value) {
      gciSetBoolean(42, value);
    }

    public boolean getColumnOrder() {
      return gciGetBoolean(43);
    }

    public void setColumnOrder(boolean value) {
      gciSetBoolean(43, value);
    }

    public boolean getColumnSelection() {
      return gciGetBoolean(44);
    }

    public void setColumnSelection(boolean value) {
      gciSetBoolean(44, value);
    }

    public boolean getEventHeaderClick() {
      return gciGetBoolean(45);
    }

    public void setEventHeaderClick(boolean value) {
      gciSetBoolean(45, value);
    }

    public boolean getSapicons() {
      return gciGetBoolean(46);
    }

    public void setSapicons(boolean value) {
      gciSetBoolean(46, value);
    }

    public boolean getGraphicsAllowed() {
      return gciGetBoolean(47);
    }

    public void setGraphicsAllowed(boolean value) {
      gciSetBoolean(47, value);
    }

    public boolean getInplaceAllowed() {
      return gciGetBoolean(48);
    }

    public void setInplaceAllowed(boolean value) {
      gciSetBoolean(48, value);
    }

    public boolean getPersonalizationAllowed() {
      return gciGetBoolean(49);
    }

    public void setPersonalizationAllowed(boolean value) {
      gciSetBoolean(49, value);
    }

    /**
     * String options sit in slots 50, 53, 64, 72, 92 and 99, and their getters cast the result of
     * gciGetString to String.
     */
    public String getInitialDisplayType() {
      return (String) gciGetString(50);
    }

    public void setInitialDisplayType(String value) {
      gciSetString(50, value);
    }

    public boolean getExportAllowed() {
      return gciGetBoolean(51);
    }

    public void setExportAllowed(boolean value) {
      gciSetBoolean(51, value);
    }

    public boolean getFilterAllowed() {
      return gciGetBoolean(52);
    }

    public void setFilterAllowed(boolean value) {
      gciSetBoolean(52, value);
    }

    public String getFirstScrollableCol() {
      return (String) gciGetString(53);
    }

    public void setFirstScrollableCol(String value) {
      gciSetString(53, value);
    }

    /**
     * Right and left fixed-column counts are separate int slots, 54 and 55, with right listed
     * before left in both the constants and the indices.
     */
    public int getRightFixedColumns() {
      return gciGetInt(54);
    }

    public void setRightFixedColumns(int value) {
      gciSetInt(54, value);
    }

    public int getLeftFixedColumns() {
      return gciGetInt(55);
    }

    public void setLeftFixedColumns(int value) {
      gciSetInt(55, value);
    }

    public boolean getBroadcastingAllowed() {
      return gciGetBoolean(56);
    }

    public void setBroadcastingAllowed(boolean value) {
      gciSetBoolean(56, value);
    }

    public boolean getToolbarPopin() {
      return gciGetBoolean(57);
    }

    public void setToolbarPopin(boolean value) {
      gciSetBoolean(57, value);
    }

    public boolean getEmptyData() {
      return gciGetBoolean(58);
    }

    public void setEmptyData(boolean value) {
      gciSetBoolean(58, value);
    }

    public boolean getGroupingTableAllowed() {
      return gciGetBoolean(59);
    }

    public void setGroupingTableAllowed(boolean value) {
      gciSetBoolean(59, value);
    }

    public boolean getColumnWiseReadOnly() {
      return gciGetBoolean(60);
    }

    public void setColumnWiseReadOnly(boolean value) {
      gciSetBoolean(60, value);
    }

    public boolean getShowTitle() {
      return gciGetBoolean(61);
    }

    public void setShowTitle(boolean value) {
      gciSetBoolean(61, value);
    }

    public boolean getGroupingTableEnableCounter() {
      return gciGetBoolean(62);
    }

    public void setGroupingTableEnableCounter(boolean value) {
      gciSetBoolean(62, value);
    }

    public boolean getDisplayEmptyRows() {
      return gciGetBoolean(63);
    }

    public void setDisplayEmptyRows(boolean value) {
      gciSetBoolean(63, value);
    }

    public String getWidthMode() {
      return (String) gciGetString(64);
    }

    public void setWidthMode(String value) {
      gciSetString(64, value);
    }

    public boolean getRowSelectable() {
      return gciGetBoolean(65);
    }

    public void setRowSelectable(boolean value) {
      gciSetBoolean(65, value);
    }

    public boolean getEnableTable() {
      return gciGetBoolean(66);
    }

    public void setEnableTable(boolean value) {
      gciSetBoolean(66, value);
    }

    public boolean getEnableToolbar() {
      return gciGetBoolean(67);
    }

    public void setEnableToolbar(boolean value) {
      gciSetBoolean(67, value);
    }

    public boolean getToolbarVisible() {
      return gciGetBoolean(68);
    }

    public void setToolbarVisible(boolean value) {
      gciSetBoolean(68, value);
    }

    public boolean getCellAction() {
      return gciGetBoolean(69);
    }

    public void setCellAction(boolean value) {
      gciSetBoolean(69, value);
    }

    public boolean getEventCellAction() {
      return gciGetBoolean(70);
    }

    public void setEventCellAction(boolean value) {
      gciSetBoolean(70, value);
    }

    public boolean getHierarchy() {
      return gciGetBoolean(71);
    }

    public void setHierarchy(boolean value) {
      gciSetBoolean(71, value);
    }

    public String getMasterColumn() {
      return (String) gciGetString(72);
    }

    public void setMasterColumn(String value) {
      gciSetString(72, value);
    }

    /**
     * A boolean switch in slot 73. It is distinct from IMetaDataElement's SemanticColor, which
     * carries a WDTextViewSemanticColor value for each row.
     */
    public boolean getSemanticColor() {
      return gciGetBoolean(73);
    }

    public void setSemanticColor(boolean value) {
      gciSetBoolean(73, value);
    }

    public boolean getEventChildrenLoad() {
      return gciGetBoolean(74);
    }

    public void setEventChildrenLoad(boolean value) {
      gciSetBoolean(74, value);
    }

    public boolean getChildrenLoad() {
      return gciGetBoolean(75);
    }

    public void setChildrenLoad(boolean value) {
      gciSetBoolean(75, value);
    }

    public boolean getAppendAllowed() {
      return gciGetBoolean(76);
    }

    public void setAppendAllowed(boolean value) {
      gciSetBoolean(76, value);
    }

    public boolean getDeleteAllowed() {
      return gciGetBoolean(77);
    }

    public void setDeleteAllowed(boolean value) {
      gciSetBoolean(77, value);
    }

    public boolean getUndowAllowed() {
      return gciGetBoolean(78);
    }

    public void setUndowAllowed(boolean value) {
      gciSetBoolean(78, value);
    }

    public boolean getInsertAllowed() {
      return gciGetBoolean(79);
    }

    public void setInsertAllowed(boolean value) {
      gciSetBoolean(79, value);
    }

    public boolean getCheckAllowed() {
      return gciGetBoolean(80);
    }

    public void setCheckAllowed(boolean value) {
      gciSetBoolean(80, value);
    }

    public boolean getSettingsAllowed() {
      return gciGetBoolean(81);
    }

    public void setSettingsAllowed(boolean value) {
      gciSetBoolean(81, value);
    }

    public boolean getPrintAllowed() {
      return gciGetBoolean(82);
    }

    public void setPrintAllowed(boolean value) {
      gciSetBoolean(82, value);
    }

    public boolean getApplFuncChoice() {
      return gciGetBoolean(83);
    }

    public void setApplFuncChoice(boolean value) {
      gciSetBoolean(83, value);
    }

    public boolean getMenu() {
      return gciGetBoolean(84);
    }

    public void setMenu(boolean value) {
      gciSetBoolean(84, value);
    }

    public boolean getEventMenu() {
      return gciGetBoolean(85);
    }

    public void setEventMenu(boolean value) {
      gciSetBoolean(85, value);
    }

    public boolean getOutplace() {
      return gciGetBoolean(86);
    }

    public void setOutplace(boolean value) {
      gciSetBoolean(86, value);
    }

    public boolean getDisplayOnlyList() {
      return gciGetBoolean(87);
    }

    public void setDisplayOnlyList(boolean value) {
      gciSetBoolean(87, value);
    }

    public boolean getColumnGrouping() {
      return gciGetBoolean(88);
    }

    public void setColumnGrouping(boolean value) {
      gciSetBoolean(88, value);
    }

    public boolean getBexAnalyzerAllowed() {
      return gciGetBoolean(89);
    }

    public void setBexAnalyzerAllowed(boolean value) {
      gciSetBoolean(89, value);
    }

    public boolean getEmptyIcons() {
      return gciGetBoolean(90);
    }

    public void setEmptyIcons(boolean value) {
      gciSetBoolean(90, value);
    }

    public boolean getTitleBinding() {
      return gciGetBoolean(91);
    }

    public void setTitleBinding(boolean value) {
      gciSetBoolean(91, value);
    }

    public String getPersonalizationMode() {
      return (String) gciGetString(92);
    }

    public void setPersonalizationMode(String value) {
      gciSetString(92, value);
    }

    public boolean getColumnToggle() {
      return gciGetBoolean(93);
    }

    public void setColumnToggle(boolean value) {
      gciSetBoolean(93, value);
    }

    public boolean getEventBeforeService() {
      return gciGetBoolean(94);
    }

    public void setEventBeforeService(boolean value) {
      gciSetBoolean(94, value);
    }

    public boolean getCreateRowEnabled() {
      return gciGetBoolean(95);
    }

    public void setCreateRowEnabled(boolean value) {
      gciSetBoolean(95, value);
    }

    /**
     * Slot 96 is the fourth and last object slot of this record and holds a WDTableColumnHAlign
     * value.
     */
    public WDTableColumnHAlign getColumnHAlign() {
      return (WDTableColumnHAlign) gciGetObject(96);
    }

    public void setColumnHAlign(WDTableColumnHAlign value) {
      gciSetObject(96, value);
    }

    public boolean getValidatingAction() {
      return gciGetBoolean(97);
    }

    public void setValidatingAction(boolean value) {
      gciSetBoolean(97, value);
    }

    public boolean getColumnDropDownByKey() {
      return gciGetBoolean(98);
    }

    public void setColumnDropDownByKey(boolean value) {
      gciSetBoolean(98, value);
    }

    public String getGraphicsType() {
      return (String) gciGetString(99);
    }

    public void setGraphicsType(String value) {
      gciSetString(99, value);
    }

    public boolean getColumnWiseCellAction() {
      return gciGetBoolean(100);
    }

    public void setColumnWiseCellAction(boolean value) {
      gciSetBoolean(100, value);
    }

    public boolean getInputPrompt() {
      return gciGetBoolean(101);
    }

    public void setInputPrompt(boolean value) {
      gciSetBoolean(101, value);
    }

    /**
     * Slot 102 is the highest index, matching DISPLAY_AS_TEXT, the last of the 103 name constants.
     */
    public boolean getDisplayAsText() {
      return gciGetBoolean(102);
    }

    public void setDisplayAsText(boolean value) {
      gciSetBoolean(102, value);
    }
  }

  /**
   * Typed node for IFunctionElementsElement. Besides the usual create, bind and current methods,
   * it reaches both of its child nodes: DropDown2 through an element, and Input2 directly.
   */
  public class IFunctionElementsNode extends DataNode {
    private static final long serialVersionUID = 2231322852492242808L;
    private InternalALVTest gen_delegate;

    IFunctionElementsNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IFunctionElementsElement createFunctionElementsElement() {
      return (IFunctionElementsElement) createElement();
    }

    public IFunctionElementsElement createAndAddFunctionElementsElement() {
      return (IFunctionElementsElement) createAndAddElement();
    }

    public void bind(IFunctionElementsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IFunctionElementsElement currentFunctionElementsElement() {
      return (IFunctionElementsElement) getCurrentElement();
    }

    /**
     * Resolves DropDown2 through the current element, so the answer follows whichever
     * FunctionElements element is current and is null when none is.
     */
    public IDropDown2Node nodeDropDown2() {
      IFunctionElementsElement element = currentFunctionElementsElement();
      return element != null ? element.nodeDropDown2() : null;
    }

    /**
     * Same as the no-argument form, but for the element at position i. For example, i = 2 returns
     * the DropDown2 node of the third element, or null if getElementAt gives null.
     */
    public IDropDown2Node nodeDropDown2(int i) {
      IFunctionElementsElement element = (IFunctionElementsElement) getElementAt(i);
      return element != null ? element.nodeDropDown2() : null;
    }

    /**
     * Fetched from this node by the delegate's infoInput2, so it is not tied to any single
     * FunctionElements element and does not change when the current element moves.
     */
    public IInput2Node nodeInput2() {
      return (IInput2Node) getChildNode(gen_delegate.infoInput2);
    }
  }

  /**
   * Element of FunctionElements holding one int attribute, RowAppend, in slot 0, and owning its
   * own DropDown2 child node.
   */
  public class IFunctionElementsElement extends DataNodeElement {
    private static final long serialVersionUID = -6502831106315615323L;
    private InternalALVTest gen_delegate;
    public static final String ROW_APPEND = "RowAppend";

    IFunctionElementsElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Uses wdGetChildNode on this element rather than on the node, which matches the
     * parent-element constructor of IDropDown2Node.
     */
    public IDropDown2Node nodeDropDown2() {
      return (IDropDown2Node) wdGetChildNode(gen_delegate.infoDropDown2);
    }

    /**
     * Dereferences nodeDropDown2() directly, so the child node must be present for this element.
     */
    public IDropDown2Element currentDropDown2Element() {
      return (IDropDown2Element) nodeDropDown2().getCurrentElement();
    }

    /**
     * RowAppend is stored as a primitive int in slot 0, the only attribute of this element.
     */
    public int getRowAppend() {
      return gciGetInt(0);
    }

    public void setRowAppend(int value) {
      gciSetInt(0, value);
    }
  }

  /**
   * Constructed with a parent element rather than a parent node, which is why it is reached
   * through an element's wdGetChildNode.
   */
  public class IDropDown2Node extends DataNode {
    private static final long serialVersionUID = -490253793793782625L;
    private InternalALVTest gen_delegate;

    IDropDown2Node(InternalALVTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      gen_delegate = delegate;
    }

    public IDropDown2Element createDropDown2Element() {
      return (IDropDown2Element) createElement();
    }

    public IDropDown2Element createAndAddDropDown2Element() {
      return (IDropDown2Element) createAndAddElement();
    }

    public void bind(IDropDown2Element element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDropDown2Element currentDropDown2Element() {
      return (IDropDown2Element) getCurrentElement();
    }
  }

  /**
   * Element with a single string attribute, DropDownValue, in slot 0.
   */
  public class IDropDown2Element extends DataNodeElement {
    private static final long serialVersionUID = 6894286836189279738L;
    private InternalALVTest gen_delegate;
    public static final String DROP_DOWN_VALUE = "DropDownValue";

    IDropDown2Element(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getDropDownValue() {
      return (String) gciGetString(0);
    }

    public void setDropDownValue(String value) {
      gciSetString(0, value);
    }
  }

  /**
   * Typed node for IInput2Element. It is built against a parent node and reached from
   * IFunctionElementsNode.nodeInput2.
   */
  public class IInput2Node extends DataNode {
    private static final long serialVersionUID = -5332312501708390483L;
    private InternalALVTest gen_delegate;

    IInput2Node(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IInput2Element createInput2Element() {
      return (IInput2Element) createElement();
    }

    public IInput2Element createAndAddInput2Element() {
      return (IInput2Element) createAndAddElement();
    }

    public void bind(IInput2Element element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IInput2Element currentInput2Element() {
      return (IInput2Element) getCurrentElement();
    }
  }

  /**
   * Element with one string attribute, Value, in slot 0; the constant's value starts with a
   * capital letter.
   */
  public class IInput2Element extends DataNodeElement {
    private static final long serialVersionUID = -7784694923018833975L;
    private InternalALVTest gen_delegate;
    public static final String VALUE = "Value";

    IInput2Element(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getValue() {
      return (String) gciGetString(0);
    }

    public void setValue(String value) {
      gciSetString(0, value);
    }
  }

  /**
   * Typed node for the data rows. It adds indexed access and reaches the two child nodes owned by
   * each row, Calculated and MetaData.
   */
  public class IDataNode extends DataNode {
    private static final long serialVersionUID = 6558303779754852570L;
    private InternalALVTest gen_delegate;

    IDataNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IDataElement createDataElement() {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) createAndAddElement();
    }

    public void bind(IDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement() {
      return (IDataElement) getCurrentElement();
    }

    /**
     * The only typed indexed element accessor among these nodes. It casts getElementAt(index) to
     * IDataElement and leaves out-of-range handling to getElementAt.
     */
    public IDataElement getDataElementAt(int index) {
      return (IDataElement) getElementAt(index);
    }

    /**
     * Follows the current Data element to its Calculated node; a node with no current element
     * yields null.
     */
    public ICalculatedNode nodeCalculated() {
      IDataElement element = currentDataElement();
      return element != null ? element.nodeCalculated() : null;
    }

    /**
     * Indexed variant in which getElementAt(i) picks the row. For example, i = 0 gives the
     * Calculated node of the first row, and a null element gives null.
     */
    public ICalculatedNode nodeCalculated(int i) {
      IDataElement element = (IDataElement) getElementAt(i);
      return element != null ? element.nodeCalculated() : null;
    }

    /**
     * MetaData is resolved exactly like Calculated: through the current element here, or through
     * the element at i in the overload below.
     */
    public IMetaDataNode nodeMetaData() {
      IDataElement element = currentDataElement();
      return element != null ? element.nodeMetaData() : null;
    }

    public IMetaDataNode nodeMetaData(int i) {
      IDataElement element = (IDataElement) getElementAt(i);
      return element != null ? element.nodeMetaData() : null;
    }
  }

  /**
   * One data row with ten stored attributes in slots 0 to 9: two dates, five strings, two
   * BigDecimal values and one boolean. Its constants hold upper-case attribute names, and each row
   * owns a Calculated and a MetaData child node.
   */
  public class IDataElement extends DataNodeElement {
    private static final long serialVersionUID = -7261533831136830247L;
    private InternalALVTest gen_delegate;
    public static final String BIRTHDAY = "BIRTHDAY";
    public static final String FIRSTNAME = "FIRSTNAME";
    public static final String NAME = "NAME";
    public static final String CURRENCY = "CURRENCY";
    public static final String SALARY = "SALARY";
    public static final String RESIDENCE = "RESIDENCE";
    public static final String SEX = "SEX";
    public static final String MARRIED = "MARRIED";
    public static final String WEIGHT = "WEIGHT";
    public static final String ENTRYDATE = "ENTRYDATE";

    IDataElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Reaches the Calculated node owned by this row via wdGetChildNode, matching the
     * parent-element constructor of ICalculatedNode.
     */
    public ICalculatedNode nodeCalculated() {
      return (ICalculatedNode) wdGetChildNode(gen_delegate.infoCalculated);
    }

    /**
     * No null guard here: the Calculated node must exist for this row before its current element
     * is read.
     */
    public ICalculatedElement currentCalculatedElement() {
      return (ICalculatedElement) nodeCalculated().getCurrentElement();
    }

    public IMetaDataNode nodeMetaData() {
      return (IMetaDataNode) wdGetChildNode(gen_delegate.infoMetaData);
    }

    public IMetaDataElement currentMetaDataElement() {
      return (IMetaDataElement) nodeMetaData().getCurrentElement();
    }

    /**
     * Dates use java.sql.Date, as imported above, so callers holding a java.util.Date must convert
     * it before calling setBIRTHDAY or setENTRYDATE.
     */
    public Date getBIRTHDAY() {
      return (Date) gciGetObject(0);
    }

    public void setBIRTHDAY(Date value) {
      gciSetObject(0, value);
    }

    public String getFIRSTNAME() {
      return (String) gciGetString(1);
    }

    public void setFIRSTNAME(String value) {
      gciSetString(1, value);
    }

    public String getNAME() {
      return (String) gciGetString(2);
    }

    public void setNAME(String value) {
      gciSetString(2, value);
    }

    public String getCURRENCY() {
      return (String) gciGetString(3);
    }

    public void setCURRENCY(String value) {
      gciSetString(3, value);
    }

    /**
     * Salary is kept as BigDecimal, so amounts keep their exact decimal value instead of a binary
     * floating-point approximation. The currency is stored separately as a string in slot 3.
     */
    public BigDecimal getSALARY() {
      return (BigDecimal) gciGetObject(4);
    }

    public void setSALARY(BigDecimal value) {
      gciSetObject(4, value);
    }

    public String getRESIDENCE() {
      return (String) gciGetString(5);
    }

    public void setRESIDENCE(String value) {
      gciSetString(5, value);
    }

    public String getSEX() {
      return (String) gciGetString(6);
    }

    public void setSEX(String value) {
      gciSetString(6, value);
    }

    /**
     * MARRIED is the only primitive attribute of a row, read and written as a boolean in slot 7.
     */
    public boolean getMARRIED() {
      return gciGetBoolean(7);
    }

    public void setMARRIED(boolean value) {
      gciSetBoolean(7, value);
    }

    public BigDecimal getWEIGHT() {
      return (BigDecimal) gciGetObject(8);
    }

    public void setWEIGHT(BigDecimal value) {
      gciSetObject(8, value);
    }

    public Date getENTRYDATE() {
      return (Date) gciGetObject(9);
    }

    public void setENTRYDATE(Date value) {
      gciSetObject(9, value);
    }
  }

  /**
   * Typed node for ICalculatedElement, built against a parent Data element rather than a parent
   * node.
   */
  public class ICalculatedNode extends DataNode {
    private static final long serialVersionUID = 8885127206641758942L;
    private InternalALVTest gen_delegate;

    ICalculatedNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      gen_delegate = delegate;
    }

    public ICalculatedElement createCalculatedElement() {
      return (ICalculatedElement) createElement();
    }

    public ICalculatedElement createAndAddCalculatedElement() {
      return (ICalculatedElement) createAndAddElement();
    }

    public void bind(ICalculatedElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ICalculatedElement currentCalculatedElement() {
      return (ICalculatedElement) getCurrentElement();
    }
  }

  /**
   * Element whose eight attributes, Age through AgeCategory in slots 0 to 7, are calculated:
   * wdGetCalculated obtains each value from the delegate and passes this element along.
   */
  public class ICalculatedElement extends DataNodeElement {
    private static final long serialVersionUID = 6717672311005093050L;
    private InternalALVTest gen_delegate;
    public static final String AGE = "Age";
    public static final String LINK_URL = "LinkURL";
    public static final String IMAGE = "Image";
    public static final String PERCENTAGE = "Percentage";
    public static final String TRI_STATE = "TriState";
    public static final String WRAPPING = "Wrapping";
    public static final String VALUE_COMPARISON = "ValueComparison";
    public static final String AGE_CATEGORY = "AgeCategory";

    ICalculatedElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Reports eight static attributes, matching slots 0 to 7 and the eight name constants. The
     * count, the accessors and the switch in wdGetCalculated cover the same range.
     */
    protected int wdGetStaticAttributeCount() {
      return 8;
    }

    /**
     * Reads slot 0, the index for which wdGetCalculated answers with the delegate's
     * getCalculatedAge.
     */
    public int getAge() {
      return gciGetInt(0);
    }

    public void setAge(int value) {
      gciSetInt(0, value);
    }

    public String getLinkURL() {
      return (String) gciGetString(1);
    }

    public void setLinkURL(String value) {
      gciSetString(1, value);
    }

    public String getImage() {
      return (String) gciGetString(2);
    }

    public void setImage(String value) {
      gciSetString(2, value);
    }

    public int getPercentage() {
      return gciGetInt(3);
    }

    public void setPercentage(int value) {
      gciSetInt(3, value);
    }

    public WDTriState getTriState() {
      return (WDTriState) gciGetObject(4);
    }

    public void setTriState(WDTriState value) {
      gciSetObject(4, value);
    }

    public String getWrapping() {
      return (String) gciGetString(5);
    }

    public void setWrapping(String value) {
      gciSetString(5, value);
    }

    /**
     * Slot 6 is the only double attribute here; wdGetCalculated wraps its computed value in a
     * Double.
     */
    public double getValueComparison() {
      return gciGetDouble(6);
    }

    public void setValueComparison(double value) {
      gciSetDouble(6, value);
    }

    public String getAgeCategory() {
      return (String) gciGetString(7);
    }

    public void setAgeCategory(String value) {
      gciSetString(7, value);
    }

    /**
     * Maps the attribute's index to a delegate call that receives this element, so the delegate
     * can compute a value for each row. For example, a read of slot 3 returns an Integer wrapping
     * getCalculatedPercentage(this), and slot 5 returns getCalculatedWrapping(this) unchanged.
     */
    protected Object wdGetCalculated(IGCIAttributeInfo info) {
      switch (info.getIndex()) {
        // Primitive results for slots 0, 3 and 6 are boxed into Integer or Double because the
        // method returns Object; object results pass through as they are.
        case 0: return new Integer(gen_delegate.getCalculatedAge(this));
        case 1: return gen_delegate.getCalculatedLinkURL(this);
        case 2: return gen_delegate.getCalculatedImage(this);
        case 3: return new Integer(gen_delegate.getCalculatedPercentage(this));
        case 4: return gen_delegate.getCalculatedTriState(this);
        case 5: return gen_delegate.getCalculatedWrapping(this);
        case 6: return new Double(gen_delegate.getCalculatedValueComparison(this));
        case 7: return gen_delegate.getCalculatedAgeCategory(this);
      }
      // Any index outside 0 to 7 reaches this line and yields null, so a new calculated attribute
      // needs its own case above.
      return null;
    }
  }

  /**
   * Typed node for IMetaDataElement, attached to a Data element in the same way as
   * ICalculatedNode.
   */
  public class IMetaDataNode extends DataNode {
    private static final long serialVersionUID = -3462603252691218445L;
    private InternalALVTest gen_delegate;

    IMetaDataNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      gen_delegate = delegate;
    }

    public IMetaDataElement createMetaDataElement() {
      return (IMetaDataElement) createElement();
    }

    public IMetaDataElement createAndAddMetaDataElement() {
      return (IMetaDataElement) createAndAddElement();
    }

    public void bind(IMetaDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IMetaDataElement currentMetaDataElement() {
      return (IMetaDataElement) getCurrentElement();
    }
  }

  /**
   * Per-row display settings in eight slots, 0 to 7: five booleans and three framework value
   * objects for visibility, cell design and semantic colour. ROW_SELECTABLE is RowSelectable here
   * but rowSelectable in ISelectionScreenElement, so the two constants are not interchangeable.
   */
  public class IMetaDataElement extends DataNodeElement {
    private static final long serialVersionUID = 2003069598729647064L;
    private InternalALVTest gen_delegate;
    public static final String READ_ONLY = "ReadOnly";
    public static final String VISIBLE = "Visible";
    public static final String CELL_DESIGN = "CellDesign";
    public static final String ROW_SELECTABLE = "RowSelectable";
    public static final String EXPANDED = "Expanded";
    public static final String SEMANTIC_COLOR = "SemanticColor";
    public static final String IS_LEAF = "IsLeaf";
    public static final String CHILDREN_LOADED = "ChildrenLoaded";

    IMetaDataElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public boolean getReadOnly() {
      return gciGetBoolean(0);
    }

    public void setReadOnly(boolean value) {
      gciSetBoolean(0, value);
    }

    /**
     * Visible is stored as a WDVisibility object in slot 1, not as a boolean.
     */
    public WDVisibility getVisible() {
      return (WDVisibility) gciGetObject(1);
    }

    public void setVisible(WDVisibility value) {
      gciSetObject(1, value);
    }

    /**
     * CellDesign in slot 2 and SemanticColor in slot 5 are object slots, read back by casting to
     * their framework types.
     */
    public WDTableCellDesign getCellDesign() {
      return (WDTableCellDesign) gciGetObject(2);
    }

    public void setCellDesign(WDTableCellDesign value) {
      gciSetObject(2, value);
    }

    public boolean getRowSelectable() {
      return gciGetBoolean(3);
    }

    public void setRowSelectable(boolean value) {
      gciSetBoolean(3, value);
    }

    public boolean getExpanded() {
      return gciGetBoolean(4);
    }

    public void setExpanded(boolean value) {
      gciSetBoolean(4, value);
    }

    public WDTextViewSemanticColor getSemanticColor() {
      return (WDTextViewSemanticColor) gciGetObject(5);
    }

    public void setSemanticColor(WDTextViewSemanticColor value) {
      gciSetObject(5, value);
    }

    public boolean getIsLeaf() {
      return gciGetBoolean(6);
    }

    public void setIsLeaf(boolean value) {
      gciSetBoolean(6, value);
    }

    public boolean getChildrenLoaded() {
      return gciGetBoolean(7);
    }

    public void setChildrenLoaded(boolean value) {
      gciSetBoolean(7, value);
    }
  }

  /**
   * Typed node for IALVFormElement, a direct child of the root.
   */
  public class IALVFormNode extends DataNode {
    private static final long serialVersionUID = 3901895410079917164L;
    private InternalALVTest gen_delegate;

    IALVFormNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IALVFormElement createALVFormElement() {
      return (IALVFormElement) createElement();
    }

    public IALVFormElement createAndAddALVFormElement() {
      return (IALVFormElement) createAndAddElement();
    }

    public void bind(IALVFormElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IALVFormElement currentALVFormElement() {
      return (IALVFormElement) getCurrentElement();
    }
  }

  /**
   * Holds two ALVFormContent objects, EndOfList in slot 0 and TopOfList in slot 1. The constant
   * values are capitalised, unlike the endOfList and topOfList flags of ISelectionScreenElement.
   */
  public class IALVFormElement extends DataNodeElement {
    private static final long serialVersionUID = -7791260152454710327L;
    private InternalALVTest gen_delegate;
    public static final String END_OF_LIST = "EndOfList";
    public static final String TOP_OF_LIST = "TopOfList";

    IALVFormElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public ALVFormContent getEndOfList() {
      return (ALVFormContent) gciGetObject(0);
    }

    public void setEndOfList(ALVFormContent value) {
      gciSetObject(0, value);
    }

    public ALVFormContent getTopOfList() {
      return (ALVFormContent) gciGetObject(1);
    }

    public void setTopOfList(ALVFormContent value) {
      gciSetObject(1, value);
    }
  }

  /**
   * Typed node for IExternalDialogElement, a direct child of the root.
   */
  public class IExternalDialogNode extends DataNode {
    private static final long serialVersionUID = 4046904088778937372L;
    private InternalALVTest gen_delegate;

    IExternalDialogNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IExternalDialogElement createExternalDialogElement() {
      return (IExternalDialogElement) createElement();
    }

    public IExternalDialogElement createAndAddExternalDialogElement() {
      return (IExternalDialogElement) createAndAddElement();
    }

    public void bind(IExternalDialogElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IExternalDialogElement currentExternalDialogElement() {
      return (IExternalDialogElement) getCurrentElement();
    }
  }

  /**
   * Single object attribute, DialogVisible, holding a WDVisibility value in slot 0.
   */
  public class IExternalDialogElement extends DataNodeElement {
    private static final long serialVersionUID = -4375825880101969213L;
    private InternalALVTest gen_delegate;
    public static final String DIALOG_VISIBLE = "DialogVisible";

    IExternalDialogElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public WDVisibility getDialogVisible() {
      return (WDVisibility) gciGetObject(0);
    }

    public void setDialogVisible(WDVisibility value) {
      gciSetObject(0, value);
    }
  }

  /**
   * Typed node for ITableElementsElement. Like IFunctionElementsNode, it resolves a child node,
   * Menu, through its current element or an indexed one.
   */
  public class ITableElementsNode extends DataNode {
    private static final long serialVersionUID = -5097135204403068259L;
    private InternalALVTest gen_delegate;

    ITableElementsNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public ITableElementsElement createTableElementsElement() {
      return (ITableElementsElement) createElement();
    }

    public ITableElementsElement createAndAddTableElementsElement() {
      return (ITableElementsElement) createAndAddElement();
    }

    public void bind(ITableElementsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ITableElementsElement currentTableElementsElement() {
      return (ITableElementsElement) getCurrentElement();
    }

    /**
     * Goes through the current TableElements element; with no current element the result is null.
     */
    public IMenuNode nodeMenu() {
      ITableElementsElement element = currentTableElementsElement();
      return element != null ? element.nodeMenu() : null;
    }

    /**
     * Indexed variant; for example, i = 1 returns the Menu node of the second element, or null if
     * getElementAt gives null.
     */
    public IMenuNode nodeMenu(int i) {
      ITableElementsElement element = (ITableElementsElement) getElementAt(i);
      return element != null ? element.nodeMenu() : null;
    }
  }

  /**
   * Carries two WDVisibility values in slots 0 and 1 and owns a Menu child node.
   */
  public class ITableElementsElement extends DataNodeElement {
    private static final long serialVersionUID = 7066100629368467526L;
    private InternalALVTest gen_delegate;
    public static final String VISIBLE_SEX = "visibleSex";
    public static final String VISIBLE_RESIDENCE = "visibleResidence";

    ITableElementsElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Calls wdGetChildNode on this element, consistent with IMenuNode being constructed against a
     * parent element.
     */
    public IMenuNode nodeMenu() {
      return (IMenuNode) wdGetChildNode(gen_delegate.infoMenu);
    }

    /**
     * Dereferences nodeMenu() directly, so the Menu node must exist for this element.
     */
    public IMenuElement currentMenuElement() {
      return (IMenuElement) nodeMenu().getCurrentElement();
    }

    public WDVisibility getVisibleSex() {
      return (WDVisibility) gciGetObject(0);
    }

    public void setVisibleSex(WDVisibility value) {
      gciSetObject(0, value);
    }

    public WDVisibility getVisibleResidence() {
      return (WDVisibility) gciGetObject(1);
    }

    public void setVisibleResidence(WDVisibility value) {
      gciSetObject(1, value);
    }
  }

  /**
   * Typed node for IMenuElement, built against a parent TableElements element.
   */
  public class IMenuNode extends DataNode {
    private static final long serialVersionUID = -3718836672103700941L;
    private InternalALVTest gen_delegate;

    IMenuNode(InternalALVTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      gen_delegate = delegate;
    }

    public IMenuElement createMenuElement() {
      return (IMenuElement) createElement();
    }

    public IMenuElement createAndAddMenuElement() {
      return (IMenuElement) createAndAddElement();
    }

    public void bind(IMenuElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IMenuElement currentMenuElement() {
      return (IMenuElement) getCurrentElement();
    }
  }

  /**
   * Menu entry with a single boolean, checked, in slot 0; the constant's value starts in lower
   * case.
   */
  public class IMenuElement extends DataNodeElement {
    private static final long serialVersionUID = 5505314231214630450L;
    private InternalALVTest gen_delegate;
    public static final String CHECKED = "checked";

    IMenuElement(InternalALVTest delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public boolean getChecked() {
      return gciGetBoolean(0);
    }

    public void setChecked(boolean value) {
      gciSetBoolean(0, value);
    }
  }
}
