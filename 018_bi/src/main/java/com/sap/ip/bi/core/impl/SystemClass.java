/*
 * Class proxy that creates BI core System objects in a metadata repository and exposes three of
 * its own features through the generic reflective interface. Objects are created through the typed
 * createSystem overloads or through ___createInstance, which checks a 19-element argument list
 * position by position and then forwards it to the full overload. Each creation path builds a
 * System bound to this proxy's repository and registers it with ___addToRepository. refSetValue
 * and refGetValue turn a feature name into an integer id through a static map filled on first use,
 * then switch on that id. ___init sets the type's qualified name and meta object id when the proxy
 * is constructed.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Integer;
import java.lang.System;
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
 * Class proxy for BI Core System objects
 */
public class SystemClass extends RefClass implements Serializable,com.sap.ip.mmr.IMMRInstance,IRefClass,com.sap.ip.bi.core.SystemClass
{	
	/**
	 * Fixed serialization id, so instances serialized earlier still deserialize while this value
	 * is unchanged.
	 */
	static final long serialVersionUID = 106624105L;

	/**
	 * Proxy without a repository; ___init still runs so the type metadata is set.
	 */
	public SystemClass() 
	{
		___init();
	}

	/**
	 * Binds the proxy to ownRepo before ___init, so created objects and clones use that repository
	 * through get___Repository.
	 */
	public SystemClass( IRepository ownRepo )
	{
		super( ownRepo );
		___init();
	}

	// METHODS
	
	public com.sap.ip.bi.core.System createSystem(  )
	{
		// Checks the connection and the singleton rule before anything is built, so a refused call
		// adds nothing to the repository.
		assertConnectionOpen( "createSystem" );
		___checkSingleton();
		
		// Builds a System with no feature values, bound to this proxy's repository; it is
		// registered on the next line.
		RefObject ro = new com.sap.ip.bi.core.impl.System( get___Repository() /* PRQA S 3203*/);
		___addToRepository( ro );
		
		return (com.sap.ip.bi.core.System) ro;
	}

	public com.sap.ip.bi.core.System createSystem(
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
		// Unlike the no-argument overload, this path does not call assertConnectionOpen itself
		// before the singleton check.
		___checkSingleton();
		// Passes the 19 values in declared order; ___createInstance relies on this same order when
		// it unpacks its list.
		RefObject ro = new com.sap.ip.bi.core.impl.System( get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract );
		___addToRepository( ro );
		
		return (com.sap.ip.bi.core.System) ro;
	}
	/**
	 * Returning false declares that this class is not a singleton.
	 */
	protected boolean isSingleton()
	{
		return false;
	}
	/**
	 * Returning false marks the class as concrete, so instances may be created from it.
	 */
	protected boolean isAbstract()
	{
		return false;
	}

