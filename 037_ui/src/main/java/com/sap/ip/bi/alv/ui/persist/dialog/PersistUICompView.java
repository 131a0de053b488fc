package com.sap.ip.bi.alv.ui.persist.dialog;

import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistUICompView;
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
* Glue logic between UI of Personalization Framework and its logic.
*/

public class PersistUICompView
	implements Serializable
{
	static final private long serialVersionUID = 2942146942904904468L;
	
	private static final Location logger = Location.getLocation(PersistUIComp.class);
	
	private final IPrivatePersistUICompView wdThis;
	final private IPrivatePersistUICompView.IContextNode wdContext;
	final private IWDViewController wdControllerAPI;
	final private IWDComponent wdComponentAPI;
	/**
	 * Constant supporting <b>ID.</b> tracing (for the interface runtime).
	 */
	static
	{
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
	public PersistUICompView (IPrivatePersistUICompView wdThis)
	{
		this.wdThis = wdThis;
	    this.wdContext = wdThis.wdGetContext();
	    this.wdControllerAPI = wdThis.wdGetAPI();
	    this.wdComponentAPI  = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit()
	{

	}

	public void wdDoExit()
	{
 
	}

	/**
	 * Hands the current view to PersistUI so it can update its UI elements.
	 * 
	 * @param wdThis Reference to this view controller.
	 * @param wdContext Context of this view controller.
	 * @param view Current view - useful for accessing Controls (UI elements).
	 * @param firstTime Whether the view is rendered for the first time.
	 */
	public void wdDoModifyView(IPrivatePersistUICompView wdThis, IPrivatePersistUICompView.IContextNode wdContext, IWDView view, boolean firstTime)
	{
		wdThis.wdGetPersistUICompController().getPersistUI().setWDView(view);
	}

	final public void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
	{

	}


	public void wdDoBeforeAction(IWDBeforeAction validation)
	{

	}

	public void onActionViewSelect(IWDCustomEvent wdEvent)
    {
		wdThis.wdGetPersistUICompController().getPersistUI().onSelectView();
   }

	public void onActionViewSave(IWDCustomEvent wdEvent)
    {
		wdThis.wdGetPersistUICompController().getPersistUI().onSaveView();
   }

	/**
	 * Bound both to opening the Save As dialog and to confirming it. PersistUI decides which from
	 * its current mode.
	 */
	public void onActionViewSaveAs(IWDCustomEvent wdEvent)
    {
		wdThis.wdGetPersistUICompController().getPersistUI().onSaveViewAs();
    }

	/**
	 * PersistUI deletes the view held in the View element, not necessarily the list's lead
	 * selection.
	 */
	public void onActionViewDelete(IWDCustomEvent wdEvent)
    {
		wdThis.wdGetPersistUICompController().getPersistUI().onDeleteView();
    }
	
	public void onActionViewChange(IWDCustomEvent wdEvent)
    {
		wdThis.wdGetPersistUICompController().getPersistUI().onChangeViewProperties();
    }
	
}
