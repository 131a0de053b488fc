package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IMessageAggregColumnsSelComp;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsWindow;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicExtensionDetailsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDWindowViewElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDWindowType;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Class <code>ExtensionDetailsWindow</code> contains:
 * <ul>
 *     <li>The controller implementation of the extension details window</li>
 * </ul>.
 */
public class ExtensionDetailsWindow implements Serializable
{
  /** Class serial version unique ID. */
  private static final long serialVersionUID = -3268496724646181557L;

  /** Logger handle, use this for all log & trace outputs. */
  private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

  
  /**
   * Controller class instance for this window, use this handle for all access to context,
   * window controller, component, inbound & outbound plugs.
   */
  private final IPrivateExtensionDetailsWindow wdThis;

  /**
   * Shortcut handle for quick access to window context. It corresponds to calling wdThis.wdGetContext().
   */
  private final IPublicExtensionDetailsWindow.IContextNode wdContext;

  /**
   * Generic window controller API reference.
   */
   private final IWDWindowController wdControllerAPI;

  /**
   * Generic API references.
   */
  private final IWDComponent wdComponentAPI;

  /**
   * Runs once, when the class is initialized and before any instance exists. It writes the id
   * string as an info trace to the ID.com.sap.tc.webdynpro location.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }


  public ExtensionDetailsWindow (IPrivateExtensionDetailsWindow wdThis)
  {
    //@@begin wdThis
    this.wdThis = wdThis; // Standard initialization
    // All handles are final and set only here, so this window controller stays bound to the wdThis
    // it was built with. A null wdThis fails on this line with a NullPointerException.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    //@@end    
  }




  /**
   * Default controller hook method. Allows initialization of window. 
   */
  public void wdDoInit()
  {
  }

 /**
  * Default controller hook method. Allows de-initialization of window.
  */
  public void wdDoExit()
  {
  }

  /**
   * Default controller hook method. Allows modification of the view before rendering.
   * @param view - the view to modify.
   * @param firstTime - true when the view is rendered for the first time.
   */
  public void wdDoModifyView(
      IWDView view,
      boolean firstTime )
  {
    //@@begin wdDoModifyView
    
    if (firstTime)
    {
      // setup window
      IWDWindowViewElement window = (IWDWindowViewElement) view.getRootElement();
      // Actions and buttons are created only on the first render. Later renders reuse them.
      IWDWindowController controllerApi = wdThis.wdGetAPI();
      // The OK and Cancel actions differ only in the third flag: true for OK, false for Cancel.
      IWDAction okAction = controllerApi.createAction("OK Action", 
          IPrivateExtensionDetailsWindow.WD_EVENTHANDLER_OK, true);
      IWDAction cancelAction = controllerApi.createAction("Cancel Action", 
          IPrivateExtensionDetailsWindow.WD_EVENTHANDLER_CANCEL, false);

      IWDComponent component = controllerApi.getComponent();
      // Button texts and tooltips come from the component's text accessor, so they follow its
      // message texts.
      IWDTextAccessor textAcc = component.getTextAccessor();

      // -----------------------------------------------------
      // create OK button
      // -----------------------------------------------------
      IWDButton okButton = (IWDButton) view.createElement(IWDButton.class, "OkButton");
      // The OK button is bound to okAction, whose handler ok only closes the window and keeps the
      // changes.
      okButton.setOnAction(okAction);
      okButton.setText(textAcc.getText(IMessageAggregColumnsSelComp.OK));
      okButton.setTooltip(textAcc.getText(IMessageAggregColumnsSelComp.OK_TOOLTIP));
      okButton.setDesign(WDButtonDesign.EMPHASIZED);
      okButton.setActivateAccessKey(true);    
      window.addButton(okButton);
      // This id must equal the one given to createElement above. Renaming only one of them leaves
      // the window without its default button.
      window.setDefaultButtonId("OkButton");
      // set initial focus
      view.requestFocus(okAction);

      // -----------------------------------------------------  
      // create Cancel button
      // -----------------------------------------------------
      IWDButton cancelButton = (IWDButton) view.createElement(IWDButton.class, "CancelButton");
      // The Cancel button is bound to cancelAction, whose handler cancel resets the extension
      // details before closing.
      cancelButton.setOnAction(cancelAction);
      cancelButton.setText(textAcc.getText(IMessageAggregColumnsSelComp.CANCEL));
      cancelButton.setTooltip(textAcc.getText(IMessageAggregColumnsSelComp.CANCEL_TOOLTIP));
      cancelButton.setActivateAccessKey(true);
      window.addButton(cancelButton);

      // Closing the window runs the same action as Cancel, so closing also discards the edits.
      window.setOnClose(cancelAction);
      // -----------------------------------------------------      
      window.setResizable(true);
      // The window is resizable and has no minimum size, so it can be shrunk freely.
      window.setHasMinimumSize(false);
      window.setHasContentPadding(true);
      // The window type is set to NONE.
      window.setWindowType(WDWindowType.NONE);

    }
    //@@end
  }

  /**
   * Hook method to perform checks before actions are processed.
   * 
   * @param validation - instance of interface to access/allocate a new action validation interface
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Handler method for event onPlug.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }

  /**
   * Handler method for action event ok.
   * ok is assigned to OK button.
   */
  public void ok(IWDCustomEvent wdEvent)
  {
    //@@begin ok(ServerEvent)
    // close and keep changes
    wdThis.wdGetAggregColumnsSelCompController().closeExtensionDetailsWindow();
    //@@end
    
  }

  /**
   * Handler method for action event cancel.
   * cancel is assigned to Cancel button and Close button of the Window.
   */
  public void cancel(IWDCustomEvent wdEvent)
  {
    //@@begin cancel(ServerEvent)
    IPublicAggregColumnsSelComp controller = wdThis.wdGetAggregColumnsSelCompController();
    // undo any changes and close window
    controller.resetExtensionDetails();
    // The reset runs before the close, so the edits are already undone when the window goes away.
    // OK skips the reset and keeps them.
    controller.closeExtensionDetailsWindow();
    //@@end
    
  }

}