	/**
	 * Reflective creation: a null or empty list yields a System with no feature values; any other
	 * list must hold exactly 19 entries in the parameter order of the full createSystem.
	 */
	protected RefObject ___createInstance( List args )
	{
		assertConnectionOpen( "___createInstance(...)" );
		___checkSingleton();
		if ( args == null || args.size() < 1 )
		{
			return createSystem();
		}

		// A list of any size other than 19, for example 18 or 20 entries, is rejected before any
		// element is inspected.
		if( args.size() > 0 && args.size() != 19 )
			throw new TypeMismatchException( null, null, null );

		java.util.Iterator iter = args.iterator();

		java.lang.Object arg = null;
		// First pass: each entry may be null or an instance of its declared type; the first
		// mismatch throws and names the expected class.
		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof TlogoKind) )
			throw new TypeMismatchException( TlogoKind.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		// Position 5 (generated) passes this check when null, yet it is unboxed with booleanValue
		// below, so it must hold a Boolean; correctConstructorArgs turns a null here into false.
		arg = iter.next();
		if ( arg!=null && ! (arg instanceof Boolean) )
			throw new TypeMismatchException( Boolean.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof ObjectStatusKind) )
			throw new TypeMismatchException( ObjectStatusKind.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof ObjectVersionKind) )
			throw new TypeMismatchException( ObjectVersionKind.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof OriginKind) )
			throw new TypeMismatchException( OriginKind.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof String) )
			throw new TypeMismatchException( String.class, null, null );

		arg = iter.next();
		if ( arg!=null && ! (arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind) )
			throw new TypeMismatchException( org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null );

		// Position 19 (isAbstract) has the same unboxing rule as position 5.
		arg = iter.next();
		if ( arg!=null && ! (arg instanceof Boolean) )
			throw new TypeMismatchException( Boolean.class, null, null );


		// Second pass over a fresh iterator: the casts cannot fail now, because every position was
		// checked above.
		iter = args.iterator();
		String textShort_ = (String) iter.next(); 
		String textLong_ = (String) iter.next(); 
		TlogoKind tlogo_ = (TlogoKind) iter.next(); 
		String originalLanguage_ = (String) iter.next(); 
		boolean generated_ = ( (Boolean) iter.next() ).booleanValue();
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
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next(); 
		boolean isAbstract_ = ( (Boolean) iter.next() ).booleanValue();

		return createSystem( textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_ );
	}

	/**
	 * Writes the metadata that identifies the type: generator version, qualified name
	 * bi.core.System, meta object id and enclosing package bi.core.
	 */
	private void ___init()
	{
  		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core", "System" };
		___mofIdMetaObject = "7470863C173A1978E1F351238172FE31";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
  	}

	/**
	 * Ignores its argument, so the meta object id set in ___init stays fixed for this proxy.
	 */
	public void set___MofIdMetaObject( String mofIdMetaObject ) {}

	/**
	 * The clone uses the same repository and takes the MMR id before ___copy copies the remaining
	 * state from this proxy.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() 
	{
		com.sap.ip.mmr.IMMRInstance mmri = new SystemClass(get___Repository());
		mmri.setMmrId( getMmrId() );
		mmri.___copy(this);
		return mmri;
	}

    public boolean throwsConstraintViolations()
	{
		return true;	
	}
	
	// For efficient access to features of the generic interface
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * Ids used as switch labels in refSetValue and refGetValue; each must match its entry in
	 * ___mapFeatureId.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1; 
	public static final int ___FeatureID____deployUnit = 2;
 
    /**
     * Builds the shared name-to-id map the first time either reflective accessor needs it; later
     * calls find it non-null and leave it unchanged.
     */
    public void initFeatureConstants()	
	{
		if (___mapFeatureId == null) // PRQA S 3201 
		{
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description)); 
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
 
    /**
     * A null name throws InvalidNameException, and a name missing from the map throws
     * InvalidCallException; o must be a String for all three features.
     */
    public void refSetValue(String featureName, java.lang.Object o)
	{
		assertConnectionOpen( "refSetValue(...)" );
		if ( featureName == null )
		{
			throw new InvalidNameException( featureName );
		}
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		
		switch (featureId.intValue())
		{
			case ___FeatureID____description:
				set___Description( (String) o );
			break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as a single encoded string and is split into its name
				// parts by the Utilities decoder.
				set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String) o ) );
			break;
			case ___FeatureID____deployUnit:
				set___DeployUnit( (String) o );
			break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	
    /**
     * Reads one of the three features by name, with the same null and unknown-name handling as
     * refSetValue.
     */
    public java.lang.Object refGetValue(String featureName)
	{
		assertConnectionOpen( "refGetValue(...)" );
		if ( featureName == null )
		{
			throw new InvalidNameException( featureName );
		}
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID____description:
				oReturn = get___Description(); 
			break;
			case ___FeatureID____qualifiedNameOfType:
				// Encodes the stored name parts into one string, the form refSetValue decodes, so
				// a value read here can be written back unchanged.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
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
	 * Checks the connection, then returns null for any operation name and arguments.
	 */
	public java.lang.Object refInvokeOperation( String requestedOperation, List args ) throws RefException
	{
		assertConnectionOpen( "refInvokeOperation(...)" );
		return null;
	}	

	@Override
	public void ___copy( IMMRInstance other )
	{
		// All copied state comes from the superclass; the type check below adds nothing further.
		super.___copy( other );
		if ( other instanceof com.sap.ip.bi.core.System )
		{
		}
	}

	/**
	 * This class defines no enumeration types, so no enumeration value is returned.
	 * @param enumName the name of the enumeration type as a <code>String</code>.
	 * @param name the name of the enumeration value as a <code>String</code>.
	 * @return always <code>null</code>
	 */
	public RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;
		return re;
	}

	/**
	 * This class defines no struct types, so no struct instance is created.
	 * @param structName the name of the struct type as a <code>String</code>.
	 * @param params a <code>List</code> of the struct fields values
	 * @return always <code>null</code>
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
	{
		RefStruct rs = null;
		return rs;
	}
	
    /**
     * Copies at most the first 19 entries in order and drops any beyond them; a shorter list
     * yields an equally short copy. Nulls at positions 5 and 19, the two booleans, become false,
     * so ___createInstance can unbox them.
     */
    protected List correctConstructorArgs( List args )
	{
		if ( args == null )
		{
			return null;
		}

		List list = new ArrayList();
		java.util.Iterator iter = args.iterator();
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
	
		
		// Position 5, generated.
		if ( iter.hasNext() )
		{
			java.lang.Object value = iter.next();
			// map null to default value
			if ( value == null )
			{
				list.add( new Boolean( false ) );
			}
			else
			{
				list.add( value );
			}
		}

		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}

		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}

		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}

		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		// Position 18, visibility, has no default, so null is kept as null.
		if ( iter.hasNext() )
		{
			java.lang.Object value = iter.next();
			// map null to default value
			if ( value == null )
			{
				list.add( null );
			}
			else
			{
				list.add( value );
			}
		}
		if ( iter.hasNext() )
		{
			list.add( iter.next() );		
		}
		// Position 19, isAbstract; for example, a full list whose last entry is null ends with
		// false.
		if ( iter.hasNext() )
		{
			java.lang.Object value = iter.next();
			// map null to default value
			if ( value == null )
			{
				list.add( new Boolean( false ) );
			}
			else
			{
				list.add( value );
			}		
		}
		
		return list;
	}
}
