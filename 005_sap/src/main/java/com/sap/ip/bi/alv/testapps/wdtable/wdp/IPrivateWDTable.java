/*
 * Extends the public component interface with action creation for the component controller;
 * InternalWDTable implements both methods by calling createAction on its alter ego, passing a null
 * name for wdCreateAction and the given name for wdCreateNamedAction.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private Interface
 */
public interface IPrivateWDTable extends IPublicWDTable {

	final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
		private static final long serialVersionUID = 4876126495243687362L;
		private WDActionEventHandler(final String handlerName, final boolean inbound, final Object[] actionParams) {
			super(handlerName, inbound, actionParams);
		}
	}

	IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

}
