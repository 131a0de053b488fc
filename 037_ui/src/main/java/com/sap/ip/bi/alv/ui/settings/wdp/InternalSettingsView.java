/*
 * Sets up a settings dialog view on the Web Dynpro generic client interface. It declares the view
 * context as a value node whose attributes and two child nodes map onto the SettingsComp component
 * context, registers four named actions, builds the UI element tree, and hands every lifecycle
 * call and event to a SettingsView delegate. The constructor fixes the order: context node first,
 * then the delegate, then the actions. wdCreateUITree and the handlers run only afterwards,
 * because the tree looks actions up by name and binds elements to context attribute paths. The
 * delegate reaches the context, actions and alter ego through the this reference it receives.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.ui.settings.SettingsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDGroupDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDHorizontalGutterRuleType;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Serves both as the view controller and as the IGCIViewDelegate the framework calls back.
 * View-specific behaviour lives in the delegate, so this class mainly wires up context, actions
 * and UI tree and forwards calls.
 */
public class InternalSettingsView extends GCIViewController implements IPrivateSettingsView, IGCIViewDelegate
{
   private static final long serialVersionUID = 3017376831113788308L;
   /**
    * The framework-side view object passed to the constructor; every action lookup, element
    * creation, localized text lookup and navigation in this class goes through it.
    */
   private final IGCIView wdAlterEgo;
   /**
    * Receives all lifecycle and event calls; it is built with this view, so it can call back into
    * the context and action getters defined here.
    */
   private final SettingsView delegate;
   /**
    * Child node "layout" mapped to the component path .SettingsComp.layoutSettings with
    * cardinality ONE, so it holds exactly one element; each of its six attributes keeps the name
    * of the source attribute it maps to. It must stay declared before infoContext, because Java
    * runs field initializers in textual order and infoContext takes this object as a child.
    */
   IGCINodeInfo infoLayout = 
         GCIContext.createMappedNode( 
                           "layout",
                           null,
                           CMICardinality.ONE, 
                           ".SettingsComp.layoutSettings",
                           true,
                           true,
                           
                            new IGCIAttributeInfo[] {
                                              GCIContext.createMappedAttribute( "layoutName", "layoutName", false ),
                                              GCIContext.createMappedAttribute( "report", "report", false ),
                                              GCIContext.createMappedAttribute( "user", "user", false ),
                                              GCIContext.createMappedAttribute( "defaultLayout", "defaultLayout", false ),
                                              GCIContext.createMappedAttribute( "layoutDescr", "layoutDescr", false ),
                                              GCIContext.createMappedAttribute( "layoutType", "layoutType", false )
                            }
                            , (IGCINodeInfo[])null);
      /**
       * Child node "Personalization" mapped to .SettingsComp.Personalization with cardinality
       * ZERO_TO_ONE, so it may have no element at all. Its attributes drive the reset button's
       * state, the column tab's enabled state and the selected tab, all reached from the UI tree
       * through paths such as Personalization.selectedTab.
       */
      IGCINodeInfo infoPersonalization = 
         GCIContext.createMappedNode( 
                           "Personalization",
                           null,
                           CMICardinality.ZERO_TO_ONE, 
                           ".SettingsComp.Personalization",
                           true,
                           true,
                           
                            new IGCIAttributeInfo[] {
                                              GCIContext.createMappedAttribute( "resetButtonVisible", "resetButtonVisible", false ),
                                              GCIContext.createMappedAttribute( "resetButtonEnabled", "resetButtonEnabled", false ),
                                              GCIContext.createMappedAttribute( "columnSelectionEnabled", "columnSelectionEnabled", false ),
                                              GCIContext.createMappedAttribute( "selectedTab", "selectedTab", false )
                            }
                            , (IGCINodeInfo[])null);
      /**
       * Root value node of the view context with cardinality ONE. Unlike the child nodes, each of
       * its eight attributes maps to a full component path, most under .SettingsComp.Vis and
       * sortText directly under .SettingsComp. The UI tree binds to these names without a node
       * prefix, for example Sort1 to sortVis, because they sit on the root. The child array refers
       * to infoLayout and infoPersonalization, which are already set when this initializer runs.
       */
      IGCINodeInfo infoContext = 
         GCIContext.createValueNode( 
                           "Context",
                           true,
                           CMICardinality.ONE,
                           CMICardinality.ONE,
                           true,
                           null,
                           
                            new IGCIAttributeInfo[] {
                                              GCIContext.createMappedAttribute( "aggrVis", ".SettingsComp.Vis.aggrVis", false ),
                                              GCIContext.createMappedAttribute( "colVis", ".SettingsComp.Vis.colVis", false ),
                                              GCIContext.createMappedAttribute( "globVis", ".SettingsComp.Vis.globVis", false ),
                                              GCIContext.createMappedAttribute( "sortVis", ".SettingsComp.Vis.sortVis", false ),
                                              GCIContext.createMappedAttribute( "persistVis", ".SettingsComp.Vis.persistVis", false ),
                                              GCIContext.createMappedAttribute( "sortText", ".SettingsComp.sortText", false ),
                                              GCIContext.createMappedAttribute( "printVis", ".SettingsComp.Vis.printVis", false ),
                                              GCIContext.createMappedAttribute( "ButtonsVisible", ".SettingsComp.Vis.ButtonsVisible", false )
                            }
                            , new IGCINodeInfo[] {
                                              infoLayout,
                                              infoPersonalization} );
   
