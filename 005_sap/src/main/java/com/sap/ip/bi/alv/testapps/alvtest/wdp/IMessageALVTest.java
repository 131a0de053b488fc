/*
 * Message and text constants keyed to the ALVTest component: two messages carry an error or
 * warning severity, and three plain texts label the weight categories that WeightCategorizer looks
 * up.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTest;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * This interface contains constants to access all messages
 * defined in the dictionary keys of the corresponding
 * WDComponent.
 */
public interface IMessageALVTest {

  /**
   * Each key string names a dictionary entry of ALVTest; each constant is built once when the
   * interface initializes and is shared by every caller.
   */
  public static final IWDMessage NEGATIVE_SALARY = new GCIMessage( ALVTest.class, "NegativeSalary", WDMessageType.ERROR );
  public static final IWDMessage MARRIED_CHANGED = new GCIMessage( ALVTest.class, "MarriedChanged", WDMessageType.WARNING );
  public static final IWDText HIGH = new GCIText( ALVTest.class, "High" );
  public static final IWDText MEDIUM = new GCIText( ALVTest.class, "Medium" );
  public static final IWDText LOW = new GCIText( ALVTest.class, "Low" );

}
