package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.reflect.RefObject;

/**
 * Factory for StructureField instances in this class's repository.
 */
public class StructureFieldClass extends DefaultClass
  implements javax.jmi.model.StructureFieldClass {
  private static final long serialVersionUID = 5249026376905338103L;

  /**
   * Standard MMRInstance constructor.
   * @param repository The MMR for this instance.
   */
  public StructureFieldClass(IRepository repository) {
    super(repository);
  }
  /**
   * Creates an instance of StructureField.
   */
  public javax.jmi.model.StructureField createStructureField() {
    javax.jmi.model.StructureField o = new StructureField(get___Repository());
    // Every created field is registered with the repository before it is returned.
    ___addToRepository((RefObject) o);
    return o;
  }
  /**
   * Creates an instance of StructureField.
	 * @param name
	 * @param annotation
   */
  public javax.jmi.model.StructureField createStructureField(String name, String annotation) {
    // Name and annotation are set in the constructor, so the field is complete when registered.
    javax.jmi.model.StructureField o = new StructureField(get___Repository(), name, annotation);
    ___addToRepository((RefObject) o);
    return o;
  }

}
