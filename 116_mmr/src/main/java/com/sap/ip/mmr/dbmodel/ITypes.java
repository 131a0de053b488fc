package com.sap.ip.mmr.dbmodel;

/**
 * Defines the types of the fields e.g. CHAR, CLOB, TIMESTAMP ...
 *
 */
public interface ITypes {

  /**
   * Each type is a distinct int from 0 to 9. Keep the values unique when adding a type.
   */
  public static final int CHAR = 0;
  public static final int VARCHAR = 1;
  public static final int BINARY = 2;
  public static final int VARBINARY = 3;
  public static final int INTEGER = 4;
  public static final int DECIMAL = 5;
  public static final int CLOB = 6;
  public static final int BLOB = 7;
  public static final int BOOLEAN = 8;
  public static final int TIMESTAMP = 9;
}
