/*
 * Serves as the abstract base for features that carry a multiplicity, a changeability flag and a
 * type. Multiplicity and changeability are plain fields whose setters record the change, while the
 * type is a link in the IsOfType association of the outermost package and is listed as transient.
 * Every setter does nothing on a frozen instance. The generic refSetValue and refGetValue map the
 * three feature names onto these accessors after the superclass has had its turn.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.Collection;
import java.util.Set;

public abstract class StructuralFeature extends Feature
  implements javax.jmi.model.StructuralFeature {
  /**
 	 * Comment for <code>serialVersionUID</code>
 	 */
 	static final long serialVersionUID = 6344655696101077395L;

  /**
   * Default constructor
   */
  public StructuralFeature() {
  }
  /**
   * Default constructor
   * @param repository The repository to which the object is added.
   */
  public StructuralFeature(IRepository repository) {
    super(repository);
  }
  
  /**
   * Name constructor
   */
  public StructuralFeature(IRepository repository, String name) {
    super(repository, name);
  }

  /**
   * These names are the keys for generic access and for change tracking.
   */
  public static final String TYPE = "type";
  public static final String MULTIPLICITY = "multiplicity";
  public static final String ISCHANGEABLE = "isChangeable";

  /**
   * Only the type is marked transient; multiplicity and changeability stay in fields.
   */
  protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);
    transientFields.add(TYPE);
  }
  /**
   * Copies the attributes of the given element into this one.
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);

    // Only multiplicity and changeability are copied here, and the type link is left alone; a
    // source that is not a StructuralFeature copies only what the superclass copies.
    if (modelElement instanceof StructuralFeature) {
      StructuralFeature sf = (StructuralFeature) modelElement;

      // The copy goes through the setters, so a frozen target stays unchanged and a real change is
      // recorded.
      setMultiplicity(sf.getMultiplicity());
      setChangeable(sf.isChangeable());
    }
  }

  /*===== Attributes =====*/

  protected javax.jmi.model.MultiplicityType __multiplicity =
    new MultiplicityType(1, 1, false, false);
  public javax.jmi.model.MultiplicityType getMultiplicity() {
    return __multiplicity;
  }
  public void setMultiplicity(javax.jmi.model.MultiplicityType newValue) {
    if (isFrozen())
      return;
    // Comparing in a null-safe way: an equal 1..1 value returns without a state change, while
    // setting null over a stored value stores the null and marks the change.
    if (newValue == null && __multiplicity == null)
      return;

    if (newValue != null && __multiplicity != null &&
      __multiplicity.equals(newValue)) return;

    __multiplicity = newValue;

    // The state flag and the attribute name together record what changed for later processing.
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged(MULTIPLICITY);
  }

  /**
   * A new feature is changeable unless it is told otherwise.
   */
  protected boolean __isChangeable = true;
  public boolean isChangeable() {
    return __isChangeable;
  }
  public void setChangeable(boolean newValue) {
    if (isFrozen())
      return;

    // Only an actual change of the flag marks the instance changed.
    if (__isChangeable != newValue) {
      __isChangeable = newValue;

      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged(ISCHANGEABLE);
    }
  }

  /*=== Generic access methods ===*/
  /**
   * Framework method to set an attribute by its name.
   * @param featureName The name of the attribute.
   * @param value The updated value.
   */
  public void refSetValue(String featureName, Object value) {
    super.refSetValue(featureName, value);

    if (featureName.compareTo(TYPE) == 0) {
      // A value that is not a Classifier throws ClassCastException.
      setType((javax.jmi.model.Classifier) value);
    }
    if (featureName.compareTo(MULTIPLICITY) == 0) {
      // The unqualified name resolves to this package's MultiplicityType class, so other
      // implementations of the interface fail the cast.
      setMultiplicity((MultiplicityType) value);
    } else
    if (featureName.compareTo(ISCHANGEABLE) == 0) {
      if (value instanceof String) {
        // Boolean.parseBoolean is case-insensitive: "TRUE" gives true, and "yes" gives false.
        // Values that are neither a String nor a Boolean are ignored.
        setChangeable(Boolean.parseBoolean((String) value));
      } else
      if (value instanceof Boolean) {
        setChangeable(((Boolean) value).booleanValue());
      }
    }
  }
  /**
   * Framework method for attribute access by name.
   * @param featureName The name of the attribute to query.
   * @return Object
   */
  public Object refGetValue(String featureName) {
    Object o = super.refGetValue(featureName);

    if (o == null) {
      if (featureName.compareTo(TYPE) == 0) {
        o = getType();
      }
      if (featureName.compareTo(MULTIPLICITY) == 0) {
        o = getMultiplicity();
      } else
      if (featureName.compareTo(ISCHANGEABLE) == 0) {
        // The flag is boxed, since the generic getter returns Object.
        o = new Boolean(isChangeable());
      }
    }

    return o;
  }

  /*=== Generic associations methods ===*/
  public javax.jmi.model.Classifier getType() {
    return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getIsOfType().getType(
      this);
  }
  /**
   * The add call takes the type first and the feature second, which is the argument order of
   * IsOfType.
   */
  public void setType(javax.jmi.model.Classifier newValue) {
    if (isFrozen())
      return;

    ((javax.jmi.model.ModelPackage) refOutermostPackage()).getIsOfType().add(newValue,
      this);
  }

  /*=== Generic Verification ===*/
  public Collection refVerifyConstraints(boolean deepVerify) {
    Collection col = super.refVerifyConstraints(deepVerify);

    // Adds a multiplicity check to the inherited checks; subclasses build on this collection.
    col = checkMultipliticy(col, getMultiplicity());
    return col;
  }
}
