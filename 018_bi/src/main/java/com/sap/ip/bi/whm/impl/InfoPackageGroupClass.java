/*
 * Acts as the factory and reflective access point for InfoPackageGroup objects in a metadata
 * repository. New instances are built either empty or from 19 attribute values, always bound to
 * this proxy's repository and registered with it before being returned. The generic entry point
 * ___createInstance checks a list's length and element types, then hands off to one of the two
 * create methods. Three feature names are mapped to int ids through a lazily built static map
 * shared by every instance, and refSetValue and refGetValue switch on those ids. Creation and
 * reflective calls first require an open repository connection.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy for InfoPackageGroup: it creates instances and answers reflective queries, but holds
 * none of their attribute values itself.
 */
public class InfoPackageGroupClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.whm.InfoPackageGroupClass {

	/** attention: modifying this value changes the persistency layout of the class */
	static final long serialVersionUID = 423774193L;


	/** default constructor */
	public InfoPackageGroupClass() {
		// ___init runs in both constructors, so the type name, package path and metaobject id are
		// set however the proxy is built.
		___init();
	}

	public InfoPackageGroupClass(com.sap.ip.mmr.IRepository repository) {
		// The repository given here is what get___Repository returns later, so instances created
		// and clones made by this proxy end up in this repository.
		super(repository);
		___init();
	}


  /** generate an object of the corresponding type (method inherited from Class) */
  public com.sap.ip.bi.whm.InfoPackageGroup createInfoPackageGroup() {
    // check open
    assertConnectionOpen("createInfoPackageGroup");
    
    // check singleton constraint
    ___checkSingleton();
    
    // The new instance is built against the same repository as this class proxy, with no attribute
    // values supplied.
    javax.jmi.reflect.RefObject refObject = new com.sap.ip.bi.whm.impl.InfoPackageGroup(get___Repository());
    // Registration happens before the return, so each object handed out by this method is already
    // added to the repository.
    ___addToRepository(refObject);
    return (com.sap.ip.bi.whm.InfoPackageGroup) refObject;  
  } //createInfoPackageGroup

  /** generate an object of the corresponding type (method inherited from Class) */
  public com.sap.ip.bi.whm.InfoPackageGroup createInfoPackageGroup(
    String textShort ,
    String textLong ,
    TlogoKind tlogo ,
    String originalLanguage ,
    boolean generated ,
    String contentRelease ,
    String contentTimeStamp ,
    String componentBct ,
    String lastChangeAt ,
    ObjectStatusKind objectStatus ,
    ObjectVersionKind objectVersion ,
    String owner ,
    String icon ,
    String queryElementType ,
    String techname ,
    OriginKind origin ,
    String name ,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility ,
    boolean isAbstract
  ) {

    // check singleton constraint
    ___checkSingleton();
    
    // Arguments are passed in declared order; the same 19-slot order is used by ___createInstance
    // and correctConstructorArgs, so the three must change together.
    javax.jmi.reflect.RefObject refObject = new com.sap.ip.bi.whm.impl.InfoPackageGroup(get___Repository(), 
textShort, 
textLong, 
tlogo, 
originalLanguage, 
generated, 
contentRelease, 
contentTimeStamp, 
componentBct, 
lastChangeAt, 
objectStatus, 
objectVersion, 
owner, 
icon, 
queryElementType, 
techname, 
origin, 
name, 
visibility, 
isAbstract);
    ___addToRepository(refObject);
    return (com.sap.ip.bi.whm.InfoPackageGroup) refObject;  
  } //createInfoPackageGroup

  /** check singleton property */
  protected boolean isSingleton() {
    // This type reports itself as not singleton.
    return false;
  }

 /** check abstract property */	
  protected boolean isAbstract()
  {
    return false;
  } //isAbstract

