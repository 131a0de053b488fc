/*
 * Acts as the class proxy that creates InfoObjectCatalog objects in a repository and answers
 * reflective requests about its own metadata. A new object comes from one of the typed creators,
 * or from ___createInstance, which checks a 19-element argument list and forwards it to the full
 * creator. Each creation path runs the singleton check and registers the object with
 * ___addToRepository. Metadata set once in ___init is read and written by name through refGetValue
 * and refSetValue. These translate names to ids through a static map that initFeatureConstants
 * fills on first use and that all instances share. Enum, struct and operation lookups return null.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.bi.core.InfoObjectTypeKind;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Declared neither singleton nor abstract, so each creation call builds and registers a separate
 * catalog object.
 */
public class InfoObjectCatalogClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.InfoObjectCatalogClass
{
	/**
	 * Fixed Java serialization id, so serialized proxies read back only while this value stays the
	 * same.
	 */
	static final long serialVersionUID = -785264852L; 
    
	public InfoObjectCatalogClass()
	{
		super();
		// Both constructors end in ___init, so the type metadata is present whichever one builds
		// the proxy.
		___init();
	}
	
	public InfoObjectCatalogClass(IRepository repository)
	{
		super(repository);
		___init();
	}
	
	public com.sap.ip.bi.core.InfoObjectCatalog createInfoObjectCatalog()
	{
		// Fails before anything is built if the connection is closed, then applies the singleton
		// rule before the object exists.
		assertConnectionOpen("createInfoObjectCatalog");
		
		___checkSingleton();
		
		// The new catalog is bound to this proxy's repository and is registered there by
		// ___addToRepository before it is handed back as the public interface type.
		RefObject ro = new InfoObjectCatalog(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.core.InfoObjectCatalog)ro;
	}
	
	public com.sap.ip.bi.core.InfoObjectCatalog createInfoObjectCatalog(java.lang.String textShort,java.lang.String textLong,TlogoKind tlogo,java.lang.String originalLanguage,boolean generated,java.lang.String contentRelease,java.lang.String contentTimeStamp,java.lang.String componentBct,java.lang.String lastChangeAt,ObjectStatusKind objectStatus,ObjectVersionKind objectVersion,java.lang.String owner,java.lang.String icon,java.lang.String queryElementType,java.lang.String techname,OriginKind origin,java.lang.String name,VisibilityKind visibility,InfoObjectTypeKind type)
	{
		
		// singleton?
		
		___checkSingleton();
		// The 19 values go in the same order that ___createInstance reads them from its list, so
		// the two orders must change together.
		RefObject ro = new InfoObjectCatalog(get___Repository(),textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin,name,visibility,type);
		___addToRepository(ro);
		return (com.sap.ip.bi.core.InfoObjectCatalog)ro;
	}

