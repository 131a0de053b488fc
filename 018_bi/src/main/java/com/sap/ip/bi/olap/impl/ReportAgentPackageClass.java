/*
 * Acts as the class proxy for ReportAgentPackage objects. It creates them in the repository,
 * either blank or filled from 19 attribute values, and gives reflective get and set access to
 * three class-level features. ___createInstance takes a generic argument list, checks the type of
 * each position in a first pass, casts in a second pass, and calls the typed create method.
 * Feature access resolves a feature name to an int constant through a static map, which
 * initFeatureConstants builds on first use. correctConstructorArgs prepares raw argument lists by
 * replacing a null at either boolean position with false.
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

public class ReportAgentPackageClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.ReportAgentPackageClass{

	static final long serialVersionUID = -635319933L;
	
	/**
	* Constructor for ReportAgentPackageClass.
	*/
	public ReportAgentPackageClass() {
		super();
		___init();
	}
	
	/**
	* Constructor for ReportAgentPackageClass.
	*/
	public ReportAgentPackageClass(
		IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * @see com.sap.ip.bi.olap.ReportAgentPackageClass#createReportAgentPackage()
	 */
	public com.sap.ip.bi.olap.ReportAgentPackage createReportAgentPackage() {
		// Checks that the connection is open and runs the singleton check before a blank instance
		// is built on this repository and registered with it.
		assertConnectionOpen("createReportAgentPackage");
		___checkSingleton();
		RefObject ro = new ReportAgentPackage(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.ReportAgentPackage)ro;
	}

	/**
	 * @see com.sap.ip.bi.olap.ReportAgentPackageClass#createReportAgentPackage(String,String,TlogoKind,String,boolean,String,String,String,String,ObjectStatusKind,ObjectVersionKind,String,String,String,String,OriginKind,String,VisibilityKind,boolean)
	 */
	public com.sap.ip.bi.olap.ReportAgentPackage createReportAgentPackage(
		String textShort,
		String textLong,
		TlogoKind tlogo,
		String originalLanguage,
		boolean generated,
		String contentRelease,
		String contentTimeStamp,
		String componentBct,
		String lastChangeAt,
		ObjectStatusKind objectStatus,
		ObjectVersionKind objectVersion,
		String owner,
		String icon,
		String queryElementType,
		String techname,
		OriginKind origin,
		String name,
		VisibilityKind visibility,
		boolean isAbstract )
{
		// This path does not call assertConnectionOpen. ___createInstance asserts the connection
		// before it delegates here.
		___checkSingleton();
		RefObject ro = new ReportAgentPackage(get___Repository(),textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin,name,visibility,isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.ReportAgentPackage)ro;
	}
	

	/**
	 * Returning false marks the class as non-singleton and concrete, so instances may be created.
	 */
	protected boolean isSingleton(){
		return false;
	}

	protected boolean isAbstract(){
		return false;
	}
	
	protected RefObject ___createInstance(
		List args){

		Object arg = null;
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty argument list produces a blank instance through the no-argument create.
		if ( args == null || !(args.size() >= 1) )
			 return createReportAgentPackage();
			 Iterator iter;
			 String textShort_;
			 String textLong_;
			 TlogoKind tlogo_;
			 String originalLanguage_;
			 boolean generated_;
			 String contentRelease_;
			 String contentTimeStamp_;
			 String componentBct_;
			 String lastChangeAt_;
			 ObjectStatusKind objectStatus_;
			 ObjectVersionKind objectVersion_;
			 String owner_;
			 String icon_;
			 String queryElementType_;
			 String techname_;
			 OriginKind origin_;
			 String name_;
			 VisibilityKind visibility_;
			 boolean isAbstract_;

			// a non-empty argument list must match the full constructor
			if ( args.size() > 0 && args.size() != 19 )
			{
				throw new TypeMismatchException(null, null, null);
			}

			// check contained type; null values are not checked here
			iter = args.iterator();
			arg = null;
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
			{
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.Boolean))
			{
				throw new TypeMismatchException(java.lang.Boolean.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
			{
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
			{
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind))
			{
				throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.String))
			{
				throw new TypeMismatchException(java.lang.String.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
			{
				throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
			}
			arg	= iter.next();
			if (arg != null && !(arg instanceof java.lang.Boolean))
			{
				throw new TypeMismatchException(java.lang.Boolean.class, null, null);
			}
			// A fresh iterator is needed because the validation pass has used up the first one.
			iter = args.iterator();
			
			// cast parameters into local variables
			textShort_ = (java.lang.String)iter.next();
			textLong_ = (java.lang.String)iter.next();
			tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
			originalLanguage_ = (java.lang.String)iter.next();
			// A null in the fifth or nineteenth position passes the checks above but throws
			// NullPointerException when unboxed here. correctConstructorArgs turns such nulls into
			// false.
			generated_ = (java.lang.Boolean)iter.next();
			contentRelease_ = (java.lang.String)iter.next();
			contentTimeStamp_ = (java.lang.String)iter.next();
			componentBct_ = (java.lang.String)iter.next();
			lastChangeAt_ = (java.lang.String)iter.next();
			objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
			objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
			owner_ = (java.lang.String)iter.next();
			icon_ = (java.lang.String)iter.next();
			queryElementType_ = (java.lang.String)iter.next();
			techname_ = (java.lang.String)iter.next();
			origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
			name_ = (java.lang.String)iter.next();
			visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
			isAbstract_ = (java.lang.Boolean)iter.next();
			return createReportAgentPackage(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
			
}

	



	/**
	 * The qualified name here is that of the instance type, ReportAgentPackage, not of this class
	 * proxy.
	 */
	private void ___init(){
		// init some arrays
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","olap","ReportAgentPackage"};
		___mofIdMetaObject = "7FE6E1956CBF8DF6FB35551963BAF992";
		___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
	}

	// general clone for all objects
	public IMMRInstance ___clone(){
		// Builds a new proxy on the same repository, copies the MMR id, and then copies the
		// remaining state through ___copy.
		IMMRInstance mmri = new ReportAgentPackageClass(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this); // now clone identifiers and values
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		// Returning true means this object counts as enforcing constraints in the cross-package
		// link checks that association classes perform.
		return true;
	}

	/**
	 * The argument is ignored, so the meta-object id set in ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject){
		// not allowed 	
	}

	/**
	 * Static, so all instances share a single name-to-id map, which is filled lazily the first
	 * time initFeatureConstants runs.
	 */
	private static transient Map ___mapFeatureId = null;

	// define integer constants for attributes and references
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	public void initFeatureConstants(){
		// map feature names to their feature constants
		if(___mapFeatureId == null){
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	public void refSetValue(
		String featureName ,
		Object value       ){

		assertConnectionOpen("refSetValue(...)");
		// A null name throws InvalidNameException, and a name missing from the map throws
		// InvalidCallException. Values are cast to String, so a non-String value fails with
		// ClassCastException.
		if (featureName == null){
			throw new InvalidNameException(featureName);
		}
		
		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null){
			throw new InvalidCallException(featureName,
										null,
										"refSetValue()");
		}
		switch (featureId.intValue()){
			case ___FeatureID____description:
				set___Description((String)value);
			break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string, and Utilities decodes it into
				// the name-segment array that the setter stores.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
			break;
			default:	
				throw new InvalidCallException(featureName,
										null,
										"refSetValue()");
		}
	}

	public Object refGetValue(
		String featureName ){
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null){
			throw new InvalidNameException(featureName);
		}  
		
		initFeatureConstants();
		
		// Uses the same lookup as refSetValue, so an unknown or null name fails here the same way.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null){
			throw new InvalidCallException(featureName, 
										null, 
										"refGetValue()");
		}
		Object oReturn = null; // by default return null
		switch (featureId.intValue()){
			case ___FeatureID____description:
				oReturn = get___Description();
			break;
			case ___FeatureID____qualifiedNameOfType:
				// This is the inverse of refSetValue: the stored segment array is encoded back
				// into a single string.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
			break;
			default:	
				throw new InvalidCallException(featureName,
										null,
										"refSetValue()");
		}

		return oReturn;
	}

	public Object refInvokeOperation(
		String requestedOperation ,
		List args      
		) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// Returns null for every operation name once the connection check passes.
		return null;

	}


	@Override
	public void ___copy( IMMRInstance o ) {
		// The superclass copies the inherited state, and no fields of this class are copied beyond
		// that.
		super.___copy(o);
		if ( o instanceof com.sap.ip.bi.olap.ReportAgentPackage )
		{
		}	}


	public RefEnum refGetEnum( String enumName, String name) {
		// Returns null for every enum name and literal.
		RefEnum re = null;
		return re;
    }
    
	public RefStruct refCreateStruct( String structName, List params ) throws TypeMismatchException {
    	// Returns null for every struct name and parameter list.
    	RefStruct rs = null;
		return rs;
    }
	
	
	/**
	* Copies the constructor args, replacing null values of boolean parameters with false.
	*
	* @param args
	* @return the corrected argument list, or null if args is null
	*/
	protected List correctConstructorArgs(List args){
		if (args == null)return null;
		List list = new ArrayList();
		Iterator i = args.iterator();
		// The positions are copied one by one: generated (fifth) and isAbstract (nineteenth) get
		// false when null, position seventeen keeps a null as null, and all others pass through. A
		// shorter list gives a shorter copy: three values give a three-element list with no
		// defaults added, and anything past nineteen values is dropped.
		if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext()){Object o = i.next();if (o == null)list.add(new Boolean(false));else list.add(o);}if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext())list.add(i.next());if (i.hasNext()){Object o = i.next();if (o == null)list.add(null);else list.add(o);}if (i.hasNext())list.add(i.next());if (i.hasNext()){Object o = i.next();if (o == null)list.add(new Boolean(false));else list.add(o);}

		return list;
	}

	
	
}
