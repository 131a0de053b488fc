/*
 * Implements a MOF association end: a typed element holding multiplicity, aggregation,
 * navigability and changeability. Each setter does nothing while the element is frozen. On a real
 * change it marks the element STATE_CHANGED and records the slot name. The constructor, ___copy
 * and refSetValue all go through these setters. refVerifyConstraints adds end-specific checks,
 * several of which consult the sibling end that otherEnd finds in the same container.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.AggregationKind;
import javax.jmi.model.AggregationKindEnum;

/**
 * File           : AssociationEnd.java
 */
public class AssociationEnd extends TypedElement implements javax.jmi.model.AssociationEnd {

  static final long serialVersionUID = 7566396094763028264L;

  // Slot names.
  /**
   * Slot MULTIPLITICY.
   */
  public static final String MULTIPLITICY = "multiplicity";
  /**
   * Slot AGGREGATION.
   */
  public static final String AGGREGATION = "aggregation";
  /**
   * Slot ISNAVIGABLE.
   */
  public static final String ISNAVIGABLE = "isNavigable";
  /**
   * Slot ISCHANGEABLE.
   */
  public static final String ISCHANGEABLE = "isChangeable";

  // Attributes
  protected javax.jmi.model.MultiplicityType __multiplicity = new MultiplicityType();
  /**
   * Defaults are aggregation NONE and navigable and changeable true. Multiplicity starts as a new
   * MultiplicityType, so it stays non-null until a caller passes null.
   */
  protected AggregationKind __aggregation = AggregationKindEnum.NONE;
  protected boolean __isNavigable = true;
  protected boolean __isChangeable = true;

  /**
   * Constructor
   */
  public AssociationEnd() {
    super();
  }

  /**
   * Constructor
   * @param repository the repository to be created for
   */
  public AssociationEnd(IRepository repository) {
    super(repository);
  }

  /**
   * Constructor
   * @param repository the repository to be created for
   * @param name the name of the association end
   */
  public AssociationEnd(IRepository repository, String name) {
    super(repository, name);
  }

  /**
     * Constructor.
     * @param repository
     * @param name
     * @param annotation
     * @param isNavigable
     * @param aggregation
     * @param multiplicity
     * @param isChangeable
     */
    public AssociationEnd(
        IRepository repository,
        String name,
        String annotation,
        boolean isNavigable,
        AggregationKind aggregation,
        javax.jmi.model.MultiplicityType multiplicity,
        boolean isChangeable) {
        // Values are applied through the setters after super, so each one passes the frozen check
        // and is recorded as a changed attribute.
        super(repository, name);
        setAnnotation(annotation);
        setNavigable(isNavigable);
        setAggregation(aggregation);
        setMultiplicity(multiplicity);
        setChangeable(isChangeable);
    }

