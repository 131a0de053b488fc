/*
 * Acts as the repository-bound factory and reflective class proxy for CrystalReport objects.
 * Instances are made either empty or from nineteen attribute values, and each new object is added
 * to the repository before it is returned. Reflective creation through ___createInstance checks
 * the types in a positional argument list and then hands off to the typed create method. The get
 * and set calls reach three class-level features by name, through a static name-to-id map that is
 * built on first use. The constructors and ___init set the fixed type metadata that the other
 * methods rely on.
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

/**
 * Besides extending RefClass, it implements the bex CrystalReportClass interface, so callers can
 * use either the typed create methods or the generic reflective ones.
 */
public class CrystalReportClass 
		extends
	 RefClass
    
	implements
	 Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.CrystalReportClass
{
	static final long serialVersionUID = -1550489682L;

	//
	// the constructors
	//
	public CrystalReportClass()
	{
		// Both constructors run ___init, so every proxy carries the same type name, package name
		// and metaobject id whether or not a repository is given.
		___init();
	}
	public CrystalReportClass(IRepository repository) {
	    super(repository);
		___init();
	}
	
    /**
     * Makes a report with no attributes set, after checking that the connection is open and
     * running the singleton check. The repository is passed to the new object and also receives it
     * through ___addToRepository.
     */
    public com.sap.ip.bi.bex.CrystalReport createCrystalReport() {
        assertConnectionOpen("createCrystalReport");
		___checkSingleton();
		RefObject ro = new CrystalReport( get___Repository() );
		___addToRepository( ro );
		return (com.sap.ip.bi.bex.CrystalReport) ro;
    }
    /**
     * Argument order must match the list order that ___createInstance reads; the two boolean flags
     * are positions 5 and 19.
     */
    public com.sap.ip.bi.bex.CrystalReport createCrystalReport(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		___checkSingleton();
		RefObject ro = new CrystalReport( get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository( ro );
		return (com.sap.ip.bi.bex.CrystalReport) ro;
    }
    
	/**
	 * Returning false lets ___checkSingleton allow any number of CrystalReport instances.
	 */
	protected boolean isSingleton()
	{
		return false;
	}
	
	protected boolean isAbstract()
	{
		return false;
	}

	/**
	 * Generic creation entry: a null or empty list gives a bare report, and exactly 19 values give
	 * a fully set one.
	 */
	protected RefObject ___createInstance(List args)
	{
        assertConnectionOpen("___createInstance(...)");

		___checkSingleton();
		if ( args == null || args.size() < 1 )
			return createCrystalReport();

		// Any other non-empty length is rejected; for example, a list of 18 values throws
		// TypeMismatchException before any element is read.
		if ( args.size() > 0 && args.size() != 19 )
			throw new TypeMismatchException(null, null, null);

		// First pass: each position is checked against its expected type, and null passes the
		// check. An object is built only after all nineteen positions pass, so a bad value at
		// position 19 leaves the repository unchanged.
		Iterator iter = args.iterator();
		Object arg = null;
		
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof TlogoKind))
			throw new TypeMismatchException(TlogoKind.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof Boolean))
			throw new TypeMismatchException(Boolean.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof ObjectStatusKind))
			throw new TypeMismatchException(ObjectStatusKind.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof ObjectVersionKind))
			throw new TypeMismatchException(ObjectVersionKind.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof OriginKind))
			throw new TypeMismatchException(OriginKind.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof VisibilityKind))
			throw new TypeMismatchException(VisibilityKind.class, null, null);
		arg = iter.next();
		if (arg!=null && !(arg instanceof Boolean))
			throw new TypeMismatchException(Boolean.class, null, null);
		
		// A fresh iterator is needed because the checking pass used up the first one; this pass
		// casts each value in the same order.
		iter = args.iterator(); 
		String textShort_ = (String)iter.next();
		String textLong_ = (String)iter.next();
		TlogoKind tlogo_ = (TlogoKind)iter.next();
		String originalLanguage_ = (String)iter.next();
		// The Boolean wrapper at position 5 (and later at position 19) is unboxed into the
		// primitive parameter.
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
		return createCrystalReport(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
	}

	/**
	 * Sets the fixed metadata that names the instance type as bi.bex.CrystalReport and its package
	 * as bi.bex. The stored metaobject id cannot be changed later, because set___MofIdMetaObject
	 * ignores its input.
	 */
	private void ___init()
	{
		___generatorVersion   = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "bex", "CrystalReport" };
		___mofIdMetaObject = "EC53559BC0ECC2DF720CFA11878CEB29";
		___qualifiedNameImmediatePackage = new String[] { "bi", "bex" };
	}
	/**
	 * The clone is a new proxy on the same repository and takes this proxy's MMR id, so both refer
	 * to the same repository identity. State is then transferred through ___copy, which here only
	 * delegates to RefClass.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new CrystalReportClass(get___Repository());
		mmri.setMmrId( getMmrId() );
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Deliberately ignores its argument so the metaobject id set in ___init stays in force.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// do nothing
	}
    
	/**
	 * Shared by all instances and filled lazily by initFeatureConstants, so the get and set calls
	 * must call that method before their lookup.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue. A new feature needs a
	 * constant, a map entry and a case in both switches.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	public void initFeatureConstants()
	{
		// The null check means the map is built once and then reused by later calls.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	/**
	 * Sets one of the three class-level features by name. A null name throws InvalidNameException,
	 * and an unknown name throws InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		switch (featureId.intValue())
		{
			case ___FeatureID____description:
			{
				set___Description((String)value);
				break;
			}
			case ___FeatureID____qualifiedNameOfType:
			{
				// The value arrives as one encoded string and is turned back into the String array
				// form that ___init stores, using the repository Utilities.
				set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			}
			case ___FeatureID____deployUnit:
			{
				set___DeployUnit((String)value);
				break;
			}
			default: throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	/**
	 * Mirrors refSetValue with the same name checks. It returns the stored value, and for the
	 * qualified name it returns the encoded string form.
	 */
	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID____description:
			{
				oReturn = get___Description();
				break;
			}
			case ___FeatureID____qualifiedNameOfType:
			{
				// Encodes the stored String array into the single-string form that refSetValue
				// accepts, so a value read here can be passed back to the setter.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType());
				break;
			}
			case ___FeatureID____deployUnit:
			{
				oReturn = get___DeployUnit();
				break;
			}
			default: throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}
	
	/**
	 * Checks the connection and then returns null for any operation name, because this proxy
	 * declares no operations.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
    
	/**
	 * Copies only what RefClass copies. The CrystalReport type test adds no class-specific state.
	 */
	public void ___copy( IMMRInstance o )
	{
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.bex.CrystalReport)
		{
		}
	}
	/**
	 * Returns null for every enum lookup; callers must handle a null result.
	 */
	public RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;
		return re;
	}
	/**
	 * Returns null for every struct request, whatever the parameters.
	 */
	public RefStruct refCreateStruct(String structName, List params)
		throws TypeMismatchException
	{
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Copies up to nineteen values by position into a new list and drops any beyond nineteen. A
	 * null in position 5 or position 19 becomes Boolean false. For example, [a, b, c, d, null]
	 * becomes [a, b, c, d, false]. A shorter list gives a shorter result, and a null list returns
	 * null.
	 */
	protected List correctConstructorArgs(List args) {

		if (args == null)
		  return null;
		  
		List list = new ArrayList();

		Iterator i = args.iterator();

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        // generated flag defaults to false
        if (i.hasNext()) {
          Object value = i.next();
          if (value == null)
            list.add(new Boolean(false));
          else
            list.add(value);
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        // Position 17 (visibility) keeps a null as null, unlike the two boolean positions.
        if (i.hasNext()) {
          Object value = i.next();
          if (value == null)
            list.add(null);
          else
            list.add(value);
        }

        if (i.hasNext()) {
          list.add(i.next());
        }

        // isAbstract flag defaults to false
        if (i.hasNext()) {
          Object value = i.next();
          if (value == null)
            list.add(new Boolean(false));
          else
            list.add(value);
        }

		return list;
	}
}
