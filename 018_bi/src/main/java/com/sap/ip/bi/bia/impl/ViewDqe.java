package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.cwm.foundation.datatypes.QueryExpression;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;
import org.omg.cwm.resource.relational.SqlstructuredType;

/**
 * An instance of the repository type bi/bia/ViewDQE. Plain attributes are held in fields of this
 * object. Association ends are not cached; each getter queries the repository's associations
 * container on every call.
 */
public class ViewDqe extends com.sap.ip.mmr.mof14.generic.RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bia.ViewDqe {


static final long serialVersionUID = 2118855795L;

/**
*
* default constructor
*/
public ViewDqe() {
    super();
    ___init();
}

public ViewDqe(IRepository repository) {
    super(repository);
    ___init();
}


  protected String __name = null;

  /**
   * Returns the attribute name.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @return String
   */
  public String getName() {
    this.assertConnectionOpen("___createInstance(...)");


    return __name;

  }

  /**
   * Sets the attribute name.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @param newValue Value which shall be set
   */
  public void setName(String newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    // A read-only instance ignores the call silently. No exception is thrown, and neither the
    // state nor the changed-attribute list is touched.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return;

    __name = newValue;
    this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  /**
   * Returns the internal storage of attribute name. The metamodel specific
   * implementation for this method should never manipulate the translation!
   *
   * @return String
   */
  protected String get___NameMetamodelSpecific() {
    return this.__name;
  }

  protected VisibilityKind __visibility;

  /**
   * Returns the attribute visibility.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @return VisibilityKind
   */
  public VisibilityKind getVisibility() {
    this.assertConnectionOpen("___createInstance(...)");


    return __visibility;

  }

  /**
   * Sets the attribute visibility.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @param newValue Value which shall be set
   */
  public void setVisibility(VisibilityKind newValue) {
    this.assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return;

    __visibility = newValue;
    this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");

  }

  public String get__visibility() {
    // Returns the enumeration's string form, or null when visibility is unset.
    if (__visibility == null) return null;
    return __visibility.toString();
  }

  public void set__visibility(String value) {
    // This bypasses the read-only check and change tracking done by setVisibility.
    this.__visibility = VisibilityKindEnum.forName(value);
  }

  protected boolean __isAbstract = false;

  /**
   * Returns the attribute isAbstract.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @return boolean
   */
  public boolean isAbstract() {
    this.assertConnectionOpen("___createInstance(...)");


    return __isAbstract;

  }

  /**
   * Sets the attribute isAbstract.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @param newValue Value which shall be set
   */
  public void setAbstract(boolean newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return;

    __isAbstract = newValue;
    this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }

  protected boolean __isReadOnly = false;

  /**
   * Returns the attribute isReadOnly.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @return boolean
   */
  public boolean isReadOnly() {
    this.assertConnectionOpen("___createInstance(...)");


    return __isReadOnly;

  }

  /**
   * Sets the attribute isReadOnly.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @param newValue Value which shall be set
   */
  public void setReadOnly(boolean newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return;

    __isReadOnly = newValue;
    this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isReadOnly");
  }

  protected boolean __checkOption = false;

  /**
   * Returns the attribute checkOption.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @return boolean
   */
  public boolean isCheckOption() {
    this.assertConnectionOpen("___createInstance(...)");


    return __checkOption;

  }

  /**
   * Sets the attribute checkOption.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @param newValue Value which shall be set
   */
  public void setCheckOption(boolean newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return;

    __checkOption = newValue;
    this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("checkOption");
  }

  protected QueryExpression __queryExpression;

  /**
   * Returns the attribute queryExpression.
   * This is a composite attribute since the returned class specifies no primitive type.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @return QueryExpression
   */
  public QueryExpression getQueryExpression() {
    this.assertConnectionOpen("___createInstance(...)");


    return __queryExpression;

  }

  /**
   * Sets the attribute queryExpression.
   * This attribute is optional.
   * Changeable : changeable
   * Multiplicity: 0..1
   *
   * @param newValue Value which shall be set
   */
  public void setQueryExpression(QueryExpression newValue) {
    this.assertConnectionOpen("___createInstance(...)");

    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return;

    if (this.get___Repository() != null && newValue != null)
    {
      // A query expression may have only one immediate composite. One already owned by a different
      // object raises CompositionViolationException. Otherwise this object becomes its owner. The
      // check is skipped when this object has no repository or the value is null.
      if (((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null &&
          ((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != this)
        throw new javax.jmi.reflect.CompositionViolationException(newValue, null);

      ((IMMRInstance)newValue).set___ImmediateComposite(this);
    }

    __queryExpression = newValue;
    this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryExpression");
  }

/**
 * This operation returns the reference object, corresponding to one end of the association 3324DF486388EE7CF6FA6E67255CC16F.
 *
 */
	public Collection getClientDependency() {
		this.assertConnectionOpen("getClientDependency");
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		// Read-only instances get an unmodifiable wrapper. Otherwise the list from the container
		// is returned as is, and refSetValue adds to this list directly.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association E4CA6937DCEC88F89772945D6B256E1F.
 *
 */
	public Collection getConstraint() {
		this.assertConnectionOpen("getConstraint");
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 4F7D5955C92F2AE023592EA6FEA7F1A2.
 *
 */
	public Collection getImporter() {
		this.assertConnectionOpen("getImporter");
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 4DC871F51C292007848254BD1D27EC2D.
 *
 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		this.assertConnectionOpen("getNamespace");
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		// Returns null when no link exists. When there are several links, only the first from the
		// container's list is returned.
		if (list != null && list.size() > 0)
			o = list.iterator().next();
			return (org.omg.cwm.objectmodel.core.Namespace)o;
	}

/**
 * This operation links the reference object to one end of the association 4DC871F51C292007848254BD1D27EC2D.
 *
 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		this.assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		// This object is passed as the first link argument and the namespace as the second.
		// getNamespace and getOwnedElement read the two ends of this same association.
		this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 4DC871F51C292007848254BD1D27EC2D.
 *
 */
	public Collection getOwnedElement() {
		this.assertConnectionOpen("getOwnedElement");
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 9DA0467C0EC8F099629FBB59CA6B7C6D.
 *
 */
	public List getFeature() {
		this.assertConnectionOpen("getFeature");
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 26D43FE7A7B00A5D065766E17B7CF4D2.
 *
 */
	public Collection getOptionScopeColumn() {
		this.assertConnectionOpen("getOptionScopeColumn");
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("26D43FE7A7B00A5D065766E17B7CF4D2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 19D9BA7BABD7DDA16730DC2F2F8CDC78.
 *
 */
	public SqlstructuredType getType() {
		this.assertConnectionOpen("getType");
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("19D9BA7BABD7DDA16730DC2F2F8CDC78", this);
		Object o = null;
		if (list != null && list.size() > 0)
			o = list.iterator().next();
			return (SqlstructuredType)o;
	}

/**
 * This operation links the reference object to one end of the association 19D9BA7BABD7DDA16730DC2F2F8CDC78.
 *
 */
	public void setType(SqlstructuredType newValue) {
		this.assertConnectionOpen("setType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		// Here the type comes first and this object second, the reverse of setNamespace. Swapping
		// the arguments would make getType query the wrong end.
		this.get___Repository().getAssociationsContainer().refAddLink("19D9BA7BABD7DDA16730DC2F2F8CDC78", newValue, this);
	}

/**
 * This operation returns the reference object, corresponding to one end of the association C4164BC4A5CAC22D52056477264555C5.
 *
 */
	public Collection getUsingTrigger() {
		this.assertConnectionOpen("getUsingTrigger");
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("C4164BC4A5CAC22D52056477264555C5", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 347B17DD-4873-43D4-0DE3-946874EC.
 *
 */
	public Collection getTableDqe() {
		this.assertConnectionOpen("getTableDqe");
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("347B17DD-4873-43D4-0DE3-946874EC", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * This operation returns the reference object, corresponding to one end of the association 831A92B8-143F-42C4-1B40-F0E738E6.
 *
 */
	public Collection getJoinDqe() {
		this.assertConnectionOpen("getJoinDqe");
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("831A92B8-143F-42C4-1B40-F0E738E6", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}

/**
 * Creates an instance with the given attribute values; composite values
 * are attached to this instance.
 **/
public ViewDqe(IRepository repository, String name, VisibilityKind visibility, boolean isAbstract, boolean isReadOnly, boolean checkOption, QueryExpression queryExpression) {
    // Fields are set directly. This skips the read-only check, state change, changed-name tracking
    // and the composition check done by the setters. Visibility and the query expression are
    // attached as composites only when they are IMMRInstance.
    super(repository);
    ___init();
    this.__name = name;
    this.__visibility = visibility;
    if (visibility instanceof IMMRInstance)
		((IMMRInstance)visibility).set___ImmediateComposite(this);
    this.__isAbstract = isAbstract;
    this.__isReadOnly = isReadOnly;
    this.__checkOption = checkOption;
    this.__queryExpression = queryExpression;
    if (queryExpression instanceof IMMRInstance)
		((IMMRInstance)queryExpression).set___ImmediateComposite(this);
}

/**
* Method which sets meta information for the object.
*/
private void ___init() {
    // Every constructor calls this before any field is set, so the type's identity is fixed for
    // all instances.
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[] {"bi","bia","ViewDQE"};
    this.___mofIdMetaObject = "30A8188B-31BE-423B-00D7-EAC3A563";
this.___qualifiedNameImmediatePackage = new String[]{"bi", "bia"};
}

/**
 * The copy lives in the same repository and carries the same MMR id. ___copy gives it its own
 * query expression rather than sharing the source's.
 */
public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.bia.impl.ViewDqe(this.get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
}

public boolean throwsConstraintViolations() {
        return true;
}

/**
 * Left empty, so the meta-object id set in ___init cannot be replaced from outside.
 */
public void set___MofIdMetaObject(String mofIdMetaObject) {
}
/**
 *
 * The featureIds
 */
private static transient java.util.Map ___mapFeatureId = null;
/**
 * Each ID must stay unique. refSetValue and refGetValue both switch on these values, and
 * initFeatureConstants maps names to them.
 */
public static final int ___FeatureID_name = 0;
public static final int ___FeatureID_visibility = 1;
public static final int ___FeatureID_isAbstract = 2;
public static final int ___FeatureID_isReadOnly = 3;
public static final int ___FeatureID_checkOption = 4;
public static final int ___FeatureID_queryExpression = 5;
public static final int ___FeatureID_clientDependency = 6;
public static final int ___FeatureID_constraint = 7;
public static final int ___FeatureID_importer = 8;
public static final int ___FeatureID_namespace = 9;
public static final int ___FeatureID_ownedElement = 10;
public static final int ___FeatureID_feature = 11;
public static final int ___FeatureID_optionScopeColumn = 12;
public static final int ___FeatureID_type = 13;
public static final int ___FeatureID_usingTrigger = 14;
public static final int ___FeatureID_tableDqe = 15;
public static final int ___FeatureID_joinDqe = 16;
public static final int ___FeatureID____description = 17;
public static final int ___FeatureID____qualifiedNameOfType = 18;
public static final int ___FeatureID____deployUnit = 19;

/**
 * Mapping table of string representation of features to integer constants with high performance access
 */
public void initFeatureConstants() {
    // Fills the map only once. Later calls find it non-null and return at once.
    if (ViewDqe.___mapFeatureId == null) {
		ViewDqe.___mapFeatureId = new java.util.HashMap();
		ViewDqe.___mapFeatureId.put("name",new Integer(ViewDqe.___FeatureID_name));
		ViewDqe.___mapFeatureId.put("visibility",new Integer(ViewDqe.___FeatureID_visibility));
		ViewDqe.___mapFeatureId.put("isAbstract",new Integer(ViewDqe.___FeatureID_isAbstract));
		ViewDqe.___mapFeatureId.put("isReadOnly",new Integer(ViewDqe.___FeatureID_isReadOnly));
		ViewDqe.___mapFeatureId.put("checkOption",new Integer(ViewDqe.___FeatureID_checkOption));
		ViewDqe.___mapFeatureId.put("queryExpression",new Integer(ViewDqe.___FeatureID_queryExpression));
		ViewDqe.___mapFeatureId.put("clientDependency",new Integer(ViewDqe.___FeatureID_clientDependency));
		ViewDqe.___mapFeatureId.put("constraint",new Integer(ViewDqe.___FeatureID_constraint));
		ViewDqe.___mapFeatureId.put("importer",new Integer(ViewDqe.___FeatureID_importer));
		ViewDqe.___mapFeatureId.put("namespace",new Integer(ViewDqe.___FeatureID_namespace));
		ViewDqe.___mapFeatureId.put("ownedElement",new Integer(ViewDqe.___FeatureID_ownedElement));
		ViewDqe.___mapFeatureId.put("feature",new Integer(ViewDqe.___FeatureID_feature));
		ViewDqe.___mapFeatureId.put("optionScopeColumn",new Integer(ViewDqe.___FeatureID_optionScopeColumn));
		ViewDqe.___mapFeatureId.put("type",new Integer(ViewDqe.___FeatureID_type));
		ViewDqe.___mapFeatureId.put("usingTrigger",new Integer(ViewDqe.___FeatureID_usingTrigger));
		ViewDqe.___mapFeatureId.put("tableDQE",new Integer(ViewDqe.___FeatureID_tableDqe));
		ViewDqe.___mapFeatureId.put("joinDQE",new Integer(ViewDqe.___FeatureID_joinDqe));
		ViewDqe.___mapFeatureId.put("___description",new Integer(ViewDqe.___FeatureID____description));
		ViewDqe.___mapFeatureId.put("___qualifiedNameOfType",new Integer(ViewDqe.___FeatureID____qualifiedNameOfType));
		ViewDqe.___mapFeatureId.put("___deployUnit",new Integer(ViewDqe.___FeatureID____deployUnit));
	}
}

/**
 * A null name throws InvalidNameException, and a name not in the map throws InvalidCallException.
 * Unlike the setters, the attribute cases write fields directly. They skip the read-only check and
 * the composition check, and they do not record changed attribute names.
 */
public void refSetValue(String featureName,Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	else {
		initFeatureConstants();
		Integer featureId = (Integer) ViewDqe.___mapFeatureId.get(featureName);
		if (featureId == null)
	    		throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		else {
	    		switch(featureId.intValue()) {
					case ViewDqe.___FeatureID_name:
						// The getter's result is discarded. Calling it only runs its connection
						// check before the field is written.
						getName();
	    				this.__name = (String) value;
	    				this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	    				break;

					case ViewDqe.___FeatureID_visibility:
						getVisibility();
	    				this.__visibility = (VisibilityKind) value;
						if (value instanceof IMMRInstance)
							((IMMRInstance)value).set___ImmediateComposite(this);
	    				this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	    				break;

					case ViewDqe.___FeatureID_isAbstract:
						isAbstract();
	    				// The value must be a Boolean. A null value throws NullPointerException,
	    				// and any other type throws ClassCastException.
	    				this.__isAbstract = ((Boolean) value).booleanValue();
	    				this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	    				break;

					case ViewDqe.___FeatureID_isReadOnly:
						isReadOnly();
	    				this.__isReadOnly = ((Boolean) value).booleanValue();
	    				this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	    				break;

					case ViewDqe.___FeatureID_checkOption:
						isCheckOption();
	    				this.__checkOption = ((Boolean) value).booleanValue();
	    				this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	    				break;

					case ViewDqe.___FeatureID_queryExpression:
						getQueryExpression();
	    				this.__queryExpression = (QueryExpression) value;
						if (value instanceof IMMRInstance)
							((IMMRInstance)value).set___ImmediateComposite(this);
	    				this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	    				break;

					// Multi-valued features add the given elements to the existing links rather
					// than replacing them.
					case ViewDqe.___FeatureID_clientDependency:
						this.getClientDependency().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID_constraint:
						this.getConstraint().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID_importer:
						this.getImporter().addAll((Collection)value);
						break;
					// Single-valued ends go through setNamespace and setType, so their read-only
					// check does apply here.
					case ViewDqe.___FeatureID_namespace:
						this.setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
						break;
					case ViewDqe.___FeatureID_ownedElement:
						this.getOwnedElement().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID_feature:
						this.getFeature().addAll((List)value);
						break;
					case ViewDqe.___FeatureID_optionScopeColumn:
						this.getOptionScopeColumn().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID_type:
						this.setType((SqlstructuredType)value);
						break;
					case ViewDqe.___FeatureID_usingTrigger:
						this.getUsingTrigger().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID_tableDqe:
						this.getTableDqe().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID_joinDqe:
						this.getJoinDqe().addAll((Collection)value);
						break;
					case ViewDqe.___FeatureID____description:
						this.set___Description((String) value);
						break;

					case ViewDqe.___FeatureID____qualifiedNameOfType:
						// The qualified name arrives in encoded string form and is stored as an
						// array. refGetValue encodes it back the same way.
						this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
						break;

					case ViewDqe.___FeatureID____deployUnit:
						this.set___DeployUnit((String) value);
						break;

	    				default:
		    					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	    			}
	    		}
    		}

    }

/**
 * Booleans are returned boxed. Multi-valued features return the same collections as their getters,
 * and unlinked single ends return null.
 */
public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	else {
		initFeatureConstants();
		Integer featureId = (Integer) ViewDqe.___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		else {
			Object oReturn = null;
			switch(featureId.intValue()) {
				case ViewDqe.___FeatureID_name:
					oReturn = getName();
					break;
				case ViewDqe.___FeatureID_visibility:
					oReturn = getVisibility();
					break;
				case ViewDqe.___FeatureID_isAbstract:
					oReturn = new Boolean(isAbstract());
					break;
				case ViewDqe.___FeatureID_isReadOnly:
					oReturn = new Boolean(isReadOnly());
					break;
				case ViewDqe.___FeatureID_checkOption:
					oReturn = new Boolean(isCheckOption());
					break;
				case ViewDqe.___FeatureID_queryExpression:
					oReturn = getQueryExpression();
					break;
				case ViewDqe.___FeatureID_clientDependency:
					oReturn = getClientDependency();
					break;
				case ViewDqe.___FeatureID_constraint:
					oReturn = getConstraint();
					break;
				case ViewDqe.___FeatureID_importer:
					oReturn = getImporter();
					break;
				case ViewDqe.___FeatureID_namespace:
					oReturn = getNamespace();
					break;
				case ViewDqe.___FeatureID_ownedElement:
					oReturn = getOwnedElement();
					break;
				case ViewDqe.___FeatureID_feature:
					oReturn = getFeature();
					break;
				case ViewDqe.___FeatureID_optionScopeColumn:
					oReturn = getOptionScopeColumn();
					break;
				case ViewDqe.___FeatureID_type:
					oReturn = getType();
					break;
				case ViewDqe.___FeatureID_usingTrigger:
					oReturn = getUsingTrigger();
					break;
				case ViewDqe.___FeatureID_tableDqe:
					oReturn = getTableDqe();
					break;
				case ViewDqe.___FeatureID_joinDqe:
					oReturn = getJoinDqe();
					break;
				case ViewDqe.___FeatureID____description:
					oReturn = get___Description();
					break;

				case ViewDqe.___FeatureID____qualifiedNameOfType:
					oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break;

				case ViewDqe.___FeatureID____deployUnit:
					oReturn = get___DeployUnit();
					break;

				default:
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		return oReturn;
  		}

    	}

    }

/**
 * This type defines no operations. After the connection check, every request returns null.
 */
public Object refInvokeOperation(String requestedOperation,List args) throws javax.jmi.reflect.RefException {
		this.assertConnectionOpen("refInvokeOperation(...)");
		return null;
		}

/**
* Method for copying information from another class.
* @param o The source for the copy process.
*/
public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    super.___copy(o);
    // A source of another type gets only the copy done by super.___copy.
    if (o instanceof com.sap.ip.bi.bia.ViewDqe) {
			this.__name = ((com.sap.ip.bi.bia.ViewDqe) o).getName();
			this.__visibility = ((com.sap.ip.bi.bia.ViewDqe) o).getVisibility();

			this.__isAbstract = ((com.sap.ip.bi.bia.ViewDqe) o).isAbstract();

			this.__isReadOnly = ((com.sap.ip.bi.bia.ViewDqe) o).isReadOnly();

			this.__checkOption = ((com.sap.ip.bi.bia.ViewDqe) o).isCheckOption();

			QueryExpression __queryExpression_ = ((com.sap.ip.bi.bia.ViewDqe) o).getQueryExpression();
		// A null expression in the source clears this object's expression as well.
		if (__queryExpression_ == null)
			this.__queryExpression = null;
		else {
			if (this.__queryExpression == null) {
					this.__queryExpression = (QueryExpression) ((IMMRInstance)((com.sap.ip.bi.bia.ViewDqe) o).getQueryExpression()).___clone();
					}
				else {
					((com.sap.ip.mmr.IMMRInstance)this.__queryExpression).___copy((IMMRInstance)__queryExpression_) ;
				}
	}
	}
}

/**
 * Deletes owned elements, features, tableDQE and joinDQE entries first, then this object. Each
 * object's links are removed, and finally this instance is deleted from its class. The
 * repository's delete-running flag is set for the duration.
 */
public void refDelete() {
	((com.sap.ip.mmr.Repository)this.get___Repository()).setRefDeleteRunning(true);
	// Targets are gathered into a separate list before any deletion. Deleting a child removes
	// links, which could otherwise change the collections being iterated.
	java.util.List list = new java.util.ArrayList();
	java.util.Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;
	Collection c = null;
		c = (Collection)refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null)
				list.add(ro);
			}
		c = (Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
		c = (Collection) refGetValue("tableDQE");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
		c = (Collection) refGetValue("joinDQE");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
	// This object goes last, so its links are removed only after every collected child has been
	// handled.
	list.add(this);
	i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
			// The equals check keeps refDelete from calling itself on this object. Links of this
			// object are still removed below.
			if (!ro.equals(this))
				ro.refDelete();
		get___Repository().removeAllLinks(ro);
	}
}
	javax.jmi.reflect.RefClass rcl = refClass();
	((IRefClass)rcl).deleteInstance(this);
	((com.sap.ip.mmr.Repository)this.get___Repository()).setRefDeleteRunning(false);
}
/**
 * Returns the language dependent texts of the instance, keyed by the
 * internal attribute name.
 */
public java.util.Map get___AllTextsLanguageDependent() {
		// Only the description is language dependent for this type.
		Map map = new HashMap();
		map.put("___description",this.get___Descriptions());
		return map;
}

/**
 * Get all attributes which have directly a primitive type or are
 * a enumeration. The map will have the XMI name (e.g. 'name') as
 * the key and the attribute value as value.
 *
 * @return Map
 */
public java.util.Map get___AttributesValues() {
  // Booleans are boxed. queryExpression is included although it is a composite, so the map holds
  // the object itself, not a primitive value.
  java.util.Map map = new java.util.HashMap();

                    map.put("name",this.getName());

                    map.put("visibility",getVisibility()); // is a Enumeration

                    map.put("isAbstract",new Boolean(this.isAbstract()));

                    map.put("isReadOnly",new Boolean(this.isReadOnly()));

                    map.put("checkOption",new Boolean(this.isCheckOption()));

                    map.put("queryExpression",this.getQueryExpression()); // is a composite

  return map;
  }
/* (non-Javadoc)
 * @see com.sap.ip.mmr.IMMRInstance#set___Repository(com.sap.ip.mmr.IRepository)
 */
public void set___Repository(IRepository repository)
{
  // Composite values must follow this object into the new repository, otherwise they would keep
  // the old one.
  super.set___Repository(repository);
  if (__visibility instanceof IMMRInstance)
     ((IMMRInstance)__visibility).set___Repository(repository);
  if (__queryExpression instanceof IMMRInstance)
     ((IMMRInstance)__queryExpression).set___Repository(repository);
}

public void clearTransientAttributes()
{
  // Passes the clearing on to the composite values owned through visibility and queryExpression.
  super.clearTransientAttributes();
  if (__visibility instanceof IMMRInstance)
     ((IMMRInstance)__visibility).clearTransientAttributes();
  if (__queryExpression instanceof IMMRInstance)
     ((IMMRInstance)__queryExpression).clearTransientAttributes();
}

/**
 * Adds the names of all fields which are transient and therefore will not be serialized.
 *
 * @param transientFields Set of field names (String)
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
                      // All association ends are transient because their links live in the
                      // repository's associations container, not in fields here. Visibility is
                      // listed too, while name, the flags and queryExpression are not.
                      transientFields.add("visibility");

                      transientFields.add("clientDependency");

                      transientFields.add("constraint");

                      transientFields.add("importer");

                      transientFields.add("namespace");

                      transientFields.add("ownedElement");

                      transientFields.add("feature");

                      transientFields.add("optionScopeColumn");

                      transientFields.add("type");

                      transientFields.add("usingTrigger");

                      transientFields.add("tableDqe");

                      transientFields.add("joinDqe");

}

 }
