/*
 * Holds one logging entry as a repository object: name, visibility, class name, a multi-valued
 * parameters collection, severity and id, plus links such as namespace and owned elements that are
 * not kept in fields but are queried from the repository's associations container. Typed getters
 * and setters first assert that the connection is open. Setters do nothing when the object's state
 * is read-only; otherwise they mark it changed and record the changed attribute name. The
 * reflective refGetValue and refSetValue look up a feature name in a static map, built on first
 * use, to get an integer id, then dispatch to the typed accessors or fields. Cloning, copying,
 * deletion, repository moves and transient clearing extend the base behaviour with the entry's own
 * attributes, passing them on to visibility and severity when those are themselves repository
 * instances.
 */
package com.sap.ip.bi.sobi.transformation.logging.impl;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKind;
import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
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

/**
 * Representative of an entry in the logging facility.
 */
public class Entry
	extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.logging.Entry {
	
	/**
	 * Serial version id
	 */
	static final long serialVersionUID = 67115090L;

	/**
	 * Default constructor
	 */
	public Entry() {
		super();
		// Sets the type's qualified names and meta-object id; all three constructors call it, so
		// every entry identifies its metaclass however it was built.
		___init();
	}

	/**
	 * Constructor with repository
	 * @param repository	repository to be used
	 */
	public Entry(IRepository repository) {
		super(repository);
		___init();
	};
	
	/**
	 *  For attribute name
	 */
	
	protected String __name = null;
	
	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		// Returns the field as stored; null means the name was never set.
		return(__name);
	}
		
	/**
	 * A write on a read-only object is silently dropped; otherwise the value is stored, the object
	 * is marked changed and "name" is added to the changed attribute names.
	 */
	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Unlike getName, this skips the connection check.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
	
	/**
	 *  For association -> attribute visibility
	 */
	
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return (__visibility);
	}
		
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of the visibility, null when unset. set__visibility reverses it through
	 * VisibilityKindEnum.forName, and unlike setVisibility it does not check the connection or the
	 * read-only state and does not mark the object changed.
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		} else {
			return __visibility.toString();
		}
	}
	
	
	public void set__visibility(String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	/**
	 *  For attribute mofClass
	 */
	
	protected String __mofClass = null;
	
	public java.lang.String getMofClass() {
		assertConnectionOpen("___createInstance(...)");
		return(__mofClass);
	}
		
	public void setMofClass(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__mofClass = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// Records "class" rather than the field's name, matching the key used for this feature in
		// initFeatureConstants and get___AttributesValues.
		add___AttributeNamesChanged("class");
	}

	

	/**
	 *  For attribute parameters, initialized lazily
	 */
	
	protected Collection __parameters;
	
	/**
	 * The field starts null, so every path that touches __parameters calls this first; the
	 * collection is created only once.
	 */
	public void initAttribute_____parameters() {
		if (__parameters == null) {
			__parameters = createAttributeMultipleValues(createMultiplicityType(0, -1, false, false), false, this);
		}
	}
	
	public Collection getParameters() {
		this.initAttribute_____parameters();
		assertConnectionOpen("___createInstance(...)");
		
		// Read-only objects get an unmodifiable wrapper; otherwise the live collection is
		// returned, so caller edits go straight into this entry.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return(new com.sap.ip.mmr.foundation.UnmodifiableList(__parameters));
		} else {
			return(__parameters);
		}
	}
	
	public void setParameters(Collection newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		this.initAttribute_____parameters();
		// Contents are replaced only when newValue has at least one element. A null or empty
		// argument leaves the existing parameters untouched, so this cannot clear them.
		if ((newValue != null) && newValue.size() > 0) {
			this.__parameters.clear();
			this.__parameters.addAll(newValue);
		}	
	}
	
	/**
	 *  For association -> attribute severity
	 */
	
	protected com.sap.ip.bi.sobi.transformation.logging.SeverityKind __severity;
	
	public com.sap.ip.bi.sobi.transformation.logging.SeverityKind getSeverity() {
		assertConnectionOpen("___createInstance(...)");
		return (__severity);
	}
		
	public void setSeverity(com.sap.ip.bi.sobi.transformation.logging.SeverityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__severity = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("severity");
	}

	/**
	 * String form of the severity, null when unset; set__severity maps it back through
	 * SeverityKindEnum.forName without the connection, read-only or changed-state handling of
	 * setSeverity.
	 */
	public String get__severity() {
		if (__severity == null) {
			return null;
		} else {
			return __severity.toString();
		}
	}

	
	public void set__severity(String value) {
		__severity = SeverityKindEnum.forName(value);
	}

	/**
	 *  For attribute id
	 */
	
	protected String __id = null;
	
	public java.lang.String getId() {
		assertConnectionOpen("___createInstance(...)");
		return(__id);
	}
		
	/**
	 * Same read-only and change-tracking rules as setName, recording "id".
	 */
	public void setId(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__id = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("id");
	}

	

	
		
	/**
	 *  For association clientDependency
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// Queries the links of this association key in which this object is the first end;
		// read-only objects get an unmodifiable view of the result.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return(new com.sap.ip.mmr.foundation.UnmodifiableList(list));
		}
		else {
			return(list);
		}
	}
	/**
	 *  For association constraint
	 */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		// Same first-end query as getClientDependency, with a different association key.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return(new com.sap.ip.mmr.foundation.UnmodifiableList(list));
		}
		else {
			return(list);
		}
	}
	/**
	 *  For association importer
	 */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		// Same first-end query pattern, with the importer association key.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return(new com.sap.ip.mmr.foundation.UnmodifiableList(list));
		}
		else {
			return(list);
		}
	}	
