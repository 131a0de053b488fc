/*
 * Member expression combining the inherited target member with a Level and an offset held as an
 * IBIInputReference, the same offset type IBILag and IBILead use.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;

import org.omg.cwm.analysis.olap.Level;

public interface IBIParallelPeriod extends IBIMemberExpression {
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIParallelPeriod"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod";

  public Level getLevel();
  
  public void setLevel(Level aLevel);
  
  public IBIInputReference getOffset();
  
  public void setOffset(IBIInputReference offset);
}
