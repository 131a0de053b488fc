package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.AggregationKindEnum;
import com.sap.ip.bi.core.ConversionExit;
import com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType;
import com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageTypeEnum;
import com.sap.ip.bi.transformation.TransformationRuleType;
import com.sap.ip.bi.transformation.TransformationRuleTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class TransformationRule extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.transformation.TransformationRule {
	
	/** 
	 * java.io.Serializable
	 */
	static final long serialVersionUID = 1544367557L;
	
	/** 
	 * Constructor to create an empty instance.
	 */ 
	public TransformationRule() {
		super();
		___init();
	} 
	
	/** 
	 * Constructor to create an instance assigned to a repository.
	 */ 
	public TransformationRule(IRepository repository) {
		super(repository);
		___init();
	} 
	
	protected String __name = null;
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	protected AggregationKind __aggregation;
	
	
	
	/**
	 * Get method for attribute <strong>name</strong>.
	 * @return The value of attribute <strong>name</strong>.
	 */
	public String getName() {
		// All attribute getters pass the same label to the connection check.
		assertConnectionOpen("___createInstance(...)");
		return __name;
	} // getName
	
	/**
	 * Set method for attribute <strong>name</strong>.
	 * @param newValue	The new value of attribute <strong>name</strong>.
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// In read-only state the call returns silently: no exception, no state change and no
		// change record.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__name = newValue;
		// Both the changed state and the attribute name are recorded. Dropping either leaves the
		// change tracking of the object incomplete.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	} // setName
	
	/**
	 * Unlike getName, this accessor reads the field without a connection check.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	} // get___NameMetamodelSpecific
	
	
	/**
	 * Get method for attribute <strong>visibility</strong>.
	 * @return The value of attribute <strong>visibility</strong>.
	 */
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	} // getVisibility
	
	/**
	 * Set method for attribute <strong>visibility</strong>.
	 * @param newValue	The new value of attribute <strong>visibility</strong>.
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	} // setVisibility
	
	/**
	 * Get method for attribute <strong>visibility</strong>. For internal usage only.
	 * @return The value of attribute <strong>visibility</strong>.
	 */
	public String get__visibility() {
		// A null attribute maps to null, not to a string, so the value survives a round trip
		// through set__visibility.
		if (__visibility == null) {
			return null;
		}
		return __visibility.toString();
	}
	
	/**
	 * Set method for attribute <strong>visibility</strong>. For internal usage only.
	 * @param value	The new value of attribute <strong>visibility</strong>.
	 */
	public void set__visibility(String value) {
		// This internal setter skips the connection check, the read-only guard and the change
		// tracking that setVisibility performs. It pairs with get__visibility, which yields the
		// string form or null.
		__visibility = VisibilityKindEnum.forName(value);
	} // set__visibility
	
	/**
	 * Get method for attribute <strong>aggregation</strong>.
	 * @return The value of attribute <strong>aggregation</strong>.
	 */
	public AggregationKind getAggregation() {
		assertConnectionOpen("___createInstance(...)");
		return __aggregation;
	} // getAggregation
	
	/**
	 * Set method for attribute <strong>aggregation</strong>.
	 * @param newValue	The new value of attribute <strong>aggregation</strong>.
	 */
	public void setAggregation(AggregationKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__aggregation = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("aggregation");
	} // setAggregation
	
	/**
	 * Get method for attribute <strong>aggregation</strong>. For internal usage only.
	 * @return The value of attribute <strong>aggregation</strong>.
	 */
	public String get__aggregation() {
		if (__aggregation == null) {
			return null;
		}
		return __aggregation.toString();
	}
	
	/**
	 * Set method for attribute <strong>aggregation</strong>. For internal usage only.
	 * @param value	The new value of attribute <strong>aggregation</strong>.
	 */
	public void set__aggregation(String value) {
		__aggregation = AggregationKindEnum.forName(value);
	} // set__aggregation
	
	protected boolean __expert = false;
	protected TransformationRuleType __type;
	protected TransformationRuleSourceFieldUsageType __fieldUsageType;
	
	
	
	/**
	 * Get method for attribute <strong>expert</strong>.
	 * @return The value of attribute <strong>expert</strong>.
	 */
	public boolean isExpert() {
		assertConnectionOpen("___createInstance(...)");
		return __expert;
	} // isExpert
	
	/**
	 * Set method for attribute <strong>expert</strong>.
	 * @param newValue	The new value of attribute <strong>expert</strong>.
	 */
	public void setExpert(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__expert = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("expert");
	} // setExpert
	
	/**
	 * Get method for attribute <strong>type</strong>.
	 * @return The value of attribute <strong>type</strong>.
	 */
	public TransformationRuleType getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	} // getType
	
	/**
	 * Set method for attribute <strong>type</strong>.
	 * @param newValue	The new value of attribute <strong>type</strong>.
	 */
	public void setType(TransformationRuleType newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	} // setType
	
	/**
	 * Get method for attribute <strong>type</strong>. For internal usage only.
	 * @return The value of attribute <strong>type</strong>.
	 */
	public String get__type() {
		if (__type == null) {
			return null;
		}
		return __type.toString();
	}
	
	/**
	 * Set method for attribute <strong>type</strong>. For internal usage only.
	 * @param value	The new value of attribute <strong>type</strong>.
	 */
	public void set__type(String value) {
		__type = TransformationRuleTypeEnum.forName(value);
	} // set__type
	
	/**
	 * Get method for attribute <strong>fieldUsageType</strong>.
	 * @return The value of attribute <strong>fieldUsageType</strong>.
	 */
	public TransformationRuleSourceFieldUsageType getFieldUsageType() {
		assertConnectionOpen("___createInstance(...)");
		return __fieldUsageType;
	} // getFieldUsageType
	
	/**
	 * Set method for attribute <strong>fieldUsageType</strong>.
	 * @param newValue	The new value of attribute <strong>fieldUsageType</strong>.
	 */
	public void setFieldUsageType(TransformationRuleSourceFieldUsageType newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__fieldUsageType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("fieldUsageType");
	} // setFieldUsageType
	
	/**
	 * Get method for attribute <strong>fieldUsageType</strong>. For internal usage only.
	 * @return The value of attribute <strong>fieldUsageType</strong>.
	 */
	public String get__fieldUsageType() {
		if (__fieldUsageType == null) {
			return null;
		}
		return __fieldUsageType.toString();
	}
	
	/**
	 * Set method for attribute <strong>fieldUsageType</strong>. For internal usage only.
	 * @param value	The new value of attribute <strong>fieldUsageType</strong>.
	 */
	public void set__fieldUsageType(String value) {
		__fieldUsageType = TransformationRuleSourceFieldUsageTypeEnum.forName(value);
	} // set__fieldUsageType
	
	
	/**
	 * Getter method of association end Source.
	 *
	 * @return The value of association end Source.
	 */
	public ModelElement getSource() {
		assertConnectionOpen("getSource");
		// Only the first element is returned. A null or empty result from the container yields
		// null.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("D0642647-7957-41D6-100B-B3C5240E", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (ModelElement) element;
	}
	
	/**
	 * Setter method of association end Source.
	 *
	 * @param newValue	The new value of association end Source.
	 */
	public void setSource(ModelElement newValue) {
		assertConnectionOpen("setSource");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Link order is (other end, this), matching querySecondEnd in getSource. Namespace uses
		// the reverse order, so keep each setter paired with its query. This setter neither marks
		// the state changed nor records an attribute name.
		get___Repository().getAssociationsContainer().refAddLink("D0642647-7957-41D6-100B-B3C5240E", newValue, this);
	}
	
	
	/**
	 * Getter method of association end Target.
	 *
	 * @return The value of association end Target.
	 */
	public ModelElement getTarget() {
		assertConnectionOpen("getTarget");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("FFEB2709-C34A-4881-06D7-AC32103E", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (ModelElement) element;
	}
	
	/**
	 * Setter method of association end Target.
	 *
	 * @param newValue	The new value of association end Target.
	 */
	public void setTarget(ModelElement newValue) {
		assertConnectionOpen("setTarget");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("FFEB2709-C34A-4881-06D7-AC32103E", newValue, this);
	}
	
	
	/**
	 * Getter method of association end ClientDependency.
	 *
	 * @return The values of association end ClientDependency.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// In read-only state the list is wrapped in UnmodifiableList. Otherwise it is returned as
		// the container gives it, and refSetValue adds to that same returned list.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	
	
	/**
	 * Getter method of association end Constraint.
	 *
	 * @return The values of association end Constraint.
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	
	/**
	 * Getter method of association end Importer.
	 *
	 * @return The values of association end Importer.
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	
	/**
	 * Getter method of association end Namespace.
	 *
	 * @return The value of association end Namespace.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (Namespace) element;
	}
	
	/**
	 * Setter method of association end Namespace.
	 *
	 * @param newValue	The new value of association end Namespace.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// The order here is reversed (this, namespace), because getNamespace reads with
		// queryFirstEnd.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	
	
	/**
	 * Getter method of association end ConversionExit.
	 *
	 * @return The value of association end ConversionExit.
	 */
	public ConversionExit getConversionExit() {
		assertConnectionOpen("getConversionExit");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("DFB67EEB-BF8C-4179-08A2-FB4805F9", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (ConversionExit) element;
	}
	
	/**
	 * Setter method of association end ConversionExit.
	 *
	 * @param newValue	The new value of association end ConversionExit.
	 */
	public void setConversionExit(ConversionExit newValue) {
		assertConnectionOpen("setConversionExit");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("DFB67EEB-BF8C-4179-08A2-FB4805F9", newValue, this);
	}
	
	
	/** 
	 * Constructor to create an instance assigned to a repository, including Attribute values.
	 */
	public TransformationRule(IRepository repository, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
		AggregationKind aggregation, boolean expert, TransformationRuleType type, TransformationRuleSourceFieldUsageType fieldUsageType) {
		// Fields are assigned directly, so a new instance does not start in the changed state.
		// Values that are IMMRInstance objects get this object as their immediate composite.
		super(repository);
		___init();
		__name = name;
		__visibility = visibility;
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___ImmediateComposite(this);
		}
		__aggregation = aggregation;
		if (__aggregation instanceof IMMRInstance) {
			((IMMRInstance) __aggregation).set___ImmediateComposite(this);
		}
		__expert = expert;
		__type = type;
		if (__type instanceof IMMRInstance) {
			((IMMRInstance) __type).set___ImmediateComposite(this);
		}
		__fieldUsageType = fieldUsageType;
		if (__fieldUsageType instanceof IMMRInstance) {
			((IMMRInstance) __fieldUsageType).set___ImmediateComposite(this);
		}
	}
	
	private void ___init() {
			// These values fix the type identity of every instance. set___MofIdMetaObject ignores
			// changes, so the meta object id set here is the one that stays.
			___generatorVersion = "2.4.0";
		
		___qualifiedNameOfType = new String[] { "bi", "transformation", "TransformationRule" };
		___mofIdMetaObject = "9A44823C-ADA7-42A4-1897-9AF072B8";
		___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };			
	} // ___init
	
	public IMMRInstance ___clone() {
		// The clone lives in the same repository and carries the same MMR id. ___copy moves only
		// attribute values; association ends stay in the repository's association container.
		IMMRInstance mmri = new TransformationRule(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	} // ___clone
	
	/**
	 * Always true for this type.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// Do nothing; the meta object id is fixed in ___init.
	}
	
	private static transient Map ___mapFeatureId = null; 	// Map <String, Integer>
	/**
	 * Each id is both a switch label in refSetValue/refGetValue and a value in the feature map. A
	 * new feature needs a unique id, a map entry and a case in both switches.
	 */
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_aggregation = 2;
	public static final int ___FeatureID_expert = 3;
	public static final int ___FeatureID_type = 4;
	public static final int ___FeatureID_fieldUsageType = 5;
	public static final int ___FeatureID_source = 6;
	public static final int ___FeatureID_target = 7;
	public static final int ___FeatureID_clientDependency = 8;
	public static final int ___FeatureID_constraint = 9;
	public static final int ___FeatureID_importer = 10;
	public static final int ___FeatureID_namespace = 11;
	public static final int ___FeatureID_conversionExit = 12;
	public static final int ___FeatureID____description = 13;
	public static final int ___FeatureID____qualifiedNameOfType = 14;
	public static final int ___FeatureID____deployUnit = 15;


	
	/** 
	 * 	Utility operation
	 */
	public void initFeatureConstants() {
		// The map is static, so it is built once on first use and shared by all instances.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
			___mapFeatureId.put("aggregation", new Integer(___FeatureID_aggregation));
			___mapFeatureId.put("expert", new Integer(___FeatureID_expert));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("fieldUsageType", new Integer(___FeatureID_fieldUsageType));
			___mapFeatureId.put("source", new Integer(___FeatureID_source));
			___mapFeatureId.put("target", new Integer(___FeatureID_target));
			___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
			___mapFeatureId.put("conversionExit", new Integer(___FeatureID_conversionExit));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}	
	} // initFeatureConstants
	
	/**
	 *  Method from RefObject
	 */
	public void refSetValue(String featureName, Object value) 
		throws javax.jmi.reflect.InvalidNameException, javax.jmi.reflect.InvalidCallException {

		assertConnectionOpen("refSetValue(...)");

		// A null name throws InvalidNameException; a name missing from the map throws
		// InvalidCallException further down.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		
		switch (featureId.intValue()) {
			case ___FeatureID_name:
			{
				// The getter result is discarded; the call only runs its connection check. Unlike
				// setName, this path does not check read-only state or record the attribute name.
				getName();
				__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_visibility:
			{
				getVisibility();
				// A value of the wrong type fails here with ClassCastException. An IMMRInstance
				// value is then given this object as its immediate composite, as the full
				// constructor does.
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
			if (value instanceof IMMRInstance) 
				((IMMRInstance)value).set___ImmediateComposite(this);
	
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_aggregation:
			{
				getAggregation();
				__aggregation = (com.sap.ip.bi.core.AggregationKind) value;
			if (value instanceof IMMRInstance) 
				((IMMRInstance)value).set___ImmediateComposite(this);
				
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_expert:
			{
				isExpert();
				// The value must be a Boolean. A null value throws NullPointerException on
				// unboxing.
				__expert = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_type:
			{
				getType();
				__type = (com.sap.ip.bi.transformation.TransformationRuleType) value;
			if (value instanceof IMMRInstance) 
				((IMMRInstance)value).set___ImmediateComposite(this);
	
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_fieldUsageType:
			{
				getFieldUsageType();
				__fieldUsageType = (com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType) value;
			if (value instanceof IMMRInstance) 
				((IMMRInstance)value).set___ImmediateComposite(this);
	
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_source:
				setSource((ModelElement) value);
				break;
			case ___FeatureID_target:
				setTarget((ModelElement) value);
				break;
			case ___FeatureID_clientDependency:
				getClientDependency().addAll((Collection) value);
				break;
			case ___FeatureID_constraint:
				getConstraint().addAll((Collection) value);
				break;
			case ___FeatureID_importer:
				getImporter().addAll((Collection) value);
				break;
			case ___FeatureID_namespace:
				setNamespace((Namespace) value);
				break;
			case ___FeatureID_conversionExit:
				setConversionExit((ConversionExit) value);
				break;
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives in encoded string form and is decoded here. refGetValue
				// encodes it back, so the two stay round-trip compatible.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	} // refSetValue
	
	/**
	 *  Method from RefObject
	 */
	public Object refGetValue(String featureName) 
		throws javax.jmi.reflect.InvalidNameException, javax.jmi.reflect.InvalidCallException {

		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		
		switch (featureId.intValue()) {
			case ___FeatureID_name:
				oReturn = getName();
				break;
			case ___FeatureID_visibility:
				oReturn = getVisibility();
				break;
			case ___FeatureID_aggregation:
				oReturn = getAggregation();
				break;
			case ___FeatureID_expert:
				oReturn = new Boolean(isExpert());
				break;
			case ___FeatureID_type:
				oReturn = getType();
				break;
			case ___FeatureID_fieldUsageType:
				oReturn = getFieldUsageType();
				break;
			case ___FeatureID_source:
				oReturn = getSource();
				break;
			case ___FeatureID_target:
				oReturn = getTarget();
				break;
			case ___FeatureID_clientDependency:
				oReturn = getClientDependency();
				break;
			case ___FeatureID_constraint:
				oReturn = getConstraint();
				break;
			case ___FeatureID_importer:
				oReturn = getImporter();
				break;
			case ___FeatureID_namespace:
				oReturn = getNamespace();
				break;
			case ___FeatureID_conversionExit:
				oReturn = getConversionExit();
				break;
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	} // refGetValue
	
	/**
	 *  Method from RefObject
	 */
	public Object refInvokeOperation(String requestedOperation, List args) 
		throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		
			// No operations are defined for this type; after the connection check the result is
			// always null.
			return null;
		}



	public void ___copy(IMMRInstance o){
		super.___copy(o);
		// Attributes are copied only from another TransformationRule, read through its getters.
		// For any other type only the superclass part is copied.
		if (o instanceof com.sap.ip.bi.transformation.TransformationRule) {
			__name = ((com.sap.ip.bi.transformation.TransformationRule) o).getName();
			__visibility = ((com.sap.ip.bi.transformation.TransformationRule) o).getVisibility();
			__aggregation = ((com.sap.ip.bi.transformation.TransformationRule) o).getAggregation();
			__expert = ((com.sap.ip.bi.transformation.TransformationRule) o).isExpert();
			__type = ((com.sap.ip.bi.transformation.TransformationRule) o).getType();
			__fieldUsageType = ((com.sap.ip.bi.transformation.TransformationRule) o).getFieldUsageType();
		}
	}
	
	/** 
	 * Remove instance (object).
	 */
	public void refDelete() {

		 		((Repository)get___Repository()).setRefDeleteRunning(true);

		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		
		// The list starts with only this instance, so the loop just removes all repository links
		// of this object. Any other entry added to the list would be deleted recursively before
		// its links are removed.
		list.add(this);
		for (i = list.iterator(); i.hasNext(); ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// The instance leaves its class extent only after its links are gone. The
		// refDelete-running flag on the repository is set before this method's link removal and
		// cleared only after this call.
		javax.jmi.reflect.RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);

	}
	
	/**
	 * Only the description is reported as language dependent.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		return map;
	} // get___AllTextsLanguageDependent
	/**
	 * The new repository is passed on to attribute values that are themselves IMMRInstance
	 * objects. Plain values are skipped.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___Repository(repository);
		}	
		if (__aggregation instanceof IMMRInstance) {
			((IMMRInstance) __aggregation).set___Repository(repository);
		}	
		if (__type instanceof IMMRInstance) {
			((IMMRInstance) __type).set___Repository(repository);
		}	
		if (__fieldUsageType instanceof IMMRInstance) {
			((IMMRInstance) __fieldUsageType).set___Repository(repository);
		}	
	} // set___Repository
	
	
	/**
	 * The clearing is passed on to attribute values that are IMMRInstance objects, following the
	 * same pattern as set___Repository.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}	
		if (__aggregation instanceof IMMRInstance) {
			((IMMRInstance) __aggregation).clearTransientAttributes();
		}	
		if (__type instanceof IMMRInstance) {
			((IMMRInstance) __type).clearTransientAttributes();
		}	
		if (__fieldUsageType instanceof IMMRInstance) {
			((IMMRInstance) __fieldUsageType).clearTransientAttributes();
		}	
	} // clearTransientAttributes	
	
	/**
	 * This builds a fresh map on each call, with expert boxed as Boolean. Each getter runs the
	 * connection check, so the connection must be open.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("aggregation", getAggregation());
		map.put("expert", new Boolean(isExpert()));
		map.put("type", getType());
		map.put("fieldUsageType", getFieldUsageType());
		return map;
	} 
	
	
	/**
	 * These names are added to the superclass's set. They are all association ends plus the
	 * enum-typed attributes; name and expert are the only attributes left out.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		
		transientFields.add("source");
		transientFields.add("target");
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("aggregation");
		transientFields.add("type");
		transientFields.add("conversionExit");
		transientFields.add("fieldUsageType");
	}
}
