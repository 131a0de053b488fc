package com.sap.ip.bi.alv.techinfo.personalization.ccm;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPrivateMainView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

import java.io.Serializable;

/**
 * Main view of the inspector. When embedded it removes its close button, and after a close it
 * reloads the inspector context exactly once.
 */
public class MainView
implements Serializable {

	static 
	{
		// Logs the $Id$ keyword string once, when the class is loaded.
		String id = "$Id$";					//$JL-STATIC$
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
	private static final long serialVersionUID = -2669629247810056357L;
	
	private static final Location logger = Location.getLocation(P13nInspector.class);
	
	private final IPrivateMainView wdThis;
	
	private final IPrivateMainView.IContextNode wdContext;
	/**
	 * Service for accessing side-effect free APIs of controller and window
	 */
	private final IWDViewController wdControllerAPI;
	/**
	 * Service for accessing side-effect free APIs of component
	 */
	private final IWDComponent wdComponentAPI;
	
	public MainView(IPrivateMainView wdThis) {
		super();
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	public void wdDoInit()
	{
		
	}
	
	public void wdDoExit()
	{
		
	}
	
	public void wdDoModifyView(IPrivateMainView wdThis, 
		IPrivateMainView.IContextNode wdContext, 
		IWDView view, boolean firstTime)
	{
		IPrivateMainView.ITechInfoEmbeddedElement embeddedElem = wdContext.nodeTechInfoEmbedded().currentTechInfoEmbeddedElement();
		
		if (embeddedElem != null && embeddedElem.getIsEmbedded()) 
		{
			IWDViewElement closeButton = view.getElement("CloseButton");

			// A missing element is tolerated, so repeated calls after the button has been
			// destroyed do nothing.
			if (closeButton != null) 
			{
				closeButton.destroy();
			}
		}
		
		// After the close button was clicked, onActionClose fires the close event and resets the counter.
		// On the second call of this method after closing, the inspector context is reloaded once.
		if(windowClosed && countCallsAfterCloseEvent == 1){
			windowClosed = false;
			wdThis.wdGetP13nInspectorController().reloadContext();
		}
		// The counter grows on every call. Once windowClosed is cleared, the reload cannot run
		// again until onActionClose resets both fields.
		countCallsAfterCloseEvent++;
	}
	
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent)
	{
		
	}
	
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		
	}
		
	
	/**
	 * The flags are set before the close event fires. The next wdDoModifyView sees count 0 and
	 * skips; the one after sees 1 and reloads.
	 */
	public void onActionClose(IWDCustomEvent wdEvent )
	{
		windowClosed = true;
		countCallsAfterCloseEvent = 0;
		wdThis.wdGetP13nInspectorController().fireCloseEvent();
	}

	public void onActionInvalidateSelectionAttributeNode(IWDCustomEvent wdEvent )
	{
		wdThis.wdGetP13nInspectorController().invalidateAttributeDescriptor();
	}
	
	public void onActionInvalidateLayout(IWDCustomEvent wdEvent )
	{
			wdThis.wdGetP13nInspectorController().resetLayout();
	}


	public void onActionExport(IWDCustomEvent wdEvent )
	{
		wdThis.wdGetP13nInspectorController().export();
	}
	
	// Tracks the closing of the embedded UI: set in onActionClose(), then counted in wdDoModifyView()
	// so that the technical data can be reloaded after closing.
	
	private boolean windowClosed = false;
	private int countCallsAfterCloseEvent = 0;
	
	

}
