/*
 * Builds Profile instances bound to a repository and registers each one with it, either with
 * default values or from the 19 attribute values of the full factory method. Generic creation
 * through ___createInstance first type-checks a list position by position, then unpacks it into
 * the full factory method; correctConstructorArgs can normalise such a list beforehand. Reflective
 * get and set reach three class-level features through a static name-to-id map that is filled on
 * first use. Operation calls, enum lookups and struct creation all yield null. Cloning copies the
 * MMR id and state into a new factory on the same repository.
 */
package com.sap.ip.bi.authorization.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**The factory to create instances of type Profile and of its subtypes.
*/
public class ProfileClass
  
  extends com.sap.ip.mmr.mof14.generic.RefClass
  implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.authorization.ProfileClass
{

  /**
   * Serialization version id; changing it makes previously serialized instances of this class
   * incompatible.
   */
  static final long serialVersionUID = 1362109807L;

  
// Constructors 

  
  public ProfileClass() {
    super();
    // Fills the metadata fields after the superclass constructor has run, so both constructors
    // give the same type name and package.
    ___init();
  }
  
   
  
  public ProfileClass(IRepository repository) {
    super(repository);
    // Same initialisation as the no-argument constructor, with the repository passed to the
    // superclass.
    ___init();
  }
 
  
// Factory Methods 

  
  public com.sap.ip.bi.authorization.Profile createProfile() {
    
    //Check repository connection
    assertConnectionOpen("createProfile");
	   		
    // Runs before any object is built; isSingleton below returns false for this class.
    ___checkSingleton();
    
    // The new Profile is bound to this factory's repository and added to it before being returned.
    RefObject profile = (RefObject) new com.sap.ip.bi.authorization.impl.Profile(
      get___Repository()
    );
    
    ___addToRepository(profile);
    
    return (com.sap.ip.bi.authorization.Profile) profile; 
    
  }
  
  
   
  
  /**
   * Full factory; its parameter order is the order ___createInstance expects in its argument list.
   */
  public com.sap.ip.bi.authorization.Profile createProfile(
    String textShort_,
    String textLong_,
    com.sap.ip.bi.core.TlogoKind tlogo_,
    String originalLanguage_,
    boolean generated_,
    String contentRelease_,
    String contentTimeStamp_,
    String componentBct_,
    String lastChangeAt_,
    com.sap.ip.bi.core.ObjectStatusKind objectStatus_,
    com.sap.ip.bi.core.ObjectVersionKind objectVersion_,
    String owner_,
    String icon_,
    String queryElementType_,

    String techname_,
    com.sap.ip.bi.core.OriginKind origin_,
    java.lang.String name_, 
    org.omg.cwm.objectmodel.core.VisibilityKind visibility_,
    boolean isAbstract_
  ) {

    ___checkSingleton();

    RefObject profile = (RefObject) new com.sap.ip.bi.authorization.impl.Profile(
      get___Repository(), 
      textShort_,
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
      isAbstract_
    );
        
    // Registration happens only after construction, so a failing Profile constructor adds nothing
    // to the repository.
    ___addToRepository(profile);
    
    return (com.sap.ip.bi.authorization.Profile) profile; 
    
  }
  
  
// RefClass overrides 


  /**@return False
   */
  protected boolean isSingleton() {
    return false;
  }
  
  
   
  /**@return True iff abstract
   */
  protected boolean isAbstract() {
    return false;
  }
  
   
  