	protected boolean isSingleton() {
		
		// Reports the type as non-singleton to the shared RefClass logic that ___checkSingleton
		// belongs to.
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	protected RefObject ___createInstance(List args) {

		assertConnectionOpen("___createInstance(...)");
		
		___checkSingleton();

		// A null or empty list takes the no-argument creator at the end; any other list must pass
		// the size test below.
		if ( ( args!=null ) && ( args.size()>=1 ) )
		{
			// check count arguments
			
			if( ( args.size() <= 0 ) || ( args.size() == 19 ) )
			{
				// check formal arguments for attributes etc.
				
				Iterator iter = args.iterator();
				Object arg = null;
				
				
				// Each position is checked against its parameter type, and null is accepted in
				// every slot. For example, an Integer in the fifth slot throws
				// TypeMismatchException naming Boolean before any value is used.
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof TlogoKind ) ) )
					throw new TypeMismatchException(TlogoKind.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof Boolean ) ) )
					throw new TypeMismatchException(Boolean.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof ObjectStatusKind ) ) )
					throw new TypeMismatchException(ObjectStatusKind.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof ObjectVersionKind ) ) )
					throw new TypeMismatchException(ObjectVersionKind.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof OriginKind ) ) )
					throw new TypeMismatchException(OriginKind.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof java.lang.String ) ) )
					throw new TypeMismatchException(java.lang.String.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof VisibilityKind ) ) )
					throw new TypeMismatchException(VisibilityKind.class,null,null);
				
				arg = iter.next();
				if( ! ( ( arg==null ) || ( arg instanceof InfoObjectTypeKind ) ) )
					throw new TypeMismatchException(InfoObjectTypeKind.class,null,null);
				
				// A fresh iterator rereads the list only after every check has passed, so a list
				// with a wrong type never reaches the casts and never creates an object.
				iter = args.iterator();
				
				java.lang.String textShort_ = (java.lang.String)iter.next();
				java.lang.String textLong_ = (java.lang.String)iter.next();
				TlogoKind tlogo_ = (TlogoKind)iter.next();
				java.lang.String originalLanguage_ = (java.lang.String)iter.next();
				boolean generated_ = ((Boolean)iter.next()).booleanValue();
				java.lang.String contentRelease_ = (java.lang.String)iter.next();
				java.lang.String contentTimeStamp_ = (java.lang.String)iter.next();
				java.lang.String componentBct_ = (java.lang.String)iter.next();
				java.lang.String lastChangeAt_ = (java.lang.String)iter.next();
				ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
				ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
				java.lang.String owner_ = (java.lang.String)iter.next();
				java.lang.String icon_ = (java.lang.String)iter.next();
				java.lang.String queryElementType_ = (java.lang.String)iter.next();
				java.lang.String techname_ = (java.lang.String)iter.next();
				OriginKind origin_ = (OriginKind)iter.next();
				java.lang.String name_ = (java.lang.String)iter.next();
				VisibilityKind visibility_ = (VisibilityKind)iter.next();
				InfoObjectTypeKind type_ = (InfoObjectTypeKind)iter.next();
				
				// Delegates to the full creator, which runs the singleton check a second time.
				return createInfoObjectCatalog(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,type_);
					
			}
			else
			{
				throw new TypeMismatchException(null, null, null); 
			}
			
		}
		else
		{
			return createInfoObjectCatalog();
		}
	}
	
	private void ___init()
	{
		// Sets the fixed type metadata: the generator version, the qualified type name
		// bi.core.InfoObjectCatalog, the meta-object id and the package path as separate segments.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi" , "core" , "InfoObjectCatalog" };
		___mofIdMetaObject = "E625FE5AACFFD0DA4E6F981B3CE8A3D1";
		___qualifiedNameImmediatePackage = new String[] { "bi" , "core" };
	}
	
	public IMMRInstance ___clone()
	{
		// The clone gets the same repository and MMR id as this proxy, then ___copy takes over the
		// rest of this instance's state.
		IMMRInstance mmri = new InfoObjectCatalogClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
			// throws constraint violations
			
		return true;
	}
	
	/**
	 * Ignores its argument, so this setter never changes the meta-object id set in ___init.
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject)
	{
	}
	
	/**
	 * Static, so one feature-name map is shared by every instance. It stays null until
	 * initFeatureConstants first runs.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue and must equal the values
	 * stored in the map.
	 */
	public final static int ___FeatureID____description = 0;
	public final static int ___FeatureID____qualifiedNameOfType = 1;
	public final static int ___FeatureID____deployUnit = 2;
	
	public void initFeatureConstants() {
		// The first call builds the map, and later calls find it non-null and leave it as it is.
		if( ___mapFeatureId==null ) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		
		// A null name throws InvalidNameException before the map is read, and a name not in the
		// map throws InvalidCallException.
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}
			
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
			
		if ( featureId == null )
		{
			throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	
		switch(featureId.intValue())
		{
				case ___FeatureID____description: set___Description((java.lang.String)value); break;
				// The incoming value is a string that Utilities decodes into the segmented
				// qualified-name form before it is stored. A value that is not a String fails at
				// the cast.
				case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value)); break;
				case ___FeatureID____deployUnit: set___DeployUnit((java.lang.String)value); break;
				default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}
	
	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
			
		}
		initFeatureConstants();
		// Goes through the same null and unknown-name checks as refSetValue before the switch.
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null)
		{
			throw new InvalidCallException(featureName,null,"refGetValue()");
			
		}
		
			java.lang.Object oReturn = null;

			switch(featureId.intValue())
			{
				case ___FeatureID____description: oReturn= get___Description(); break;
				// Hands back the qualified name encoded by Utilities, the same string form that
				// refSetValue decodes.
				case ___FeatureID____qualifiedNameOfType: oReturn= Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
				case ___FeatureID____deployUnit: oReturn= get___DeployUnit(); break;
				default: throw new InvalidCallException(featureName,null,"refSetValue()");
			}
			return oReturn;
		}
	
	public Object refInvokeOperation(String requestedOperation,List args) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		
		// No operation is dispatched, so once the connection check passes every request returns
		// null.
		return null;
	}
	
	public void ___copy(IMMRInstance o)
	{
		// Only the state handled by the superclass copy is taken over; the catalog branch adds
		// nothing.
		super.___copy(o);
		
		if ( o instanceof com.sap.ip.bi.core.InfoObjectCatalog)
		{
		}
	}
	
	public RefEnum refGetEnum(String enumName,String name)
	{
		java.lang.Object re = null;
		
		// No enum or struct is resolved here; both lookups return null whatever names are passed.
		return (RefEnum)re;
	}
	
	public RefStruct refCreateStruct(String structName,List params) throws TypeMismatchException
	{
		java.lang.Object re = null;
		
		return (RefStruct)re;
	}
	
	// copies the constructor arguments, a missing generated_ flag becomes false
	protected List correctConstructorArgs(List args)
	{
		// A null list gives null. Otherwise a new list is built slot by slot in the creator's
		// order and stops when the input runs out, so a 3-element input gives a 3-element copy and
		// anything past the 19th element is dropped.
		if( args==null )
			return null;

		List list = new ArrayList();

		Iterator i = args.iterator();
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String textShort_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String textLong_
		if ( i.hasNext() ) list.add( i.next() );		// TlogoKind tlogo_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String originalLanguage_
		if ( i.hasNext() ) {						// boolean generated_
			Object o = i.next();
			if( o==null )
				list.add( new Boolean(false));
			else
				list.add(o);
		}
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String contentRelease_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String contentTimeStamp_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String componentBct_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String lastChangeAt_
		if ( i.hasNext() ) list.add( i.next() );		// ObjectStatusKind objectStatus_
		if ( i.hasNext() ) list.add( i.next() );		// ObjectVersionKind objectVersion_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String owner_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String icon_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String queryElementType_
		if ( i.hasNext() ) list.add( i.next() );		// java.lang.String techname_
		if ( i.hasNext() ) list.add( i.next() );		// OriginKind origin_
		if ( i.hasNext() ) {						// java.lang.String name_
			Object o = i.next();
			// A null name_ stays null, unlike the generated_ slot.
			if( o==null )
				list.add(null);
			else
				list.add(o);
		}
		if ( i.hasNext() ) list.add( i.next() );		// VisibilityKind visibility_
		if ( i.hasNext() ) list.add( i.next() );		// InfoObjectTypeKind type_
		
		return list;
	}
	
	protected void ___getFieldsTransient(Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		
		// Adds the type feature to the transient names the superclass reports.
		transientFields.add("type");
	}
	
}
