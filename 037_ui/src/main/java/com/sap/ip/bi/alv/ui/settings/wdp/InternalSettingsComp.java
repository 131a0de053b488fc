/*
 * Connects a Web Dynpro component runtime to a settings implementation. It declares the metadata
 * of the component's context tree, builds the root context node from it, and forwards every
 * lifecycle hook, public method and event handler to a SettingsComp delegate that is constructed
 * with this instance. Callers reach the delegate through the typed methods, or by name and number
 * through wdGetMethodMap with wdInvokeMethod, or through wdInvokeEventHandler. All three routes
 * end in the same delegate calls. The alter ego passed to the constructor is the one shared handle
 * for creating actions, subscribing to events, reaching child component usages and firing the
 * Apply, Cancel and Ok events.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;

/**
 * Acts as the framework-facing controller: it holds no settings logic of its own, and each call
 * ends in the delegate or the alter ego.
 */
public class InternalSettingsComp extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate, com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsComp
{
  private static final long serialVersionUID = 3014971555628903316L;
  /**
   * Set once in the constructor. It is returned as the public API by wdGetAPI and is the target of
   * every action, subscription, usage lookup and fired event in this class.
   */
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;
  /**
   * Receives every forwarded call. It is built last in the constructor, after the context node
   * exists, so wdGetContext already returns a node while the delegate's constructor runs.
   */
  private final com.sap.ip.bi.alv.ui.settings.SettingsComp delegate;

