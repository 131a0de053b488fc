/*
 * Web Dynpro component controller for the BI ALV that turns framework lifecycle calls and UI
 * events into calls on one ALVController. The constructor takes the generated private interface
 * and caches its context and APIs. wdDoInit then creates the ALVController, and nearly every
 * public method forwards to that field, so they depend on wdDoInit having run first. The standard-
 * and application-function click handlers trace the Data node's selection and raise the matching
 * component event through wdThis. getConfiguration builds an AlvConfiguration over the
 * controller's settings and three context nodes once and reuses it, and the dialog handlers
 * collapse their Ext and Pop variants onto the controller's ok, apply and cancel calls.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.api.IAlvApi;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.impl.AlvConfiguration;
import com.sap.ip.bi.alv.supplier.ALVDataProvider;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * WebdynproController for the BI ALV. It provides a convenient API for 
 * applications and delegates most calls to ALVController.
 */
public class ALV implements Serializable {

	/**
	 * Maps the Data node onto the caller's node info first and only then pulls in that node's
	 * attributes, because copying attributes from the data node needs the mapping to exist. A
	 * ContextException from the copy is caught and the method returns normally.
	 */
	public void initInternal(IWDNodeInfo dataNodeInfo) {
		
        wdContext.nodeData().getNodeInfo().setMapping(dataNodeInfo, true);
        try {
		wdContext.nodeData().getNodeInfo().addAttributesFromDataNode();
        } catch (ContextException ex) { }
	}
	
	/**
	 * Passes the OVS setup straight through. addOVS further down calls the same controller method
	 * with the same arguments, so either entry point has the same effect.
	 */
	public void addOVSExtension1(	String providerName,
						IWDAttributeInfo[] startupAttributes,
						IWDNode queryInputNode,
						IWDNode queryResultNode,
						IWDOVSContextNotificationListener queryListener) {
		mALVController.addOVSExtension1(providerName, startupAttributes, queryInputNode, queryResultNode, queryListener);
	}

	/**
	 * Appends rows to the data node.
	 * 	@param iRowCount The number of rows to append.
	 */
	public List appendRows(int iRowCount){
		return mALVController.appendRows(iRowCount);
	}

	/**
	 * Creates and initializes the ALVController.
	 */
	public void wdDoInit(){
		// The controller receives wdThis so it can reach the context and fire component events.
		// Until this runs, mALVController is null and the forwarding methods below have no
		// controller to call.
		mALVController = new ALVController(wdThis);
		mALVController.init();
	}
	
