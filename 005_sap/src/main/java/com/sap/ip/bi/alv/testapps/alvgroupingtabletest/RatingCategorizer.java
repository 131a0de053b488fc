/*
 * Buckets values into rating categories for a grouping table and turns each category into
 * localized text through the accessor supplied at construction.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest;

import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp.IMessageALVGroupingTableTest;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;

public class RatingCategorizer implements IGroupingTableCategorizer {
 //implementation of the IGroupingTableCategorizer Interface
  private static final Integer EXCELLENT 		= new Integer(1);
  private static final Integer GOOD 	        = new Integer(2);
  private static final Integer AVERAGE 		    = new Integer(3);
  private static final Integer NOT_CLASSIFIED 	= new Integer(4);
  
  private IWDTextAccessor textAccessor;

  public RatingCategorizer(IWDTextAccessor textAccessor) {
    this.textAccessor = textAccessor;
  }

  /**
   * Only Integer values are graded; anything else, null included, is not classified. For example
   * 85 fails the 90 test, passes the 80 test and yields GOOD, while 79 or a negative number yields
   * AVERAGE.
   */
  public Integer getCategory(Object iValue) {
    if (iValue instanceof Integer) {
      Integer val = (Integer) iValue;
      if (val.intValue() >= 90) return EXCELLENT;
      if (val.intValue() >= 80) return GOOD;
      return AVERAGE;
    }
    return NOT_CLASSIFIED;
  }

  /**
   * Matching uses equals, so any Integer with the same value works; numbers outside 1 to 3 get the
   * not-classified text.
   */
  public String getTextForCategory(Integer iCategory) {
    if (iCategory.equals(EXCELLENT)) return textAccessor.getText(IMessageALVGroupingTableTest.RATING_EXCELLENT);
    if (iCategory.equals(GOOD)) return textAccessor.getText(IMessageALVGroupingTableTest.RATING_GOOD);
    if (iCategory.equals(AVERAGE )) return textAccessor.getText(IMessageALVGroupingTableTest.RATING_AVERAGE);
    return textAccessor.getText(IMessageALVGroupingTableTest.RATING_NOT_CLASSIFIED);
  }
}
