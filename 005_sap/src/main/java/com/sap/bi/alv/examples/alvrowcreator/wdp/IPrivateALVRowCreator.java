/*
 * Declares the component controller's private view on top of IPublicALVRowCreator. It adds the
 * onRowCreate handler that receives the column name, accessors for the ALV table's interface
 * controller and its component usage, the identifier of that handler, and factories that build
 * actions from WDActionEventHandler values. InternalALVRowCreator implements it and forwards
 * onRowCreate to its ALVRowCreator delegate.
 */
package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * @sap.bi.alv:expose
 */
public interface IPrivateALVRowCreator extends IPublicALVRowCreator
{
	/**
	 * 
	 * @param wdEvent
	 * @param _columnName
	 * @sap.bi.alv:expose
	 */
	public void onRowCreate(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String _columnName);

	/**
	 * 
	 * @return
	 * @sap.bi.alv:expose
	 */
	public com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable wdGetALVInterface();

	/**
	 * 
	 * @return
	 * @sap.bi.alv:expose
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetALVComponentUsage();


	/**
	 * Identifies the onRowCreate handler by handler name, controller name and component class. The
	 * handler name equals the one InternalALVRowCreator subscribes with and matches in
	 * wdInvokeEventHandler.
	 */
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ROW_CREATE = new GCIEventHandlerId("onRowCreate", 
		"ALVRowCreator", "com.sap.bi.alv.examples.alvrowcreator.ALVRowCreator");
	/**
	 *	Create a WDAction for the given char sequence.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, java.lang.String text);

	/**
	 * Create a WDAction for the given char sequence and name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, java.lang.String text);

	/**
	 * Type of the values the action factories accept. It is final and its constructor is private,
	 * so only code inside it can create values.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
	   private static final long serialVersionUID = 6827877890944566138L;

	   /**
	    * Hands the handler name, validating flag and declared parameters to
	    * GCIActionEventHandlerEnum unchanged.
	    */
	   private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}
}
