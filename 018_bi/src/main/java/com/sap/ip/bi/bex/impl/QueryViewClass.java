/*
 * Creates QueryView objects in an MMR repository and answers reflective requests about them. The
 * two createQueryView variants build an object with no attributes or with all nineteen, and add it
 * to the proxy's repository before returning it. ___createInstance takes a generic argument list,
 * checks its size and each element's type, and passes it to one of those variants;
 * correctConstructorArgs can first fill null boolean positions with false. Three class-level
 * features are read and written by name through a shared static name-to-ID map that refGetValue
 * and refSetValue build on first use.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class QueryViewClass
extends RefClass
implements Serializable,
           IMMRInstance,
           IRefClass,
           com.sap.ip.bi.bex.QueryViewClass {

    //********************************************************************
    // Serial Version UID

    /**
     *
     * this generated ID is necessary to ensure compatibility if BW
     * memory model instances are serialized. A serialized object of some
     * version of this class should still be able to be loaded after
     * the class has been regenerated.
     */
    static final long serialVersionUID = 1590989323L;

    //********************************************************************
    // Constructors

    /**
     * Creates a new instance of this class.
     *
     */
	public QueryViewClass() {
		// Both constructors end with ___init, so the proxy carries the same fixed type metadata
		// whichever constructor built it.
		super();
		___init();
	}

    /**
     * ___clone uses this constructor so that the copy is bound to the same repository as the
     * original.
     */
    public QueryViewClass(IRepository repository) {
		super(repository);
		___init();
	}

    //********************************************************************
    // Class Operation Methods

    /**
     * Create a new instance of class QueryView.
     *
     */
	public com.sap.ip.bi.bex.QueryView createQueryView() {
		// The connection check and the singleton check both run before anything is created, so a
		// failure here leaves the repository unchanged.
		assertConnectionOpen("createQueryView");
		___checkSingleton();
		com.sap.ip.bi.bex.QueryView refObj = null;

		// create the new class instance
		RefObject obj = new QueryView(get___Repository());
		// The new object is built on this proxy's repository and added to it before it is
		// returned, so callers receive an object that is already registered.
		___addToRepository(obj);
		refObj= (com.sap.ip.bi.bex.QueryView) obj;

		return refObj;
	}

   /**
    * Creates a new  QueryView.
    *
    */
   public com.sap.ip.bi.bex.QueryView createQueryView( String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
	// The parameter order here is the order in which ___createInstance unpacks its argument list,
	// so reordering these parameters also means reordering that unpacking and
	// correctConstructorArgs.
	___checkSingleton();
	// constructor that initializes all attributes defined in the class
		RefObject obj = null;
		// Each attribute is passed straight to the QueryView constructor in declared order, with
		// the repository placed first.
		obj = new QueryView(get___Repository()
 				, textShort                        
 				, textLong                        
 				, tlogo                        
 				, originalLanguage                        
 				, generated                        
 				, contentRelease                        
 				, contentTimeStamp                        
 				, componentBct                        
 				, lastChangeAt                        
 				, objectStatus                        
 				, objectVersion                        
 				, owner                        
 				, icon                        
 				, queryElementType                        
 				, techname                        
 				, origin                        
 				, name                        
 				, visibility                        
 				, isAbstract                        
		);
		// The new object is registered just as in the no-argument variant.
		___addToRepository(obj);
		return (com.sap.ip.bi.bex.QueryView)obj;
	}

	//********************************************************************
	// utility used by the refCreateObject(...) method

	// returns, whether classifier is singleton or not
	protected boolean isSingleton() {
		// Returns false, so QueryView is reported as not being a singleton classifier.
		return false;
	}

	// returns whether classifier is abstract or not (default false)
	protected boolean isAbstract() {
	    // Returns false, so the classifier is reported as concrete and reflective creation may
	    // build instances of it.
	    return false;
	}

	//********************************************************************
	// method called by super class

	protected RefObject ___createInstance(List args) {
		// A null or empty list creates a bare QueryView. A list of exactly 19 is checked and
		// unpacked. Any other size, for example 18, throws a TypeMismatchException whose arguments
		// are all null.
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// dispatch on class for which instance should be created
		RefObject result = null;
		
		// number of arguments of class
		int argCount = 19;

        // dispatch on number of arguments
		if ((args == null) ||
		    (args.size() < 1)) {
			// dispatch to constructor of QueryView with no argument
			result = (RefObject) createQueryView();
		}
		else if (args.size() == argCount || args.size() == 0) {
			// check types of args
	      	if (args.size() > 0) {
        	   // Each position is checked in turn against its expected type, and null passes at
        	   // every position. For example, an Integer in position 3 fails the TlogoKind check,
        	   // and the exception names TlogoKind.class.
        	   Iterator iter = args.iterator();
			   Object arg  = null;
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof TlogoKind) ))
				  throw new TypeMismatchException(TlogoKind.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   // Position 5 is the generated flag. A null here passes the check, and
			   // correctConstructorArgs is the step that turns a null in this position into false.
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof Boolean) ))
				  throw new TypeMismatchException(Boolean.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof ObjectStatusKind) ))
				  throw new TypeMismatchException(ObjectStatusKind.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof ObjectVersionKind) ))
				  throw new TypeMismatchException(ObjectVersionKind.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof OriginKind) ))
				  throw new TypeMismatchException(OriginKind.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof String) ))
				  throw new TypeMismatchException(String.class,null,null);
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof VisibilityKind) ))
				  throw new TypeMismatchException(VisibilityKind.class,null,null);
			   // Position 19 is the isAbstract flag and has the same Boolean check as position 5.
			   arg = iter.next(); if (arg !=null && ( !(arg instanceof Boolean) ))
				  throw new TypeMismatchException(Boolean.class,null,null);
	      	}

			// proper argumentsTypes
    		Iterator iter = args.iterator();
       		// A second iterator reads the list again in the same order. Every non-null element has
       		// already passed its instanceof check, so these casts match the checked types.
       		String textShort_ = (String)iter.next();
       		String textLong_ = (String)iter.next();
       		TlogoKind tlogo_ = (TlogoKind)iter.next();
       		String originalLanguage_ = (String)iter.next();
       		// The Boolean is unboxed to a primitive because the full createQueryView variant takes
       		// boolean parameters.
       		boolean generated_ = ((Boolean)iter.next()).booleanValue();
       		String contentRelease_ = (String)iter.next();
       		String contentTimeStamp_ = (String)iter.next();
       		String componentBct_ = (String)iter.next();
       		String lastChangeAt_ = (String)iter.next();
       		ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
       		ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
       		String owner_ = (String)iter.next();
       		String icon_ = (String)iter.next();
       		String queryElementType_ = (String)iter.next();
       		String techname_ = (String)iter.next();
       		OriginKind origin_ = (OriginKind)iter.next();
       		String name_ = (String)iter.next();
       		VisibilityKind visibility_ = (VisibilityKind)iter.next();
       		boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
			// Creation is handed to the full variant, which adds the object to the repository
			// itself.
			result = (RefObject) createQueryView(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		}
		else {
			// wrong number of arguments
			throw new TypeMismatchException(null,null,null);
		}

		// The result is either the bare or the fully initialised QueryView; a wrong count never
		// gets here because it throws first.
		return result;
	}

    /**
     * Fixes the identity of the type this proxy serves: generator version, qualified type name,
     * meta object id and immediate package. set___MofIdMetaObject does nothing, so the id set here
     * cannot be replaced through that setter.
     */
    private void ___init() {
      ___generatorVersion = "2.4.0";
      // The qualified name is kept as separate path segments, with the package segments first and
      // the type name last.
      ___qualifiedNameOfType = new String[]{"bi","bex","QueryView"};
      ___mofIdMetaObject = "02168159B3F05DF2918BF225244C6762";
      ___qualifiedNameImmediatePackage = new String[]{"bi","bex"};
    }


