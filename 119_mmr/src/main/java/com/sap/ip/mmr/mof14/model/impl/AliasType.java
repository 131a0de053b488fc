package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

/**
 * File           : AliasType.java
 *
 * Description    :comprises names defined by a type name, the associated classifer,
 */
public class AliasType extends DataType implements javax.jmi.model.AliasType {

  static final long serialVersionUID = -1672335251053161627L;

  /**
   * classifier which is the alias type
   **/
  public static final String TYPE = "type";

  /**
   * Constructor
   */
  public AliasType() {
    super();
  }

  /**
   * Constructor
   * @param repository the repository to be created for
   */
  public AliasType(IRepository repository) {
    super(repository);
  }

  /**
   * Constructor
   * @param repository the repository where the element belongs to
   * @param name the name of the AliasType
   */

  public AliasType(IRepository repository, String name) {
    super(repository, name);

  }

  /**
   * Copy the properties of the given MMRI to this MMRI.
   * @param MMRInstance 
   * the instance which shall be coppied
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
  }

  /**
   * Clones this MMRInstance.
   * Adds the clone to the repository.
   * @return the clone of <code>this</code> MMRInstance
   */
  public IMMRInstance ___clone() {
    // The clone gets this element's MOF id before the copy, so both objects answer to the same id.
    // The alias target lives in the IsOfType association, not in a field, so ___copy carries no
    // type link.
    IMMRInstance mmri = new AliasType(get___Repository());
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Constructor creates a AliasType
   * @param repository the repository where the element belongs to
   * @param name the name of the AliasType
   * @param annotation the annotation of the AliasType
   * @param isRoot   whether the AliasType is a root
   * @param isLeaf   whether the AliasType is a leaf
   * @param isAbstract   whether the AliasType is abstract
   * @param visibility   the visibility of the AliasType
   */
    
  public AliasType(
    IRepository repository,
    String name,
    String annotation,
    boolean isRoot,
    boolean isLeaf,
    boolean isAbstract,
    VisibilityKind visibility) {
    super(repository, name);
    setAnnotation(annotation);
    setRoot(isRoot);
    setLeaf(isLeaf);
    setAbstract(isAbstract);
    setVisibility(visibility);
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AliasType#getType()
   */
  public javax.jmi.model.Classifier getType(){
    // The type is read from the IsOfType association of the outermost package, which must be a
    // ModelPackage or the cast fails.
    return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getIsOfType()
      .getType(this);
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AliasType#setType(javax.jmi.model.Classifier)
   */
  public void setType(javax.jmi.model.Classifier newValue) {
    // A frozen alias ignores the call silently and throws nothing.
    if (isFrozen()) {
      return;
    }
    ((javax.jmi.model.ModelPackage) refOutermostPackage()).getIsOfType()
      .add(newValue, this);
  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object)
   */
  public void refSetValue(String featureName, Object value) {
    // The superclass handles inherited features first. Only TYPE is added here, and its value must
    // be a Classifier or the cast throws ClassCastException.
    super.refSetValue(featureName, value);

    if (featureName.compareTo(TYPE) == 0) {
      setType((javax.jmi.model.Classifier)value);
    }
    
  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
   */
  public Object refGetValue(String featureName){
    // A non-null answer from the superclass wins. The IsOfType lookup runs only when the
    // superclass returns null, and it may still return null when no link exists.
    Object o = super.refGetValue(featureName);
    if (o==null) {
      if (featureName.compareTo(TYPE) == 0) {
        o = getType();
      }
    }
    return o;
  }

}