	/**
	 * Resets the last added line of the data provider.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot){
		// Both the controller and its data provider are checked for null, so this hook does
		// nothing when either is missing. Otherwise the trace entry is written and the last added
		// line is cleared.
		if (mALVController != null) {
		mALVController.log(3000, "ALVController.wdDoPostProcessing()", 0);
		ALVDataProvider mDataProvider = mALVController.getDataProvider();
		if (mDataProvider != null)
			mDataProvider.setLastLineAdded(null);
		}
	}

	/**
	 * Only writes a trace entry; navigation itself is not affected.
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot){
		mALVController.log(3000, "ALVController.wdDoBeforeNavigation()", 0);
	}
	
	public void wdDoExit(){
		mALVController.exit();
	}

	/**
	 * Application state changes are ignored: the body is empty and retVal is left untouched.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo info, IWDApplicationStateChangeReturn retVal){
	
	}
	
	//==========================================================
	// Here is maintained specific ALV code
	//==========================================================
	
	public void onAfterStdFunctionClick(String wdActionCallerId) {
		// getController returns the same ALVController under its internal API type. Here it is
		// used only for logging before the event is raised.
		IAlvApiInternal APIinternal = getController();

        // fire event onAfterStdFunction...
        APIinternal.log(0, "ALVController:onAfterStdFunctionClick()", 2000);
       	// The caller id is passed on unchanged, so listeners of the AfterStdFunction event can
       	// tell which element triggered it.
       	wdThis.wdFireEventAfterStdFunction(wdActionCallerId);
	}
	
	public void onApplFunctionClick(String wdActionCallerId) {
  		IAlvApiInternal APIinternal = getController();
   		
        //Fire event on Appl Function..
        APIinternal.log(0, "ALVController:onApplFunctionClick()", 2000);
        // The lead selection index of the Data node is traced before ApplFunction is fired, so the
        // log records which row was lead-selected when the event went out.
        APIinternal.log(0, "ALVController:onApplFunctionClick(): lead selected entry with index "
        		+ wdContext.nodeData().getLeadSelection(), 3000);
       	wdThis.wdFireEventApplFunction(wdActionCallerId);
	}	
	
	public void onBeforeStdFunctionClick(String wdActionCallerId) {
 		IAlvApiInternal APIinternal = getController();
        // fire event onBeforeStdFunction...
        APIinternal.log(0, "ALVController:onBeforeStdFunctionClick()", 2000);
        // Each selected element of the Data node is traced by index, then the lead selection. For
        // example, with rows 2 and 5 selected and 5 leading, three entries appear before
        // BeforeStdFunction is raised.
        for (Iterator it = wdContext.nodeData().iterateSelectedElements(); it.hasNext();) {
        	IWDNodeElement ele = (IWDNodeElement) it.next();
        	APIinternal.log(0, "ALVController:onBeforeStdFunctionClick(): selected entry with index "
        			+ ele.index(), 3000);
        }
        APIinternal.log(0, "ALVController:onBeforeStdFunctionClick(): lead selected entry with index "
        		+ wdContext.nodeData().getLeadSelection(), 3000);
       	wdThis.wdFireEventBeforeStdFunction(wdActionCallerId);
	}	

 	
	static {	//Version info of the WDP Controller.
		// Runs once when the class is loaded and writes the version id string to the Web Dynpro
		// trace location.
		String myVersionId = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(myVersionId);
	}
	

	private static final long serialVersionUID = -8660066872713901087L;

	/**
	 * The location.
	 */
	private static final Location logger = Location.getLocation(ALV.class);
	/**
	 * wdThis is the generated private interface. It supplies the context and APIs below and is the
	 * only path this class uses to fire component events.
	 */
	private final IPrivateALV wdThis; //@visibility:public
	private final IPublicALV.IContextNode wdContext; //@visibility:public
	private final IWDComponent wdControllerAPI; //@visibility:public
	private final IWDComponent wdComponentAPI; //@visibility:public
	
