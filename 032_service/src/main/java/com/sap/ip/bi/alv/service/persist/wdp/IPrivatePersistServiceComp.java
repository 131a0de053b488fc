/*
 * Adds private component operations on top of the public component interface: firing the noBackend
 * event and creating plain or named actions for handlers of the nested handler type. The handler's
 * constructor is private, so only this interface body could create handler constants, and it
 * declares none.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivatePersistServiceComp extends IPublicPersistServiceComp {

  /* generated interface */

  void wdFireEventNoBackend();

  IWDAction wdCreateAction(IPrivatePersistServiceComp.WDActionEventHandler handler, String text);

  IWDAction wdCreateNamedAction(IPrivatePersistServiceComp.WDActionEventHandler handler, String Id, String text);

	  final class WDActionEventHandler extends GCIActionEventHandlerEnum
	  {
		private static final long serialVersionUID = -5772896518718535691L;
		private WDActionEventHandler(String name, boolean needsValidation, Object[] parameterNameMapping)
		{
			super(name,needsValidation,parameterNameMapping);
		}
	  }
  
  /* end of generated interface */
}
