/*
 * Builds and describes ReportReportQuery objects in a metadata repository. The class object
 * creates instances either empty or from nineteen attribute values, adds each one to the
 * repository, and answers reflective reads and writes of its own three descriptive features.
 * Reflective creation goes through ___createInstance, which checks the argument list's length and
 * the type of each element before unpacking it into the typed factory method. Feature names are
 * resolved to integer ids through a static map that all instances share and that is filled on
 * first reflective access. Metadata identifying the described type is fixed in ___init, which both
 * constructors run.
 */
package com.sap.ip.bi.olap.impl;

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

public class ReportReportQueryClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.ReportReportQueryClass
{
	static final long serialVersionUID = -387417256;

	// Constructors
	public ReportReportQueryClass()
	{
		___init();
	}
	public ReportReportQueryClass(IRepository repository)
	{
		super(repository);
		// ___init runs after super(repository), so the type metadata it assigns is what the
		// instance keeps.
		___init();
	}

	/* Model methods */

	public com.sap.ip.bi.olap.ReportReportQuery createReportReportQuery()
	{
		// The connection check and the singleton check run before construction, so a failed check
		// leaves nothing added to the repository.
		assertConnectionOpen("createReportReportQuery");
		___checkSingleton();
		RefObject reportQuery = new ReportReportQuery(get___Repository());
		// The new object is registered with the same repository it was built against, then
		// returned through its interface type.
		___addToRepository(reportQuery);
		return (com.sap.ip.bi.olap.ReportReportQuery) reportQuery;
	}

