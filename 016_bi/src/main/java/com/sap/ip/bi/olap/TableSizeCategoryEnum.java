/*
 * Typesafe enumeration of five table-size literals, S0 to S4, each a singleton identified by its
 * label. forName maps a label back to its constant, and readResolve uses it to swap deserialized
 * copies for the canonical constants. equals and hashCode are based on the label, and refTypeName
 * returns the qualified name in typeName.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class TableSizeCategoryEnum
  implements TableSizeCategory
{

  /**
   * forName tests the constants in this declaration order, S3, S4, S2, S1, S0. No member compares
   * or sorts them.
   */
  public static final TableSizeCategoryEnum S3 = new TableSizeCategoryEnum("S3");
  public static final TableSizeCategoryEnum S4 = new TableSizeCategoryEnum("S4");
  public static final TableSizeCategoryEnum S2 = new TableSizeCategoryEnum("S2");
  public static final TableSizeCategoryEnum S1 = new TableSizeCategoryEnum("S1");
  public static final TableSizeCategoryEnum S0 = new TableSizeCategoryEnum("S0");
  
  /**
   * Built once in the static block as bi, olap, TableSizeCategory. The constants above already
   * exist by then, which is harmless because the constructor does not use typeName.
   */
  private final static List typeName;
  static {
    ArrayList temp = new ArrayList();
    temp.add ( "bi" );
    temp.add ( "olap" );
    temp.add ( "TableSizeCategory" );
    typeName = new UnmodifiableList( temp );
  }
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "TableSizeCategory",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.TableSizeCategory";

  private final String labelName;  
  
  /**
  * Constructor
  */
  private TableSizeCategoryEnum(String labelName)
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
  public static TableSizeCategory forName ( String labelName )
  {
    // Comparison is exact and case-sensitive, and null throws NullPointerException. Example: "S1"
    // fails the S3, S4 and S2 tests and returns S1 at the fourth.
    if ( labelName.equals ( S3.labelName ) ) {
      return S3;
    }
    if ( labelName.equals ( S4.labelName ) ) {
      return S4;
    }
    if ( labelName.equals ( S2.labelName ) ) {
      return S2;
    }
    if ( labelName.equals ( S1.labelName ) ) {
      return S1;
    }
    if ( labelName.equals ( S0.labelName ) ) {
      return S0;
    }
    // Reached for any label outside the five, such as "s1", "S5" or the empty string.
    throw new IllegalArgumentException ( "This enumeration label is not defined: "  + labelName );
  }

  /**
  * Return the qualified name of enumeration TableSizeCategory.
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
    // Identity suffices because the constructor is private and readResolve canonicalizes, so each
    // label has one instance.
    if ( other instanceof TableSizeCategoryEnum ) {
      // for literals, the enumerated type is sufficient for equality
      // no need to compare type name and literal name
      return other == this;
    }
    // Another TableSizeCategory implementation is equal when its toString gives the same label.
    if ( other instanceof TableSizeCategory ) {
      return other.toString().equals(labelName);
    }
    // A plain RefEnum must also report this qualified type name, so an "S1" from another
    // enumeration is not equal.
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
      // An unknown label in the stream becomes an InvalidObjectException that keeps the
      // IllegalArgumentException as cause.
      return TableSizeCategoryEnum.forName ( this.labelName);
    }
    catch (IllegalArgumentException iae) {
      InvalidObjectException ioe = new InvalidObjectException ( iae.getMessage() );
      ioe.initCause ( iae );
      throw ioe;
    }
    
  }
  static final long serialVersionUID = 1076217230L;
}
