/*
 * Represents a Session model element held in a repository. Name and visibility live in fields of
 * the object. All other features are association links kept in the repository's associations
 * container, each found by an association id. Typed setters run a connection check first and do
 * nothing in read-only state. Attribute setters also mark the instance changed and record which
 * attribute changed. refGetValue and refSetValue turn a feature name into an integer id through a
 * lazily built static map, then call the typed accessors. Cloning, copying, repository moves and
 * clearing of transient data also reach the visibility value when it is itself a repository
 * instance.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.businessinformation.User;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class Session extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.runtime.Session {

	static final long serialVersionUID = -645326218;
	
	/**
	 * Both constructors run ___init after the superclass constructor, so every instance carries
	 * its type name, meta-object id and package path.
	 */
	public Session() {
	  super();
	  ___init();
	}
	
	public Session(IRepository repository) {
	  super(repository);
	  ___init();
	}

	/**
	 * __name and __visibility are the only features stored in fields; every other feature is read
	 * from and written to repository links.
	 */
	protected String __name  = null;
	protected VisibilityKind __visibility ;
	
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	
		/**
		 * In read-only state the call returns silently and leaves both value and state untouched;
		 * otherwise it stores the value, marks the instance changed and records "name" as a
		 * changed attribute.
		 */
		public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

			__name = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("name");
	}
	
	/**
	 * Returns the field directly, without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific(){
		return __name;
	}
	
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return
			__visibility;
	}
		
			public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

			__visibility = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("visibility");
	}
	
	
	/**
	 * Gives visibility as its string form; a null visibility gives null rather than a string.
	 */
	public String get__visibility() {
		if (__visibility==null){
			return null;
		}
		return __visibility.toString();
	}	
		
	/**
	 * Resolves the name through VisibilityKindEnum.forName and stores the result directly, with no
	 * connection check, read-only check or change tracking, unlike setVisibility.
	 */
	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}
	
		
	
	/**
	 * The multi-valued getters return the links where this session is the first end of the given
	 * association id; in read-only state the list is wrapped in UnmodifiableList, otherwise the
	 * queried list itself is returned.
	 */
	public Collection getClientDependency(){
		assertConnectionOpen("getClientDependency");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd( 
				"3324DF486388EE7CF6FA6E67255CC16F",
				this);


		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}
	
	
	public Collection getConstraint(){
		assertConnectionOpen("getConstraint");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd( 
				"E4CA6937DCEC88F89772945D6B256E1F",
				this);


		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}
	
	
	public Collection getImporter(){
		assertConnectionOpen("getImporter");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd( 
				"4F7D5955C92F2AE023592EA6FEA7F1A2",
				this);


		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}
	
	
	/**
	 * Single-valued view of the association: the first linked element, or null when the query
	 * yields null or an empty list.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace(){
		assertConnectionOpen("getNamespace");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd( 
				"4DC871F51C292007848254BD1D27EC2D",
				this);


		java.lang.Object returnValue=null;

		if (list!=null && list.size()>0) {
			returnValue = list.iterator().next();
		}

		return(org.omg.cwm.objectmodel.core.Namespace) returnValue;
	}
	
			/**
			 * Adds a link with this session as first end and the namespace as second end; in
			 * read-only state it does nothing.
			 */
			public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}
	
	
	/**
	 * For user and sourceModel this session is the second end, so lookups use querySecondEnd and
	 * links are added as (value, this), the reverse of the namespace association.
	 */
	public User getUser(){
		assertConnectionOpen("getUser");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"E09E8900-030B-477F-38A1-84E3B463",
				this);


		java.lang.Object returnValue=null;

		if (list!=null && list.size()>0) {
			returnValue = list.iterator().next();
		}

		return(User) returnValue;
	}
	
			public void setUser(User newValue) {
		assertConnectionOpen("setUser");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"E09E8900-030B-477F-38A1-84E3B463",
				newValue,
				this
		);
	}
	
	
	public org.omg.cwm.objectmodel.core.ModelElement getSourceModel(){
		assertConnectionOpen("getSourceModel");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"A04667F4-575B-4865-39A7-C8C6E67C",
				this);


		java.lang.Object returnValue=null;

		if (list!=null && list.size()>0) {
			returnValue = list.iterator().next();
		}

		return(org.omg.cwm.objectmodel.core.ModelElement) returnValue;
	}
	
			public void setSourceModel(org.omg.cwm.objectmodel.core.ModelElement newValue) {
		assertConnectionOpen("setSourceModel");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"A04667F4-575B-4865-39A7-C8C6E67C",
				newValue,
				this
		);
	}
	

	
	/**
	 * Sets both fields directly, so the new instance is not marked changed; a visibility that is
	 * itself a repository instance gets this session as its immediate composite.
	 */
	public Session(
			IRepository repository,
			String _name,
			VisibilityKind _visibility) {
				super(repository);
				___init();

			// set attributes values
			__name = _name;
			__visibility = _visibility;
				// Keeps back values of immed comp if necessary
			if (_visibility instanceof IMMRInstance) {
				((IMMRInstance)_visibility).set___ImmediateComposite(this);
			}
			
		}

	/**
	 * Describes the type to the repository: the qualified name Sobi.ModelFactory.Runtime.Session,
	 * its meta-object id and the path of its enclosing package.
	 */
	private void ___init(){
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType =
			new String[] {
				"Sobi",
				"ModelFactory",
				"Runtime",
				"Session" 
			}; 
		___mofIdMetaObject = "37F41E4B-F402-4B0E-02AC-96D2E9E5";
		___qualifiedNameImmediatePackage = 
			new String[] {
				"Sobi",
				"ModelFactory",
				"Runtime" 
			};
			
	}

	/**
	 * Builds a second instance in the same repository with the same MMR id, then takes over this
	 * instance's state through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new Session(get___Repository());
		mmri.setMmrId(getMmrId());
		 mmri.___copy(this);
		 return mmri;
	}

	public boolean throwsConstraintViolations(){
		     return true;
	}

	/**
	 * Ignores its argument, so the meta-object id stays the one set by ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject){
	}


	/**
	 * Built lazily by initFeatureConstants and shared by all instances; maps each reflective
	 * feature name to its ___FeatureID constant, and those constants serve as the switch labels
	 * below.
	 */
	private static transient Map ___mapFeatureId = null;

	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_clientDependency = 2;
	public static final int ___FeatureID_constraint = 3;
	public static final int ___FeatureID_importer = 4;
	public static final int ___FeatureID_namespace = 5;
	public static final int ___FeatureID_user = 6;
	public static final int ___FeatureID_sourceModel = 7;
	public static final int ___FeatureID____description = 8;
	public static final int ___FeatureID____qualifiedNameOfType = 9;
	public static final int ___FeatureID____deployUnit = 10;



	public void initFeatureConstants(){
		if(___mapFeatureId == null){

			___mapFeatureId = new HashMap(); 

			___mapFeatureId.put("name", new Integer(___FeatureID_name)); 
			___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility)); 
			___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency)); 
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint)); 
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer)); 
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace)); 
			___mapFeatureId.put("user", new Integer(___FeatureID_user)); 
			___mapFeatureId.put("sourceModel", new Integer(___FeatureID_sourceModel)); 
			___mapFeatureId.put("___description", new Integer(___FeatureID____description)); 
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType)); 
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}


	/**
	 * A null name raises InvalidNameException and an unknown name raises InvalidCallException; a
	 * known name is dispatched on its id, so "user" maps to 6 and is passed on to setUser.
	 */
	public void refSetValue(String featureName, Object newValue){
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) { 
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()){

			case ___FeatureID_name:
				// getName is called only for its connection check; its result is discarded.
				getName();
				__name = (String)newValue;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (VisibilityKind)newValue;

				// Keeps back values of assns and immed comps if necessary
				if (newValue instanceof IMMRInstance) {
					((IMMRInstance)newValue).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				

			break;

			// For collection-valued features, the given elements are added to the collection
			// returned by the getter, so existing entries stay.
			case ___FeatureID_clientDependency:
				getClientDependency().addAll((Collection)newValue);
			break;

			case ___FeatureID_constraint:
				getConstraint().addAll((Collection)newValue);
			break;

			case ___FeatureID_importer:
				getImporter().addAll((Collection)newValue);
			break;

			case ___FeatureID_namespace:
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)newValue);
			break;

			case ___FeatureID_user:
				setUser((User)newValue);
			break;

			case ___FeatureID_sourceModel:
				setSourceModel((org.omg.cwm.objectmodel.core.ModelElement)newValue);
			break;

			case ___FeatureID____description:
				set___Description((String)newValue);
			break;


			// The qualified name arrives as one encoded string and is decoded into the name array;
			// refGetValue encodes it back the same way.
			case ___FeatureID____qualifiedNameOfType:
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)newValue));
			break;

			case ___FeatureID____deployUnit:
				set___DeployUnit((String)newValue);
			break;

			default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

	}

	/**
	 * Uses the same name checks and dispatch as refSetValue; each result is what the typed getter
	 * returns, so collections are unmodifiable in read-only state.
	 */
	public Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;

		switch (featureId.intValue()){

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

			case ___FeatureID_user:
				oReturn = getUser();
			break;

			case ___FeatureID_sourceModel:
				oReturn = getSourceModel();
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
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}


		return oReturn;
	}

	/**
	 * No operations are defined, so after the connection check it always returns null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}
	

	/**
	 * After the superclass copy, name and visibility are taken through the other instance's
	 * getters when it is a Session; for other types only the superclass copy happens.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session){
				__name = ((com.sap.ip.bi.sobi.modelfactory.runtime.Session)o).getName();


			__visibility = ((com.sap.ip.bi.sobi.modelfactory.runtime.Session)o).getVisibility();
		}
	}

		/**
		 * Marks the repository as running a delete, removes this session's links, deletes the
		 * session through its class proxy's deleteInstance, and then clears the mark.
		 */
		public void refDelete(){
				((Repository) get___Repository()).setRefDeleteRunning(true);
	
//			 Compute delete list
	 List list = new ArrayList();
	Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;
		list.add(this);
	
	i = list.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null) {
			// The list holds only this session, which is not deleted recursively here because its
			// own deletion follows below; only its links are removed.
			if (!ro.equals(this)) {
				ro.refDelete();
			}
			get___Repository().removeAllLinks(ro);
		}
	}
	
