package com.sap.ip.bi.alv.techinfo.settings;

import com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController;
import com.sap.ip.bi.alv.techinfo.settings.wdp.IPrivateALVSettingsControlView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVSettingsControlView implements Serializable {

  /**
   * Logs under the location of ALVSettingsControl, not this class.
   */
  private final static Location logger = Location.getLocation(ALVSettingsControl.class);;
  static {
       final String id = "$Id$";
       Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

    /**
     * Serialization support
     *
     */
    private static final long serialVersionUID = -4476156428922484861L;

    /**
     * The custom controller's reference to the propriatary private controller interface of the component controller
     */
    private final IPrivateALVSettingsControlView wdThis;
        
    /**
     * The custom controller's reference to the private context of the component controller
     */
    private final IPrivateALVSettingsControlView.IContextNode wdContext;            

    /**
     * The custom controller's reference to the private api for generated view controllers
     */
    private final IWDViewController wdControllerAPI;    
    /**
     * The custom controller's reference to the public api for all kinds of controllers
     *
     */
    private final IWDComponent wdComponentAPI;    
    
    public ALVSettingsControlView(IPrivateALVSettingsControlView wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }


    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoInit() {
      // Copies into this view's Functions node info the attributes of the node it is mapped to.
      // wdDoModifyView looks up each control name there, so this has to run first.
      wdContext.nodeFunctions().getNodeInfo().addAttributesFromDataNode();
    }

    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoExit() {}

    
    /**
     * Called before the view is rendered.
     * For every possible controlfunction there is one checkbox created.
     */
    public void wdDoModifyView(IPrivateALVSettingsControlView wdThis, IPrivateALVSettingsControlView.IContextNode wdContext, 
            IWDView view, boolean firstTime) {
        // Checkboxes are created only on the first render. Running this again would try to create
        // elements whose IDs already exist.
        if (firstTime){
          // get the container to add the checkboxes to
          IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("FunctionOverview");
          for(String s: ALVSettingsController.allControlList){
                // get the attribute of the node for this checkbox
              IWDAttributeInfo attr = wdContext.nodeFunctions().getNodeInfo().getAttribute(s);
              // create the checkbox
              IWDCheckBox checkbox = (IWDCheckBox)view.createElement(IWDCheckBox.class, "C" +s);
              checkbox.bindChecked(attr);
              checkbox.setText(s);
              checkbox.setOnToggle(wdThis.wdGetControlFunctionAction());
              // Passes the control name as fCode to onActionControlFunction, which uses it as the
              // attribute name.
              checkbox.mappingOfOnToggle().setString("fCode",s);
              container.addChild(checkbox);
          }
        }
    }
    
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent) {
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }

    /**
     * Call the public<->private interface to handle the event.
     * @param wdEvent The current flying event
     * @param fCode The via mapping passed AD name of the checkbox toggled
     * */
    public void onActionControlFunction(IWDCustomEvent wdEvent ,String fCode){
        // The controller ignores empty codes and, when the user is unknown, ignores every code.
        this.wdThis.wdGetALVSettingsControlController().controlFunction(fCode);
    }
}