  /**
   * Model node typed by ALVSettings with the cardinality pair ONE / ZERO_TO_ONE. It is one of the
   * children attached to infoContext further down.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoALVLoadedSettings = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createModelNode("ALVLoadedSettings", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
    true, null, "com.sap.ip.bi.alv.common.model.ALVConfiguration", com.sap.ip.bi.alv.common.model.ALVSettings.class.getName(), com.sap.ip.bi.alv.common.model.ALVSettings.class , null, null, null);

  /**
   * Value node with cardinality MANY / ONE, one element per layout entry. It holds one boolean
   * flag, defaultLayout, and five string attributes that describe the layout.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoLayoutSettings = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("layoutSettings", true, com.sap.tc.cmi.metadata.CMICardinality.MANY, com.sap.tc.cmi.metadata.CMICardinality.ONE,
    true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("defaultLayout", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("layoutDescr", "ddic:com.sap.dictionary.string", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("layoutName", "ddic:com.sap.dictionary.string", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("layoutType", "ddic:com.sap.dictionary.string", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("report", "ddic:com.sap.dictionary.string", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("user", "ddic:com.sap.dictionary.string", null, null, false, null)    }, null);

  /**
   * Value node of UI state flags. Some attributes are plain booleans and others use the Visibility
   * dictionary type (persistVis, saveVis, defaultVis, subtotVis, ButtonsVisible), so code that
   * writes them must use the matching value type for each one.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoVis = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Vis", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
    true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("aggrVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("colVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("globVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("sortVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("persistVis", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("saveEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("saveVis", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("defaultVis", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("subtotVis", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("printVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("graphicsVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("excelInPlaceVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("groupingVis", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("ButtonsVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)    }, null);

  /**
   * Mapped node typed by ALVSettings. No mapping path and no attributes are declared here, so its
   * content comes entirely from whatever it is mapped to at runtime.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoALVSettings = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("ALVSettings", com.sap.ip.bi.alv.common.model.ALVSettings.class, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
    false, true, null, null);

  /**
   * Mapped node typed by ALVSettingsList, declared the same way as ALVSettings with no path and no
   * attributes.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoALVSettingsList = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("ALVSettingsList", com.sap.ip.bi.alv.common.model.ALVSettingsList.class, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
    false, true, null, null);

  /**
   * Mapped node with four attributes, each mapped to a source attribute of the same name. No
   * mapping path is given here.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoALVConfiguration = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("ALVConfiguration", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
    false, true, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("ALVConfiguration", "ALVConfiguration", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("ColumnMetaData", "ColumnMetaData", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("MetaData", "MetaData", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("FlexClientActive", "FlexClientActive", false)    }, null);

  /**
   * Mapped to the subtotals node of the Columns usage's interface controller. The first path
   * segment must stay equal to the usage name "Columns" that wdGetColumnsInterface looks up.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSubtotals = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("subtotals", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, "Columns.AggregColumnsSelCompInterface.subtotals",
    true, true, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("display", "display", false)    }, null);

  /**
   * Mapped to the Sort usage's sortColumnSelection node with cardinality MANY, one element per
   * column. Each of its ten attributes maps to a source attribute of the same name.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSortColumnSelection = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("sortColumnSelection", null, com.sap.tc.cmi.metadata.CMICardinality.MANY, "Sort.SortingCompInterface.sortColumnSelection",
    true, false, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("name", "name", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("colRef", "colRef", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("text", "text", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("visibility", "visibility", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("position", "position", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("fieldRef", "fieldRef", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("direction", "direction", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("subtotal", "subtotal", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("pos", "pos", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("tooltip", "tooltip", false)    }, null);

  /**
   * Mapped to the PersistUI usage's ViewList node with cardinality ONE. Its attributes mirror the
   * source attributes one to one, including the attribute named "default".
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoViewList = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("ViewList", null, com.sap.tc.cmi.metadata.CMICardinality.ONE, "PersistUI.PersistUICompInterface.ViewList",
    true, true, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("id", "id", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("description", "description", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("default", "default", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("scope", "scope", false)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("viewKey", "viewKey", false)    }, null);

  /**
   * Value node with a single boolean, isHierarchy.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoHierarchy = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Hierarchy", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
    true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("isHierarchy", "ddic:com.sap.dictionary.boolean", null, null, false, null)    }, null);

  /**
   * Mapped node with no path and no attributes, declared the same way as ALVSettings.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoTableElements = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("TableElements", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
    false, true, null, null);

  /**
   * Value node that mixes dictionary-typed UI flags with two Java-typed attributes. Those two
   * attributes hold a column repository and a merge-rule repository object rather than simple
   * values.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoPersonalization = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Personalization", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
    true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("finalColumnVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("personalizationRepository", "java:com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("personalizationMergeRuleRep", "java:com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("resetButtonVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("extensibilityColumnVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("resetButtonEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("columnSelectionEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("selectedTab", "ddic:com.sap.dictionary.string", null, null, false, null)    }, null);

  /**
   * Mapped node that exposes a single attribute, p13nFacade, mapped by the same name.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoPersonalizationFacade = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("PersonalizationFacade", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
    false, true, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("p13nFacade", "p13nFacade", false)    }, null);

  /**
   * Root node with cardinality ONE / ONE and three attributes of its own. It lists every node
   * declared above as a child. Instance field initializers run in textual order, so this
   * declaration must stay below all the info fields it references; moved above them, it would
   * receive nulls.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE,
    true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
        com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("dialogOk", "ddic:com.sap.dictionary.boolean", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("sortText", "ddic:com.sap.dictionary.string", null, null, false, null)
        ,com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("currentView", "ddic:com.sap.dictionary.string", null, null, false, null)    }, new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {
        infoALVLoadedSettings
        ,infoLayoutSettings
        ,infoVis
        ,infoALVSettings
        ,infoALVSettingsList
        ,infoALVConfiguration
        ,infoSubtotals
        ,infoSortColumnSelection
        ,infoViewList
        ,infoHierarchy
        ,infoTableElements
        ,infoPersonalization
        ,infoPersonalizationFacade    });

  /**
   * Root context node. It is created once in wdInitContextNode and returned under two types by
   * wdGetRootNode and wdGetContext.
   */
  private com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsComp.IContextNode contextNode;

