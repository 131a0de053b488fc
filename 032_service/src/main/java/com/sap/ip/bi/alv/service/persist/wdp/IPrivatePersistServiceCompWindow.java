/*
 * Declares the private API of the component window. It adds the onPlugDefault handler and action
 * creation for the nested handler type to the public window interface, which supplies the window
 * controller and its context. WD_EVENTHANDLER_ON_PLUG_DEFAULT identifies that handler by three
 * strings: the handler name, the window name and the component path.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivatePersistServiceCompWindow extends IPublicPersistServiceCompWindow {

  /* generated interface */
  
    static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault", 
      "PersistServiceCompWindow", 
      "com.sap.ip.bi.alv.service.persist.PersistServiceComp"
    );

  /**
   * The id constant above names this handler by the string "onPlugDefault", so renaming one
   * without the other breaks the link. The nested handler class below has a private constructor
   * and no instances declared here.
   */
  void onPlugDefault(IWDCustomEvent wdEvent);

  IWDAction wdCreateAction(IPrivatePersistServiceCompWindow.WDActionEventHandler handler, String text);

  IWDAction wdCreateNamedAction(IPrivatePersistServiceCompWindow.WDActionEventHandler handler, String Id, String text);

	  final class WDActionEventHandler extends GCIActionEventHandlerEnum
	  {
		private static final long serialVersionUID = 7004489555899264134L;
		private WDActionEventHandler(String name, boolean needsValidation, Object[] parameterNameMapping)
		{
			super(name,needsValidation,parameterNameMapping);
		}
	  }
  
  
  /* end of generated interface */
}
