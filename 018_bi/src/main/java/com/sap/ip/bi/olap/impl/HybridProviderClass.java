/*
 * Creates and describes HybridProvider objects in a metadata repository. Objects are made either
 * with default values or from all 22 attribute values; both paths run the singleton check, build
 * the object on this proxy's repository and then add it there. ___createInstance is the generic
 * entry: it takes a positional list, type-checks it and dispatches to one of the two create
 * methods. Reflective refGetValue and refSetValue handle three class-level features by looking up
 * each name's integer id in a static map that is built lazily and shared by all instances. Both
 * constructors call ___init, which sets the type's qualified name, package names and metamodel id.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.olap.TableDataCategory;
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

//-------------------------------------------------------------------------
//+++  Class HybridProviderClass
//-------------------------------------------------------------------------
public class HybridProviderClass
		extends RefClass
		implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.HybridProviderClass {

	//---------------------------------------------------------------------
	// Constants
	//---------------------------------------------------------------------

	static final long serialVersionUID = 1389719883L;

	//---------------------------------------------------------------------
	// Constructors
	//---------------------------------------------------------------------

	public HybridProviderClass () {
		
		// Fills the type metadata fields (qualified name, package names, metamodel id), which are
		// declared in a superclass and not in this file.
		___init();
	}

	public HybridProviderClass (IRepository repository) {
		
		// The repository goes to the superclass first; create methods and ___clone later read it
		// back through get___Repository.
		super(repository);
		___init();
	}

	//---------------------------------------------------------------------
	// Methods defined by the Jmi Class Interface
	//---------------------------------------------------------------------

	/**
	 * Creates an object with default attribute values.
	 *
	 * @return  newly created object
	 */
	public com.sap.ip.bi.olap.HybridProvider createHybridProvider () {

		// The connection must be open before anything is built; the full-argument overload below
		// does not make this check itself.
		assertConnectionOpen("createHybridProvider");
		// The singleton check runs before the object exists, so if it throws, nothing has been
		// created or registered.
		___checkSingleton();
	  	RefObject ro = new HybridProvider(get___Repository());
	   	// Without this step the new object would exist but would not be added to the repository.
	   	___addToRepository(ro);
	  	return (com.sap.ip.bi.olap.HybridProvider)ro;
	}

    public com.sap.ip.bi.olap.HybridProvider
        createHybridProvider (
            String textShort,
            String textLong,
            com.sap.ip.bi.core.TlogoKind tlogo,
            String originalLanguage,
            boolean generated,
            String contentRelease,
            String contentTimeStamp,
            String componentBct,
            String lastChangeAt,
            com.sap.ip.bi.core.ObjectStatusKind objectStatus,
            com.sap.ip.bi.core.ObjectVersionKind objectVersion,
            String owner,
            String icon,
            String queryElementType,
            String techname,
            com.sap.ip.bi.core.OriginKind origin,
            String name,
            org.omg.cwm.objectmodel.core.VisibilityKind visibility,
            boolean isAbstract,
            boolean isBiVirtual,
            com.sap.ip.bi.olap.TableDataCategory dataCategory,
            boolean isVirtual
        ) {

        // There is no assertConnectionOpen here; a call that arrives through ___createInstance has
        // already asserted it.
        ___checkSingleton();
        // All 22 values are passed in parameter order to the HybridProvider constructor; null
        // reference values are passed on unchanged.
        RefObject ro =
            new HybridProvider (
                get___Repository(),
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
                isAbstract,
                isBiVirtual,
                dataCategory,
                isVirtual
            );
        // The object is added to the repository only after it is fully built, the same order as
        // the default overload.
        ___addToRepository(ro);
  		return (com.sap.ip.bi.olap.HybridProvider)ro;
	}

    // ---------------------------------------------------------------------
    // Overwritten generic methods
    // ---------------------------------------------------------------------

	/**	Checks the argument types and calls {@link #createHybridProvider(String,String,com.sap.ip.bi.core.TlogoKind,String,boolean,String,String,String,String,com.sap.ip.bi.core.ObjectStatusKind,com.sap.ip.bi.core.ObjectVersionKind,String,String,String,String,com.sap.ip.bi.core.OriginKind,String,org.omg.cwm.objectmodel.core.VisibilityKind,boolean,boolean,com.sap.ip.bi.olap.TableDataCategory,boolean)}.
	 *
	 *	@param	args	A list of arguments for the class instance to be created.
	 *	If it is null or empty, an object with default values is created;
	 *	otherwise it must hold exactly 22 arguments in their correct positions,
	 *	or an exception will be thrown.
	 *
	 *	@return	The RefObject instance created.
	 *
	 *	@see #createHybridProvider()
	 */
	protected  RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list gives a default object; for example, an empty list has size 0 and
		// returns createHybridProvider().
		if (args == null || args.size() < 1) {
			return createHybridProvider();
		} else {
			// Any non-empty list whose size is not exactly 22 is rejected; for example, a list of
			// 21 elements throws before any element is read.
			if (args.size()>0&&args.size()!=22) {
				throw new TypeMismatchException(null,null,null);
			}
			// This first pass only validates. Each position may be null or an instance of its
			// expected type, and the exception carries only the expected class.
			Iterator iter = (args).iterator();
			Object arg = null;
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof TlogoKind)) {
				throw new TypeMismatchException(TlogoKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			// Position 5 (generated) and positions 19, 20 and 22 must be Boolean, because they are
			// later unboxed into primitive boolean parameters.
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectStatusKind)) {
				throw new TypeMismatchException(ObjectStatusKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectVersionKind)) {
				throw new TypeMismatchException(ObjectVersionKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof OriginKind)) {
				throw new TypeMismatchException(OriginKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind)) {
				throw new TypeMismatchException(VisibilityKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof TableDataCategory)) {
				throw new TypeMismatchException(TableDataCategory.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class,null,null);
			}
			// A fresh iterator restarts at the first element; every position has passed its type
			// check, so none of the casts below can fail on type.
			iter = (args).iterator();
			String textShort_ = (String)iter.next();
			String textLong_ = (String)iter.next();
			TlogoKind tlogo_ = (TlogoKind)iter.next();
			String originalLanguage_ = (String)iter.next();
			// The Boolean is unboxed into the primitive generated parameter.
			boolean generated_ = (Boolean)iter.next();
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
			boolean isAbstract_ = (Boolean)iter.next();
			boolean isBiVirtual_ = (Boolean)iter.next();
			TableDataCategory dataCategory_ = (TableDataCategory)iter.next();
			boolean isVirtual_ = (Boolean)iter.next();
			// Values reach the full-argument create method in the same order as the list, so list
			// positions 1 to 22 match its parameters one to one.
			return createHybridProvider(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isBiVirtual_, dataCategory_, isVirtual_);
		}
	}

  private void ___init() {
	
		// Fields are assigned in a fixed order, but none depends on another; refGetValue later
		// exposes ___qualifiedNameOfType in encoded form.
		___generatorVersion = "2.4.0";
		// Qualified name of the Class
		___qualifiedNameOfType = 
			new String[] { 
				"bi",
				"olap",
				"HybridProvider"
			};

		// Unique meta model id of the Class
	  	___mofIdMetaObject = "F3FDBE34-9003-4027-0EEE-FF9EA4D9";
		// Package names of the Class
		___qualifiedNameImmediatePackage = 
			new String[] {
				"bi",
				"olap"
			};
  }

	//---------------------------------------------------------------------
	// Generic methods
	//---------------------------------------------------------------------
 
 	public IMMRInstance ___clone() {
 		// The clone is a new proxy on the same repository; it takes this object's MMR id first,
 		// and ___copy then transfers the remaining state.
 		IMMRInstance mmri =
			new HybridProviderClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * InfoCubeBiDimensions.refAddLink reads this flag. When both ends return true and their
	 * outermost packages differ, the link is refused with a ClosureViolationException.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The empty body means the metamodel id set in ___init cannot be replaced through this setter.
	 */
	public void set___MofIdMetaObject(String ___mofIdMetaObject) { //not allowed in Class
	}
	
	//Internal feature numbers
	private static transient Map ___mapFeatureId = null;
	//Feature ___ID___description
	public static final int ___FeatureID____description = 0;
	//Feature ___ID___qualifiedNameOfType
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	//Feature ___ID___deployUnit
	public static final int ___FeatureID____deployUnit = 2;
	
	/**
	 * The first call fills the static map, and later calls find it non-null and reuse it. The map
	 * holds exactly three names, mapped to ids 0, 1 and 2.
	 */
	public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();

            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

	/**
	 * A null name throws InvalidNameException, and an unknown name throws InvalidCallException.
	 * For example, "___deployUnit" maps to 2, and the value is cast to String and passed to
	 * set___DeployUnit.
	 */
	public void refSetValue(String featureName, Object value) {
		
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			 throw new InvalidNameException(featureName);
		}
		// The map starts as null, so it must be built before the lookup below.
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) {
			 throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch(featureId.intValue()) {

			case ___FeatureID____description:
				set___Description((String)value);
				break;

			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded String and is decoded into the name
				// array; refGetValue encodes it back the same way, so the two round-trip.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;

			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			
			default:			
				// This case is reached only if the map holds an id other than 0 to 2, which
				// initFeatureConstants never puts there.
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * This mirrors refSetValue, with the same null-name and unknown-name exceptions and the same
	 * three features, but it returns the value instead of setting it.
	 */
	public Object refGetValue(String featureName) {
		
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) {
			 throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
				
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) {
			 throw new InvalidCallException(featureName, null, "refGetValue()");
		}			
		Object oReturn = null;			
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;

			case ___FeatureID____qualifiedNameOfType:
				// The name array is turned into a single encoded String, so a caller gets the same
				// form that refSetValue accepts.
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

	/**
	 * After the connection check, any operation name and argument list give null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	@Override
	public void ___copy(IMMRInstance o) {
		
		// All copying is done by the superclass; this class adds no state of its own to transfer.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.HybridProvider) {
		}
	}

	/**
	 * Gives null for any enum name and literal.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * Gives null for any struct name and parameter list.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * <p>Copies the constructor arguments of this class into a new list,
	 * replacing missing boolean values by <code>false</code>.
	 *
	 * @param ___args    Full set of constructor arguments.
	 * @return    The corrected list of arguments, or null if none were given.
	 */
	protected List correctConstructorArgs(List ___args) {
		 // A null input gives null. Otherwise elements are copied by position, so a list shorter
		 // than 22 yields an equally short result, and elements after the 22nd are dropped.
		 if (___args == null) {
			 return null;
		 }
		 // The result is a new list; the caller's list is only read, never changed.
		 List list = new ArrayList();
		 Iterator i = ___args.iterator();
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 // Position 5 (generated) becomes Boolean false when null. For example, a null here is
		 // copied as false while its neighbours are copied as given.
		 if (i.hasNext()) {
			 Object o = i.next();
			 if (o == null)
				 list.add(new Boolean(false));
			 else
				 list.add(o);
		 }
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 if (i.hasNext())
			 list.add(i.next());
		 // At position 17 (name) a null is kept as null, so this block behaves like a plain copy.
		 if (i.hasNext()) {
			 Object o = i.next();
			 if (o == null)
				 list.add(null);
			 else
				 list.add(o);
		 }
		 if (i.hasNext())
			 list.add(i.next());
		 // Position 19 (isAbstract) follows the same rule as position 5, turning a null into
		 // false.
		 if (i.hasNext()) {
			 Object o = i.next();
			 if (o == null)
				 list.add(new Boolean(false));
			 else
				 list.add(o);
		 }
		 // Position 20 (isBiVirtual) likewise turns a null into false.
		 if (i.hasNext()) {
			 Object o = i.next();
			 if (o == null)
				 list.add(new Boolean(false));
			 else
				 list.add(o);
		 }
		 if (i.hasNext())
			 list.add(i.next());
		 // Position 22 (isVirtual) is the last one handled. Together with positions 5, 19 and 20,
		 // these are all four boolean positions that ___createInstance unboxes.
		 if (i.hasNext()) {
			 Object o = i.next();
			 if (o == null)
				 list.add(new Boolean(false));
			 else
				 list.add(o);
		 }
		 return list;
	 }


}
