/*
 * Factory for Association elements. Both create methods construct the element against this proxy's
 * repository and register it via ___addToRepository, so it is in the repository when returned.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

/**
 * File           : AssociationClass.java
 */
public class AssociationClass extends DefaultClass implements javax.jmi.model.AssociationClass {

  private static final long serialVersionUID = 5249026376905338103L;

  /**
   * Constructor.
     * @param repository the reporistory to be created for
   */
  public AssociationClass(IRepository repository) {
    super(repository);
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationClass#createAssociation()
   */
  public javax.jmi.model.Association createAssociation() {
      // In this variant the properties keep the Association defaults, including isDerived false.
      javax.jmi.model.Association o = new Association(this.get___Repository());
    ___addToRepository(o);
    return o;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationClass#createAssociation(java.lang.String, java.lang.String, boolean, boolean, boolean, javax.jmi.model.VisibilityKind, boolean)
     */
    public javax.jmi.model.Association createAssociation(
        String name,
        String annotation,
        boolean isRoot,
        boolean isLeaf,
        boolean isAbstract,
        VisibilityKind visibility,
        boolean isDerived) {
        // The Association constructor applies the values through setters in this order:
        // annotation, root, leaf, abstract, visibility, then derived.
        javax.jmi.model.Association o = new Association(this.get___Repository(), 
            name, annotation, isRoot, isLeaf, isAbstract, visibility, isDerived);
        ___addToRepository(o);
        return o;
    }

}
