/*
 * Connects a Web Dynpro view for choosing and managing saved views to its controller logic. It
 * declares the view context, registers five named actions, builds the UI element tree, and passes
 * lifecycle calls and action events to a PersistUICompView delegate. The context root holds two
 * button-enabled flags and two child nodes, all mapped onto the PersistUIComp controller, so the
 * UI binds to data owned there. Actions are created on the wrapped IGCIView in the constructor and
 * later fetched by name when the dropdown and buttons are wired, so the names used in both places
 * must match.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.PersistUICompView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByIndex;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellSeparator;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalPersistUICompView extends GCIViewController
                       implements IPrivatePersistUICompView, IGCIViewDelegate
{
  private static final long serialVersionUID = -247460594919470785L ;

  // The using view controller
  private final IGCIView wdAlterEgo ;
  /**
   * Receives the lifecycle calls and action events of this class. It is built in the constructor
   * with this instance, so it can reach the context and the actions through it.
   */
  private final PersistUICompView delegate ;


  /**
   * Metadata for the ViewList child node, a mapped node whose origin is the PersistUIComp
   * controller's ViewList node. Its four attributes are mapped by name, with the local ID mapped
   * to the origin's id. The dropdown reads its entries from this node's description attribute.
   */
  IGCINodeInfo infoViewList =
    GCIContext.createMappedNode(
      "ViewList",
      null,
      CMICardinality.ONE,
      ".PersistUIComp.ViewList",
      true,
      true,
      new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("ID", "id", false),
        GCIContext.createMappedAttribute(
          "description",
          "description",
          false),
        GCIContext.createMappedAttribute("default", "default", false),
        GCIContext.createMappedAttribute("scope", "scope", false)},
      (IGCINodeInfo[]) null) ;

  /**
   * Metadata for the View child node, mapped to the PersistUIComp controller's View node; each of
   * its four attributes maps to the origin attribute of the same name.
   */
  IGCINodeInfo infoView =
    GCIContext.createMappedNode(
      "View",
      null,
      CMICardinality.ONE,
      ".PersistUIComp.View",
      true,
      true,
      new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("id", "id", false),
        GCIContext.createMappedAttribute(
          "description",
          "description",
          false),
        GCIContext.createMappedAttribute("scope", "scope", false),
        GCIContext.createMappedAttribute(
          "default",
          "default",
          false)},
      (IGCINodeInfo[]) null) ;

  /**
   * Root context metadata: a value node with exactly one element. Its two attributes map to the
   * save and delete enabled flags of the PersistUIComp controller, and its children are the two
   * mapped nodes above. Field initializers run before the constructor body, so these infos already
   * exist when wdInitContextNode uses infoContext.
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
        GCIContext.createMappedAttribute(
          "ViewDeleteButtonEnabled",
          ".PersistUIComp.ViewDeleteButtonEnabled",
          false),
        GCIContext.createMappedAttribute(
          "ViewSaveButtonEnabled",
          ".PersistUIComp.ViewSaveButtonEnabled",
          false)},
      new IGCINodeInfo[] {infoViewList, infoView}) ;


  //	 Static node wrappers
  private IPrivatePersistUICompView.IContextNode contextNode ;

  /**
   * Wraps infoContext in the typed root node, which has no parent node, hence the null. It is
   * called once from the constructor; until then wdGetRootNode and wdGetContext return null.
   */
  private void wdInitContextNode( )
  {
    contextNode = new IPrivatePersistUICompView.IContextNode(
                        this,
                        infoContext,
                        (Node) null) ;
  }

  public IWDNode wdGetRootNode( ) 
  {
     return contextNode ;
  }

  public IPrivatePersistUICompView.IContextNode wdGetContext( )
  {
     return contextNode ;
  }

  // PUBLIC action wrappers

  public IWDAction wdGetViewSelectAction( ) 
  {
     // Looks up the action registered under this name in the constructor; the other action getters
     // below work the same way with their own names.
     return wdAlterEgo.getAction("ViewSelect") ;
  }

  public IWDAction wdGetViewSaveAction( ) 
  {
     return wdAlterEgo.getAction("ViewSave") ;
  }

  public IWDAction wdGetViewSaveAsAction( ) 
  {
     return wdAlterEgo.getAction("ViewSaveAs") ;
  }

  public IWDAction wdGetViewDeleteAction( ) 
  {
     return wdAlterEgo.getAction("ViewDelete") ;
  }

  public IWDAction wdGetViewChangeAction( ) 
  {
     return wdAlterEgo.getAction("ViewChange") ;
  }

  
  
  /**
   * Creates an unnamed action on the wrapped view for the given handler and tooltip.
   * wdCreateNamedAction does the same but registers the action under a name, as the constructor
   * does for the five built-in actions.
   */
  public IWDAction wdCreateAction( WDActionEventHandler eventHandler,
                                   java.lang.String tooltip )
  {
    return (IWDAction) wdAlterEgo.createAction(null, eventHandler, tooltip, null) ;
  }

  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler,
                                        java.lang.String name,
                                        java.lang.String tooltip )
  {
    return (IWDAction) wdAlterEgo.createAction(name, eventHandler, tooltip, null) ;
  }

  public InternalPersistUICompView(IGCIView wdContext)
  {
    // The super constructor runs first. Then wdAlterEgo is stored and the context node is created
    // before the delegate, so the delegate is constructed against an instance whose context is
    // already in place.
    super(wdContext) ;
    wdAlterEgo = wdContext ;

    wdInitContextNode( ) ;

    delegate = new PersistUICompView( this ) ;

    // Registers the five actions under the names that the getters and wdCreateUITree look up. Each
    // action gets its handler constant and a localized tooltip fetched by key, with an empty
    // string as the last argument.
    wdAlterEgo.createAction("ViewSelect", WDActionEventHandler.VIEW_SELECT, wdAlterEgo.getLocalizedText("action.PersistUICompView.ViewSelect"), "") ;
    wdAlterEgo.createAction("ViewSave", WDActionEventHandler.VIEW_SAVE, wdAlterEgo.getLocalizedText("action.PersistUICompView.ViewSave"), "") ;
    wdAlterEgo.createAction("ViewSaveAs", WDActionEventHandler.VIEW_SAVE_AS, wdAlterEgo.getLocalizedText("action.PersistUICompView.ViewSaveAs"), "") ;
    wdAlterEgo.createAction("ViewDelete", WDActionEventHandler.VIEW_DELETE, wdAlterEgo.getLocalizedText("action.PersistUICompView.ViewDelete"), "") ;
    wdAlterEgo.createAction("ViewChange", WDActionEventHandler.VIEW_CHANGE, wdAlterEgo.getLocalizedText("action.PersistUICompView.ViewChange"), "") ;
  }


  /**
   * Exposes the wrapped IGCIView as the public controller API.
   */
  public IWDViewController wdGetAPI( )
  {
    return wdAlterEgo ;
  }


  public void wdDoInit( ){
    delegate.wdDoInit();
  }

  public void wdDoExit( ){
    delegate.wdDoExit();
  }

  /**
   * Dispatches a framework event by handler name: each of the five known names calls the matching
   * delegate method and returns null. Any other name ends in a NoSuchMethodException that also
   * names the event. For example, handler onActionFoo with event Foo gives "Eventhandler
   * onActionFoo not found for event Foo".
   */
  public Object wdInvokeEventHandler( String eventName,
                                      IWDCustomEvent event )
                throws NoSuchMethodException
  {
    if ("onActionViewSelect".equals(eventName))
    {
       delegate.onActionViewSelect(event) ;
       return null;
    }

    if ("onActionViewSave".equals(eventName))
    {
       delegate.onActionViewSave(event) ;
       return null;
    }

    if ("onActionViewSaveAs".equals(eventName))
    {
       delegate.onActionViewSaveAs(event) ;
       return null;
    }

    if ("onActionViewDelete".equals(eventName))
    {
       delegate.onActionViewDelete(event) ;
       return null;
    }

    if ("onActionViewChange".equals(eventName))
    {
       delegate.onActionViewChange(event) ;
       return null;
    }

    throw new NoSuchMethodException( "Eventhandler " +eventName+" not found for event " +event.getName());
  }

  /**
   * Direct entry points for the same handlers; each forwards to the delegate exactly as
   * wdInvokeEventHandler does.
   */
  public void onActionViewSelect( IWDCustomEvent wdEvent )
  {
    delegate.onActionViewSelect( wdEvent ) ;
  }

  public void onActionViewSave( IWDCustomEvent wdEvent )
  {
    delegate.onActionViewSave( wdEvent ) ;
  }

  public void onActionViewSaveAs( IWDCustomEvent wdEvent )
  {
    delegate.onActionViewSaveAs( wdEvent ) ;
  }

  public void onActionViewDelete( IWDCustomEvent wdEvent )
  {
    delegate.onActionViewDelete( wdEvent ) ;
  }

  public void onActionViewChange( IWDCustomEvent wdEvent )
  {
    delegate.onActionViewChange( wdEvent ) ;
  }


  /**
   * Fetches the public interface the component registers under PersistUIComp and casts it; a
   * different registered type would fail here with ClassCastException.
   */
  public  IPublicPersistUIComp wdGetPersistUICompController( )
  {
    return (IPublicPersistUIComp) wdAlterEgo.getComponentGCI().getPublicInterface("PersistUIComp") ;
  }


  /**
   * Builds a matrix-layout container, not stretched in either direction, holding a label, the
   * selection dropdown and a button row. The label's head data starts a matrix row, and the
   * dropdown and button row use plain matrix data, so all three sit on that one row.
   */
  public IWDViewElement wdCreateUITree( )
  {
    IWDTransparentContainer _RootUIElementContainer =
      (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer") ;
    _RootUIElementContainer.setAccessibilityDescription( wdAlterEgo.getLocalizedText("view.PersistUICompView.Property.accessibilityDescription.value")) ;

    IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout)
      _RootUIElementContainer.createLayout(IWDMatrixLayout.class);
    _RootUIElementContainer__Layout.setStretchedHorizontally(false);
    _RootUIElementContainer__Layout.setStretchedVertically(false);

    IWDLabel _ViewLabel =
      (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "ViewLabel") ;
    _ViewLabel.setDesign(WDLabelDesign.valueOf("emphasized")) ;
    // Ties the label to the dropdown by element ID, so this string must stay equal to the name
    // given when the dropdown is created below.
    _ViewLabel.setLabelFor("ViewDropDownByIndex") ;
    _ViewLabel.setText( wdAlterEgo.getLocalizedText("view.PersistUICompView.ViewLabel.text")) ;
    _ViewLabel.setTooltip( wdAlterEgo.getLocalizedText("view.PersistUICompView.ViewLabel.tooltip")) ;
    IWDMatrixHeadData _ViewLabel__LayoutData = (IWDMatrixHeadData)
      _ViewLabel.createLayoutData(IWDMatrixHeadData.class);
    _RootUIElementContainer.addChild(_ViewLabel) ;

    IWDDropDownByIndex _ViewDropDownByIndex =
      (IWDDropDownByIndex) wdAlterEgo.createElement(IWDDropDownByIndex.class, "ViewDropDownByIndex") ;
    _ViewDropDownByIndex.setWidth("20ex") ;
    _ViewDropDownByIndex.setTooltip( wdAlterEgo.getLocalizedText("view.PersistUICompView.ViewDropDownByIndex.tooltip")) ;
    // The dropdown entries are the description attribute of each ViewList element, and choosing
    // one fires the ViewSelect action.
    _ViewDropDownByIndex.bindTexts( "ViewList.description" ) ;
    _ViewDropDownByIndex.setOnSelect(wdAlterEgo.getAction("ViewSelect")) ;
    IWDMatrixData _ViewDropDownByIndex__LayoutData = (IWDMatrixData)
      _ViewDropDownByIndex.createLayoutData(IWDMatrixData.class);
    _RootUIElementContainer.addChild(_ViewDropDownByIndex) ;

    IWDButtonRow _ButtonRow =
      (IWDButtonRow) wdAlterEgo.createElement(IWDButtonRow.class, "ButtonRow") ;
    IWDMatrixData _ButtonRow__LayoutData = (IWDMatrixData)
      _ButtonRow.createLayoutData(IWDMatrixData.class);
    // Adds a medium vertical separator before the button row cell, spacing it from the dropdown.
    _ButtonRow__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("medium")) ;

    IWDButton _ViewSaveButton =
      (IWDButton) wdAlterEgo.createElement(IWDButton.class, "ViewSaveButton") ;
    _ViewSaveButton.setText( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewSaveButton.text")) ;
    _ViewSaveButton.setTooltip( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewSaveButton.tooltip")) ;
    // The enabled state follows the ViewSaveButtonEnabled context attribute, which is mapped to
    // the component controller, so that controller decides when saving is possible. The Save As
    // button below has no such binding.
    _ViewSaveButton.bindEnabled( "ViewSaveButtonEnabled" ) ;
    _ViewSaveButton.setOnAction(wdAlterEgo.getAction("ViewSave")) ;
    IWDMatrixData _ViewSaveButton__LayoutData = (IWDMatrixData)
      _ViewSaveButton.createLayoutData(IWDMatrixData.class);
    _ButtonRow.addButton(_ViewSaveButton) ;

    IWDButton _ViewSaveAsButton =
      (IWDButton) wdAlterEgo.createElement(IWDButton.class, "ViewSaveAsButton") ;
    _ViewSaveAsButton.setText( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewSaveAsButton.text")) ;
    _ViewSaveAsButton.setTooltip( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewSaveAsButton.tooltip")) ;
    _ViewSaveAsButton.setOnAction(wdAlterEgo.getAction("ViewSaveAs")) ;
    IWDMatrixData _ViewSaveAsButton__LayoutData = (IWDMatrixData)
      _ViewSaveAsButton.createLayoutData(IWDMatrixData.class);
    _ButtonRow.addButton(_ViewSaveAsButton) ;

    IWDButton _ViewDeleteButton =
      (IWDButton) wdAlterEgo.createElement(IWDButton.class, "ViewDeleteButton") ;
    _ViewDeleteButton.setText( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewDeleteButton.text")) ;
    _ViewDeleteButton.setTooltip( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewDeleteButton.tooltip")) ;
    // Delete is enabled only while the mapped ViewDeleteButtonEnabled attribute is true.
    _ViewDeleteButton.bindEnabled( "ViewDeleteButtonEnabled" ) ;
    _ViewDeleteButton.setOnAction(wdAlterEgo.getAction("ViewDelete")) ;
    IWDMatrixData _ViewDeleteButton__LayoutData = (IWDMatrixData)
      _ViewDeleteButton.createLayoutData(IWDMatrixData.class);
    _ButtonRow.addButton(_ViewDeleteButton) ;

    IWDButton _ViewPropertiesButton =
      (IWDButton) wdAlterEgo.createElement(IWDButton.class, "ViewPropertiesButton") ;
    _ViewPropertiesButton.setText( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewPropertiesButton.text")) ;
    _ViewPropertiesButton.setTooltip( wdAlterEgo.getLocalizedText("view.PersistUICompView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.ViewPropertiesButton.tooltip")) ;
    // The properties button fires the ViewChange action, not an action named after the button.
    _ViewPropertiesButton.setOnAction(wdAlterEgo.getAction("ViewChange")) ;
    _ButtonRow.addButton(_ViewPropertiesButton) ;
    _RootUIElementContainer.addChild(_ButtonRow) ;
    return _RootUIElementContainer ;
  }


  /**
   * Hands the delegate this controller and its context along with the view, so dynamic UI changes
   * can reach both; viewInitialized is passed through unchanged.
   */
  public void wdDoModifyView( IWDView inView, boolean viewInitialized )
  {
    delegate.wdDoModifyView(this, wdGetContext(), inView, viewInitialized);
  }


  
  /**
   * Declared final, so subclasses cannot change how context-menu events reach the delegate. The
   * element is cast to IWDContextMenuManager, so any other element type raises ClassCastException.
   */
  final public void wdOnContextMenu(Object wdThisElement,
                                    IWDContextMenuEvent wdEvent)
  {
    delegate.wdOnContextMenu((IWDContextMenuManager) wdThisElement, wdEvent) ; 
  }

  
   /**
    * Called before an action is handled and forwarded as is to the delegate.
    */
   public void wdDoBeforeAction( IWDBeforeAction actionEvent )
   {
     delegate.wdDoBeforeAction( actionEvent ) ;
   }

}
