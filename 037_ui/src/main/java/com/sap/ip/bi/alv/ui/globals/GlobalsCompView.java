/*
 * View controller that does work in two places beyond construction. On first rendering it links
 * the scrollable column count dropdown's label to the number input. On that dropdown's action it
 * enables the number input only when a mode other than all is chosen, using the view context
 * element that carries scrollableColCount and scrollableColCountEnabled.
 */
package com.sap.ip.bi.alv.ui.globals;

import com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class GlobalsCompView implements Serializable {

	private static final long serialVersionUID = 5035745010577917858L;

private static final Location logger = Location.getLocation(GlobalsComp.class);

  private final IPrivateGlobalsCompView wdThis; 

  private final IPrivateGlobalsCompView.IContextNode wdContext; 

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Caches the controller interface, its context root and the API handles for use in the actions.
   */
  public GlobalsCompView(IPrivateGlobalsCompView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * The label link is set only on first rendering; the cast expects the view to hold a
   * DropDownByKey with the ID scrollableColCount.
   */
  public void wdDoModifyView(IPrivateGlobalsCompView wdThis, IPrivateGlobalsCompView.IContextNode wdContext, IWDView view, boolean firstTime) {
	  if (firstTime) {
	      IWDDropDownByKey dropDownKey = (IWDDropDownByKey) view.getElement("scrollableColCount");
	      dropDownKey.setLabelFor("scrollableColCount_input");
	  }
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  public void onActionGraphicSize(IWDCustomEvent wdEvent ) {
	  
  }
  
  /**
   * Keeps the enabled state in step with the chosen mode, matching what GlobalsComp.getSettings
   * sets on load; e.g. choosing all disables the input and choosing num enables it.
   * getScrollableColCount must not be null here.
   */
  public void onActionScrollableColCount(IWDCustomEvent wdEvent ) {
	  IPrivateGlobalsCompView.IContextElement contextElement = wdContext.currentContextElement();
	  if (contextElement.getScrollableColCount().equalsIgnoreCase("all"))
		  contextElement.setScrollableColCountEnabled(false);
	  else
		  contextElement.setScrollableColCountEnabled(true);		  
  }

  public void onActionEnter(IWDCustomEvent wdEvent ) {
  }
}
