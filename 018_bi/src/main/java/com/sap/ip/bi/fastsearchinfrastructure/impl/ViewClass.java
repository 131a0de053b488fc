package com.sap.ip.bi.fastsearchinfrastructure.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.whm.DataSourceType;
import com.sap.ip.bi.whm.DirectAccessType;
import com.sap.ip.bi.whm.ExtractionMethodType;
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
 * Class of the Meta Object "View"
 */
public class ViewClass extends RefClass
	implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.fastsearchinfrastructure.ViewClass {

	/**
	 * Needed for serialization.
	 */
	final static long serialVersionUID = 404848051L;

	/**
	 * Constructor of the class of the Meta Object "View"
	 */
	public ViewClass() {
		// No repository is passed here. ___init sets only the fixed type meta data that both
		// constructors share.
		___init();
	}

	/**
	 * @param r Repository.
	 */
	public ViewClass( IRepository r ) { 
		super( r );
		___init();
	}

	/**
	 * Standard creation method, creates a View without initial values.
	 */
	// Creation method
	public com.sap.ip.bi.fastsearchinfrastructure.View createView(  ) {
		// Object Connection to the repository
		assertConnectionOpen("createView"); 
		// Singleton
		___checkSingleton();
		// Object which corresponds to the Meta Object 
		RefObject refObject = new View(
			get___Repository(                       )
		);
		// Object is entered in the repository
		___addToRepository( refObject );
		// The cast holds because the object was constructed as a View just above.
		return (com.sap.ip.bi.fastsearchinfrastructure.View)refObject;
	} 

	/**
	* Advanced creator.
	* The attributes of the class appear in this method as parameters
	* and are initialized with the passed values.
	*
	* @param textShort textShort
	* @param textLong textLong
	* @param tlogo tlogo
	* @param originalLanguage originalLanguage
	* @param generated generated
	* @param contentRelease contentRelease
	* @param contentTimeStamp contentTimeStamp
	* @param componentBct componentBct
	* @param lastChangeAt lastChangeAt
	* @param objectStatus objectStatus
	* @param objectVersion objectVersion
	* @param owner owner
	* @param icon icon
	* @param queryElementType queryElementType
	* @param techname techname
	* @param origin origin
	* @param name name
	* @param visibility visibility
	* @param isAbstract isAbstract
	* @param type type
	* @param directAccess directAccess
	* @param extractionType extractionType
	* @param reconciliation reconciliation
	* @param onlyCharacterFieldsInPsa onlyCharacterFieldsInPsa
	* @param stockUpdate stockUpdate
	* @param dataLanguageDependent dataLanguageDependent
	* @param dataTimeDependent dataTimeDependent
	*/
	// Creation method with initialization of the parameters
	public com.sap.ip.bi.fastsearchinfrastructure.View createView(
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
			boolean isAbstract,
			DataSourceType type,
			DirectAccessType directAccess,
			ExtractionMethodType extractionType,
			boolean reconciliation,
			boolean onlyCharacterFieldsInPsa,
			boolean stockUpdate,
			boolean dataLanguageDependent,
			boolean dataTimeDependent ) {
		// Singleton
		___checkSingleton(); 
		// Object which corresponds to the Meta Object 
		RefObject refObject = new View(
			get___Repository(                       ),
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
			type,
			directAccess,
			extractionType,
			reconciliation,
			onlyCharacterFieldsInPsa,
			stockUpdate,
			dataLanguageDependent,
			dataTimeDependent
		);
		// Object is entered in the repository
		___addToRepository( refObject );
		return (com.sap.ip.bi.fastsearchinfrastructure.View)refObject;
	} 

	/**
	 * These are fixed answers for this meta class: it is not a singleton and it is not abstract.
	 */
	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	////////////////////////////////////////////////////////////////////////////////////
	// static linked methods (attributes, references, operations)
	////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Creates an instance from a list of arguments.
	 * The values are checked for the correct types and the advanced
	 * creation method of this class is called.
	 * @param args
	 * @return RefObject
	 */
	protected RefObject ___createInstance( List args ) {
		// Object Connection to the repository
		assertConnectionOpen("___createInstance(...)"); 
		// Singleton
		___checkSingleton(); 
		// A null list and an empty list both create a View with no initial values.
		if( args == null ) {
			// No references defined
			return createView();
		} else {
			// Number of elements correct?
			if( args.size() < 1 ) {
				// No references defined
				return createView();
			}
			// Any other length fails, for example 26 or 28 elements. There is exactly one element
			// per parameter of the advanced creator, so the size must be 27.
			if( args.size() > 0 && args.size() != 27 ) {
				throw new TypeMismatchException( null, null, null );
			}
			// Check all arguments; null passes the type check.
			Iterator iter = args.iterator();
			Object arg = null;
			// Positions are fixed and must follow the parameter order of the advanced createView:
			// index 0 is textShort, 2 tlogo, 4 generated, 18 isAbstract, 26 dataTimeDependent.
			// Every element is checked before any is cast, so a wrong type fails with
			// TypeMismatchException before a View is built.
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof TlogoKind) ) { 
				throw new TypeMismatchException( TlogoKind.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof ObjectStatusKind) ) { 
				throw new TypeMismatchException( ObjectStatusKind.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof ObjectVersionKind) ) { 
				throw new TypeMismatchException( ObjectVersionKind.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof OriginKind) ) { 
				throw new TypeMismatchException( OriginKind.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof String) ) { 
				throw new TypeMismatchException( String.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof VisibilityKind) ) { 
				throw new TypeMismatchException( VisibilityKind.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof DataSourceType) ) { 
				throw new TypeMismatchException( DataSourceType.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof DirectAccessType) ) { 
				throw new TypeMismatchException( DirectAccessType.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof ExtractionMethodType) ) { 
				throw new TypeMismatchException( ExtractionMethodType.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			arg = iter.next();
			if( arg != null && !(arg instanceof Boolean) ) { 
				throw new TypeMismatchException( Boolean.class, null, null );
			}
			// The advanced creation method is called.
			iter = args.iterator();
			// The second pass restarts the iterator. These casts cannot fail, because each element
			// passed the type check above and null casts to any reference type.
			String textShort = (String)iter.next();
			String textLong = (String)iter.next();
			TlogoKind tlogo = (TlogoKind)iter.next();
			String originalLanguage = (String)iter.next();
			Boolean generated = (Boolean)iter.next();
			String contentRelease = (String)iter.next();
			String contentTimeStamp = (String)iter.next();
			String componentBct = (String)iter.next();
			String lastChangeAt = (String)iter.next();
			ObjectStatusKind objectStatus = (ObjectStatusKind)iter.next();
			ObjectVersionKind objectVersion = (ObjectVersionKind)iter.next();
			String owner = (String)iter.next();
			String icon = (String)iter.next();
			String queryElementType = (String)iter.next();
			String techname = (String)iter.next();
			OriginKind origin = (OriginKind)iter.next();
			String name = (String)iter.next();
			VisibilityKind visibility = (VisibilityKind)iter.next();
			Boolean isAbstract = (Boolean)iter.next();
			DataSourceType type = (DataSourceType)iter.next();
			DirectAccessType directAccess = (DirectAccessType)iter.next();
			ExtractionMethodType extractionType = (ExtractionMethodType)iter.next();
			Boolean reconciliation = (Boolean)iter.next();
			Boolean onlyCharacterFieldsInPsa = (Boolean)iter.next();
			Boolean stockUpdate = (Boolean)iter.next();
			Boolean dataLanguageDependent = (Boolean)iter.next();
			Boolean dataTimeDependent = (Boolean)iter.next();
			
			return createView(
				textShort,
				textLong,
				tlogo,
				originalLanguage,
				generated.booleanValue(),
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
				isAbstract.booleanValue(),
				type,
				directAccess,
				extractionType,
				reconciliation.booleanValue(),
				onlyCharacterFieldsInPsa.booleanValue(),
				stockUpdate.booleanValue(),
				dataLanguageDependent.booleanValue(),
				dataTimeDependent.booleanValue()
			);			
		}
	}

	/**
	 * Implementation of the meta class
	 */
	private void ___init() {
		////////////////////////////////////////////////////////////////////////////////////
		// basic linked elements of the class
		////////////////////////////////////////////////////////////////////////////////////
		// Generator version
		___generatorVersion =                     "2.4.0";
		// Qualified name of the type
		___qualifiedNameOfType =                  new String[]{
			"bi", "FastSearchInfrastructure", "View"
			                                            };
		// Mof id of the class
		___mofIdMetaObject = 					  "F716FD01-838F-448B-2292-823BCE70";
		// The package name equals the first two parts of the qualified type name: bi,
		// FastSearchInfrastructure.
		___qualifiedNameImmediatePackage = new String[] {"bi", "FastSearchInfrastructure"};
		
	}

	/**
	 * Clone method of the meta class
	 */
	public IMMRInstance ___clone() {
	  // The clone gets the same repository and the same mmr id as this object, so both carry one
	  // identity. Only the content is copied afterwards.
	  IMMRInstance x = (IMMRInstance)new ViewClass( get___Repository() );
	  // The Identity of the clone is identical to that of the original
	  x.setMmrId( getMmrId() );
	  // The content is copied into the clone.
	  x.___copy( this );
	  return x;
	}

    public boolean throwsConstraintViolations() {
    	return true;
    }
    
	/**
	* The mofId of the meta object is not settable; this method does nothing.
	*/
	public void set___MofIdMetaObject( String ___MofIdMetaObject_ ) {}	


	////////////////////////////////////////////////////////////////////////////////////
	// Generic get / set methods for modelelement attributes and linked elements
	////////////////////////////////////////////////////////////////////////////////////
	/**
	 * A map which maps a feature name to a number by which the feature can 
	 * be located in the static constants (get / set, etc,…).
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * Feature ids used by the generic get / set methods
	 */
	public final static int ___FeatureID____description 					= 0;
	public final static int ___FeatureID____qualifiedNameOfType 			= 1;
	public final static int ___FeatureID____deployUnit 						= 2;
 

	public void initFeatureConstants() {
		// The map is built on first use. It is static, so all instances share it, and later calls
		// reuse it.
		if ( ___mapFeatureId == null ) {
			___mapFeatureId = new HashMap();
			// Keys carry the three-underscore prefix. refGetValue and refSetValue accept only
			// these three names, and each id must match a case in their switches.
			___mapFeatureId.put("___description",                  new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",          new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",          		   new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue( String featureName, Object value ) {
		assertConnectionOpen("refSetValue(...)"); 
		// A null name is rejected with InvalidNameException before the lookup. An unknown name is
		// rejected just below with InvalidCallException.
		if( featureName == null ) throw new InvalidNameException( featureName );
		initFeatureConstants();
		// Unknown feature name.
		Integer id = (Integer)___mapFeatureId.get(featureName);
		if (id == null) throw new InvalidCallException( featureName, null, "refSetValue()");	
		switch( id.intValue() ) {
			case ___FeatureID____description:
				// A value that is not a String fails with ClassCastException. Null is passed on.
				set___Description((java.lang.String)value); 
				return;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into its parts.
				// refGetValue encodes it back the same way, so a value read there can be set here.
				set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String)value ) ); 
				return;
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String)value); 
				return;
		}
		// If this position is reached then “feature Name” was not addressed.
		throw new InvalidCallException( featureName, null, "refSetValue()");
	}

  public java.lang.Object refGetValue( String featureName ) {
	assertConnectionOpen("refGetValue(...)"); 
	if( featureName == null ) throw new InvalidNameException( featureName );
	initFeatureConstants();
	// Unknown feature name.
	Integer id = (Integer)___mapFeatureId.get(featureName);
	if (id == null) throw new InvalidCallException( featureName, null, "refGetValue()");	
	java.lang.Object oReturn = null;
	switch( id.intValue() ) {
		case ___FeatureID____description:
			oReturn = get___Description(); 
			break;
		case ___FeatureID____qualifiedNameOfType:
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() ); 
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit(); 
			break;
		// This branch is not reached while the map holds only the three ids above.
		default:
			throw new InvalidCallException( featureName, null, "refSetValue()");
	}
	return oReturn;
  }

	/**
	 * Meta objects do not have any operations.
	 */
    public Object refInvokeOperation( String requestedOperation, List args ) throws RefException {
    	// This fails when the connection is closed. Otherwise it always returns null, whatever
    	// operation is named.
    	assertConnectionOpen("refInvokeOperation(...)"); 
    	// No operations, because MetaObjects have no methods.
    	return null;
    }

	@Override
	public void ___copy( IMMRInstance o ) {
		// All copying is done by the base class. This class adds no state of its own.
		super.___copy( o );
		if( o instanceof com.sap.ip.bi.fastsearchinfrastructure.View ) {}
	}	

	/**
	 * No enumerations or structures are defined for this class, so this lookup and refCreateStruct
	 * always return null, whatever the arguments.
	 */
	public RefEnum refGetEnum( String enumName, String name ) {
		RefEnum refEnum = null;
		return refEnum;
	}
	public RefStruct refCreateStruct( String structName, List membersByPosition ) throws TypeMismatchException {
		RefStruct structInstance = null;
		return structInstance;
	}

	/**
	* Copies the constructor arguments in model order.
	* Null values of boolean attributes are replaced by false.
	*/
	protected List correctConstructorArgs( List listIn ) {
		// A null list stays null. A shorter list gives a shorter result, and elements past index
		// 26 are dropped.
		if( listIn == null ) return null;
		List list = new ArrayList();
		Iterator i = listIn.iterator();
		// Indices 0 to 3, 5 to 17 and 19 to 21 are copied unchanged.
		if( i.hasNext() ) list.add(i.next()); // Elem 0
		if( i.hasNext() ) list.add(i.next()); // Elem 1
		if( i.hasNext() ) list.add(i.next()); // Elem 2
		if( i.hasNext() ) list.add(i.next()); // Elem 3
		// Index 4 (generated) becomes false when null, because it feeds a primitive boolean
		// parameter.
		if( i.hasNext() ) { 
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			} 
		} 
		if( i.hasNext() ) list.add(i.next()); // Elem 5
		if( i.hasNext() ) list.add(i.next()); // Elem 6
		if( i.hasNext() ) list.add(i.next()); // Elem 7
		if( i.hasNext() ) list.add(i.next()); // Elem 8
		if( i.hasNext() ) list.add(i.next()); // Elem 9
		if( i.hasNext() ) list.add(i.next()); // Elem 10
		if( i.hasNext() ) list.add(i.next()); // Elem 11
		if( i.hasNext() ) list.add(i.next()); // Elem 12
		if( i.hasNext() ) list.add(i.next()); // Elem 13
		if( i.hasNext() ) list.add(i.next()); // Elem 14
		if( i.hasNext() ) list.add(i.next()); // Elem 15
		// Index 16 (name) is copied as it is, and a null stays null.
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( null );
			} else {
				list.add(o);
			}
		} 
		if( i.hasNext() ) list.add(i.next()); // Elem 17
		// Index 18 (isAbstract) becomes false when null.
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			}
		} 
		if( i.hasNext() ) list.add(i.next()); // Elem 19
		if( i.hasNext() ) list.add(i.next()); // Elem 20
		if( i.hasNext() ) list.add(i.next()); // Elem 21
		// Indices 22 to 26 (reconciliation through dataTimeDependent) likewise default to false.
		// For example, null, TRUE, null, null, null at indices 22 to 26 becomes FALSE, TRUE,
		// FALSE, FALSE, FALSE.
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			} 
		}
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			} 
		} 
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			} 
		} 
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			} 
		} 
		if( i.hasNext() ) {
			Object o = i.next();
			if( o == null ) {
				list.add( new Boolean(false) );
			} else {
				list.add(o);
			} 
		} 
		return list;
	}
}