/**
	 *  For association namespace
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Takes the first linked object as the namespace. A null or empty result yields null; a
		// result of [ns1] yields ns1.
		List resultSet = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object ret;
		ret = null;
		if ((resultSet == null) || (resultSet.size() == 0)) {
		} else {
			ret = resultSet.iterator().next();
		}
		return((org.omg.cwm.objectmodel.core.Namespace) ret);
	}
	
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		// Adds a link under the same association key that getNamespace queries from the first end
		// and getOwnedElement queries from the second end.
		this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this,  newValue);
	}	
	
	
	/**
	 *  For association ownedElement
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// Uses the namespace association key but queries from the second end.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return(new com.sap.ip.mmr.foundation.UnmodifiableList(list));
		}
		else {
			return(list);
		}
	}	
	
	/**
	 *  For association entries
	 */
	public java.util.Collection getEntries() {
		assertConnectionOpen("getEntries");
		// Second-end query on the entries association key, with the same read-only wrapping as the
		// other association getters.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("77F51F93-5BF4-4C7A-3B2B-DFCAED07", this);
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return(new com.sap.ip.mmr.foundation.UnmodifiableList(list));
		}
		else {
			return(list);
		}
	}		
	
	public Entry(
		IRepository repository,
		java.lang.String name,
		org.omg.cwm.objectmodel.core.VisibilityKind visibility,
		java.lang.String mofClass,
		java.util.Collection parameters,
		com.sap.ip.bi.sobi.transformation.logging.SeverityKind severity,
		java.lang.String id) {
		super(repository);
		___init();
				// The plain attributes are assigned directly instead of through the setters, so no
				// changed state or changed attribute names are recorded for them.
				__name = name;
		__visibility = visibility;
		// A visibility that is itself a repository instance is made a composite part of this
		// entry; severity is handled the same way below.
		if (visibility instanceof IMMRInstance) {
		 	((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		__mofClass = mofClass;
		
			if (parameters != null) {
		        // Goes through getParameters, which creates the collection and checks the
		        // connection. A null argument leaves the parameters empty.
		        getParameters().addAll(parameters);
        	}
				__severity = severity;
		if (severity instanceof IMMRInstance) {
		 	((IMMRInstance) severity).set___ImmediateComposite(this);
		}
		__id = id;
				
	}
	
	private void ___init() { 
		 
		___generatorVersion = "2.4.0";
		
	 	___qualifiedNameOfType = new String[] {"Sobi", "Transformation", "Logging", "Entry"};
	
		___mofIdMetaObject = "213234B7-7B09-CB0D-25EF-98C9B5F8";
		
	 	___qualifiedNameImmediatePackage = new String[] {"Sobi", "Transformation", "Logging"};
		
	} 

	/**
	 * Builds a new entry in the same repository with the same MMR id, then ___copy fills in its
	 * attributes; the clone's parameters collection holds the same element objects as the
	 * source's.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new Entry(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
		
	}
	
	
	public boolean throwsConstraintViolations() {
		return (true);
	}
	
	
	
	/**
	 * Ignoring the setter keeps the meta-object id fixed at the value assigned in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaType) {
		// Do nothing because setting is not allowed.
		return;
	}


	/**
	 * Shared by all instances and filled once by initFeatureConstants; it maps feature names to
	 * the ids below.
	 */
	private static transient Map ___mapFeatureId = null;
	
	/**
	 * Ids 0 to 14 are the case labels of the switches in refSetValue and refGetValue; each one
	 * needs a matching key in initFeatureConstants.
	 */
	public static final int ___FeatureID_name = 0;
	
	public static final int ___FeatureID_visibility = 1;
	
	public static final int ___FeatureID_mofClass = 2;
	
	public static final int ___FeatureID_parameters = 3;
	
	public static final int ___FeatureID_severity = 4;
	
	public static final int ___FeatureID_id = 5;
	
	public static final int ___FeatureID_clientDependency = 6;
	
	public static final int ___FeatureID_constraint = 7;
	
	public static final int ___FeatureID_importer = 8;
	
	
	public static final int ___FeatureID_namespace = 9;
	
    public static final int ___FeatureID_ownedElement = 10;
	
	public static final int ___FeatureID_entries = 11;
	
	
		
	public static final int ___FeatureID____description = 12;
	
	
	public static final int ___FeatureID____qualifiedNameOfType = 13;
	
	public static final int ___FeatureID____deployUnit = 14;
	
	
	
	public void initFeatureConstants() { 
		// The map is filled only while it is null. Note that the key "class" maps to the mofClass
		// id.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
						___mapFeatureId.put("name", new Integer(___FeatureID_name));
						___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
						___mapFeatureId.put("class", new Integer(___FeatureID_mofClass));
						___mapFeatureId.put("parameters", new Integer(___FeatureID_parameters));
						___mapFeatureId.put("severity", new Integer(___FeatureID_severity));
						___mapFeatureId.put("id", new Integer(___FeatureID_id));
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
	
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		
		// A null name raises InvalidNameException; a name missing from the map raises
		// InvalidCallException.
		if (featureName == null) { 
			throw new InvalidNameException(featureName);
		}
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		
		switch (featureId.intValue()) { 
						case ___FeatureID_name:
								// getName is called only for its connection check. The field is
								// then written directly, skipping the read-only check and the
								// changed-attribute record that setName performs.
								getName();
__name = (String) value;
set___State(StateEnum.STATE_CHANGED);
break;
						case ___FeatureID_visibility:
								getVisibility();
__visibility = ( org.omg.cwm.objectmodel.core.VisibilityKind) value;
if (value instanceof IMMRInstance) {
	((IMMRInstance)value).set___ImmediateComposite(this);
}
set___State(StateEnum.STATE_CHANGED);
break;
						case ___FeatureID_mofClass:
								getMofClass();
__mofClass = (String) value;
set___State(StateEnum.STATE_CHANGED);
break;
						case ___FeatureID_parameters:
								// getParameters makes sure the collection exists. A Collection
								// value is appended element by element and anything else is added
								// as one element, so existing parameters are kept: [a] with value
								// [b, c] becomes [a, b, c].
								getParameters();
if (value instanceof Collection) { 
	__parameters.addAll((Collection) value);
} else {
	__parameters.add(value);
}
set___State(StateEnum.STATE_CHANGED);
break;
						case ___FeatureID_severity:
								getSeverity();
__severity = (SeverityKind) value;
if (value instanceof IMMRInstance) {
	((IMMRInstance)value).set___ImmediateComposite(this);
}
set___State(StateEnum.STATE_CHANGED);
break;
						case ___FeatureID_id:
								getId();
__id = (String) value;
set___State(StateEnum.STATE_CHANGED);
break;
						case ___FeatureID_clientDependency:
								// Association features add the given collection to the list
								// returned by the getter; a value that is not a Collection fails
								// the cast.
								getClientDependency().addAll((Collection) value);
break;
						case ___FeatureID_constraint:
								getConstraint().addAll((Collection) value);
break;
						case ___FeatureID_importer:
								getImporter().addAll((Collection) value);
break;
						case ___FeatureID_namespace:
								setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
break;
						case ___FeatureID_ownedElement:
								getOwnedElement().addAll((Collection) value);
break;
						case ___FeatureID_entries:
								getEntries().addAll((Collection) value);
break;						case ___FeatureID____description:
 			set___Description((String) value);
			break;
					    case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives as one encoded string and is decoded into its parts;
			// refGetValue encodes it back the same way.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
	
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		
		
	}
	
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) { 
			throw new InvalidNameException(featureName);
		}
		
		
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		
		Object oReturn = null;
		
		switch (featureId.intValue()) { 
						case ___FeatureID_name:
								// Values are read through the typed getters, so read-only objects
								// return unmodifiable collections here too.
								oReturn = getName();
break;
						case ___FeatureID_visibility:
								oReturn = getVisibility();
break;
						case ___FeatureID_mofClass:
								oReturn = getMofClass();
break;
						case ___FeatureID_parameters:
								oReturn = getParameters();
break;
						case ___FeatureID_severity:
								oReturn = getSeverity();
break;
						case ___FeatureID_id:
								oReturn = getId();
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
	
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
	
		Object retValue = null;
						
			
		// No operations are dispatched; after the connection check the result is null for any
		// requested operation.
		return retValue;
	}
	
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		// Only entries have their attributes copied; any other source gets just the base copy. The
		// source is read through its interface getters.
		if (o instanceof com.sap.ip.bi.sobi.transformation.logging.Entry) {
			__name = ((com.sap.ip.bi.sobi.transformation.logging.Entry) o).getName();
				
			__visibility = ((com.sap.ip.bi.sobi.transformation.logging.Entry) o).getVisibility();
			
			__mofClass = ((com.sap.ip.bi.sobi.transformation.logging.Entry) o).getMofClass();
			
				
			initAttribute_____parameters();
				
			// Appends to this entry's collection, so parameters the target already holds are kept
			// alongside the copied ones.
			__parameters.addAll(((com.sap.ip.bi.sobi.transformation.logging.Entry) o).getParameters());
			
				
			__severity = ((com.sap.ip.bi.sobi.transformation.logging.Entry) o).getSeverity();
			
			__id = ((com.sap.ip.bi.sobi.transformation.logging.Entry) o).getId();
				
		}
	}
	
	public void refDelete() {
		((Repository) this.get___Repository()).setRefDeleteRunning(true);

		List list = new ArrayList();

		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;

		// Collects owned elements, skipping nulls, so they can be deleted before this entry.
		c = (Collection) this.refGetValue("ownedElement");			
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// This entry is added last, so its own links are removed after those of its owned
		// elements.
		list.add(this);

		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Calling refDelete on this entry here would re-enter this method, so this entry
				// is only unlinked in the loop and is deleted through its class proxy afterwards.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				this.get___Repository().removeAllLinks(ro);
			}
		}

		// Finally removes the instance itself through its class proxy.
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository) this.get___Repository()).setRefDeleteRunning(false);
	}
	
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		
		// Only the description texts are language-dependent for an entry.
		map.put("___description", get___Descriptions());
		return map;
	} 

	public void set___Repository(IRepository rep) {
		super.set___Repository(rep);
		
		
		// Passes the new repository on to visibility and severity when they are repository
		// instances, so these parts follow the entry into the same repository.
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___Repository(rep);
		}
		if (__severity instanceof IMMRInstance) {
			((IMMRInstance) __severity).set___Repository(rep);
		}
			
	
	}
	
	public void clearTransientAttributes() {
		
		super.clearTransientAttributes();
		
		// Clears transient state in visibility and severity as well, when they are repository
		// instances.
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}		  	
		if (__severity instanceof IMMRInstance) {
			((IMMRInstance) __severity).clearTransientAttributes();
		}		  	
			
				
	}
	
	
	public Map get___AttributesValues() {
		Map map = new HashMap();
		
		// Keys match the reflective feature names, including "class" for mofClass; parameters goes
		// in as returned by getParameters, so it is unmodifiable on read-only objects.
		map.put("name", getName());
			map.put("visibility", getVisibility());
			map.put("class", getMofClass());
			map.put("parameters", getParameters());
			map.put("severity", getSeverity());
			map.put("id", getId());
					
		return map;
	} 
	
	
	protected void ___getFieldsTransient(Set transFields) {
		// Adds visibility, severity and every association feature to the transient set; name,
		// class, parameters and id are not added here.
		super.___getFieldsTransient(transFields);
		transFields.add("visibility");
		transFields.add("clientDependency");
		transFields.add("constraint");
		transFields.add("importer");
		transFields.add("namespace");
		transFields.add("ownedElement");
		transFields.add("entries");
		transFields.add("severity");
		
	}

}
