/*
 * SQL column data types whose toString gives the type exactly as written in SQL, e.g.
 * VARCHAR(200).
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public enum SQLDataType {
  VARCHAR_200("VARCHAR(200)"), INTEGER("INTEGER");

  private String text;

  SQLDataType(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }

}
