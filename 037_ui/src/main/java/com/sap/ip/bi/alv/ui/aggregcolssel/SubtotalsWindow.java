/*
 * Window controller for the subtotals dialog. On the first render it adds OK and Cancel buttons to
 * the window, taking their labels and tooltips from the component's message catalog. OK reads the
 * subtotals context and then closes the window through the component controller. Cancel and the
 * window's own close control are bound to the same action and only close it. The constructor
 * caches the controller handles from the generated private interface.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IMessageAggregColumnsSelComp;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateSubtotalsWindow;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicSubtotalsWindow;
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
 *
 * This is the implementation class of the Web Dynpro Component
 * ALV.ui.aggregcolssel.AggregColumnsSelComp.SubtotalsWindow.
 */
public class SubtotalsWindow implements Serializable
{

    private static final long serialVersionUID = -4450806542724113341L;

    private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

    static
    {
        String id = "$Id$";
        // Runs once when the class is loaded and writes the id string as an info trace to the Web
        // Dynpro id location.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private final IPrivateSubtotalsWindow          wdThis;
    private final IPublicSubtotalsWindow.IContextNode wdContext;
    private final IWDWindowController              wdControllerAPI;
    private final IWDComponent                     wdComponentAPI;

    /**
     * Every field is derived from wdThis in the constructor, so wdThis must be non-null or
     * construction fails at once.
     */
    public SubtotalsWindow(IPrivateSubtotalsWindow wdThis)
    {
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * Empty lifecycle hook; all window setup happens in wdDoModifyView on the first rendering
     * pass.
     */
    public void wdDoInit()
    {

        //@@begin wdDoInit()
        //$JL-WEB_DO_NOTHING$
        //@@end
    }

    public void wdDoExit()
    {

        //@@begin wdDoExit()
        //$JL-WEB_DO_NOTHING$
        //@@end
    }

    /**
     * Method called by generated code, to initialize window controls.
     *
     * @param view
     *            view element of root view
     * @param firstTime
     *            <code>true</code> iff called for the first rendering iteration
     */
    public void wdDoModifyView(IWDView view, boolean firstTime)
    {

        //@@begin wdDoModifyView1()
        if (firstTime)
        {
            // Assumes the root element of this view is a window view element; any other root type
            // throws ClassCastException here.
            IWDWindowViewElement window = (IWDWindowViewElement) view.getRootElement();

            final IWDWindowController controllerApi = wdThis.wdGetAPI();
            // Binds the OK action to the ok handler below; the Cancel action is bound to cancel in
            // the same way.
            IWDAction actionOK = controllerApi.createAction("OK Action", IPrivateSubtotalsWindow.WD_EVENTHANDLER_OK,
                    true);
            IWDAction actionCancel = controllerApi.createAction("Cancel Action",
                    IPrivateSubtotalsWindow.WD_EVENTHANDLER_CANCEL, false);
            IWDComponent component = controllerApi.getComponent();
            IWDTextAccessor textAcc = component.getTextAccessor();

            // Passing null as the id lets the framework choose the element id.
            IWDButton buttonOK = (IWDButton) view.createElement(IWDButton.class, null);
            buttonOK.setOnAction(actionOK);
            buttonOK.setText(textAcc.getText(IMessageAggregColumnsSelComp.OK));
            buttonOK.setTooltip(textAcc.getText(IMessageAggregColumnsSelComp.OK_TOOLTIP));
            buttonOK.setDesign(WDButtonDesign.EMPHASIZED);
            buttonOK.setActivateAccessKey(true);
            // OK is added before Cancel, so it is the first button in the window's button row.
            window.addButton(buttonOK);
            window.setDefaultButtonId("OkButton");
            // Puts the initial focus on the OK action when the dialog opens.
            view.requestFocus(actionOK);

            IWDButton buttonCancel = (IWDButton) view.createElement(IWDButton.class, null);
            buttonCancel.setOnAction(actionCancel);
            buttonCancel.setText(textAcc.getText(IMessageAggregColumnsSelComp.CANCEL));
            buttonCancel.setTooltip(textAcc.getText(IMessageAggregColumnsSelComp.CANCEL_TOOLTIP));
            buttonCancel.setActivateAccessKey(true);
            window.addButton(buttonCancel);

            // Reuses the Cancel action for the window's close control, so closing the window never
            // takes the path that reads the subtotals context.
            window.setOnClose(actionCancel);
            window.setResizable(true);
            window.setHasMinimumSize(false);
            window.setHasContentPadding(true);

            window.setWindowType(WDWindowType.NONE);
        }
        //@@end
    }
    
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {

        //@@begin wdDoBeforeAction()
        //$JL-WEB_DO_NOTHING$
        //@@end
    }

    public void onPlugDefault(IWDCustomEvent wdEvent)
    {
        //@@begin onPlugDefault(ServerEvent)
        //$JL-WEB_DO_NOTHING$
        //@@end
    }

    /**
     * Reads the subtotals context before closing, so the controller receives the dialog's values
     * before the window is closed.
     */
    public void ok(IWDCustomEvent wdEvent)
    {
        //@@begin ok(ServerEvent)       
    	
    	wdThis.wdGetAggregColumnsSelCompController().readSubtotalsContext();
    	wdThis.wdGetAggregColumnsSelCompController().closeSubtotalsWindow();
        
        //@@end
    }

    /**
     * Only closes the window; the controller is not asked to read the subtotals context, so edits
     * made in the dialog are not passed to it here.
     */
    public void cancel(IWDCustomEvent wdEvent)
    {
        //@@begin cancel(ServerEvent)
    	wdThis.wdGetAggregColumnsSelCompController().closeSubtotalsWindow();
        //@@end
    }

    //@@begin others
    //@@end
}
