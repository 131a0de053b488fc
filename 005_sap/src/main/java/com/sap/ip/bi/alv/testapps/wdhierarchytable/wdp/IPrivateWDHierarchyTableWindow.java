/*
 * Declares the private interface of the hierarchy table's window controller: its action handler
 * type, the identifier of its default plug handler and the handler method that the identifier
 * names.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IPrivateWDHierarchyTableWindow extends IPublicWDHierarchyTableWindow {

	public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {
	  
	    private static final long serialVersionUID = 5626987709593086066L;
	  
	    private WDActionEventHandler( String name, boolean sendAlways, Object[] handlerArgs) {
			
			super( name, sendAlways, handlerArgs );
		}
	}

	/**
	 * The first string is the handler's name and must match the onPlugDefault method declared
	 * below. The other two strings name the window and the component class.
	 */
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugDefault", "WDHierarchyTableWindow", "com.sap.ip.bi.alv.testapps.wdhierarchytable.WDHierarchyTable"); 

	public void onPlugDefault( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent  wdEvent );
	  
	  
	  
	  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateWDHierarchyTableWindow.WDActionEventHandler actionHandler, String text );
	  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateWDHierarchyTableWindow.WDActionEventHandler actionHandler, String name, String text );

}
