package com.sap.ip.bi.transformation.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Class proxy for TransformationRuleGroup. It creates instances and adds them to the repository,
 * and exposes only the three meta features itself.
 */
public class TransformationRuleGroupClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.transformation.TransformationRuleGroupClass {
 
  static final long serialVersionUID = -118795810L;

  /**
   * Default constructor.
   */
  public TransformationRuleGroupClass()
  {
    super();
    ___init();
  }

  /**
   * Constructor with reference to a repository
   * 
   * @param repository
   */
  public TransformationRuleGroupClass(IRepository repository) {
		super(repository); 
		___init(); 
	} 


  
  /**
	 * Create an instance of class TransformationRuleGroup without attribute values.
	 */
  public com.sap.ip.bi.transformation.TransformationRuleGroup createTransformationRuleGroup() {
    assertConnectionOpen("createTransformationRuleGroup");
    // isSingleton returns false, so this check never blocks a second instance of this class.
    ___checkSingleton();
    javax.jmi.reflect.RefObject ro = new TransformationRuleGroup(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.transformation.TransformationRuleGroup) ro;
  } 

	 /**
	 * Create an instance of class TransformationRuleGroup.
	 * 
	 * @param name Attribute name.
	 * @param visibility Attribute visibility.
	 * @param type Attribute type.
	 * 
	 */
	public com.sap.ip.bi.transformation.TransformationRuleGroup createTransformationRuleGroup(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, com.sap.ip.bi.transformation.TransformationRuleGroupType type) {
		// Mandatory-attribute variant. The instance constructor makes visibility and type
		// composites of the new object.
		___checkSingleton();
		javax.jmi.reflect.RefObject ro = new TransformationRuleGroup(get___Repository(), name, visibility, type);
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransformationRuleGroup) ro;
	}


	/**
	 * @return true if class is singleton, false if not
	 */
	protected boolean isSingleton() {
		return false ;
	}

	/**
	 * @return true if class is abstract, false if not
	 */
	protected boolean isAbstract() {
		return false ;
	}



	/**
	 * Null or empty args create an instance without values. Otherwise exactly three args are
	 * required, in the order name, visibility, type, each null or of the matching type.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(List args) {

		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// Check if arguments are given at all
		if (args != null && args.size() >= 1) {
			
			// Check number of arguments
			if (args.size() > 0 && args.size() != 3) {
				// Any count other than three is rejected. One or two args are not padded.
				throw new TypeMismatchException(null,null,null);
			}
			
			// All three types are checked before any cast, so a mismatch throws before an instance
			// is created.
			Iterator iter = args.iterator();
			Object arg = null;

			// Check and get the types for the arguments.
			
			arg = iter.next();
			if(arg == null || arg instanceof String) {
			}
			
			else {
				throw new TypeMismatchException(String.class,null,null);
			}

			
			arg = iter.next();
			if(arg == null || arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind) {
			}
			
			else {
				throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
			}

			
			arg = iter.next();
			if(arg == null || arg instanceof com.sap.ip.bi.transformation.TransformationRuleGroupType) {
			}
			
			else {
				throw new TypeMismatchException(com.sap.ip.bi.transformation.TransformationRuleGroupType.class,null,null);
			}

			
			// A fresh iterator, because the first one is already past the last argument.
			iter = args.iterator();
			java.lang.String name_ = (java.lang.String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			com.sap.ip.bi.transformation.TransformationRuleGroupType type_ = (com.sap.ip.bi.transformation.TransformationRuleGroupType) iter.next();

			return createTransformationRuleGroup(name_, visibility_, type_);
		} else {
			return createTransformationRuleGroup();
		}
	}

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
    IMMRInstance mmri = new TransformationRuleGroupClass(get___Repository());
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
   * These ids are the values in ___mapFeatureId and the case labels below.
   */
  public static final int  ___FeatureID____description = 0;
  public static final int  ___FeatureID____qualifiedNameOfType = 1;
  public static final int  ___FeatureID____deployUnit = 2;
  
  /**
   * Initializes the "Map" mapFeatureId that translates String featureName into an integer.
   */
  public void initFeatureConstants() {
		if (___mapFeatureId == null) {
    ___mapFeatureId = new java.util.HashMap();
    ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
    ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
    ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
  }


  /**
   * Set the value for an attribute passed as a String name.
   * 
   * @param featureName
   * @param value
   */
  public void refSetValue(String featureName, Object value)
  {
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
		// Only the meta features are settable here. Anything else throws InvalidCallException.
		case ___FeatureID____description : set___Description((java.lang.String) value); break;
		// Decoded from the single encoded string. refGetValue encodes it back.
		case ___FeatureID____qualifiedNameOfType : set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); break;
		case ___FeatureID____deployUnit : set___DeployUnit((java.lang.String) value); break;
		default: {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	} 

  }

  /**
   * Get the value of an attribute passed as a String name.
   * 			
   * @param featureName
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");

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
	 * Copies the values of the given object into this object.
	 */	
	public void ___copy(IMMRInstance o) {
			super.___copy(o); 
			if (o instanceof com.sap.ip.bi.transformation.TransformationRuleGroup) {
		}
	}

	
  //**********************************************
  // Overwritten methods
  //**********************************************

  public javax.jmi.reflect.RefEnum refGetEnum(String enumTypeName, String enumLiteralName) {
    // This class defines no enums, so the result is always null.
    RefEnum re = null;
    return re;
  }
  
  public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List fieldValues) throws TypeMismatchException {
    // This class defines no structs, so the result is always null.
    RefStruct rs = null;
    return rs;
  }  
  
  /**
   * Create a new list with correct position and length of arguments
   * for constructor.
   * 
   * @param args
   * @return list with correct values and order of arguments
   */
  protected List correctConstructorArgs(List args) {
    // Null stays null. At most the first three args are copied in order. For example, five args
    // give a list of the first three, and two args give a list of two.
    if (args == null) return null;
    List list = new ArrayList(); 
    Iterator i = args.iterator();
    
    if (i.hasNext()) {
      Object o = i.next(); 
      if (o == null) {
        list.add(null);
      } else {
        list.add(o);
      }
    }
    
    if (i.hasNext()) {
      list.add(i.next());
    }
    
    if (i.hasNext()) {
      list.add(i.next());
    }
      
    return list;
  }

	/**
	 * Type is listed as transient for the class proxy as well.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("type");

	}
	
}
