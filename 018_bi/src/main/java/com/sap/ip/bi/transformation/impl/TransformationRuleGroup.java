/*
 * Implements a repository-backed metamodel object for a transformation rule group. Its three
 * attributes (name, visibility, type) live in fields, while its namespace reference and five
 * collection roles are looked up through the repository's associations container on every call.
 * Typed getters and setters first assert the connection is open. Setters do nothing on a read-only
 * object; otherwise they mark it changed and record the attribute name. refGetValue and
 * refSetValue turn a feature name into an integer through a lazily built static table and dispatch
 * to the typed accessors or fields, and refDelete removes owned elements before this object
 * itself.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;

/**
 * Fields hold only the plain attributes; every association role is read from the repository on
 * demand, so no link state is cached here.
 */
public class TransformationRuleGroup extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.transformation.TransformationRuleGroup {

  static final long serialVersionUID = 1114614714L;

 /**
   * Default constructor.
   */
 public TransformationRuleGroup()
 {
  super();
  // Each constructor calls ___init so the type identity metadata is set before the object is used.
  ___init();
	}

 /**
   * Constructor with reference to a repository
   * 
   * @param repository
   */
 public TransformationRuleGroup(IRepository repository) {
  super(repository); 
  ___init(); 
  } 



	/**
	 *   Attribute name
	 */
	protected java.lang.String __name = null;

  
	/**
	 *   Attribute name
	 */
	public java.lang.String getName()
	{
		// The connection check runs before the field is read, so a closed connection makes even a
		// plain read fail.
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}  
 
	/**
	 *   Attribute name
	 */
	public void setName(java.lang.String newValue)
	{
          assertConnectionOpen("___createInstance(...)");

		  // A read-only object ignores the write without any error, leaving the state and the
		  // changed-names record untouched.
		  if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
          	return;
          }
          __name = newValue;
          // Marking the state changed and then recording "name" lets later processing see both
          // that the object is dirty and which attribute was touched.
          set___State(StateEnum.STATE_CHANGED);
          add___AttributeNamesChanged("name");
          
  }

  /**
   * Returns the raw field without the connection check that getName performs.
   */
  protected java.lang.String get___NameMetamodelSpecific() { 
    return __name; 
  }
 
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
  {
    assertConnectionOpen("___createInstance(...)");
    
    return __visibility;
  }
	
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
          assertConnectionOpen("___createInstance(...)");

		  if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
          	return;
          }
          __visibility = newValue;
          set___State(StateEnum.STATE_CHANGED);

          add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of visibility for callers that handle the enum as text; a null field gives null
	 * rather than a string.
	 */
	public String get__visibility() {
		if(__visibility == null) {
			return null; 
		} else {
			return __visibility.toString();
		}
	 }

	/**
	 * Converts the text back with VisibilityKindEnum.forName and writes the field directly,
	 * without the connection check, read-only check or change marking that setVisibility does.
	 */
	public void set__visibility(String value) {
		   __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	 }  

/**
 * Holds the visibility value; the setters, the mandatory-attribute constructor and refSetValue all
 * write it.
 */
protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;


	public com.sap.ip.bi.transformation.TransformationRuleGroupType getType()
  {
    assertConnectionOpen("___createInstance(...)");
    
    return __type;
  }
	
	public void setType(com.sap.ip.bi.transformation.TransformationRuleGroupType newValue)
	{
          assertConnectionOpen("___createInstance(...)");

		  if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
          	return;
          }
          __type = newValue;
          set___State(StateEnum.STATE_CHANGED);

          add___AttributeNamesChanged("type");
	}

	/**
	 * Same null-preserving string conversion as get__visibility, applied to the type attribute.
	 */
	public String get__type() {
		if(__type == null) {
			return null; 
		} else {
			return __type.toString();
		}
	 }

	/**
	 * Parses with TransformationRuleGroupTypeEnum.forName and bypasses the state handling of
	 * setType.
	 */
	public void set__type(String value) {
		   __type = com.sap.ip.bi.transformation.TransformationRuleGroupTypeEnum.forName(value);
	 }  

/**
 * Holds the group type; set___Repository and clearTransientAttributes forward to it when it is an
 * IMMRInstance.
 */
protected com.sap.ip.bi.transformation.TransformationRuleGroupType __type;



/**
 * Get the elements linked in role 'clientDependency' of association
 * '3324DF486388EE7CF6FA6E67255CC16F' .
 * @return Collection
 */
	public java.util.Collection getClientDependency()
	{
	    assertConnectionOpen("getClientDependency");

		   // This object is passed as the first end of the association, so the list holds the
		   // elements linked at the other end.
		   List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		// On a read-only object the list is wrapped in UnmodifiableList; otherwise the list
		// returned by the container is handed back as is.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new UnmodifiableList(list);
		} else { 
			return list; 
		}
	}
	