  /**
   * Wraps the infoContext metadata in a typed node owned by this controller. The null third
   * argument means the node has no parent, because it is the root.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IPublicSettingsComp.IContextNode(this, infoContext, null);
  }

  /**
   * Returns the same object as wdGetContext, typed as the generic framework node.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsComp.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  /**
   * Creates an unnamed action; the null name is the only difference from wdCreateNamedAction. The
   * trailing argument is null in both methods.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }


  /**
   * The order matters: super first, then the alter ego, then the context node, then the delegate.
   * The delegate receives this fully wired instance, and its own wdDoInit runs later, during
   * wdDoInit.
   */
  public InternalSettingsComp(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new com.sap.ip.bi.alv.ui.settings.SettingsComp(this);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  /**
   * Subscribes the two handlers to the PersistUI interface events before the delegate initialises.
   * The handler names given here must match the strings tested in wdInvokeEventHandler, because
   * the framework dispatches by that name.
   */
  public void wdDoInit()
  {
    this.wdAlterEgo.subscribeSelfToEvent("onApplySettingsToCM", "PersistUI", "PersistUICompInterface", "applySettingsToCM");
    this.wdAlterEgo.subscribeSelfToEvent("onApplyCMToSettings", "PersistUI", "PersistUICompInterface", "applyCMToSettings");
    this.delegate.wdDoInit();
  }

  /**
   * Undoes exactly the two subscriptions made in wdDoInit, with identical arguments, and only then
   * lets the delegate clean up.
   */
  public void wdDoExit()
  {
    this.wdAlterEgo.unsubscribeSelfFromEvent("onApplySettingsToCM", "PersistUI", "PersistUICompInterface", "applySettingsToCM");
    this.wdAlterEgo.unsubscribeSelfFromEvent("onApplyCMToSettings", "PersistUI", "PersistUICompInterface", "applyCMToSettings");
    this.delegate.wdDoExit();
  }

  /**
   * The lifecycle hooks from here to wdDoApplicationStateChange pass their arguments to the
   * delegate unchanged.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    this.delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    this.delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * Each public method from here to getApiInternal forwards to the delegate method of the same
   * name. This set of methods matches the twenty names registered in wdMethodMap, so adding one
   * here also needs a map entry and a switch case.
   */
  public void applySettings()
  {
    this.delegate.applySettings();
  }

  public void initialize()
  {
    this.delegate.initialize();
  }

  public void ok()
  {
    this.delegate.ok();
  }

  public void apply()
  {
    this.delegate.apply();
  }

  public void cancel()
  {
    this.delegate.cancel();
  }

  public void applyAll()
  {
    this.delegate.applyAll();
  }

  public void getSettings()
  {
    this.delegate.getSettings();
  }

  public void reset()
  {
    this.delegate.reset();
  }

  /**
   * The list is passed through as is; any handling of a null list is up to the delegate.
   */
  public void setSettings(com.sap.ip.bi.alv.common.model.ALVSettingsList _settings)
  {
    this.delegate.setSettings(_settings);
  }

  public void resetLayout()
  {
    this.delegate.resetLayout();
  }

  public void setPersonalizationKey(com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters _param)
  {
    this.delegate.setPersonalizationKey(_param);
  }

  public void viewSelection(String _view)
  {
    this.delegate.viewSelection(_view);
  }

  public void displayTypeSelection(String _type)
  {
    this.delegate.displayTypeSelection(_type);
  }

  /**
   * Returns the delegate's collection as an untyped Collection. wdInvokeMethod case 13 returns the
   * same value as an Object.
   */
  public java.util.Collection getViewList()
  {
    return this.delegate.getViewList();
  }

  public String getCurrentView()
  {
    return this.delegate.getCurrentView();
  }

  /**
   * wdInvokeMethod reaches this through case 15 by unboxing a Boolean argument.
   */
  public void setDataIsHierarchical(boolean _value)
  {
    this.delegate.setDataIsHierarchical(_value);
  }

  public void closeResetConfirmationWindow()
  {
    this.delegate.closeResetConfirmationWindow();
  }

  public void openResetConfirmationWindow()
  {
    this.delegate.openResetConfirmationWindow();
  }

  public void setChanged()
  {
    this.delegate.setChanged();
  }

  public com.sap.ip.bi.alv.ui.api.internal.ISettingsComponentApiInternal getApiInternal()
  {
    return this.delegate.getApiInternal();
  }

  /**
   * Matches the handler name against four fixed strings and calls the matching delegate handler,
   * always returning null. For example, the name "onApplyCMToSettings", subscribed in wdDoInit,
   * reaches delegate.onApplyCMToSettings(event).
   */
  public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
  {
    if("onApplySettingsToCM".equals(handlerName)) 
    {
      this.delegate.onApplySettingsToCM(event);
      return null;
    }
    if("onApplyCMToSettings".equals(handlerName)) 
    {
      this.delegate.onApplyCMToSettings(event);
      return null;
    }
    if("onALVSettingsChanged".equals(handlerName)) 
    {
      this.delegate.onALVSettingsChanged(event);
      return null;
    }
    if("onBeforeLayoutSave".equals(handlerName)) 
    {
      // This handler also needs the "id" parameter, so it is read from the event with getString
      // and passed as a second argument.
      this.delegate.onBeforeLayoutSave(event, event.getString("id"));
      return null;
    }
    // Any name outside the four known ones ends here. The message includes the event's name, so a
    // null event would fail with NullPointerException before the intended exception is thrown.
    throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName()); 
  }

