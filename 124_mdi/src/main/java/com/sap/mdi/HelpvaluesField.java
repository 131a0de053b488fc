/*
 * Describes one column of a field's value help: the table and field it comes from, where it sits
 * in a value help line, and its labels.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * A column of the value help of a field: the table and field it comes from, its offset and
 * length in the value help line, and its labels.
 */
public final class HelpvaluesField {

  String tableName;
  String fieldName;
  /**
   * Start of the column within a value help line; with length 4, offset 10 covers positions 10 to
   * 13.
   */
  int offset;
  int length;
  FieldTexts fieldTexts;

  HelpvaluesField(String tableName, String fieldName, int offset, int length, FieldTexts fieldTexts) {
    // Both names are upper-cased, so they must be non-null, while offset and length are stored
    // without checks.
    this.tableName = tableName.toUpperCase(Locale.ENGLISH);
    this.fieldName = fieldName.toUpperCase(Locale.ENGLISH);
    this.offset = offset;
    this.length = length;
    this.fieldTexts = fieldTexts;
  }

  public String getTableName() {
    return tableName;
  }

  public String getFieldName() {
    return fieldName;
  }

  public int getOffset() {
    return offset;
  }

  public int getLength() {
    return length;
  }

  public FieldTexts getFieldTexts() {
    return fieldTexts;
  }
}
