package com.sap.bi.alv.examples.alvhierarchy;

import com.sap.bi.alv.examples.alvhierarchy.wdp.IPrivateALVHierarchyWindow;
import com.sap.bi.alv.examples.alvhierarchy.wdp.IPublicALVHierarchyWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Helper class to support modification of the window content.
 * 
 */
public class ALVHierarchyWindow implements Serializable {

	/**
	 * Fixed serial version, so stored instances still deserialize while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -4553103444834776317L;

	private static final Location logger = Location.getLocation(ALVHierarchy.class);

	static {
		// Runs once per class load and logs the id string at info level to the shared Web Dynpro
		// id location.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateALVHierarchyWindow wdThis; // own typed controller
	// reference

	private final IPublicALVHierarchyWindow.IContextNode wdContext; // own typed context
	// reference

	private final IWDWindowController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Constructor.
	 * 
	 * @param controller
	 *          the own typed window controller
	 */
	public ALVHierarchyWindow(final IPrivateALVHierarchyWindow controller) {
		// References are captured once and stay final. The component is read from the window
		// controller API.
		wdThis = controller;
		wdContext = controller.wdGetContext();
		wdControllerAPI = controller.wdGetAPI();
		wdComponentAPI = controller.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called on view controller instantiation to initialized. Do NOT
	 * call manually.
	 */
	public void wdDoInit() {
	}
	
	/**
	 * Framework hook. It is empty, so closing the window adds no behaviour.
	 */
	public void wdDoExit() {
	}
	
	/**
	 * Hook method called to to notify window controller the window is about to be
	 * rendered. Do NOT call manually.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}

	public void wdDoBeforeAction(IWDBeforeAction wdAction) {
	}

	/**
	 * Handler for the default inbound plug, named by WD_EVENTHANDLER_ON_PLUG_DEFAULT. It is empty,
	 * so entering the window does nothing beyond the defaults.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
	}
}
