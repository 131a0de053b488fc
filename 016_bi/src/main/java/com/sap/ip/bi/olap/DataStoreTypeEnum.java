package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Typesafe enumeration with one shared instance per label; equals and readResolve rely on that.
 */
public final class DataStoreTypeEnum implements DataStoreType {

  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  static final long serialVersionUID = -1254810702;
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DataStoreType"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DataStoreType";

  /**
   * Labels are what toString returns and forName matches. A new constant also needs a branch in
   * forName.
   */
  public static final com.sap.ip.bi.olap.DataStoreTypeEnum DIRECT_WRITE = new DataStoreTypeEnum("DirectWrite");
  public static final com.sap.ip.bi.olap.DataStoreTypeEnum STANDARD = new DataStoreTypeEnum("Standard");
  public static final com.sap.ip.bi.olap.DataStoreTypeEnum WRITE_OPTIMIZED = new DataStoreTypeEnum("WriteOptimized");

  private static final List typeName;
  
  static {
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("olap");
    temp.add("DataStoreType");
    // Kept unmodifiable because refTypeName returns this list itself.
    typeName = new UnmodifiableList(temp);
  }

  private final String literalName;

  private DataStoreTypeEnum(String label) {
    this.literalName = label;
  }

  /**
   * @return the string representation of this objects value.
   */
  public String toString() {
    return literalName;
  }

  /**
   * Static factory which can be used to create any constant of this enumeration type.
   *
   * @param constName  the string representation of the desired constant
   * @return the constant as an instance of this class.
   * @throws IllegalArgumentException  if a string without a corresponding constant is passed
   */
  public static com.sap.ip.bi.olap.DataStoreType forName(String constName) {
    // Exact, case-sensitive match: "WriteOptimized" yields WRITE_OPTIMIZED, while "writeoptimized"
    // throws. A null name throws NullPointerException.
    if (constName.equals(DIRECT_WRITE.literalName)) {
       return DIRECT_WRITE;
    } else if (constName.equals(STANDARD.literalName)) {
       return STANDARD;
    } else if (constName.equals(WRITE_OPTIMIZED.literalName)) {
       return WRITE_OPTIMIZED;
    } else throw new IllegalArgumentException("This enumeration label is not defined: " + constName);
  }

  /**
   * @see java.lang.Object.hashCode()
   */
  public int hashCode() {
    return literalName.hashCode();

  }
  /**
   * @see javax.jmi.reflect.RefEnum#refTypeName()
   */
  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Equality of instances of this class is defined by identity.
   * Within the JMI implementation only the static preallocated constants
   * are used, so identity can safely be used for this test.
   */
  public boolean equals(Object obj) {
    if ( obj instanceof com.sap.ip.bi.olap.DataStoreTypeEnum ) {
        // Same class: identity is enough, since only the constants exist.
        return (obj == this);
    } else if (obj instanceof com.sap.ip.bi.olap.DataStoreType ) {
        return obj.toString().equals(literalName);
    } else if (obj instanceof RefEnum) {
        // A foreign RefEnum must also report the type name path bi/olap/DataStoreType.
        return (((RefEnum)obj).refTypeName().equals(typeName)) && obj.toString().equals(literalName);
    } else return false;

  }

  /**
   * This method is used by the JVM at deserialization time.
   * It assures the identity of deserialized objects with respect to {@code ==} in the local class loader.
   */
  protected Object readResolve() throws ObjectStreamException {
    try {
      return forName(literalName);
    } catch(IllegalArgumentException iae) {
        // An unknown serialized label surfaces as InvalidObjectException, with the original as
        // cause.
        InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
        ioe.initCause(iae);
        throw ioe;
    }
  }
}