	public com.sap.ip.bi.olap.ReportReportQuery createReportReportQuery(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract)
	{
		___checkSingleton();
		// Values go to the ReportReportQuery constructor in parameter order, and ___createInstance
		// relies on that order matching its list positions.
		RefObject reportQuery = new ReportReportQuery(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(reportQuery);
		return (com.sap.ip.bi.olap.ReportReportQuery) reportQuery;
	}

	/* IRefClass implementation */

	protected boolean isSingleton()
	{
		// Reports that the type is not a singleton and, below, not abstract.
		return false;
	}

	protected boolean isAbstract()
	{
		return false;
	}

	protected RefObject ___createInstance(List args)
	{
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list selects the factory without attributes. For example, args = []
		// returns the object built by createReportReportQuery().
		if (args == null || args.size() < 1)
			return createReportReportQuery();
		else
		{
			// check parameter types
			if (args.size() > 0 && args.size() != 19)
				throw new TypeMismatchException(null, null, null);
	
			// Here the list holds exactly 19 elements, because any other non-zero size, such as
			// 18, threw TypeMismatchException above. This first pass only validates: each element
			// may be null or of the expected type, in parameter order.
			Iterator iter = args.iterator();
			Object arg = null;
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof TlogoKind))
				throw new TypeMismatchException(TlogoKind.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			// Position 5 is the generated flag and must be a Boolean wrapper when present.
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectStatusKind))
				throw new TypeMismatchException(ObjectStatusKind.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectVersionKind))
				throw new TypeMismatchException(ObjectVersionKind.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof OriginKind))
				throw new TypeMismatchException(OriginKind.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind))
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			// Position 19, the abstract flag, is the last element.
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
	
			// extract instance state
			iter = args.iterator();
			// The second pass restarts from the head with a fresh iterator, since the first pass
			// used up the old one. After validation none of these casts can fail.
			String textShort_ = (String) iter.next();
			String textLong_ = (String) iter.next();
			TlogoKind tlogo_ = (TlogoKind) iter.next();
			String originalLanguage_ = (String) iter.next();
			// Unboxing reads the flag's boolean value. correctConstructorArgs turns a null in this
			// position, and in the last one, into false.
			boolean generated_ = ((Boolean)iter.next()).booleanValue();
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
			boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
			
			// call method with parameter
			return createReportReportQuery(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		}
	}
	/* IMMRInstance implementation */

	private void ___init()
	{
		// These values identify the described type and its package, and set___MofIdMetaObject does
		// not change them.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "ReportReportQuery"};
		___mofIdMetaObject = "71C574294B938B7DD6D46CC140CF7B1D";
		___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	}
	public IMMRInstance ___clone()
	{
		// The clone shares this object's repository and MMR id. ___copy then transfers the
		// remaining state, all of it handled by the superclass.
		IMMRInstance clone = new ReportReportQueryClass(get___Repository());
		clone.setMmrId(getMmrId());
		clone.___copy(this);
		return clone;
	}
	public boolean throwsConstraintViolations()
	{
		return true; // object throws OCL constraint violations when executing constraint code
	}

	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// ignored; the metaobject id is fixed in ___init()
	}

	/*
	 * Feature ids for the reflective refGetValue/refSetValue access.
	*/
	private static transient Map ___mapFeatureId     = null;

	/**
	 * These ids are the switch labels in refSetValue and refGetValue, and each must equal the
	 * value stored under its name in ___mapFeatureId.
	 */
	public static final int ___FeatureID____description	= 0;
	public static final int ___FeatureID____qualifiedNameOfType	= 1;
	public static final int ___FeatureID____deployUnit	= 2;
	public void initFeatureConstants()
	{
	   // Fills the shared map once. Later calls on any instance find it non-null and return at
	   // once.
	   if (___mapFeatureId == null)
	   {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		 }
	}
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		// A null name throws InvalidNameException before the map is touched.
		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();		
		
		// An unknown name, such as "owner", maps to null and throws InvalidCallException. So the
		// default branch below is reached only if the map and the switch disagree.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) 
			throw new InvalidCallException(featureName, null, "refSetValue()");

		switch(featureId.intValue()) {
			case ___FeatureID____description: {
					// The value is cast to String, and a value of another type throws
					// ClassCastException.
					set___Description((String)value);
					break;
			}
			case ___FeatureID____qualifiedNameOfType: {
					// The qualified name arrives as one encoded string and is decoded into its
					// parts. refGetValue applies the matching encode, so a value read there can be
					// written back here.
					set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
					break;
			}
			case ___FeatureID____deployUnit: {
					set___DeployUnit((String)value);
					break;
			}
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");		
			}
		}
	}
	public Object refGetValue(String featureName) 
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		
		initFeatureConstants();		

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) 
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID____description: {
					oReturn = get___Description();
					break;
			}
			case ___FeatureID____qualifiedNameOfType: {
					// Returns the qualified name as a single encoded string, not as the String
					// array held internally.
					oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break;
			}
			case ___FeatureID____deployUnit: {
					oReturn = get___DeployUnit();
					break;
			}
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");		
			}
		}
		return oReturn;
	}
	public Object refInvokeOperation(String requestedOperation, List args)
			 throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		// No operations are dispatched: any operation name yields null once the connection check
		// passes.
		return null;
	}


	// Copy functionality
	public void ___copy(IMMRInstance o)
	{
		// All copying is done by the superclass.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.ReportReportQuery)
		{
		}
	}
	/* RefFactory implementation */

	public RefEnum refGetEnum(String enumName, String name)
	{
		// Returns null for any enumeration name and literal name.
		RefEnum refEnum = null;
		return refEnum;
	}
	public RefStruct refCreateStruct(String structName, List params)
	throws TypeMismatchException
	{
		// Returns null for any structure name and parameter list, and makes no type check on the
		// parameters.
		RefStruct refStruct = null;
		return refStruct;
	}
	protected List correctConstructorArgs(List args)
	{
		// Normalises a reflective argument list by position. It copies at most 19 elements and
		// drops any beyond them, and a shorter list comes back equally short. For example, a
		// 3-element list yields a copy of those 3.
		if (args == null)
			return null;
		List list = new ArrayList();
		Iterator iter = args.iterator();
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext()) {
			Object arg = iter.next();
			// At position 5, a null flag becomes Boolean false, so later unboxing of this element
			// succeeds.
			if (arg == null)
				list.add(new Boolean(false));
			else
				list.add(arg);
			}
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext()) {
			Object arg = iter.next();
			// Position 17 is copied unchanged, null included.
			if (arg == null)
				list.add(null);
			else
				list.add(arg);
			}
		if(iter.hasNext())
			list.add(iter.next());
		if(iter.hasNext()) {
			Object arg = iter.next();
			// At position 19, a null flag becomes false. For example, a 19-element list whose
			// fifth and last elements are null comes back with false in both places.
			if (arg == null)
				list.add(new Boolean(false));
			else
				list.add(arg);
				}
		return list;
	}
	
	
}
