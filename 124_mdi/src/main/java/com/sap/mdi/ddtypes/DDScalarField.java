/*
 * Marks a field of elementary type and tells amount fields from quantity fields by the field's
 * built-in type.
 */
package com.sap.mdi.ddtypes;

/**
 * A field of an elementary type. An amount field refers to a currency key, a quantity field to
 * a unit.
 */
public class DDScalarField extends DDField
{
  DDScalarField(String name, int position, String typeName, String referenceTable, String referenceField, DDBuiltInType child)
  {
    super(name,position,typeName,referenceTable,referenceField,child);
  }

  /**
   * TRUE for an amount (CURR), FALSE for a quantity (QUAN), null for other fields.
   */
  public Boolean hasCurrencyKey()
  {
    // The constructor accepts only a DDBuiltInType, so the cast of child holds for objects made
    // through it.
    String type=((DDBuiltInType)child).getDatatype();
    if("CURR".equalsIgnoreCase(type)) return(Boolean.TRUE);
    if("QUAN".equalsIgnoreCase(type)) return(Boolean.FALSE);
    return(null);
  }
}
