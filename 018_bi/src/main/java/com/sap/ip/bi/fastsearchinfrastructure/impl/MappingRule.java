/*
 * Implements a repository-backed model object for a mapping rule. Six plain attributes live in
 * fields, while the associated objects are never held in fields: source, target, namespace,
 * conversion exit and the dependency, constraint and importer collections are looked up or linked
 * through the repository's associations container on every call. Typed setters skip the write when
 * the object's state is read-only, and otherwise mark the object changed and record the attribute
 * name. Reflective access in refGetValue and refSetValue turns a feature name into an integer id
 * through a lazily filled static map, then dispatches to the typed accessors. Copying, cloning,
 * repository propagation and transient-field reporting keep the four enum-valued attributes in
 * step with the owning rule.
 */
package com.sap.ip.bi.fastsearchinfrastructure.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * The class is both a repository object, through RefObject and IMMRInstance, and an implementation
 * of the public MappingRule interface; ___copy tests only for that interface, so any
 * implementation of it can be a copy source.
 */
public class      MappingRule
	extends		RefObject
	implements Serializable, IMMRInstance
                  ,com.sap.ip.bi.fastsearchinfrastructure.MappingRule
             
{
	/*
	 * Handling Empty  
	 */
	public MappingRule() {
		super();
		// ___init runs right after the super call, so each instance carries its type metadata from
		// construction on.
		___init();
	}
	public MappingRule(IRepository repository) {
		// Same as the no-argument form, but binds the instance to the given repository before
		// ___init runs.
		super(repository);
		___init();
	}

	/**
	 * Attributes and their Setter and Getter methods
	 */ 
	protected  String                                                                     __name           = null;
	/**
	 * These enum-valued attributes may also be IMMRInstance objects; in that case the full
	 * constructor, refSetValue, set___Repository and clearTransientAttributes treat them as parts
	 * owned by this rule.
	 */
	protected  VisibilityKind                                              			__visibility     = null;
	protected  AggregationKind                                            			__aggregation    = null;
	/**
	 * Primitive, so it defaults to false and can never be null; refGetValue and
	 * get___AttributesValues box it as a Boolean.
	 */
	protected  boolean                                                                    __expert         = false;
	protected  TransformationRuleType                                     			__type           = null;
	protected  TransformationRuleSourceFieldUsageType                     			__fieldUsageType = null;


	/***********************************************************************************
	 * name: Setter and Getter methods
	 ***********************************************************************************
	 */
	public   String  						   			getName() 
	{
		// Reads the field directly after the connection assertion; no repository query is needed
		// because name is a stored attribute, unlike source or namespace.
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void  						setName(String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		// A read-only object ignores the write silently: no exception is thrown, no state changes,
		// and the field keeps its old value.
		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}
		__name           = newValue;
		// The state flag and the recorded attribute name are set on every write that gets past the
		// read-only check, even when the new value equals the old one.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the raw field without the connection assertion that the public getName makes.
	 */
	protected  String get___NameMetamodelSpecific() {
		return this.__name;
	}

    /***********************************************************************************
     * visibility: Setter and Getter methods
     ***********************************************************************************
     */
	public   VisibilityKind  						   getVisibility() 
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public   void  						setVisibility(VisibilityKind newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}
		__visibility     = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String view of visibility for string-based access: null stays null, otherwise the enum's
	 * toString form is returned.
	 */
	public String get__visibility()
	{
		if (__visibility == null) {
			return null;
		}
		else {
			return __visibility.toString();
		}
	}
	
	public void set__visibility(String value)
	{
		// Unlike setVisibility, this writes the field with no connection assertion, no read-only
		// check and no change tracking; VisibilityKindEnum.forName turns the string into the enum
		// value.
		__visibility = VisibilityKindEnum.forName(value);
	}

	/***********************************************************************************
	 * aggregation: Setter and Getter methods
	 ***********************************************************************************
	 */
	public   AggregationKind  						   getAggregation() 
	{
		assertConnectionOpen("___createInstance(...)");
		return __aggregation;
	}

    public   void  						setAggregation(AggregationKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
            return;
        }
        __aggregation    = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("aggregation");
    }

	/**
	 * String view of aggregation, with null passed through unchanged.
	 */
	public String get__aggregation()
	{
		if (__aggregation == null) {
			return null;
		}
		else {
			return __aggregation.toString();
		}
	}
	
	public void set__aggregation(String value)
	{
		// Bypasses the read-only check and change tracking of setAggregation; the string is
		// resolved by AggregationKindEnum.forName.
		__aggregation = AggregationKindEnum.forName(value);
	}

	/***********************************************************************************
	 * expert: Setter and Getter methods
	 ***********************************************************************************
	 */
	public   boolean  						   isExpert() 
	{
		assertConnectionOpen("___createInstance(...)");
		return __expert;
	}

	public   void  						setExpert(boolean newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		// Same read-only rule as the other setters; because the argument is primitive, only true
		// or false can be written, never null.
		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}
		__expert         = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("expert");
	}

	/***********************************************************************************
	 * type: Setter and Getter methods
	 ***********************************************************************************
	 */
	public   TransformationRuleType  						   getType() 
	{
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}

    public   void  						setType(TransformationRuleType newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
            return;
        }
        __type           = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");
    }

	/**
	 * String view of type, with null passed through unchanged.
	 */
	public String get__type()
	{
		if (__type == null) {
			return null;
		}
		else {
			return __type.toString();
		}
	}
	
	public void set__type(String value)
	{
		// Bypasses the read-only check and change tracking of setType;
		// TransformationRuleTypeEnum.forName resolves the string.
		__type = TransformationRuleTypeEnum.forName(value);
	}

	/***********************************************************************************
	 * fieldUsageType: Setter and Getter methods
	 ***********************************************************************************
	 */
	public   TransformationRuleSourceFieldUsageType  			 getFieldUsageType() 
	{
		assertConnectionOpen("___createInstance(...)");
		return __fieldUsageType;
	}

	public void  						setFieldUsageType(TransformationRuleSourceFieldUsageType newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}
		__fieldUsageType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("fieldUsageType");
	}

	/**
	 * String view of fieldUsageType, with null passed through unchanged.
	 */
	public String get__fieldUsageType()
{
	if (__fieldUsageType == null) {
		return null;
	}
	else {
		return __fieldUsageType.toString();
	}
}

	public void set__fieldUsageType(String value)
	{
	// Writes the field directly, like the other string setters, with no state change recorded.
	__fieldUsageType = TransformationRuleSourceFieldUsageTypeEnum.forName(value);
	}

	/***********************************************************************************
	 * source: Setter and Getter methods
	 ***********************************************************************************
	 */
    public ModelElement getSource()
    {

		// source is not stored in a field; every call asks the associations container again, with
		// this rule as the known end.
		assertConnectionOpen("getSource");

		// Only the first element of the queried list is used, so when several links exist, the
		// iteration order of the returned list decides which one comes back.
		final java.util.List __sourceList = get___Repository().getAssociationsContainer().querySecondEnd("D0642647-7957-41D6-100B-B3C5240E", this);
		Object o = null;
		// A null or empty result gives null, so an unlinked rule reports no source instead of
		// failing.
		if ((__sourceList != null) && (__sourceList.size() > 0)) {
			o = __sourceList.iterator().next();
		}
		return (ModelElement)o;
    }

    public void setSource(ModelElement newValue)
    {

		assertConnectionOpen("setSource");

		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}

		// The new source goes in the first position and this rule in the second; this is the same
		// placement that getSource's querySecondEnd lookup reads back.
		get___Repository().getAssociationsContainer().refAddLink("D0642647-7957-41D6-100B-B3C5240E", newValue, this);
    }

	/***********************************************************************************
	 * target: Setter and Getter methods
	 ***********************************************************************************
	 */
    public ModelElement getTarget()
    {

		assertConnectionOpen("getTarget");

		// Same single-valued lookup as getSource, but on the target association: first element or
		// null.
		final java.util.List __targetList = get___Repository().getAssociationsContainer().querySecondEnd("FFEB2709-C34A-4881-06D7-AC32103E", this);
		Object o = null;
		if ((__targetList != null) && (__targetList.size() > 0)) {
			o = __targetList.iterator().next();
		}
		return (ModelElement)o;
    }

    public void setTarget(ModelElement newValue)
    {

		assertConnectionOpen("setTarget");

		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}

		// Like setSource, the target is placed first and this rule second in the link.
		get___Repository().getAssociationsContainer().refAddLink("FFEB2709-C34A-4881-06D7-AC32103E", newValue, this);
    }

	/***********************************************************************************
	 * clientDependency: Setter and Getter methods
	 ***********************************************************************************
	 */
    public Collection getClientDependency()
    {

		assertConnectionOpen("getClientDependency");

		// Collection-valued association: the full queried list is returned, not just its first
		// element.
		final java.util.List __clientDependencyList = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		// In the read-only state the list is wrapped in UnmodifiableList; otherwise the queried
		// list is returned as is, and refSetValue adds to it with addAll.
		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return new UnmodifiableList(__clientDependencyList);
		} 
		return (Collection)(__clientDependencyList);
    }


	/***********************************************************************************
	 * constraint: Setter and Getter methods
	 ***********************************************************************************
	 */
    public Collection getConstraint()
    {

       assertConnectionOpen("getConstraint");

       // Same pattern as getClientDependency, on the constraint association.
       final java.util.List __constraintList = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

       if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
           return new UnmodifiableList(__constraintList);
       } 
       return (Collection)(__constraintList);
    }


	/***********************************************************************************
	 * importer: Setter and Getter methods
	 ***********************************************************************************
	 */
    public Collection getImporter()
    {

       assertConnectionOpen("getImporter");

       // Same pattern as getClientDependency, on the importer association.
       final java.util.List __importerList = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

       if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
           return new UnmodifiableList(__importerList);
       } 
       return (Collection)(__importerList);
    }


	/***********************************************************************************
	 * namespace: Setter and Getter methods
	 ***********************************************************************************
	 */
    public Namespace getNamespace()
    {

		assertConnectionOpen("getNamespace");

		// Uses queryFirstEnd, matching setNamespace, which places this rule in the first position
		// of the link.
		final java.util.List __namespaceList = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if ((__namespaceList != null) && (__namespaceList.size() > 0)) {
			o = __namespaceList.iterator().next();
		}
		return (Namespace)o;
    }

    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
    {

		assertConnectionOpen("setNamespace");

		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}

		// The argument order is the reverse of setSource and setTarget: this rule first, the
		// namespace second.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

	/***********************************************************************************
	 * conversionExit: Setter and Getter methods
	 ***********************************************************************************
	 */
    public ConversionExit getConversionExit()
    {

		assertConnectionOpen("getConversionExit");

		// Single-valued lookup like getSource: first linked conversion exit, or null when there is
		// none.
		final java.util.List __conversionExitList = get___Repository().getAssociationsContainer().querySecondEnd("DFB67EEB-BF8C-4179-08A2-FB4805F9", this);
		Object o = null;
		if ((__conversionExitList != null) && (__conversionExitList.size() > 0)) {
			o = __conversionExitList.iterator().next();
		}
		return (ConversionExit)o;
    }

    public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue)
    {

		assertConnectionOpen("setConversionExit");

		if (StateEnum.STATE_READ_ONLY.equals(get___State() )) {
			return;
		}

		// Links the conversion exit first and this rule second, the same placement as setSource.
		get___Repository().getAssociationsContainer().refAddLink("DFB67EEB-BF8C-4179-08A2-FB4805F9", newValue, this);
    }

	/**
	 * Fills all six attributes directly, without the connection assertion, read-only check or
	 * change tracking of the setters. Each enum-valued argument that is also an IMMRInstance gets
	 * this rule as its immediate composite. Associations are not set here and need their setters
	 * after construction.
	 */
	public MappingRule(
		IRepository repository, 
		String name,
		VisibilityKind visibility,
		AggregationKind aggregation,
		boolean expert,
		TransformationRuleType type,
		TransformationRuleSourceFieldUsageType fieldUsageType) {

			super(repository);

			// ___init runs before the fields are assigned, as in the other constructors.
			this.___init();

			__name           = name;
			__visibility     = visibility;
            if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
               ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
            }
			__aggregation    = aggregation;
            if (aggregation instanceof com.sap.ip.mmr.IMMRInstance) {
               ((com.sap.ip.mmr.IMMRInstance)aggregation).set___ImmediateComposite(this);
            }
			// expert is primitive, so no composite handling applies to it.
			__expert         = expert;
			__type           = type;
            if (type instanceof com.sap.ip.mmr.IMMRInstance) {
               ((com.sap.ip.mmr.IMMRInstance)type).set___ImmediateComposite(this);
            }
			__fieldUsageType = fieldUsageType;
            if (fieldUsageType instanceof com.sap.ip.mmr.IMMRInstance) {
               ((com.sap.ip.mmr.IMMRInstance)fieldUsageType).set___ImmediateComposite(this);
            }
			
	}

	/**
	 * Writes the type metadata into base-class fields: the qualified type name as path segments
	 * ending in MappingRule, the meta object id, and the enclosing package path, which is the type
	 * name without its last segment.
	 */
	private void ___init() {
		/**
		 * set MMR specific data
		 */
		super.___generatorVersion           = "2.4.0";
		super.___qualifiedNameOfType        = new String[]{"bi",
                                                              "FastSearchInfrastructure",
                                                             "MappingRule"};
		// This id is fixed for the type; set___MofIdMetaObject below ignores any other value.
		super.___mofIdMetaObject            = "B7BC8139-9A4A-4171-019B-B9FD612A";
		super.___qualifiedNameImmediatePackage = new String[]{"bi",
                                                              "FastSearchInfrastructure"};

	}

	/***********************************************************************************
	 * MMR specific Interface - Implementation
	 ***********************************************************************************
	 */ 
	public com.sap.ip.mmr.IMMRInstance ___clone() 
	{
		// The clone lives in the same repository and receives the same MMR id; ___copy in this
		// class then brings over only the six attributes, not the association links.
		com.sap.ip.mmr.IMMRInstance mmri = new MappingRule(this.get___Repository());
	    mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	} 

	/**
	 * Returns true unconditionally; nothing in this class changes it.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 *
	 * ignores the given value; the meta object id is fixed in "___init()"
	 *
	 */
	public void 				set___MofIdMetaObject(String mofIdMetaObject) {
	}

	

	 /***********************************************************************************
	 * static and final variable declarations, internal to MMR layer
     ***********************************************************************************
     */
	 private transient static Map ___mapFeatureId = null;
	 /**
	  * Ids 0 to 15 serve as the switch labels in refGetValue and refSetValue and as the values in
	  * ___mapFeatureId, so each name must map to exactly its own id; ids 13 to 15 cover the
	  * base-class features description, qualified type name and deploy unit.
	  */
	 public final static int ___FeatureID_name = 0;
	 public final static int ___FeatureID_visibility = 1;
	 public final static int ___FeatureID_aggregation = 2;
	 public final static int ___FeatureID_expert = 3;
	 public final static int ___FeatureID_type = 4;
	 public final static int ___FeatureID_fieldUsageType = 5;
	 public final static int ___FeatureID_source = 6;
	 public final static int ___FeatureID_target = 7;
	 public final static int ___FeatureID_clientDependency = 8;
	 public final static int ___FeatureID_constraint = 9;
	 public final static int ___FeatureID_importer = 10;
	 public final static int ___FeatureID_namespace = 11;
	 public final static int ___FeatureID_conversionExit = 12;
     public final static int ___FeatureID____description = 13;
     public final static int ___FeatureID____qualifiedNameOfType = 14;
     public final static int ___FeatureID____deployUnit = 15;
 		
	 /***********************************************************************************
	   * fills map with required objects
	   ***********************************************************************************
	   */
	  public void initFeatureConstants() {
		  // One-time fill of the static map shared by all instances; once it is non-null it is
		  // never rebuilt. Example: the key expert maps to 3, which selects the expert case in
		  // both dispatch methods.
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
	  	}

	  /**
	   * Reflective write by feature name. Plain attributes are written straight into fields and
	   * mark the state changed; associations go through the typed setters; the three collection
	   * features are extended with addAll.
	   */
	  public void refSetValue(String featureName, Object value) {
	  
		final String METHOD_NAME = "refSetValue(...)";
		assertConnectionOpen(METHOD_NAME);
		
		
    	// A null name throws InvalidNameException before the map is consulted.
    	if (featureName == null) 
    		throw new InvalidNameException(featureName);
    	   	
    	// next method performs lazy initialization
		initFeatureConstants();

    	// A name that is not in the map, such as a misspelled feature, gives null here and is
    	// rejected with InvalidCallException.
    	Integer featureID = (Integer)___mapFeatureId.get(featureName);
    	if (featureID == null) {
    		throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureID.intValue()) {
			case ___FeatureID_name :
				// The getter's result is discarded; calling it repeats the connection assertion of
				// the typed accessor. Unlike setName, this path neither checks the read-only state
				// nor records the changed attribute name.
				getName();
                 this.__name = (String)value;
                 set___State(StateEnum.STATE_CHANGED);
                 break;
			case ___FeatureID_visibility :
				getVisibility();
                 this.__visibility = (VisibilityKind)value;
                 // As in the full constructor, a value that is an IMMRInstance becomes a part of
                 // this rule.
                 if (value instanceof IMMRInstance) {
                     ((IMMRInstance)value).set___ImmediateComposite(this);
                 }
        		 set___State(StateEnum.STATE_CHANGED);
                 break;
			case ___FeatureID_aggregation :
				getAggregation();
                 this.__aggregation = (AggregationKind)value;
                 if (value instanceof IMMRInstance) {
                     ((IMMRInstance)value).set___ImmediateComposite(this);
                 }
        		 set___State(StateEnum.STATE_CHANGED);
                 break;
			case ___FeatureID_expert :
				isExpert();
                 // The value must be a Boolean: Boolean.TRUE sets true, while null throws
                 // NullPointerException on unboxing and any other type throws ClassCastException.
                 this.__expert = ((Boolean)value).booleanValue();
                 set___State(StateEnum.STATE_CHANGED);
                 break;
			case ___FeatureID_type :
				getType();
                 this.__type = (TransformationRuleType)value;
                 if (value instanceof IMMRInstance) {
                     ((IMMRInstance)value).set___ImmediateComposite(this);
                 }
        		 set___State(StateEnum.STATE_CHANGED);
                 break;
			case ___FeatureID_fieldUsageType :
				getFieldUsageType();
                 this.__fieldUsageType = (TransformationRuleSourceFieldUsageType)value;
                 if (value instanceof IMMRInstance) {
                     ((IMMRInstance)value).set___ImmediateComposite(this);
                 }
        		 set___State(StateEnum.STATE_CHANGED);
                 break;
			case ___FeatureID_source :
				// Association features delegate to the typed setters, so the read-only check
				// applies on these paths.
				setSource((ModelElement)value);
                 break;
			case ___FeatureID_target :
				setTarget((ModelElement)value);
                 break;
			case ___FeatureID_clientDependency :
				Collection clientDependency = getClientDependency();
                   // Adds to the existing links instead of replacing them; value must be a
                   // Collection, and its elements go into whatever getClientDependency returned.
                   clientDependency.addAll((Collection)value);
                 break;
			case ___FeatureID_constraint :
				Collection constraint = getConstraint();
                   constraint.addAll((Collection)value);
                 break;
			case ___FeatureID_importer :
				Collection importer = getImporter();
                   importer.addAll((Collection)value);
                 break;
			case ___FeatureID_namespace :
				setNamespace((Namespace)value);
                 break;
			case ___FeatureID_conversionExit :
				setConversionExit((ConversionExit)value);
                 break;
            case ___FeatureID____description :
                set___Description((String)value);
                break;
            case ___FeatureID____qualifiedNameOfType :
                // The incoming string is decoded into the segment array of the qualified name;
                // refGetValue encodes it back with the matching encode call.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ___FeatureID____deployUnit :
								set___DeployUnit((String)value);
                 break;
			default:
              throw new InvalidCallException(featureName, null, "refSetValue()");
        } 
    }

	
	/**
	 * Reflective read using the same name-to-id lookup as refSetValue. Each case returns what the
	 * typed getter returns, so associations and collections come from fresh repository queries.
	 */
	public Object refGetValue(String featureName) {
	   final String METHOD_NAME = "refGetValue(...)";
	   assertConnectionOpen(METHOD_NAME);

    	if (featureName == null) 
    		throw new InvalidNameException(featureName);
   	
    	// next method performs lazy initialization
		initFeatureConstants();

    	Object oReturn         = null;
        Integer featureID = (Integer)___mapFeatureId.get(featureName);

    	if (featureID == null) {
    		throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        switch (featureID.intValue()) {
			case ___FeatureID_name :
				oReturn = getName();
			   break;
			case ___FeatureID_visibility :
				oReturn = getVisibility();
			   break;
			case ___FeatureID_aggregation :
				oReturn = getAggregation();
			   break;
			case ___FeatureID_expert :
				// Boxed because the return type is Object; refSetValue expects a Boolean for the
				// same feature.
				oReturn = new Boolean(isExpert());
			   break;
			case ___FeatureID_type :
				oReturn = getType();
			   break;
			case ___FeatureID_fieldUsageType :
				oReturn = getFieldUsageType();
			   break;
			case ___FeatureID_source :
				oReturn = getSource();
			   break;
			case ___FeatureID_target :
				oReturn = getTarget();
			   break;
			case ___FeatureID_clientDependency :
				oReturn = getClientDependency();
			   break;
			case ___FeatureID_constraint :
				oReturn = getConstraint();
			   break;
			case ___FeatureID_importer :
				oReturn = getImporter();
			   break;
			case ___FeatureID_namespace :
				oReturn = getNamespace();
			   break;
			case ___FeatureID_conversionExit :
				oReturn = getConversionExit();
			   break;
                        case ___FeatureID____description :
                                oReturn = get___Description();
                                break;
                        case ___FeatureID____qualifiedNameOfType :
                                // Encoded into a single string so the value can round-trip through
                                // the decode step in refSetValue.
                                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                                break;
                        case ___FeatureID____deployUnit :
								oReturn = get___DeployUnit();
                                break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
	  
		return oReturn;
	}

	/**
	 * Accepts any operation name and argument list and returns null after the connection
	 * assertion; no operation is dispatched for this type.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
											throws RefException {
    	final String METHOD_NAME = "refInvokeOperation(...)";
		assertConnectionOpen(METHOD_NAME);
		
		return null;
		} 
  


	   /***********************************************************************************
		* copies all fields from a given object to the local instance
		***********************************************************************************
		*/
	   public void ___copy(IMMRInstance o) {
		   // The base class copies its own state first.
		   super.___copy(o);

		   // The source only needs to implement the MappingRule interface, not be this class,
		   // because its values are read through its getters; any other IMMRInstance gets only the
		   // base-state copy.
		   if (o instanceof com.sap.ip.bi.fastsearchinfrastructure.MappingRule) {

				this.__name           = ((com.sap.ip.bi.fastsearchinfrastructure.MappingRule)o).getName();
				this.__visibility     = ((com.sap.ip.bi.fastsearchinfrastructure.MappingRule)o).getVisibility();
				this.__aggregation    = ((com.sap.ip.bi.fastsearchinfrastructure.MappingRule)o).getAggregation();
				this.__expert         = ((com.sap.ip.bi.fastsearchinfrastructure.MappingRule)o).isExpert();
				this.__type           = ((com.sap.ip.bi.fastsearchinfrastructure.MappingRule)o).getType();
				this.__fieldUsageType = ((com.sap.ip.bi.fastsearchinfrastructure.MappingRule)o).getFieldUsageType();

               /*--- no 'ByCompositeCopy'-fields for this type available --- */
      }
  }

    /**
     * Sets the repository's delete-running flag, removes the links of each collected object,
     * deletes this rule through its class proxy, and then clears the flag.
     */
    public void refDelete()
    {
        ((Repository) get___Repository()).setRefDeleteRunning(true);

       // The collected list holds only this rule, so in the loop below only removeAllLinks runs
       // for it.
       List depr = new ArrayList();
       Iterator i                = null;
       javax.jmi.reflect.RefObject ro      = null;

       /*
        * Collect the objects to be deleted; only this instance itself here.
        */
       depr.add(this);
       i = depr.iterator();
       while(i.hasNext()) {
           ro = (javax.jmi.reflect.RefObject)i.next();
           if (ro != null) {
               // Calling refDelete on this rule would re-enter this method, so this object is
               // skipped here.
               if (!ro.equals(this)) {
                   ro.refDelete();
               }
               // Links are removed before deleteInstance runs, so no association still refers to
               // the rule when it is deleted.
               get___Repository().removeAllLinks(ro);
             }
       }

        // call delete via MMR
       RefClass rcl = this.refClass();
       ((IRefClass)rcl).deleteInstance(this);
       ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * For this type, the description is the only language-dependent text, keyed as ___description.
     */
    public Map get___AllTextsLanguageDependent()
    {
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        return map;
    }

    /**
     * Passes the new repository on to each enum-valued attribute that is itself an IMMRInstance,
     * so those parts follow the rule's repository.
     */
    public void set___Repository(IRepository repository)
   {
       super.set___Repository(repository);

       if (this.__visibility instanceof IMMRInstance) {
           ((IMMRInstance)this.__visibility).set___Repository(repository);
       }
       if (this.__aggregation instanceof IMMRInstance) {
           ((IMMRInstance)this.__aggregation).set___Repository(repository);
       }
       if (this.__type instanceof IMMRInstance) {
           ((IMMRInstance)this.__type).set___Repository(repository);
       }
       if (this.__fieldUsageType instanceof IMMRInstance) {
           ((IMMRInstance)this.__fieldUsageType).set___Repository(repository);
       }
   }

    /**
     * Same fan-out as set___Repository: parts that are IMMRInstance objects also clear their own
     * transient state.
     */
    public void clearTransientAttributes()
   {
        super.clearTransientAttributes();
       if (this.__visibility instanceof IMMRInstance) {
           ((IMMRInstance)this.__visibility).clearTransientAttributes();
       }
       if (this.__aggregation instanceof IMMRInstance) {
           ((IMMRInstance)this.__aggregation).clearTransientAttributes();
       }
       if (this.__type instanceof IMMRInstance) {
           ((IMMRInstance)this.__type).clearTransientAttributes();
       }
       if (this.__fieldUsageType instanceof IMMRInstance) {
           ((IMMRInstance)this.__fieldUsageType).clearTransientAttributes();
       }
   }

    /**
     * Snapshot of the six stored attributes keyed by feature name; each value is read through its
     * getter, so the connection assertion applies, and expert is boxed.
     */
    public Map get___AttributesValues()
    {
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
     * Adds every association feature and the four enum-valued attributes; of this class's
     * features, only name and expert are left out of the set.
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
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

   /**
    * Fixed serialization version; changing it makes instances serialized earlier unreadable
    * through Java serialization.
    */
   static final long serialVersionUID = 487044298L;
}
