package com.sap.ip.bi.alv.techinfo.alvanalyzer;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPrivateALVAnalyzer;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPublicALVAnalyzer;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.io.Serializable;
import java.util.List;

/**
 * Analyzer for Technical Information of the ALV
 * 
 */
public class ALVAnalyzer implements Serializable {

	private static final long					serialVersionUID	= 5469913695185311698L;
	private static final Location				logger				= Location
																			.getLocation(ALVAnalyzer.class);

	private final IPrivateALVAnalyzer			wdThis;

	private final IPublicALVAnalyzer.IContextNode wdContext;

	/**
	 * The reference to the controller's API.
	 */
	private final IWDComponent					wdControllerAPI;

	/**
	 * The reference to the component API.
	 */
	private final IWDComponent					wdComponentAPI;

	/**
	 * Creates the controller for the given private interface.
	 */
	public ALVAnalyzer(IPrivateALVAnalyzer wdThis) {
		super();

		this.wdThis = wdThis;

		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Initialize the controller.
	 */
	public void wdDoInit() {

		// Create the TechInfo element
		IPublicALVAnalyzer.ITechInfoEmbeddedElement element = wdContext
				.nodeTechInfoEmbedded().createAndAddTechInfoEmbeddedElement();
		// Not embedded by default; getALVTechInfoData switches this element to embedded.
		element.setIsEmbedded(false);

		// Copy mapped node information.
		copyNodes();
	}

	/**
	 * Clean up the resources held by the controller.
	 */
	public void wdDoExit() {

	}

	/**
	 * This hook method is called by the framework before the data is send to the client.<br>
	 * <br>
	 * It may be used to perform any cleanup or refreshing of the data context that is not view-specific.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		// handle toplevel windows: close them now
		if (mClose) {
			wdThis.wdFireEventClose();
		}
		// The flag is reset after every round trip, so one close request fires the Close event
		// only once.
		mClose = false;
	}

	/**
	 * This hook method is called by the framework before navigation will occur.<br>
	 * <br>
	 * It may be used to provide any cleanup or refreshing before navigation will take place.
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {

	}

	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
	}

	/**
	 * Request closing of the top-level window by setting mClose, unless the editor pop-up is open.
	 */
	public void onClose() {
		// A close request is ignored while the editor pop-up is open.
		if (!mWindowOpen) {
			mClose = true;
		}
	}

	/**
	 * Open the analyzer editor pop-up window.
	 */
	public void openEditorPopup(String iColumnName, int iType) {
		wdContext.getCurrentElement().setAttributeValue("columnName",
				iColumnName);
		wdContext.getCurrentElement().setAttributeValue("type", iType);
		IWDWindowInfo windowInfo = wdComponentAPI.getComponentInfo()
				.findInWindows("ALVEditorAnalyzerWindow"); //$NON-NLS-1$
		// The modal window is created on the first call and reused afterwards; only its title and
		// position are set again.
		if (mWindow == null) {
			mWindow = wdComponentAPI.getWindowManager().createModalWindow(
					windowInfo);
		}
		mWindow.setWindowPosition(100, 100);
		IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
		String text = textAccessor.getText("Analyzer"); //$NON-NLS-1$
		// The flag is set before show so that onClose already sees the pop-up as open.
		mWindowOpen = true;
		mWindow.setTitle(text);
		mWindow.show();
	}

	/**
	 * Must only be called after openEditorPopup, because mWindow is created there.
	 */
	public void closeEditorPopup() {
		mWindow.hide();
		mWindowOpen = false;
	}

	public boolean hasInnerPopup() {
		return mWindowOpen;
	}

	/** the editor pop-up window **/
	private IWDWindow mWindow = null;
	private boolean mWindowOpen = false;

	private boolean mClose = false;

	/**
	 * Map the ALV context nodes of an instance and return its tech info data
	 * 
	 * @param alvApi
	 * @return data
	 */
	public ALVTechInfoData getALVTechInfoData(IAlvApiInternal alvApi) {
		ALVTechInfoData techInfoData = new ALVTechInfoData("Analyzer", null); //$NON-NLS-1$

		// The ALV context is expected to hold the child nodes ALVSettings, Data, FunctionElements
		// and TableElements at index 0.
		IWDContext AlvContext = alvApi.wdGetContext();

		IWDNode rootNode = AlvContext.getRootNode();

		IWDNodeInfo nodeInfoAlvSetting = rootNode.getChildNode("ALVSettings",
				0).getNodeInfo(); //$NON-NLS-1$

		IWDNodeInfo nodeInfoAlvData = rootNode.getChildNode("Data", 0)
				.getNodeInfo(); //$NON-NLS-1$
		IWDNodeInfo nodeInfoAlvFunctionElements = rootNode.getChildNode(
				"FunctionElements", 0).getNodeInfo(); //$NON-NLS-1$
		IWDNodeInfo nodeInfoAlvTableElements = rootNode.getChildNode(
				"TableElements", 0).getNodeInfo(); //$NON-NLS-1$

		// The mappings must be set before copyNodes, which reads attributes and children from
		// these mapped data nodes.
		wdContext.nodeALVSettings().getNodeInfo()
				.setMapping(nodeInfoAlvSetting, true);
		wdContext.nodeData().getNodeInfo().setMapping(nodeInfoAlvData, true);
		wdContext.nodeFunctionElements().getNodeInfo()
				.setMapping(nodeInfoAlvFunctionElements, true);
		wdContext.nodeTableElements().getNodeInfo()
				.setMapping(nodeInfoAlvTableElements, true);

		IPublicALVAnalyzer.ITechInfoEmbeddedElement element = (IPublicALVAnalyzer.ITechInfoEmbeddedElement) wdContext
				.nodeTechInfoEmbedded().getElementAt(0);

		// This relies on wdDoInit having created the single TechInfoEmbedded element, so wdDoInit
		// must run before this method.
		element.setIsEmbedded(true);

		// Copy mapped node information.
		copyNodes();

		return techInfoData;
	}

	protected static final int COLUMNS = 0;
	protected static final int FUNCTIONS = 1;

	static {
		String id = "$Id$"; //$NON-NLS-1$
		// Logs the Id string once, when the class is loaded.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}

	/*
	 * Recursively copy a child node to your own node definitions
	 */
	private static void copyChild(IWDNodeInfo nodeInfo) {

		List<? extends IWDNodeInfo> childList = nodeInfo.getDataNode()
				.getChildren();

		for (IWDNodeInfo child : childList) {

			// A child is added only when no child of that name exists yet, so running this again
			// on the same node adds no duplicates.
			if (nodeInfo.getChild(child.getName()) == null) {
				// The new child takes the source child's selection cardinality and is mapped to it
				// before its attributes are copied, because addAttributesFromDataNode reads from
				// the mapped data node.
				IWDNodeInfo mappedNode = nodeInfo.addMappedChild(
						child.getName(), null,
						child.getSelectionCardinality(), null, true, false);
				mappedNode.setMapping(child, true);
				mappedNode.addAttributesFromDataNode();
				copyChild(mappedNode);
			}
		}

	}

	private void removeMapping() {

		wdContext.nodeALVSettings().getNodeInfo().remove();
		wdContext.nodeData().getNodeInfo().remove();
		wdContext.nodeFunctionElements().getNodeInfo().remove();
		wdContext.nodeTableElements().getNodeInfo().remove();
	}

	private void copyNodes() {

		// Each node is copied only when it is present and has elements; an empty node gets no
		// attributes or children here.
		if (wdContext.nodeData() != null && !wdContext.nodeData().isEmpty()) {

			wdContext.nodeData().getNodeInfo().addAttributesFromDataNode();

			IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
			copyChild(nodeInfo);
		}

		if (wdContext.nodeTableElements() != null
				&& !wdContext.nodeTableElements().isEmpty()) {

			wdContext.nodeTableElements().getNodeInfo()
					.addAttributesFromDataNode();
			IWDNodeInfo nodeInfo = wdContext.nodeTableElements().getNodeInfo();
			copyChild(nodeInfo);
		}

		if (wdContext.nodeFunctionElements() != null
				&& !wdContext.nodeFunctionElements().isEmpty()) {

			wdContext.nodeFunctionElements().getNodeInfo()
					.addAttributesFromDataNode();
			IWDNodeInfo nodeInfo = wdContext.nodeFunctionElements()
					.getNodeInfo();
			copyChild(nodeInfo);
		}

	}

}
