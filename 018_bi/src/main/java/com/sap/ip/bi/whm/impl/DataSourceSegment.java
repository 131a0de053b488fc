/*
 * Holds one data source segment in the metadata repository. The four attributes name, visibility,
 * isAbstract and primary live in fields. The links (client dependencies, constraints, importers,
 * namespace, owned elements, features and the persistent staging area) are not stored on the
 * object; they are read and written through the repository's associations container under an
 * association id. Accessors run the open-connection check first, and the public setters do nothing
 * on a read-only instance; otherwise they mark the state changed and record the attribute name.
 * refGetValue and refSetValue give access by feature name through a shared name-to-id map and a
 * switch. refDelete deletes owned elements and features, strips links and then removes this
 * instance through its class object.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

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

public class DataSourceSegment extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.whm.DataSourceSegment {

	/**
	* Serialization ID for this class.
	*/
	static final long serialVersionUID = -591376658L;
	
	/**
	 * Every constructor calls ___init, which fills the type name, package name and meta-object id
	 * that this instance reports.
	 */
	public DataSourceSegment() {
		super();
		___init();
	}

	public DataSourceSegment(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	* Storage for DataSourceSegment.name.
	*/
	protected String /* java.lang.String */ __name = null;
	/**
	* Gets DataSourceSegment.name.
	*/
	public java.lang.String getName() {
		// Each accessor calls the open-connection check before it touches any state.
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}
	/**
	* Sets DataSourceSegment.name.
	* @param newValue the new value.
	*/
	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");

		// A read-only instance ignores the write without an exception, leaving the field, the
		// state and the changed-attribute record untouched.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {return;}
			
		__name = newValue;
		// The state is marked changed and "name" is added to the changed attribute names, so the
		// change is tracked per attribute.
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	* Returns the name of this instance.
	*/
	protected java.lang.String get___NameMetamodelSpecific() {
		// Reads the field directly, without the connection check that getName performs.
		return __name;
	}

	/**
	* Storage for Element.visibility.
	*/
	protected org.omg.cwm.objectmodel.core.VisibilityKind /* org.omg.cwm.objectmodel.core.VisibilityKind */ __visibility;
	/**
	* Gets Element.visibility.
	*/
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");

		return __visibility;
	}
	/**
	* Sets Element.visibility.
	* @param newValue the new value.
	*/
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {return;}

		__visibility = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Gives the string form of visibility, or null when it is unset; unlike getVisibility it skips
	 * the connection check.
	 */
	public java.lang.String get__visibility() {
		if (__visibility == null) {
		  return null;
		}
		else {
		  return __visibility.toString();
		}
	}

	public void set__visibility(java.lang.String value) {
		// Converts a name back through VisibilityKindEnum.forName and assigns it without the
		// read-only check, the state change or the attribute record.
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	/**
	* Storage for classifier.IsAbstract.
	*/
	protected boolean /* boolean */ __isAbstract = false;
	/**
	* Gets classifier.IsAbstract.
	*/
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");

		return __isAbstract;
	}
	/**
	* Sets classifier.IsAbstract.
	* @param newValue the new value.
	*/
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {return;}
			
		__isAbstract = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	* Storage for DataSourceSegment.primary.
	*/
	protected boolean /* boolean */ __primary = false;
	/**
	* Gets DataSourceSegment.primary.
	*/
	public boolean isPrimary() {
		assertConnectionOpen("___createInstance(...)");

		return __primary;
	}
	/**
	* Sets DataSourceSegment.primary.
	* @param newValue the new value.
	*/
	public void setPrimary(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {return;}

		__primary = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("primary");
	}

	/**
	* Gets clientDependency (ModelElement.clientDependency).
	*/
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");

		// Each call queries the associations container with this association id and this instance,
		// so the result reflects the current links rather than a cached copy.
		List result = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		// In read-only state the list is wrapped unmodifiable; otherwise the query result itself
		// is returned, and refSetValue appends to that list directly.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
		}
		else {
			return result;
		}
	}
	/**
	* Gets constraint (ModelElement.constraint).
	*/
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");

		List result = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
		}
		else {
			return result;
		}
	}
	/**
	* Gets importer (ModelElement.importer).
	*/
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");

		List result = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
		}
		else {
			return result;
		}
	}
	/**
	* Gets namespace (ModelElement.namespace).
	*/
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");

		// Uses the same association as getOwnedElement but queries the other end, so a namespace
		// and its owned elements are two views of the same links.
		List result = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

		Object resultElement = null;
		// Only the first element is kept; null comes back when the list is null or empty.
		if ((result != null) && (result.size() > 0))
			{
			resultElement = result.iterator().next();
			}
		return (org.omg.cwm.objectmodel.core.Namespace)resultElement;

	}
	/**
	* Sets namespace (ModelElement.namespace).
	* @param newValue the new value.
	*/

	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue ) {
		assertConnectionOpen("setNamespace");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {return;}

		// This instance is passed in the first position and the namespace in the second, the
		// position getNamespace queries this instance by. Unlike the attribute setters, it does
		// not mark the state changed.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);

	}

	/**
	* Gets ownedElement (Namespace.ownedElement).
	*/
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");

		List result = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
		}
		else {
			return result;
		}
	}
	/**
	* Gets feature (Classifier.feature).
	*/
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");

		// Returns a List rather than a Collection, and refSetValue casts its value to List for
		// this feature.
		List result = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
		}
		else {
			return result;
		}
	}
	/**
	* Gets persistantStagingArea (PersistantStagingArea.modelElement).
	*/
	public com.sap.ip.bi.whm.PersistantStagingArea getPersistantStagingArea() {
		assertConnectionOpen("getPersistantStagingArea");

			// Queries the second end, because setPersistantStagingArea stores this segment in the
			// second position of the link.
			List result = get___Repository().getAssociationsContainer().querySecondEnd("5ED9088D-CC71-4770-0DD3-B997CAE3", this);

			Object resultElement = null;
			if ((result != null) && (result.size() > 0))
				{
				resultElement = result.iterator().next();
				}
			return (com.sap.ip.bi.whm.PersistantStagingArea)resultElement;
	}
	/**
	* Sets persistantStagingArea (PersistantStagingArea.modelElement).
	* @param newValue the new value.
	*/