  /** Helper method to create instances of this type.
   *  @param args Either <code>null</code> or empty, to create a default instance, or exactly 19 values
   *              in the parameter order of the full <code>createProfile</code> factory method.
   */
  protected RefObject ___createInstance(List args) {
  
    //Check repository connection
    assertConnectionOpen("___createInstance(...)");
   	
    ___checkSingleton();
	
    // A null or empty list yields a default instance through createProfile(), which repeats the
    // connection and singleton checks.
    if ((args == null) || (args.size() < 1)) {
   		//Delegate
    	return createProfile();  		
   	}	
   	else if ((args.size() <= 0) || (args.size() == 19)) {
   	
   		// This first pass only checks types, so nothing is built if any position is wrong; null
   		// passes every check.
   		Iterator iter = args.iterator(); 
   		
   		java.lang.Object arg = null;
   			
		arg = iter.next();
		// Position 1, textShort, must be a String or null; each following block checks the next
		// position in the full factory signature.
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		// Position 3, tlogo, must be a TlogoKind.
		if ((arg != null) && (!(arg instanceof com.sap.ip.bi.core.TlogoKind))) {
			throw new TypeMismatchException(
					com.sap.ip.bi.core.TlogoKind.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		// Position 5, generated, arrives as a Boolean object because the list holds objects.
		if ((arg != null) && (!(arg instanceof Boolean))) {
			throw new TypeMismatchException(
					Boolean.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		// Positions 10 and 11 take the status and version kinds.
		if ((arg != null) && (!(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))) {
			throw new TypeMismatchException(
					com.sap.ip.bi.core.ObjectStatusKind.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))) {
			throw new TypeMismatchException(
					com.sap.ip.bi.core.ObjectVersionKind.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}
		arg = iter.next();
		// Position 16, origin, must be an OriginKind.
		if ((arg != null) && (!(arg instanceof com.sap.ip.bi.core.OriginKind))) {
			throw new TypeMismatchException(
					com.sap.ip.bi.core.OriginKind.class,
					null,
					null
			);
		}   		
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(
					String.class,
					null,
					null
			);
		}   		
		arg = iter.next();
		// Position 18, visibility, must be a VisibilityKind.
		if ((arg != null) && (!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))) {
			throw new TypeMismatchException(
					org.omg.cwm.objectmodel.core.VisibilityKind.class,
					null,
					null
			);
		}   		
		arg = iter.next();
		// Position 19, isAbstract, the last value.
		if ((arg != null) && (!(arg instanceof Boolean))) {
			throw new TypeMismatchException(
					Boolean.class,
					null,
					null
			);
		}   		

	  // A fresh iterator is needed because the type checks used up the first one; calling next()
	  // on the old one would throw NoSuchElementException.
	  iter = args.iterator();

	  String textShort_ = (String)iter.next();
	  String textLong_ = (String)iter.next();
	  com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
	  String originalLanguage_ = (String)iter.next();
	  // Unboxing needs a non-null Boolean here and at position 19; correctConstructorArgs puts
	  // false in place of null at both positions.
	  boolean generated_ = ((Boolean)iter.next()).booleanValue();
	  String contentRelease_ = (String)iter.next();
	  String contentTimeStamp_ = (String)iter.next();
	  String componentBct_ = (String)iter.next();
	  String lastChangeAt_ = (String)iter.next();
	  com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
	  com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
	  String owner_ = (String)iter.next();
	  String icon_ = (String)iter.next();
	  String queryElementType_ = (String)iter.next();
	  String techname_ = (String)iter.next();
	  com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
	  java.lang.String name_ = (java.lang.String)iter.next();
	  org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
	  boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
		
  	// Delegating means the new object is added to the repository in one place only.
  	return createProfile(
        textShort_,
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
        isAbstract_
		);  		
  	
  	 
   } 
   else {
     // Any list size other than 0 or 19 ends here, for example 3 values.
     throw new TypeMismatchException(null, null, null);
   }
   
  }
  
   
    
// Initialization
    
    
  private void ___init() {
    
    ___generatorVersion = "2.4.0";
    // Type name as path segments; the package name below is the same path without its last
    // segment.
    ___qualifiedNameOfType = new String[] {"bi","authorization","Profile"};
    ___mofIdMetaObject = "6DF0664B3DBE71F09395D4AB0BFEF4C7";
    ___qualifiedNameImmediatePackage = new String[] {"bi","authorization"};
    
  }
  
  
  
// IMMRInstance Implementation 

  public IMMRInstance ___clone() {
  	// The clone shares this repository, takes over the MMR id, and then pulls the remaining state
  	// from this instance through ___copy.
  	IMMRInstance object = new com.sap.ip.bi.authorization.impl.ProfileClass(get___Repository());
  	object.setMmrId(getMmrId());
  	object.___copy(this);
  	return object;
  }
  
  public boolean throwsConstraintViolations() {
    // Returns true unconditionally.
    return true;
  }
  
  /**
   * The value passed here is discarded; this call leaves the id set in ___init unchanged.
   */
  public void set___MofIdMetaObject(String arg0) {
  }


// Operation stuff and other features 


	public void initFeatureConstants() {


		// The map is static, so the first call from any instance fills it and later calls leave it
		// as it is.
		if (___mapFeatureId == null) {

			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

		}

	  
	}


	/**
	 * Shared by all instances; holds feature names mapped to the ids below, and stays null until
	 * initFeatureConstants runs.
	 */
	private static transient Map ___mapFeatureId = null;


	/**
	 * These ids are the case labels in refSetValue and refGetValue and must stay distinct.
	 */
	public static final int ___FeatureID____description = 0;

	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	public void refSetValue(String featureName, java.lang.Object value) {

		//Check repository connection
		assertConnectionOpen("refSetValue(...)"); 

		// A null name is rejected before the map is consulted.
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		// Only the three class-level features are known; any other name, such as "owner", throws
		// InvalidCallException.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue()) {

			case ___FeatureID____description:
				set___Description((String) value);
				break;

			case ___FeatureID____qualifiedNameOfType:
				// The qualified name is held as a String array but set as one encoded string;
				// refGetValue encodes it again, so values round-trip. A value that is not a String
				// throws ClassCastException.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;

			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;

			// Reached only if the map held an id that has no case here.
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");

		}		
	}


	public java.lang.Object refGetValue(String featureName) {

		//Check repository connection
		assertConnectionOpen("refGetValue(...)");    

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer id = (Integer) ___mapFeatureId.get(featureName);
		if (id == null) throw new InvalidCallException(featureName, null, "refGetValue()");

		java.lang.Object result = null;

		switch (id.intValue()) {

			case ___FeatureID____description:
				result = get___Description();
				break;

			case ___FeatureID____qualifiedNameOfType:
				// Encoding mirrors the decoding in refSetValue.
				result = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;

			case ___FeatureID____deployUnit:
				result = get___DeployUnit();
				break;

			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");

		}

		return result;

	}


	/**
	 * This type has no operations; always returns <code>null</code>.
	 * @throws RefException 
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {

		//Check repository connection
		assertConnectionOpen("refInvokeOperation(...)"); 

		// Returns null for any operation name; args is not read.
		java.lang.Object result = null;

		return result;
	}



	public void ___copy(IMMRInstance source) {

		// The superclass copies the inherited state; this class adds no features of its own, so
		// the type test does nothing further.
		super.___copy(source);

		if (source instanceof com.sap.ip.bi.authorization.Profile) {
			// Since no misc features available here ...      
		}
	}

		/** @inheritDoc
		 */
		public RefEnum refGetEnum(String enumName, String enumValue) {
		  
		  // Returns null for any enum name and value.
		  RefEnum result = null;
		    
		 return result;
		  
		}


		public RefStruct refCreateStruct(String structName, List arg1)
			throws TypeMismatchException {

		 // Returns null for any struct name; the argument list is not read.
		 RefStruct result = null;

		 return result;

		}

	/**
	 * Copies the arguments into a new list in the same order and leaves the input untouched. Null
	 * at the boolean positions 5 and 19 becomes false, so the unboxing in ___createInstance
	 * succeeds. A short list is copied only as far as it goes, and values after position 19 are
	 * dropped. For example, 20 values give 19, and 3 values give 3.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null) {
			return null;
		}

		List newArgs = new ArrayList();
		Iterator iterator;

		iterator = args.iterator();
		// Positions 1 to 4 are copied unchanged.
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		// Position 5, generated: null becomes false.
		if (iterator.hasNext()) {
			java.lang.Object o = iterator.next();
			if (o == null) {
				newArgs.add(new Boolean(false));
			} else {
				newArgs.add(o);
			}
		}
		// Positions 6 to 16 are copied unchanged.
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		if (iterator.hasNext()) newArgs.add(iterator.next());
		// Position 17, name: a null value and a non-null value are both copied as they are.
		if (iterator.hasNext()) {
			java.lang.Object o = iterator.next();
			if (o == null) {
				newArgs.add(null);
			} else {
				newArgs.add(o);
			}
		}
		if (iterator.hasNext()) newArgs.add(iterator.next());
		// Position 19, isAbstract: null becomes false.
		if (iterator.hasNext()) {
			java.lang.Object o = iterator.next();
			if (o == null) {
				newArgs.add(new Boolean(false));
			} else {
				newArgs.add(o);
			}
		}
		
		return newArgs;
	}

	}
