/*
 * Models a MOF reference, a structural feature whose referenced end and exposed end are not stored
 * in fields but as links in the RefersTo and Exposes associations of the outermost model package.
 * The getters and setters for both ends read and write those associations. The generic refGetValue
 * and refSetValue first let the superclass handle a name and then route the two end names to the
 * same accessors. refVerifyConstraints collects every failed constraint into a collection instead
 * of throwing, and checks the reference against its referenced end and its containing class.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Set;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKind;

public class Reference extends StructuralFeature
  implements javax.jmi.model.Reference {
  /**
 	 * Comment for <code>serialVersionUID</code>
 	 */
 	static final long serialVersionUID = -8350335521058266034L;

/**
   * Standard constructor
   */
  public Reference() {
  }
  /**
   * Default constructor
   * @param repository The repository to which the object is added.
   */
  public Reference(IRepository repository) {
    super(repository);
  }
  /**
   * Name constructor
   */
  public Reference(IRepository repository, String name) {
    super(repository, name);
  }
  
  /**
   * The name goes to the superclass and every other value goes through its setter, so a frozen
   * instance keeps its values; setMultiplicity and setChangeable mark the instance changed only
   * when the value differs from the defaults of 1..1 and changeable.
   */
  public Reference(IRepository repository, String name, String annotation,
  		ScopeKind scope, VisibilityKind visibility, javax.jmi.model.MultiplicityType multiplicity,
  		  boolean isChangeable) {
  	  super(repository, name);
  	  setAnnotation(annotation);
  	  setScope(scope);
  	  setVisibility(visibility);
  	  setMultiplicity(multiplicity);
  	  setChangeable(isChangeable);
  }

  public static final String REFERENCEDEND = "referencedEnd";
  public static final String EXPOSEDEND = "exposedEnd";

  /**
   * Extends the inherited set, which already holds the type name from StructuralFeature, with both
   * end names.
   */
  protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);
    transientFields.add(REFERENCEDEND);
    transientFields.add(EXPOSEDEND);
  }
  /**
   * Copies the attributes of the given element into this one.
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
  }
  /**
   * Creates a copy of this reference with the same id.
   */
  public IMMRInstance ___clone() {
    // The clone lives in the same repository and gets this instance's MOF id before ___copy runs;
    // Reference adds nothing to the copy beyond what StructuralFeature copies.
    IMMRInstance mmri = new Reference(get___Repository());
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }
  /**
   * Reference ExposedEnd
   * @return AssociationEnd
   */
  public javax.jmi.model.AssociationEnd getExposedEnd() {
    // The cast requires the outermost package to be a ModelPackage; any other package type throws
    // ClassCastException.
    javax.jmi.model.AssociationEnd ae =
      ((javax.jmi.model.ModelPackage) refOutermostPackage()).getExposes().getExposedEnd(this);
    return ae;
  }
  /**
   * Sets the ExposedEnd reference
   * @param newValue The new AssociationEnd
   */
  public void setExposedEnd(javax.jmi.model.AssociationEnd newValue) {
    //if frozen we do not want to change the values
    if (isFrozen())
      return;

    ((javax.jmi.model.ModelPackage) refOutermostPackage()).getExposes()
      .add(this, newValue);
  }
  /**
   * Reference ReferenceEnd
   * @return AssociationEnd
   */
  public javax.jmi.model.AssociationEnd getReferencedEnd() {
    // RefersTo returns the first AssociationEnd among the linked objects, or null when the
    // reference has no link.
    return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getRefersTo().
            getReferencedEnd(this);
  }
  /**
   * Sets the ReferenceEnd reference
   * @param newValue The new AssociationEnd
   */
  public void setReferencedEnd(javax.jmi.model.AssociationEnd newValue) {
    //if frozen we do not want to change the values
    if (isFrozen())
      return;

    ((javax.jmi.model.ModelPackage) refOutermostPackage()).getRefersTo()
      .add(this, newValue);
  }
  
  /*=== Generic access methods ======*/
	public void refSetValue(String featureName, Object value) {
	  // For the two end names, a value that is not an AssociationEnd is ignored without error.
	  super.refSetValue(featureName, value);
	  
	  if (featureName.compareTo(REFERENCEDEND) == 0) {
	  	if (value instanceof javax.jmi.model.AssociationEnd) {
	  		setReferencedEnd((javax.jmi.model.AssociationEnd)value);
	  	}
	  }
	  if (featureName.compareTo(EXPOSEDEND) == 0) {
	  	if (value instanceof javax.jmi.model.AssociationEnd) {
	  		setExposedEnd((javax.jmi.model.AssociationEnd)value);
	  	}
	  }
	}
	
	/**
	 * The association lookups run only when the superclass returned null for the name.
	 */
	public Object refGetValue(String featureName) {
	  Object o = super.refGetValue(featureName);
	  
	  if (o == null) {
		  if (featureName.compareTo(REFERENCEDEND) == 0) {
		    o = getReferencedEnd();
		  }
		  if (featureName.compareTo(EXPOSEDEND) == 0) {
		  	o = getExposedEnd();
		  }
	  }
	  return o;
	}
  
  /*=== Class Specific Verification ===*/
  public Collection refVerifyConstraints(boolean deepVerify) {
    Collection col = super.refVerifyConstraints(deepVerify);

    // Constraint 2607
    javax.jmi.model.AssociationEnd re = getReferencedEnd();
    // Without a referenced end only 2607 is reported, and every check that needs that end is
    // skipped; scope and multiplicity are still checked below.
    if (re == null) {
      col = addException(col, new JmiVerifyException(
              "2607", new Object[] {this}));
    }
    else {
	  // Constraint 21
      col = checkMultipliticy(col, re.getMultiplicity());
      // The two multiplicities must be equal, not merely compatible.
      if (!re.getMultiplicity().equals(getMultiplicity())) {
        JmiVerifyException e = new JmiVerifyException("MOF_CONSTR_21", this, re);
        col = addException(col, e);
      }

      // Constraint 23
      if (this.isChangeable() && !re.isChangeable()) {
        // A changeable reference may not point at a non-changeable end; the opposite case passes.
        JmiVerifyException e = new JmiVerifyException("MOF_CONSTR_23", this, re);
        col = addException(col, e);
      }
      
      // Constraint 24
      if (!getType().equals(re.getType())) {
		col = addException(col, new JmiVerifyException(
				"MOF_CONSTR_24", new Object[] {this}));
	  }

      // Constraint 25
      if (!re.isNavigable()) {
        col = addException(col, new JmiVerifyException(
                "MOF_CONSTR_25", new Object[] {this}));
      }

      // Constraint 26 and 27
	  javax.jmi.model.MofClass mc = (javax.jmi.model.MofClass) getContainer();
	      // The container is cast to MofClass, so a container of another type throws
	      // ClassCastException; a missing container reports MOF_CONSTR_1 and skips constraint 26.
	      if (mc == null) {
	      col = addException(col, new JmiVerifyException(
	              "MOF_CONSTR_1", new Object[] {this}));
	    } else {
		  // The exposed end's type must be the containing class or one of its supertypes. For
		  // example, with container C and supertype B, an end typed B passes, an end typed D that
		  // is unrelated fails, and a null exposed end always fails.
		  Collection ast = mc.allSupertypes();
	      javax.jmi.model.AssociationEnd ee = getExposedEnd();
			
	      // Constraint 26
	      if (ee == null || !ee.getType().equals(mc)) {
			  // check if supertype		  
		      if (ee == null || !ast.contains(ee.getType())) {
				col = addException(col, new JmiVerifyException(
	                "MOF_CONSTR_26", new Object[] {this}));				
			  }
		  }
	    }

	      // Constraint 27
	      if (!isVisible(re)) {
	        // This runs whether or not a container was found.
	        col = addException(col, new JmiVerifyException(
	                "MOF_CONSTR_27", new Object[] {this}));
	      }
	  }
	  
	  // Constraint 22
	  if (!getScope().equals(ScopeKindEnum.INSTANCE_LEVEL)) {
		// Any scope other than instance level fails.
		col = addException(col, new JmiVerifyException(
					"MOF_CONSTR_22", new Object[] {this}));
	  } 
	  col = checkMultipliticy(col, getMultiplicity());
    return col;
  }

  public String get___MofIdMetaObject() {
    return "5A496588-36B8-09F5-9C25-1BA0EEA3";
  }
}
