package com.sap.ip.bi.alv.ui.persist.dialog;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.service.persist.PersistView;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistViewProperties;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller of the view properties dialog. It loads one PersistView into the context on
 * init, and on OK it writes the description and default flag back to that same object.
 */
public class PersistViewProperties implements Serializable

{
  static
  {
    //
    //   version item
    //
    String $VersionID$ = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT($VersionID$);
  }

  private static final long serialVersionUID = -7331731694460992935L;
  private static final Location logger = Location.getLocation(PersistUIComp.class);
  private final  IPrivatePersistViewProperties               wdThis;
  private final  IPrivatePersistViewProperties.IContextNode   wdContext;
  private final  IWDViewController                 wdControllerAPI;
  private final  IWDComponent                              wdComponentAPI;

  /**
   * Set by getCurrentViewProperties during wdDoInit. onActionOK dereferences it, so OK must never
   * be handled before init has run.
   */
  private PersistView
    view;

  public PersistViewProperties(final IPrivatePersistViewProperties comp)
  {
    wdThis           = comp;
    wdContext        = comp.wdGetContext();
    wdControllerAPI  = comp.wdGetAPI();
    wdComponentAPI   = comp.wdGetAPI().getComponent();
  }

  //@@begin javadoc:wdDoInit()
  /** Hook method called to initialize controller. */
  //@@end
  public void wdDoInit()
  {
    //@@begin wdDoInit()
	  getCurrentViewProperties();
	 
    //@@end
  }

  //@@begin javadoc:wdDoExit()
  /** Hook method called to clean up controller. */
  //@@end  
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    //@@end
  }


  //@@begin javadoc:wdDoModifyView(IPrivatePersistViewProperties, IPrivatePersistViewProperties.IContextNode, IWDView, boolean)
  /** Hook method called to modify view with controller in given phase. */
  //@@end
  public void wdDoModifyView(IPrivatePersistViewProperties wdThis, IPrivatePersistViewProperties.IContextNode wdContext, IWDView view, boolean firstTime)
  {
    //@@begin wdDoModifyView(IPrivatePersistViewProperties, IPrivatePersistViewProperties.IContextNode, IWDView, boolean)
    //@@end
  }

  //@@begin javadoc:wdOnContextMenu(IWDContextMenuManager, IWDContextMenuEvent)
  /** Hook method called to handle context menu event. */
  //@@end
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent wdEvent)
  {
    //@@begin wdOnContextMenu(IWDContextMenuManager, IWDContextMenuEvent)
    //@@end
  }

  //@@begin javadoc:wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction)
  /** Hook method called to validate controller. */
  //@@end
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    //@@begin wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction)
    //@@end
  }

  //
  //   Actions for the current view
  //

  //@@begin javadoc:onActionOK(ServerEvent)
  /** Action handler. */
  //@@end
  public void onActionOK(IWDCustomEvent wdEvent )
  {
    //@@begin onActionOK(ServerEvent)
	  
	setCurrentViewProperties();
    // Runs after setCurrentViewProperties, so onOK sees the edited description and default flag.
    // Cancel skips that step, so nothing edited reaches the view.
    wdThis.wdGetPersistUICompController().getPersistUI().onOK();
    
    //@@end
  }

  //@@begin javadoc:onActionCancel(ServerEvent)
  /** Action handler. */
  //@@end
  public void onActionCancel(IWDCustomEvent wdEvent )
  {
    //@@begin onActionCancel(ServerEvent)
   
    wdThis.wdGetPersistUICompController().getPersistUI().onCancel();
    
	//@@end
  }


  //@@begin others
  private void getCurrentViewProperties(){
			
	      // The scope type is fetched in modifiable form so onSetScopeValues can supply its values
	      // before a scope string is written to the context.
	      ISimpleTypeModifiable scopeTypeModifiable = 
	        wdContext.getContext().getModifiableTypeOf("View.scope");
	   
	      wdThis.wdGetPersistUICompController().getPersistUI().onSetScopeValues(scopeTypeModifiable);
		  view = wdThis.wdGetPersistUICompController().getPersistUI().onGetCurrentViewProperties();
		
		  // view and view.getKey() must not be null. The key is stored whole and also split into
		  // id and scope text attributes.
		  wdContext.currentViewElement().setViewKey(view.getKey());
		  wdContext.currentViewElement().setId(view.getKey().getId());			
		  wdContext.currentViewElement().setScope(view.getKey().getScope().toString());
		  wdContext.currentViewElement().setDescription(view.getDescription());
		  wdContext.currentViewElement().setDefault(view.getIsDefault());
		    
		  // Only the key decides whether the fields are editable; the enabled flag is reset on
		  // every load.
		  if(wdThis.wdGetPersistUICompController().getPersistUI().isViewPropertiesChangeable(view.getKey())){
			wdContext.currentContextElement().setEnabled(true);
		  }else {
		    wdContext.currentContextElement().setEnabled(false);
		  }
  }
  
  /**
   * Copies back only the description and default flag. Id, scope and key in the context are never
   * written to the view.
   */
  private void setCurrentViewProperties(){
	  view.setDescription(wdContext.currentViewElement().getDescription());
	  view.setIsDefault(wdContext.currentViewElement().getDefault());
	  wdThis.wdGetPersistUICompController().getPersistUI().onSetCurrentViewProperties(view);
  }
  //@@end
}
