/*
 * Acts as the class proxy for DataArchivingProcess objects in a metadata repository: it builds
 * instances, either empty or from 19 attribute values, and registers each one with the repository
 * it was constructed with. ___createInstance is the reflective entry point; it type-checks a
 * positional argument list and hands it on to the typed factory. correctConstructorArgs can first
 * turn a null in either boolean slot of such a list into false. refSetValue and refGetValue
 * translate a feature name through a static name-to-id map, filled on first use, and switch on the
 * id to reach one of three class-level attributes. Both constructors run ___init, so the type
 * identity fields are set on every instance.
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

public class DataArchivingProcessClass extends RefClass implements
		Serializable, IMMRInstance,
		IRefClass, com.sap.ip.bi.whm.DataArchivingProcessClass {

	static final long serialVersionUID = 1519974718l;

	/**
	 * Used when no repository is supplied; ___init still runs so the type identity fields are set.
	 */
	public DataArchivingProcessClass() {
		super();
		___init();
	}

	public DataArchivingProcessClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Instantiate a DataArchivingProcess.
     *
     * Invoke the DataArchivingProcess constructor and add DataArchivingProcess into repository.
     *
     * A refObject of DataArchivingProcess type
	 */
	public com.sap.ip.bi.whm.DataArchivingProcess createDataArchivingProcess() {
		// Both checks run before any object is constructed, so when one of them throws, nothing is
		// built or registered.
		assertConnectionOpen("createDataArchivingProcess");
		___checkSingleton();
		// The object is created against this proxy's repository and registered before it is
		// returned; the cast is to the public interface type.
		RefObject ro = new DataArchivingProcess(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.DataArchivingProcess)ro;
	}

    /**
     * Factory method to create refObject of DataArchivingProcess with initial values.
     */
    public com.sap.ip.bi.whm.DataArchivingProcess createDataArchivingProcess(String textShort, String textLong,
        TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp,
        String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner,
        String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility,
        boolean isAbstract) {
        // Unlike the no-argument factory, this one does not call assertConnectionOpen itself; on
        // the ___createInstance path that check has already run.
        ___checkSingleton();
        RefObject ro = new DataArchivingProcess(get___Repository(), textShort, textLong,
            tlogo, originalLanguage, generated, contentRelease,
            contentTimeStamp, componentBct, lastChangeAt,
            objectStatus, objectVersion, owner, icon,
            queryElementType, techname, origin, name,
            visibility, isAbstract);
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.DataArchivingProcess)ro;
    }

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Dispatches on list length: a null or empty list gives an object with no initial values,
	 * exactly 19 elements go to the typed factory, and any other size, for example 5, throws
	 * TypeMismatchException before anything is read.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args == null ||
            args.size() < 1) {
			return createDataArchivingProcess();
		}
		if (args.size() > 0 && args.size() != 19) {
				throw new TypeMismatchException(null,null,null);
		}

        // First pass: each element is checked against the type of its constructor parameter, in
        // parameter order. Null is accepted in every position, and the first element of the wrong
        // type throws TypeMismatchException naming the expected class.
        Iterator iter = args.iterator(); Object arg = null;
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof TlogoKind)) {
            throw new TypeMismatchException(TlogoKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        // This is the fifth slot, generated. A null gets past this check, but unboxing it into the
        // boolean below throws NullPointerException; correctConstructorArgs replaces a null in
        // this slot with false.
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof ObjectStatusKind)) {
            throw new TypeMismatchException(ObjectStatusKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof ObjectVersionKind)) {
            throw new TypeMismatchException(ObjectVersionKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof OriginKind)) {
            throw new TypeMismatchException(OriginKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof VisibilityKind)) {
            throw new TypeMismatchException(VisibilityKind.class, null, null);
        }
        arg = iter.next();
        // Nineteenth slot, isAbstract; a null here is unboxed below in the same way as the
        // generated slot.
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
        // Second pass on a fresh iterator; the casts cannot fail, because the first pass already
        // checked every type.
        iter = args.iterator();
        String textShort_ = null;
        textShort_ = (String)iter.next();
        String textLong_ = null;
        textLong_ = (String)iter.next();
        TlogoKind tlogo_ = null;
        tlogo_ = (TlogoKind)iter.next();
        String originalLanguage_ = null;
        originalLanguage_ = (String)iter.next();
        boolean generated_ = false;
        // Unboxing happens here, so this slot must hold a non-null Boolean by this point.
        generated_ = (Boolean)iter.next();
        String contentRelease_ = null;
        contentRelease_ = (String)iter.next();
        String contentTimeStamp_ = null;
        contentTimeStamp_ = (String)iter.next();
        String componentBct_ = null;
        componentBct_ = (String)iter.next();
        String lastChangeAt_ = null;
        lastChangeAt_ = (String)iter.next();
        ObjectStatusKind objectStatus_ = null;
        objectStatus_ = (ObjectStatusKind)iter.next();
        ObjectVersionKind objectVersion_ = null;
        objectVersion_ = (ObjectVersionKind)iter.next();
        String owner_ = null;
        owner_ = (String)iter.next();
        String icon_ = null;
        icon_ = (String)iter.next();
        String queryElementType_ = null;
        queryElementType_ = (String)iter.next();
        String techname_ = null;
        techname_ = (String)iter.next();
        OriginKind origin_ = null;
        origin_ = (OriginKind)iter.next();
        String name_ = null;
        name_ = (String)iter.next();
        VisibilityKind visibility_ = null;
        visibility_ = (VisibilityKind)iter.next();
        boolean isAbstract_ = false;
        isAbstract_ = (Boolean)iter.next();
        // The values are passed in the same order as they were read, which is the order the
        // positional factory declares its parameters.
        return createDataArchivingProcess(textShort_, textLong_, tlogo_, originalLanguage_,
            generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_,
            objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_,
            origin_, name_, visibility_, isAbstract_);
	}

	/**
	 * Sets the inherited identity fields that describe this type: its qualified name path, the
	 * meta-object id and the enclosing package path.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","whm","DataArchivingProcess"};
		___mofIdMetaObject = "A1568EE0-DB44-4A2B-3EA1-916FA21F";
		___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
	}

	/**
	 * Builds a fresh proxy on the same repository and gives it this instance's MMR id before
	 * copying state, so the clone stands for the same repository entry.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new DataArchivingProcessClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Always true, whatever the state of the instance.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The argument is ignored, so the meta-object id set by ___init cannot be overwritten through
	 * this method.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Shared by all instances and filled once by initFeatureConstants; refSetValue and refGetValue
	 * call it before each lookup, so the map is never read while still null.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue; a name that is added here
	 * also needs a case in both switches.
	 */
	public static final int ___FeatureID____description =  0;
	public static final int ___FeatureID____qualifiedNameOfType =  1;
	public static final int ___FeatureID____deployUnit =  2;

	/**
	 * The map is created only while the field is null, so later calls return without doing
	 * anything.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets the attribute value that corresponds to the given name.
     *
     * @param    featureName  Name of the specified feature
	 */
	public void refSetValue(String featureName,Object value) {
		// A null name throws InvalidNameException, and a name missing from the map throws
		// InvalidCallException. Only the three names registered in initFeatureConstants can be
		// set.
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		
		// The value is cast to String in every case, so a value of any other type throws
		// ClassCastException. The qualified name is passed as one string and decoded into the
		// String array form it is stored in.
		switch (featureId.intValue())	{
            case ___FeatureID____description: {	set___Description((String) value);	} break;
            case ___FeatureID____qualifiedNameOfType: {	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));	} break;
            case ___FeatureID____deployUnit: {	set___DeployUnit((String) value);	} break;

			default :{
				throw new InvalidCallException(featureName,null,"refSetValue()");
			}
		}	
	}

	/**
	 * Returns the attribute value that corresponds to the given name.
     *
     * @param    featureName  Name of the specified feature
     *
     * A value of the DataArchivingProcess.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
    		throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
    		throw new InvalidCallException(featureName,null,"refGetValue()");
		}
		Object oReturn = null;
		// Mirrors refSetValue: the stored qualified name array is encoded back into a single
		// string, so a value read here can be passed straight back to refSetValue.
		switch (featureId.intValue())	{
            case ___FeatureID____description: {	oReturn = get___Description();	} break;
            case ___FeatureID____qualifiedNameOfType: {	oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());	} break;
            case ___FeatureID____deployUnit: {	oReturn = get___DeployUnit();	} break;

			default :{
				throw new InvalidCallException(featureName,null,"refSetValue()");
			}
		}
		return oReturn;
	}

	/**
	 * Invoke the specified operation, passing a list of arguments.
     *
     * @param    requestedOperation  Operation that is being invoked
     * @param    args  Arguments of the operation that is being invoked
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		// After the connection check it returns null for every operation name and argument list.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;	
	}

    /**
     * All copying is delegated to the superclass; this type adds no state of its own to copy.
     */
    public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.DataArchivingProcess) {			
		}
	}
    
	/**
	 * Returns null for any enumeration and literal name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}
	
	/**
	 * Returns null for any struct name and parameter list.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}
    
    /**
     * Copies up to 19 elements in order, so a longer list loses its extra elements and a shorter
     * one is copied as far as it goes. Only the boolean slots change: a null in position 5
     * (generated) or 19 (isAbstract) becomes false. For example, a 19-element list with nulls in
     * positions 5, 17 and 19 comes back with false, null, false in those positions.
     */
    protected List correctConstructorArgs(List args) {
    	if (args == null) {
    		return null;
    	}
        List list = new ArrayList();
        Iterator i = args.iterator();
		if (i.hasNext())
			list.add(i.next());
		if (i.hasNext())
			list.add(i.next());
		if (i.hasNext())
			list.add(i.next());
		if (i.hasNext())
			list.add(i.next());
		// Fifth slot, generated: a null becomes false so that ___createInstance can unbox it.
		if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else {
                list.add(o);
            }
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
		// Seventeenth slot, name: it is added unchanged whether it is null or not.
		if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(null);
            }
            else {
                list.add(o);
            }
		}
		if (i.hasNext())
			list.add(i.next());
		// Nineteenth slot, isAbstract: a null becomes false in the same way as the generated slot.
		if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else {
                list.add(o);
            }
		}
		return list;
    }	
}
