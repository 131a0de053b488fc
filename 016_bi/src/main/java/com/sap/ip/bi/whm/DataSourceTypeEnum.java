/*
 * Holds the data source type enumeration as six singleton constants, each carrying one label.
 * forName resolves a label to its constant, and readResolve routes deserialized instances through
 * it so the constants stay canonical. equals uses identity within this class, falls back to label
 * comparison for other DataSourceType objects, and checks label plus refTypeName for untyped
 * RefEnum proxies. hashCode hashes the label to match.
 */
package com.sap.ip.bi.whm;

import java.io.ObjectStreamException;

public final class DataSourceTypeEnum implements DataSourceType
{
  /**
   * Fixed stream version; altering it breaks reading instances written before the change.
   */
  static final long serialVersionUID = 1409528576L;
  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceType"};
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceType";

  public static final DataSourceTypeEnum TEXT = new DataSourceTypeEnum("Text");
  public static final DataSourceTypeEnum ATTRIBUTS = new DataSourceTypeEnum("Attributs");
  public static final DataSourceTypeEnum TRANSACTIONAL_DATA = new DataSourceTypeEnum("TransactionalData");
  public static final DataSourceTypeEnum ODSDATA_SOURCE = new DataSourceTypeEnum("ODSDataSource");
  public static final DataSourceTypeEnum DATA_SOURCE_APPEND = new DataSourceTypeEnum("DataSourceAppend");
  public static final DataSourceTypeEnum HIERARCHY_NODES = new DataSourceTypeEnum("HierarchyNodes");

  /**
   * MOF type path returned by refTypeName for every constant, filled in by the static block at the
   * end.
   */
  private static final java.util.List typeName;


  private final String literalName;

  private DataSourceTypeEnum(String literalName)
  {
    this.literalName = literalName;
  }

  public java.lang.String toString()
  {
    return this.literalName;
  }

  /**
   * Walks the six labels in declaration order using exact, case-sensitive equals.
   * forName("ODSDataSource") returns ODSDATA_SOURCE, whereas forName("Attributes") throws
   * IllegalArgumentException because the stored label is "Attributs". A null value fails with
   * NullPointerException.
   */
  public static DataSourceType forName(java.lang.String value)
  {
    if (value.equals(DataSourceTypeEnum.TEXT.literalName))
    {
      return DataSourceTypeEnum.TEXT;
    }
    else if (value.equals(DataSourceTypeEnum.ATTRIBUTS.literalName))
    {
      return DataSourceTypeEnum.ATTRIBUTS;
    }
    else if (value.equals(DataSourceTypeEnum.TRANSACTIONAL_DATA.literalName))
    {
      return DataSourceTypeEnum.TRANSACTIONAL_DATA;
    }
    else if (value.equals(DataSourceTypeEnum.ODSDATA_SOURCE.literalName))
    {
      return DataSourceTypeEnum.ODSDATA_SOURCE;
    }
    else if (value.equals(DataSourceTypeEnum.DATA_SOURCE_APPEND.literalName))
    {
      return DataSourceTypeEnum.DATA_SOURCE_APPEND;
    }
    else if (value.equals(DataSourceTypeEnum.HIERARCHY_NODES.literalName))
    {
      return DataSourceTypeEnum.HIERARCHY_NODES;
    }
    else 
    {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName()
  {
    return DataSourceTypeEnum.typeName;
  }

  /**
   * The label hash keeps equal objects in the same bucket, since every equals branch that can
   * return true requires an equal label.
   */
  public int hashCode()
  {
    return this.literalName.hashCode();
  }

  // follows java.lang.enum pattern
  public boolean equals(java.lang.Object o)
  {
    if (o instanceof DataSourceTypeEnum)
    {
      // objects still alive
      return (o == this);
    }
    else if (o instanceof DataSourceType)
    {
      // objects potentially recreated during deserialisation
      return o.toString().equals(this.literalName);
    }
    else if (o instanceof javax.jmi.reflect.RefEnum)
    {
      // un-typed proxy
      return ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(DataSourceTypeEnum.typeName) &&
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
      // Replaces a freshly deserialized copy with the matching constant. If the stream holds a
      // label that no constant has, the IllegalArgumentException is rethrown as an
      // InvalidObjectException with it as the cause.
      return forName(this.literalName);
    }
    catch (IllegalArgumentException iae)
    {
      java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
      ioe.initCause(iae);
      throw ioe;
    }
  }

  /**
   * Runs after the six constants are built; this order works because the constructor never touches
   * typeName.
   */
  static
  {
    java.util.ArrayList temp = new java.util.ArrayList();
    temp.add("bi");
    temp.add("whm");
    temp.add("DataSourceType");
    typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
  }
  

}