   // Keeps references of the different context nodes and elements
   private IContextNode contextNode;

   
   /**
    * Wraps infoContext in the typed root node with no parent; it relies on the field initializers
    * above having run, which Java guarantees before the constructor body calls this method.
    */
   private void wdInitContextNode() {
     contextNode = new IPrivateSettingsView.IContextNode(this, infoContext, (Node) null );
   }
   /**
    * This and wdGetContext return the same node built in the constructor; the first exposes it as
    * the untyped framework node, the second as the typed node that wdDoModifyView hands to the
    * delegate.
    */
   public IWDNode wdGetRootNode() {     return contextNode;} 
   public IContextNode wdGetContext() {   return contextNode; }   

   /**
    * Each getter looks the action up by name on every call, so the string here must match the name
    * passed to createAction in the constructor.
    */
   public IWDAction wdGetResetLayoutAction() { return wdAlterEgo.getAction( "ResetLayout" ); }

   public IWDAction wdGetApplyAction() { return wdAlterEgo.getAction( "apply" ); }

   public IWDAction wdGetCancelAction() { return wdAlterEgo.getAction( "cancel" ); }

   public IWDAction wdGetOkAction() { return wdAlterEgo.getAction( "ok" ); }

   
   /**
    * Passes null as the action name and null as the last argument, whereas the constructor's own
    * registrations pass empty strings; wdCreateNamedAction differs only in supplying a name.
    */
   public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) { 
     return wdAlterEgo.createAction(null, eventHandler, text, null); }

   public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) { 
     return wdAlterEgo.createAction(name, eventHandler, text, null); }

   /**
    * Runs the setup in a fixed order: super, store the alter ego, build the context, create the
    * delegate, then register the actions. Anything the delegate's constructor does must therefore
    * not depend on the four named actions, which do not exist yet at that point.
    */
   public InternalSettingsView(IGCIView alterEgo) {
      super(alterEgo);
      wdAlterEgo = alterEgo;
      wdInitContextNode();
      // Created only after wdInitContextNode, so the delegate's constructor already finds a
      // non-null context through wdGetContext.
      delegate = new SettingsView( this );
      // Each action pairs a name with a handler constant; wdCreateUITree attaches the buttons to
      // these actions through the same names. Lookup is by exact string, so ResetLayout keeps its
      // capitals while apply, cancel and ok are lower case.
      wdAlterEgo.createAction( "ResetLayout",    IPrivateSettingsView.WDActionEventHandler.RESET_LAYOUT, "", "" );
      wdAlterEgo.createAction( "apply",    IPrivateSettingsView.WDActionEventHandler.APPLY, "", "" );
      wdAlterEgo.createAction( "cancel",    IPrivateSettingsView.WDActionEventHandler.CANCEL, "", "" );
      wdAlterEgo.createAction( "ok",    IPrivateSettingsView.WDActionEventHandler.OK, "", "" );
             
   }
  
   /**
    * Returns the alter ego itself as the controller API, so callers of wdGetAPI and this class
    * work on one framework view object.
    */
   public IWDViewController wdGetAPI() 
   { 
      return wdAlterEgo;
   }

   // onInit and onExit from implemented IGCIViewDelegate
   public void wdDoInit() { 
     // Both lifecycle hooks only forward to the delegate; any init or cleanup work belongs there.
     delegate.wdDoInit();
   }

   public void wdDoExit() { 
     delegate.wdDoExit();
   }

   /**
    * Maps a handler name to the matching delegate method by exact string comparison and returns
    * null after a match, since none of the handlers produces a value. Five names are known:
    * onActionapply, onActioncancel, onActionok, onPlugdefault and onActionResetLayout. Matching is
    * case-sensitive, so onActionApply would fall through to the exception. A new action needs a
    * branch here as well as a registration in the constructor.
    */
   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      if ( "onActionapply".equals(handlerName) ) {
                   delegate.onActionapply(event );
                   return null;
      }else
      if ( "onActioncancel".equals(handlerName) ) {
                     delegate.onActioncancel(event );
                     return null;
      }else
      if ( "onActionok".equals(handlerName) ) {
                     delegate.onActionok(event );
                     return null;
      }else
      if ( "onPlugdefault".equals(handlerName) ) {
                     delegate.onPlugdefault(event );
                     return null;
      }else
      if ( "onActionResetLayout".equals(handlerName) ) {
                     delegate.onActionResetLayout(event );
                     return null;
      }
      // Reached only when no name matched; the message reads the event's name, so event must be
      // non-null on this path too.
      throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName() );
   }


    /**
     * These five public handlers reach the same delegate methods as the string dispatch in
     * wdInvokeEventHandler, so both routes behave alike; changing where one handler goes means
     * changing both places.
     */
    public void onActionapply( IWDCustomEvent wdEvent )
    {
         delegate.onActionapply(wdEvent);
    }
    
  
    
    public void onActioncancel( IWDCustomEvent wdEvent )
    {
         delegate.onActioncancel(wdEvent);
    }
    
  
    
    public void onActionok( IWDCustomEvent wdEvent )
    {
         delegate.onActionok(wdEvent);
    }
    
  
    
    /**
     * Handles the default inbound plug rather than a button action; like the action handlers it
     * adds nothing before forwarding.
     */
    public void onPlugdefault( IWDCustomEvent wdEvent )
    {
         delegate.onPlugdefault(wdEvent);
    }
    
  
    
    public void onActionResetLayout( IWDCustomEvent wdEvent )
    {
         delegate.onActionResetLayout(wdEvent);
    }
    
  
  /**
   * Fetches the public interface registered as SettingsComp from the component the alter ego
   * belongs to and casts it; the cast throws ClassCastException if the returned object is not an
   * IPublicSettingsComp.
   */
  public IPublicSettingsComp wdGetSettingsCompController()
  {
     return (IPublicSettingsComp)wdAlterEgo.getComponentGCI().getPublicInterface("SettingsComp");
  }
  

   
   /**
    * Builds the root of the element tree: a transparent container filling its parent at 100% width
    * and height, with a grid layout and a single child, the group built by
    * wdCreateUITreeForGroup1.
    */
   public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,   "RootUIElementContainer" );
      RootUIElementContainer.setIsLayoutContainer(false);
      // Names the default button by element id; it must equal the name given to the button in
      // wdCreateUITreeForGroup1, and the group sets the same id, so a rename touches three places.
      RootUIElementContainer.setDefaultButtonId("OkButton");
      RootUIElementContainer.setHeight("100%");
      RootUIElementContainer.setWidth("100%");
      // createLayout installs a grid layout on the container; the returned object keeps its
      // default settings.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      // child elements
      RootUIElementContainer.addChild(wdCreateUITreeForGroup1());
      return RootUIElementContainer;
   }
   // Helper for UI element tree generation
   //
   private IWDUIElement wdCreateUITreeForGroup1() {
      // Builds the whole visible form inside one group. Children are added in this order: the
      // personalization view container and a gutter, the tab strip with five tabs, a second
      // gutter, and the button row; the header caption is set last.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup Group1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,   "Group1" );
      Group1.setDesign(WDGroupDesign.valueOf ("secondaryboxcolor" ));
      // Repeats at group level the OkButton default button id already set on the root container.
      Group1.setDefaultButtonId("OkButton");
      Group1.setHeight("100%");
      Group1.setWidth("100%");
      // Children of a grid container get grid layout data, as here; children of the flow-layout
      // tab containers further down get flow data instead.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData Group1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) Group1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      Group1__LayoutData.setHAlign(WDCellHAlign.valueOf ("left" ));
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout Group1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) Group1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      // child elements
      IWDViewContainerUIElement PersonalizationUI = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,   "PersonalizationUI" );
      // This view container and the gutter below both bind visibility to persistVis, so they
      // appear and disappear together.
      PersonalizationUI.bindVisible("persistVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData PersonalizationUI__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) PersonalizationUI.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      PersonalizationUI__LayoutData.setHAlign(WDCellHAlign.valueOf ("left" ));
      Group1.addChild(PersonalizationUI);
      IWDHorizontalGutter HorizontalGutter1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter.class,   "HorizontalGutter1" );
      HorizontalGutter1.setRuleType(WDHorizontalGutterRuleType.valueOf ("none" ));
      HorizontalGutter1.bindVisible("persistVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData HorizontalGutter1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) HorizontalGutter1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      HorizontalGutter1__LayoutData.setHAlign(WDCellHAlign.valueOf ("left" ));
      Group1.addChild(HorizontalGutter1);
      // The tab strip shows its tabs in the order they are added: Columns1, Sort1, Aggregation1,
      // Globals1, Print. Its selected tab is bound to Personalization.selectedTab, so the active
      // tab is kept in the context node.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip TabStrip1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip.class,   "TabStrip1" );
      TabStrip1.setActivateAccessKey(true);
      // The height is fixed at 34ex while the width follows the parent.
      TabStrip1.setHeight("34ex");
      TabStrip1.setWidth("100%");
      TabStrip1.bindSelectedTab("Personalization.selectedTab");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData TabStrip1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) TabStrip1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      TabStrip1__LayoutData.setHAlign(WDCellHAlign.valueOf ("left" ));
      // Each tab follows the same pattern: a visibility binding to a root attribute, a transparent
      // container with flow layout holding one view container, and a caption whose text and
      // tooltip come from localized text keys.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab Columns1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab.class,   "Columns1" );
      // The column tab also binds its enabled state to Personalization.columnSelectionEnabled,
      // which makes it the only tab that can be visible yet disabled.
      Columns1.bindEnabled("Personalization.columnSelectionEnabled");
      Columns1.bindVisible("colVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer Tabs0_content1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,   "Tabs0_content1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout Tabs0_content1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) Tabs0_content1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
      // ColumnsContainer1 gets no content in this method; like the other four tab containers it
      // only marks where a view is placed.
      IWDViewContainerUIElement ColumnsContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,   "ColumnsContainer1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData ColumnsContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) ColumnsContainer1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
      Tabs0_content1.addChild(ColumnsContainer1);
      Columns1.setContent(Tabs0_content1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption Tabs0_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,   "Tabs0_header1" );
      // The text keys spell out the element path, so renaming an element here does not rename its
      // key; both must be edited together.
      Tabs0_header1.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Columns1.Header.text" ) );
      Tabs0_header1.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Columns1.Header.tooltip" ) );
      Columns1.setHeader(Tabs0_header1);
      TabStrip1.addTab(Columns1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab Sort1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab.class,   "Sort1" );
      Sort1.bindVisible("sortVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer Tabs01_content1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,   "Tabs01_content1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout Tabs01_content1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) Tabs01_content1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
      IWDViewContainerUIElement SortContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,   "SortContainer1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData SortContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) SortContainer1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
      Tabs01_content1.addChild(SortContainer1);
      Sort1.setContent(Tabs01_content1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption Tabs01_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,   "Tabs01_header1" );
      Tabs01_header1.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Sort1.Header.text" ) );
      Tabs01_header1.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Sort1.Header.tooltip" ) );
      Sort1.setHeader(Tabs01_header1);
      TabStrip1.addTab(Sort1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab Aggregation1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab.class,   "Aggregation1" );
      // Visibility follows aggrVis; unlike the other tabs, its content container also carries a
      // localized tooltip.
      Aggregation1.bindVisible("aggrVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer aggrcontent1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,   "aggrcontent1" );
      aggrcontent1.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Aggregation1.Content.tooltip" ) );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout aggrcontent1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) aggrcontent1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
      IWDViewContainerUIElement AggrContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,   "AggrContainer1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData AggrContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) AggrContainer1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
      aggrcontent1.addChild(AggrContainer1);
      Aggregation1.setContent(aggrcontent1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption aggrheader1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,   "aggrheader1" );
      aggrheader1.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Aggregation1.Header.text" ) );
      aggrheader1.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Aggregation1.Header.tooltip" ) );
      Aggregation1.setHeader(aggrheader1);
      TabStrip1.addTab(Aggregation1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab Globals1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab.class,   "Globals1" );
      // Visibility follows globVis, which the root node reads from .SettingsComp.Vis.globVis.
      Globals1.bindVisible("globVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer Tabs3_content1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,   "Tabs3_content1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout Tabs3_content1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) Tabs3_content1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
      IWDViewContainerUIElement GlobalsContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,   "GlobalsContainer1" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData GlobalsContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) GlobalsContainer1.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
      Tabs3_content1.addChild(GlobalsContainer1);
      Globals1.setContent(Tabs3_content1);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption Tabs3_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,   "Tabs3_header1" );
      Tabs3_header1.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Globals1.Header.text" ) );
      Tabs3_header1.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Globals1.Header.tooltip" ) );
      Globals1.setHeader(Tabs3_header1);
      TabStrip1.addTab(Globals1);
      // The print tab follows printVis, mapped from .SettingsComp.Vis.printVis on the root node.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab Print = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab.class,   "Print" );
      Print.bindVisible("printVis");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer Print_content = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,   "Print_content" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout Print_content__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) Print_content.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
      IWDViewContainerUIElement Print_container = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,   "Print_container" );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData Print_container__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) Print_container.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
      Print_content.addChild(Print_container);
      Print.setContent(Print_content);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption Print_header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,   "Print_header" );
      Print_header.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Print.Header.text" ) );
      Print_header.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.TabStrip1.Tab.Print.Header.tooltip" ) );
      Print.setHeader(Print_header);
      TabStrip1.addTab(Print);
      // The tab strip joins the group only after all five tabs are added, placing it below the
      // personalization container and the first gutter.
      Group1.addChild(TabStrip1);
      // This gutter has no visibility binding, so it stays even when persistVis hides the upper
      // one; rule type none on both gutters leaves space without a drawn line.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter ButtonSeparator = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter.class,   "ButtonSeparator" );
      ButtonSeparator.setRuleType(WDHorizontalGutterRuleType.valueOf ("none" ));
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData ButtonSeparator__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) ButtonSeparator.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      ButtonSeparator__LayoutData.setHAlign(WDCellHAlign.valueOf ("left" ));
      Group1.addChild(ButtonSeparator);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow ButtonContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow.class,   "ButtonContainer" );
      // Visibility of the whole row follows ButtonsVisible; when it is false all four buttons are
      // hidden, whatever the reset button's own bindings say.
      ButtonContainer.bindVisible("ButtonsVisible");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData ButtonContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) ButtonContainer.createLayoutData( (Class) com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      // Only OkButton gets the emphasized design; its id must stay OkButton because both
      // containers name it as default button.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton OkButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,   "OkButton" );
      OkButton.setDesign(WDButtonDesign.valueOf ("emphasized" ));
      OkButton.setActivateAccessKey(true);
      OkButton.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.OkButton.text" ) );
      OkButton.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.OkButton.tooltip" ) );
      // Buttons take their actions by the names registered in the constructor: ok, cancel, apply
      // and ResetLayout.
      OkButton.setOnAction( wdAlterEgo.getAction( "ok" ) );
      ButtonContainer.addButton(OkButton);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton CancelButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,   "CancelButton" );
      CancelButton.setActivateAccessKey(true);
      CancelButton.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.CancelButton.text" ) );
      CancelButton.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.CancelButton.tooltip" ) );
      CancelButton.setOnAction( wdAlterEgo.getAction( "cancel" ) );
      ButtonContainer.addButton(CancelButton);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton ApplyButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,   "ApplyButton" );
      ApplyButton.setActivateAccessKey(true);
      ApplyButton.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.ApplyButton.text" ) );
      ApplyButton.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.ApplyButton.tooltip" ) );
      ApplyButton.setOnAction( wdAlterEgo.getAction( "apply" ) );
      ButtonContainer.addButton(ApplyButton);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton ResetButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,   "ResetButton" );
      ResetButton.setActivateAccessKey(true);
      ResetButton.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.ResetButton.text" ) );
      ResetButton.setTooltip( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.ButtonContainer.OutgoingAggregation.Buttons.AggregatedObject.ResetButton.tooltip" ) );
      // The reset button's enabled and visible states both come from the Personalization node,
      // while Ok, Cancel and Apply have no bindings and depend only on the row's visibility.
      ResetButton.bindEnabled("Personalization.resetButtonEnabled");
      ResetButton.bindVisible("Personalization.resetButtonVisible");
      ResetButton.setOnAction( wdAlterEgo.getAction( "ResetLayout" ) );
      ButtonContainer.addButton(ResetButton);
      Group1.addChild(ButtonContainer);
      // The group header's text is localized, while its tooltip is set to an empty string.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption Group1_Header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,   "Group1_Header" );
      Group1_Header.setText( wdAlterEgo.getLocalizedText( "view.SettingsView.Group1.Header.text" ) );
      Group1_Header.setTooltip( "" );
      Group1.setHeader(Group1_Header);
      // Returned so wdCreateUITree can add it as the root container's only child.
      return Group1;
   }
   
    /**
     * Passes this controller and its typed context along with the framework's view and first-time
     * flag; the delegate makes all run-time changes to the tree built above.
     */
    public void wdDoModifyView(  com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime )
    {
         delegate.wdDoModifyView( this, wdGetContext(), view, firstTime );
    }
    
  
  

   /**
    * The manager arrives as Object and is cast to IWDContextMenuManager before forwarding, which
    * throws ClassCastException for any other type; the method is final, so subclasses cannot alter
    * this forwarding.
    */
   public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event) {
       delegate.wdOnContextMenu( (IWDContextMenuManager)contextMenuManager , event);
   }
   
   
      /**
       * Forwards the validation hook that runs before an action is handled; the view adds no
       * checks of its own.
       */
      public void wdDoBeforeAction(IWDBeforeAction validation) {
      delegate.wdDoBeforeAction(validation);
   }
   
   
   /**
    * Fires the outbound plug Columns without parameters, through the alter ego's navigate call.
    */
   public void wdFirePlugColumns()
   {
          // Collections.emptyMap returns an immutable empty map, so no parameters are passed and
          // nothing further along can add entries to it.
          java.util.Map<java.lang.String, java.lang.Object > parameters = java.util.Collections.<java.lang.String,java.lang.Object>emptyMap();
          wdAlterEgo.navigate("Columns", parameters);
   }
   

}
