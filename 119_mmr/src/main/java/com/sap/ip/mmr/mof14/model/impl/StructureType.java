package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.VisibilityKind;

/**
 * A data type built from structure fields.
 */
public class StructureType extends DataType
  implements javax.jmi.model.StructureType {
  /**
 	 * Comment for <code>serialVersionUID</code>
 	 */
 	static final long serialVersionUID = 8743257836481397021L;

  /**
   * Standard constructor
   */
  public StructureType() {
  }
  /**
   * Default constructor
   * @param repository The repository to which the object is added.
   */
  public StructureType(IRepository repository) {
    super(repository);
  }
  /**
   * Name constructor
   */
  public StructureType(IRepository repository, String name) {
    super(repository, name);
  }
  
	public StructureType(IRepository repository, String name, String annotation,
		boolean isRoot, boolean isLeaf, boolean isAbstract,	VisibilityKind visibility) {
	  	// The setters run after super(repository, name) and are ignored if the object is frozen.
	  	super(repository, name);
	  	setAnnotation(annotation);
	  	setRoot(isRoot);
	  	setLeaf(isLeaf);
	  	setAbstract(isAbstract);
	  	setVisibility(visibility);
	}
  /**
   * Copies the attributes of the given element into this one.
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
  }
  /**
   * Creates a copy of this structure type with the same id.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new StructureType(get___Repository());
    // The clone shares this type's MOF id.
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

	public Collection refVerifyConstraints (boolean deepVerify) {
		Collection col = super.refVerifyConstraints(deepVerify);
		javax.jmi.model.StructureField fv = null;
		
		Iterator iter = getContents().iterator();
		
		// The scan stops at the first StructureField found; only its existence matters.
		while ((iter.hasNext()) && (fv == null)) {
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			if (me instanceof javax.jmi.model.StructureField) {
				fv = (javax.jmi.model.StructureField)me;
			}
		}
		// Constraint: MOF_CONSTR_59
		if (fv == null) {
			// Reported when the contents, empty ones included, hold no StructureField.
			col = addException(col, new JmiVerifyException(
				"MOF_CONSTR_59", new Object[] {this}));
		}
    return col;
	}
	
  public String get___MofIdMetaObject() {
    return "DD15C895-62C0-87F5-3E53-CC5CD554";
  }


}