  /**
   * Copy the properties of the given MMRI to this MMRI.
   * @param MMRInstance 
   * the instance which shall be coppied
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
    // Only a source that is an AssociationEnd contributes the four end-specific properties; for
    // any other source only the superclass part is copied. setMultiplicity stores the reference it
    // gets, so the copy shares the source's MultiplicityType object.
    if (modelElement instanceof AssociationEnd) {
      AssociationEnd ae = (AssociationEnd) modelElement;
      setMultiplicity(ae.getMultiplicity());
      setAggregation(ae.getAggregation());
      setNavigable(ae.isNavigable());
      setChangeable(ae.isChangeable());
    }
  }

  /**
   * Clones this MMRInstance.
   * Adds the clone to the repository.
   * @return the clone of <code>this</code> MMRInstance
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new AssociationEnd(get___Repository());
    // The clone takes this element's MOF id before copying, so it carries the same id as the
    // original.
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

  // Methods
  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#otherEnd()
   */
  public javax.jmi.model.AssociationEnd otherEnd() {
    AssociationEnd oe = null;
    // Returns the first AssociationEnd in the container's contents that is not equal to this one,
    // or null if there is none. In a container with exactly two ends this is the opposite end;
    // with more ends, the first other end in content order wins.
    Iterator iter = this.getContainer().getContents().iterator();
    while (iter.hasNext() && oe == null) {
      javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
      if (me instanceof AssociationEnd) {
        AssociationEnd ae = (AssociationEnd) me;
        if (!this.equals(ae)) {
          oe = ae;
        }
      }
    }
    return oe;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#isNavigable()
   */
  public boolean isNavigable() {
    return __isNavigable;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#setNavigable(boolean)
   */
  public void setNavigable(boolean newValue) {
    if (isFrozen()) {
      return;
    }
    // Only a real change marks the state and records ISNAVIGABLE; setting the same value again
    // does nothing.
    if (__isNavigable != newValue) {
      __isNavigable = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged(ISNAVIGABLE);
    }
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#getAggregation()
   */
  public AggregationKind getAggregation() {
    return __aggregation;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#setAggregation(javax.jmi.model.AggregationKind)
   */
  public void setAggregation(AggregationKind newValue) {
    if (isFrozen()) {
      return;
    }
    // Null-aware comparison: both null means no change. A null on one side only, or two values
    // that are not equal, counts as a change. For example, going from NONE to null stores null and
    // records AGGREGATION.
    if (newValue == null && __aggregation==null) {
      return;
	}
    if (newValue == null || __aggregation==null || ! __aggregation.equals(newValue)) {
      __aggregation = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged(AGGREGATION);
    }
  }
  public String get__aggregation(){
     return  __aggregation.toString();
  }
  /**
   * Writes the field directly from the enum name via AggregationKindEnum.forName. It skips the
   * frozen check and the change recording that setAggregation performs.
   */
  public void set__aggregation(String value){
     __aggregation = AggregationKindEnum.forName(value);
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#getMultiplicity()
   */
  public javax.jmi.model.MultiplicityType getMultiplicity() {
    return __multiplicity;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#setMultiplicity(javax.jmi.model.MultiplicityType)
   */
  public void setMultiplicity(javax.jmi.model.MultiplicityType newValue) {
    if (isFrozen()) {
      return;
    }
    if (newValue == null && __multiplicity==null) {
      return;
	}
    // Uses the same null-aware rule as setAggregation, keyed on MultiplicityType.equals. The
    // passed object itself is stored, not a copy.
    if (newValue == null || __multiplicity==null || ! __multiplicity.equals(newValue)) {
	__multiplicity = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged(MULTIPLITICY);
   }
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#isChangeable()
   */
  public boolean isChangeable() {
    return __isChangeable;
  }

  /* (non-Javadoc)
   * @see javax.jmi.model.AssociationEnd#setChangeable()
   */
  public void setChangeable(boolean newValue) {
    if (isFrozen()) {
      return;
    }
    if (__isChangeable != newValue) {
      __isChangeable = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged(ISCHANGEABLE);
    }
  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object)
   */
  public void refSetValue(String featureName, Object value) {
    // The superclass handles its own feature names first. The branches below then dispatch on this
    // class's slot names by exact string comparison.
    super.refSetValue(featureName, value);

    if (featureName.compareTo(MULTIPLITICY) == 0) {
      setMultiplicity((javax.jmi.model.MultiplicityType)value);
    } else if (featureName.compareTo(AGGREGATION) == 0) {
		 // Aggregation accepts an AggregationKind or its name as a String; any other value type is
		 // ignored without error.
		 if (value instanceof AggregationKind)  setAggregation((AggregationKind)value);
		 else if  (value instanceof String) {
		   setAggregation(AggregationKindEnum.forName((String)value));
		 }
    } else if (featureName.compareTo(ISNAVIGABLE) == 0) {
		 // Boolean slots accept a Boolean or a String. Boolean.valueOf treats only "true", in any
		 // letter case, as true, so "yes" or "1" set false.
		 if (value instanceof String) setNavigable(Boolean.valueOf((String)value).booleanValue());
		 else if(value instanceof Boolean) setNavigable(((Boolean)value).booleanValue());
    } else if (featureName.compareTo(ISCHANGEABLE) == 0) {
		 if (value instanceof String) setChangeable(Boolean.valueOf((String)value).booleanValue());
		 else if(value instanceof Boolean) setChangeable(((Boolean)value).booleanValue());
    }

  }

  /* (non-Javadoc)
   * @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
   */
  public Object refGetValue(String featureName) {
    Object o = super.refGetValue(featureName);
    // The superclass answer wins, and this class's slots are consulted only when it returned null.
    // Boolean slots come back as new Boolean objects.
    if (o == null) {
      if (featureName.compareTo(MULTIPLITICY) == 0) {
        o = getMultiplicity();
      } else if (featureName.compareTo(AGGREGATION) == 0) {
        o = getAggregation();
      } else if (featureName.compareTo(ISNAVIGABLE) == 0) {
        o = new Boolean(isNavigable());
      } else if (featureName.compareTo(ISCHANGEABLE) == 0) {
        o = new Boolean(isChangeable());
      }
    }
    return o;
  }

  /**
   * Overrides refVerifyCconstraints
   * @param deepVerify if true a deep verification is demanded, otherways a shallow check is enough.
   * @return a Colection of verification results
   */
  public Collection refVerifyConstraints(boolean deepVerify) {
    // call super method in order to recursively verify all containments running from this element

    Collection col = super.refVerifyConstraints(deepVerify);

    // The end's type must be a MofClass. A null type also fails this instanceof test and raises
    // MOF_CONSTR_39.
    if (!(getType() instanceof javax.jmi.model.MofClass)){
      col = addException(col, new JmiVerifyException("MOF_CONSTR_39",new Object[]{this}));
    }


    // An upper bound above 1, or a negative one, requires isUnique. For example, upper -1 with
    // isUnique false adds MOF_CONSTR_40, while upper 1 with isUnique false passes.
    if ((getMultiplicity().getUpper() > 1 || getMultiplicity().getUpper() < 0) && !getMultiplicity().isUnique()){
      col = addException(col, new JmiVerifyException("MOF_CONSTR_40",new Object[]{this}));
    }

    // Ordering may be set on at most one of the two ends, and the check is skipped when otherEnd
    // finds no sibling. This exception carries both ends instead of an Object array.
    if (getMultiplicity().isOrdered() && otherEnd() != null && otherEnd().getMultiplicity().isOrdered()){
        JmiVerifyException e = new JmiVerifyException("MOF_CONSTR_41",this, otherEnd());
        col = addException(col, e);
    }

    // At most one end may have an aggregation other than NONE. For example, this end composite and
    // the other shared adds MOF_CONSTR_42.
    if (!getAggregation().equals(AggregationKindEnum.NONE) && otherEnd() != null && !otherEnd().getAggregation().equals(AggregationKindEnum.NONE)){
      col = addException(col, new JmiVerifyException("MOF_CONSTR_42",new Object[]{this}));
    }

    // Verify the multiplicity object
    col = checkMultipliticy(col, getMultiplicity());
    return col;
  }

  /**
   * Returns a fixed id string for the metaobject; it does not depend on any instance data.
   */
  public String get___MofIdMetaObject() {
    return "54C2CF60-1AC4-3F4E-CC2E-9BF5F354";
  }
}