	/**
	 *
	 * @param args null or empty, or exactly 19 values:
	 *             [0]-[18]: attributes inherited directly or indirectly from the superclasses
	 *
	 * @return javax.jmi.reflect.RefObject the new instance (create instance can also directly act as create)
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
    // check open
    assertConnectionOpen("___createInstance(...)");
    
    // check singleton constraint
    ___checkSingleton();
    
	  // A null or empty list means no attribute values; for example, an empty list leads to the
	  // no-argument create.
	  if ((args == null) || (args.size() < 1)) {
			return createInfoPackageGroup();  // call create method without any arguments
		}
		else {
			// Only 0 or 19 values are allowed; for example, a list of 18 values throws here before
			// any element is read, which also keeps the 19 iter.next() calls below from running
			// past the end.
			if ((args.size() > 0) && (args.size() != 19)) {
				throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
			}
			Object arg = null;
		    java.util.Iterator iter = args.iterator();
			arg = iter.next();
			// The first pass checks types only, and a null is accepted in every slot; this slot is
			// textShort and must be a String.
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof TlogoKind))) {
				throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			// Slot 4, generated, must be a Boolean or null.
			if ((arg != null) && (! (arg instanceof Boolean))) {
				throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof ObjectStatusKind))) {
				throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof ObjectVersionKind))) {
				throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof OriginKind))) {
				throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof String))) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && (! (arg instanceof VisibilityKind))) {
				throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
			}
			arg = iter.next();
			// Slot 18, isAbstract, is the second Boolean slot.
			if ((arg != null) && (! (arg instanceof Boolean))) {
				throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
			}
       // The second pass restarts the iterator and casts; the casts cannot fail because every
       // slot's type was checked above.
       iter = args.iterator();
			String textShort_ = (String) iter.next();
			String textLong_ = (String) iter.next();
			TlogoKind tlogo_ = (TlogoKind) iter.next();
			String originalLanguage_ = (String) iter.next();
			// Unboxing needs a non-null Boolean; correctConstructorArgs replaces a null in this
			// slot with false.
			boolean generated_ = ((Boolean) iter.next()).booleanValue();
			String contentRelease_ = (String) iter.next();
			String contentTimeStamp_ = (String) iter.next();
			String componentBct_ = (String) iter.next();
			String lastChangeAt_ = (String) iter.next();
			ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
			ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
			String owner_ = (String) iter.next();
			String icon_ = (String) iter.next();
			String queryElementType_ = (String) iter.next();
			String techname_ = (String) iter.next();
			OriginKind origin_ = (OriginKind) iter.next();
			String name_ = (String) iter.next();
			VisibilityKind visibility_ = (VisibilityKind) iter.next();
			// Slot 18 is unboxed the same way, and correctConstructorArgs also maps a null here to
			// false.
			boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
			// Delegates to the 19-argument create, which runs the singleton check again and
			// registers the new object.
			return createInfoPackageGroup(textShort_, 
textLong_, 
tlogo_, 
originalLanguage_, 
generated_, 
contentRelease_, 
contentTimeStamp_, 
componentBct_, 
lastChangeAt_, 
objectStatus_, 
objectVersion_, 
owner_, 
icon_, 
queryElementType_, 
techname_, 
origin_, 
name_, 
visibility_, 
isAbstract_);
		}
	} //___createInstance


	/**
	 * 1) generatorversion 2) qualified name of type 3) id of metaobject 4) qualified name of immediate package
	 */
	private void ___init() {

		// retrieve information from metamodel about type to create generic modeling infrastructure
		___generatorVersion = "2.4.0";
		// The qualified type name is the package path bi, whm followed by the type name, matching
		// ___qualifiedNameImmediatePackage below.
		___qualifiedNameOfType = new String [] {
      "bi",
      "whm",
      "InfoPackageGroup",
		};
		
    // Fixed id of the metaobject describing this type; set___MofIdMetaObject ignores attempts to
    // change it.
    ___mofIdMetaObject = "7C2AA22D4C7959885C45B59FCF1C6722";
    ___qualifiedNameImmediatePackage = new String [] {
      "bi",
      "whm",
		};
		
	} //___init   

	/**
	 * Note: a clone is connected to the same repository as this object!!!
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri;
		// The repository constructor runs ___init, so the clone gets the same type identity and
		// shares this proxy's repository.
		mmri= new com.sap.ip.bi.whm.impl.InfoPackageGroupClass(get___Repository());
		// The clone keeps the same mmr id as the original object.
		mmri.setMmrId(this.getMmrId());
		// Values are copied after the id is set; ___copy below adds nothing to what the superclass
		// copies.
		mmri.___copy(this);
		return mmri;
	} //___clone

	//---------------------------------------------------------------------------
	//  Method: throwsConstraintViolations (IMMRInstance)
	//  Always returns true: violations of METHOD constraints are thrown as exceptions.
	//---------------------------------------------------------------------------
    public boolean throwsConstraintViolations() {
      // Returning true tells callers that constraint violations arrive as exceptions.
      return true;
      }
    
    //---------------------------------------------------------------------------
    //  Method: set___MofIdMetaObject (IMMRInstance)
    //  The id of the metaobject cannot be changed on this class.
    //---------------------------------------------------------------------------
	  public void set___MofIdMetaObject(String mofIdMetaObject) {
	    // ignore parameter
	  }
      
   
   /** feature id for getter/setter-methods */   
   private static transient java.util.Map ___mapFeatureId = null;
   /**
    * These ids are the switch labels in refSetValue and refGetValue and must match the values
    * stored in ___mapFeatureId.
    */
   public static final int ___FeatureID____description = 0;
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   public static final int ___FeatureID____deployUnit = 2;

    /**
     * Every reflective get or set calls this before looking up a name, so the map is ready on
     * first use.
     */
    public void initFeatureConstants() {

        // Because the map is static, it is filled only once per class loader and then shared by
        // every instance.
        if (___mapFeatureId == null)
        {
            // Raw HashMap from feature name to boxed id; a name not present here makes the lookup
            // return null.
            ___mapFeatureId = new java.util.HashMap();
             ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
             ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
             ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        
        } //if
    } //initFeatureConstants
    
