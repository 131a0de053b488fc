/*
 * Represents the direct access enumeration with three singleton constants whose labels equal their
 * Java names. forName resolves labels, and readResolve keeps deserialized instances canonical by
 * resolving them again. equals, with hashCode over the label, treats another DirectAccessType or a
 * same-type-name RefEnum proxy with the same label as the same value.
 */
package com.sap.ip.bi.whm;

import java.io.ObjectStreamException;

public final class DirectAccessTypeEnum implements DirectAccessType
{
  /**
   * Fixed stream version; changing it breaks reading earlier serialized data.
   */
  static final long serialVersionUID = -1311248056L;
  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DirectAccessType"};
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DirectAccessType";

  public static final DirectAccessTypeEnum NONE = new DirectAccessTypeEnum("NONE");
  public static final DirectAccessTypeEnum PREAGGREGATION = new DirectAccessTypeEnum("PREAGGREGATION");
  public static final DirectAccessTypeEnum NO_PREAGGREGATION = new DirectAccessTypeEnum("NO_PREAGGREGATION");

  /**
   * MOF type path bi, whm, DirectAccessType, returned unchanged by refTypeName.
   */
  private static final java.util.List typeName;


  private final String literalName;

  private DirectAccessTypeEnum(String literalName)
  {
    this.literalName = literalName;
  }

  public java.lang.String toString()
  {
    return this.literalName;
  }

  /**
   * Case-sensitive: forName("PREAGGREGATION") returns PREAGGREGATION, while forName("None") throws
   * IllegalArgumentException. The checks run in declaration order, and a null value throws
   * NullPointerException.
   */
  public static DirectAccessType forName(java.lang.String value)
  {
    if (value.equals(DirectAccessTypeEnum.NONE.literalName))
    {
      return DirectAccessTypeEnum.NONE;
    }
    else if (value.equals(DirectAccessTypeEnum.PREAGGREGATION.literalName))
    {
      return DirectAccessTypeEnum.PREAGGREGATION;
    }
    else if (value.equals(DirectAccessTypeEnum.NO_PREAGGREGATION.literalName))
    {
      return DirectAccessTypeEnum.NO_PREAGGREGATION;
    }
    else 
    {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName()
  {
    return DirectAccessTypeEnum.typeName;
  }

  /**
   * Built from the label because equals can accept a different object with the same label.
   */
  public int hashCode()
  {
    return this.literalName.hashCode();
  }

  // follows java.lang.enum pattern
  public boolean equals(java.lang.Object o)
  {
    if (o instanceof DirectAccessTypeEnum)
    {
      // objects still alive
      return (o == this);
    }
    else if (o instanceof DirectAccessType)
    {
      // objects potentially recreated during deserialisation
      return o.toString().equals(this.literalName);
    }
    else if (o instanceof javax.jmi.reflect.RefEnum)
    {
      // un-typed proxy
      return ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(DirectAccessTypeEnum.typeName) &&
             o.toString().equals(this.literalName);
    }
    else
    {
      return false;
    }
  }

  // follows java.lang.enum pattern
  /** Always returns a reference to the original enum object.
    * This method protects the contract of the enumeration
    * in the event of deserialization.
    * @throws ObjectStreamException if the literal name is not a defined label
    * @return the deserialized object
    */
  protected java.lang.Object readResolve() throws java.io.ObjectStreamException
  {
    try
    {
      // Swaps the deserialized copy for the constant with the same label; an undefined label is
      // reported as an InvalidObjectException with the IllegalArgumentException as its cause.
      return forName(this.literalName);
    }
    catch (IllegalArgumentException iae)
    {
      java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
      ioe.initCause(iae);
      throw ioe;
    }
  }

  static
  {
    java.util.ArrayList temp = new java.util.ArrayList();
    temp.add("bi");
    temp.add("whm");
    temp.add("DirectAccessType");
    typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
  }
  

}