public void setPersistantStagingArea(com.sap.ip.bi.whm.PersistantStagingArea newValue ) {
		assertConnectionOpen("setPersistantStagingArea");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {return;}

		// The argument order is reversed compared with setNamespace: the staging area is first and
		// this segment second.
		get___Repository().getAssociationsContainer().refAddLink("5ED9088D-CC71-4770-0DD3-B997CAE3", newValue, this);
	}
	/**
	* Creates a new DataSourceSegment with specified name, visibility, isAbstract, primary.
	*/
	public DataSourceSegment(IRepository repository,
		java.lang.String /* java.lang.String */ name,
		org.omg.cwm.objectmodel.core.VisibilityKind /* org.omg.cwm.objectmodel.core.VisibilityKind */ visibility,
		boolean /* boolean */ isAbstract,
		boolean /* boolean */ primary
		) {
		// Fields are assigned directly, so a new instance built with values is not marked changed
		// and records no attribute names.
		super(repository);
		___init();
		this.__name = name;
		this.__visibility = visibility;
		// A visibility value that is itself a repository instance gets this segment as its
		// immediate composite, the same step refSetValue takes.
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		this.__isAbstract = isAbstract;
		this.__primary = primary;
	}

	/**
	 * Sets the same type name, package and meta-object id as DataSourceSegmentClass.___init, so an
	 * instance and its class object report one type.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "DataSourceSegment"
			};
		___mofIdMetaObject = "39B02E83-E456-436C-00AB-FF875D16";
		___qualifiedNameImmediatePackage = new String[]{"bi", "whm"
			};
	}

	public IMMRInstance ___clone() {
		// Builds a fresh instance in the same repository, then copies the id and the attribute
		// values. ___copy reads through the getters, so the source's connection must be open.
		// Links are not carried over because they live in the associations container.
		IMMRInstance mmri = new DataSourceSegment(get___Repository());
		mmri.setMmrId(getMmrId());		
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * An empty override, so the meta-object id set by ___init cannot be changed through this
	 * setter.
	 */
	public void set___MofIdMetaObject(String _mofIdMetaObject) {}

    /**
     * A static field that is built once on first use and shared by all instances.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * These ids must match the map entries and the switch cases in refSetValue and refGetValue.
     * Ids 11 to 13 cover the repository's own description, qualified type name and deploy unit.
     */
    public static final int ___FeatureID_name = 0;
    public static final int ___FeatureID_visibility = 1;
    public static final int ___FeatureID_isAbstract = 2;
    public static final int ___FeatureID_primary = 3;
    public static final int ___FeatureID_clientDependency = 4;
    public static final int ___FeatureID_constraint = 5;
    public static final int ___FeatureID_importer = 6;
    public static final int ___FeatureID_namespace = 7;
    public static final int ___FeatureID_ownedElement = 8;
    public static final int ___FeatureID_feature = 9;
    public static final int ___FeatureID_persistantStagingArea = 10;
    public static final int ___FeatureID____description = 11;
    public static final int ___FeatureID____qualifiedNameOfType = 12;
    public static final int ___FeatureID____deployUnit = 13;


