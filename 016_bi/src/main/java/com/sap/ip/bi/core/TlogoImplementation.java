package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.objectmodel.core.MofClass;

/**
 * Assigns user defined TlogoObjectType implementations to MofClasses within the implementation plugin region.
 * The plugin region is the collection of objects with which the metamodel is associated. This relationship
 * can be re-directed to user defined implementatation plugins by using the TlogoImplementation association.
 * 
 * @association
 * @navigable both
 */
public interface TlogoImplementation extends RefAssociation
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "TlogoImplementation"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoImplementation";

  /**
   * Checks if an instance of this association exists.
   * 
   * @param mofClass
   *          A TlogoObjectType instance (implementation plugin region) implements the persistency
   *          representation of a TlogoObjectType independent of the concrete implementation.
   * @param tlogoObjectType
   *          The TlogoObjectType for which different implementation plugins can be defined.
   * @return True if an instance of this association exists, false otherwise
   */
  public boolean exists(MofClass mofClass, TlogoObjectType tlogoObjectType);

  /**
   * Gets a MofClass participating in this association.
   * 
   * @param tlogoObjectType
   *          The Remoteinterface TlogoObjectType.
   * @return The MofClass
   */
  public MofClass getImplementation(TlogoObjectType tlogoObjectType);

  /**
   * Gets all TlogoObjectTypes participating in this association.
   * 
   * @param mofClass
   *          The implementation plugin region for remote interface implementation
   * @return The TlogoObjectTypes
   */
  public Collection getTlogoObject(MofClass mofClass);

  /**
   * Add a link to this association.
   * 
   * @param mofClass
   * @param tlogoObjectType
   * @return True if the link is created, false otherwise
   */
  public boolean add(MofClass mofClass, TlogoObjectType tlogoObjectType);

  /**
   * Remove a link from this association.
   * 
   * @param mofClass
   * @param tlogoObjectType
   * @return True if the link is removed, false otherwise
   */
  public boolean remove(MofClass mofClass, TlogoObjectType tlogoObjectType);

}
