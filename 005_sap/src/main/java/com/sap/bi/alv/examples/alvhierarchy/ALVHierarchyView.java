package com.sap.bi.alv.examples.alvhierarchy;

import com.sap.bi.alv.examples.alvhierarchy.wdp.IPrivateALVHierarchyView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Helper class to support modification of the view content.
 * 
 */
public class ALVHierarchyView implements Serializable {

	/**
	 * Fixed serial version, so stored instances still deserialize while the fields stay
	 * compatible. Change it only when the serialized form changes in an incompatible way.
	 */
	private static final long serialVersionUID = -4208651510088996445L;

	private static final Location logger = Location.getLocation(ALVHierarchy.class);

	static {
		// Runs once when the class loads and logs this id string at info level to the shared Web
		// Dynpro id location.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateALVHierarchyView wdThis; // own typed controller
	// reference

	private final IPrivateALVHierarchyView.IContextNode wdContext; // own typed context
	// reference

	private final IWDViewController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Constructor.
	 * 
	 * @param controller
	 *            the own typed view controller
	 */
	public ALVHierarchyView(final IPrivateALVHierarchyView controller) {
		// All four references are captured once here and stay final. The component is reached
		// through the controller API, not passed in separately.
		wdThis = controller;
		wdContext = controller.wdGetContext();
		wdControllerAPI = controller.wdGetAPI();
		wdComponentAPI = controller.wdGetAPI().getComponent();

	}

	/**
	 * Hook method called to initialize controller. Do NOT call manually.
	 */
	public void wdDoInit() {
	}
	
	/**
	 * Framework hook like wdDoInit. The body is empty, so leaving the view adds no behaviour.
	 */
	public void wdDoExit() {
	}
	
	/**
	 * Hook method called to to notify view controller the view is about to be
	 * rendered. Do NOT call manually.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}

	/** Event handler for context menues. */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenu, IWDContextMenuEvent wdEvent) {
	}

	/**
	 * Framework hook. It is empty, so actions run with no extra step before them.
	 */
	public void wdDoBeforeAction(IWDBeforeAction wdAction) {
	}
}
