package com.sap.ip.bi.alv.ui.settings;

import com.sap.ip.bi.alv.ui.settings.wdp.IMessageSettingsComp;
import com.sap.ip.bi.alv.ui.settings.wdp.IPrivateResetConfirmationWindow;
import com.sap.ip.bi.alv.ui.settings.wdp.IPublicResetConfirmationWindow;
import com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsComp;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDWindowViewElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDWindowType;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

/**
 * Window controller that adds OK and Cancel buttons to the confirmation popup and routes both to
 * SettingsComp.
 */
public class ResetConfirmationWindow implements java.io.Serializable {
    private static final long serialVersionUID = -1597875272165831785L;

    /**
     * Logs under the SettingsComp location rather than this class.
     */
    private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
            .getLocation(SettingsComp.class);

    private final IPrivateResetConfirmationWindow wdThis; // own typed controller
    private final IPublicResetConfirmationWindow.IContextNode wdContext; // context node
    private final com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdControllerAPI; // own generic api
    private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; // component generic api

    static {
        final String _versionControlId = "$Id$";
        com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(_versionControlId);
    }

    /**
      * Standard constructor
      * @param wdThis controller API
      */
    public ResetConfirmationWindow(IPrivateResetConfirmationWindow wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        // wdThis must not be null; the handles are read once and never replaced.
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    
    /**
      * Hook method called to initialize controller.
      */
    public void wdDoInit() {
    }

    /**
      * Hook method called to clean up controller.
      */
    public void wdDoExit() {
    }

    /**
      * Hook method called just before rendering.
      */
    public void wdDoModifyView( com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {

        // Actions and buttons are built only on the first render; running this again would add a
        // second set of buttons to the window.
        if (firstTime) {
            // In this section we will extend the Window-Element so that it will 
            // have two buttons. This is done only the first time this method is
            // invoked.
            IWDWindowViewElement window = (IWDWindowViewElement)view.getRootElement();
            IWDWindowController controllerApi = wdThis.wdGetAPI();

            // Create the Actions for Ok and Cancel
            IWDAction okAction = controllerApi.createAction(
                    "OK Action",                  // A human readable description
                    IPrivateResetConfirmationWindow.WD_EVENTHANDLER_OK,       // Event Handler Name
                    false);

            // The same action is bound to the Cancel button and to closing the window, so both end
            // in cancel().
            IWDAction cancelAction = controllerApi.createAction(
                    "Cancel Action",              // A human readable description
                    IPrivateResetConfirmationWindow.WD_EVENTHANDLER_CANCEL,   // Event Handler Name
                    false);

            // Button ids; the Ok button id is also used as the default button.
            final String buttonId = "OkButton";
            // Button ids must differ within the view; buttonId is also passed to
            // setDefaultButtonId below.
            final String cancelButtonId = "CancelButton";

            // Fetch the text accessor. Texts are in the component, hence we fetch
            // from the component.
            IWDComponent component = controllerApi.getComponent();
            // Button texts come from the component's text accessor, keyed by IMessageSettingsComp
            // constants.
            IWDTextAccessor textAcc = component.getTextAccessor();


            // Create Ok Button
            IWDButton okButton = (IWDButton)view.createElement(IWDButton.class, buttonId);
            okButton.setOnAction(okAction);
            okButton.setText(textAcc.getText(IMessageSettingsComp.OK));
            okButton.setDesign(WDButtonDesign.EMPHASIZED);
            okButton.setActivateAccessKey(true);
            window.addButton(okButton);
            // Must match the id given to createElement for okButton, which is why one variable
            // holds it.
            window.setDefaultButtonId(buttonId);
            view.requestFocus(okAction);

            // Create Cancel Button
            IWDButton cancelButton= (IWDButton)view.createElement(IWDButton.class,cancelButtonId);
            cancelButton.setOnAction(cancelAction);
            cancelButton.setText(textAcc.getText(IMessageSettingsComp.CANCEL));
            cancelButton.setActivateAccessKey(true);
            window.addButton(cancelButton);

            // And finally, fire the cancelAction if the user closes the window
            window.setOnClose(cancelAction);

            // Customize window
            window.setResizable(false);
            window.setHasMinimumSize(false);
            window.setHasContentPadding(true);
            // A fixed-size popup with no window type and with content padding.
            window.setWindowType(WDWindowType.NONE);

        }
    }


    /**
      * Hook method called before an action is processed; does nothing here.
      * @param validation access to the before-action validation
      */
    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    }

    /**
     * The default plug does nothing; all setup happens in wdDoModifyView.
     */
    public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    }


    /**
     * The window is closed before resetLayout runs, so it is already closed even if the reset
     * throws.
     */
    public void ok(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {

        // Handle the Ok-Button by closing the window and then resetting
        // the layout in the main component.
        IPublicSettingsComp settingsCompController = wdThis.wdGetSettingsCompController();
        settingsCompController.closeResetConfirmationWindow();
        settingsCompController.resetLayout();
    }


    /**
     * Also runs when the user closes the window, because onClose is bound to cancelAction; the
     * layout is left unchanged.
     */
    public void cancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {

        // Handle the Cancel-Button by closing the window
        IPublicSettingsComp settingsCompController = wdThis.wdGetSettingsCompController();
        settingsCompController.closeResetConfirmationWindow();
    }

}
