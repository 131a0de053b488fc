/*
 * Implements the selection-type enumeration as three singleton constants, each holding one label.
 * forName turns a label back into its constant, and readResolve sends every deserialized copy
 * through forName, so one object per label remains. equals and hashCode compare by label. That
 * lets another DataSourceFieldSelectionType equal a constant with the same label, and likewise an
 * untyped RefEnum proxy whose refTypeName matches typeName.
 */
package com.sap.ip.bi.whm;

import java.io.ObjectStreamException;

public final class DataSourceFieldSelectionTypeEnum implements DataSourceFieldSelectionType
{
  /**
   * Fixed stream version; changing it makes instances serialized earlier unreadable.
   */
  static final long serialVersionUID = -1041896942L;
  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceFieldSelectionType"};
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceFieldSelectionType";

  public static final DataSourceFieldSelectionTypeEnum LOWER_VALIDITY = new DataSourceFieldSelectionTypeEnum("Lower Validity");
  public static final DataSourceFieldSelectionTypeEnum LANGUAGE_FIELD = new DataSourceFieldSelectionTypeEnum("Language Field");
  public static final DataSourceFieldSelectionTypeEnum UPPER_VALIDITY = new DataSourceFieldSelectionTypeEnum("Upper Validity");

  /**
   * MOF type path bi, whm, DataSourceFieldSelectionType, shared by all three constants and set
   * only in the static block below.
   */
  private static final java.util.List typeName;


  private final String literalName;

  private DataSourceFieldSelectionTypeEnum(String literalName)
  {
    this.literalName = literalName;
  }

  public java.lang.String toString()
  {
    return this.literalName;
  }

  /**
   * Exact, case-sensitive match in declaration order: forName("Language Field") returns
   * LANGUAGE_FIELD, but "language field" throws IllegalArgumentException; a null value throws
   * NullPointerException from value.equals.
   */
  public static DataSourceFieldSelectionType forName(java.lang.String value)
  {
    if (value.equals(DataSourceFieldSelectionTypeEnum.LOWER_VALIDITY.literalName))
    {
      return DataSourceFieldSelectionTypeEnum.LOWER_VALIDITY;
    }
    else if (value.equals(DataSourceFieldSelectionTypeEnum.LANGUAGE_FIELD.literalName))
    {
      return DataSourceFieldSelectionTypeEnum.LANGUAGE_FIELD;
    }
    else if (value.equals(DataSourceFieldSelectionTypeEnum.UPPER_VALIDITY.literalName))
    {
      return DataSourceFieldSelectionTypeEnum.UPPER_VALIDITY;
    }
    else 
    {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName()
  {
    return DataSourceFieldSelectionTypeEnum.typeName;
  }

  public int hashCode()
  {
    return this.literalName.hashCode();
  }

  // follows java.lang.enum pattern
  public boolean equals(java.lang.Object o)
  {
    // Within this class identity is enough, because the private constructor and readResolve keep
    // one instance per label.
    if (o instanceof DataSourceFieldSelectionTypeEnum)
    {
      // objects still alive
      return (o == this);
    }
    else if (o instanceof DataSourceFieldSelectionType)
    {
      // objects potentially recreated during deserialisation
      return o.toString().equals(this.literalName);
    }
    else if (o instanceof javax.jmi.reflect.RefEnum)
    {
      // un-typed proxy
      return ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(DataSourceFieldSelectionTypeEnum.typeName) &&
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
      // A deserialized LOWER_VALIDITY is looked up by its label and replaced with the existing
      // constant; an unknown label becomes an InvalidObjectException with the
      // IllegalArgumentException kept as its cause.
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
    temp.add("DataSourceFieldSelectionType");
    typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
  }
  

}