  /**
   * Maps each public method name to the number that wdInvokeMethod switches on. The requested
   * capacity of 20 rounds up to a 32-slot table with load factor 1, so the 20 entries fit without
   * a resize.
   */
  private static final java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(20, 1);
  /**
   * The numbers run from 0 to 19 without gaps and must agree with the case labels in
   * wdInvokeMethod. For example, "setSettings" maps to 8, and case 8 casts args[0] to
   * ALVSettingsList.
   */
  static 
  {
    wdMethodMap.put("applySettings", new Integer(0));
    wdMethodMap.put("initialize", new Integer(1));
    wdMethodMap.put("ok", new Integer(2));
    wdMethodMap.put("apply", new Integer(3));
    wdMethodMap.put("cancel", new Integer(4));
    wdMethodMap.put("applyAll", new Integer(5));
    wdMethodMap.put("getSettings", new Integer(6));
    wdMethodMap.put("reset", new Integer(7));
    wdMethodMap.put("setSettings", new Integer(8));
    wdMethodMap.put("resetLayout", new Integer(9));
    wdMethodMap.put("setPersonalizationKey", new Integer(10));
    wdMethodMap.put("viewSelection", new Integer(11));
    wdMethodMap.put("displayTypeSelection", new Integer(12));
    wdMethodMap.put("getViewList", new Integer(13));
    wdMethodMap.put("getCurrentView", new Integer(14));
    wdMethodMap.put("setDataIsHierarchical", new Integer(15));
    wdMethodMap.put("closeResetConfirmationWindow", new Integer(16));
    wdMethodMap.put("openResetConfirmationWindow", new Integer(17));
    wdMethodMap.put("setChanged", new Integer(18));
    wdMethodMap.put("getApiInternal", new Integer(19));
  }

  /**
   * Returns the single static map, so all instances share it.
   */
  public final java.util.Map<String,Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  /**
   * Dispatches by number to the delegate. It casts entries of args to the parameter types and
   * returns the result only for the three value-returning methods (13, 14 and 19); void methods
   * leave the result null.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args)  throws Throwable
  {
    Object _result = null;
    switch (methodNr)
    {
      case 0:
      {
        this.delegate.applySettings();
        break;
      }
      case 1:
      {
        this.delegate.initialize();
        break;
      }
      case 2:
      {
        this.delegate.ok();
        break;
      }
      case 3:
      {
        this.delegate.apply();
        break;
      }
      case 4:
      {
        this.delegate.cancel();
        break;
      }
      case 5:
      {
        this.delegate.applyAll();
        break;
      }
      case 6:
      {
        this.delegate.getSettings();
        break;
      }
      case 7:
      {
        this.delegate.reset();
        break;
      }
      case 8:
      {
        // A wrong argument type fails here with ClassCastException, and an empty args array fails
        // with ArrayIndexOutOfBoundsException.
        this.delegate.setSettings((com.sap.ip.bi.alv.common.model.ALVSettingsList) args[0]);
        break;
      }
      case 9:
      {
        this.delegate.resetLayout();
        break;
      }
      case 10:
      {
        this.delegate.setPersonalizationKey((com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters) args[0]);
        break;
      }
      case 11:
      {
        this.delegate.viewSelection((String) args[0]);
        break;
      }
      case 12:
      {
        this.delegate.displayTypeSelection((String) args[0]);
        break;
      }
      case 13:
      {
        _result = this.delegate.getViewList();
        break;
      }
      case 14:
      {
        _result = this.delegate.getCurrentView();
        break;
      }
      case 15:
      {
        // The cast to Boolean is then auto-unboxed to the boolean parameter, so a null args[0]
        // throws NullPointerException.
        this.delegate.setDataIsHierarchical((Boolean) args[0]);
        break;
      }
      case 16:
      {
        this.delegate.closeResetConfirmationWindow();
        break;
      }
      case 17:
      {
        this.delegate.openResetConfirmationWindow();
        break;
      }
      case 18:
      {
        this.delegate.setChanged();
        break;
      }
      case 19:
      {
        _result = this.delegate.getApiInternal();
        break;
      }
      // Reached for any number outside 0 to 19, that is, a number that was never registered in
      // wdMethodMap.
      default:
      {
        throw new java.lang.NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
      }
    }
    return _result;
  }

  /**
   * The four typed handlers below do the same as the string dispatch in wdInvokeEventHandler, for
   * callers that already hold the event object.
   */
  public void onApplySettingsToCM(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    this.delegate.onApplySettingsToCM(wdEvent);
  }

