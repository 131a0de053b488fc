package com.sap.ip.bi.alv.ui.settings;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsComp;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

/**
 * Controller controllerBody_SettingsViewController
 */
public class SettingsView implements java.io.Serializable {

  /**
   * serialVersionUID  for Java Serializable
   */
  private static final long serialVersionUID = -7072557325342696519L;

  // logger instance
  private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(SettingsComp.class);

  // version information
  static {
    // Logged once, at info level, when this class is first loaded. The string is written to the
    // "ID.com.sap.tc.webdynpro" location, not to the logger above.
    final String id = "$Id$";
    com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  // type safe interface for the controller, which is generated according to the interface file
  // as well as for the interface controller of each used controller usage
  private final com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsView wdThis;

  // type safe interface for the context of the current controller
  private final com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsView.IContextNode  wdContext;
  // type safe interface for the API of the current controller
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController  wdControllerAPI;
  // type safe interface for the API of the current component
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent  wdComponentAPI;

  /**
   * default constructor for generated class
   */
  public SettingsView(com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsView controller)
  {
    // wdThis must be assigned first, because the three fields below are all read through it.
    wdThis = controller;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    // Taken from the controller API rather than stored separately, so it always belongs to the
    // same component as this view's controller.
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * Modifies the view. On the first call the focus is set to the tab strip and,
   * for popup dialog settings or CCM personalization, the children of
   * <code>Group1</code> are moved to the root container and the group is removed.
   * 
   * @param wdThis    Type-safe IPrivate interface of this controller class.
   * @param wdContext Type-safe IContext interface of this controller. 
   * @param view      View of the UI element tree as IWDView instance.
   * @param firstTime Parameter is <code>true</code> only when called the
   *                  first time.
   */
  public void wdDoModifyView(com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsView wdThis, com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsView.IContextNode wdContext, com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
	  // The layout change runs only on the first rendering. A second run would fail because
	  // "Group1" has already been removed from the root.
	  if (firstTime==true) {
		  IWDViewElement tabStripElement = view.getElement("TabStrip1");
		  tabStripElement.requestFocus();
		  IPublicSettingsComp settingsController = wdThis.wdGetSettingsCompController();
		  // Expects the ALVSettings node of the component context to have a current element with a
		  // model object. If it has none, this line throws.
		  ALVSettings settings = settingsController.wdGetContext().nodeALVSettings().currentALVSettingsElement().modelObject();
		  if (settings.getPopupDialogSettings()||PersonalizationUtils.isCCMPersonalizationEnabled(settings)){
			  IWDGroup groupElement = (IWDGroup)view.getElement("Group1");
			  // The children are read before the group is emptied. The loop below re-adds them
			  // from this array in the same order.
			  IWDUIElement[] elementArray = groupElement.getChildren();
			  IWDUIElementContainer container = (IWDUIElementContainer)view.getRootElement();
			  // Each child is detached from the group before the group leaves the root, so it can
			  // be attached to the root container below.
			  groupElement.removeAllChildren();
			  container.removeChild("Group1");
			  // Children are appended after any elements already in the root, in their original
			  // group order.
			  for (int i=0;i< elementArray.length;i++){
				  container.addChild(elementArray[i]);
			  }
		  }
	  }
  }

  /**
   * Hook method called to get a pre-delivered context menu
   * manager to modify it declaratively by adding context menu
   * items and groups.
   * 
   * @param cmm pre-delivered context menu manager to
   *            be customized
   * @param cme encapsulates information about the context menu
   *            event properties
   */
  public final void wdOnContextMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager cmm, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent cme)
  {
  }

  
  /**
   * Hook method called by the framework to provide the opportunity to validate
   * the data of all outbound plugs of this controller.
   * 
   * @param wdValidationFailures interface to add error status messages
   */
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction wdValidationFailures)
  {
  }

  /**
   * Apply, cancel, ok and reset only forward to the component controller, which holds the logic
   * for these buttons.
   */
  public void onActionapply(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
  wdThis.wdGetSettingsCompController().apply();
  }

  public void onActioncancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
   wdThis.wdGetSettingsCompController().cancel();
   
    wdContext.currentContextElement().getAggrVis();


int i =1;

  }

  public void onActionok(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
   wdThis.wdGetSettingsCompController().ok();
  }

  public void onPlugdefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
  }

  public void onActionResetLayout(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    wdThis.wdGetSettingsCompController().openResetConfirmationWindow();
  }


}
