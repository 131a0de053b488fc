/*
 * Logical connectives for where conditions; toString yields the bare SQL keyword.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public enum WhereConditionType {

  AND("AND"), OR("OR"), NOT("NOT");

  private String type;

  private WhereConditionType(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return type;
  }
}