    /**
     * Order of checks: open connection, then a null name throws InvalidNameException, then an
     * unknown name throws InvalidCallException.
     */
    public void refSetValue(String featureName, Object value) {
        // check mmr connection
    	assertConnectionOpen("refSetValue(...)");

        // check name
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        } //if featureName
        
        initFeatureConstants();
        
         // retrieve feature id           
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);            
        // For example, a name such as "owner" is not in the map, so refSetValue rejects it even
        // though instances have an owner attribute.
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
        }    
            
        switch (featureId.intValue()) 
        {
           case ___FeatureID____description: {               
               // The value is cast without a type check, so a non-String value fails with
               // ClassCastException.
               set___Description((String) value);                     	      	
               break;
            }
           case ___FeatureID____qualifiedNameOfType: {               
               // The qualified name is given as one encoded string and decoded into a name array;
               // refGetValue encodes it back, so set and get use the same form.
               set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));                     	      	
               break;
            }
           case ___FeatureID____deployUnit: {               
               set___DeployUnit((String) value);                     	      	
               break;
            }
          default:
          {
              // Reached only if the map holds an id that has no case here.
              throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
          }
        } //switch

    } //refSetValue


    /**
     * Uses the same name checks and map lookup as refSetValue, but returns the stored value.
     */
    public Object refGetValue(String featureName) {
        // check mmr connection
    	assertConnectionOpen("refGetValue(...)");

        // check name
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        } //if featureName
        
        initFeatureConstants();

        // retrieve feature id           
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);            
        // An unknown feature name is rejected before the switch runs, so oReturn never needs a
        // value for it.
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refGetValue()");
        }

        Object oReturn = null;

        switch (featureId.intValue()) 
        {
            case ___FeatureID____description: {               
                                        
                oReturn = get___Description();
                        
                    
                    break;
            }
            case ___FeatureID____qualifiedNameOfType: {               
                                        
                // Returns the encoded single-string form, not the raw array.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                        
                    
                    break;
            }
            case ___FeatureID____deployUnit: {               
                                        
                oReturn = get___DeployUnit();
                        
                    
                    break;
            }
          default:
          {
              // As in refSetValue, reached only if the map holds an id that has no case here.
              throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
          }
        } //switch


        return oReturn;      
        
    } //refGetValue


    /**
     * No operations are defined for this class.
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        // check mmr connection
    	assertConnectionOpen("refInvokeOperation(...)");

            // Once the connection is open, null is returned whatever operation name or arguments
            // are given.
            return null;    
            
    } //refInvokeOperation


	/**
	 * Copies all values from an object of the same type.
	 * 
	 */
	@Override
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
	    // super.___copy carries every value this class handles; the type test that follows adds
	    // nothing more.
	    super.___copy(o);
    	if (o instanceof com.sap.ip.bi.whm.InfoPackageGroup) {
		}
	} //___copy

  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
    // No enumerations are known here, so every lookup returns null.
    javax.jmi.reflect.RefEnum refEnum = null;
    return refEnum;
  } //refGetEnum

  public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
    // No structure types are known here, so null is returned for any name and parameters.
    javax.jmi.reflect.RefStruct refStruct = null;
    return refStruct;
  } //refCreateStruct
  
/**
 * Corrects the arguments of the corresponding constructor.
 * 
 * 1. null -> null
 * 2. otherwise up to 19 values are copied in order; a null value of a boolean
 *    attribute is replaced by false
 * 
 * [0]-[18]: attributes inherited directly or indirectly from the superclasses
 */
protected java.util.List correctConstructorArgs(java.util.List args)
{
	
	// A null list stays null, which ___createInstance treats like an empty list.
	if (args == null) {
	    return null;
	}
	else {
		// Copies at most 19 values in slot order; a shorter list stays short and anything after
		// slot 18 is dropped. For example, [a, b, c, d, null] becomes [a, b, c, d, false].
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator iterator = args.iterator();
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			// Slot 4, generated, is a boolean, so a null becomes false and cannot break unboxing
			// later.
			Object value = iterator.next();
			if (value == null) {
				list.add(new Boolean (false));
			}
			else {
				list.add(value);
			}
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			// Slot 16, name, is kept as given, null included.
			Object value = iterator.next();
			if (value == null) {
				list.add(null);
			}
			else {
				list.add(value);
			}
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			// Slot 18, isAbstract, is the other boolean, so a null again becomes false.
			Object value = iterator.next();
			if (value == null) {
				list.add(new Boolean (false));
			}
			else {
				list.add(value);
			}
		}
    // The result may hold fewer than 19 values; ___createInstance accepts only 0 or 19.
    return list;
	}
} //correctConstructorArgs
}
