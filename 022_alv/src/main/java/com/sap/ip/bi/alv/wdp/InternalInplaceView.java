/*
 * Adapts a framework view controller to a hand-written InplaceView delegate. The constructor
 * builds the context tree from static node metadata, creates the delegate, then registers eight
 * named actions on the framework view. Lifecycle, modify-view, context-menu and handler calls pass
 * to the delegate unchanged, and wdInvokeEventHandler picks a handler by its name string.
 * wdCreateUITree builds a full-width container holding a group whose toolbar carries a popin with
 * an embedded view container. UI bindings such as "Inplace.InplaceToolbarVisible" resolve against
 * the root node created in wdInitContextNode.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.InplaceView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayoutHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDPopin;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalInplaceView
  extends GCIViewController
  implements IPrivateInplaceView, IGCIViewDelegate
{

  //  Internal class definition 
  private static final long serialVersionUID = -7844700987743779639L;
  /**
   * Framework-side view behind this controller; action lookup, element creation and component
   * access all go through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives every lifecycle, handler and UI call; it is created only after the context node
   * exists.
   */
  private final InplaceView delegate;
  /**
   * Root context node; it stays null until the constructor calls wdInitContextNode.
   */
  private IPrivateInplaceView.IContextNode contextNode;

  // Static Meta Data 
  IGCINodeInfo infoInplace = 
      GCIContext.createMappedNode("Inplace",null,CMICardinality.ZERO_TO_ONE,".ALV.Inplace",true,
      true,
      new IGCIAttributeInfo[] {
          GCIContext.createAttribute("InplaceToolbarVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED),
          GCIContext.createAttribute("ExcelResource", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource", null, null, false, null),
          GCIContext.createMappedAttribute("ALVTemplate","ALVTemplate",false),
          GCIContext.createAttribute("ExcelStream", "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream", null, null, false, null),
          GCIContext.createMappedAttribute("errorCreateDocument","errorCreateDocument",false),
          GCIContext.createMappedAttribute("errorOpenDocument","errorOpenDocument",false),
          GCIContext.createMappedAttribute("errorActivateXMLSource","errorActivateXMLSource",false),
          GCIContext.createMappedAttribute("errorSupportedApplications","errorSupportedApplications",false),
          GCIContext.createMappedAttribute("supportedApplications","supportedApplications",false),
          GCIContext.createAttribute("activateInplace", "ddic:com.sap.dictionary.boolean", null, null, false, null),
          GCIContext.createMappedAttribute("errorCloseDocument","errorCloseDocument",false)   
        },
      null
    );
  /**
   * Mapped to ".ALV.FunctionElements" with no attributes declared here.
   */
  IGCINodeInfo infoFunctionElements = 
      GCIContext.createMappedNode("FunctionElements",null,CMICardinality.ZERO_TO_ONE,".ALV.FunctionElements",true,
      true,
      null,
      null
    );
  /**
   * Mapped with cardinality ONE and a single mapped "description" attribute.
   */
  IGCINodeInfo infoViewList = 
      GCIContext.createMappedNode("ViewList",null,CMICardinality.ONE,".ALV.ViewList",true,
      true,
      new IGCIAttributeInfo[] {
          GCIContext.createMappedAttribute("description","description",false)
        },
      null
    );
  /**
   * Root value node: most attributes map to ".ALV.DialogSettings" or ".ALV" paths, while
   * ToggleSettings and FilterOn are local booleans. Field initializers run in textual order, so
   * the three child infos above must stay declared before this field or nulls would be passed as
   * children.
   */
  IGCINodeInfo infoContext = 
      GCIContext.createValueNode("Context",true,CMICardinality.ONE,CMICardinality.ONE,true,
      null,
      new IGCIAttributeInfo[] {
          GCIContext.createMappedAttribute("InplaceVisible",".ALV.DialogSettings.InplaceVisible",false),
          GCIContext.createAttribute("ToggleSettings", "ddic:com.sap.dictionary.boolean", null, null, false, null),
          GCIContext.createAttribute("FilterOn", "ddic:com.sap.dictionary.boolean", null, null, false, null),
          GCIContext.createMappedAttribute("PopinContentVisibility",".ALV.DialogSettings.PopinContentVisible",false),
          GCIContext.createMappedAttribute("DisplayType",".ALV.DialogSettings.DisplayType",false),
          GCIContext.createMappedAttribute("TogglePopin",".ALV.togglePopin",false),
          GCIContext.createMappedAttribute("DialogVisible",".ALV.DialogSettings.DialogVisible",false),
          GCIContext.createMappedAttribute("truncationVisible",".ALV.truncationVisible",false)
        },
      new IGCINodeInfo[] {
          infoInplace,
          infoFunctionElements,
          infoViewList
        }
    );
  /**
   * A null parent makes this node the root of the view context.
   */
  private void wdInitContextNode(){ 
     contextNode = new IPrivateInplaceView.IContextNode(this, infoContext, (Node) null) ;
  }
  /**
   * Returns the same object as wdGetContext, typed as a plain node.
   */
  public IWDNode wdGetRootNode() {
    return contextNode ;  
  }
                

  // Public Wrapper methods for IPrivateInplaceView 
public IWDAction wdGetFunctionClickAction()  { 
	// Each getter looks an action up by the exact name registered in the constructor, so renaming
	// only one side breaks the pair.
	return wdAlterEgo.getAction("FunctionClick");
}
public IWDAction wdGetFunctionEnterAction()  { 
	return wdAlterEgo.getAction("FunctionEnter");
}
public IWDAction wdGetFunctionSelectAction()  { 
	return wdAlterEgo.getAction("FunctionSelect");
}
public IWDAction wdGetCloseAction()  { 
	return wdAlterEgo.getAction("Close");
}
public IWDAction wdGetSaveAction()  { 
	return wdAlterEgo.getAction("Save");
}
public IWDAction wdGetFunctionClick_NVAction()  { 
	return wdAlterEgo.getAction("FunctionClick_NV");
}
public IWDAction wdGetFunctionEnter_NVAction()  { 
	return wdAlterEgo.getAction("FunctionEnter_NV");
}
public IWDAction wdGetFunctionSelect_NVAction()  { 
	return wdAlterEgo.getAction("FunctionSelect_NV");
}
/**
 * A null name creates an unnamed action; unlike the constructor's actions, the last argument is
 * null rather than "".
 */
public IWDAction wdCreateAction(IPrivateInplaceView.WDActionEventHandler eventHandler, String text) { 
	return wdAlterEgo.createAction(null, eventHandler, text, null) ;
}
public IWDAction wdCreateNamedAction(IPrivateInplaceView.WDActionEventHandler eventHandler, String name, String text) { 
	return wdAlterEgo.createAction(name, eventHandler, text, null) ;
}
  public IPrivateInplaceView.IContextNode wdGetContext() { 
  	return contextNode;
  }
  
 

	/**
	 * Order matters: the alter ego is stored first, then the context is built and the delegate is
	 * created with this controller, and actions are registered last with empty text and empty
	 * final argument.
	 */
	public InternalInplaceView(IGCIView alterEgo){
		super(alterEgo) ;
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new InplaceView(this) ;
		wdAlterEgo.createAction("FunctionClick",IPrivateInplaceView.WDActionEventHandler.FUNCTION_CLICK,"","") ;
		wdAlterEgo.createAction("FunctionEnter",IPrivateInplaceView.WDActionEventHandler.FUNCTION_ENTER,"","") ;
		wdAlterEgo.createAction("FunctionSelect",IPrivateInplaceView.WDActionEventHandler.FUNCTION_SELECT,"","") ;
		wdAlterEgo.createAction("Close",IPrivateInplaceView.WDActionEventHandler.CLOSE,"","") ;
		wdAlterEgo.createAction("Save",IPrivateInplaceView.WDActionEventHandler.SAVE,"","") ;
		// The _NV actions use separate handler constants from the plain function actions.
		wdAlterEgo.createAction("FunctionClick_NV",IPrivateInplaceView.WDActionEventHandler.FUNCTION_CLICK__NV,"","") ;
		wdAlterEgo.createAction("FunctionEnter_NV",IPrivateInplaceView.WDActionEventHandler.FUNCTION_ENTER__NV,"","") ;
		wdAlterEgo.createAction("FunctionSelect_NV",IPrivateInplaceView.WDActionEventHandler.FUNCTION_SELECT__NV,"","") ;
	}
	
	// IWDViewController Wrapper 
	

  public IWDViewController wdGetAPI() {
    // The framework view itself serves as the controller API.
    return wdAlterEgo;
  }
  
/* Wrapper Methods for Lifecycle-Services */

  public void wdDoInit(){
    // Lifecycle calls are forwarded with no work of their own.
    delegate.wdDoInit();
  }

  public void wdDoExit(){
    delegate.wdDoExit();
  }
  public void render( IWDView _iView, boolean _iFirstTime ) {
    // Forwards both the view and the first-time flag unchanged.
    delegate.render( _iView, _iFirstTime  ) ;
  }

  
/* Wrapper Methods for Handlers  */

  public WDVisibility getInplaceInplaceToolbarVisible(IPrivateInplaceView.IInplaceElement element) {
      // Returns the delegate's visibility for the given Inplace element unchanged.
      WDVisibility result = delegate.getInplaceInplaceToolbarVisible(element);
 	 	 return result;
  }



/**
 * Compares handlerName against five fixed names and calls the matching delegate method, returning
 * null because every handler is void. The three function handlers also read the "functionId" event
 * parameter. For example, "onActionSave" calls delegate.onActionSave(event) and returns null.
 */
public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      if ("onActionFunctionSelect".equals(handlerName)) {
            
      // The function id comes from the event's "functionId" parameter, not from the handler name.
      delegate.onActionFunctionSelect(event, event.getString("functionId"));
            return null ;
    }
            

  
      if ("onActionFunctionEnter".equals(handlerName)) {
            
      delegate.onActionFunctionEnter(event, event.getString("functionId"));
            return null ;
    }
            

  
      if ("onActionFunctionClick".equals(handlerName)) {
            
      delegate.onActionFunctionClick(event, event.getString("functionId"));
            return null ;
    }
            

  
      if ("onActionClose".equals(handlerName)) {
            
      delegate.onActionClose(event);
            return null ;
    }
            

  
      if ("onActionSave".equals(handlerName)) {
            
      delegate.onActionSave(event);
            return null ;
    }
            

  
    // Any name that matched no branch ends here; the message includes both the handler and the
    // event name.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  /**
   * These direct entry points reach the same delegate methods as the dispatcher above.
   */
  public void onActionFunctionSelect(IWDCustomEvent wdEvent, String _functionId) {
 	 	 delegate.onActionFunctionSelect(wdEvent, _functionId) ;
 	 }
  public void onActionFunctionEnter(IWDCustomEvent wdEvent, String _functionId) {
 	 	 delegate.onActionFunctionEnter(wdEvent, _functionId) ;
 	 }
  public void onActionFunctionClick(IWDCustomEvent wdEvent, String _functionId) {
 	 	 delegate.onActionFunctionClick(wdEvent, _functionId) ;
 	 }
  public void onActionClose(IWDCustomEvent wdEvent) {
 	 	 delegate.onActionClose(wdEvent) ;
 	 }
  public void onActionSave(IWDCustomEvent wdEvent) {
 	 	 delegate.onActionSave(wdEvent) ;
 	 }

/* Wrapper methods for Model-Access */

public IWDComponentUsage wdGetALVComponentUsage(){
   // Looks up the component usage registered under "ALV" on the owning component.
   return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
}

public IPublicALV wdGetALVController(){
   // The cast requires the public interface registered as "ALV" to implement IPublicALV, otherwise
   // a ClassCastException is thrown.
   return (IPublicALV)wdAlterEgo.getComponentGCI().getPublicInterface("ALV");
}

  
/* UI Element Tree as Code */

	public IWDViewElement wdCreateUITree() {
		// The root container spans full width, and its visibility follows InplaceVisible, which
		// maps to ".ALV.DialogSettings.InplaceVisible".
		IWDTransparentContainer _InplaceContainer;
		_InplaceContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "InplaceContainer");
		_InplaceContainer.setWidth("100%");
		_InplaceContainer.bindVisible("InplaceVisible");
		IWDColumnLayout _InplaceContainer__Layout;
		_InplaceContainer__Layout = (IWDColumnLayout) _InplaceContainer.createLayout(IWDColumnLayout.class);
		// A single column stacks the group alone in the container.
		_InplaceContainer__Layout.setColCount(WDColumnLayoutColCount.valueOf("one"));
		_InplaceContainer.addChild(wdCreateUITreeForGroup());
		return _InplaceContainer;
	}

		/**
		 * The header caption has empty text and visibility "none", so only the toolbar shows. The
		 * group and the toolbar bind to the same attribute, so one value hides or shows both.
		 */
		private IWDUIElement wdCreateUITreeForGroup() {
		IWDGroup _Group;
		_Group =  (IWDGroup) wdAlterEgo.createElement(IWDGroup.class, "Group");
		_Group.setHasContentPadding(false);
		_Group.setWidth("100%");
		_Group.bindVisible("Inplace.InplaceToolbarVisible");
		IWDColumnLayoutHeadData _Group__LayoutData;
		// Head data places the group in the parent's column layout.
		_Group__LayoutData = (IWDColumnLayoutHeadData) _Group.createLayoutData(IWDColumnLayoutHeadData.class);
		IWDFlowLayout _Group__Layout;
		_Group__Layout = (IWDFlowLayout) _Group.createLayout(IWDFlowLayout.class);
		IWDCaption _Group_Header;
		_Group_Header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class,"Group_Header");
		_Group_Header.setText("");
		_Group_Header.setVisible((WDVisibility) WDVisibility.valueOf("none"));
		_Group.setHeader(_Group_Header);
		IWDToolBar _ToolBar;
		_ToolBar =  (IWDToolBar) wdAlterEgo.createElement(IWDToolBar.class, "ToolBar");
		_ToolBar.bindVisible("Inplace.InplaceToolbarVisible");
		IWDPopin _InplaceToolBarPopin;
		_InplaceToolBarPopin =  (IWDPopin) wdAlterEgo.createElement(IWDPopin.class, "InplaceToolBarPopin");
		// The popin has its own visibility, mapped to ".ALV.DialogSettings.PopinContentVisible",
		// independent of the toolbar's.
		_InplaceToolBarPopin.bindVisible("PopinContentVisibility");
		IWDViewContainerUIElement _InplacePopinContainerUIElement;
		// A view container placed as popin content, so another view can be embedded in the popin.
		_InplacePopinContainerUIElement =  (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class,"InplacePopinContainerUIElement");
		_InplaceToolBarPopin.setContent(_InplacePopinContainerUIElement);
		// Nesting runs inside out: the container goes into the popin, the popin into the toolbar,
		// then the toolbar into the group.
		_ToolBar.setToolBarPopin(_InplaceToolBarPopin);
		_Group.setToolBar(_ToolBar);
		return _Group;
	}

public void wdDoModifyView(IWDView view, boolean firstTime){
	// Passes this controller and the root context along with the view, so the delegate can reach
	// both while modifying it.
	delegate.wdDoModifyView( this, wdGetContext(), view, firstTime);
	}
	

/**
 * The untyped manager is cast to IWDContextMenuManager; an object of any other type raises
 * ClassCastException.
 */
public final  void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
	delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
}

public void wdDoBeforeAction(IWDBeforeAction validation){
	// Before-action validation is left wholly to the delegate.
	delegate.wdDoBeforeAction(validation);
}

}
