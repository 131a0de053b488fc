/*
 * Extends the public window interface with the handler for the DEFAULT inbound plug,
 * onPlugDefault, its handler id, and the two action factories.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateCctsALVTestWindow extends IPublicCctsALVTestWindow {
	
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "CctsALVTestWindow",
			"com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");


  /**
   *  DEFAULT inbound plug event handler.
   */
  public  void  onPlugDefault(
  com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
  )  ;



  
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String id);

	/**
	 * This handler type declares no constants, so no action handler values are defined for the
	 * window.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {

   private static final long serialVersionUID = -7824017076082583863L;

   private WDActionEventHandler(String eventHandlerName, boolean isValidating, Object[] parameterNames) {
		super(eventHandlerName, isValidating, parameterNames);
	}

		}


}
