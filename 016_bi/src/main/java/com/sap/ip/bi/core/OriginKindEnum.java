/*
 * Defines the two fixed OriginKind values, Default and Extensibility, as single constants
 * identified by their literal name. forName maps a label back to its constant. readResolve sends
 * deserialized copies through forName, so each label keeps one instance. equals relies on that
 * identity for its own type, and matches other OriginKind or RefEnum objects by name and type
 * path.
 */
package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Implementation of the enumeration OriginKind.
 * 
 * @model
 */
public final class OriginKindEnum implements OriginKind
{

  static final long serialVersionUID = -1007700965L;

  /**
   * The MOF qualified name for this enumeration.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "OriginKind"
  };

  /**
   * The Java qualified name for this enumeration.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.OriginKind";

  /**
   * @model name="Default"
   * @serial
   */
  public static final OriginKindEnum MOFDEFAULT = new OriginKindEnum("Default");

  /**
   * @model name="Extensibility"
   * @serial
   */
  public static final OriginKindEnum EXTENSIBILITY = new OriginKindEnum("Extensibility");

  private static final List typeName;

  private final String literalName;

  private OriginKindEnum(String literalName)
  {
    this.literalName = literalName;
  }

  public String toString()
  {
    return literalName;
  }

  /**
   * Compares the label case-sensitively against each literal in turn. "Default" yields MOFDEFAULT,
   * while "default" or any other label throws IllegalArgumentException. A null label throws
   * NullPointerException from value.equals.
   */
  public static OriginKind forName(String value)
  {
    if (value.equals(MOFDEFAULT.literalName))
      return MOFDEFAULT;
    if (value.equals(EXTENSIBILITY.literalName))
      return EXTENSIBILITY;
    throw new IllegalArgumentException("This enumeration label is not defined: " + value);
  }

  public List refTypeName()
  {
    return typeName;
  }

  public int hashCode()
  {
    return literalName.hashCode();
  }

  public boolean equals(java.lang.Object o)
  {
    if (o instanceof OriginKindEnum)
      return o == this;
    if (o instanceof OriginKind)
      return o.toString().equals(literalName);
    return o instanceof RefEnum && ((RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(literalName);
  }

  /**
   * Replaces each deserialized object with the matching constant so the == test in equals keeps
   * holding. An unknown literal surfaces as InvalidObjectException, with the original exception as
   * its cause.
   */
  protected java.lang.Object readResolve() throws ObjectStreamException
  {
    try {
      return forName(literalName);
    } catch (IllegalArgumentException iae) {
      InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
      ioe.initCause(iae);
      throw ioe;
    }
  }

  static {
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("core");
    temp.add("OriginKind");
    typeName = new UnmodifiableList(temp);
  }

}