//********************************************************************
//methods for the IMMRInstance interface

    /**
     * This method creates a clone of the instance.
     */
     public IMMRInstance ___clone() {
        // The clone shares the repository and MmrId of the original, and ___copy then brings its
        // state into line with this instance.
        IMMRInstance mmri = new QueryViewClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
     }

    /**
     * This method checks whether we have to check at the end of an operation
     * if all constraints are fullfilled.
     *
     * @return    true if we have constraints to check
     */
    public boolean throwsConstraintViolations() {
        // Returning true means that, according to the interface comment, constraints are checked
        // at the end of each operation on this proxy.
        return true;
    }


    /**
     * Ignored; the meta object id is fixed in ___init().
     *
     * @see com.sap.ip.mmr.IMMRInstance#set___MofIdMetaObject(java.lang.String)
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }


    //********************************************************************
    // Feature constants
    private static transient Map ___mapFeatureId = null;

    /**
     * These IDs are the switch labels in refSetValue and refGetValue and the map values; both
     * switches and the map name them, so renumbering one changes all three.
     */
    public static final int
    		___FeatureID____description = 0
    ,
       		___FeatureID____qualifiedNameOfType = 1
    ,
       		___FeatureID____deployUnit = 2
    ;

    /**
     * The map is static, so it is built once and shared by every QueryViewClass. Later calls see
     * it is non-null and return without rebuilding it.
     */
    public void initFeatureConstants() {
    	if (___mapFeatureId == null) {
    	   	___mapFeatureId = new HashMap();
           	// Keys are the feature names with three leading underscores, and each maps to the
           	// matching feature ID constant.
           	___mapFeatureId.put("___description",new Integer(___FeatureID____description));
           	___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
           	___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
    	}
    }

    public void refSetValue(String featureName, Object value) {
		Integer featureId=null;
      	assertConnectionOpen("refSetValue(...)");

  		// A null name is rejected before the map lookup.
  		if (featureName == null) throw new InvalidNameException(featureName);

        // The map is built here if needed, because refSetValue can be the first use of the feature
        // map.
        initFeatureConstants();
       	featureId = (Integer) ___mapFeatureId.get(featureName);

		// Any name other than the three mapped features is rejected. For example, "description"
		// without the underscores is not found and throws.
		if (featureId == null) 
			throw new InvalidCallException(featureName,null,"refSetValue()");

       	switch (featureId.intValue()) {
           case ___FeatureID____description :
        	   set___Description((String)value);
        	   break;
           case ___FeatureID____qualifiedNameOfType :
        	   // The qualified name is passed in as a single encoded String and decoded into
        	   // segments. refGetValue encodes it the same way, so a value read there can be
        	   // written back here.
        	   set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        	   break;
           case ___FeatureID____deployUnit :
        	   set___DeployUnit((String)value);
        	   break;
           // The map holds only the three IDs handled above, so a name that passes the null check
           // above cannot reach this branch.
           default :
    		   throw new InvalidCallException(featureName,null,"refSetValue()");
             
       	}
    }

    public Object refGetValue(String featureName) {
		Integer featureId=null;
      	assertConnectionOpen("refGetValue(...)");

  		if (featureName == null) throw new InvalidNameException(featureName);

        initFeatureConstants();
       	featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null) 
			throw new InvalidCallException(featureName,null,"refGetValue()");

    	Object oReturn = null;

    	switch (featureId.intValue()) {
           case ___FeatureID____description :
        	   oReturn = get___Description();
        	   break;
           case ___FeatureID____qualifiedNameOfType :
        	   // The stored segments are encoded back into one String, matching the format that
        	   // refSetValue expects.
        	   oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());        	   
        	   break;
           case ___FeatureID____deployUnit :
        	   oReturn = get___DeployUnit();
        	   break;
           default :
    		   throw new InvalidCallException(featureName,null,"refSetValue()");
    	}
    	return oReturn;
    }

    /**
     * No operations are dispatched. After the connection check, this method returns null for any
     * operation name and any arguments.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");

        Object result = null;

       return result;
    }

	//********************************************************************
	// methods of RefObject
    /**
     * copies the mmri object and sets itself to the same state.
     *
     * @param      o source object
     */
    @Override
    public void ___copy(IMMRInstance o) {
       // The superclass copies the shared state; the instanceof branch adds nothing further for
       // QueryView.
       super.___copy(o);
       if (o instanceof com.sap.ip.bi.bex.QueryView) {
      	   
       }
    }

	//********************************************************************
	// special methods needed to generate a valid mof 1.4 model
	// from the classes
	// create a RefEnum of an enumeration class

	public RefEnum refGetEnum(String enumName, String name) {
		// No enumerations are defined here, so null is returned for every enumeration name and
		// literal.
		RefEnum re = null;

		return re;
	}

	// create a struct of a Structure Type class
	public RefStruct refCreateStruct(String structName, List params)
																throws TypeMismatchException {
		// No structure types are defined here, so null is returned whatever name and parameters
		// are passed.
		RefStruct rs = null;

		return rs;
	}

	// correct the args of a constructors call; missing boolean
	// arguments are replaced by false
	protected List correctConstructorArgs(List args) {
		// A null list stays null, so ___createInstance will still treat it as a request for a bare
		// QueryView.
		if (args == null) {
			return null;
		}

		// The result is built in a new list, so the caller's list is left as it was.
		List list = new ArrayList();
		Iterator iter = args.iterator();
		Object value;

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		// Position 5 is the generated flag. A null here becomes false so that the later
		// booleanValue call does not receive null; for example, [a, b, t, "EN", null, ...] yields
		// [a, b, t, "EN", false, ...].
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) {
				list.add(new Boolean(false));
			} else {
				list.add(value);
			}
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		// Position 17, the name, keeps a null as null, so here the null check has no effect.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) {
				list.add(null);
			} else {
				list.add(value);
			}
		}

		if (iter.hasNext()) {
			value = iter.next();
			list.add(value);
		}

		// Position 19, the isAbstract flag, also has a null replaced by false.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) {
				list.add(new Boolean(false));
			} else {
				list.add(value);
			}
		}

		// Only the first 19 elements are copied, and a shorter list gives a shorter result. For
		// example, 3 elements yield 3, which ___createInstance then rejects as a wrong count,
		// while 21 elements are cut to 19.
		return list;
	}
}
