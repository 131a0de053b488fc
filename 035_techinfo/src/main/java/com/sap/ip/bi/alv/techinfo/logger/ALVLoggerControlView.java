package com.sap.ip.bi.alv.techinfo.logger;

import com.sap.ip.bi.alv.techinfo.logger.wdp.IPrivateALVLoggerControlView;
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
 * The view controller class that belongs to the view ALVLoggerControlView of
 * the Web Dynpro component ALVLoggerControl.
 * @see com.sap.ip.bi.alv.techinfo.logger.wdp.IPrivateALVLoggerControlView The Web Dynpro view interface
 */
public class ALVLoggerControlView
    implements Serializable
{
    private static final long serialVersionUID = 5280063296738779794L;
    /**
     * Traces go to the location of the component class ALVLoggerControl, not to a location for
     * this view.
     */
    private static final Location logger
        = Location.getLocation(ALVLoggerControl.class);

    static
    {
        // Same load-time ID trace as in the component controller, written once per class load.
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private final IPrivateALVLoggerControlView wdThis;

    private final IPrivateALVLoggerControlView.IContextNode wdContext;

    private final IWDViewController wdControllerAPI;

    private final IWDComponent wdComponentAPI;

    
    /**
     * Caches the context and controller APIs from the generated view interface. wdThis must not be
     * null, since its getters are called here.
     */
    public ALVLoggerControlView(IPrivateALVLoggerControlView wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    public void wdDoInit()
    {
      // @@begin wdDoInit()
    	
      // @@end
    }

    public void wdDoExit()
    {
      // @@begin wdDoExit()
      
      // @@end
    }

    public void wdDoModifyView(
        IPrivateALVLoggerControlView wdThis,
        IPrivateALVLoggerControlView.IContextNode wdContext,
        IWDView view, boolean firstTime
    )
    {
        // @@begin wdDoModifyView()

        // @@end
    }

    /**
     * Handles the onContextMenu event inside the view controller.
     * @param contextMenuManager The context menu manager instance.
     * @param event The context menu event.
     */
    public final void wdOnContextMenu(
        IWDContextMenuManager contextMenuManager,
        IWDContextMenuEvent event
    )
    {
      // @@begin wdOnContextMenu(ServerEvent)

      // @@end
    }

    /**
     * You can use this method to perform any validations. This method is called
     * immediately before the <code>onAction</code> event is triggered. The event is not
     * triggered when this method sets the validation result to <code>false</code>.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
      // @@begin wdDoBeforeAction(ServerEvent)

      // @@end
    }


	
    /**
     * Label for the logging switch: the LoggerOn or LoggerOff text from the component controller's
     * text pool. The choice follows the IsLogging flag of the element passed in, not the view's
     * current element.
     */
    public String getLoggingText(IPrivateALVLoggerControlView.IContextElement element) {
    	
    	boolean loggingOn = element.getIsLogging();
    	
    	if (loggingOn) {
    		// Texts are read through the component controller, so both labels must exist in its
    		// text pool.
    		return wdThis.wdGetALVLoggerControlController().wdGetAPI().getTextAccessor().getText("LoggerOn");
    	} else {
    		return wdThis.wdGetALVLoggerControlController().wdGetAPI().getTextAccessor().getText("LoggerOff");
    	}
    }

    
    
    /**
     * Handles the Logging action by delegating to the component controller.
     * @param wdEvent The client event.
     */
    public void onActionLogging(IWDCustomEvent wdEvent )
    {
      // @@begin onActionLogging(ServerEvent)
    	
    	wdThis.wdGetALVLoggerControlController().logging();
    	
      // @@end
    }



    /**
     * Handles the Display action by delegating to the component controller.
     * @param wdEvent The client event.
     */
    public void onActionDisplay(IWDCustomEvent wdEvent )
    {
      // @@begin onActionDisplay(ServerEvent)
    	
      wdThis.wdGetALVLoggerControlController().display();
      
      // @@end
    }

    /**
     * Handles the SelectTab action.
     * @param wdEvent The client event.
     */
    public void onActionSelectTab(IWDCustomEvent wdEvent )
    {
      // @@begin onActionSelectTab(ServerEvent)

      // @@end
    }

    /**
     * Handles the SelectLog action by delegating to the component controller.
     * @param wdEvent The client event.
     */
    public void onActionSelectLog(IWDCustomEvent wdEvent )
    {
      // @@begin onActionSelectLog(ServerEvent)
    	
    	wdThis.wdGetALVLoggerControlController().onLogSelection();
      // @@end
    }
}