	/**
	 * All four final fields come from portalThis. The context comes from wdGetContext, and both
	 * API fields come from wdGetAPI, with wdComponentAPI being the component that controller API
	 * belongs to.
	 */
	public ALV(IPrivateALV portalThis) {
		wdThis			= portalThis;
		wdContext		= wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI  = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Removes rows.
	 */
	public void removeRows() {
		mALVController.removeRows();
	}
		
	public void dataCheck() {
		mALVController.onDataCheck();
	}
		
	/**
	 * Forwards a message to the controller.
	 * @param iElement the node element the message refers to
	 * @param iAttr the attribute the message refers to
	 * @param iMessage the message to display.
	 * @param iArgs message parameters to be substituted in iMessage. 
	 */
	public void fireMessage(IWDNodeElement iElement,
	                              IWDAttributeInfo iAttr,
	                              IWDMessage iMessage,
	                              Object[] iArgs) {
		mALVController.fireMessage(iElement, iAttr, iMessage, iArgs);
	}		

	
	public void next() {
		mALVController.next();
	}	
	
	public void prev() {
		mALVController.prev();
	}	
	
	public void last() {
		mALVController.last();
	}	
	
	public void first() {
		mALVController.first();
	}	

	/**
	 * The controller's answer is returned as is; the conditional does not change the value.
	 */
	public boolean hasNext() {
		return mALVController.hasNext() ? true : false;
	}
	
	public boolean hasPrev() {
		return mALVController.hasPrev() ? true : false;
	}	

	public void showDialog() {
		mALVController.showDialog();
	}	

	public void refreshList() {
		mALVController.refreshList();
	}	

	
	/**
	 * Adds an OVS extension for the given attribute.
	 */
	public void addOVSExtension(	String providerName,
										String attributeName,
										ICMIQuery cmiQuery,
										IWDOVSNotificationListener queryListener) {
		mALVController.addOVSExtension(providerName, attributeName, cmiQuery, queryListener);
	}
	
	public void synchMultiSelection() {
		// no-op
	}
	public void onDataCheck() {
		mALVController.onDataCheck();
	}	

	public void onHeaderClick(String iColumnName, boolean iToggle) {
		mALVController.onHeaderClick(iColumnName, iToggle);
	}
	
	public IWDAttributeInfo getAttributeInfoForOVS( String attributeName ) {
		return mALVController.getAttributeInfoForOVS(attributeName);
	}	

	/**
	 * @param iParams set personalization key parameters
	 */
	public void setPersonalizationKey(SetPersonalizationKeyParameters iParams ) {
		mALVController.setPersonalizationKey(iParams);
	} 

	
	public void onClick(Object iValue,  IWDNodeElement iNodeElement, String iColumnName) {
		mALVController.onClick(iValue, iNodeElement, iColumnName);
	}	
	
	public void onExpand(IWDNodeElement iNodeElement) {
		mALVController.onExpand(iNodeElement);
	}	
	
	public List insertRows(int order, int rowCount) {
		return mALVController.insertRows(order, rowCount);
	}
	
	public void onViewSelect() {
		mALVController.onViewSelect();
	}	
	
	public void onDisplayTypeSelection() {
		mALVController.onDisplayTypeSelection();
	}
	
	public void onLeadSelection() {
		mALVController.onLeadSelection();
	}

	public void adjustLeadSelection() {
		// no-op
	}

	public void setInitializeLeadSelectionEnabled(boolean enabled) {
		mALVController.setInitializeLeadSelectionEnabled(enabled);
	}

	public void onGroupingTable(String iColumnName) {
		mALVController.onGroupingTable(iColumnName);
	}	

	public void onCellAction(Object iValue, IWDNodeElement iNodeElement, String iColumnName) {
		mALVController.onCellAction(iValue, iNodeElement, iColumnName);
	}
	
	public void onChildrenLoad(IWDNodeElement nodeElement) {
		mALVController.onChildrenLoad(nodeElement);
	}
	
	public void addPatternOVSExtension(String iAttributeName, Object iProvidrer) {
		mALVController.addPatternOVSExtension(iAttributeName, iProvidrer);
	}

	public void onMenuClick(String wdActionCallerId, Object iValue, IWDNodeElement iNodeElement, String iColumnName) {
		mALVController.onMenuClick(wdActionCallerId, iValue, iNodeElement, iColumnName);
	} 
	
	public void onExport(String wdActionCallerId) {
		mALVController.onExport(wdActionCallerId);
	}
	
	public void exportExcel() {
		mALVController.exportExcel();
	}
	
	public void onPrint( ) {
		mALVController.onPrint();
	}

	public void setLayoutColCount(WDColumnLayoutColCount iColCount) {
		// no-op
	}	
	
	public void resetViews() {
		// no-op
	}
	
	public void onBroadcasting() {
		mALVController.onBroadcasting();
	}
	
	public void onCellNavigate(Object iValue, IWDNodeElement iNodeElement, String iColumnName) {
		mALVController.onCellNavigate(iValue, iNodeElement, iColumnName);
	}

	/**
	 * getController and getApi return the same instance under different types, so internal and
	 * public callers share one controller state.
	 */
	public ALVController getController() {
   		return mALVController;
	}
	
	public IAlvApi getApi() {
		return mALVController;
	}

	public String getColumnNameOfViewElement(IWDViewElement iViewEle) {	
		return mALVController.getColumnNameOfViewElement(iViewEle);
	}
	
	/**
	 * Only the flag is forwarded. The element argument is not used, so the filter state lives in
	 * the controller rather than in that context element.
	 */
	public void setFilterOn(IPublicALV.IContextElement element, boolean b) {
		mALVController.setFilterOn(b);
	}
	

	public void refreshFull() {
		mALVController.refreshFull();
	}
	
	public void refreshSoft() {
		mALVController.refreshSoft();
	}	
	
	public void refresh() {
		mALVController.refresh();
	}
	
	public void refreshServices() {
		mALVController.refreshServices();
	}	
		
	public void onFilter() {
		mALVController.onFilter();
	}

	/**
	 * Toggles the filter in the ALV.
	 */
	public boolean toggleFilter() {
		return mALVController.toggleFilter();
	}

	
	//====================================================================<
	//= ALV WDP_CONTROLLER DELEGATION Target methods >====================
	//====================================================================<

	public void onCreateRow(String iQueryQName) {
		mALVController.onCreateRow(iQueryQName);
	}	
	
	public void onSort(String iColumnName, WDTableColumnSortDirection iOrder, boolean iToggle) {
		mALVController.onSort(iColumnName, iOrder, iToggle);
	}	

	/**
	 * Creates the configuration on first use.
	 * @return configuration class
	 */
	public IAlvConfiguration getConfiguration() {
   		// Created on the first call and reused afterwards, so the configuration keeps the settings
   		// object and the Data, TableElements and FunctionElements nodes handed to it at that
   		// moment. It reads the controller's settings, so wdDoInit must have run before the first
   		// call.
   		if( mAlvConfig == null )
      		mAlvConfig = new AlvConfiguration(mALVController.getALVSettings(), wdContext.nodeData(),
      													wdContext.nodeTableElements(), wdContext.nodeFunctionElements(), mALVController);
   		
   		return mAlvConfig;
	}

	public void addOVS(	String providerName, IWDAttributeInfo[]startupAttributes, IWDNode queryInputNode,
    							IWDNode queryResultNode, 
    	                        IWDOVSContextNotificationListener queryListener) {
		mALVController.addOVSExtension1(providerName, startupAttributes, queryInputNode, queryResultNode, queryListener);
	}	
	
	public void adjustDisplayType() {
		mALVController.adjustDisplayType();
	}

  /**
   * Returns true if the change list has elements.
   */
	public boolean getChangeListNotEmpty(IPublicALV.IContextElement element) {
		// The element argument is ignored here and in the two getters below; each result comes
		// only from the controller.
		return mALVController.getChangeListNotEmpty();
	}
	
	public boolean getChangeListEmpty(IPublicALV.IContextElement element) {
		return mALVController.getChangeListEmpty();
	}	
	
	public boolean getFilterOn(IPublicALV.IContextElement element) {
		return mALVController.getFilterOn();
	}
	
	public ALVSettings getALVSettings() {
		return mALVController.getALVSettings();
	}
	
	/**
	 * Unlike the getters above, the element is passed on to the controller together with the
	 * request.
	 */
	public IWDInputStream getLoggerSettingsTraceDownloadInputStream(IPublicALV.ILoggerSettingsElement element) {
		return mALVController.getLoggerSettingsTraceDownloadInputStream(element);
	}
	
	/**
	 * Dialog events are delegated to the ALVController.
	 */
	public void onDialogOk(IWDCustomEvent wdEvent){ mALVController.dialogOk(); }; 
	public void onDialogApply(IWDCustomEvent wdEvent){ mALVController.dialogApply(); };
	public void onDialogCancel(IWDCustomEvent wdEvent){ mALVController.dialogCancel(); };

	/**
	 * These Ext and Pop variants map to the same controller calls as the handlers above: each
	 * Apply handler calls dialogApply, each Cancel handler dialogCancel and each Ok handler
	 * dialogOk. None of them reads wdEvent.
	 */
	public void onDialogApplyExt(IWDCustomEvent wdEvent){ mALVController.dialogApply(); };
	public void onDialogApplyPop(IWDCustomEvent wdEvent){ mALVController.dialogApply(); };
	public void onDialogCancelExt(IWDCustomEvent wdEvent){ mALVController.dialogCancel(); };
	public void onDialogCancelPop(IWDCustomEvent wdEvent){ mALVController.dialogCancel(); };
	public void onDialogOkExt(IWDCustomEvent wdEvent){ mALVController.dialogOk(); };
	public void onDialogOkPop(IWDCustomEvent wdEvent){ mALVController.dialogOk(); };
	
	/**
	 * The dialog is always initialized first. It is shown only when the settings report that
	 * personalization is allowed.
	 */
	public void onPersonalizationDialog(IWDCustomEvent wdEvent) {
		mALVController.initializeDialog();
		ALVSettings settings = getALVSettings();
		if(settings.getPersonalizationAllowed())
			mALVController.showDialog();
	}

	/**
	 * Both fields are transient and so are left out of serialized state. mALVController is
	 * assigned in wdDoInit, and mAlvConfig on the first getConfiguration call.
	 */
	private transient ALVController mALVController = null;
	private transient IAlvConfiguration mAlvConfig = null;
}
