/*
 * Acts as a factory for Reference instances. Each create method builds the instance in this
 * proxy's repository and registers it with ___addToRepository before returning it, so callers
 * always get an instance that is already registered.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.VisibilityKind;

public class ReferenceClass extends DefaultClass
  implements javax.jmi.model.ReferenceClass {
  private static final long serialVersionUID = 5249026376905338103L;

  /**
   * Standard MMRInstance constructor.
   * @param repository The MMR for this instance.
   */
  public ReferenceClass(IRepository repository) {
    super(repository);
  }
  /**
   * Creates an instance of Reference.
   */
  public javax.jmi.model.Reference createReference() {
    // Registration must happen before the instance is returned, because the reference's end
    // accessors go through the outermost package's associations.
    Reference o = new Reference(get___Repository());
    ___addToRepository(o);
    return o;
  }
  /**
   * Creates an instance of Reference.
   */
  public javax.jmi.model.Reference createReference(String name, String annotation, ScopeKind _scope,
    VisibilityKind _visibility, javax.jmi.model.MultiplicityType _multiplicity, boolean _isChangeable) {

    // The values pass through the full constructor's setters, in the same way as a direct
    // construction.
    Reference o = new Reference(get___Repository(), name, annotation, _scope,
      _visibility, _multiplicity, _isChangeable);
    ___addToRepository(o);
    return o;
  }
}
