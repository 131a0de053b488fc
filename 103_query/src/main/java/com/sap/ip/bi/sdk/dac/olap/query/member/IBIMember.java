package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.resource.multidimensional.Member;

/** 
 * Represents a <code>Member</code> of a <code>Dimension</code> within the query which may be
 * explicitly referenced.
 */
public interface IBIMember extends com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable, Member {
  /**
   * Every member type in this package extends this, so any of them, expressions included, can be
   * passed where an IBIMember is expected.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember";

  /**
   * Returns the <code>Dimension</code> for this <code>Member</code>.
   */
  public Dimension getDimension();
}