/**
 * Get the elements linked in role 'constraint' of association
 * 'E4CA6937DCEC88F89772945D6B256E1F' .
 * @return Collection
 */
	public java.util.Collection getConstraint()
	{
	    assertConnectionOpen("getConstraint");

		   List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new UnmodifiableList(list);
		} else { 
			return list; 
		}
	}
	

/**
 * Get the elements linked in role 'importer' of association
 * '4F7D5955C92F2AE023592EA6FEA7F1A2' .
 * @return Collection
 */
	public java.util.Collection getImporter()
	{
	    assertConnectionOpen("getImporter");

		   List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new UnmodifiableList(list);
		} else { 
			return list; 
		}
	}
	

/**
 * Get the element linked in role 'namespace' of association
 * '4DC871F51C292007848254BD1D27EC2D' .
 * @return Namespace, or null if there is none
 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
	    assertConnectionOpen("getNamespace");

		   // The same association id is queried from the second end by getOwnedElement, so
		   // namespace and ownedElement are the two roles of one association.
		   List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

		org.omg.cwm.objectmodel.core.Namespace re = null;
		// A null or empty result gives null; with several entries only the first one found by the
		// iterator is returned.
		if (list != null && list.size() > 0) {
			re = (org.omg.cwm.objectmodel.core.Namespace)(list.iterator().next());
		}
		
return re;
}


/**
 * Link the element in role 'namespace' of association
 * '4DC871F51C292007848254BD1D27EC2D' .
 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{    
    assertConnectionOpen("setNamespace");

		  // As with the attribute setters, a read-only object ignores the request without error.
		  if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
          	return;
          }

    // The link is added to the shared associations container rather than to a field, so
    // getNamespace sees it on its next query.
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue );
}



/**
 * Get the elements linked in role 'ownedElement' of association
 * '4DC871F51C292007848254BD1D27EC2D' .
 * @return Collection
 */
	public java.util.Collection getOwnedElement()
	{
	    assertConnectionOpen("getOwnedElement");

		   // Queried from the second end of the namespace association, so this returns the
		   // elements for which this object appears at the other end.
		   List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new UnmodifiableList(list);
		} else { 
			return list; 
		}
	}
	

