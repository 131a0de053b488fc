package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;

/**
 * File           : Association.java
 *
 * Description    :Comprises names defined by an association type
 */
public class Association extends Classifier implements javax.jmi.model.Association {

  static final long serialVersionUID = 7274225349433862521L;

  /**
   * Property 'isDerived' intified by an association type depends on the values of 
   * contained association ends.
   */
  public static final String ISDERIVED = "isDerived";

  // Attributes
  public boolean __isDerived = false;

  /**
   * Constructor
   */
  public Association() {
    super();
  }

  /**
   * Constructor
   * @param repository the repository to be created for
   */
  public Association(IRepository repository) {
    super(repository);
  }

  /**
   * Constructor
   * @param repository the repository where the element belongs to
   * @param name the name of the Association
   */

  public Association(IRepository repository, String name) {
    super(repository, name);

  }

    /**
   * Constructor, which creates an association
     * @param repository
     * @param name
     * @param annotation
     * @param isRoot
     * @param isLeaf
     * @param isAbstract
     * @param visibility
     * @param isDerived
     */
    public Association(
        IRepository repository,
        String name,
        String annotation,
        boolean isRoot,
        boolean isLeaf,
        boolean isAbstract,
        VisibilityKind visibility,
        boolean isDerived) {
        // Each setter records its own change and respects the frozen flag. Only values that differ
        // from the field defaults, such as isDerived true, mark the new element as changed.
        super(repository, name);
        setAnnotation(annotation);
        setRoot(isRoot);
        setLeaf(isLeaf);
        setAbstract(isAbstract);
        setVisibility(visibility);
        setDerived(isDerived);
    }

  /**
   * Copy the properties of the given MMRI to this MMRI.
   * @param MMRInstance 
   * the instance which shall be coppied
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
    // Source elements of another type copy only the inherited properties. isDerived then keeps its
    // current value.
    if (modelElement instanceof Association) {
      Association a = (Association) modelElement;
      setDerived(a.isDerived());
    }
  }

  /**
   * Clones this MMRInstance.
   * Adds the clone to the repository.
   * @return the clone of <code>this</code> MMRInstance
   */
  public IMMRInstance ___clone() {
    // The clone takes this association's MOF id, then receives every property through ___copy.
    IMMRInstance mmri = new Association(get___Repository());
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.Association#isDerived()
   */
  public boolean isDerived() {
    return __isDerived;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.Association#setDerived(boolean)
   */
  public void setDerived(boolean newValue) {
    if (isFrozen()) {
      return;
    }
    // Only a real change sets STATE_CHANGED and records ISDERIVED. Setting the same value twice
    // leaves the state untouched.
    if (__isDerived != newValue) {
      __isDerived = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged(ISDERIVED);
    }
  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object)
   */
  public void refSetValue(String featureName, Object value) {
    super.refSetValue(featureName, value);

    if (featureName.compareTo(ISDERIVED) == 0) {
      // Boolean.valueOf gives true only for "true", ignoring case, so "yes" or "1" set false.
      // Values that are neither String nor Boolean are ignored.
      if (value instanceof String) {
        setDerived(Boolean.valueOf((String) value).booleanValue());
      } else if (value instanceof Boolean)
        setDerived(((Boolean) value).booleanValue());
    }

  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
   */
  public Object refGetValue(String featureName) {
    Object o = super.refGetValue(featureName);
    if (o == null) {
      if (featureName.compareTo(ISDERIVED) == 0) {
        // The superclass answer wins. isDerived is boxed only when the superclass returns null.
        o = new Boolean(isDerived());
      }
    }
    return o;
  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refVerifyConstraints(boolean)
   */
  public Collection refVerifyConstraints(boolean deepVerify) {
    // call super method in order to recursively verify all containments running from this element
    Collection col = super.refVerifyConstraints(deepVerify);

    // Contents may only be association ends, constraints or tags. Each other element adds its own
    // MOF_CONSTR_33, so two stray elements give two entries.
    Iterator iter = getContents().iterator();
    while (iter.hasNext()) {
      javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
      if  (!(me instanceof javax.jmi.model.AssociationEnd) && !(me instanceof javax.jmi.model.Constraint) &&  !(me instanceof javax.jmi.model.Tag)) {
        col = addException(col, new JmiVerifyException("MOF_CONSTR_33",new Object[]{this}));
      }
    }

    // An association may not have supertypes. A null or empty supertype list passes.
    if (getSupertypes() != null && getSupertypes().size() > 0){
      col = addException(col, new JmiVerifyException("MOF_CONSTR_34",new Object[]{this}));
    }

    // An association may not be abstract.
    if (isAbstract()){
      col = addException(col, new JmiVerifyException("MOF_CONSTR_36",new Object[]{this}));
    }

    // Any visibility other than public adds MOF_CONSTR_37.
    if (!getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)){
      col = addException(col, new JmiVerifyException("MOF_CONSTR_37",new Object[]{this}));
    }

    // direct access to contents in order to avoid loop and to be in control about the contents.
    int n = 0;
    // This second pass counts association ends only. Exactly two are required, so one end or three
    // ends each give a single MOF_CONSTR_38.
    iter = getContents().iterator();
    while (iter.hasNext()) {
      javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
      if  (me instanceof  javax.jmi.model.AssociationEnd) {
        n++;
      }
    }
    
    if  (n != 2 ) {
      col = addException(col, new JmiVerifyException("MOF_CONSTR_38",new Object[]{this}));
    }

    return col;
  }

  /**
   * This is the fixed MOF id of the meta object. It is a constant and is not derived from this
   * instance.
   */
  public String get___MofIdMetaObject() {
    return "D9D974DB-0F89-E6F5-37E1-AAA7CC63";
  }
}
