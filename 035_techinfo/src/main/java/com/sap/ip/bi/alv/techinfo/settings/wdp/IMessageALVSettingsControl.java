/*
 * Holds five text constants. Each one is a GCIText built from the ALVSettingsControl class and a
 * text key, and the keys name time spans from minutes to hours.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

public interface IMessageALVSettingsControl {

  public static final IWDText _5__MINUTES = new GCIText(ALVSettingsControl.class, "5_minutes");

  public static final IWDText _1__HOUR = new GCIText(ALVSettingsControl.class, "1_hour");

  public static final IWDText _15__MINUTES = new GCIText(ALVSettingsControl.class, "15_minutes");

  public static final IWDText _3__HOURS = new GCIText(ALVSettingsControl.class, "3_hours");

  public static final IWDText _12__HOURS = new GCIText(ALVSettingsControl.class, "12_hours");

}
