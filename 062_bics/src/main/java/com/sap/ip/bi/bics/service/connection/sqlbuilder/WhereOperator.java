/*
 * Comparison operators whose toString yields SQL text already padded with blanks for direct
 * concatenation. IS_NULL and IS_NOT_NULL have no trailing blank because no operand follows them.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public enum WhereOperator {

  EQUAL(" = "), NOT_EQUAL(" <> "), BETWEEN(" BETWEEN "), LESS_EQUAL(" <= "), GREATER_EQUAL(" >= "), LIKE(
      " LIKE "), NOT_LIKE(" NOT LIKE "), LESS_THAN(" < "), IS_NULL(" IS NULL"), GREATER_THAN(" > "), IN(
          " IN "), NOT_IN(" NOT IN "), IS_NOT_NULL(" IS NOT NULL");

  private String op;

  private WhereOperator(String op) {
    this.op = op;
  }

  @Override
  public String toString() {
    return op;
  }
}
