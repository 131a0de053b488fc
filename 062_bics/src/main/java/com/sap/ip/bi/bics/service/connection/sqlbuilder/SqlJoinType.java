/*
 * Join kinds whose toString gives the SQL keyword text, with LEFT_OUTER rendered as the two words
 * LEFT OUTER.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public enum SqlJoinType {
  INNER("INNER"), RIGHT("RIGHT"), LEFT("LEFT"), LEFT_OUTER("LEFT OUTER");

  private final String text;

  private SqlJoinType(String text) {
    this.text = text;
  }

  public String toString() {
    return text;
  }

}
