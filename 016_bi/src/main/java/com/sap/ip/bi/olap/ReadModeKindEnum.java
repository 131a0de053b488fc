/*
 * Typesafe enumeration of the three read-mode literals, each a singleton identified only by its
 * label string. forName maps a label back to its constant and rejects anything else. readResolve
 * sends deserialization through forName, so a deserialized literal is replaced by the matching
 * constant and identity comparison keeps working. equals and hashCode rest on the label, and
 * refTypeName reports the qualified name held in typeName.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 *  Enumerated type for read modes.
 *
 */
public final class ReadModeKindEnum
  implements ReadModeKind
{

  public static final ReadModeKindEnum READ_AT_NAVIGATION = new ReadModeKindEnum("ReadAtNavigation");
  public static final ReadModeKindEnum READ_AT_EXPAND = new ReadModeKindEnum("ReadAtExpand");
  public static final ReadModeKindEnum READ_ALL_DATA = new ReadModeKindEnum("ReadAllData");
  
  /**
   * Holds bi, olap, ReadModeKind for refTypeName and for the RefEnum branch of equals. The
   * constants above are built before the static block assigns it, which works only because the
   * constructor never reads typeName.
   */
  private final static List typeName;
  static {
    ArrayList temp = new ArrayList();
    temp.add ( "bi" );
    temp.add ( "olap" );
    temp.add ( "ReadModeKind" );
    typeName = new UnmodifiableList( temp );
  }
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReadModeKind",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReadModeKind";

  /**
   * Label that identifies the literal; toString, forName, hashCode, equals and readResolve all
   * work on it.
   */
  private final String labelName;  
  
  /**
  * Constructor
  */
  private ReadModeKindEnum(String labelName)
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
  public static ReadModeKind forName ( String labelName )
  {
    // Labels are compared case-sensitively in declaration order, and a null labelName throws
    // NullPointerException here. Example: "ReadAtExpand" fails the first test and returns
    // READ_AT_EXPAND at the second.
    if ( labelName.equals ( READ_AT_NAVIGATION.labelName ) ) {
      return READ_AT_NAVIGATION;
    }
    if ( labelName.equals ( READ_AT_EXPAND.labelName ) ) {
      return READ_AT_EXPAND;
    }
    if ( labelName.equals ( READ_ALL_DATA.labelName ) ) {
      return READ_ALL_DATA;
    }
    // Any other label ends here, including the empty string or a different case such as
    // "readallData".
    throw new IllegalArgumentException ( "This enumeration label is not defined: "  + labelName );
  }

  /**
  * Return the qualified name of enumeration ReadModeKind.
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
    // The constructor is private and readResolve canonicalizes, so two ReadModeKindEnum objects
    // with one label are the same object.
    if ( other instanceof ReadModeKindEnum ) {
      // for literals, the enumerated type is sufficient for equality
      // no need to compare type name and literal name
      return other == this;
    }
    // Another ReadModeKind implementation is equal when its toString matches this label.
    if ( other instanceof ReadModeKind ) {
      return other.toString().equals(labelName);
    }
    // A generic RefEnum must match both the qualified type name and the label, so an equal label
    // from another enumeration is not enough.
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
      // An unknown label in the stream fails forName; it is rethrown as InvalidObjectException
      // with the original as cause, so deserialization reports an ObjectStreamException.
      return ReadModeKindEnum.forName ( this.labelName);
    }
    catch (IllegalArgumentException iae) {
      InvalidObjectException ioe = new InvalidObjectException ( iae.getMessage() );
      ioe.initCause ( iae );
      throw ioe;
    }
    
  }
  static final long serialVersionUID = 579331662L;
}
