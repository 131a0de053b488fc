/*
 * Represents one Log object in an MMR repository: name and visibility are kept in fields, while
 * client dependencies, constraints, importers, namespace, owned elements and entries are read from
 * the repository's associations container on every call. getName, setName, getVisibility,
 * setVisibility and the association accessors check the connection first, and the setters leave
 * read-only objects unchanged. refSetValue and refGetValue route feature names through a lazily
 * built static map of integer IDs to the same accessors. refDelete deletes owned elements first,
 * removes every link and finally removes this instance from its class. Repository changes and
 * transient-attribute clearing are passed on to the visibility value when it is itself an
 * IMMRInstance.
 */
package com.sap.ip.bi.sobi.transformation.logging.impl;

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

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class Log extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.logging.Log {
	static final long serialVersionUID = 76580L;     

	public Log() {
		super();
		___init();
	}
	
	public Log(IRepository repository) {
		super(repository);
		___init();
	}
	/**
	 * Stored attribute value; it is assigned only in setName, the three-argument constructor,
	 * refSetValue and ___copy.
	 */
	protected java.lang.String __name = null;
	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	
	/**
	 * On a read-only object the call returns silently without change; otherwise it stores the
	 * value, marks the object changed and records name among the changed attributes.
	 */
	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		this.__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("name");
	}
	
	/**
	 * Returns the stored name directly, without the connection check that getName performs.
	 */
	protected java.lang.String get___NameMetamodelSpecific() {
		return __name;
	}

	protected VisibilityKind __visibility;
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	
	/**
	 * Follows the same read-only, state and change-tracking steps as setName, but for the
	 * visibility attribute.
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		this.__visibility = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("visibility");
	}
	
	/**
	 * Returns the visibility as a String, or null when none is set; set__visibility turns such a
	 * string back into a VisibilityKind through VisibilityKindEnum.forName.
	 */
	public java.lang.String get__visibility() {
		if (null == __visibility) {
			return null;
		}
	    return __visibility.toString();
	}
	public void set__visibility(java.lang.String value) {
		this.__visibility = VisibilityKindEnum.forName(value);
	}
	/**
	 * Queries the first end of this association with this Log as the argument. A read-only object
	 * gets the result wrapped in UnmodifiableList; any other object gets the container's list
	 * itself, which refSetValue adds to.
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return (java.util.Collection)list;
	}
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return (java.util.Collection)list;
	}
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return (java.util.Collection)list;
	}
	/**
	 * Returns the first element of the first-end query, or null when the query gives null or an
	 * empty list.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (null != list && list.size() > 0) {
			o = list.iterator().next();
		}
		return (Namespace)o;
	}
	/**
	 * Adds a link from this Log to newValue in the namespace association; read-only objects return
	 * without change.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	/**
	 * Uses the same association id as getNamespace but queries its second end, so it lists the
	 * elements whose namespace is this Log; refDelete deletes these.
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return (java.util.Collection)list;
	}
	/**
	 * Queries the second end of the entries association, with the same read-only wrapping as the
	 * other collection getters.
	 */
	public java.util.Collection getEntries() {
		assertConnectionOpen("getEntries");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("77F51F93-5BF4-4C7A-3B2B-DFCAED07", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return (java.util.Collection)list;
	}
	/**
	 * Sets name and visibility directly, with no state change tracking. When the visibility value
	 * is an IMMRInstance, this Log becomes its immediate composite.
	 */
	public Log(IRepository repository, java.lang.String name, VisibilityKind visibility) {
		super(repository);
		___init();
		this.__name = name;
		this.__visibility = visibility;
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
	}
	/**
	 * Sets the type's qualified name, its package's qualified name and the meta-object id for this
	 * type; every constructor calls it.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Logging", "Log" };
		___mofIdMetaObject = "7ECCC584-EC9B-476E-394E-ED14763F";
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Logging" };
	}
	/**
	 * Creates a new Log in the same repository with this object's MMR id, then copies name and
	 * visibility into it through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new Log(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * Ignores the value, so the meta-object id from ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		//don't do anything
	}
	
	/**
	 * Name-to-ID lookup shared by all Log instances. It is built once per class load and, being
	 * transient, never serialized.
	 */
	private transient static Map ___mapFeatureId = null;
	
/**
 * These IDs are the switch cases in refSetValue and refGetValue. Each must match its entry in
 * initFeatureConstants, because a name missing from the map is rejected as an unknown feature.
 */
public static final int ___FeatureID_name = 0;
public static final int ___FeatureID_visibility = 1;
public static final int ___FeatureID_clientDependency = 2;
public static final int ___FeatureID_constraint = 3;
public static final int ___FeatureID_importer = 4;
public static final int ___FeatureID_namespace = 5;
public static final int ___FeatureID_ownedElement = 6;
public static final int ___FeatureID_entries = 7;
public static final int ___FeatureID____description = 8;
public static final int ___FeatureID____qualifiedNameOfType = 9;
public static final int ___FeatureID____deployUnit = 10;



	public void initFeatureConstants(){
		if (___mapFeatureId == null) {
			___mapFeatureId = 
			    new HashMap();

___mapFeatureId.put("name", new Integer(___FeatureID_name));
___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
___mapFeatureId.put("entries", new Integer(___FeatureID_entries));
___mapFeatureId.put("___description", new Integer(___FeatureID____description));
___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	/**
	 * Sets a feature by name. Null names throw InvalidNameException and unknown names throw
	 * InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (null == featureName) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		} else {
		
			switch(featureId.intValue()){
			case ___FeatureID_name:
				// Calls getName only for its connection check, then assigns the field directly.
				// Unlike setName, it does not return early on read-only objects and does not
				// record name as a changed attribute.
				getName();
				__name = (java.lang.String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;			
			case ___FeatureID_visibility:
				getVisibility();
				// Uses the same direct assignment as for name, and also makes this Log the
				// composite of the new visibility when that value is an IMMRInstance.
				__visibility =  (VisibilityKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;			
			case ___FeatureID_clientDependency:
				// Collection features are added to, not replaced: the value's elements are
				// appended to the current association collection, so existing links stay.
				getClientDependency().addAll((java.util.Collection)value);
				break;			
			case ___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection)value);
				break;			
			case ___FeatureID_importer:
				getImporter().addAll((java.util.Collection)value);
				break;			
			case ___FeatureID_namespace:
				// namespace is single-valued, so it goes through setNamespace, including that
				// method's read-only check.
				setNamespace((Namespace)value);
				break;			
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection)value);
				break;			
			case ___FeatureID_entries:
				getEntries().addAll((java.util.Collection)value);
				break;			
			case ___FeatureID____description:
				set___Description((String) value);
				break;			
			case ___FeatureID____qualifiedNameOfType:
				set___QualifiedNameOfType(
					Utilities.getUtilities().decodeMmrQualifiedName(
						(String) value));
				break;			
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;			
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			
		}

	}
	
	/**
	 * Returns the same values as the typed getters, so read-only objects get their collections
	 * wrapped as unmodifiable; the qualified name is encoded into a single String.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (null == featureName) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		} else {
		
			Object oReturn = null;

			switch(featureId.intValue()){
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
			case ___FeatureID_ownedElement:
				oReturn = getOwnedElement();
				break;			
			case ___FeatureID_entries:
				oReturn = getEntries();
				break;			
			case ___FeatureID____description:
				oReturn = get___Description();
				break;			
			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
				break;			
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;			
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			return oReturn;
		}

	}
	
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		//TODO implement refInvokeOperation
		return null;
		
	}
	
	/**
	 * Copies name and visibility from any Log through its getters. The visibility object itself is
	 * assigned, and association links are not copied here.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if(o instanceof com.sap.ip.bi.sobi.transformation.logging.Log) {
			this.__name = ((com.sap.ip.bi.sobi.transformation.logging.Log)o).getName();
			this.__visibility = ((com.sap.ip.bi.sobi.transformation.logging.Log)o).getVisibility();
		}
	}
	/**
	 * Deletes this Log together with everything it owns, with the repository's delete-running flag
	 * set for the whole operation.
	 */
	public void refDelete() {
		// Set delete mode on repository
		((Repository)this.get___Repository()).setRefDeleteRunning(true);
		// Owned elements are collected into a separate list before any deletion starts, so the set
		// of children is fixed before links are removed; null elements are skipped.
		java.util.List	list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject rfo = null;
		Collection c = null;
	   				c = (java.util.Collection)this.refGetValue("ownedElement");
				i = c.iterator();
		while(i.hasNext()) {
			rfo = (javax.jmi.reflect.RefObject)i.next();
			if(null != rfo) {
				list.add(rfo);
			}
		}
		// This Log is added last, so its own links are removed only after every owned element has
		// been deleted and unlinked.
		list.add(this);
		i = list.iterator();
		while(i.hasNext()) {
			rfo = (javax.jmi.reflect.RefObject)i.next();
			if(null != rfo) {
				// Only owned elements get refDelete, since calling it on this Log here would start
				// the same walk again; every entry, this one included, then loses all its links.
				if (!rfo.equals(this)) {
					rfo.refDelete	();
				}
				get___Repository().removeAllLinks(rfo);
			}
		}
		// Finally the instance is removed from its class proxy and the delete flag is cleared.
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)this.get___Repository()).setRefDeleteRunning(false);
	}
	/**
	 * Only the description is reported as language-dependent text.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}
	/**
	 * Moves the visibility value to the same repository when it is an IMMRInstance, so the
	 * composite part stays with its owner.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}
	/**
	 * Also clears the visibility value's transient attributes when it is an IMMRInstance.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}
	/**
	 * Collects name and visibility through their getters, so this needs an open connection;
	 * association features are not included.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("name",getName());
		map.put("visibility",getVisibility());
		return map;
	}
	/**
	 * Marks visibility and all six association features as transient; name is not added here.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);

		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownedElement");
		transientFields.add("entries");
	}

}
