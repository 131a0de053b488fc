/*
 * Declares the component's translatable texts as constants. Each constant pairs the
 * ALVLoggerControl class with a text key. Together they label five time spans, the logger on and
 * off states, three levels named BASIC, MEDIUM and FULL, and the SORT and NODECHANGE entries. They
 * are static and are created once when the interface is loaded, so callers read them directly
 * rather than building texts themselves.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

/** Declaration of texts for component 'ALVLoggerControl'. */
public interface IMessageALVLoggerControl
{
  /**
   * The key string, not the constant name, identifies the text, and the two can differ:
   * _5__MINUTES carries the key 5_minutes, so a rename must change the string rather than the
   * field name.
   */
  public static final IWDText _5__MINUTES = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "5_minutes");
  public static final IWDText _15__MINUTES = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "15_minutes");
  public static final IWDText _1__HOUR = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "1_hour");
  public static final IWDText _3__HOURS = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "3_hours");
  public static final IWDText _12__HOURS = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "12_hours");
  public static final IWDText LOGGER_ON = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "LoggerOn");
  public static final IWDText LOGGER_OFF = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "LoggerOff");
  public static final IWDText MEDIUM = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "MEDIUM");
  public static final IWDText FULL = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "FULL");
  public static final IWDText BASIC = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "BASIC");
  public static final IWDText SORT = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "SORT");
  public static final IWDText NODECHANGE = 
      new GCIText(com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl.class, "NODECHANGE");

}
