/*
 * Models an Analyzer repository object: four attributes (name, visibility, infoprovider,
 * infoproviderType) kept in fields, plus six association ends. The ends are read and written
 * through the repository's associations container, keyed by association id. Attribute setters do
 * nothing when the object is read-only; otherwise they store the value, mark the state
 * STATE_CHANGED and record the attribute name. Multi-valued ends return the container's list,
 * wrapped in an UnmodifiableList when the object is read-only. Single-valued ends return the first
 * element found. refSetValue and refGetValue dispatch by feature name through a static id map, and
 * refDelete removes links before the class proxy deletes the instance.
 */
package com.sap.ip.bi.bia.impl;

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

public class Analyzer extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bia.Analyzer {

  
  static final long serialVersionUID = -959795002L;
  
  
  /**
   * Constructor for an instance of 'Analyzer'
   */
  public Analyzer() {
    // Both plain constructors run ___init so type metadata is always present. Attributes keep
    // their null defaults.
    ___init();
  }
  
  public Analyzer (IRepository repository) {
    super (repository);
    ___init();
  }
  
  /**
   * declaration of attribute 'name'
   */
 protected String __name = null;
 
 /**
  * declaration of attribute 'visibility'
  */
protected VisibilityKind __visibility;
 
 /**
  * declaration of attribute 'infoprovider'
  */
protected String __infoprovider = null;
 
 /**
  * declaration of attribute 'infoproviderType'
  */
protected String __infoproviderType = null;
// ------------------------------------------------------------------------
 
 /**
  * getter for attribute 'name'
  * @see #setName 
  */
 public String getName() {
		 // Every attribute getter runs the connection check before returning its field.
		 assertConnectionOpen("___createInstance(...)");
	return __name;
	
}
 
