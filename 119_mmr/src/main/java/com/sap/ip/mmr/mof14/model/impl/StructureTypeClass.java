/*
 * Acts as a factory for StructureType instances. Both create methods build the instance in this
 * proxy's repository and register it with ___addToRepository before returning it. The full variant
 * sets the name, annotation, root, leaf, abstract and visibility values through the constructor's
 * setters.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

public class StructureTypeClass extends DefaultClass
  implements javax.jmi.model.StructureTypeClass {
  private static final long serialVersionUID = 5249026376905338103L;

  /**
   * Standard MMRInstance constructor.
   * @param repository The MMR for this instance.
   */
  public StructureTypeClass(IRepository repository) {
    super(repository);
  }
  /**
   * Creates an instance of StructureType.
   */
  public javax.jmi.model.StructureType createStructureType() {
    // Only the repository is set here, so every attribute keeps its default value.
    javax.jmi.model.StructureType o = new StructureType(get___Repository());
    ___addToRepository(o);
    return o;
  }
  /**
   * Creates an instance of StructureType.
   */
  public javax.jmi.model.StructureType createStructureType(String name, String annotation,
    boolean isRoot, boolean isLeaf, boolean isAbstract, VisibilityKind visibility) {
    // The flags are passed to the constructor in the order root, leaf, abstract, so callers must
    // keep that order.
    javax.jmi.model.StructureType o = new StructureType(get___Repository(), name, annotation,
      isRoot, isLeaf, isAbstract, visibility);
    ___addToRepository(o);
    return o;
  }
}
