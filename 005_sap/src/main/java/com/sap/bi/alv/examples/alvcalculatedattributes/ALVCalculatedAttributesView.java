package com.sap.bi.alv.examples.alvcalculatedattributes;

import com.sap.bi.alv.examples.alvcalculatedattributes.wdp.IPrivateALVCalculatedAttributesView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller with no logic of its own; every hook is left empty.
 */
public class ALVCalculatedAttributesView implements Serializable
{
  private static final long serialVersionUID = -7350099975632781415L;
  private static final Location logger = Location.getLocation(ALVCalculatedAttributes.class);

  private final IPrivateALVCalculatedAttributesView wdThis;                 // Generated reference to corresponding controller API
  private final IPrivateALVCalculatedAttributesView.IContextNode wdContext;             // Generated reference to controller context
  private final IWDViewController                 wdControllerAPI;        // Generated reference to the Web Dynpro API of this controller
  private final IWDComponent                      wdComponentAPI;         // generated reference to the Web Dynpro API of this component
  
  static 
  {
    // Logged once when the class is loaded, under the ID.com.sap.tc.webdynpro location.
    String id = "$Id$";      //$NON-NLS-1$
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);  
  }
  
  /**
   * Caches the generated controller, context and component references.
   */
  public ALVCalculatedAttributesView(IPrivateALVCalculatedAttributesView wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();    
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
    //@@begin wdDoInit()
    
    //@@end
  }
  
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    
    //@@end
  }

  /**
   * The view layout is not changed at runtime, on the first call or on later ones.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    //@@begin wdDoModifyView()
    
    //@@end
  }
  
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
    //@@begin wdOnContextMenu()
    
    //@@end
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    //@@begin wdDoBeforeAction()
    
    //@@end
  }
}
