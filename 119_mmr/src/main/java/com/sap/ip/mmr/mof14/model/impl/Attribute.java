package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.VisibilityKind;

/**
 * File           : Attribute.java
 */
public class Attribute extends StructuralFeature implements javax.jmi.model.Attribute {

  static final long serialVersionUID = 8326983280613337645L;

  /**
   * Is the attribute derived?
   */
  public static final String ISDERIVED = "isDerived";

  /**
   * A new attribute is not derived until set otherwise.
   */
  protected boolean __isDerived = false;

  /**
   * Constructor.
   */
  public Attribute() {
    super();
  }

  /**
   * Constructor.
   */
  public Attribute(IRepository repository) {
    super(repository);
  }

  /**
   * Constructor.
   * @param name the name of the attribute
   */
  public Attribute(IRepository repository, String name) {
    super(repository, name);
  }

  /**
     * Constructor.
     * @param repository
     * @param name
     * @param annotation
     * @param scope
     * @param visibility
     * @param multiplicity
     * @param isChangeable
     * @param isDerived
     */
    public Attribute(
        IRepository repository,
        String name,
        String annotation,
        ScopeKind scope,
        VisibilityKind visibility,
        javax.jmi.model.MultiplicityType multiplicity,
        boolean isChangeable,
        boolean isDerived) {
        // Each setter respects the frozen flag and records its own change. Only a value that
        // differs from the current one marks the attribute changed.
        super(repository, name);
        setAnnotation(annotation);
        setScope(scope);
        setVisibility(visibility);
        setMultiplicity(multiplicity);
        setChangeable(isChangeable);
        setDerived(isDerived);
    }

  /**
   * Copy the properties of the given MMRI to this MMRI.
   * @param MMRInstance 
   * the instance which shall be coppied
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
    // Only an Attribute source copies isDerived. Other sources copy the inherited properties only.
    if (modelElement instanceof Attribute) {
      Attribute a = (Attribute) modelElement;
      setDerived(a.isDerived());
    }
  }

  /**
   * Clones this MMRInstance.
   * Adds the clone to the repository.
   * @return the clone of <code>this</code> MMRInstance
   */
  public IMMRInstance ___clone() {
    // The clone takes this attribute's MOF id, then receives all properties through ___copy.
    IMMRInstance mmri = new Attribute(get___Repository());
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * @see javax.jmi.model.Attribute#isDerived()
   */
  public boolean isDerived() {
    return __isDerived;
  }

  /**
   * @see javax.jmi.model.Attribute#setDerived(boolean)
   */
  public void setDerived(boolean newValue) {
    if (isFrozen()) {
      return;
    }
    // STATE_CHANGED and the ISDERIVED entry are recorded only when the value actually changes.
    if (__isDerived != newValue) {
      __isDerived = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged(ISDERIVED);
    }
  }

  /**
   * @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object)
   */

  public void refSetValue(String featureName, Object value) {
    super.refSetValue(featureName, value);

    if (featureName.compareTo(ISDERIVED) == 0) {
      // A String gives true only for "true", ignoring case. Values that are neither String nor
      // Boolean leave isDerived as it is.
      if (value instanceof String) {
        setDerived(Boolean.valueOf((String) value).booleanValue());
      } else if (value instanceof Boolean)
        setDerived(((Boolean) value).booleanValue());
    }

  }

  /**
   * @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
   */
  public Object refGetValue(String featureName) {
    Object o = super.refGetValue(featureName);

    // isDerived is returned boxed only when the superclass has no value for the feature.
    if (o == null) {
      if (featureName.compareTo(ISDERIVED) == 0) {
        o = new Boolean(isDerived());
      }
    }
    return o;
  }
  
  /**
   * This is the fixed MOF id of the Attribute meta object.
   */
  public String get___MofIdMetaObject() {
    return "DEEADB20-C8A7-DC77-D656-08D74006";
  }

}
