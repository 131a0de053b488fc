/*
 * Localized text handles for the log display control, each pairing ALVLogDisplayControl.class with
 * a resource key. The constant name is derived from the key: digits get a leading underscore and
 * each underscore in the key is doubled, so "5_minutes" becomes _5__MINUTES.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

public interface IMessageALVLogDisplayControl {
  IWDText _100 = new GCIText(ALVLogDisplayControl.class,"100");
  IWDText _200 = new GCIText(ALVLogDisplayControl.class,"200");
  IWDText _0 = new GCIText(ALVLogDisplayControl.class,"0");
  IWDText _5__MINUTES = new GCIText(ALVLogDisplayControl.class,"5_minutes");
  IWDText _15__MINUTES = new GCIText(ALVLogDisplayControl.class,"15_minutes");
  IWDText _1__HOUR = new GCIText(ALVLogDisplayControl.class,"1_hour");
  IWDText _3__HOURS = new GCIText(ALVLogDisplayControl.class,"3_hours");
  IWDText _12__HOURS = new GCIText(ALVLogDisplayControl.class,"12_hours");
}