  public void onApplyCMToSettings(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    this.delegate.onApplyCMToSettings(wdEvent);
  }

  public void onALVSettingsChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    this.delegate.onALVSettingsChanged(wdEvent);
  }

  /**
   * Unlike the dispatch path, the id here is supplied by the caller instead of being read from the
   * event.
   */
  public void onBeforeLayoutSave(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, String _id)
  {
    this.delegate.onBeforeLayoutSave(wdEvent, _id);
  }

  /**
   * Looks up the "Columns" usage on each call, with no caching, and casts its interface
   * controller. A controller of another type would throw ClassCastException.
   */
  public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IExternalAggregColumnsSelCompInterface wdGetColumnsInterface()
  {
    return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IExternalAggregColumnsSelCompInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("Columns").getInterfaceController();
  }

  /**
   * Returns the same usage that wdGetColumnsInterface reads its controller from.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetColumnsComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("Columns");
  }

  /**
   * Same lookup-and-cast pattern for the "Globals" usage.
   */
  public com.sap.ip.bi.alv.ui.globals.wdp.IExternalGlobalsCompInterface wdGetGlobalsInterface()
  {
    return (com.sap.ip.bi.alv.ui.globals.wdp.IExternalGlobalsCompInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("Globals").getInterfaceController();
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetGlobalsComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("Globals");
  }

  /**
   * Same lookup-and-cast pattern for the "Persist" usage.
   */
  public com.sap.ip.bi.alv.service.persist.wdp.IExternalPersistServiceCompInterface wdGetPersistInterface()
  {
    return (com.sap.ip.bi.alv.service.persist.wdp.IExternalPersistServiceCompInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("Persist").getInterfaceController();
  }

  /**
   * The "PersistUI" usage looked up here is also the source of the two events subscribed in
   * wdDoInit and the target of the ViewList mapping.
   */
  public com.sap.ip.bi.alv.ui.persist.dialog.wdp.IExternalPersistUICompInterface wdGetPersistUIInterface()
  {
    return (com.sap.ip.bi.alv.ui.persist.dialog.wdp.IExternalPersistUICompInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("PersistUI").getInterfaceController();
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetPersistUIComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("PersistUI");
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetPersistComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("Persist");
  }

  /**
   * Same lookup-and-cast pattern for the "Print" usage.
   */
  public com.sap.ip.bi.alv.ui.print.wdp.IExternalPrintCompInterface wdGetPrintInterface()
  {
    return (com.sap.ip.bi.alv.ui.print.wdp.IExternalPrintCompInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("Print").getInterfaceController();
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetPrintComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("Print");
  }

  /**
   * The "Sort" usage looked up here is also the source of the sortColumnSelection mapping.
   */
  public com.sap.ip.bi.alv.ui.sorting.wdp.IExternalSortingCompInterface wdGetSortInterface()
  {
    return (com.sap.ip.bi.alv.ui.sorting.wdp.IExternalSortingCompInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("Sort").getInterfaceController();
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetSortComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("Sort");
  }

  /**
   * Fires "Apply" under the component name "SettingsComp" with an immutable empty parameter map,
   * because the event carries no data.
   */
  public void wdFireEventApply()
  {
    java.util.Map<String, Object> parameters = java.util.Collections.emptyMap();
    this.wdAlterEgo.getComponentGCI().fireEvent("SettingsComp", "Apply", parameters);
  }

  /**
   * Same as wdFireEventApply, but fires "Cancel".
   */
  public void wdFireEventCancel()
  {
    java.util.Map<String, Object> parameters = java.util.Collections.emptyMap();
    this.wdAlterEgo.getComponentGCI().fireEvent("SettingsComp", "Cancel", parameters);
  }

  /**
   * Same as wdFireEventApply, but fires "Ok".
   */
  public void wdFireEventOk()
  {
    java.util.Map<String, Object> parameters = java.util.Collections.emptyMap();
    this.wdAlterEgo.getComponentGCI().fireEvent("SettingsComp", "Ok", parameters);
  }

}