 /**
  * setter for attribute 'name'
  * @see #getName
  */
 public void setName(String newValue) {
		 assertConnectionOpen("___createInstance(...)");
		// A read-only object silently ignores the call: nothing is stored, no exception is thrown
		// and no change is recorded.
		if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
	__name = newValue;
	// The state is marked changed and then the attribute name is added to the changed-attribute
	// record, so the object shows exactly which attribute was modified.
	set___State (StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged ("name");
	
}
 
 	/**
 	 * Returns the field directly, without the connection check that getName performs.
 	 */
 	protected String get___NameMetamodelSpecific() {return __name;}
 	
 // ------------------------------------------------------------------------
 
 /**
  * getter for attribute 'visibility'
  * @see #setVisibility 
  */
 public VisibilityKind getVisibility() {
		 assertConnectionOpen("___createInstance(...)");
	return __visibility;
	
}
 
 /**
  * setter for attribute 'visibility'
  * @see #getVisibility
  */
 public void setVisibility(VisibilityKind newValue) {
		 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
	__visibility = newValue;
	set___State (StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged ("visibility");
	
}
 
 // ------------------------------------------------------------------------
 

 
 public String get__visibility(){
	// Gives the string form of the visibility, and gives null while no visibility is set.
	if( __visibility == null)
		return null;
	return __visibility.toString();
 }
 
 public void set__visibility(String value) {
	// Parses the string back with VisibilityKindEnum.forName. Unlike setVisibility, this skips the
	// connection check, the read-only test and change tracking.
	__visibility = VisibilityKindEnum.forName( value );
 }
 

 
 /**
  * getter for attribute 'infoprovider'
  * @see #setInfoprovider 
  */
 public String getInfoprovider() {
		 assertConnectionOpen("___createInstance(...)");
	return __infoprovider;
	
}
 
 /**
  * setter for attribute 'infoprovider'
  * @see #getInfoprovider
  */
 public void setInfoprovider(String newValue) {
		 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
	__infoprovider = newValue;
	set___State (StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged ("infoprovider");
	
}
 
 // ------------------------------------------------------------------------
 
 /**
  * getter for attribute 'infoproviderType'
  * @see #setInfoproviderType 
  */
 public String getInfoproviderType() {
		 assertConnectionOpen("___createInstance(...)");
	return __infoproviderType;
	
}
 
 /**
  * setter for attribute 'infoproviderType'
  * @see #getInfoproviderType
  */
 public void setInfoproviderType(String newValue) {
		 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
	__infoproviderType = newValue;
	set___State (StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged ("infoproviderType");
	
}
 
 // ------------------------------------------------------------------------
 
/**
 * indexed getter for association end Analyzer.clientDependency (thisMofId 3324DF486388EE7CF6FA6E67255CC16F)
 */
 public Collection getClientDependency() {
 		assertConnectionOpen("getClientDependency");
		// Looks up the links that have this object at the first end of the association with the
		// given id.
		List list = get___Repository ().getAssociationsContainer ()
	    			.queryFirstEnd 
	    			("3324DF486388EE7CF6FA6E67255CC16F", this);
 	// A read-only object hands out a wrapped list so callers cannot change the links. Otherwise
 	// the list is returned as is, and refSetValue appends to it.
 	if (StateEnum.STATE_READ_ONLY.equals (get___State())) {
 	  return new UnmodifiableList(list);
 	} else {
   		return list;
 	}
}
 //------------------------------------------------------------------------
 
/**
 * indexed getter for association end Analyzer.constraint (thisMofId E4CA6937DCEC88F89772945D6B256E1F)
 */
 public Collection getConstraint() {
 		assertConnectionOpen("getConstraint");
		List list = get___Repository ().getAssociationsContainer ()
	    			.queryFirstEnd 
	    			("E4CA6937DCEC88F89772945D6B256E1F", this);
 	if (StateEnum.STATE_READ_ONLY.equals (get___State())) {
 	  return new UnmodifiableList(list);
 	} else {
   		return list;
 	}
}
 //------------------------------------------------------------------------
 
/**
 * indexed getter for association end Analyzer.importer (thisMofId 4F7D5955C92F2AE023592EA6FEA7F1A2)
 */
 public Collection getImporter() {
 		assertConnectionOpen("getImporter");
		List list = get___Repository ().getAssociationsContainer ()
	    			.queryFirstEnd 
	    			("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
 	if (StateEnum.STATE_READ_ONLY.equals (get___State())) {
 	  return new UnmodifiableList(list);
 	} else {
   		return list;
 	}
}
 //------------------------------------------------------------------------
 
/**
 * getter for association end Analyzer.namespace (thisMofId 4DC871F51C292007848254BD1D27EC2D)
 * @see #setNamespace
 */
 public Namespace getNamespace() {
 		assertConnectionOpen("getNamespace");
		// Returns the first linked namespace, or null when the query yields null or an empty list.
		List list = get___Repository ().getAssociationsContainer ().queryFirstEnd ( "4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list .size() > 0) {
			o = list.iterator().next();
		}
		return (Namespace) o;
	}
 	 
 	/**
 	 * setter for association end Analyzer.namespace (thisMofId 4DC871F51C292007848254BD1D27EC2D)
 	 * @see #getNamespace
 	 */
 	public void setNamespace(Namespace newValue) {
 	  	assertConnectionOpen("setNamespace");
   	if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
		// Links this object at the first end and the new namespace at the second, matching the
		// queryFirstEnd lookup in getNamespace.
		get___Repository ().getAssociationsContainer ().refAddLink
		( "4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	//------------------------------------------------------------------------
 
/**
 * getter for association end Analyzer.view (thisMofId F65D70BC-F561-4CD6-38B9-E906D397)
 * @see #setView
 */
 public com.sap.ip.bi.bia.ViewDqe getView() {
 		assertConnectionOpen("getView");
		// In this association the Analyzer sits at the second end, so the lookup uses
		// querySecondEnd.
		List list = get___Repository ().getAssociationsContainer ().querySecondEnd ( "F65D70BC-F561-4CD6-38B9-E906D397", this);
		Object o = null;
		if (list != null && list .size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.bia.ViewDqe) o;
	}
 	 
 	/**
 	 * setter for association end Analyzer.view (thisMofId F65D70BC-F561-4CD6-38B9-E906D397)
 	 * @see #getView
 	 */
 	public void setView(com.sap.ip.bi.bia.ViewDqe newValue) {
 	  	assertConnectionOpen("setView");
   	if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
		// The argument order is reversed from setNamespace: the view goes at the first end and
		// this object at the second, as getView expects.
		get___Repository ().getAssociationsContainer ().refAddLink
		( "F65D70BC-F561-4CD6-38B9-E906D397", newValue, this);
	}
	//------------------------------------------------------------------------
 
/**
 * getter for association end Analyzer.accelerator (thisMofId F91E635E-8F57-4997-3282-A4B5DA95)
 * @see #setAccelerator
 */
 public com.sap.ip.bi.bia.Accelerator getAccelerator() {
 		assertConnectionOpen("getAccelerator");
		List list = get___Repository ().getAssociationsContainer ().querySecondEnd ( "F91E635E-8F57-4997-3282-A4B5DA95", this);
		Object o = null;
		if (list != null && list .size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.bia.Accelerator) o;
	}
 	 
 	/**
 	 * setter for association end Analyzer.accelerator (thisMofId F91E635E-8F57-4997-3282-A4B5DA95)
 	 * @see #getAccelerator
 	 */
 	public void setAccelerator(com.sap.ip.bi.bia.Accelerator newValue) {
 	  	assertConnectionOpen("setAccelerator");
   	if (StateEnum.STATE_READ_ONLY.equals (get___State())) return;
		get___Repository ().getAssociationsContainer ().refAddLink
		( "F91E635E-8F57-4997-3282-A4B5DA95", newValue, this);
	}
	// ------------------------------------------------------------------------

public Analyzer  (IRepository repository, String name, VisibilityKind visibility, String infoprovider, String infoproviderType) {
  // Fills the fields directly, so construction does not mark the state changed or record changed
  // attributes.
  super (repository);
  ___init();
  __name = name;
  __visibility = visibility;
  // When the visibility value is itself a repository instance, it is told this Analyzer is its
  // immediate composite, the same step refSetValue performs.
  if (visibility instanceof IMMRInstance) {
	IMMRInstance ti = (IMMRInstance) visibility;
	ti.set___ImmediateComposite(this);
  }
  __infoprovider = infoprovider;
  __infoproviderType = infoproviderType;
  
}

 
  /**
   * Sets the generator version, the qualified name path bi.bia.Analyzer, the meta-object id and
   * the package path.
   */
  private void ___init() { 
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String [] {"bi", "bia", "Analyzer"};
    ___mofIdMetaObject = "1E00AEA0-D1B2-4F36-1B33-B02422A2";
    ___qualifiedNameImmediatePackage = new String [] {"bi", "bia"};
  }

  /**
   * Clones an instance of this class, incl. all instance data
   */
  public IMMRInstance ___clone() {
    // Creates the clone in the same repository with the same MmrId, then copies the attribute
    // fields through ___copy.
    IMMRInstance mmri = new Analyzer (get___Repository()); 
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  public boolean throwsConstraintViolations() { return true; }
  
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

  // add infrastructure for refGetValue / refSetValue / refInvokeOperation
  private static transient Map ___mapFeatureId = null;
 
  /**
   * Ids 0 to 9 cover the model features and 10 to 12 the bookkeeping features. Each must stay
   * unique and match its entry in initFeatureConstants.
   */
  public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_infoprovider = 2;
	public static final int ___FeatureID_infoproviderType = 3;
	public static final int ___FeatureID_clientDependency = 4;
	public static final int ___FeatureID_constraint = 5;
	public static final int ___FeatureID_importer = 6;
	public static final int ___FeatureID_namespace = 7;
	public static final int ___FeatureID_view = 8;
	public static final int ___FeatureID_accelerator = 9;
  public static final int ___FeatureID____description = 10;
  public static final int ___FeatureID____qualifiedNameOfType = 11;
  public static final int ___FeatureID____deployUnit = 12;
  
  
 /**
  * The map is static and built only while null, so every Analyzer shares one name-to-id table.
  */
 public void initFeatureConstants() {
    if (___mapFeatureId == null) {
    ___mapFeatureId = new HashMap();   
    ___mapFeatureId.put("name", new Integer(___FeatureID_name));
	___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
	___mapFeatureId.put("infoprovider", new Integer(___FeatureID_infoprovider));
	___mapFeatureId.put("infoproviderType", new Integer(___FeatureID_infoproviderType));
	___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
	___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
	___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
	___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
	___mapFeatureId.put("view", new Integer(___FeatureID_view));
	___mapFeatureId.put("accelerator", new Integer(___FeatureID_accelerator));
    ___mapFeatureId .put("___description", new Integer(___FeatureID____description));
    ___mapFeatureId .put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
    ___mapFeatureId .put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
 }
 
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch ( featureId .intValue()) {
    
	case ___FeatureID_name:
			// getName is called only for its connection check; its result is discarded. The field
			// is then assigned directly, which skips the read-only test and the changed-attribute
			// record but still marks the state changed.
			getName();
        	__name = (String) value;
	        set___State (StateEnum.STATE_CHANGED);
   				break;
	case ___FeatureID_visibility:
			getVisibility();
        	__visibility = (VisibilityKind) value;
	        // register this object as immediate composite of the new value, if possible
		    if (value  instanceof IMMRInstance) {
				IMMRInstance ti = (IMMRInstance) value ;
		    	ti. set___ImmediateComposite(this);
		    }
        set___State (StateEnum.STATE_CHANGED);
   				break;
	case ___FeatureID_infoprovider:
			getInfoprovider();
        	__infoprovider = (String) value;
	        set___State (StateEnum.STATE_CHANGED);
   				break;
	case ___FeatureID_infoproviderType:
			getInfoproviderType();
        	__infoproviderType = (String) value;
	        set___State (StateEnum.STATE_CHANGED);
   				break;
	case ___FeatureID_clientDependency:
			// The given collection is added to the current links rather than replacing them, so
			// existing entries stay.
			getClientDependency().addAll((Collection) value);
			break;
 	case ___FeatureID_constraint:
			getConstraint().addAll((Collection) value);
			break;
 	case ___FeatureID_importer:
			getImporter().addAll((Collection) value);
			break;
 	case ___FeatureID_namespace:
			// Single-valued ends go through their setters, so the read-only rule and the link
			// direction of each setter apply.
			setNamespace((Namespace) value);
			break;
 	case ___FeatureID_view:
			setView((com.sap.ip.bi.bia.ViewDqe) value);
			break;
 	case ___FeatureID_accelerator:
			setAccelerator((com.sap.ip.bi.bia.Accelerator) value);
			break;
	case ___FeatureID____description:
			set___Description((String) value);
   				break;
	case ___FeatureID____qualifiedNameOfType:
			// The incoming string is decoded into the qualified-name array.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
   				break;
	case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
   				break;
	
        default: throw new InvalidCallException(featureName, null, "refSetValue()");
    } // switch
  }
  
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch ( featureId .intValue()) {
 	case ___FeatureID_name:
			// Every value comes from the public getter, so the connection check runs and read-only
			// objects return wrapped association lists.
			oReturn = getName(); 
			break;
	case ___FeatureID_visibility:
			oReturn = getVisibility(); 
			break;
	case ___FeatureID_infoprovider:
			oReturn = getInfoprovider(); 
			break;
	case ___FeatureID_infoproviderType:
			oReturn = getInfoproviderType(); 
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
 	case ___FeatureID_view:
			oReturn = getView(); 
			break;
 	case ___FeatureID_accelerator:
			oReturn = getAccelerator(); 
			break;
 	case ___FeatureID____description:
			oReturn = get___Description();  
			break;
	case ___FeatureID____qualifiedNameOfType:
			// The name-part array is encoded into one string, the form refSetValue decodes.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); 
			break;
	case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();  
			break;
   default: throw new InvalidCallException(featureName, null, "refSetValue()");
    } // switch
		return oReturn;
  }
  
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
      return null;
  }
  
  
  
 /**
  * Copies the four attribute values through the source's getters after the superclass copy.
  * Association links are not copied here.
  */
 public void ___copy(IMMRInstance o) {
    super.___copy (o);
   if (o instanceof com.sap.ip.bi.bia.Analyzer) {
		__name = ((com.sap.ip.bi.bia.Analyzer) o).getName();
		__visibility = ((com.sap.ip.bi.bia.Analyzer) o).getVisibility();
		__infoprovider = ((com.sap.ip.bi.bia.Analyzer) o).getInfoprovider();
		__infoproviderType = ((com.sap.ip.bi.bia.Analyzer) o).getInfoproviderType();
   }
  }
  
  /**
   * Raises the repository's delete-running flag for the duration of the deletion and lowers it at
   * the end.
   */
  public void refDelete() {
    ((Repository) get___Repository()) .setRefDeleteRunning (true);
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
	list.add(this);
	i = list.iterator();
    while (i .hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
				// Objects in the list other than this one are deleted recursively, which avoids
				// calling refDelete on itself. Every entry then has all of its links removed.
				if (! ro .equals(this)) ro.refDelete();
				// remove all links in which this object is involved
				get___Repository().removeAllLinks(ro);
      }
    }
   // Once the links are gone, the class proxy deletes this instance.
   RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance(this);
    ((Repository) get___Repository()) .setRefDeleteRunning (false);
  }
  
  
  
  /**
   * Only the description texts are reported as language dependent, under the key ___description.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();
    map.put("___description", get___Descriptions());
    return map;
  }
  
  
  /**
   * Passes the new repository on to the visibility value when that value is a repository instance.
   */
  public void set___Repository(IRepository repository) {
   	super.set___Repository(repository);
	if (__visibility instanceof IMMRInstance) {
		((IMMRInstance) __visibility).set___Repository(repository);
    }
  }
  
  
 /**
  * Clears transient attributes on the visibility value as well when it is a repository instance.
  */
 public void	clearTransientAttributes() {
	super.clearTransientAttributes();
	if (__visibility instanceof IMMRInstance) {
		((IMMRInstance) __visibility ).clearTransientAttributes();
	}
  }
  
   /**
    * Collects the four attribute values through their getters, so the connection check applies.
    * Association ends are not included.
    */
   public Map get___AttributesValues() {
  	Map map = new HashMap();
    map.put("name", getName());
    map.put("visibility", getVisibility());
    map.put("infoprovider", getInfoprovider());
    map.put("infoproviderType", getInfoproviderType());
    return map;
  }
  
  
  
 
 /**
  * Adds visibility and the six association end names to the transient fields collected by the
  * superclass.
  */
 protected void ___getFieldsTransient(Set transientFields) {
  super.___getFieldsTransient(transientFields);
 	transientFields.add ("visibility");
 	transientFields.add ("clientDependency");
	transientFields.add ("constraint");
	transientFields.add ("importer");
	transientFields.add ("namespace");
	transientFields.add ("view");
	transientFields.add ("accelerator");
 }
  
}
