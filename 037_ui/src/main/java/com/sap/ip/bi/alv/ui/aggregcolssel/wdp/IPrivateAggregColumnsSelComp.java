package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * This interface is used to provide access to generated component controller
 * (no context, private actions, events, etc.).
 * 
 */
public interface IPrivateAggregColumnsSelComp extends IPublicAggregColumnsSelComp
{

	//@@begin guid4446583d6e4a10060000000a1552a84c
	//@@end guid4446583d6e4a10060000000a1552a84c

	//@@begin methods
	//@@end
	
	public IWDAction wdCreateAction(final IPrivateAggregColumnsSelComp.WDActionEventHandler handler, final String name);

	/**
	 * Actions can only name a WDActionEventHandler of this interface. That class has no constants,
	 * so no handler of its type exists.
	 */
	public IWDAction wdCreateNamedAction(final IPrivateAggregColumnsSelComp.WDActionEventHandler handler, final String name,
		final String description);
		
		/**
		 * Declares no constants, so the component controller defines no actions of its own.
		 */
		public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
		{
		
			private static final long serialVersionUID = 961093816322779824L;
		
		
			private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
			{
				super(value, isValidating, declaredParameters);
			}
		}
}
