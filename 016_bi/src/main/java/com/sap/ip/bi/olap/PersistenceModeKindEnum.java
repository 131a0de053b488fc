package com.sap.ip.bi.olap;

/**
 * Type-safe enumeration with exactly four literals. The private constructor and readResolve keep
 * one instance per label.
 */
public final class PersistenceModeKindEnum
  implements PersistenceModeKind
{
  /**
   * Changing this value breaks reading of instances serialized with the current value.
   */
  static final long serialVersionUID = -590930537l;

  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","PersistenceModeKind" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.PersistenceModeKind";

  /**
   * Label of the enum FlatFile.
   */
  public static final PersistenceModeKindEnum FLAT_FILE =
    new PersistenceModeKindEnum("FlatFile");

  /**
   * Label of the enum Inactive.
   */
  public static final PersistenceModeKindEnum INACTIVE =
    new PersistenceModeKindEnum("Inactive");

  /**
   * Label of the enum TransparentTable.
   */
  public static final PersistenceModeKindEnum TRANSPARENT_TABLE =
    new PersistenceModeKindEnum("TransparentTable");

  /**
   * Label of the enum ClusterTable.
   */
  public static final PersistenceModeKindEnum CLUSTER_TABLE =
    new PersistenceModeKindEnum("ClusterTable");

  /**
   * Compared in equals against foreign RefEnum values, so it must match QUALIFIED_NAME_MOF element
   * for element.
   */
  private static final java.util.List $typeName;
  
  static {
    java.util.ArrayList buf = new java.util.ArrayList();
    buf.add("bi");
    buf.add("olap");
    buf.add("PersistenceModeKind");
    $typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(buf);
  }
  
  private final String literalName;
  
  private PersistenceModeKindEnum(String literalName) {
    this.literalName = literalName;
  }
  
  /**
   * Returns the String name of this enumeration literal.
   */
  public String toString() { return literalName; }

  /**
   * Factory for this enumeration.
   */
  public static PersistenceModeKind forName(String value) {
    // The match is case-sensitive, and a null value throws NullPointerException here.
    if (value.equals(FLAT_FILE.literalName)) {
      return FLAT_FILE;
    }
    if (value.equals(INACTIVE.literalName)) {
      return INACTIVE;
    }
    if (value.equals(TRANSPARENT_TABLE.literalName)) {
      return TRANSPARENT_TABLE;
    }
    if (value.equals(CLUSTER_TABLE.literalName)) {
      return CLUSTER_TABLE;
    }
    
    // Any label other than the four literals is rejected rather than mapped to a default.
    throw new IllegalArgumentException("This enumeration label is not defined: " + value);
  }        


  /**
   * Return the scope of this enumeration.
   */
  public java.util.List refTypeName() {
    return $typeName;
  }

  /**
   * Override Object.hashCode() to implement equals.
   */
  public int hashCode() {
    // Derived from the label alone, so it agrees with equals for other implementations carrying
    // the same label.
    return literalName.hashCode();
  }

  /**
   * Override Object.equals() to handle all instances of RefEnum.
   */
  public boolean equals(Object o) {
    // Identity is enough here, because each label has exactly one instance of this class.
    if (o instanceof PersistenceModeKindEnum) {
      return o == this;
    }
    else if (o instanceof PersistenceModeKind) {
      // Other implementations of this type are equal when the labels match.
      return o.toString().equals(this.literalName);
    }
    else if (o instanceof javax.jmi.reflect.RefEnum) {
      // Any other RefEnum must match both the type name and the label.
      return (((javax.jmi.reflect.RefEnum) o).refTypeName().equals($typeName) &&
        o.toString().equals(this.literalName));
    }
    return false;
  }

  /**
   * Forward our attempts to serialize to the static constants.
   */
  protected Object readResolve() throws java.io.ObjectStreamException {
    try {
      // Swaps the deserialized copy for the matching constant, so comparisons with == still hold
      // afterwards.
      return PersistenceModeKindEnum.forName(this.literalName);
    }
    catch (IllegalArgumentException iae) {
      // readResolve may only throw ObjectStreamException, so an unknown label is wrapped, keeping
      // the original as its cause.
      java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
      ioe.initCause(iae);
      throw ioe;
    }
  }
}
