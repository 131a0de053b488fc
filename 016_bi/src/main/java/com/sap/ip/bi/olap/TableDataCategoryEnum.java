package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration of table data categories. Each literal's label must be unique because lookup and
 * equality go by label.
 */
public final class TableDataCategoryEnum
  implements TableDataCategory
{

  /**
  * The table contains facts.
  */
  public static final TableDataCategoryEnum FACT = new TableDataCategoryEnum("Fact");
  /**
  * The table contains a flat structure.
  */
  public static final TableDataCategoryEnum FLAT = new TableDataCategoryEnum("Flat");
  /**
  * The table is a dimension table.
  */
  public static final TableDataCategoryEnum DIMENSION = new TableDataCategoryEnum("Dimension");
  
  /**
   * This is shared by every refTypeName call. Its elements repeat QUALIFIED_NAME_MOF and must
   * change together with it.
   */
  private final static List typeName;
  static {
    ArrayList temp = new ArrayList();
    temp.add ( "bi" );
    temp.add ( "olap" );
    temp.add ( "TableDataCategory" );
    typeName = new UnmodifiableList( temp );
  }
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "TableDataCategory",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.TableDataCategory";

  private final String labelName;  
  
  /**
  * Constructor
  */
  private TableDataCategoryEnum(String labelName)
  {
    this.labelName = labelName;
  }

  public String toString()
  {
    return this.labelName;
  }  

  /**
  * Lookup an enumeration label by its name.
  */
  public static TableDataCategory forName ( String labelName )
  {
    // Matching is case-sensitive, so "fact" is rejected. A null label throws NullPointerException
    // before any comparison succeeds.
    if ( labelName.equals ( FACT.labelName ) ) {
      return FACT;
    }
    if ( labelName.equals ( FLAT.labelName ) ) {
      return FLAT;
    }
    if ( labelName.equals ( DIMENSION.labelName ) ) {
      return DIMENSION;
    }
    throw new IllegalArgumentException ( "This enumeration label is not defined: "  + labelName );
  }

  /**
  * Return the qualified name of enumeration TableDataCategory.
  */
  public List refTypeName()
  {
    return typeName;
  }

  public int hashCode()
  {
    return this.labelName.hashCode();
  }
  
  public boolean equals ( Object other )
  {
    // Reference equality is valid because only the declared constants exist after readResolve.
    if ( other instanceof TableDataCategoryEnum ) {
      // for literals, the enumerated type is sufficient for equality
      // no need to compare type name and literal name
      return other == this;
    }
    // Another TableDataCategory implementation is equal when its toString gives the same label.
    if ( other instanceof TableDataCategory ) {
      return other.toString().equals(labelName);
    }
    // A plain RefEnum must also report the same qualified type name.
    if ( other instanceof RefEnum ) {
      return ( ( RefEnum ) other ).refTypeName().equals(typeName) &&
             other.toString().equals(labelName);
    }
    return false;
  }

  // make sure deserialization remains a singleton
  protected Object readResolve()
    throws ObjectStreamException
  {
    try {
      // Deserialization yields the shared constant, so == in equals keeps working. An unknown
      // label becomes InvalidObjectException with the cause attached.
      return TableDataCategoryEnum.forName ( this.labelName);
    }
    catch (IllegalArgumentException iae) {
      InvalidObjectException ioe = new InvalidObjectException ( iae.getMessage() );
      ioe.initCause ( iae );
      throw ioe;
    }
    
  }
  /**
   * Keep this value, or existing serialized data stops loading.
   */
  static final long serialVersionUID = 880779191L;
}
