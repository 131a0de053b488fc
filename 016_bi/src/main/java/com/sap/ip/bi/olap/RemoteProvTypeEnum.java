package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration of remote provider types. forName, equals and readResolve all depend on each literal
 * having a distinct label.
 */
public final class RemoteProvTypeEnum
  implements RemoteProvType
{

  /**
  * The remote provider is a BAPI.
  */
  public static final RemoteProvTypeEnum BAPI = new RemoteProvTypeEnum("BAPI");
  /**
  * The remote provider is based on a function module.
  */
  public static final RemoteProvTypeEnum FUNCTION_MODULE = new RemoteProvTypeEnum("FunctionModule");
  /**
  * The remote provider is based on an info source.
  */
  public static final RemoteProvTypeEnum INFO_SOURCE = new RemoteProvTypeEnum("InfoSource");
  
  /**
   * refTypeName returns this list as is, so every caller sees the same instance. Its order is bi,
   * olap, type name, as in QUALIFIED_NAME_MOF.
   */
  private final static List typeName;
  static {
    ArrayList temp = new ArrayList();
    temp.add ( "bi" );
    temp.add ( "olap" );
    temp.add ( "RemoteProvType" );
    typeName = new UnmodifiableList( temp );
  }
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "RemoteProvType",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.RemoteProvType";

  private final String labelName;  
  
  /**
  * Constructor
  */
  private RemoteProvTypeEnum(String labelName)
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
  public static RemoteProvType forName ( String labelName )
  {
    // The comparison is exact and case-sensitive, so "bapi" does not match. A null argument throws
    // NullPointerException.
    if ( labelName.equals ( BAPI.labelName ) ) {
      return BAPI;
    }
    if ( labelName.equals ( FUNCTION_MODULE.labelName ) ) {
      return FUNCTION_MODULE;
    }
    if ( labelName.equals ( INFO_SOURCE.labelName ) ) {
      return INFO_SOURCE;
    }
    throw new IllegalArgumentException ( "This enumeration label is not defined: "  + labelName );
  }

  /**
  * Return the qualified name of enumeration RemoteProvType.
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
    // Only the three constants are reachable through the private constructor and readResolve, so
    // reference equality decides.
    if ( other instanceof RemoteProvTypeEnum ) {
      // for literals, the enumerated type is sufficient for equality
      // no need to compare type name and literal name
      return other == this;
    }
    // For a foreign RemoteProvType, the label returned by its toString decides equality.
    if ( other instanceof RemoteProvType ) {
      return other.toString().equals(labelName);
    }
    // A generic RefEnum must match both the qualified type name and the label.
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
      return RemoteProvTypeEnum.forName ( this.labelName);
    }
    catch (IllegalArgumentException iae) {
      // readResolve may only throw ObjectStreamException, so the lookup failure is wrapped with
      // its cause kept.
      InvalidObjectException ioe = new InvalidObjectException ( iae.getMessage() );
      ioe.initCause ( iae );
      throw ioe;
    }
    
  }
  /**
   * Changing this breaks deserialization of instances written with the current value.
   */
  static final long serialVersionUID = 292604266L;
}
