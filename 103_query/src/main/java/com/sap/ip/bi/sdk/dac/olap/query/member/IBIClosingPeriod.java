/*
 * Member expression that pairs the target member inherited from IBIMemberExpression with a Level,
 * exposed through one getter and one setter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.analysis.olap.Level;

public interface IBIClosingPeriod extends IBIMemberExpression {
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIClosingPeriod"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod";

  public Level getLevel();
  
  public void setLevel(Level aLevel);
}
