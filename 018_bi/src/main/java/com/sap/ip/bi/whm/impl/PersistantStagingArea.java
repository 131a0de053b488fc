/*
 * Represents one repository model element that stores two attributes, name and visibility, in its
 * own fields. Its four associations (client dependencies, constraints, importers and namespace)
 * are not held in the object; each access queries the repository's association container by a
 * fixed association id. Setters do nothing in the read-only state; otherwise they mark the object
 * changed and record the attribute name. Reflective access resolves feature names through a lazily
 * built static map of nine ids. refDelete removes the object's links and then removes the object
 * through its class proxy while a repository-wide deletion flag is raised.
 */
package com.sap.ip.bi.whm.impl;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class PersistantStagingArea extends RefObject implements Serializable,IMMRInstance,com.sap.ip.bi.whm.PersistantStagingArea {

 static final long serialVersionUID = 1248122293;

	/**
	 * Builds an object with no repository given; only the type metadata from ___init is set.
	 */
	public PersistantStagingArea(){
		___init();
	}

	/**
	 * Binds the object to a repository, which the association getters and setters later query
	 * through get___Repository.
	 */
	public PersistantStagingArea(IRepository repository){
		super(repository);
		___init();
	}


	/**
	 * Read through getName and get___NameMetamodelSpecific, and written by setName, refSetValue,
	 * ___copy and the three-argument constructor.
	 */
	protected String __name = null;

	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * A read-only object silently keeps its old name. Otherwise the name is stored, the state
	 * becomes changed, and "name" is recorded as a changed attribute.
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the raw field without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}


	/**
	 * Listed by ___getFieldsTransient, unlike __name.
	 */
	protected VisibilityKind __visibility;

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Same rules as setName, with "visibility" recorded as the changed attribute.
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of the visibility; a null field gives null rather than throwing.
	 */
	public String get__visibility() {
		return __visibility == null ? null : __visibility.toString();
	}

	/**
	 * Converts the string with VisibilityKindEnum.forName and stores the result without checking
	 * the state or marking a change.
	 */
	public void set__visibility(String newValue) {
		__visibility = VisibilityKindEnum.forName(newValue);
	}

    /**
     * Get the ClientDependency association
     *
     * @return Collection of ClientDependency links in which <code>this</code> is the first end
     *
     */
    public java.util.Collection getClientDependency() {
			assertConnectionOpen("getClientDependency");
    	// The list comes from the association container, where this object is the first end of the
    	// association with this id. In the read-only state it is wrapped in an UnmodifiableList;
    	// otherwise the container's list is returned as is.
    	List result = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
    	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    		return new UnmodifiableList(result);
    	return result;
    }

    /**
     * Get the Constraint association
     *
     * @return Collection of Constraint links in which <code>this</code> is the first end
     *
     */
    public java.util.Collection getConstraint() {
			assertConnectionOpen("getConstraint");
    	// Same pattern as getClientDependency, with the constraint association id.
    	List result = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
    	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    		return new UnmodifiableList(result);
    	return result;
    }

    /**
     * Get the Importer association
     *
     * @return Collection of Importer links in which <code>this</code> is the first end
     *
     */
    public java.util.Collection getImporter() {
			assertConnectionOpen("getImporter");
    	// Same pattern, with the importer association id.
    	List result = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
    	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    		return new UnmodifiableList(result);
    	return result;
    }

    /**
     * Get the Namespace association
     *
     * @return <code>Namespace</code> associated to <code>this</code> via the namespace association
     *
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
			assertConnectionOpen("getNamespace");
    	// The namespace is single-valued: the first element of the query result is returned, or
    	// null when the result is null or empty.
    	List result = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
    	Object element = null;
    	if(result!=null && result.size()>0)
    	  element = result.iterator().next();
    	return (org.omg.cwm.objectmodel.core.Namespace)element;
    }

    /**
     * Set the Namespace association
     *
     * @param newValue New <code>Namespace</code> associated to this via the namespace association
     *
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
			assertConnectionOpen("setNamespace");
    	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      // Adds a link in the namespace association with this object as the first end; in the
      // read-only state the call returns before anything is linked.
      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
    }

  /**
   * Sets both fields directly, without state changes. A visibility that is itself a repository
   * instance gets this object as its immediate composite.
   */
  public PersistantStagingArea(IRepository repository,String name_,VisibilityKind visibility_){
		super(repository);
		___init();
		__name = name_;
		__visibility = visibility_;
		if (visibility_ instanceof IMMRInstance)
			((IMMRInstance)visibility_).set___ImmediateComposite(this);
  }

 	/**
 	 * Called by every constructor, so each object reports the qualified type
 	 * bi.whm.PersistantStagingArea, its package bi.whm, and a fixed meta-object id.
 	 */
 	private void ___init() {
	    ___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","whm","PersistantStagingArea"};
		___mofIdMetaObject = "B6A860E3-5194-4024-3A37-EE895DD1";
		___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
 	}

	/**
	* clones a bi.whm.PersistantStagingArea object: a new instance in the same repository
	* with the same MMR id, into which this object's values are copied.
	*/
	public IMMRInstance ___clone(){
		IMMRInstance newObject = new PersistantStagingArea(get___Repository());
		newObject.setMmrId(getMmrId());
		newObject.___copy(this);
		return newObject;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String ___MofIdMetaObject_){ };

	/**
	 * Static and shared by all instances; it stays null until initFeatureConstants first runs.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_clientDependency = 2;
	public static final int ___FeatureID_constraint = 3;
	public static final int ___FeatureID_importer = 4;
	public static final int ___FeatureID_namespace = 5;
	public static final int ___FeatureID____description = 6;
	public static final int ___FeatureID____qualifiedNameOfType = 7;
	public static final int ___FeatureID____deployUnit = 8;

	/**
	 * Fills the map once with the nine feature names and their ids; later calls leave it
	 * unchanged.
	 */
	public void initFeatureConstants(){
		if(___mapFeatureId == null){
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("name",new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
			___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	};


	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException; a
	 * known name dispatches on its id.
	 */
	public void refSetValue(java.lang.String featureName,java.lang.Object value){
		assertConnectionOpen("refSetValue(...)");
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) throw new InvalidCallException(featureName,null,"refSetValue()");
		switch(featureId.intValue()) {
			case ___FeatureID_name:
				// getName is called here for its connection check; the field is then written
				// directly and the state set to changed.
				getName();
				__name = (String )value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (VisibilityKind)value;
				// As in the constructor, a visibility that is a repository instance is made a
				// component of this object.
				if(value instanceof  IMMRInstance){
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_clientDependency:
				// The value must be a Collection; its elements are added to the collection that
				// getClientDependency returns.
				getClientDependency().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_importer:
				getImporter().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_namespace:
				// A single Namespace is expected and goes through setNamespace, so the read-only
				// rule applies.
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
				break;
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}


	/**
	 * Uses the same lookup and the same exceptions as refSetValue; association features return
	 * whatever their getters return.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName){
		assertConnectionOpen("refGetValue(...)");
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) throw new InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID_name:
				oReturn = getName();
				break;
			case ___FeatureID_visibility:
				oReturn = getVisibility();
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
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}


 	/**
 	 * Every operation name and argument list yields null once the connection check passes.
 	 */
 	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation,java.util.List args)	throws javax.jmi.reflect.RefException{
		assertConnectionOpen("refInvokeOperation(...)");
 		return null;
	}


	/**
	 * Name and visibility are taken through the source's getters, and only when the source
	 * implements the PersistantStagingArea interface; otherwise only the base state is copied.
	 */
	public void ___copy(IMMRInstance ___source){
		super.___copy(___source);
		if(___source instanceof com.sap.ip.bi.whm.PersistantStagingArea){
			__name = ((com.sap.ip.bi.whm.PersistantStagingArea)___source).getName();
			__visibility = ((com.sap.ip.bi.whm.PersistantStagingArea)___source).getVisibility();
		}
	}


	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// The list holds only this object, so the loop removes this object's links from the
		// repository and calls refDelete on no other object.
		List toBeDeletedBefore_ = new ArrayList();
		java.util.Iterator iter_ = null;
		javax.jmi.reflect.RefObject refObject_ = null;
		toBeDeletedBefore_.add(this);
		iter_ = (toBeDeletedBefore_).iterator();
		while (iter_.hasNext()) {
			refObject_ = (javax.jmi.reflect.RefObject)iter_.next();
			if (refObject_ != null) {
				// Skips this object to avoid re-entering refDelete on itself.
				if (!(refObject_.equals(this))) {
					refObject_.refDelete();
				}
				get___Repository().removeAllLinks(refObject_);
			}
		}
		// After the links are gone, the object is removed through its class proxy, and then the
		// repository deletion flag is cleared.
		RefClass rcl_ = refClass();
		((IRefClass)rcl_).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}




	/**
	 * Holds a single entry: "___description" mapped to the language-dependent descriptions.
	 */
	public java.util.Map get___AllTextsLanguageDependent(){
		java.util.Map aMap = new java.util.HashMap();
		aMap.put("___description",get___Descriptions());
		return aMap;
	}


	/**
	 * A visibility that is a repository instance is moved to the same repository as this object.
	 */
	public void set___Repository(IRepository repository){
		super.set___Repository(repository);
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance)__visibility).set___Repository(repository);
	}


	/**
	 * Passes the clearing on to a visibility that is a repository instance.
	 */
	public void clearTransientAttributes(){
		super.clearTransientAttributes();
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance)__visibility).clearTransientAttributes();
	}


	/**
	 * Reads through the getters, so a closed connection fails here just as it would on a direct
	 * getter call.
	 */
	public java.util.Map get___AttributesValues(){
		Map aMap = new HashMap();
		aMap.put("name",getName());
		aMap.put("visibility",getVisibility());
		return aMap;
	}

	/**
	 * Adds the visibility attribute and the four association names to the names collected by the
	 * base class; name is not added.
	 */
	protected void ___getFieldsTransient(java.util.Set aSet){
		super.___getFieldsTransient(aSet);
		aSet.add("visibility");
		aSet.add("clientDependency");
		aSet.add("constraint");
		aSet.add("importer");
		aSet.add("namespace");
	}
}
