package com.sap.ip.bi.alv.techinfo.alvanalyzer;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPrivateALVEditorAnalyzerWindow;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPublicALVEditorAnalyzerWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller for the editor analyzer. All hooks are empty; it only keeps its context and
 * API references.
 */
public class ALVEditorAnalyzerWindow implements Serializable {

	private static final long serialVersionUID = 5555286776184707250L;

	/**
	 * Traces under the ALVAnalyzer location, shared with the analyzer views.
	 */
	private static final Location logger = Location.getLocation(ALVAnalyzer.class);

	static {
		// Writes the "$Id$" keyword as an info trace once, when the class is loaded.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	// use this field to access context instead of wdThis.wdGetContext()
	private final IPublicALVEditorAnalyzerWindow.IContextNode wdContext;
	// use this field to access API instead of wdThis.wdGetAPI()
	private final IWDWindowController wdControllerAPI;
	// use this field to access API instead of wdThis.wdGetAPI().getComponent()
	private final IWDComponent wdComponentAPI;
	
	/*
	 * constructor
	 */
	public ALVEditorAnalyzerWindow(final IPrivateALVEditorAnalyzerWindow wdThis) 
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit()
	{

	}

	/**
	 * Hook method called from framework to cleanup controller.
	 */
	public void wdDoExit()
	{
	}

	/**
	 * Hook method called to modify view before rendering.
	 */
	public void wdDoModifyView(final IWDView view, 
	                           final boolean firstTime)
	{
	}

	/**
	 * Hook method called to validate context on the top controller hierarchy level.
	 */
	public void wdDoBeforeAction(final IWDBeforeAction validation)
	{
	}

	private final IPrivateALVEditorAnalyzerWindow wdThis;
}
