/*
 * Describes one field of a structure as built from a row of the dictionary's field table: its
 * name, its position counted from 1, its data element name, its reference table and field, and its
 * built-in type as child.
 */
package com.sap.mdi.ddtypes;

/**
 * A field of a structure: its name, position (from 1), data element, built-in type and
 * reference field.
 */
public class DDField
{
  String name;
  int position;
  String typeName;
  String referenceTable;
  String referenceField;
  DDObject child;

  DDField(String name, int position, String typeName, String referenceTable, String referenceField, DDObject child)
  {
    this.name=name;
    // The row number counted from 1 when the backend gave no position.
    this.position=position;
    this.typeName=typeName;
    this.referenceTable=referenceTable;
    this.referenceField=referenceField;
    this.child=child;
  }

  public String getName()
  { return(name); }

  public int getPosition()
  { return(position); }

  /**
   * The data element of the field; empty for a field typed directly with a built-in type.
   */
  public String getTypeName()
  { return(typeName); }

  /**
   * The built-in type of the field.
   */
  public DDObject getChild()
  { return(child); }

  public String getReferenceTable()
  { return(referenceTable); }

  public String getReferenceField()
  { return(referenceField); }

  /**
   * The field layout read from the backend holds no append structures, so no field belongs to
   * one.
   */
  public boolean belongsToAppend()
  { return(false); }

  /**
   * The field layout read from the backend holds no customer extensions.
   */
  public boolean isCustomerExtension()
  { return(false); }

  /**
   * Shows the data element when there is one, else the built-in type: a field F with type name
   * MATNR gives F:MATNR, and without a type name and with type CHAR of length 10 it gives
   * F:CHAR(10).
   */
  public String toString()
  { return(name+":"+(typeName!=null&&typeName.length()>0?typeName:String.valueOf(child))); }
}
