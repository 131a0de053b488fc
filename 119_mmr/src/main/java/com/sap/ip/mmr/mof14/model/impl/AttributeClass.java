package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.VisibilityKind;

/**
 * File           : AttributeClass.java
 */
public class AttributeClass extends DefaultClass implements javax.jmi.model.AttributeClass {

  private static final long serialVersionUID = 5249026376905338103L;

  /**
     * Constructor.
     * @param repository the reporistory to be created for
     */
    public AttributeClass(IRepository repository) {
        super(repository);
    }

  /* (non-Javadoc)
   * @see javax.jmi.model.AttributeClass#createAttribute()
   */
  public javax.jmi.model.Attribute createAttribute() {
      // The new attribute is added to the repository before it is returned.
      javax.jmi.model.Attribute o = new Attribute(this.get___Repository());
    ___addToRepository(o);
    return o;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AttributeClass#createAttribute(java.lang.String, java.lang.String, javax.jmi.model.ScopeKind, javax.jmi.model.VisibilityKind, javax.jmi.model.MultiplicityType, boolean, boolean)
   * @param name
   * @param annotation
   * @param scope
   * @param visibility
   * @param multiplicity
   * @param isChangeable
   * @param isDerivered
   */
    public javax.jmi.model.Attribute createAttribute(
        String name,
        String annotation,
        ScopeKind scope,
        VisibilityKind visibility,
        javax.jmi.model.MultiplicityType multiplicity,
        boolean isChangeable,
        boolean isDerivered) {
        // The isDerivered parameter is passed to the constructor as isDerived. The attribute is
        // registered only after all setters have run.
        javax.jmi.model.Attribute o = new Attribute(this.get___Repository(), 
            name, annotation, scope, visibility, multiplicity, isChangeable, isDerivered);
        ___addToRepository(o);
        return o;
    }

}
