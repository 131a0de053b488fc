/*
 * Holds a structure as its name and its list of fields, in the order built from the backend rows.
 */
package com.sap.mdi.ddtypes;

import java.util.List;
import java.util.Locale;

/**
 * A structure or table of the dictionary with its fields.
 */
public class DDStructure extends DDObject
{
  List fields;

  DDStructure(String name, String description, Locale locale, DDFactory factory, List fields)
  {
    super(name,description,locale,factory);
    this.fields=fields;
  }

  public int getNumberOfFields()
  { return(fields.size()); }

  /**
   * The field at the position, counted from 1; null if there is none.
   */
  public DDField getField(int position)
  {
    if(position<1||position>fields.size()) return(null);
    // Looks the field up by list index, not by its own position value; with three fields,
    // getField(3) reads index 2, and getField(0) or getField(4) gives null.
    return((DDField)fields.get(position-1));
  }
}