/**
 * Fills the shared map on first use. Each value is its ___FeatureID constant, e.g.
 * "primary" maps to 3 = ___FeatureID_primary, so the switches reach the right case.
 */
public void initFeatureConstants() {

   if (___mapFeatureId == null)
   {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("name", new Integer(___FeatureID_name));
      ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
      ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
      ___mapFeatureId.put("primary", new Integer(___FeatureID_primary));
      ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
      ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
      ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
      ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
      ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
      ___mapFeatureId.put("persistantStagingArea", new Integer(___FeatureID_persistantStagingArea));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
   }

}


	/**
	 * A null name raises InvalidNameException, and a name missing from the map raises
	 * InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		// The map is filled before the lookup, so the first call on any instance finds every name.
		initFeatureConstants(); 
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	
		switch (featureId.intValue()) {
		
			// Attribute cases call the getter only for its connection check, assign the field and
			// mark the state changed; they do not test for read-only or record the attribute name.
			case ___FeatureID_name: getName(); __name = (String)value; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); break;			
			// As in the value constructor, a visibility that is a repository instance is given
			// this segment as its immediate composite.
			case ___FeatureID_visibility: getVisibility(); __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); break;			
			// The value must be a Boolean, which is unboxed; for example, Boolean.TRUE sets
			// __isAbstract to true.
			case ___FeatureID_isAbstract: isAbstract(); __isAbstract = ((Boolean)value).booleanValue(); set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); break;			
			case ___FeatureID_primary: isPrimary(); __primary = ((Boolean)value).booleanValue(); set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); break;			
			// Collection features are appended to, not replaced: the elements of the value are
			// added to the list the getter returns.
			case ___FeatureID_clientDependency: getClientDependency().addAll((Collection)value); break;			
			case ___FeatureID_constraint: getConstraint().addAll((Collection)value); break;			
			case ___FeatureID_importer: getImporter().addAll((Collection)value); break;			
			// Single-valued links go through their setters, so the read-only check applies here.
			case ___FeatureID_namespace: setNamespace((org.omg.cwm.objectmodel.core.Namespace)value); break;			
			case ___FeatureID_ownedElement: getOwnedElement().addAll((Collection)value); break;			
			case ___FeatureID_feature: getFeature().addAll((List)value); break;			
			case ___FeatureID_persistantStagingArea: setPersistantStagingArea((com.sap.ip.bi.whm.PersistantStagingArea) value); break;
			case ___FeatureID____description: set___Description((String) value); break;
			// The qualified type name arrives as one encoded string and is decoded into the name
			// array; refGetValue encodes it back the same way.
			case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)value)); break;
			case ___FeatureID____deployUnit: set___DeployUnit((String)value); break;								
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Booleans come back boxed, and collection features return the getter's list, which is
	 * unmodifiable when the instance is read-only.
	 */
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
			case ___FeatureID_name: oReturn = getName(); break;			
			case ___FeatureID_visibility: oReturn = getVisibility(); break;			
			case ___FeatureID_isAbstract: oReturn = new Boolean(isAbstract()); break;			
			case ___FeatureID_primary: oReturn = new Boolean(isPrimary()); break;			
			case ___FeatureID_clientDependency: oReturn = getClientDependency(); break;			
			case ___FeatureID_constraint: oReturn = getConstraint(); break;			
			case ___FeatureID_importer: oReturn = getImporter(); break;			
			case ___FeatureID_namespace: oReturn = getNamespace(); break;			
			case ___FeatureID_ownedElement: oReturn = getOwnedElement(); break;			
			case ___FeatureID_feature: oReturn = getFeature(); break;			
			case ___FeatureID_persistantStagingArea: oReturn = getPersistantStagingArea(); break;
			case ___FeatureID____description: oReturn = get___Description(); break;
			case ___FeatureID____qualifiedNameOfType: oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
			case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;								
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * No operations are defined, so after the connection check this returns null for any request.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		assertConnectionOpen("refInvokeOperation(...)");
		Object invokeReturn = null;
		return invokeReturn;
	}
	/**
	* Copies DataSourceSegment data from the specified instance.
	* @param o the instance to copy from.
	*/
	public void ___copy(IMMRInstance o) {
		// Only the four attributes are copied, and only when the source is a DataSourceSegment.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.DataSourceSegment) {
			this.__name = ((com.sap.ip.bi.whm.DataSourceSegment) o).getName();
			this.__visibility = ((com.sap.ip.bi.whm.DataSourceSegment) o).getVisibility();
			this.__isAbstract = ((com.sap.ip.bi.whm.DataSourceSegment) o).isAbstract();
			this.__primary = ((com.sap.ip.bi.whm.DataSourceSegment) o).isPrimary();
		}
	}


	/**
	 * The repository's delete-running flag is set for the whole deletion and cleared at the end.
	 */
	public void refDelete() {
		((Repository)(get___Repository())).setRefDeleteRunning(true); 
		
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;

		// collect contained instances 
		c = (Collection) refGetValue("ownedElement");
		// The children are copied into a separate list before any deletion, so deleting them does
		// not alter the collection being iterated.
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		// collect contained instances 
		c = (Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		// This instance goes last, so its own links are removed after the children are deleted. It
		// is skipped for refDelete, so it does not recurse into itself.
		list.add(this);
		// delete contained instances and remove associations
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			
			if (ro != null) {
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				// removeAllLinks runs for every collected object, including this one, and clears
				// its associations.
				get___Repository().removeAllLinks(ro);
			}
		}
		
		// Once the links are gone, the instance is removed through its class object.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		

		((Repository)(get___Repository())).setRefDeleteRunning(false); 
	}

	/**
	 * Only the description has language-dependent texts, under the key ___description.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	/**
	 * A visibility value that is a repository instance moves to the new repository together with
	 * this object.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}

	/**
	 * Clearing transient attributes reaches a visibility value that is a repository instance as
	 * well.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}
	}
	
	/**
	 * Maps the four attribute names to their values with the booleans boxed; it reads through the
	 * getters, so the connection check applies.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("isAbstract", new Boolean(isAbstract()));
		map.put("primary", new Boolean(isPrimary()));
		return map;
	}
	
	/**
	 * Marks visibility and every link feature as transient; among this class's features, only
	 * name, isAbstract and primary are left out here.
	 */
	protected void ___getFieldsTransient(Set fields){
		super.___getFieldsTransient(fields);
		fields.add("visibility");
		fields.add("clientDependency");
		fields.add("constraint");
		fields.add("importer");
		fields.add("namespace");
		fields.add("ownedElement");
		fields.add("feature");
		fields.add("persistantStagingArea");
	}
	    
}
