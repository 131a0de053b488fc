/*
 * Row-cursor view: setRow or appendRow moves the current row, and the inherited field reads and
 * writes then apply to it.
 */
package com.sap.mdi.jco;

/**
 * Rows of a table; the field accessors of JcoRecord work on the current row.
 */
public interface JcoTable extends JcoRecord
{
  int getNumRows();

  void setRow(int row);

  /**
   * Adds an empty row at the end and makes it the current row.
   */
  void appendRow();

  void deleteAllRows();
}
