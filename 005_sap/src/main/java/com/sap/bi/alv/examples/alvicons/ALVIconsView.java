/*
 * Holds no logic of its own: every lifecycle and event hook is empty, and the constructor only
 * stores the context and API handles taken from wdThis. The static block writes the literal "$Id$"
 * string as an info trace once, when the class loads.
 */
package com.sap.bi.alv.examples.alvicons;

import com.sap.bi.alv.examples.alvicons.wdp.IPrivateALVIconsView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVIconsView implements Serializable {

	private static final long serialVersionUID = 6087526803759226410L;
	private static final Location logger = Location.getLocation(ALVIcons.class);

	//@@begin javadoc:ALVIconsView() 
	//@@end
    @SuppressWarnings("unused")
	private final IPrivateALVIconsView wdThis;
	/**
	 * Typed handle on this view's own context, fetched once in the constructor through
	 * wdThis.wdGetContext().
	 */
	private final IPrivateALVIconsView.IContextNode wdContext;
	
	//@@begin variables
	//@@end

	@SuppressWarnings("unused")
	private final IWDViewController wdControllerAPI;
	@SuppressWarnings("unused")
	private final IWDComponent wdComponentAPI;
	
	//@@begin others
	//@@end

	public ALVIconsView(IPrivateALVIconsView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI =  wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public void wdDoInit() {
		//@@begin wdDoInit()
		//@@end
	}

	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	/**
	 * Empty, so the view's declared layout is never changed at runtime; firstTime would separate
	 * the first rendering from later ones.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		//@@begin wdDoModifyView()
		//@@end
	}


	/**
	 * Context menu event handler
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
		IWDContextMenuEvent event) {
		//@@begin wdOnContextMenu()
		//@@end
	}

	/**
	 * Empty, so no validation runs before this view's actions are handled.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		//@@begin wdDoBeforeAction()
		//@@end
	}

}