/**
 * Get the elements linked in role 'importedElement' of association
 * '4F7D5955C92F2AE023592EA6FEA7F1A2' .
 * @return Collection
 */
	public java.util.Collection getImportedElement()
	{
	    assertConnectionOpen("getImportedElement");

		   // Uses the association id of getImporter but queries the opposite end.
		   List list = get___Repository().getAssociationsContainer().querySecondEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new UnmodifiableList(list);
		} else { 
			return list; 
		}
	}
	


  /**
   * Constructor including mandatory attributes or references.
   */
  public TransformationRuleGroup(IRepository repository, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, com.sap.ip.bi.transformation.TransformationRuleGroupType type)
  {
		// Builds a fully populated instance; the fields are set directly, so the new object is not
		// marked changed and no attribute names are recorded.
		super(repository);
		___init();
		
		
		__name = name;
		
		__visibility = visibility;
		// A value that is itself an IMMRInstance gets this object as its immediate composite,
		// making it a part of this group.
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance) visibility).set___ImmediateComposite(this);	
		}
		
		
		
		
		__type = type;
		if (type instanceof IMMRInstance) {
			((IMMRInstance) type).set___ImmediateComposite(this);	
		}
		
		
		
		
  }

	/**
	 * Sets the qualified type name, the immediate package path and the meta-object id that
	 * identify this class to the repository framework.
	 */
	private void ___init() {

		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "transformation", "TransformationRuleGroup"};
		___mofIdMetaObject = "EEC20B45-2EDA-46A0-0409-D5EE6F71";

		___qualifiedNameImmediatePackage = new String[] {"bi", "transformation"};

	}
     
  /**
   * Clone this object.
   * 
   * @return The clone of this object.
   */
  public IMMRInstance ___clone()
  {
    // The clone is created in the same repository, given the same MMR id, and then filled by
    // ___copy with the base data and the three attributes.
    IMMRInstance mmri = new TransformationRuleGroup(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);

    return mmri;
  }


	/**
	 * Indicates if violations of UML-specific constraints should cause the operation to fail 
	 * or only a message is logged.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

  /* Hidden. Do not implement. */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
	}   

  /**
  * Maps the feature names used by refSetValue() and refGetValue() to constants.
 */
  private static transient Map ___mapFeatureId = null;
  /**
   * These ids are the values put into ___mapFeatureId and the case labels in refSetValue
   * and refGetValue.
   */
  public static final int  ___FeatureID_name = 0;
  public static final int  ___FeatureID_visibility = 1;
  public static final int  ___FeatureID_type = 2;
  public static final int  ___FeatureID_clientDependency = 3;
  public static final int  ___FeatureID_constraint = 4;
  public static final int  ___FeatureID_importer = 5;
  public static final int  ___FeatureID_namespace = 6;
  public static final int  ___FeatureID_ownedElement = 7;
  public static final int  ___FeatureID_importedElement = 8;
  public static final int  ___FeatureID____description = 9;
  public static final int  ___FeatureID____qualifiedNameOfType = 10;
  public static final int  ___FeatureID____deployUnit = 11;
  
  /**
   * Initializes the "Map" mapFeatureId that translates String featureName into an integer.
   */
  public void initFeatureConstants() {
		// The map is static, so it is built on the first call by any instance and shared
		// afterwards.
		if (___mapFeatureId == null) {
    ___mapFeatureId = new java.util.HashMap();
    // Each feature name maps to the constant that is its case label in refSetValue and
    // refGetValue; adding a feature means updating the constant, this map and both switches
    // together.
    ___mapFeatureId.put("name", new Integer(___FeatureID_name));
    ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
    ___mapFeatureId.put("type", new Integer(___FeatureID_type));
    ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
    ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
    ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
    ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
    ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
    ___mapFeatureId.put("importedElement", new Integer(___FeatureID_importedElement));
    ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
    ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
    ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
  }


  /**
   * Set the value for an attribute, reference or collection passed as a String name.
   * For collection features the elements of the given Collection are added.
   * 
   * @param featureName
   * @param value
   */
  public void refSetValue(String featureName, Object value)
  {
    // Example: refSetValue("type", t) looks up "type", gets 2, and takes the ___FeatureID_type
    // branch; an unknown name such as "owner" has no entry and throws InvalidCallException.
    assertConnectionOpen("refSetValue(...)");
		
		if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
    	throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue())    {
		case ___FeatureID_name :  { 
		// Calling the getter first runs its connection check. The field is then written directly,
		// so unlike setName this path skips the read-only check and does not record the attribute
		// name.
		getName();
            __name = (java.lang.String) value;		
             set___State(StateEnum.STATE_CHANGED);
		} break;
		case ___FeatureID_visibility :  { 
		getVisibility();
            __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;		
             // As in the mandatory-attribute constructor, a value that is an IMMRInstance gets
             // this object as its immediate composite.
             if (value instanceof IMMRInstance) {
              ((IMMRInstance) value).set___ImmediateComposite(this);	
             }
             set___State(StateEnum.STATE_CHANGED);
		} break;
		case ___FeatureID_type :  { 
		getType();
            __type = (com.sap.ip.bi.transformation.TransformationRuleGroupType) value;		
             if (value instanceof IMMRInstance) {
              ((IMMRInstance) value).set___ImmediateComposite(this);	
             }
             set___State(StateEnum.STATE_CHANGED);
		} break;
		case ___FeatureID_clientDependency :  { 
		// For collection roles the given Collection is added to the current links, not used to
		// replace them; the value must be a Collection or the cast throws.
		getClientDependency().addAll((java.util.Collection) value);
		} break;
		case ___FeatureID_constraint :  { 
		getConstraint().addAll((java.util.Collection) value);
		} break;
		case ___FeatureID_importer :  { 
		getImporter().addAll((java.util.Collection) value);
		} break;
		case ___FeatureID_namespace :  { 
		// The namespace is a single reference, so it goes through setNamespace and keeps that
		// method's read-only handling.
		setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
		} break;
		case ___FeatureID_ownedElement :  { 
		getOwnedElement().addAll((java.util.Collection) value);
		} break;
		case ___FeatureID_importedElement :  { 
		getImportedElement().addAll((java.util.Collection) value);
		} break;
		case ___FeatureID____description : set___Description((java.lang.String) value); break;
		// The qualified name arrives as one encoded string and is decoded into the name array
		// before it is stored; refGetValue does the reverse encoding.
		case ___FeatureID____qualifiedNameOfType : set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); break;
		case ___FeatureID____deployUnit : set___DeployUnit((java.lang.String) value); break;
		default: {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	} 

  }

  /**
   * Get the value of an attribute, reference or collection passed as a String name. For collections
   * as return value an java util Collection is passed with elements dependent of the return type.
   * 			
   * @param featureName
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");

 		// Stays null only for features whose getter returns null; each known feature assigns it in
 		// the switch.
 		Object oReturn = null;
		if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
    	throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    switch (featureId.intValue()) {
		// Attribute and reference features are read through the public getters, so the connection
		// check and read-only wrapping of collections apply here as well.
		case ___FeatureID_name : { oReturn = getName();  } break;
		case ___FeatureID_visibility : { oReturn = getVisibility();  } break;
		case ___FeatureID_type : { oReturn = getType();  } break;
		case ___FeatureID_clientDependency : { oReturn = getClientDependency();  } break;
		case ___FeatureID_constraint : { oReturn = getConstraint();  } break;
		case ___FeatureID_importer : { oReturn = getImporter();  } break;
		case ___FeatureID_namespace : { oReturn = getNamespace();  } break;
		case ___FeatureID_ownedElement : { oReturn = getOwnedElement();  } break;
		case ___FeatureID_importedElement : { oReturn = getImportedElement();  } break;
		case ___FeatureID____description : { oReturn = get___Description(); break;}
		case ___FeatureID____qualifiedNameOfType : { oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;}
		case ___FeatureID____deployUnit : { oReturn = get___DeployUnit(); break;}
		default: {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
    }

		return oReturn;
  }

  /**
   * Dynamic operation invocation is not supported; always returns null.
   * @param requestedOperation
   * @param argumentsIn
   * @return the result value
   * @throws RefException
   */
  public Object refInvokeOperation(String requestedOperation, List argumentsIn) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
	
	/**
	 * Copies the attribute values of the given object into this object.
	 */	
	public void ___copy(IMMRInstance o) {
			// The base class copies its own data first; the three attributes are copied only when
			// the source implements the transformation rule group interface, and any other source
			// gets just the base copy.
			super.___copy(o); 
			if (o instanceof com.sap.ip.bi.transformation.TransformationRuleGroup) {
				
						// Values are read through the source's getters, which assert that its
						// connection is open.
						__name = (java.lang.String) ((com.sap.ip.bi.transformation.TransformationRuleGroup) o).getName();
						__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) ((com.sap.ip.bi.transformation.TransformationRuleGroup) o).getVisibility();
						__type = ((com.sap.ip.bi.transformation.TransformationRuleGroup) o).getType();

			return;
		}
	}

	
  //**********************************************
  // Overwritten methods
  //**********************************************
  public void refDelete() {
    ((Repository) get___Repository()).setRefDeleteRunning(true);

    // The owned elements are copied into this separate list before anything is deleted, so the
    // deletions below do not change the collection being walked.
    List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    java.util.Collection c = null;
    
    // Only the ownedElement role is treated as composite; elements linked through the other roles
    // lose only their links, not their existence.
    c = (java.util.Collection) this.refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }
    
    // This object goes last in the list, so its links are removed after all owned elements have
    // been deleted.
    list.add(this);
    
    // Delete all composite children.
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // Skipping refDelete on this object avoids calling this method again on itself; it still
        // gets removeAllLinks like every child.
        if (!ro.equals(this)) {
          ro.refDelete();  
        }
        get___Repository().removeAllLinks(ro);
      }
    }
    
    // After the links are gone, the instance is removed from its class object, and then the
    // repository's delete flag is reset.
    javax.jmi.reflect.RefClass rcl = this.refClass();
    ((IRefClass) rcl).deleteInstance(this);
    ((Repository) get___Repository()).setRefDeleteRunning(false);
  }


	/**
	 * For translation; returns all multilanguage attributes with corresponding docuvalues.
	 * 
	 * @return map
	 */
	public Map get___AllTextsLanguageDependent() {
		// Only the description is language-dependent here; name, visibility and type are not part
		// of the returned text map.
		Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());

		return map;
	}
 
	public void set___Repository(IRepository repository) {

		// After the base class takes the new repository, visibility and type are moved with it
		// when they are IMMRInstance parts of this object.
		super.set___Repository(repository);


		
				if (__visibility instanceof IMMRInstance) {            
					((IMMRInstance) __visibility).set___Repository(repository);
				}
				
				
		
				if (__type instanceof IMMRInstance) {            
					((IMMRInstance) __type).set___Repository(repository);
				}
			}
	
	
	public void clearTransientAttributes() {
	
		// The base class clears its transient state first; the call is then passed on to the
		// visibility and type values when they are IMMRInstance objects.
		super.clearTransientAttributes();
			
	
		
			    
				if (__visibility instanceof IMMRInstance)  {            
					((IMMRInstance) __visibility).clearTransientAttributes();
				}
				    
			
		
			    
				if (__type instanceof IMMRInstance)  {            
					((IMMRInstance) __type).clearTransientAttributes();
				}
				    
			
	
	}
  
  public Map get___AttributesValues() {
		Map map = new java.util.HashMap();
		 		
					// Each value comes from its getter, so building this map fails on a closed
					// connection; a null attribute is stored as a null entry under its key.
					Object val = getName();
					map.put("name", val);
		 		
					val = getVisibility();
					map.put("visibility", val);
		 		
					val = getType();
					map.put("type", val);
		 	
		return map;
	}

	/**
	 * The base class contributes its names first. Of this class's own features, name is the only
	 * one not listed here, so visibility, type and every association role are reported as
	 * transient.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownedElement");
		transientFields.add("importedElement");
		transientFields.add("type");

	}
	
}
