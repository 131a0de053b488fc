package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface to create Compound instances.
 * This metamodel element can be instantiated through the factory method
 * createCompound.
 *
 */
public interface CompoundClass extends RefClass {

  /**
   * The MOF path names the element Compound that this factory creates, while the Java name below
   * is that of the factory interface itself, so their last segments differ on purpose.
   */
  public static final String[] QUALIFIED_NAME_MOF = { "bi", "core", "Compound" };
  /**
   * Same pattern as the other factory interfaces: ends in CompoundClass, not Compound.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CompoundClass";

  /**
   * Factory method to create an instance of the metamodel element Compound.
   * The new object will be initialized with default values.
   */
  public Compound createCompound();

  /**
   * Factory method to create an instance of the metamodel element Compound.
   * The new object will be initialized with the given values.
   * @param name             the value for attribute name
   * @param visibility       the value for attribute visibility
   * @param scope            the value for attribute ownerScope
   * @param changeability    the value for attribute changeability
   * @param multiplicity     the value for attribute multiplicity
   * @param ordering         the value for attribute ordering
   * @param targetScope      the value for attribute targetScope
   * @param compoundingType  the value for attribute compoundType
   * @return the newly created object.
   */
  public Compound createCompound(
    java.lang.String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    org.omg.cwm.objectmodel.core.ScopeKind scope,
    org.omg.cwm.objectmodel.core.ChangeableKind changeability,
    org.omg.cwm.objectmodel.core.Multiplicity multiplicity,
    org.omg.cwm.objectmodel.core.OrderingKind ordering,
    org.omg.cwm.objectmodel.core.ScopeKind targetScope,
    com.sap.ip.bi.core.CompoundingType compoundingType
  );

}
