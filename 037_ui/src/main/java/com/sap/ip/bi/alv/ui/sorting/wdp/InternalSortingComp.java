/*
 * Defines the sorting component's context as a tree of node metadata and wraps its root in a typed
 * IContextNode. Every lifecycle hook and public method is forwarded to a SortingComp instance
 * built in the constructor. The root "Context" value node carries six attributes and ten child
 * nodes. Two of those children are many-element value nodes with the same twelve column
 * attributes. Methods can be reached directly or by name: wdMethodMap turns a name into an index,
 * and wdInvokeMethod unpacks an Object array for that index and calls the delegate.
 */
package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalSortingComp extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController
                                 implements IPrivateSortingComp, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate
{
  private static final long serialVersionUID = -566010290407955425L;

  /**
   * This is the framework-side component object; actions, the public API and the window controller
   * are all obtained through it.
   */
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;
  /**
   * This receives every lifecycle call and public method, and is handed this controller when it is
   * constructed.
   */
  private final com.sap.ip.bi.alv.ui.sorting.SortingComp delegate;

  /**
   * Mapped node typed by the ALVSettings class with cardinality ZERO_TO_ONE; no attributes or
   * children are listed for it here.
   */
  IGCINodeInfo infoALVSettings =
    GCIContext
      .createMappedNode(
        "ALVSettings",
        ALVSettings.class,
        CMICardinality.ZERO_TO_ONE,
        null,
        false,
        true,
        (IGCIAttributeInfo[]) null,
        (IGCINodeInfo[]) null);
  /**
   * Value node with cardinality MANY; its twelve attributes match those of sortColumnSelection by
   * name and type, and only their order differs.
   */
  IGCINodeInfo infoSortColumnRepository =
    GCIContext.createValueNode("sortColumnRepository", true, CMICardinality.MANY, CMICardinality.MANY, false, null,
               new IGCIAttributeInfo[]
               {
                 GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null),
                 GCIContext.createAttribute("colRef", "java:com.sap.ip.bi.alv.common.model.Column", null, null, false, null),
                 GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null),
                 GCIContext.createAttribute("fieldRef", "java:com.sap.ip.bi.alv.common.model.Field", null, null, false, null),
                 GCIContext.createAttribute("pos", "ddic:com.sap.dictionary.integer", null, null, false, null),
                 GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
                 GCIContext.createAttribute("direction", "ddic:com.sap.dictionary.integer", null, null, false, null),
                 GCIContext.createAttribute("position", "ddic:com.sap.dictionary.integer", null, null, false, null),
                 GCIContext.createAttribute("subtotal", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null),
                 GCIContext.createAttribute("imageFirst", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("imageSource", "ddic:com.sap.dictionary.string", null, null, false, null)},
               (IGCINodeInfo[]) null);
  /**
   * Each mapped attribute here uses the same name on both sides of the mapping, for example "vis"
   * to "vis".
   */
  IGCINodeInfo infoVis =
    GCIContext.createMappedNode(
      "Vis",
      null,
      CMICardinality.ZERO_TO_ONE,
      null,
      false,
      true,
      new IGCIAttributeInfo[]
      {
        GCIContext.createMappedAttribute("vis", "vis", false),
        GCIContext.createMappedAttribute("subtotVis", "subtotVis", false),
        GCIContext.createMappedAttribute("aggrVis", "aggrVis", false),
        GCIContext.createMappedAttribute("groupingVis", "groupingVis", false)},
      (IGCINodeInfo[]) null);
  /**
   * Same attribute set as sortColumnRepository, also with cardinality MANY; a change to one
   * attribute list usually needs the same change in the other.
   */
  IGCINodeInfo infoSortColumnSelection =
    GCIContext.createValueNode("sortColumnSelection", true, CMICardinality.MANY, CMICardinality.MANY, false, null,
               new IGCIAttributeInfo[]
               {
                 GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null),
                 GCIContext.createAttribute("colRef", "java:com.sap.ip.bi.alv.common.model.Column", null, null, false, null),
                 GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null),
                 GCIContext.createAttribute("position", "ddic:com.sap.dictionary.integer", null, null, false, null),
                 GCIContext.createAttribute("fieldRef", "java:com.sap.ip.bi.alv.common.model.Field", null, null, false, null),
                 GCIContext.createAttribute("direction", "ddic:com.sap.dictionary.integer", null, null, false, null),
                 GCIContext.createAttribute("pos", "ddic:com.sap.dictionary.integer", null, null, false, null),
                 GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
                 GCIContext.createAttribute("subtotal", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null),
                 GCIContext.createAttribute("imageFirst", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("imageSource", "ddic:com.sap.dictionary.string", null, null, false, null)},
               (IGCINodeInfo[]) null);
  /**
   * Unlike the other mapped nodes in this class, this one passes false as its sixth argument.
   */
  IGCINodeInfo infoSubtotals = GCIContext.createMappedNode("subtotals", null, CMICardinality.ZERO_TO_ONE, null,
                                                           false, false,
                                                           new IGCIAttributeInfo[] {
                                                             GCIContext
                                                               .createMappedAttribute("display", "display",
                                                                                      false)}, (IGCINodeInfo[]) null);
  /**
   * Value node created with CMICardinality.ONE and ZERO_TO_ONE, holding a direction, a column name
   * and a visibility.
   */
  IGCINodeInfo infoGrouping = GCIContext.createValueNode("grouping", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {GCIContext
        .createAttribute("direction", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext
        .createAttribute("columnName", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext
        .createAttribute("visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)}, (IGCINodeInfo[]) null);
  IGCINodeInfo infoHierarchy =
    GCIContext.createMappedNode("Hierarchy", null, CMICardinality.ZERO_TO_ONE, null, false, true,
                                new IGCIAttributeInfo[]
                                {GCIContext.createMappedAttribute("isHierarchy", "isHierarchy", false)},
                                (IGCINodeInfo[]) null);
  /**
   * Mapped node declared with neither attributes nor children.
   */
  IGCINodeInfo infoTableElements =
    GCIContext.createMappedNode("TableElements", null, CMICardinality.ZERO_TO_ONE, null, false, true,
                                (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
  IGCINodeInfo infoPersonalization =
    GCIContext.createMappedNode("Personalization", null, CMICardinality.ZERO_TO_ONE, null, false, true,
                                new IGCIAttributeInfo[]
                                {
                                  GCIContext.createMappedAttribute("personalizationRepository",
                                                                   "personalizationRepository", false),
                                  GCIContext.createMappedAttribute("personalizationMergeRuleRep",
                                                                   "personalizationMergeRuleRep", false)},
                                (IGCINodeInfo[]) null);
  /**
   * Three mapped attributes, one of which shares the node's own name, ALVConfiguration.
   */
  IGCINodeInfo infoALVConfiguration =
    GCIContext.createMappedNode("ALVConfiguration", null, CMICardinality.ZERO_TO_ONE, null, false, true,
                                new IGCIAttributeInfo[]
                                {
                                  GCIContext.createMappedAttribute("ALVConfiguration", "ALVConfiguration", false),
                                  GCIContext.createMappedAttribute("ColumnMetaData", "ColumnMetaData", false),
                                  GCIContext.createMappedAttribute("MetaData", "MetaData", false)},
                                (IGCINodeInfo[]) null);

  /**
   * This must stay below all ten child infos, because Java runs instance field initializers in
   * text order; declared earlier, the child array would receive nulls. Its six attributes hold
   * boolean flags, a table column sort direction and a visibility.
   */
  IGCINodeInfo infoContext =
    GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
               new IGCIAttributeInfo[]
               {
                 GCIContext.createAttribute("ok", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("sort", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("sortState", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnSortDirection", null, null, false, null),
                 GCIContext.createAttribute("sortVis", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null),
                 GCIContext.createAttribute("addButtonEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                 GCIContext.createAttribute("removeButtonEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null)},
               new IGCINodeInfo[]
               {
                 infoALVSettings,
                 infoSortColumnRepository,
                 infoVis,
                 infoSortColumnSelection,
                 infoSubtotals,
                 infoGrouping,
                 infoHierarchy,
                 infoTableElements,
                 infoPersonalization,
                 infoALVConfiguration});

  /**
   * Typed root node; it stays null until wdInitContextNode runs in the constructor.
   */
  private IPublicSortingComp.IContextNode contextNode;

  // Initializes wrapper class node elements
  private void wdInitContextNode()
  {
    // A null parent makes this node the root; infoContext is already set because field
    // initializers run before the constructor body.
    this.contextNode = new IPublicSortingComp.IContextNode(this, this.infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public IPublicSortingComp.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  //	 Action factory

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateSortingComp.WDActionEventHandler eventHandler, String text)
  {
    // A null name creates an unnamed action; wdCreateNamedAction differs only by passing the name
    // through.
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateSortingComp.WDActionEventHandler eventHandler, String name,  String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalSortingComp(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo)
  {
    // The superclass receives the component first; this class's fields, including all node infos,
    // are initialized only after this call returns.
    super(wdAlterEgo);

    this.wdAlterEgo = wdAlterEgo;
    // Runs before the SortingComp is built, so anything its constructor does through wdGetContext
    // sees a non-null root node.
    this.wdInitContextNode();
    this.delegate = new com.sap.ip.bi.alv.ui.sorting.SortingComp(this);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  /**
   * The lifecycle hooks from here through wdDoApplicationStateChange pass their arguments
   * unchanged to the delegate and add no logic.
   */
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    this.delegate.wdDoPostProcessing(isCurrentRoot);
  }
  
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    this.delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo changeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn changeReturn)
  {
    this.delegate.wdDoApplicationStateChange(changeInfo, changeReturn);
  }




  /**
   * The public methods below mirror those reachable through wdInvokeMethod; each calls the
   * delegate method of the same name with the same arguments and returns its result.
   */
  public void getSettings()
  {
    this.delegate.getSettings();
  }

  public void sortList()
  {
    this.delegate.sortList();
  }

  public void updateSettings()
  {
    this.delegate.updateSettings();
  }

  public void apply()
  {
    this.delegate.apply();
  }

  public void reset()
  {
    this.delegate.reset();
  }

  public void setColumns(java.util.Collection _columns)
  {
    this.delegate.setColumns(_columns);
  }

  public void groupingSortDirection()
  {
    this.delegate.groupingSortDirection();
  }

  public void columnSortDirection()
  {
    this.delegate.columnSortDirection();
  }

  public com.sap.ip.bi.alv.ui.validation.IChangeValidation getChangeValidation()
  {
    return this.delegate.getChangeValidation();
  }

  public void drop(String _data, int _offset, String _tags, com.sap.tc.webdynpro.progmodel.api.IWDNodeElement _nodeElement)
  {
    this.delegate.drop(_data, _offset, _tags, _nodeElement);
  }

  public void remove(boolean _all)
  {
    this.delegate.remove(_all);
  }

  public void move(boolean _down, boolean _toEnd)
  {
    this.delegate.move(_down, _toEnd);
  }

  public void add(boolean _all, int _index)
  {
    this.delegate.add(_all, _index);
  }

  public boolean isAddButtonEnabled()
  {
    return this.delegate.isAddButtonEnabled();
  }

  public boolean isRemoveButtonEnabled()
  {
    return this.delegate.isRemoveButtonEnabled();
  }

  /**
   * This component registers no event handlers, so every name is rejected with a
   * NoSuchMethodException naming the handler and the event.
   */
  public Object wdInvokeEventHandler (String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)  throws NoSuchMethodException
  {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
  }
  
  /**
   * An initial capacity of 15 rounds up to 16 buckets; with load factor 1 the threshold is 16, so
   * the 15 entries below fit without a resize.
   */
  private static final java.util.Map<java.lang.String, Integer> wdMethodMap = new java.util.HashMap<java.lang.String, Integer>(15,1);
  static {
    // Each index must match the case of the same number in wdInvokeMethod; renumbering only one
    // side would call the wrong delegate method.
    wdMethodMap.put("getSettings", 0);
    wdMethodMap.put("sortList", 1);
    wdMethodMap.put("updateSettings", 2);
    wdMethodMap.put("apply", 3);
    wdMethodMap.put("reset", 4);
    wdMethodMap.put("setColumns", 5);
    wdMethodMap.put("groupingSortDirection", 6);
    wdMethodMap.put("columnSortDirection", 7);
    wdMethodMap.put("getChangeValidation", 8);
    wdMethodMap.put("drop", 9);
    wdMethodMap.put("remove", 10);
    wdMethodMap.put("move", 11);
    wdMethodMap.put("add", 12);
    wdMethodMap.put("isAddButtonEnabled", 13);
    wdMethodMap.put("isRemoveButtonEnabled", 14);
  }
  public final java.util.Map<java.lang.String, Integer> wdGetMethodMap() { return wdMethodMap; }
  /**
   * Void methods return null, and only indices 8, 13 and 14 return a value. Parameters arrive as
   * Objects in declared order and are cast or unboxed per case. A wrong type raises
   * ClassCastException, and a null in a boolean or int slot raises NullPointerException.
   */
  public Object wdInvokeMethod(int methodIndex, Object[] params) throws Throwable
  {
    Object retValue = null;
    switch(methodIndex){
      case 0 : 
        this.delegate.getSettings();
        return retValue;
      case 1 : 
        this.delegate.sortList();
        return retValue;
      case 2 : 
        this.delegate.updateSettings();
        return retValue;
      case 3 : 
        this.delegate.apply();
        return retValue;
      case 4 : 
        this.delegate.reset();
        return retValue;
      case 5 : 
        // The raw Collection is passed on without checking its element type.
        this.delegate.setColumns((java.util.Collection) params[ 0 ]);
        return retValue;
      case 6 : 
        this.delegate.groupingSortDirection();
        return retValue;
      case 7 : 
        this.delegate.columnSortDirection();
        return retValue;
      case 8 : 
        // The validation object needs no boxing and is returned as the delegate gives it.
        retValue = this.delegate.getChangeValidation();
        return retValue;
      case 9 : 
        // For example, "drop" maps to 9, so params must hold a String, any Number, a String and an
        // IWDNodeElement. The Number can be an Integer or a Long, since intValue narrows it.
        this.delegate.drop((String) params[ 0 ], ((Number) params[ 1 ]).intValue(), (String) params[ 2 ], (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement) params[ 3 ]);
        return retValue;
      case 10 : 
        this.delegate.remove(((Boolean) params[ 0 ]).booleanValue());
        return retValue;
      case 11 : 
        // The two flags are read in order: down first, then toEnd.
        this.delegate.move(((Boolean) params[ 0 ]).booleanValue(), ((Boolean) params[ 1 ]).booleanValue());
        return retValue;
      case 12 : 
        this.delegate.add(((Boolean) params[ 0 ]).booleanValue(), ((Number) params[ 1 ]).intValue());
        return retValue;
      case 13 : 
        // The boolean result is boxed so it fits the Object return type.
        retValue = new Boolean(this.delegate.isAddButtonEnabled());
        return retValue;
      case 14 : 
        retValue = new Boolean(this.delegate.isRemoveButtonEnabled());
        return retValue;
      // Any index outside 0 to 14 ends here.
      default : throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodIndex + " not found.");    }
  }

  public IPublicSortingCompWindow wdGetSortingCompWindowController() { 
    // "SortingCompWindow" must match the window's registered name; the result is cast to its
    // public interface, so any other type raises ClassCastException.
    return (IPublicSortingCompWindow) wdAlterEgo.getComponentGCI().getPublicInterface("SortingCompWindow");
  }

}
