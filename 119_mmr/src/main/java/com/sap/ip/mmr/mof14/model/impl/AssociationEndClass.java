/*
 * Factory for AssociationEnd elements. Each create method builds the end with this proxy's
 * repository and registers it via ___addToRepository before returning it.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.AggregationKind;

/**
 * File           : AssociationEndClass.java
 */
public class AssociationEndClass extends DefaultClass implements javax.jmi.model.AssociationEndClass {

  private static final long serialVersionUID = 5249026376905338103L;

  /**
   * Constructor.
     * @param repository the reporistory to be created for
   */
  public AssociationEndClass(IRepository repository) {
    super(repository);
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEndClass#createAssociationEnd()
   */
  public javax.jmi.model.AssociationEnd createAssociationEnd() {
      // This variant yields an end with aggregation NONE, navigable and changeable true, and a
      // fresh MultiplicityType.
      javax.jmi.model.AssociationEnd o = new AssociationEnd(this.get___Repository());
    ___addToRepository(o);
    return o;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEndClass#createAssociationEnd(java.lang.String, java.lang.String, boolean, javax.jmi.model.AggregationKind, javax.jmi.model.MultiplicityType, boolean)
   */
  public javax.jmi.model.AssociationEnd createAssociationEnd(
    String name,
    String annotation,
    boolean isNavigable,
    AggregationKind aggregation,
    javax.jmi.model.MultiplicityType multiplicity,
    boolean isChangeable) {
        // The given multiplicity object is stored by reference in the new end, so later changes to
        // that object show through the end. A null aggregation or multiplicity is accepted and
        // stored as null.
        javax.jmi.model.AssociationEnd o = new AssociationEnd(this.get___Repository(), 
      name, annotation, isNavigable, aggregation, multiplicity, isChangeable);
    ___addToRepository(o);
    return o;
  }

}
