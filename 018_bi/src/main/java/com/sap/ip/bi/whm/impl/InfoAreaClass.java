/*
 * Creates InfoArea objects in an MMR repository and gives reflective, name-based access to three
 * metadata features of this class object. Both createInfoArea overloads call ___checkSingleton,
 * build an InfoArea bound to this object's repository, register it with ___addToRepository and
 * return it. ___createInstance is the list-based entry point: it checks the list's length and
 * element types, then calls the 19-argument overload. refSetValue and refGetValue turn a feature
 * name into an integer id through a static map that is filled lazily, then switch on that id. Both
 * constructors call ___init, which sets the metadata that identifies the described type.
 */
package com.sap.ip.bi.whm.impl;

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

/**
 * Reflective class object for InfoArea. It creates instances and exposes class-level features, not
 * the attributes of individual InfoArea objects.
 */
public class InfoAreaClass extends RefClass
    implements Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.whm.InfoAreaClass {


    /**
     * Creates a reference class instance that is not bound to a repository.
     */
    public InfoAreaClass() {
		super();
        // ___init runs after the superclass constructor so that the generator version, type name,
        // meta-object id and package path it assigns are set on every instance built this way.
        ___init();
    }


    /**
     * Creates a reference class instance bound to the specified Repository.
     * @param argRepository Reference to Repository instance for which this
     *                is to be created
     */
    public InfoAreaClass(IRepository argRepository) {
		super(argRepository);
		// Same order as the no-argument constructor: the superclass binds the repository first,
		// then ___init fills in the metadata.
		___init();
    }


	/**
	 * Creates an instance of the {@link com.sap.ip.bi.whm.InfoArea} class
	 * with default values. The instance is inserted into the repository.
	 */
	public com.sap.ip.bi.whm.InfoArea createInfoArea() {
		// The connection is asserted before any object is built, so nothing is created or
		// registered when the check fails.
		assertConnectionOpen("createInfoArea");
		___checkSingleton();
		RefObject ro = new InfoArea(get___Repository());
		// The object is registered before it is returned, so callers always receive an instance
		// that is already in the repository.
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.InfoArea)ro;
	}


	/**
	 * Creates an instance of the {@link com.sap.ip.bi.whm.InfoArea} class
	 * with the given attribute values. The instance is inserted into the repository.
	 */
    public com.sap.ip.bi.whm.InfoArea createInfoArea(String argTextShort,String argTextLong,TlogoKind argTlogo,String argOriginalLanguage,boolean argGenerated,String argContentRelease,String argContentTimeStamp,String argComponentBct,String argLastChangeAt,ObjectStatusKind argObjectStatus,ObjectVersionKind argObjectVersion,String argOwner,String argIcon,String argQueryElementType,String argTechname,OriginKind argOrigin,String argName,VisibilityKind argVisibility,boolean argIsAbstract) {
		___checkSingleton();
        // Arguments are passed by position. Their order must match the order that
        // ___createInstance checks and reads and that correctConstructorArgs copies.
        RefObject ro = new InfoArea(get___Repository(),argTextShort,argTextLong,argTlogo,argOriginalLanguage,argGenerated,argContentRelease,argContentTimeStamp,argComponentBct,argLastChangeAt,argObjectStatus,argObjectVersion,argOwner,argIcon,argQueryElementType,argTechname,argOrigin,argName,argVisibility,argIsAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.InfoArea)ro;
    }


	/**
	 * With false, ___checkSingleton is reached on every create path, but this class reports that
	 * more than one instance may exist.
	 */
	protected boolean isSingleton() { return (false); }


	/**
	 * False marks the class as instantiable, so the create methods are valid for it.
	 */
	protected boolean isAbstract() { return (false); }


	/**
	 * A null or empty list selects the default constructor. Otherwise the list must hold exactly
	 * 19 elements: an 18-element list, for example, throws TypeMismatchException before any
	 * element is examined.
	 */
	protected RefObject ___createInstance(List argals) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

        //process as default constructor
		if (argals==null || argals.size()<1)
			return (createInfoArea());

        Iterator i;
        Object o;

        //check if given arguments match any constructor
        if (argals.size()>0 && argals.size()!=19)
			throw new TypeMismatchException(null,null,null);
            // First pass: each position is type-checked in constructor order. A null passes the
            // check at any position; a non-null of the wrong class throws TypeMismatchException
            // naming the expected class.
            i=argals.iterator();
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof TlogoKind))
					throw new TypeMismatchException(TlogoKind.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof Boolean))
					throw new TypeMismatchException(Boolean.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof ObjectStatusKind))
					throw new TypeMismatchException(ObjectStatusKind.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof ObjectVersionKind))
					throw new TypeMismatchException(ObjectVersionKind.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof OriginKind))
					throw new TypeMismatchException(OriginKind.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof String))
					throw new TypeMismatchException(String.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof VisibilityKind))
					throw new TypeMismatchException(VisibilityKind.class,null,null);
				o=null;
                if ((o=i.next())!=null && !(o instanceof Boolean))
					throw new TypeMismatchException(Boolean.class,null,null);

        //get arguments
        i=argals.iterator();

		// Second pass: a fresh iterator reads the same 19 elements again and casts them. This is
		// safe because the first pass has already matched every non-null element to its target
		// type.
		String
			textShort_=(String)(i.next())
			,textLong_=(String)(i.next())
            ;

		TlogoKind
			tlogo_=(TlogoKind)(i.next())
            ;

		String
			originalLanguage_=(String)(i.next())
            ;

        // Position 4 is unboxed from Boolean into a primitive. correctConstructorArgs is the step
        // that replaces a null in this slot with false.
        boolean
			generated_=((Boolean)i.next()).booleanValue()
            ;

		String
			contentRelease_=(String)(i.next())
			,contentTimeStamp_=(String)(i.next())
			,componentBct_=(String)(i.next())
			,lastChangeAt_=(String)(i.next())
            ;

		ObjectStatusKind
			objectStatus_=(ObjectStatusKind)(i.next())
            ;

		ObjectVersionKind
			objectVersion_=(ObjectVersionKind)(i.next())
            ;

		String
			owner_=(String)(i.next())
			,icon_=(String)(i.next())
			,queryElementType_=(String)(i.next())
			,techname_=(String)(i.next())
            ;

		OriginKind
			origin_=(OriginKind)(i.next())
            ;

		String
			name_=(String)(i.next())
            ;

		VisibilityKind
			visibility_=(VisibilityKind)(i.next())
            ;

        // Position 18, the last element, is unboxed in the same way as position 4.
        boolean
			isAbstract_=((Boolean)i.next()).booleanValue()
            ;

		//call user constructor
		return (createInfoArea(textShort_
			,textLong_
			,tlogo_
			,originalLanguage_
			,generated_
			,contentRelease_
			,contentTimeStamp_
			,componentBct_
			,lastChangeAt_
			,objectStatus_
			,objectVersion_
			,owner_
			,icon_
			,queryElementType_
			,techname_
			,origin_
			,name_
			,visibility_
			,isAbstract_
			));
	}


	private void ___init() {
		___generatorVersion="2.4.0";
		// The type name is stored as separate path segments. refGetValue and refSetValue convert
		// it to and from a single string with the Utilities encode and decode methods.
		___qualifiedNameOfType=new String[] { "bi","whm","InfoArea" };
		___mofIdMetaObject="CDFA8687A8D33F316499C5F174B7855F";
		___qualifiedNameImmediatePackage=new String[] { "bi","whm" };
    }


    /**
     * Creates a copy of this instance bound to the same repository.
     */
    public IMMRInstance ___clone() {
        // The copy is bound to the same repository and takes the same MMR id before ___copy
        // transfers the rest of the state, so both objects refer to the same repository entry.
        IMMRInstance mmri=(IMMRInstance)(new InfoAreaClass(get___Repository()));
		mmri.setMmrId(getMmrId());
		mmri.___copy((IMMRInstance)this);
        return (mmri);
    }


    /**
     * Determines if constraints are checked.
     * @return True if constraint violations are reported by throwing Exceptions,
     *          false otherwise
     */
    public boolean throwsConstraintViolations() { return (true); }


    /**
     * Does nothing; the MOF ID of the metaobject is set in ___init().
     * @param s The MOF ID of the metaobject of the instances
     */
    public void set___MofIdMetaObject(String s) {};


	/**
	 * Shared by every instance and left out of serialization. It stays null until
	 * initFeatureConstants first fills it, which is why the accessors call that method before any
	 * lookup.
	 */
	private static transient Map ___mapFeatureId=null;

	/**
	 * These ids are the map values and the switch keys in refSetValue and refGetValue; each name
	 * and its id must stay paired.
	 */
	public static final int ___FeatureID____description=0;
    public static final int ___FeatureID____qualifiedNameOfType=1;
    public static final int ___FeatureID____deployUnit=2;


	/**
	 * Filling happens only while the map is null, so repeated calls cost one null check. Example:
	 * after filling, "___deployUnit" maps to 2, which refGetValue dispatches to get___DeployUnit.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId==null) {
			___mapFeatureId=new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
			}
		}


	/**
	 * A null name throws InvalidNameException, and a name missing from the map throws
	 * InvalidCallException. Every value is cast to String, so a value of another class fails with
	 * ClassCastException.
	 */
	public void refSetValue(String featureName,Object setValue) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName==null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();

		Integer featureId=(Integer)___mapFeatureId.get(featureName);
		if (featureId==null)
			throw new InvalidCallException(featureName,null,"refSetValue()");

		switch (featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String)setValue);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into segments
				// before it is stored.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)setValue));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)setValue);
				break;
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}


	/**
	 * Mirrors refSetValue: the same map lookup, the same exceptions for null or unknown names, and
	 * the qualified name encoded back into one string on the way out.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if (featureName==null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();

		Integer id=(Integer)___mapFeatureId.get(featureName);
		if (id==null)
			throw new InvalidCallException(featureName,null,"refGetValue()");

		Object oReturn=null;

		switch (id.intValue()) {
			case ___FeatureID____description:
				oReturn=get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				oReturn=Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn=get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}

		return (oReturn);
	}


	public Object refInvokeOperation(String requestedOperation,List p) throws RefException {
		// After the connection check, null is returned for any operation name and parameter list.
		assertConnectionOpen("refInvokeOperation(...)");
        return (null);
	}


    //generic instance methods

    @Override
    public void ___copy(IMMRInstance mmri) {
		// The superclass copies the shared MMR state; the InfoArea branch adds nothing, so the
		// result is the same for any source object.
		super.___copy(mmri);
		if (mmri instanceof com.sap.ip.bi.whm.InfoArea) {
			}
		}	


    //MOF methods

	public RefEnum refGetEnum(String enumName,String literalName) {
		// Returns null for every enum and literal name.
		RefEnum re=null;

        return (re);
	}


	public RefStruct refCreateStruct(String structName,List param) throws TypeMismatchException {
		// Returns null for every struct name and parameter list.
		RefStruct rs=null;

        return (rs);
	}


	////////////////////////////////////   private, protected methods  ////////////////////////////////////


    //generic methods

	protected List correctConstructorArgs(List argals) {
		// A null input returns null. Otherwise elements are copied in order; a shorter list is
		// copied only as far as it goes, and elements beyond the 19th are dropped.
		if (argals==null)
			return (null);

		List list=new ArrayList();
		Iterator i=argals.iterator();

		if (i.hasNext()) //0 String textShort_
			list.add(i.next());
		if (i.hasNext()) //1 String textLong_
			list.add(i.next());
		if (i.hasNext()) //2 TlogoKind tlogo_
			list.add(i.next());
		if (i.hasNext()) //3 String originalLanguage_
			list.add(i.next());
		if (i.hasNext()) { //4 boolean generated_
			// Position 4 becomes Boolean false when it is null, so a later unboxing of this slot
			// finds a value. Example: a 19-element list with null at index 4 comes back with false
			// at index 4 and every other element unchanged.
			Object o=i.next();
			if (o==null)
				list.add(new Boolean(false));
			else list.add(o);
		}

		if (i.hasNext()) //5 String contentRelease_
			list.add(i.next());
		if (i.hasNext()) //6 String contentTimeStamp_
			list.add(i.next());
		if (i.hasNext()) //7 String componentBct_
			list.add(i.next());
		if (i.hasNext()) //8 String lastChangeAt_
			list.add(i.next());
		if (i.hasNext()) //9 ObjectStatusKind objectStatus_
			list.add(i.next());
		if (i.hasNext()) //10 ObjectVersionKind objectVersion_
			list.add(i.next());
		if (i.hasNext()) //11 String owner_
			list.add(i.next());
		if (i.hasNext()) //12 String icon_
			list.add(i.next());
		if (i.hasNext()) //13 String queryElementType_
			list.add(i.next());
		if (i.hasNext()) //14 String techname_
			list.add(i.next());
		if (i.hasNext()) //15 OriginKind origin_
			list.add(i.next());
		if (i.hasNext()) //16 String name_
			list.add(i.next());
		if (i.hasNext()) //17 VisibilityKind visibility_
			list.add(i.next());
		if (i.hasNext()) { //18 boolean isAbstract_
			// Position 18 receives the same null-to-false substitution as position 4; these are
			// the only two boolean slots.
			Object o=i.next();
			if (o==null)
				list.add(new Boolean(false));
			else list.add(o);
		}

		return (list);
    }


    //constants

    static final long serialVersionUID = 9275325L;

}
