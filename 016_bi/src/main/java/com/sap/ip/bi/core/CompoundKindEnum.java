package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * @supplierCardinality 1..1
 */
public final class CompoundKindEnum
    implements CompoundKind {

  /* Instances of this type are immutable. */
  static final long serialVersionUID = -1415188064L;

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CompoundKind"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CompoundKind";

  /**
   * A normal compound, which has the same properties as
   * the corresponding characteristic.
   */
  public static final CompoundKindEnum NORMAL_COMPOUND = new CompoundKindEnum("NormalCompound");

  /**
   * A non existent compound.
   */
  public static final CompoundKindEnum NOT_COMPOUND = new CompoundKindEnum("NotCompound");

  /**
   * Only as compounds used compounds with constants.
   */
  public static final CompoundKindEnum ONLY_COMPOUND_WITH_CONSTANTS = new CompoundKindEnum("OnlyCompoundWithConstants");

  /**
   * The label is the whole identity of a constant; changing a label string changes what forName
   * accepts and breaks deserialization of values written with the old one.
   */
  private final String literalName;

  private static final List typeName;

  static {
    // Read-only type name path bi, core, CompoundKind, shared by all constants and used by equals
    // to recognise foreign RefEnums of this type.
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("core");
    temp.add("CompoundKind");
    typeName = new UnmodifiableList(temp);
  }

  /**
   * Private, so NORMAL_COMPOUND, NOT_COMPOUND and ONLY_COMPOUND_WITH_CONSTANTS are the only
   * instances.
   */
  private CompoundKindEnum(String literalName) {
    this.literalName = literalName;
  }

  public String toString() {
    return literalName;
  }

  /**
   * Exact, case-sensitive match, e.g. "NotCompound" gives NOT_COMPOUND; unknown labels throw
   * IllegalArgumentException, null throws NullPointerException.
   */
  public static CompoundKind forName(String value) {
    if (value.equals(NORMAL_COMPOUND.literalName)) {
      return (CompoundKind) NORMAL_COMPOUND;
    } else if (value.equals(NOT_COMPOUND.literalName)) {
      return (CompoundKind) NOT_COMPOUND;
    } else if (value.equals(ONLY_COMPOUND_WITH_CONSTANTS.literalName)) {
      return (CompoundKind) ONLY_COMPOUND_WITH_CONSTANTS;
    } else {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Label-based so that equal objects from other implementations hash alike.
   */
  public int hashCode() {
    return literalName.hashCode();
  }

  public boolean equals(java.lang.Object o) {
    // Instances of this implementation are singletons, so identity decides.
    if (o instanceof CompoundKindEnum) {
      return (o==this);
    }
    // If it's from another implementation, compare the labels.
    else if (o instanceof CompoundKind) {
      return o.toString().equals(literalName);
    }
    // See if it's a polymorphic RefEnum.
    else if ((o instanceof RefEnum)) {
      return ((RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(literalName);
    }
    else {
      return false;
    }
  }

  /**
   * The existence of this method preserves the singleton nature
   * of the enumeration labels when this object is deserialized.
   * @return The typecode requested.
   * @throws ObjectStreamException if the label is not defined.
   */
  protected java.lang.Object readResolve() throws java.io.ObjectStreamException {
    try {
      // A label not among the three constants lands in the catch and fails deserialization.
      return forName(literalName);
    } catch (IllegalArgumentException iae) {
      // The declared exception for a readResolve() method is an
      // ObjectStreamException, so we need to declare one and
      // recast as the expected exception.
      InvalidObjectException ioe =
          new InvalidObjectException(iae.getMessage());
      ioe.initCause(iae);
      throw ioe;
    }
  }

}
