/*
 * Holds one metamodel instance with two attributes, name and visibility. Its related objects
 * (client dependencies, constraints, importers, namespace, InfoObject and
 * InfoObjectOfInfoProvider) are not fields; they are found through association ids in the
 * repository's associations container. Typed getters and setters check the connection first, and
 * setters do nothing while the instance is read-only. refGetValue and refSetValue give reflective
 * access by feature name: they map the name to an integer id through a static table that
 * initFeatureConstants builds lazily, then dispatch to the typed accessors. When visibility is
 * itself an IMMRInstance, it follows this object through composite, repository and
 * transient-clearing calls.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Generated Class InfoObjectMapping
 */
public class InfoObjectMapping extends RefObject implements
		Serializable, IMMRInstance, com.sap.ip.bi.olap.InfoObjectMapping {

	//attributes
	protected String __name=null;
	/**
	 * Visibility is treated as a value object. When it is an IMMRInstance, the full constructor
	 * and refSetValue make this object its immediate composite, and set___Repository and
	 * clearTransientAttributes pass through to it.
	 */
	protected VisibilityKind __visibility;
	
	//constructors

	public InfoObjectMapping() {
		___init();
	}

	public InfoObjectMapping(IRepository repository) {
		super(repository);
		___init();
	}

	
	
	/**
	 * Attribute Name
	 * 
	 * @return Value of 'Name'
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
	 	return __name;
	}
	
	/**
	 * Modifier method for attribute 'Name'.
	 * @param Value to set to 'Name'.
	 */	
	public void setName(String __value) {
		assertConnectionOpen("___createInstance(...)");
		// A read-only instance ignores the write silently. Otherwise the value is stored, the
		// state becomes changed and "name" is recorded among the changed attribute names.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__name = __value;
	 	set___State(StateEnum.STATE_CHANGED);
	 	add___AttributeNamesChanged("name");
	  }


	protected String get___NameMetamodelSpecific() {
	 	// Reads the field directly, without the connection check that getName performs.
	 	return __name;
	}

	/**
	 * Attribute Visibility
	 * 
	 * @return Value of 'Visibility'
	 */
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
	 	return __visibility;
	}
	
	/**
	 * Modifier method for attribute 'Visibility'.
	 * @param Value to set to 'Visibility'.
	 */	
	public void setVisibility(VisibilityKind __value) {
		assertConnectionOpen("___createInstance(...)");
		// Same read-only rule as setName; the attribute name recorded here is "visibility".
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__visibility = __value;
	 	set___State(StateEnum.STATE_CHANGED);
	 	add___AttributeNamesChanged("visibility");
	  }


	public String get__visibility() {
		// Gives the string form, and null stays null. set__visibility converts back through
		// VisibilityKindEnum.forName, and unlike setVisibility it does not check the connection or
		// read-only state and does not mark a change.
		if (__visibility == null) return null;
		return __visibility.toString();
	}
	
	public void set__visibility(String name) {
		__visibility = VisibilityKindEnum.forName(name);
	}

	/**
	 * Collection for association ends 'ClientDependency'.
	 */
 	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// The container is queried with this instance on the first end. A read-only instance gets
		// the list wrapped in UnmodifiableList; otherwise the container's list is returned as it
		// is.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		else return list;
	}

	/**
	 * Collection for association ends 'Constraint'.
	 */
 	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		else return list;
	}

	/**
	 * Collection for association ends 'Importer'.
	 */
 	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		else return list;
	}

	/**
	 * AssociationEnd 'Namespace'
	 */
 	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		// Only the first result is used, and a null or empty result yields null.
		if (list != null && list.size() > 0) {
				o = list.iterator().next();
		}
		return (Namespace)o;
	}

	/**
	 * AssociationEnd 'Namespace'
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// this is passed as the first end and newValue as the second, the same end position
		// getNamespace queries with.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * AssociationEnd 'InfoObject'
	 */
 	public InfoObject getInfoObject() {
		assertConnectionOpen("getInfoObject");
		// Here this instance sits on the second end: the container is searched by querySecondEnd,
		// and setInfoObject adds the link with newValue first and this second.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1683E975A3BC5088ECECE343DD8B44E1", this);
		Object o = null;
		if (list != null && list.size() > 0) {
				o = list.iterator().next();
		}
		return (InfoObject)o;
	}

	/**
	 * AssociationEnd 'InfoObject'
	 */
	public void setInfoObject(InfoObject newValue) {
		assertConnectionOpen("setInfoObject");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// The argument order is newValue then this, the reverse of setNamespace, because this
		// object is the second end of this association.
		get___Repository().getAssociationsContainer().refAddLink("1683E975A3BC5088ECECE343DD8B44E1", newValue, this);
	}

	/**
	 * AssociationEnd 'InfoObjectOfInfoProvider'
	 */
 	public com.sap.ip.bi.olap.InfoObjectOfInfoProvider getInfoObjectOfInfoProvider() {
		assertConnectionOpen("getInfoObjectOfInfoProvider");
		// Same second-end pattern as getInfoObject, under a different association id.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0CE66E4E-1E1B-0936-A8F6-92F5C753", this);
		Object o = null;
		if (list != null && list.size() > 0) {
				o = list.iterator().next();
		}
		return (com.sap.ip.bi.olap.InfoObjectOfInfoProvider)o;
	}

	/**
	 * AssociationEnd 'InfoObjectOfInfoProvider'
	 */
	public void setInfoObjectOfInfoProvider(com.sap.ip.bi.olap.InfoObjectOfInfoProvider newValue) {
		assertConnectionOpen("setInfoObjectOfInfoProvider");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("0CE66E4E-1E1B-0936-A8F6-92F5C753", newValue, this);
	}


	/*
	 	------//-------//------------//-------//------
	 		      Constructor with all attributes
	 	------//-------//------------//-------//------		
	 */
	public InfoObjectMapping(IRepository repository,java.lang.String i_name,VisibilityKind  i_visibility) {
		super(repository);
		___init();
		
		__name = i_name;
		__visibility = i_visibility;
		// The attributes are assigned directly, without the state change that setName and
		// setVisibility record. A visibility value that is an IMMRInstance is told that this
		// object is its immediate composite.
		if (i_visibility instanceof IMMRInstance) {
			((IMMRInstance)i_visibility).set___ImmediateComposite(this);
		}
	}


	/**
	 * After constructor call for setting the metadata values of this type.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "InfoObjectMapping"};
		// The qualified name parts give package bi.olap and type InfoObjectMapping.
		___mofIdMetaObject = "FC056961C4ECCEA035A274CBB452B263";
		___qualifiedNameImmediatePackage = new String[]{"bi","olap"};
	}

	/**
	 * Creates a copy of this instance within the same repository.
	 * @return Instance of the metaobject.
	 */
	public IMMRInstance ___clone() {
   	// The copy is created in the same repository and takes this instance's MmrId before ___copy
   	// transfers the attribute values.
   	IMMRInstance mmri = new InfoObjectMapping(get___Repository());
    	mmri.setMmrId(getMmrId());
    	mmri.___copy(this);
    	return mmri;
    }


	public boolean throwsConstraintViolations() {
		return true;
	}


	public void set___MofIdMetaObject(String mofIdMetaObject) {
	
	}

	/*
	 	------//-------//------------//-------//------
	 	      Feature Constants - Start
	 	------//-------//------------//-------//------		
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_clientDependency = 2;
	public static final int ___FeatureID_constraint = 3;
	public static final int ___FeatureID_importer = 4;
	public static final int ___FeatureID_namespace = 5;
	public static final int ___FeatureID_infoObject = 6;
	public static final int ___FeatureID_infoObjectOfInfoProvider = 7;
	public static final int ___FeatureID____description = 8;
	public static final int ___FeatureID____qualifiedNameOfType = 9;
	public static final int ___FeatureID____deployUnit = 10;

	public void initFeatureConstants() {
		  // The table is static and is filled only once, on the first reflective call from any
		  // instance. Keys are case-sensitive: "InfoObject" and "InfoObjectOfInfoProvider" must be
		  // given capitalised, while the other keys begin in lower case or with underscores.
		  if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
			___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
			___mapFeatureId.put("InfoObject", new Integer(___FeatureID_infoObject));
			___mapFeatureId.put("InfoObjectOfInfoProvider", new Integer(___FeatureID_infoObjectOfInfoProvider));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		  }
	}
	
	/*
	 	------//-------//------------//-------//------
	 	      Feature Constants - End
	 	------//-------//------------//-------//------		
	 */

	/*
	 	------//-------//------------//-------//------
	 	   Attribute-, Association- and Operation- 
	 	   access
	 	------//-------//------------//-------//------		
	 */
	/**
	 * Reflective API
	 */
	
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
	
	    // A null name throws InvalidNameException and an unknown name throws InvalidCallException.
	    // For example, refSetValue("visibility", v) finds id 1 and takes the visibility branch.
	    if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
	    if (featureId == null) {
	    	throw new InvalidCallException(featureName, null, "refSetValue()");
	    }

		switch (featureId.intValue()) {
			case ___FeatureID_name:
				 	// getName is called only for its connection check. The value is then written
				 	// straight into the field, so unlike setName this path neither consults the
				 	// read-only state nor records "name" as a changed attribute.
				 	getName();
					__name = (String)value;
			 		set___State(StateEnum.STATE_CHANGED);
			 	break;
			case ___FeatureID_visibility:
				 	getVisibility();
					__visibility = (VisibilityKind)value;
							  	// A value that is an IMMRInstance is made part of this object, as
							  	// in the full constructor.
							  	if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);	
			 		set___State(StateEnum.STATE_CHANGED);
			 	break;
			case ___FeatureID_clientDependency:
			   	 	// For multi-valued features, value must be a Collection, and its elements are
			   	 	// appended to the current list with addAll, so existing entries are kept.
			   	 	getClientDependency().addAll( (Collection)value );
			   	break;
			case ___FeatureID_constraint:
			   	 	getConstraint().addAll( (Collection)value );
			   	break;
			case ___FeatureID_importer:
			   	 	getImporter().addAll( (Collection)value );
			   	break;
			case ___FeatureID_namespace:
		  			// Single-valued association features go through the typed setters, so the
		  			// read-only rule applies to them.
		  			setNamespace((Namespace)value);
		  		break;
			case ___FeatureID_infoObject:
		  			setInfoObject((InfoObject)value);
		  		break;
			case ___FeatureID_infoObjectOfInfoProvider:
		  			setInfoObjectOfInfoProvider((com.sap.ip.bi.olap.InfoObjectOfInfoProvider)value);
		  		break;
			case ___FeatureID____description:
		 			set___Description((String)value);
		 		break;
			case ___FeatureID____qualifiedNameOfType:
		 			// The qualified name arrives as one encoded string and is decoded into its
		 			// parts; refGetValue encodes it the same way on the way out.
		 			set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String)value ));
		 		break;
			case ___FeatureID____deployUnit:
		 			set___DeployUnit((String)value);
		 		break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		
	    if (featureName == null) throw new InvalidNameException(featureName);
	    initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
	    if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		
		// Each id yields exactly what its typed getter returns. Association features therefore
		// give a list or a single object, wrapped or not according to the read-only state.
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
			case ___FeatureID_infoObject:
		      	oReturn = getInfoObject();
		     	break;
			case ___FeatureID_infoObjectOfInfoProvider:
		      	oReturn = getInfoObjectOfInfoProvider();
		     	break;
			case ___FeatureID____description:
			    oReturn = get___Description();
			    break;
			case ___FeatureID____qualifiedNameOfType:
			    oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
			    break;
			case ___FeatureID____deployUnit:
			    oReturn = get___DeployUnit();
			    break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

		  
	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		
		// No operations are handled: after the connection check the result is always null,
		// whatever the name or arguments.
		return null;
	}

	/*
	 	------//-------//------------//-------//------
	 	      Copy - Start
	 	------//-------//------------//-------//------		
	 */
	
	
	public void ___copy(IMMRInstance o) {
		// super.___copy runs first. This override then takes name and visibility from any
		// InfoObjectMapping through its getters; links are not touched here.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.InfoObjectMapping) {
		  	this.__name = ((com.sap.ip.bi.olap.InfoObjectMapping)o).getName();
			this.__visibility = ((com.sap.ip.bi.olap.InfoObjectMapping)o).getVisibility();

		}
	}


	/*
	 	------//-------//------------//-------//------
	 	      Copy - End
	 	------//-------//------------//-------//------		
	 */

	

	/*
	 	------//-------//------------//-------//------
	 	      Delete - Start
	 	------//-------//------------//-------//------		
	*/
	
	public void refDelete() {
		((Repository) get___Repository()).setRefDeleteRunning(true);
		
		
				
		// The repository must be a Repository for the cast to succeed, and it stays flagged as
		// running a delete until the end of the method. The list holds only this object, so the
		// loop makes no nested refDelete call; it only removes this object's links before
		// refClass() deletes the instance.
		List list = new ArrayList();
		Iterator i=null;
		javax.jmi.reflect.RefObject ro=null;
		
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next(); 
			if (ro != null) {
				if (!ro.equals(this)) ro.refDelete();
				// delete all associations from or to RefObject
				get___Repository().removeAllLinks(ro);
			}
		}
		
		
		// delete the current object 
		RefClass rcl =  refClass();
		((IRefClass)rcl).deleteInstance(this);
		
		((Repository) get___Repository()).setRefDeleteRunning(false);
		
	}
	
	
	/*
	 	------//-------//------------//-------//------
	 	      Delete - End
	 	------//-------//------------//-------//------		
	 */

	/*
	 	------//-------//------------//-------//------
	 	      Language dependent texts are returned
	 	------//-------//------------//-------//------		
	 */
	public Map get___AllTextsLanguageDependent() {
		// Only the description texts are language dependent, and they are returned under the key
		// "___description".
		Map map = new HashMap();

		map.put("___description", get___Descriptions());

		return map; 
	}
	


	/*
	 	------//-------//------------//-------//------
	 	        other metamodel specific methods
	 	------//-------//------------//-------//------		
	 */

	/**
	 * Set the given repository for this object and its immediate value objects.
	 * @param repository
	 */
	public void set___Repository(IRepository repository) {
		// The superclass records the repository first, and a visibility value that is an
		// IMMRInstance is then given the same repository.
		super.set___Repository(repository);
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}
	
	/**
	 * Clear all transient fields of all immediate value objects.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}

	public Map get___AttributesValues() {
		// Both values are read through the getters, so an open connection is needed; association
		// features are not included.
		Map map = new HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		return map;
	}

	protected void ___getFieldsTransient(java.util.Set transientFields) {
		// Visibility and every association feature are added as transient, while name is the only
		// feature of this class left out.
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("infoObject");
		transientFields.add("infoObjectOfInfoProvider");
	}

	static final long serialVersionUID = 997477985L;
}
