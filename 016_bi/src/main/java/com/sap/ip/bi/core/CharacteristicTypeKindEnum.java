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
public final class CharacteristicTypeKindEnum
    implements CharacteristicTypeKind {

  /* Instances of this type are immutable. */
  static final long serialVersionUID = 1527272810L;

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicTypeKind"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicTypeKind";

  /**
   * Defines the type general characteristic.
   * <p>supplierCardinality 1</p>
   */
  public static final CharacteristicTypeKindEnum GENERAL_CHARACTERISTIC = new CharacteristicTypeKindEnum("GeneralCharacteristic");

  /**
   * Defines the type fixed characteristic.
   * <p>supplierCardinality 1</p>
   */
  public static final CharacteristicTypeKindEnum FIXED_CHARACTERISTIC = new CharacteristicTypeKindEnum("FixedCharacteristic");

  /**
   * Defines the type remote characteristic.
   * <p>supplierCardinality 1</p>
   */
  public static final CharacteristicTypeKindEnum REMOTE_CHARACTERISTIC = new CharacteristicTypeKindEnum("RemoteCharacteristic");

  /**
   * Sole state of each constant; labels such as "GeneralCharacteristic" are what forName accepts
   * and toString returns.
   */
  private final String literalName;

  private static final List typeName;

  static {
    // One shared, read-only type name path bi, core, CharacteristicTypeKind, returned by
    // refTypeName and checked in equals for foreign RefEnums.
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("core");
    temp.add("CharacteristicTypeKind");
    typeName = new UnmodifiableList(temp);
  }

  /**
   * Private, so the three constants are the only instances; new values need a constant here and a
   * branch in forName.
   */
  private CharacteristicTypeKindEnum(String literalName) {
    this.literalName = literalName;
  }

  public String toString() {
    return literalName;
  }

  /**
   * Exact, case-sensitive lookup; any other string throws IllegalArgumentException and null throws
   * NullPointerException.
   */
  public static CharacteristicTypeKind forName(String value) {
    if (value.equals(GENERAL_CHARACTERISTIC.literalName)) {
      return (CharacteristicTypeKind) GENERAL_CHARACTERISTIC;
    } else if (value.equals(FIXED_CHARACTERISTIC.literalName)) {
      return (CharacteristicTypeKind) FIXED_CHARACTERISTIC;
    } else if (value.equals(REMOTE_CHARACTERISTIC.literalName)) {
      return (CharacteristicTypeKind) REMOTE_CHARACTERISTIC;
    } else {
      throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }
  }

  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Based on the label so it stays consistent with the label comparison used for other
   * CharacteristicTypeKind implementations.
   */
  public int hashCode() {
    return literalName.hashCode();
  }

  public boolean equals(java.lang.Object o) {
    // Instances of this implementation are singletons, so identity decides.
    if (o instanceof CharacteristicTypeKindEnum) {
      return (o==this);
    }
    // If it's from another implementation, compare the labels.
    else if (o instanceof CharacteristicTypeKind) {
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
      // Returns the canonical constant instead of the deserialized copy, keeping identity
      // comparison valid after serialization.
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
