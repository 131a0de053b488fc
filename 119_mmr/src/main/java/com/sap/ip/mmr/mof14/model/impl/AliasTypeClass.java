/*
 * Factory for AliasType elements. Each create method builds the instance against this proxy's
 * repository and registers it through ___addToRepository before returning it, so callers get an
 * element the repository already holds.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

/**
 * File           : AliasTypeClass.java
 */
public class AliasTypeClass extends DefaultClass implements javax.jmi.model.AliasTypeClass {

  private static final long serialVersionUID = 5249026376905338103L;

  /**
   * Constructor.
     * @param repository the reporistory to be created for
   */
  public AliasTypeClass(IRepository repository) {
    super(repository);
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AliasTypeClass#createAliasType();
   */
  public javax.jmi.model.AliasType createAliasType() {
      // In this variant every property keeps the AliasType default, and the caller sets them
      // afterwards.
      javax.jmi.model.AliasType o = new AliasType(this.get___Repository());
    ___addToRepository(o);
    return o;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AliasTypeClass#createAliasType(java.lang.String, java.lang.String, boolean, boolean, boolean, javax.jmi.model.VisibilityKind)
   */
  public javax.jmi.model.AliasType createAliasType(
    String name,
    String annotation,
    boolean isRoot,
    boolean isLeaf,
    boolean isAbstract,
    VisibilityKind visibility) {
    // The AliasType constructor applies the given values through its setters, and registration
    // follows.
    javax.jmi.model.AliasType o = new AliasType(this.get___Repository(), 
      name, annotation, isRoot, isLeaf, isAbstract, visibility);
    ___addToRepository(o);

    return o;
  }
}
