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
 * A Java class representing the metamodel element 'UDConnectSystem' from the package situation 'bi.whm'.
 *
 * 39EEFF7C-13CA-40EB-06B0-CB603C0C  UDConnectSystem
 */
public class UdconnectSystemClass 
  extends
    RefClass
  implements
    IMMRInstance,
    IRefClass,
    com.sap.ip.bi.whm.UdconnectSystemClass,
    Serializable
  {
  
  static final long serialVersionUID = -1571356114;
  
  /**
   * Constructs an instance of UdconnectSystemClass and then initialises itself
   */
  public UdconnectSystemClass() {
  	super();
  	___init();
  }
  
  /**
   * Constructor  used by instance pools
   *
   * @param repository the repository in which it should be placed
   */
  public UdconnectSystemClass( IRepository repository ) {
  	super( repository );
  	___init();
  }
  
  ///////////////////////////////////////////////////////////////////////////
  //
  //  The generated methods
  //
  ///////////////////////////////////////////////////////////////////////////
   
  /**
   * Creates an instance of 'com.sap.ip.bi.whm.UDConnectSystem' with default attribute values
   *
   * @return an instance of 'com.sap.ip.bi.whm.UDConnectSystem'
   */     
  public com.sap.ip.bi.whm.UdconnectSystem createUdconnectSystem(
        )
      {
	// check, if we are allowed to do this, eg: if we are a singleton
	// we are not allowed to create more than one instance
	assertConnectionOpen("createUdconnectSystem"); 
	___checkSingleton();
	
    // The new instance is created for the repository of this class object and registered through
    // ___addToRepository before it is returned.
    RefObject instance = new UdconnectSystem( get___Repository() );
    ___addToRepository(instance);
    return (com.sap.ip.bi.whm.UdconnectSystem) instance;
  }
  
  
  /**
   * Creates an instance of 'com.sap.ip.bi.whm.UDConnectSystem' 
   *
   * @param attTextShort  Specifies a short text for an object instance.
   * @param attTextLong  Specifies a long text for an object instance.
   * @param attTLOGO  Technical classification of objects in the customer system.
   * @param attOriginalLanguage  Specifies the original language of a business object.
   * @param attGenerated  Specifies whether an object was created internally.
   * @param attContentRelease  Information on object contents.
   * @param attContentTimeStamp  Written or extracted information on object content.
   * @param attComponentBCT  Specifies the name for the component to which this object belongs within a business area.
   * @param attLastChangeAt  Specifies the time stamp when object was last changed (used for deployment).
   * @param attObjectStatus  Specifies object status (used for deployment).
   * @param attObjectVersion  Specifies the version of the object. This is used, for instance, when objects are transported in different releases.
   * @param attOwner  Determines the owner of an object.
   * @param attIcon   
   * @param attQueryElementType   
   * @param attTechname   
   * @param attOrigin   
   * @param attName  Defines the main name of an element.
   * @param attVisibility  Determines the visibility of an element.
   * @param attIsAbstract  Specifies that an element may not be instantiated, instead, it has to be specialized before use.
   * @return an instance of 'com.sap.ip.bi.whm.UDConnectSystem'
   */     
  public com.sap.ip.bi.whm.UdconnectSystem createUdconnectSystem(
        String attTextShort,
        String attTextLong,
        TlogoKind attTLOGO,
        String attOriginalLanguage,
        boolean attGenerated,
        String attContentRelease,
        String attContentTimeStamp,
        String attComponentBCT,
        String attLastChangeAt,
        ObjectStatusKind attObjectStatus,
        ObjectVersionKind attObjectVersion,
        String attOwner,
        String attIcon,
        String attQueryElementType,
        String attTechname,
        OriginKind attOrigin,
        String attName,
        VisibilityKind attVisibility,
        boolean attIsAbstract
      )
      {
	// check, if we are allowed to do this, eg: if we are a singleton
	// we are not allowed to create more than one instance
	___checkSingleton();
	
    // The arguments are passed to the constructor in the same positional order that
    // ___createInstance checks and casts.
    RefObject instance = new UdconnectSystem( get___Repository(), 
	   attTextShort,
	   attTextLong,
	   attTLOGO,
	   attOriginalLanguage,
	   attGenerated,
	   attContentRelease,
	   attContentTimeStamp,
	   attComponentBCT,
	   attLastChangeAt,
	   attObjectStatus,
	   attObjectVersion,
	   attOwner,
	   attIcon,
	   attQueryElementType,
	   attTechname,
	   attOrigin,
	   attName,
	   attVisibility,
	   attIsAbstract);
    ___addToRepository(instance);
    return (com.sap.ip.bi.whm.UdconnectSystem) instance;
  }
  
  

	protected boolean isSingleton() {
	
    	return false;
	
	}
	
	protected boolean isAbstract() {
	
    	return false;
	
	}

  /**
   * overrides RefClass.___createInstance
   *
   * @see com.sap.ip.mmr.mof14.generic.RefClass#___createInstance(List)
   */
  protected RefObject ___createInstance(List args ) {
    // checks if the actual instance can do the call and throws exccetions
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty argument list creates an instance with default attribute values.
    if ( args == null || args.size() < 1 ) {
      return createUdconnectSystem();    
    } else if ( args.size() > 0 && args.size() != 19 ) {
      // Any size other than 0 or 19 is rejected. The exception carries no expected type because
      // the problem is the count, not a single element.
      throw new TypeMismatchException(null, null,null);
    } else {
      // check types of args
      Iterator iter = args.iterator(); 
      Object arg = null;
      // This first pass only checks types, so a mismatch at any position throws before an instance
      // is created. A null passes every check. The order of checks must match the parameter order
      // of createUdconnectSystem: 1 TextShort, 3 TLOGO, 5 Generated, 10 ObjectStatus, 11
      // ObjectVersion, 16 Origin, 18 Visibility, 19 IsAbstract.
      arg = iter.next(); 
	if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof TlogoKind)) 
      		throw new TypeMismatchException(TlogoKind.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof Boolean)) 
      		throw new TypeMismatchException(Boolean.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof ObjectStatusKind)) 
      		throw new TypeMismatchException(ObjectStatusKind.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof ObjectVersionKind)) 
      		throw new TypeMismatchException(ObjectVersionKind.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof OriginKind)) 
      		throw new TypeMismatchException(OriginKind.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof String)) 
      		throw new TypeMismatchException(String.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof VisibilityKind)) 
      		throw new TypeMismatchException(VisibilityKind.class, null,null);
      arg = iter.next();
      if ( arg != null && ! (arg instanceof Boolean)) 
      		throw new TypeMismatchException(Boolean.class, null,null);
            
     
      // set iterator to beginning for casting
      iter = args.iterator(); 
      // The second pass starts from the beginning again and casts the elements in the same order
      // the first pass checked them.
      String attTextShort_ =  (String) iter.next();
	     String attTextLong_ =  (String) iter.next();
	     TlogoKind attTLOGO_ =  (TlogoKind) iter.next();
	     String attOriginalLanguage_ =  (String) iter.next();
	     // The Boolean is unboxed to the primitive boolean that the constructor expects.
	     boolean attGenerated_ = (Boolean) iter.next();
	     String attContentRelease_ =  (String) iter.next();
	     String attContentTimeStamp_ =  (String) iter.next();
	     String attComponentBCT_ =  (String) iter.next();
	     String attLastChangeAt_ =  (String) iter.next();
	     ObjectStatusKind attObjectStatus_ =  (ObjectStatusKind) iter.next();
	     ObjectVersionKind attObjectVersion_ =  (ObjectVersionKind) iter.next();
	     String attOwner_ =  (String) iter.next();
	     String attIcon_ =  (String) iter.next();
	     String attQueryElementType_ =  (String) iter.next();
	     String attTechname_ =  (String) iter.next();
	     OriginKind attOrigin_ =  (OriginKind) iter.next();
	     String attName_ =  (String) iter.next();
	     VisibilityKind attVisibility_ =  (VisibilityKind) iter.next();
	     boolean attIsAbstract_ = (Boolean) iter.next();
            
      
      return createUdconnectSystem(  
      	      attTextShort_,
	      attTextLong_,
	      attTLOGO_,
	      attOriginalLanguage_,
	      attGenerated_,
	      attContentRelease_,
	      attContentTimeStamp_,
	      attComponentBCT_,
	      attLastChangeAt_,
	      attObjectStatus_,
	      attObjectVersion_,
	      attOwner_,
	      attIcon_,
	      attQueryElementType_,
	      attTechname_,
	      attOrigin_,
	      attName_,
	      attVisibility_,
	      attIsAbstract_
      );
    }
  }
  
  
  
  ///////////////////////////////////////////////////////////////////////////
  //
  // Miscellaneous methods
  //
  ///////////////////////////////////////////////////////////////////////////
  
  private void ___init()  {
    ___generatorVersion = "2.4.0";
  	___qualifiedNameOfType=new String[]{"bi","whm","UDConnectSystem"};
    ___mofIdMetaObject="39EEFF7C-13CA-40EB-06B0-CB603C0C";
    ___qualifiedNameImmediatePackage=new String[]{"bi","whm"};
  }
  
  public IMMRInstance ___clone() {
    // The clone is placed in the same repository and takes the same MMR id before ___copy
    // transfers the state.
    IMMRInstance oNewClone= new UdconnectSystemClass(get___Repository());    
    oNewClone.setMmrId( getMmrId() );
  
    oNewClone.___copy(this);
    
    return oNewClone;
  }    
  
  //
  //  JMI extension
  //
  public boolean throwsConstraintViolations() {
  	// Always true, so in a cross-package link check this object counts as a strict end.
  	return true;
  }
  
   
   
  /**
   * The id set in ___init is fixed, and this setter ignores its argument.
   */
  public void set___MofIdMetaObject(String newMofIdMetaObject) {

  }

  
  /////////////////////////////////////////////////////////////////////////
  //
  //   MMR API
  //
  /////////////////////////////////////////////////////////////////////////
  
  //
  // this block of code is used for faster IN access to the ids of meta data
  //
  
  private static transient Map ___mapFeatureId = null; 
  
  /**
   * Each feature id serves both as a value in ___mapFeatureId and as a case label below, so the
   * ids must be distinct.
   */
  public  static final int ___FeatureID____description = 0;  
   
  public  static final int ___FeatureID____qualifiedNameOfType = 1;  
   
  public  static final int ___FeatureID____deployUnit = 2;  
   
   
  /**
   * The map is static and built on first use, so all instances share it. Its three names must stay
   * in step with the feature constants and with the switch cases in refSetValue and refGetValue.
   */
  public void initFeatureConstants() {
    if ( ___mapFeatureId==null )  {
      
      ___mapFeatureId = new HashMap();
          
        
      ___mapFeatureId.put( "___description" , new Integer(___FeatureID____description) );
        
      ___mapFeatureId.put( "___qualifiedNameOfType" , new Integer(___FeatureID____qualifiedNameOfType) );
        
      ___mapFeatureId.put( "___deployUnit" , new Integer(___FeatureID____deployUnit) );
        
    }
  }

  /**
   * @see com.sap.ip.mmr.mof14.generic.RefClass#refSetValue( String , Object )
   */
  public void refSetValue( String chosenName, Object  base )   {
	  // checks if the actual instance can do the call and throws exccetions
	  assertConnectionOpen("refSetValue(...)");
	  if ( chosenName == null) throw new InvalidNameException(chosenName);
	   initFeatureConstants();
	   // Only the three names in ___mapFeatureId are accepted. Any other name throws
	   // InvalidCallException, and a null name throws InvalidNameException.
	   Integer featureId = (Integer) ___mapFeatureId.get(chosenName);
	   if ( featureId != null ) { 
	      switch ( featureId.intValue() ) {
	      	  case ___FeatureID____description: {
	      	  	// base must be a String for all three features, otherwise the cast throws
	      	  	// ClassCastException.
	      	  	set___Description((java.lang.String) base );
	      	  
	          break;
	      	  }
	        case ___FeatureID____qualifiedNameOfType: {
	      	  	// The value is held as a String[] but exchanged as one encoded string. refGetValue
	      	  	// encodes it with the matching Utilities call, so a set followed by a get
	      	  	// round-trips.
	      	  	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) base ));
	      	  
	          break;
	      	  }
	        case ___FeatureID____deployUnit: {
	      	  	set___DeployUnit((java.lang.String) base );
	      	  
	          break;
	      	  }
	        	        	        
	      }
	   } else {
	      throw new InvalidCallException( chosenName, null, "refSetValue()");
	   }
  } 


  /**
   * @see com.sap.ip.mmr.mof14.generic.RefClass#refGetValue( String )
   */			
   public Object refGetValue( String chosenName )   {
   	 // checks if the actual instance can do the call and throws exccetions 
	 assertConnectionOpen("refGetValue(...)");
	 if ( chosenName == null) throw new InvalidNameException(chosenName);
	 initFeatureConstants();
	 // A null from refGetValue means either an unset value of a known feature; unknown names throw
	 // instead.
	 Integer featureId = (Integer) ___mapFeatureId.get(chosenName);
	 if ( featureId != null ) { 
	   Object oReturn = null;
	   switch ( featureId.intValue() ) {
    	      case ___FeatureID____description: {
    	      	oReturn =  get___Description();
    	      	break;
    	      }
            case ___FeatureID____qualifiedNameOfType: {
    	      	// Encodes the String[] into the single-string form that refSetValue decodes.
    	      	oReturn =   Utilities.getUtilities().encodeMmrQualifiedName(  get___QualifiedNameOfType()  );
    	      	break;
    	      }
            case ___FeatureID____deployUnit: {
    	      	oReturn =  get___DeployUnit();
    	      	break;
    	      }
            	    	    
          }
          return oReturn;
	 } else {
	      throw new InvalidCallException( chosenName, null, "refGetValue()");
	 }
  }
  
  /**
   * @see com.sap.ip.mmr.mof14.generic.RefClass#refInvokeOperation( String , List )
   */			
   public Object refInvokeOperation( String requestedOperation,List args ) 
     throws RefException {
   	 // checks if the actual instance can do the call and throws exccetions
	 assertConnectionOpen("refInvokeOperation(...)");
    // This class defines no operations, so after the connection check every call returns null
    // whatever the name or arguments.
    Object oReturn = null;
    
    return oReturn;
   }
   
   
   /**
    * Helper for MMRInstance interface
    *
    * @see com.sap.ip.mmr.IMMRInstance#___copy(IMMRInstance) 
    */
   public void ___copy(IMMRInstance oMMRInst){
     // Everything copied comes from the superclass call; the branch for UdconnectSystem copies
     // nothing further.
     super.___copy(oMMRInst);
     if ( oMMRInst instanceof com.sap.ip.bi.whm.UdconnectSystem) {
     
     }	
   }
   
 
  /**
   * @see javax.jmi.reflect.RefClass#refGetEnum( String , String )
   */			
  public RefEnum refGetEnum( String qualifiedEnumtypeName, String enumLiteralName ) {
  	// No enumeration types are resolved here, so the result is always null.
  	RefEnum enumValue=null;
    

  	 return enumValue;
  }
  
  /**
   * @see javax.jmi.reflect.RefClass#refCreateStruct( String , List )
   */			
  public RefStruct refCreateStruct( String qualifiedStructType, List params ) 
    throws TypeMismatchException {
  	// Struct creation always returns null whatever the type name or parameters.
  	RefStruct struct=null;
    // not supported
    return struct;
  }
  
  
  /* (non-Javadoc)
  * @see com.sap.ip.mmr.mof14.generic.RefClass#correctConstructorArgs(java.util.List)
  */
 protected List correctConstructorArgs( List list ){
	 if ( list == null ) {
		// A null list is returned as null and is not replaced by an empty one.
		return null; 
	 }

	 // Copies up to 19 positional arguments in constructor order. Anything past the 19th is
	 // dropped, and a shorter input gives a shorter list.
	 List newList = new ArrayList();
	  
  	
 	Iterator iter = list.iterator();
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() ){
        Object obj = iter.next();
        // Position 5 (attGenerated) is a primitive boolean in the constructor, so a null here
        // becomes false instead of being passed on.
        if ( obj == null )
		      newList.add( new Boolean(false) )	;
        else
          newList.add( obj )	;
      }
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() ){
        Object obj = iter.next();
        // Position 17 (attName) keeps a null as null, because the parameter is a String.
        if ( obj == null )
		      newList.add( null )	;
        else
          newList.add( obj )	;
      }
      if ( iter.hasNext() )
		    newList.add( iter.next() );
      if ( iter.hasNext() ){
        Object obj = iter.next();
        // Position 19 (attIsAbstract) is also a primitive boolean, so a null here becomes false as
        // well.
        if ( obj == null )
		      newList.add( new Boolean(false) )	;
        else
          newList.add( obj )	;
      }
     

    return newList;
  	
  	
  }
  
  
  
  
}
