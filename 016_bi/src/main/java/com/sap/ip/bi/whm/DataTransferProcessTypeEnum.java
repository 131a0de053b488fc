/*
 * Defines the data transfer process type enumeration as four singleton constants, each carrying a
 * label. forName maps a label to its constant, and readResolve uses forName so deserialization
 * yields those same objects. equals compares identity inside this class, labels for other
 * DataTransferProcessType implementations, and labels plus refTypeName for untyped RefEnum
 * proxies. hashCode is built from the label.
 */
package com.sap.ip.bi.whm;

import java.io.ObjectStreamException;

public final class DataTransferProcessTypeEnum implements DataTransferProcessType
{
  /**
   * Fixed stream version; changing it makes earlier serialized instances fail to load.
   */
  static final long serialVersionUID = -677204907L;
  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataTransferProcessType"};
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataTransferProcessType";

  public static final DataTransferProcessTypeEnum STANDARD = new DataTransferProcessTypeEnum("Standard");
  public static final DataTransferProcessTypeEnum DTP_FOR_DIRECT_ACCESS = new DataTransferProcessTypeEnum("DTP_ForDirectAccess");
  public static final DataTransferProcessTypeEnum ERROR_DTP = new DataTransferProcessTypeEnum("ErrorDTP");
  public static final DataTransferProcessTypeEnum DTP_FOR_REAL_TIME_DATA_ACQUISITION = new DataTransferProcessTypeEnum("DTP_ForRealTimeDataAcquisition");

  /**
   * MOF type path bi, whm, DataTransferProcessType, one list shared by all four constants.
   */
  private static final java.util.List typeName;


  private final String literalName;

  private DataTransferProcessTypeEnum(String literalName)
  {
    this.literalName = literalName;
  }

  public java.lang.String toString()
  {
    return this.literalName;
  }

  /**
   * forName("ErrorDTP") returns ERROR_DTP, but "ERROR_DTP", the constant's Java name rather than
   * its label, throws IllegalArgumentException. Matching is exact and case-sensitive, and null
   * throws NullPointerException.
   */
  public static DataTransferProcessType forName(java.lang.String value)
  {
    if (value.equals(DataTransferProcessTypeEnum.STANDARD.literalName))
    {
      return DataTransferProcessTypeEnum.STANDARD;
    }
    else if (value.equals(DataTransferProcessTypeEnum.DTP_FOR_DIRECT_ACCESS.literalName))
    {
      return DataTransferProcessTypeEnum.DTP_FOR_DIRECT_ACCESS;
    }
    else if (value.equals(DataTransferProcessTypeEnum.ERROR_DTP.literalName))
    {
      return DataTransferProcessTypeEnum.ERROR_DTP;
    }
    else if (value.equals(DataTransferProcessTypeEnum.DTP_FOR_REAL_TIME_DATA_ACQUISITION.literalName))
    {
      return DataTransferProcessTypeEnum.DTP_FOR_REAL_TIME_DATA_ACQUISITION;
    }
    else 
    {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName()
  {
    return DataTransferProcessTypeEnum.typeName;
  }

  public int hashCode()
  {
    return this.literalName.hashCode();
  }

  // follows java.lang.enum pattern
  public boolean equals(java.lang.Object o)
  {
    // Identity inside this class is valid because each label maps to exactly one constant.
    if (o instanceof DataTransferProcessTypeEnum)
    {
      // objects still alive
      return (o == this);
    }
    else if (o instanceof DataTransferProcessType)
    {
      // objects potentially recreated during deserialisation
      return o.toString().equals(this.literalName);
    }
    else if (o instanceof javax.jmi.reflect.RefEnum)
    {
      // un-typed proxy
      return ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(DataTransferProcessTypeEnum.typeName) &&
             o.toString().equals(this.literalName);
    }
    else
    {
      // Anything that is not a RefEnum, null included, is never equal.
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
      // Deserialization rebuilds an object holding only the label; looking it up here returns the
      // existing constant instead. An unknown label becomes an InvalidObjectException carrying the
      // original cause.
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
    temp.add("DataTransferProcessType");
    typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
  }
  

}
