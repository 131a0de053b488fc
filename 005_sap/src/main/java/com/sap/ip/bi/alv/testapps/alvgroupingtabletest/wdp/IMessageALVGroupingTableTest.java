/*
 * Defines the four rating texts, each identified by the ALVGroupingTableTest class and a key;
 * RatingCategorizer resolves them through its text accessor to label its categories.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.ALVGroupingTableTest;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

public interface IMessageALVGroupingTableTest {

  public static final IWDText RATING_AVERAGE 		= new GCIText(ALVGroupingTableTest.class, "RatingAverage");
  public static final IWDText RATING_GOOD 			= new GCIText(ALVGroupingTableTest.class, "RatingGood");
  public static final IWDText RATING_EXCELLENT 		= new GCIText(ALVGroupingTableTest.class, "RatingExcellent");
  public static final IWDText RATING_NOT_CLASSIFIED = new GCIText(ALVGroupingTableTest.class, "RatingNotClassified");

}
