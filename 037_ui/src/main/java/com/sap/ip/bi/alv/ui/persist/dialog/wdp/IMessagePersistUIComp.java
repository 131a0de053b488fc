/*
 * Gathers the component's translatable texts and its single error message as constants, so callers
 * use a field instead of a raw key string. Each one is built from PersistUIComp's class and a text
 * key.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public interface IMessagePersistUIComp 
{
  /**
   * Each IWDText here is created once, when the interface is loaded, and is then shared by all
   * users.
   */
  final static IWDText  DEFAULT_CONFIGURATION = new GCIText(PersistUIComp.class,"DefaultConfiguration");
  final static IWDText  SAVE_VIEW_AS          = new GCIText(PersistUIComp.class,"saveViewAs");
  final static IWDText  VIEW_EXISTS           = new GCIText(PersistUIComp.class,"ViewExists");
  final static IWDText  CHANGE_VIEW_PROPERTIES = new GCIText(PersistUIComp.class,"changeViewProperties");
  final static IWDText  C                     = new GCIText(PersistUIComp.class,"C"); 
  final static IWDText  U                     = new GCIText(PersistUIComp.class,"U"); 
  final static IWDText  A                     = new GCIText(PersistUIComp.class,"A");
  /**
   * Unlike the IWDText entries, this IWDMessage also carries a severity, WDMessageType.ERROR.
   */
  final static IWDMessage VIEW_SAVE_ERROR     = new GCIMessage(PersistUIComp.class,"ViewSaveError", WDMessageType.ERROR); 
  
  
}
