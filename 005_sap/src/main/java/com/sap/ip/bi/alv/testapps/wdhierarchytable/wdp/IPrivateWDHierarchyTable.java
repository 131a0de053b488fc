/*
 * Adds action creation to the component's public interface, typed on this interface's own action
 * handler class.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IPrivateWDHierarchyTable extends IPublicWDHierarchyTable{

	public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {
		  
	    private static final long serialVersionUID = 8346544302750903246L;
		  
	    /**
	     * The constructor is private and the class is final, so handler values can only be made
	     * inside this class, and none are declared here.
	     */
	    private WDActionEventHandler( String name, boolean sendAlways, Object[] handlerArgs) {
			
			super( name, sendAlways, handlerArgs );
		}
	}

	  /**
	   * wdCreateNamedAction below differs only in also taking a name for the action.
	   */
	  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateWDHierarchyTable.WDActionEventHandler actionHandler, String text );
	  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateWDHierarchyTable.WDActionEventHandler actionHandler, String name, String text );


}