//	Delete top element
	
		RefClass rcl = refClass();
	 	((IRefClass)rcl).deleteInstance(this); 
	 	
	 	((Repository) get___Repository()).setRefDeleteRunning(false);
	 	
	}
			
	/**
	 * Only the description is language dependent, and it is stored under the key "___description".
	 */
	public Map get___AllTextsLanguageDependent(){
		Map map = new java.util.HashMap();

		map.put("___description",get___Descriptions());
			return map;
	}
	
	
	

	/**
	 * A move to another repository carries the visibility value along when it is itself a
	 * repository instance; clearTransientAttributes below forwards its call the same way.
	 */
	public void set___Repository(IRepository repository){
		super.set___Repository(repository);

		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}


		public void clearTransientAttributes(){
		super.clearTransientAttributes();

		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}
	
	/**
	 * Built through the getters, so the connection check applies; associations are not included.
	 */
	public Map get___AttributesValues(){
		Map map = new java.util.HashMap();

			map.put("name",getName());
				
			map.put("visibility",getVisibility());
				

		return map;
	}
	
	
	


	/**
	 * Visibility and every association feature are marked transient; name is the only feature of
	 * this class left out.
	 */
	protected void ___getFieldsTransient(Set transientFields){
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("user");
		transientFields.add("sourceModel");
	}

}
