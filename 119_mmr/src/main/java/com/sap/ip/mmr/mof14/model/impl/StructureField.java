package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

/**
 * A typed field of a StructureType.
 */
public class StructureField extends TypedElement
  implements javax.jmi.model.StructureField {
  /**
 	 * Comment for <code>serialVersionUID</code>
 	 */
 	static final long serialVersionUID = -4020945334421570026L;

  /**
   * Standard constructor
   */
  public StructureField() {
  }
  /**
   * Default constructor
   * @param repository The repository to which the object is added.
   */
  public StructureField(IRepository repository) {
    super(repository);
  }
  /**
   * Name constructor
   */
  public StructureField(IRepository repository, String name) {
    super(repository, name);
  }
  
	/**
	 * @param name
	 * @param annotation
	 */
	public StructureField(IRepository repository, String name,
			String annotation) {
		super(repository, name);
		// Runs after super(repository, name), so it is ignored if the field is already frozen.
		setAnnotation(annotation);
	}

  /**
   * Copies the attributes of the given element into this one.
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
  }
  /**
   * Creates a copy of this structure field with the same id.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new StructureField(get___Repository());
    // The clone shares this field's MOF id.
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection col = super.refVerifyConstraints(deepVerify);
    
		// Constraint: MOF_CONSTR_58
		Iterator iter = getConstraints().iterator();

       // Only Constraint and Tag elements may be attached to a structure field. Each offending
       // element adds its own MOF_CONSTR_58 exception.
       while (iter.hasNext()) {
           javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
           if ((!(me instanceof javax.jmi.model.Constraint)) && (!(me instanceof javax.jmi.model.Tag))) {
           	col = addException(col, new JmiVerifyException(
           			"MOF_CONSTR_58", new Object[] {this}));
           }
       }
		return col;
	}
	
  public String get___MofIdMetaObject() {
    return "1EF3BC8F-4DA1-5C41-D53C-BFDB4D52";
  }

}
