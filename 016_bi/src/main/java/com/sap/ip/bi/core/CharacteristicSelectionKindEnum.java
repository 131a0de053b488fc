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
public final class CharacteristicSelectionKindEnum
    implements CharacteristicSelectionKind {

  /* Instances of this type are immutable. */
  static final long serialVersionUID = 312320998L;

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicSelectionKind"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicSelectionKind";

  /**
   * This value means that simple or multiple selection is used in the query
   * or query view for the characteristic in the ODS.
   * @supplierCardinality 1..1
   */
  public static final CharacteristicSelectionKindEnum SEL_0 = new CharacteristicSelectionKindEnum("sel_0");

  /**
   * This value means that only simple selection is used in the query
   * or query view for the characteristic in the ODS.
   * @supplierCardinality 1..1
   */
  public static final CharacteristicSelectionKindEnum SEL_1 = new CharacteristicSelectionKindEnum("sel_1");

  /**
   * This value means that simple with interval selection is used in the query
   * or query view for the characteristic in the ODS.
   * @supplierCardinality 1..1
   */
  public static final CharacteristicSelectionKindEnum SEL_2 = new CharacteristicSelectionKindEnum("sel_2");

  /**
   * This value means that multiple selection is used in the query
   * or query view for the characteristic in the ODS.
   * @supplierCardinality 1..1
   */
  public static final CharacteristicSelectionKindEnum SEL_4 = new CharacteristicSelectionKindEnum("sel_4");

  /**
   * The label is the only state; toString, hashCode, forName matching and readResolve all go
   * through it, so it must stay unique among the constants.
   */
  private final String literalName;

  private static final List typeName;

  static {
    // Built once and wrapped in an UnmodifiableList, so the list handed out by refTypeName is
    // shared by every constant and cannot be changed by callers.
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("core");
    temp.add("CharacteristicSelectionKind");
    typeName = new UnmodifiableList(temp);
  }

  /**
   * Private, so SEL_0, SEL_1, SEL_2 and SEL_4 are the only instances in a running VM, which is
   * what lets equals use identity.
   */
  private CharacteristicSelectionKindEnum(String literalName) {
    this.literalName = literalName;
  }

  public String toString() {
    return literalName;
  }

  /**
   * Matching is exact and case-sensitive, e.g. "sel_2" gives SEL_2 but "SEL_2" throws
   * IllegalArgumentException; a null value throws NullPointerException from value.equals.
   */
  public static CharacteristicSelectionKind forName(String value) {
    if (value.equals(SEL_0.literalName)) {
      return (CharacteristicSelectionKind) SEL_0;
    } else if (value.equals(SEL_1.literalName)) {
      return (CharacteristicSelectionKind) SEL_1;
    } else if (value.equals(SEL_2.literalName)) {
      return (CharacteristicSelectionKind) SEL_2;
    } else if (value.equals(SEL_4.literalName)) {
      return (CharacteristicSelectionKind) SEL_4;
    } else {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Hashes the label so that objects from other implementations, which equals compares by label,
   * land in the same bucket.
   */
  public int hashCode() {
    return literalName.hashCode();
  }

  public boolean equals(java.lang.Object o) {
    // Instances of this implementation are singletons, so identity decides.
    if (o instanceof CharacteristicSelectionKindEnum) {
      return (o==this);
    }
    // If it's from another implementation, compare the labels.
    else if (o instanceof CharacteristicSelectionKind) {
      return o.toString().equals(literalName);
    }
    // See if it's a polymorphic RefEnum.
    else if ((o instanceof RefEnum)) {
      // A foreign RefEnum is equal only when its type name path is bi, core,
      // CharacteristicSelectionKind and its label matches.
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
      // Swaps the freshly deserialized copy for the matching constant; without this, identity
      // comparison in equals would fail for deserialized values.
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
