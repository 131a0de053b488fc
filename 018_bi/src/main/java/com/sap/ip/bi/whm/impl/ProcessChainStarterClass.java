/*
 * Acts as the class-level factory and reflective access point for ProcessChainStarter objects held
 * in an MMR repository. Objects are created in three ways: a no-argument factory, a factory taking
 * nineteen attribute values, and the reflective ___createInstance, which validates a
 * nineteen-element argument list and then hands it to the nineteen-value factory. Each path runs
 * ___checkSingleton, builds the object against this class's repository and registers it with
 * ___addToRepository before returning it. Reflective attribute access covers only three
 * class-level features, resolved through a static name-to-id map that is built lazily and shared
 * by all instances. correctConstructorArgs normalizes an argument list so that null Boolean
 * entries become false.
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
 * Each constructor calls ___init to set the type metadata, and every factory creates
 * ProcessChainStarter objects bound to this object's repository.
 */
public
class
ProcessChainStarterClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.ProcessChainStarterClass
{

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value
     * unreadable.
     */
    static final long serialVersionUID = 1099996411L;


    /**
     * ___init runs after super(), so the metadata it assigns is what remains set on the new
     * object.
     */
    public ProcessChainStarterClass() {
        super();
    
        ___init();
    }


    /**
     * Binds the class object to the given repository, which is later passed to every
     * ProcessChainStarter it creates and to any clone.
     */
    public ProcessChainStarterClass( IRepository ___repository ) {
        super( ___repository );
        
        ___init();
    }

    /**
     * Builds an object with no attribute values; ___createInstance uses this overload when its
     * argument list is null or empty.
     */
    public
    com.sap.ip.bi.whm.ProcessChainStarter
    createProcessChainStarter()
    {
        // A closed connection fails here, before the singleton check and before anything is
        // constructed or registered.
        assertConnectionOpen( "createProcessChainStarter" );
        
        ___checkSingleton();
    
        // Construct current 
        RefObject ___object = new
            ProcessChainStarter( get___Repository() );
    
        // Inject instance into the belonging repository
        ___addToRepository( ___object );
    
        // Return the newly creted instance
        return ( com.sap.ip.bi.whm.ProcessChainStarter )___object;
    }
    
    /**
     * The parameter order here must match the list positions that ___createInstance checks and
     * casts and that correctConstructorArgs normalizes, because the reflective path fills these
     * parameters strictly by position.
     */
    public
    com.sap.ip.bi.whm.ProcessChainStarter
    createProcessChainStarter(
        java.lang.String textShort,
        java.lang.String textLong,
        com.sap.ip.bi.core.TlogoKind tlogo,
        java.lang.String originalLanguage,
        boolean generated,
        java.lang.String contentRelease,
        java.lang.String contentTimeStamp,
        java.lang.String componentBct,
        java.lang.String lastChangeAt,
        com.sap.ip.bi.core.ObjectStatusKind objectStatus,
        com.sap.ip.bi.core.ObjectVersionKind objectVersion,
        java.lang.String owner,
        java.lang.String icon,
        java.lang.String queryElementType,
        java.lang.String techname, 
        com.sap.ip.bi.core.OriginKind origin,
        java.lang.String name,
        org.omg.cwm.objectmodel.core.VisibilityKind visibility,
        boolean isAbstract)
    {
        // This overload makes no connection assertion of its own; on the reflective path,
        // ___createInstance has already asserted the connection before calling it.
        ___checkSingleton();
    
        // Construct current 
        RefObject ___object = new
            ProcessChainStarter( get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    
        // Inject instance into the belonging repository
        ___addToRepository( ___object );
    
        // Return the newly creted instance
        return ( com.sap.ip.bi.whm.ProcessChainStarter )___object;
    }
    


    /**
    * Returns true if this class is a singleton class, or
    * false if not.
    * 
    * @see com.sap.ip.mmr.mof14.generic.RefClass#isSingleton()
    * @return true if this class represents a singleton,
    *         false otherwise
    */
    protected boolean
    isSingleton() 
    {
        return false;
    }

    /**
    * Returns true if this class is an abstract meta class,
    *         false otherwise
    * 
    * @see com.sap.ip.mmr.mof14.generic.RefClass#isAbstract()
    * @return if class is abstract
    */
    protected boolean
    isAbstract() {
        return false;
    }

    
    /**
    * Default implementation of the generic factory method
    * used by the JMI reflection model of the repository.
    * The reflection model invokes this function passing a
    * list of argument objects that need to be passed to
    * the constructor of the class to be instantiated.
    * 
    * @param ___args list of argument objects
    * @return the newly created instance.
    */
    protected RefObject
    ___createInstance( List ___args )
    {
        // The connection is checked before the argument list is examined, so a closed connection
        // fails even when the arguments are malformed.
        assertConnectionOpen( "___createInstance(...)" );
    
        RefObject ___object = null;
        
        ___checkSingleton();
        
        // A null or empty list takes the else branch and yields an object built by the no-argument
        // factory; any other list must supply all nineteen values.
        if (___args != null && ___args.size() >= 1) {
            
            // For example, a list of 3 or of 20 elements is rejected with a TypeMismatchException
            // carrying no details. Exactly 19 elements also ensures that none of the next() calls
            // below runs past the end.
            if ((___args.size() > 0) && (___args.size() != 19)) {
                throw new 
                TypeMismatchException( null, null, null );
            }
            
            // The first pass only checks types, so a mismatch at any position throws before any
            // value is cast or any object is created. Null passes the check at every position.
            Iterator iterArgs = ___args.iterator();
            Object tmpArgs = null;
            
            
                // Positions 1 and 2 are textShort and textLong, both Strings.
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                // Position 3 must be a TlogoKind.
                if (tmpArgs != null && !(tmpArgs instanceof TlogoKind)) {
                    throw new
                    TypeMismatchException(TlogoKind.class, null, null);
                }
            
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                // Position 5, generated, must be a Boolean. It must also be non-null, because it
                // is unboxed in the second pass; correctConstructorArgs turns a null here into
                // false.
                if (tmpArgs != null && !(tmpArgs instanceof Boolean)) {
                    throw new
                    TypeMismatchException(Boolean.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                // Positions 10 and 11 hold the ObjectStatusKind and ObjectVersionKind values.
                if (tmpArgs != null && !(tmpArgs instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
                    throw new
                    TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs!= null && !(tmpArgs instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
                    throw new
                    TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                // Position 16 is the OriginKind, followed by the name String at position 17.
                if (tmpArgs != null && !(tmpArgs instanceof com.sap.ip.bi.core.OriginKind)) {
                    throw new
                    TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
                }
                tmpArgs = iterArgs.next();
                if (tmpArgs != null && !(tmpArgs instanceof java.lang.String)) {
                    throw new
                    TypeMismatchException(java.lang.String.class, null, null);
                }
                tmpArgs = iterArgs.next();
                // Position 18 is the VisibilityKind. A null passes unchanged here and in
                // correctConstructorArgs.
                if (tmpArgs != null && !(tmpArgs instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
                    throw new
                    TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
                }
                tmpArgs = iterArgs.next();
                // Position 19, isAbstract, has the same Boolean rule as position 5: it must be
                // non-null to survive the unboxing below.
                if (tmpArgs != null && !(tmpArgs instanceof Boolean)) {
                    throw new
                    TypeMismatchException(Boolean.class, null, null);
                }
                     
            // The second pass uses a fresh iterator. The casts cannot fail because every position
            // was type-checked above, but a null Boolean at position 5 or 19 throws
            // NullPointerException when unboxed.
            iterArgs = ___args.iterator();
            java.lang.String textShort = (java.lang.String)iterArgs.next();
            java.lang.String textLong = (java.lang.String)iterArgs.next();
            TlogoKind tlogo = (TlogoKind)iterArgs.next();
            java.lang.String originalLanguage = (java.lang.String)iterArgs.next();
            boolean generated = ((Boolean)iterArgs.next()).booleanValue();
            java.lang.String contentRelease = (java.lang.String)iterArgs.next();
            java.lang.String contentTimeStamp = (java.lang.String)iterArgs.next();
            java.lang.String componentBct = (java.lang.String)iterArgs.next();
            java.lang.String lastChangeAt = (java.lang.String)iterArgs.next();
            com.sap.ip.bi.core.ObjectStatusKind objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)iterArgs.next();
            com.sap.ip.bi.core.ObjectVersionKind objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)iterArgs.next();
            java.lang.String owner = (java.lang.String)iterArgs.next();
            java.lang.String icon = (java.lang.String)iterArgs.next();
            java.lang.String queryElementType = (java.lang.String)iterArgs.next();
            java.lang.String techname = (java.lang.String)iterArgs.next();
            com.sap.ip.bi.core.OriginKind origin = (com.sap.ip.bi.core.OriginKind)iterArgs.next();
            java.lang.String name = (java.lang.String)iterArgs.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)iterArgs.next();
            boolean isAbstract = ((Boolean)iterArgs.next()).booleanValue();
            
            
            // Delegating to the nineteen-value factory reuses its singleton check and repository
            // registration rather than repeating them here.
            ___object = createProcessChainStarter(
                textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin,name,visibility,isAbstract
            );
        } else {
            ___object = createProcessChainStarter();
        }
        
        return ___object;
    }


    /**
    * Inner helper method invoked by the generated default
    * constructor.
    */
    private void
    ___init()
    {
        // Metadata fields identify the meta type that instances of this class belong to.
        this.___generatorVersion = "2.4.0";
        // Qualified name of the instance type as path segments; its enclosing package path is
        // stored separately as ___qualifiedNameImmediatePackage.
        this.___qualifiedNameOfType = new String[]{
                "bi", 
                "whm",
                "ProcessChainStarter"};
        this.___mofIdMetaObject = "EE09CBFA9FDC80D17F8218C3AF955A43";
        
        this.___qualifiedNameImmediatePackage = new String[]{
                "bi",
                "whm"
        };
                   
    }
    

    /**
     * The clone is a new class object on the same repository, so objects it creates land in the
     * same repository as this one's.
     */
    public IMMRInstance ___clone()
    {
        IMMRInstance  ___clone = 
            (IMMRInstance) new ProcessChainStarterClass( this.get___Repository() );
        
        // The clone keeps this object's MMR id, and ___copy then transfers the remaining state
        // through the base class.
        ___clone.setMmrId( this.getMmrId() );
        ___clone.___copy( this );

        return ___clone;
    }

    /**
    * Returns if this class defines a constraint that shall
    * be fulfilled for all registered objects of this class
    * 
    * @see com.sap.ip.mmr.mof14.generic.RefClass#throwsConstraintViolations()
    */
    public boolean
    throwsConstraintViolations()
    {
        // Tells the base class that constraint checks on this class's objects report violations by
        // throwing.
        return true;
    }
    
        
    public void
    set___MofIdMetaObject( String ___mofIdMetaObject)
    {
    }

    /**
     * Static, so one map serves every instance; it stays null until initFeatureConstants first
     * runs.
     */
    private static transient Map ___mapFeatureId = null;

    
    // Feature addressing constants (used by refSetValue/refGetValue)
    public static final int ___FeatureID____description = 0;
            /**
             * These ids are the switch labels in refSetValue and refGetValue and must stay
             * distinct and match the map entries built below.
             */
            public static final int ___FeatureID____qualifiedNameOfType = 1;
            public static final int ___FeatureID____deployUnit = 2;
    
    public void
    initFeatureConstants()
    {
        // The null check means the map is filled once, on the first reflective get or set, and
        // reused afterwards.
        if ( ___mapFeatureId == null ) {
            
            ___mapFeatureId = new HashMap();
            
            ___mapFeatureId.put( "___description", new Integer( ___FeatureID____description ) ); 
            ___mapFeatureId.put( "___qualifiedNameOfType", new Integer( ___FeatureID____qualifiedNameOfType ) );
            ___mapFeatureId.put( "___deployUnit", new Integer( ___FeatureID____deployUnit ) );
            
        }
    }

    
    public void
    refSetValue( String ___name, Object ___value )
    {
        assertConnectionOpen( "refSetValue(...)" );
        
        // A null name is rejected before the map lookup, with InvalidNameException rather than
        // InvalidCallException.
        if( ___name == null ) {
            throw new InvalidNameException( ___name );
        }

        initFeatureConstants();
        
        // Any name other than the three map keys, such as "name" or "owner", has no feature id and
        // is rejected as an invalid call.
        Integer tmp = (Integer) ___mapFeatureId.get( ___name );
        if( tmp == null ) {
            throw new InvalidCallException( ___name, null, "refSetValue()" );
        }

        switch( tmp.intValue() ) {
            
	             case ___FeatureID____description:
				 	 // The value is cast to String, so a non-String value throws
				 	 // ClassCastException.
				 	 set___Description( (java.lang.String) ___value);
					 break;
	             case ___FeatureID____qualifiedNameOfType:
				 	 // The qualified name arrives as a single encoded String and is decoded into
				 	 // the stored array. refGetValue encodes it back the same way, so a value read
				 	 // with refGetValue can be passed straight to refSetValue.
				 	 set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (java.lang.String) ___value) );
					 break;
	             case ___FeatureID____deployUnit:
				 	 // The deploy unit is stored as a plain String, with no conversion.
				 	 set___DeployUnit( (java.lang.String) ___value);
					 break;
                    default:
		throw new InvalidCallException( ___name, null, "refSetValue()" );
        }
    }

    public Object
    refGetValue( String ___name )
    {
        assertConnectionOpen( "refGetValue(...)" );

        if( ___name == null )
        {
            throw new InvalidNameException( ___name );
        }

        // Lookup rules match refSetValue: a null name is rejected first, then any name outside the
        // three map keys is rejected.
        initFeatureConstants();

        Integer tmp = (Integer) ___mapFeatureId.get( ___name );
        if( tmp == null )
        {
            throw new InvalidCallException( ___name, null, "refGetValue()" );
        }

        // Stays null only if the getter for the chosen feature returns null; unknown names never
        // reach the return.
        Object oReturn = null;

        switch( tmp.intValue() ) {
            
	             case ___FeatureID____description:
				 	 oReturn = get___Description();
					 break;
	             case ___FeatureID____qualifiedNameOfType:
				 	 // Returns the encoded single-String form rather than the internal array,
				 	 // mirroring the decoding in refSetValue.
				 	 oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType());
					 break;
	             case ___FeatureID____deployUnit:
				 	 oReturn = get___DeployUnit();
					 break;
                    default:
		throw new InvalidCallException( ___name, null, "refSetValue()" );
		
        }
        
        return oReturn;
    }

    public Object
    refInvokeOperation( String ___operationName, List ___params )
        throws RefException
    {
        
        // After the connection check, every operation name and parameter list yields null, because
        // this class defines no operations.
        assertConnectionOpen( "refInvokeOperation(...)" );

        return null;
    }
    
    @Override
    public void ___copy( IMMRInstance ___copy ) 
    {
        // All copied state comes from the base-class copy. This class keeps no extra fields of its
        // own, and the type check below adds nothing.
        super.___copy( ___copy );

        if( ___copy instanceof com.sap.ip.bi.whm.ProcessChainStarter ) { 
            
        }
    }

    public RefEnum
    refGetEnum(
        String fqEnumName, String enumValue )
    {
        // Every enum name and value pair yields null; this class resolves no enumerations.
        RefEnum ___modelEnum =null;
        
        return ___modelEnum;
    }

    public RefStruct refCreateStruct(
        String fqStructName, List args )
        throws TypeMismatchException
    {
        // Every struct name yields null and the argument list is not read.
        RefStruct ___modelStruct = null;
        
        return ___modelStruct;

    }
    
    /**
    * This method has been generated to allow each generated
    * class (being in inheritance hierarchy, the class to be
    * instantiated is extending) correcting the arguments to
    * be passed to the constructor of the generated primal
    * base class.
    *  
    * @param args incoming arguments
    * @return corrected list of arguments
    */
    protected List
    correctConstructorArgs( List args )
    {
        // A null list is returned as null, which ___createInstance treats like an empty list and
        // answers with the no-argument factory.
        if (args == null) {
            return null;
        }
        
        // Entries are copied in order, one position per step, up to nineteen. A shorter list is
        // copied as far as it goes, and entries after the nineteenth are dropped.
        List correctedList = new ArrayList();
        Iterator iterArgs = args.iterator();
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        // Position 5, generated, becomes Boolean false when null, so the unboxing in
        // ___createInstance cannot fail on it.
        if (iterArgs.hasNext()) {
            // Boolean: null handling
            Object nextObject = iterArgs.next();
            if (nextObject == null) {
                correctedList.add( new Boolean( false ) );
            } else {
                correctedList.add( nextObject );
            }
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        // Position 18, the visibility enumeration, keeps a null as null, because enumeration
        // arguments may legitimately be absent.
        if (iterArgs.hasNext()) {
            Object nextObject = iterArgs.next();
            // Enumeration: null handling
            if (nextObject == null) {
                correctedList.add( null );
            } else {
                correctedList.add( nextObject );
            }
        }
        if (iterArgs.hasNext()) {
            correctedList.add( iterArgs.next() );
        }
        // Position 19, isAbstract, gets the same null-to-false rule as position 5.
        if (iterArgs.hasNext()) {
            // Boolean: null handling
            Object nextObject = iterArgs.next();
            if (nextObject == null) {
                correctedList.add( new Boolean( false ) );
            } else {
                correctedList.add( nextObject );
            }
        }
        
        // For example, nineteen entries with null at positions 5 and 18 come back as nineteen
        // entries with Boolean false at position 5 and null still at position 18.
        return correctedList;
    }
}
