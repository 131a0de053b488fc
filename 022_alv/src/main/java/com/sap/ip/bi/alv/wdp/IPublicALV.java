/*
 * Declares the public contract of a table component: event identifiers, the operations callers can
 * invoke, and a tree of typed context nodes and elements built on the Web Dynpro context classes.
 * The root IContextNode creates each child node and element by comparing the requested node info,
 * by reference, with info objects held on an InternalALV instance, and returns the matching nested
 * class. Each typed node adds casting helpers for creating, adding, binding and reading the
 * current element. Each typed element reads and writes its attributes by position through the gci
 * accessors. A few attributes are computed by calling back into the InternalALV delegate, which
 * every node and element receives in its constructor and which the root passes on to each child it
 * creates.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.api.IAlvApi;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.util.Collections;
import java.util.List;

/**
 * Event identifiers come first, then the operations, then the nested static classes that make up
 * the typed context tree reached through wdGetContext.
 */
public interface IPublicALV
{
  /**
   * Every event identifier here passes the same last two strings, the short component name and its
   * qualified name, and differs only in the event name. A new event therefore copies this pattern
   * with a name not yet used.
   */
  public static final IWDEventId WD_EVENT_AFTER_STD_FUNCTION = new GCIEventId(
    "AfterStdFunction", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_APPL_FUNCTION = new GCIEventId(
    "ApplFunction", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_BEFORE_SERVICE = new GCIEventId(
    "BeforeService", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_BEFORE_STD_FUNCTION = new GCIEventId(
    "BeforeStdFunction", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_CELL_ACTION = new GCIEventId(
    "CellAction", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  /**
   * CellAction1 gets an identifier built from its own name string, distinct from the one for
   * CellAction above, so the two are separate events.
   */
  public static final IWDEventId WD_EVENT_CELL_ACTION1 = new GCIEventId(
    "CellAction1", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_CELL_MENU_SELECTED = new GCIEventId(
    "CellMenuSelected", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  /**
   * CellMenuSelected1 has its own name string, separate from CellMenuSelected, in the same way as
   * the CellAction pair.
   */
  public static final IWDEventId WD_EVENT_CELL_MENU_SELECTED1 = new GCIEventId(
    "CellMenuSelected1", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_CELL_NAVIGATE = new GCIEventId(
    "CellNavigate", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_CHILDREN_LOAD = new GCIEventId(
    "ChildrenLoad", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_CLICK = new GCIEventId(
    "Click", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  /**
   * The close and open identifiers for the external settings dialog are two separate constants;
   * each is built from its own name string.
   */
  public static final IWDEventId WD_EVENT_CLOSE_EXTERNAL_SETTINGS_DIALOG = new GCIEventId(
    "CloseExternalSettingsDialog", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_CREATE_ROW = new GCIEventId(
    "CreateRow", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_DATA_CHECK = new GCIEventId(
    "DataCheck", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_HEADER_CLICK = new GCIEventId(
    "HeaderClick", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_LEAD_SELECTION = new GCIEventId(
    "LeadSelection", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  public static final IWDEventId WD_EVENT_OPEN_EXTERNAL_SETTINGS_DIALOG = new GCIEventId(
    "OpenExternalSettingsDialog", "ALV", "com.sap.ip.bi.alv.ALV"
  );

  /**
   * wdGetAPI returns the framework component handle. wdGetContext returns the root IContextNode,
   * through which every typed child node defined below is reached.
   */
  public abstract IWDComponent wdGetAPI();

  public abstract IContextNode wdGetContext();

  /**
   * appendRows takes only a count, while insertRows further down also takes a starting index. Both
   * return a List whose entries are fixed by the implementing class.
   */
  public abstract List appendRows(int count);

  public abstract ALVSettings getALVSettings();

  public abstract void onAfterStdFunctionClick(String functionId);

  public abstract void onApplFunctionClick(String functionId);

  public abstract void onBeforeStdFunctionClick(String functionId);

  public abstract void onDataCheck();

  public abstract void onFilter();

  public abstract void onLeadSelection();

  public abstract void onSort(String columnName, WDTableColumnSortDirection sortDirection, boolean add);

  public abstract void refresh();

  public abstract void refreshFull();

  public abstract void refreshServices();

  public abstract void refreshSoft();

  public abstract boolean toggleFilter();

  public abstract void removeRows();

  public abstract void dataCheck();

  public abstract void fireMessage(IWDNodeElement element, IWDAttributeInfo attributeInfo, IWDMessage message, Object arguments[]);

  /**
   * The four moves take no arguments and return nothing. hasNext and hasPrev report, as booleans,
   * whether a move in either direction is available.
   */
  public abstract void next();

  public abstract void prev();

  public abstract void last();

  public abstract void first();

  public abstract boolean hasNext();

  public abstract boolean hasPrev();

  public abstract void showDialog();

  public abstract void refreshList();

  /**
   * The OVS registration methods come in several shapes. This one takes an ICMIQuery and a plain
   * notification listener. addOVSExtension1 and addOVS take the same parameter list: an attribute
   * name, startup attribute infos, query input and output nodes, and a context listener.
   * addPatternOVSExtension accepts an untyped Object.
   */
  public abstract void addOVSExtension(String attributeName, String ovsName, ICMIQuery query, IWDOVSNotificationListener listener);

  public abstract void synchMultiSelection();

  public abstract void onHeaderClick(String columnName, boolean selected);

  public abstract IWDAttributeInfo getAttributeInfoForOVS(String attributeName);

  public abstract void setPersonalizationKey(SetPersonalizationKeyParameters parameters);

  public abstract void onClick(Object source, IWDNodeElement element, String columnName);

  public abstract void onExpand(IWDNodeElement element);

  public abstract List insertRows(int index, int count);

  public abstract void onViewSelect();

  public abstract void onDisplayTypeSelection();

  public abstract void onGroupingTable(String columnName);

  public abstract void onCellAction(Object source, IWDNodeElement element, String columnName);

  public abstract void onChildrenLoad(IWDNodeElement element);

  public abstract void addPatternOVSExtension(String attributeName, Object extension);

  public abstract void onMenuClick(String menuItemId, Object source, IWDNodeElement element, String columnName);

  public abstract void onExport(String format);

  public abstract void exportExcel();

  public abstract void onPrint();

  public abstract void setLayoutColCount(WDColumnLayoutColCount colCount);

  public abstract ALVController getController();

  public abstract String getColumnNameOfViewElement(IWDViewElement viewElement);

  /**
   * Its parameter list matches addOVS exactly, so an implementing class must provide both methods
   * even though their signatures are the same apart from the name.
   */
  public abstract void addOVSExtension1(String attributeName, IWDAttributeInfo startupInfos[], IWDNode queryInputNode, IWDNode queryOutputNode, IWDOVSContextNotificationListener listener);

  public abstract void onCreateRow(String functionId);

  public abstract IAlvApi getApi();

  public abstract void initInternal(IWDNodeInfo nodeInfo);

  public abstract void resetViews();

  public abstract void onBroadcasting();

  public abstract void onCellNavigate(Object source, IWDNodeElement element, String columnName);

  public abstract void adjustLeadSelection();

  public abstract void setInitializeLeadSelectionEnabled(boolean enabled);

  public abstract IAlvConfiguration getConfiguration();

  public abstract void addOVS(String attributeName, IWDAttributeInfo startupInfos[], IWDNode queryInputNode, IWDNode queryOutputNode, IWDOVSContextNotificationListener listener);

  public abstract void adjustDisplayType();

  /**
   * Root data node of the context. Besides the typed accessors, it overrides the two factory hooks
   * of DataNode so that child nodes and elements are created as the nested typed classes rather
   * than as generic ones.
   */
  public static class IContextNode
    extends DataNode
  {
    /**
     * The fixed serialVersionUID keeps serialized forms compatible. Changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -888945506117773873L;
    /**
     * Holds the node-info objects used for the reference comparisons in createNode and
     * doCreateElement. The same instance is handed to every child node and element built here, so
     * the whole tree shares one delegate.
     */
    private InternalALV gen_delegate;

    /**
     * Package-private, so only code in this package can create the root node. The delegate must be
     * non-null, because createNode and doCreateElement dereference it on their first comparison.
     */
    IContextNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    /**
     * Chooses the class of a child node by testing nodeInfo with == against the delegate's info
     * fields, in a fixed order. Any info not listed falls through to the superclass. The
     * parentElement argument reaches only that fallback call; the typed branches ignore it. A
     * child built by the superclass would not be one of the typed classes, so a cast such as the
     * one in nodeALVForm would throw ClassCastException. Adding a child node therefore needs a
     * branch here and a matching branch in doCreateElement.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // The infoContext branch builds another IContextNode. A node created again from the root's
      // own info therefore keeps the typed class and this same dispatch.
      if (nodeInfo == gen_delegate.infoContext)
         return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoALVForm)
         return new IALVFormNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoData)
         return new IDataNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoFunctionElements)
         return new IFunctionElementsNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoFilterData)
         return new IFilterDataNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoALVSettings)
         return new IALVSettingsNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoDialogSettings)
         return new IDialogSettingsNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoALVSettingsList)
         return new IALVSettingsListNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoALVConfiguration)
         return new IALVConfigurationNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoInplace)
         return new IInplaceNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoLoggerSettings)
         return new ILoggerSettingsNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoViewList)
         return new IViewListNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoTableElements)
         return new ITableElementsNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoSortState)
         return new ISortStateNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoPersonalizationFacade)
         return new IPersonalizationFacadeNode(this.gen_delegate, nodeInfo, parentNode);
      else
         return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Dispatches element creation on the same info references. The mapped element classes
     * (ALVForm, Data, FunctionElements, TableElements) and the two model-element classes
     * (ALVSettings, ALVSettingsList) receive modelObject. The remaining data-element classes are
     * constructed without it, so a model object passed for their info is dropped.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object modelObject)
    {
      if (nodeInfo == gen_delegate.infoContext)
         return new IContextElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoALVForm)
         return new IALVFormElement(this.gen_delegate, nodeInfo, modelObject);
      else if (nodeInfo == gen_delegate.infoData)
         return new IDataElement(this.gen_delegate, nodeInfo, modelObject);
      else if (nodeInfo == gen_delegate.infoFunctionElements)
         return new IFunctionElementsElement(this.gen_delegate, nodeInfo, modelObject);
      else if (nodeInfo == gen_delegate.infoFilterData)
         return new IFilterDataElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoALVSettings)
         return new IALVSettingsElement(this.gen_delegate, nodeInfo, modelObject);
      else if (nodeInfo == gen_delegate.infoDialogSettings)
         return new IDialogSettingsElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoALVSettingsList)
         return new IALVSettingsListElement(this.gen_delegate, nodeInfo, modelObject);
      else if (nodeInfo == gen_delegate.infoALVConfiguration)
         return new IALVConfigurationElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoInplace)
         return new IInplaceElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoLoggerSettings)
         return new ILoggerSettingsElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoViewList)
         return new IViewListElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoTableElements)
         return new ITableElementsElement(this.gen_delegate, nodeInfo, modelObject);
      else if (nodeInfo == gen_delegate.infoSortState)
         return new ISortStateElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoPersonalizationFacade)
         return new IPersonalizationFacadeElement(this.gen_delegate, nodeInfo);
      else 
         return super.doCreateElement(nodeInfo, modelObject);
    }

    /**
     * Returns the context this node belongs to, typed as the public IWDContext interface.
     */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * The cast holds because doCreateElement answers the root's own info with an IContextElement.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list, so the node ends up with no elements. Otherwise the node
     * is bound to a one-element list holding the given element. Every typed bind in this file
     * follows this rule.
     */
    public void bind(IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Finds the child by the delegate's info object. The cast is valid only because createNode
     * builds that child as an IALVFormNode.
     */
    public IALVFormNode nodeALVForm()
    {
      return (IALVFormNode) getChildNode(gen_delegate.infoALVForm);
    }

    /**
     * Goes through the child node's own current-element accessor, so the result depends on the
     * ALVForm child of the current root element.
     */
    public IALVFormElement currentALVFormElement()
    {
      return nodeALVForm().currentALVFormElement();
    }

    /**
     * Builds an element for the child's info by calling this node's doCreateElement directly, with
     * a null reference object, and does not add it anywhere. createAndAddALVFormElement instead
     * asks the child node to create and add the element.
     */
    public IALVFormElement createALVFormElement()
    {
      return (IALVFormElement) doCreateElement(gen_delegate.infoALVForm, null);
    }

    public IALVFormElement createAndAddALVFormElement()
    {
      return nodeALVForm().createAndAddALVFormElement();
    }

    /**
     * Data, FunctionElements and TableElements children are mapped nodes. Elements made by their
     * create methods on this root pass a null reference to MappedNodeElement.
     */
    public IDataNode nodeData()
    {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement()
    {
      return nodeData().currentDataElement();
    }

    /**
     * Like the ALVForm variant, this builds a detached IDataElement. The caller must add or bind
     * it to the Data child for it to take part in the node.
     */
    public IDataElement createDataElement()
    {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement()
    {
      return nodeData().createAndAddDataElement();
    }

    public IFunctionElementsNode nodeFunctionElements()
    {
      return (IFunctionElementsNode) getChildNode(gen_delegate.infoFunctionElements);
    }

    public IFunctionElementsElement currentFunctionElementsElement()
    {
      return nodeFunctionElements().currentFunctionElementsElement();
    }

    public IFunctionElementsElement createFunctionElementsElement()
    {
      return (IFunctionElementsElement) doCreateElement(gen_delegate.infoFunctionElements, null);
    }

    public IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return nodeFunctionElements().createAndAddFunctionElementsElement();
    }

    /**
     * FilterData is a plain data node, not a mapped one. Its element class declares no typed
     * accessors, so callers reach its values through the generic IWDNodeElement methods.
     */
    public IFilterDataNode nodeFilterData()
    {
      return (IFilterDataNode) getChildNode(gen_delegate.infoFilterData);
    }

    public IFilterDataElement currentFilterDataElement()
    {
      return nodeFilterData().currentFilterDataElement();
    }

    public IFilterDataElement createFilterDataElement()
    {
      return (IFilterDataElement) doCreateElement(gen_delegate.infoFilterData, null);
    }

    public IFilterDataElement createAndAddFilterDataElement()
    {
      return nodeFilterData().createAndAddFilterDataElement();
    }

    public IALVSettingsNode nodeALVSettings()
    {
      return (IALVSettingsNode) getChildNode(gen_delegate.infoALVSettings);
    }

    public IALVSettingsElement currentALVSettingsElement()
    {
      return nodeALVSettings().currentALVSettingsElement();
    }

    /**
     * Unlike the other create methods on this node, the caller supplies the backing ALVSettings
     * here. It is passed straight to doCreateElement and becomes the element's model object.
     */
    public IALVSettingsElement createALVSettingsElement(ALVSettings model)
    {
      return (IALVSettingsElement) doCreateElement(gen_delegate.infoALVSettings, model);
    }

    /**
     * No ALVSettings object is supplied on this path. The element comes from the child node's own
     * createAndAddElement.
     */
    public IALVSettingsElement createAndAddALVSettingsElement()
    {
      return nodeALVSettings().createAndAddALVSettingsElement();
    }

    public IDialogSettingsNode nodeDialogSettings()
    {
      return (IDialogSettingsNode) getChildNode(gen_delegate.infoDialogSettings);
    }

    public IDialogSettingsElement currentDialogSettingsElement()
    {
      return nodeDialogSettings().currentDialogSettingsElement();
    }

    public IDialogSettingsElement createDialogSettingsElement()
    {
      return (IDialogSettingsElement) doCreateElement(gen_delegate.infoDialogSettings, null);
    }

    public IDialogSettingsElement createAndAddDialogSettingsElement()
    {
      return nodeDialogSettings().createAndAddDialogSettingsElement();
    }

    public IALVSettingsListNode nodeALVSettingsList()
    {
      return (IALVSettingsListNode) getChildNode(gen_delegate.infoALVSettingsList);
    }

    public IALVSettingsListElement currentALVSettingsListElement()
    {
      return nodeALVSettingsList().currentALVSettingsListElement();
    }

    /**
     * Same pattern as createALVSettingsElement: the given ALVSettingsList becomes the backing
     * model of the new element.
     */
    public IALVSettingsListElement createALVSettingsListElement(ALVSettingsList model)
    {
      return (IALVSettingsListElement) doCreateElement(gen_delegate.infoALVSettingsList, model);
    }

    public IALVSettingsListElement createAndAddALVSettingsListElement()
    {
      return nodeALVSettingsList().createAndAddALVSettingsListElement();
    }

    /**
     * The ALVConfiguration child carries the configuration object, the column metadata, the
     * metadata provider and the flex-client flag as typed attributes of its element.
     */
    public IALVConfigurationNode nodeALVConfiguration()
    {
      return (IALVConfigurationNode) getChildNode(gen_delegate.infoALVConfiguration);
    }

    public IALVConfigurationElement currentALVConfigurationElement()
    {
      return nodeALVConfiguration().currentALVConfigurationElement();
    }

    public IALVConfigurationElement createALVConfigurationElement()
    {
      return (IALVConfigurationElement) doCreateElement(gen_delegate.infoALVConfiguration, null);
    }

    public IALVConfigurationElement createAndAddALVConfigurationElement()
    {
      return nodeALVConfiguration().createAndAddALVConfigurationElement();
    }

    /**
     * The Inplace child holds a template resource and document error texts; see IInplaceElement
     * for their positions.
     */
    public IInplaceNode nodeInplace()
    {
      return (IInplaceNode) getChildNode(gen_delegate.infoInplace);
    }

    public IInplaceElement currentInplaceElement()
    {
      return nodeInplace().currentInplaceElement();
    }

    public IInplaceElement createInplaceElement()
    {
      return (IInplaceElement) doCreateElement(gen_delegate.infoInplace, null);
    }

    public IInplaceElement createAndAddInplaceElement()
    {
      return nodeInplace().createAndAddInplaceElement();
    }

    /**
     * The LoggerSettings child has one calculated attribute, answered by the delegate; see
     * ILoggerSettingsElement.
     */
    public ILoggerSettingsNode nodeLoggerSettings()
    {
      return (ILoggerSettingsNode) getChildNode(gen_delegate.infoLoggerSettings);
    }

    public ILoggerSettingsElement currentLoggerSettingsElement()
    {
      return nodeLoggerSettings().currentLoggerSettingsElement();
    }

    public ILoggerSettingsElement createLoggerSettingsElement()
    {
      return (ILoggerSettingsElement) doCreateElement(gen_delegate.infoLoggerSettings, null);
    }

    public ILoggerSettingsElement createAndAddLoggerSettingsElement()
    {
      return nodeLoggerSettings().createAndAddLoggerSettingsElement();
    }

    /**
     * ViewList is the only child besides Data and FilterData whose node class also offers
     * positional access to its elements.
     */
    public IViewListNode nodeViewList()
    {
      return (IViewListNode) getChildNode(gen_delegate.infoViewList);
    }

    public IViewListElement currentViewListElement()
    {
      return nodeViewList().currentViewListElement();
    }

    public IViewListElement createViewListElement()
    {
      return (IViewListElement) doCreateElement(gen_delegate.infoViewList, null);
    }

    public IViewListElement createAndAddViewListElement()
    {
      return nodeViewList().createAndAddViewListElement();
    }

    public ITableElementsNode nodeTableElements()
    {
      return (ITableElementsNode) getChildNode(gen_delegate.infoTableElements);
    }

    public ITableElementsElement currentTableElementsElement()
    {
      return nodeTableElements().currentTableElementsElement();
    }

    public ITableElementsElement createTableElementsElement()
    {
      return (ITableElementsElement) doCreateElement(gen_delegate.infoTableElements, null);
    }

    public ITableElementsElement createAndAddTableElementsElement()
    {
      return nodeTableElements().createAndAddTableElementsElement();
    }

    /**
     * SortState elements declare no typed attributes. This accessor only returns the child's
     * current element.
     */
    public ISortStateNode nodeSortState()
    {
      return (ISortStateNode) getChildNode(gen_delegate.infoSortState);
    }

    public ISortStateElement currentSortStateElement()
    {
      return nodeSortState().currentSortStateElement();
    }

    public ISortStateElement createSortStateElement()
    {
      return (ISortStateElement) doCreateElement(gen_delegate.infoSortState, null);
    }

    public ISortStateElement createAndAddSortStateElement()
    {
      return nodeSortState().createAndAddSortStateElement();
    }

    /**
     * The PersonalizationFacade child carries a single object attribute holding an
     * IPersonalizationFacade.
     */
    public IPersonalizationFacadeNode nodePersonalizationFacade()
    {
      return (IPersonalizationFacadeNode) getChildNode(gen_delegate.infoPersonalizationFacade);
    }

    public IPersonalizationFacadeElement currentPersonalizationFacadeElement()
    {
      return nodePersonalizationFacade().currentPersonalizationFacadeElement();
    }

    public IPersonalizationFacadeElement createPersonalizationFacadeElement()
    {
      return (IPersonalizationFacadeElement) doCreateElement(gen_delegate.infoPersonalizationFacade, null);
    }

    public IPersonalizationFacadeElement createAndAddPersonalizationFacadeElement()
    {
      return nodePersonalizationFacade().createAndAddPersonalizationFacadeElement();
    }
  }

  /**
   * Element of the root node, holding ten attributes addressed by positions 0 to 9. Positions 0, 1
   * and 2 are also answered through wdGetCalculated from the delegate, and position 2 additionally
   * has a write path to it.
   */
  public static class IContextElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = 9172668442987975422L;
    private InternalALV gen_delegate;
    /**
     * The attribute name constants are listed in the same order as the positions the accessors
     * use: ChangeListEmpty is 0, ChangeListNotEmpty 1, FilterOn 2, and so on up to
     * truncationVisible at 9. Inserting a new attribute in the middle would shift every later
     * index.
     */
    public static final String CHANGE_LIST_EMPTY = "ChangeListEmpty";
    public static final String CHANGE_LIST_NOT_EMPTY = "ChangeListNotEmpty";
    public static final String FILTER_ON = "FilterOn";
    public static final String SORT_ON = "SortOn";
    public static final String VISIBLE_FIRST_ROW = "VisibleFirstRow";
    public static final String VISIBLE_ROW_COUNT = "VisibleRowCount";
    public static final String NO_IGS_ERROR = "NoIGSError";
    public static final String TOGGLE_POPIN = "togglePopin";
    public static final String PRINT_RESOURCE = "printResource";
    public static final String TRUNCATION_VISIBLE = "truncationVisible";
    
    /**
     * Package-private. Only the root node's doCreateElement builds this class, passing the shared
     * delegate.
     */
    IContextElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    /**
     * Returns a fixed 3 to the base class. This is the same number of positions, 0 to 2, that
     * wdGetCalculated below hands to the delegate.
     */
    protected int wdGetStaticAttributeCount()
    {
      return 3;
    }

    /**
     * wdGetCalculated answers position 0 from the delegate's getChangeListEmpty, and
     * wdSetCalculated has no case for it.
     */
    public boolean getChangeListEmpty()
    {
      return gciGetBoolean(0);
    }

    public void setChangeListEmpty(boolean changeListEmpty)
    {
      gciSetBoolean(0, changeListEmpty);
    }

    /**
     * Position 1 is read from the delegate's getChangeListNotEmpty in the same way. It is a
     * separate attribute, not computed by this class as the negation of position 0.
     */
    public boolean getChangeListNotEmpty()
    {
      return gciGetBoolean(1);
    }

    public void setChangeListNotEmpty(boolean changeListNotEmpty)
    {
      gciSetBoolean(1, changeListNotEmpty);
    }

    /**
     * Position 2 is the only calculated attribute with a write path. wdSetCalculated unboxes the
     * value and passes it to the delegate's setFilterOn together with this element.
     */
    public boolean getFilterOn()
    {
      return gciGetBoolean(2);
    }

    public void setFilterOn(boolean filterOn)
    {
      gciSetBoolean(2, filterOn);
    }

    /**
     * From position 3 onward, wdGetCalculated and wdSetCalculated have no cases. SortOn, the row
     * values, the flags and the object attributes use only the gci accessors.
     */
    public boolean getSortOn()
    {
      return gciGetBoolean(3);
    }

    public void setSortOn(boolean sortOn)
    {
      gciSetBoolean(3, sortOn);
    }

    /**
     * VisibleFirstRow and VisibleRowCount, at positions 4 and 5, are ints read and written with
     * gciGetInt and gciSetInt.
     */
    public int getVisibleFirstRow()
    {
      return gciGetInt(4);
    }

    public void setVisibleFirstRow(int visibleFirstRow)
    {
      gciSetInt(4, visibleFirstRow);
    }

    public int getVisibleRowCount()
    {
      return gciGetInt(5);
    }

    public void setVisibleRowCount(int visibleRowCount)
    {
      gciSetInt(5, visibleRowCount);
    }

    /**
     * NoIGSError is a boolean flag at position 6, stored through the gci accessors like SortOn.
     */
    public boolean getNoIGSError()
    {
      return gciGetBoolean(6);
    }

    public void setNoIGSError(boolean noIGSError)
    {
      gciSetBoolean(6, noIGSError);
    }

    /**
     * togglePopin at position 7 is a boolean. Its name constant starts in lower case, unlike most
     * names on this element.
     */
    public boolean getTogglePopin()
    {
        return gciGetBoolean(7);
    }

    public void setTogglePopin(boolean togglePopin)
    {
        gciSetBoolean(7, togglePopin);
    }
		/**
		 * Position 8 is read as an object and cast to IWDResource. A value of another type stored
		 * there through the generic API would make this cast throw ClassCastException.
		 */
		public IWDResource getPrintResource()
		{
			return (IWDResource)gciGetObject(8);
		}
		public void setPrintResource(IWDResource printResource)
		{
			gciSetObject(8, printResource);
		}
    /**
     * Position 9 holds a WDVisibility object rather than a boolean. The cast fails the same way if
     * the stored value has another type.
     */
    public WDVisibility getTruncationVisible()
    {
      return (WDVisibility)gciGetObject(9);
    }
    public void setTruncationVisible(WDVisibility truncationVisible)
    {
      gciSetObject(9, truncationVisible);
    }
    /**
     * Switches on the attribute info's index. Positions 0, 1 and 2 return a new Boolean wrapping
     * the delegate's answer for this element; any other position yields null. For example, an info
     * with index 2 returns the Boolean of gen_delegate.getFilterOn(this), so the value depends on
     * the delegate's state rather than on any stored value.
     */
    protected Object wdGetCalculated(IGCIAttributeInfo attributeInfo)
    {
      switch (attributeInfo.getIndex())
      {
        case 0:
        return new Boolean(gen_delegate.getChangeListEmpty(this));

        case 1:
        return new Boolean(gen_delegate.getChangeListNotEmpty(this));

        case 2:
        return new Boolean(gen_delegate.getFilterOn(this));

        default:
        return null;
      }
    }

    /**
     * Only position 2 is handled here. The value is cast and unboxed, so a null value throws
     * NullPointerException and a non-Boolean value throws ClassCastException, before the delegate
     * is reached. Every other position, including 0 and 1, is passed to the superclass.
     */
    protected void wdSetCalculated(IGCIAttributeInfo attributeInfo, Object value)
    {
      switch (attributeInfo.getIndex())
      {

      case 2:
        gen_delegate.setFilterOn(this,((Boolean) value).booleanValue());
        break;

      default:
        super.wdSetCalculated(attributeInfo, value);
        break;
      }
    }
  }

  /**
   * Mapped node for the ALVForm child. It adds only typed wrappers around the base create, add,
   * bind and current-element calls.
   */
  public static class IALVFormNode
    extends MappedNode
  {
    private static final long serialVersionUID = -2786575719489590629L;
    private InternalALV gen_delegate;

    IALVFormNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    /**
     * The cast holds because the root's doCreateElement answers this node's info with an
     * IALVFormElement.
     */
    public IALVFormElement createALVFormElement()
    {
      return (IALVFormElement) createElement();
    }

    public IALVFormElement createAndAddALVFormElement()
    {
      return (IALVFormElement) createAndAddElement();
    }

    public void bind(IALVFormElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IALVFormElement currentALVFormElement()
    {
      return (IALVFormElement) getCurrentElement();
    }
  }

  /**
   * Mapped element with two ALVFormContent attributes: EndOfList at position 0 and TopOfList at
   * position 1, in the order of the name constants.
   */
  public static class IALVFormElement
    extends MappedNodeElement
  {
    private static final long serialVersionUID = -2305176732552249337L;
    private InternalALV gen_delegate;
    public static final String END_OF_LIST = "EndOfList";
    public static final String TOP_OF_LIST = "TopOfList";

    /**
     * The reference is handed unchanged to MappedNodeElement. The root's createALVFormElement
     * passes null here.
     */
    IALVFormElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Object reference)
    {
      super(iGCINodeInfo, reference);
      this.gen_delegate = internalALV;
    }

    /**
     * Read as an object and cast to ALVFormContent; a stored value of another type makes the cast
     * throw.
     */
    public ALVFormContent getEndOfList()
    {
      return (ALVFormContent)gciGetObject(0);
    }

    public void setEndOfList(ALVFormContent endOfList)
    {
      gciSetObject(0, endOfList);
    }

    public ALVFormContent getTopOfList()
    {
      return (ALVFormContent)gciGetObject(1);
    }

    public void setTopOfList(ALVFormContent topOfList)
    {
      gciSetObject(1, topOfList);
    }
  }

  /**
   * Mapped node for the Data child. Beyond the common helpers, it offers positional access through
   * getDataElementAt.
   */
  public static class IDataNode
    extends MappedNode
  {
    private static final long serialVersionUID = 2479993385082771012L;
    private InternalALV gen_delegate;

    IDataNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IDataElement createDataElement()
    {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) createAndAddElement();
    }

    public void bind(IDataElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement) getCurrentElement();
    }

    /**
     * The index is passed straight to getElementAt, so range handling is whatever that base method
     * does. The cast relies on the root creating every element of this info as an IDataElement.
     */
    public IDataElement getDataElementAt(int index)
    {
      return (IDataElement) getElementAt(index);
    }
  }

  /**
   * Mapped element that declares no typed accessors. Its values are read through the generic
   * element API.
   */
  public static class IDataElement
    extends MappedNodeElement
  {
    private static final long serialVersionUID = 4496739114611500668L;
    private InternalALV gen_delegate;

    IDataElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Object reference)
    {
      super(iGCINodeInfo, reference);
      this.gen_delegate = internalALV;
    }
  }

  /**
   * Mapped node for FunctionElements, with the same four typed helpers as IALVFormNode and no
   * positional access.
   */
  public static class IFunctionElementsNode
    extends MappedNode
  {
    private static final long serialVersionUID = 8742940009009818270L;
    private InternalALV gen_delegate;

    IFunctionElementsNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IFunctionElementsElement createFunctionElementsElement()
    {
      return (IFunctionElementsElement) createElement();
    }

    public IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return (IFunctionElementsElement) createAndAddElement();
    }

    public void bind(IFunctionElementsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IFunctionElementsElement currentFunctionElementsElement()
    {
      return (IFunctionElementsElement) getCurrentElement();
    }
  }

  /**
   * Declares no typed attributes. It receives the model object from the root's doCreateElement and
   * passes it to MappedNodeElement.
   */
  public static class IFunctionElementsElement
    extends MappedNodeElement
  {
    private static final long serialVersionUID = -4876772218100757955L;
    private InternalALV gen_delegate;

    IFunctionElementsElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Object reference)
    {
      super(iGCINodeInfo, reference);
      this.gen_delegate = internalALV;
    }
  }

  /**
   * Plain data node for FilterData. Unlike the mapped nodes, it keeps its own elements, and it
   * offers getFilterDataElementAt for positional access.
   */
  public static class IFilterDataNode
    extends DataNode
  {
    private static final long serialVersionUID = 7001887339543647366L;
    private InternalALV gen_delegate;

    IFilterDataNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IFilterDataElement createFilterDataElement()
    {
      return (IFilterDataElement) createElement();
    }

    public IFilterDataElement createAndAddFilterDataElement()
    {
      return (IFilterDataElement) createAndAddElement();
    }

    public void bind(IFilterDataElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IFilterDataElement currentFilterDataElement()
    {
      return (IFilterDataElement) getCurrentElement();
    }

    /**
     * Casts the element at the given position. Range handling is left to getElementAt.
     */
    public IFilterDataElement getFilterDataElementAt(int index)
    {
      return (IFilterDataElement) getElementAt(index);
    }
  }
  /**
   * Data element with no typed accessors. The model object is never passed to it by the root's
   * dispatch.
   */
  public static class IFilterDataElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = -332427657866164513L;
    private InternalALV gen_delegate;
    IFilterDataElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }
  }
  /**
   * Node whose elements wrap ALVSettings model objects. Its create, bind and addElement overloads
   * accept the model itself, not only elements.
   */
  public static class IALVSettingsNode
    extends DataNode
  {
    private static final long serialVersionUID = -5549480908499566771L;
    private InternalALV gen_delegate;

    IALVSettingsNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    /**
     * Passes the model to the base createElement, which reaches the root's doCreateElement. There
     * the IALVSettingsElement constructor casts it to ALVSettings.
     */
    public IALVSettingsElement createALVSettingsElement(ALVSettings model)
    {
      return (IALVSettingsElement) createElement(model);
    }

    public IALVSettingsElement createAndAddALVSettingsElement()
    {
      return (IALVSettingsElement) createAndAddElement();
    }

    public void bind(IALVSettingsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Binds the node to the model object itself. A null model binds an empty list, mirroring the
     * element overload above.
     */
    public void bind(ALVSettings model)
    {
      bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
    }

    /**
     * Wraps the model in a new element first and then adds that element. Each call therefore adds
     * a separate element, even for a model object that is already present.
     */
    public void addElement(ALVSettings model)
    {
      addElement(createElement(model));
    }

    public IALVSettingsElement currentALVSettingsElement()
    {
      return (IALVSettingsElement) getCurrentElement();
    }
  }

  /**
   * Model element whose backing object is an ALVSettings. The constructor's cast rejects any other
   * type.
   */
  public static class IALVSettingsElement
    extends ModelNodeElement
  {
    private static final long serialVersionUID = -2641540151184266533L;
    private InternalALV gen_delegate;

    IALVSettingsElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Object modelInstance)
    {
      super(iGCINodeInfo, (ALVSettings)modelInstance);
      this.gen_delegate = internalALV;
    }

    /**
     * Returns the backing object through model(), cast back to ALVSettings.
     */
    public ALVSettings modelObject()
    {
      return (ALVSettings)model();
    }
  }

  /**
   * Plain data node for the dialog settings. It offers the common typed helpers and no model
   * overloads.
   */
  public static class IDialogSettingsNode
    extends DataNode
  {
    private static final long serialVersionUID = -3748222797017129005L;
    private InternalALV gen_delegate;

    IDialogSettingsNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IDialogSettingsElement createDialogSettingsElement()
    {
      return (IDialogSettingsElement) createElement();
    }

    public IDialogSettingsElement createAndAddDialogSettingsElement()
    {
      return (IDialogSettingsElement) createAndAddElement();
    }

    public void bind(IDialogSettingsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDialogSettingsElement currentDialogSettingsElement()
    {
      return (IDialogSettingsElement) getCurrentElement();
    }
  }

  /**
   * Six attributes at positions 0 to 5, in the order of the name constants. Dialog, Graphics,
   * Table and Inplace visibility are WDVisibility objects; DisplayType at position 3 is a String;
   * PopinContentVisible at position 5 is a boolean.
   */
  public static class IDialogSettingsElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = -2939713225067844373L;
    private InternalALV gen_delegate;
    public static final String DIALOG_VISIBLE = "DialogVisible";
    public static final String GRAPHICS_VISIBLE = "GraphicsVisible";
    public static final String TABLE_VISIBLE = "TableVisible";
    public static final String DISPLAY_TYPE = "DisplayType";
    public static final String INPLACE_VISIBLE = "InplaceVisible";
    public static final String POPIN_CONTENT_VISIBLE = "PopinContentVisible";

    IDialogSettingsElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    public WDVisibility getDialogVisible()
    {
      return (WDVisibility)gciGetObject(0);
    }

    public void setDialogVisible(WDVisibility dialogVisible)
    {
      gciSetObject(0, dialogVisible);
    }

    public WDVisibility getGraphicsVisible()
    {
      return (WDVisibility)gciGetObject(1);
    }

    public void setGraphicsVisible(WDVisibility graphicsVisible)
    {
      gciSetObject(1, graphicsVisible);
    }

    public WDVisibility getTableVisible()
    {
      return (WDVisibility)gciGetObject(2);
    }

    public void setTableVisible(WDVisibility tableVisible)
    {
      gciSetObject(2, tableVisible);
    }

    /**
     * DisplayType is the only String attribute here. It is read with gciGetString, so no cast is
     * involved.
     */
    public String getDisplayType()
    {
      return gciGetString(3);
    }

    public void setDisplayType(String displayType)
    {
      gciSetString(3, displayType);
    }

    public WDVisibility getInplaceVisible()
    {
      return (WDVisibility)gciGetObject(4);
    }

    public void setInplaceVisible(WDVisibility inplaceVisible)
    {
      gciSetObject(4, inplaceVisible);
    }

    public boolean getPopinContentVisible()
    {
      return gciGetBoolean(5);
    }

    public void setPopinContentVisible(boolean popinContentVisible)
    {
      gciSetBoolean(5, popinContentVisible);
    }
  }

  /**
   * Node whose elements wrap ALVSettingsList model objects. Its model overloads work like those on
   * IALVSettingsNode.
   */
  public static class IALVSettingsListNode
    extends DataNode
  {
    private static final long serialVersionUID = -2286177959163485689L;
    private InternalALV gen_delegate;

    IALVSettingsListNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IALVSettingsListElement createALVSettingsListElement(ALVSettingsList model)
    {
      return (IALVSettingsListElement) createElement(model);
    }

    public IALVSettingsListElement createAndAddALVSettingsListElement()
    {
      return (IALVSettingsListElement) createAndAddElement();
    }

    public void bind(IALVSettingsListElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public void bind(ALVSettingsList model)
    {
      bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
    }

    /**
     * Creates a new element around the model and then adds it, so repeated calls with one model
     * add several elements.
     */
    public void addElement(ALVSettingsList model)
    {
      addElement(createElement(model));
    }

    public IALVSettingsListElement currentALVSettingsListElement()
    {
      return (IALVSettingsListElement) getCurrentElement();
    }
  }

  /**
   * Model element backed by an ALVSettingsList. The constructor cast fails for any other non-null
   * type.
   */
  public static class IALVSettingsListElement
    extends ModelNodeElement
  {
    private static final long serialVersionUID = 75338245715906688L;
    private InternalALV gen_delegate;

    IALVSettingsListElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Object modelInstance)
    {
      super(iGCINodeInfo, (ALVSettingsList)modelInstance);
      this.gen_delegate = internalALV;
    }

    public ALVSettingsList modelObject()
    {
      return (ALVSettingsList)model();
    }
  }

  /**
   * Plain data node holding the configuration element.
   */
  public static class IALVConfigurationNode
    extends DataNode
  {
    private static final long serialVersionUID = -353119456669558561L;
    private InternalALV gen_delegate;

    IALVConfigurationNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IALVConfigurationElement createALVConfigurationElement()
    {
      return (IALVConfigurationElement) createElement();
    }

    public IALVConfigurationElement createAndAddALVConfigurationElement()
    {
      return (IALVConfigurationElement) createAndAddElement();
    }

    public void bind(IALVConfigurationElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IALVConfigurationElement currentALVConfigurationElement()
    {
      return (IALVConfigurationElement) getCurrentElement();
    }
  }

  /**
   * Four attributes: ALVConfiguration at position 0, IColumnMetaData at 1, IMetaDataProvider at 2,
   * and the FlexClientActive boolean at 3.
   */
  public static class IALVConfigurationElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = -2913857659362348565L;
    private InternalALV gen_delegate;
    public static final String ALV_CONFIGURATION = "ALVConfiguration";
    public static final String COLUMN_META_DATA = "ColumnMetaData";
    public static final String META_DATA = "MetaData";
    public static final String FLEX_CLIENT_ACTIVE = "FlexClientActive";

    IALVConfigurationElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    public ALVConfiguration getALVConfiguration()
    {
      return (ALVConfiguration)gciGetObject(0);
    }

    public void setALVConfiguration(ALVConfiguration aLVConfiguration)
    {
      gciSetObject(0, aLVConfiguration);
    }

    /**
     * The object at position 1 is cast to the IColumnMetaData interface. Any implementation of it
     * passes, while other types throw.
     */
    public IColumnMetaData getColumnMetaData()
    {
      return (IColumnMetaData)gciGetObject(1);
    }

    public void setColumnMetaData(IColumnMetaData columnMetaData)
    {
      gciSetObject(1, columnMetaData);
    }

    public IMetaDataProvider getMetaData()
    {
      return (IMetaDataProvider)gciGetObject(2);
    }

    public void setMetaData(IMetaDataProvider metaData)
    {
      gciSetObject(2, metaData);
    }

    public boolean getFlexClientActive()
    {
      return gciGetBoolean(3);
    }

    public void setFlexClientActive(boolean flexClientActive)
    {
      gciSetBoolean(3, flexClientActive);
    }
  }

  /**
   * Plain data node for the in-place document settings.
   */
  public static class IInplaceNode
    extends DataNode
  {
    private static final long serialVersionUID = 7924638351475318710L;
    private InternalALV gen_delegate;

    IInplaceNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IInplaceElement createInplaceElement()
    {
      return (IInplaceElement) createElement();
    }

    public IInplaceElement createAndAddInplaceElement()
    {
      return (IInplaceElement) createAndAddElement();
    }

    public void bind(IInplaceElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IInplaceElement currentInplaceElement()
    {
      return (IInplaceElement) getCurrentElement();
    }
  }

  /**
   * Seven attributes: the IWDResource template at position 0; error texts as Strings at positions
   * 1 to 4 and 6; and a second IWDResource, supportedApplications, at position 5 between them.
   */
  public static class IInplaceElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = 3694293813291066060L;
    private InternalALV gen_delegate;
    public static final String ALV_TEMPLATE = "ALVTemplate";
    public static final String ERROR_CREATE_DOCUMENT = "errorCreateDocument";
    public static final String ERROR_OPEN_DOCUMENT = "errorOpenDocument";
    public static final String ERROR_ACTIVATE_XML_SOURCE = "errorActivateXMLSource";
    public static final String ERROR_SUPPORTED_APPLICATIONS = "errorSupportedApplications";
    public static final String SUPPORTED_APPLICATIONS = "supportedApplications";
    public static final String ERROR_CLOSE_DOCUMENT = "errorCloseDocument";

    IInplaceElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    public IWDResource getALVTemplate()
    {
      return (IWDResource)gciGetObject(0);
    }

    public void setALVTemplate(IWDResource aLVTemplate)
    {
      gciSetObject(0, aLVTemplate);
    }

    public String getErrorCreateDocument()
    {
      return gciGetString(1);
    }

    public void setErrorCreateDocument(String errorCreateDocument)
    {
      gciSetString(1, errorCreateDocument);
    }

    public String getErrorOpenDocument()
    {
      return gciGetString(2);
    }

    public void setErrorOpenDocument(String errorOpenDocument)
    {
      gciSetString(2, errorOpenDocument);
    }

    public String getErrorActivateXMLSource()
    {
      return gciGetString(3);
    }

    public void setErrorActivateXMLSource(String errorActivateXMLSource)
    {
      gciSetString(3, errorActivateXMLSource);
    }

    public String getErrorSupportedApplications()
    {
      return gciGetString(4);
    }

    public void setErrorSupportedApplications(String errorSupportedApplications)
    {
      gciSetString(4, errorSupportedApplications);
    }

    /**
     * Position 5 holds a resource, unlike its neighbours at 4 and 6, which are Strings. Position
     * indices must not be assumed to follow type groups.
     */
    public IWDResource getSupportedApplications()
    {
      return (IWDResource)gciGetObject(5);
    }

    public void setSupportedApplications(IWDResource supportedApplications)
    {
      gciSetObject(5, supportedApplications);
    }

    public String getErrorCloseDocument()
    {
      return gciGetString(6);
    }

    public void setErrorCloseDocument(String errorCloseDocument)
    {
      gciSetString(6, errorCloseDocument);
    }
  }

  /**
   * Plain data node for the logger settings element.
   */
  public static class ILoggerSettingsNode
    extends DataNode
  {
    private static final long serialVersionUID = -3918290548767131245L;
    private InternalALV gen_delegate;
    ILoggerSettingsNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }
    public ILoggerSettingsElement createLoggerSettingsElement()
    {
      return (ILoggerSettingsElement) createElement();
    }
    public ILoggerSettingsElement createAndAddLoggerSettingsElement()
    {
      return (ILoggerSettingsElement) createAndAddElement();
    }
    public void bind(ILoggerSettingsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public ILoggerSettingsElement currentLoggerSettingsElement()
    {
      return (ILoggerSettingsElement) getCurrentElement();
    }
  }

  /**
   * Five attributes. Position 0 is an IWDInputStream also answered by the delegate through
   * wdGetCalculated. It is followed by a WDVisibility, two Strings and an IWDResource.
   */
  public static class ILoggerSettingsElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = 3426528060057235956L;
    private InternalALV gen_delegate;
    public static final String TRACE_DOWNLOAD_INPUT_STREAM = "TraceDownloadInputStream";
    public static final String LOGGER_VISIBILITY = "LoggerVisibility";
    public static final String ID_TEXT = "IDText";
    public static final String ID_TOOLTIP = "IDTooltip";
    public static final String TRACE_XML_FILE = "TraceXMLFile";
    ILoggerSettingsElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    /**
     * Returns 1, matching the single position that wdGetCalculated below sends to the delegate.
     */
    protected int wdGetStaticAttributeCount()
    {
      return 1;
    }

    public IWDInputStream getTraceDownloadInputStream()
    {
      return (IWDInputStream)gciGetObject(0);
    }

    public void setTraceDownloadInputStream(IWDInputStream traceDownloadInputStream)
    {
      gciSetObject(0, traceDownloadInputStream);
    }

    public WDVisibility getLoggerVisibility()
    {
      return (WDVisibility)gciGetObject(1);
    }

    public void setLoggerVisibility(WDVisibility loggerVisibility)
    {
      gciSetObject(1, loggerVisibility);
    }

    public String getIDText()
    {
      return gciGetString(2);
    }

    public void setIDText(String iDText)
    {
      gciSetString(2, iDText);
    }

    public String getIDTooltip()
    {
      return gciGetString(3);
    }

    public void setIDTooltip(String iDTooltip)
    {
      gciSetString(3, iDTooltip);
    }

    public IWDResource getTraceXMLFile()
    {
      return (IWDResource)gciGetObject(4);
    }

    public void setTraceXMLFile(IWDResource traceXMLFile)
    {
      gciSetObject(4, traceXMLFile);
    }

    /**
     * Position 0 returns the delegate's getLoggerSettingsTraceDownloadInputStream result for this
     * element as is, without boxing; other positions yield null. This class does not override
     * wdSetCalculated, so writes to position 0 take the superclass path.
     */
    protected Object wdGetCalculated(IGCIAttributeInfo attributeInfo)
    {
      switch(attributeInfo.getIndex())
      {
        case 0:
        return this.gen_delegate.getLoggerSettingsTraceDownloadInputStream(this);
        default:
        return null;
      }
    }
  }

  /**
   * Plain data node for the view list, with positional access through getViewListElementAt.
   */
  public static class IViewListNode
    extends DataNode
  {
    private static final long serialVersionUID = 9112224130999561854L;
    private InternalALV gen_delegate;

    IViewListNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IViewListElement createViewListElement()
    {
      return (IViewListElement) createElement();
    }

    public IViewListElement createAndAddViewListElement()
    {
      return (IViewListElement) createAndAddElement();
    }

    public void bind(IViewListElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IViewListElement currentViewListElement()
    {
      return (IViewListElement) getCurrentElement();
    }

    /**
     * Casts the element at the given position; range handling is left to getElementAt.
     */
    public IViewListElement getViewListElementAt(int index)
    {
      return (IViewListElement) getElementAt(index);
    }
  }

  /**
   * One String attribute, description, at position 0.
   */
  public static class IViewListElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = 2207061843865798008L;
    private InternalALV gen_delegate;
    public static final String DESCRIPTION = "description";

    IViewListElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    public String getDescription()
    {
      return gciGetString(0);
    }

    public void setDescription(String description)
    {
      gciSetString(0, description);
    }
  }

  /**
   * Mapped node for TableElements, with the same typed helpers as the other mapped nodes.
   */
  public static class ITableElementsNode
    extends MappedNode
  {
    private static final long serialVersionUID = -7338439688656972711L;
    private InternalALV gen_delegate;

    ITableElementsNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public ITableElementsElement createTableElementsElement()
    {
      return (ITableElementsElement) createElement();
    }

    public ITableElementsElement createAndAddTableElementsElement()
    {
      return (ITableElementsElement) createAndAddElement();
    }

    public void bind(ITableElementsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ITableElementsElement currentTableElementsElement()
    {
      return (ITableElementsElement) getCurrentElement();
    }
  }

  /**
   * Mapped element with no typed accessors. It receives the model object from the root's
   * doCreateElement.
   */
  public static class ITableElementsElement
    extends MappedNodeElement
  {
    private static final long serialVersionUID = -4869026286376470979L;
    private InternalALV gen_delegate;

    ITableElementsElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Object reference)
    {
      super(iGCINodeInfo, reference);
      this.gen_delegate = internalALV;
    }
  }

  /**
   * Plain data node for the sort state, with the common typed helpers.
   */
  public static class ISortStateNode
    extends DataNode
  {
    private static final long serialVersionUID = 3684350943338333388L;
    private InternalALV gen_delegate;

    ISortStateNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public ISortStateElement createSortStateElement()
    {
      return (ISortStateElement) createElement();
    }

    public ISortStateElement createAndAddSortStateElement()
    {
      return (ISortStateElement) createAndAddElement();
    }

    public void bind(ISortStateElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISortStateElement currentSortStateElement()
    {
      return (ISortStateElement) getCurrentElement();
    }
  }

  /**
   * Data element with no typed attributes; values are reached through the generic element API.
   */
  public static class ISortStateElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = 4595472575666480124L;
    private InternalALV gen_delegate;

    ISortStateElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }
  }

  /**
   * Plain data node holding the personalization facade element.
   */
  public static class IPersonalizationFacadeNode
    extends DataNode
  {
    private static final long serialVersionUID = -2390113479421252741L;
    private InternalALV gen_delegate;

    IPersonalizationFacadeNode(InternalALV internalALV, IGCINodeInfo iGCINodeInfo, Node node)
    {
      super(iGCINodeInfo, node);
      this.gen_delegate = internalALV;
    }

    public IPersonalizationFacadeElement createPersonalizationFacadeElement()
    {
      return (IPersonalizationFacadeElement) createElement();
    }

    public IPersonalizationFacadeElement createAndAddPersonalizationFacadeElement()
    {
      return (IPersonalizationFacadeElement) createAndAddElement();
    }

    public void bind(IPersonalizationFacadeElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPersonalizationFacadeElement currentPersonalizationFacadeElement()
    {
      return (IPersonalizationFacadeElement) getCurrentElement();
    }
  }

  /**
   * One attribute, p13nFacade, at position 0. It is stored as an object and cast to
   * IPersonalizationFacade when read.
   */
  public static class IPersonalizationFacadeElement
    extends DataNodeElement
  {
    private static final long serialVersionUID = 2785268881047086436L;
    private InternalALV gen_delegate;
    public static final String P13N_FACADE = "p13nFacade";

    IPersonalizationFacadeElement(InternalALV internalALV, IGCINodeInfo iGCINodeInfo)
    {
      super(iGCINodeInfo);
      this.gen_delegate = internalALV;
    }

    public IPersonalizationFacade getP13nFacade()
    {
      return (IPersonalizationFacade)gciGetObject(0);
    }

    public void setP13nFacade(IPersonalizationFacade p13nFacade)
    {
      gciSetObject(0, p13nFacade);
    }
  }
}
