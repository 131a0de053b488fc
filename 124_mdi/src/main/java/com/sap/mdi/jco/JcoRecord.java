/*
 * Name-keyed access to connector values; getStructure and getTable return further views, so nested
 * data is walked one name at a time.
 */
package com.sap.mdi.jco;

/**
 * Values of a parameter list, a structure or (with the current row) a table.
 */
public interface JcoRecord
{
  boolean hasField(String name);

  String getString(String name);

  int getInt(String name);

  void setValue(String name, Object value);

  JcoRecord getStructure(String name);

  JcoTable getTable(String name);
}
