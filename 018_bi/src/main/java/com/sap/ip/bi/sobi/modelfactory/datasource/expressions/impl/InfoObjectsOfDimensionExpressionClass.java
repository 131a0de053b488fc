/*
 * Acts as the class proxy, or factory, for the expression objects. Both create methods ask the
 * repository to build an instance, given an implementation class name and the qualified type path,
 * and then register it with ___addToRepository. ___createInstance is the generic entry point: it
 * turns an argument list into either the no-argument or the four-argument create call. The proxy
 * itself has no attributes of its own, so its generic get and set cover only three inherited
 * metadata features.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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

/***********************************************************************
 * INSTANCE
 * com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionClass
 */
public class InfoObjectsOfDimensionExpressionClass extends RefClass implements Serializable, 
                                                                               IMMRInstance, 
                                                                               IRefClass, 
                                                                               com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionClass
{
   /**
    * Fixed serialization id for the proxy, separate from the instance class's id.
    */
   static final long serialVersionUID = 1369169271L;

/***  Constructors ***********************************************************/
   public InfoObjectsOfDimensionExpressionClass(  )
   {
  __init( );
  }

   public InfoObjectsOfDimensionExpressionClass( IRepository repository )
   {
  super( repository );
  __init( );
  }

   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression createInfoObjectsOfDimensionExpression()
   {
  // This variant checks the connection before the singleton check; the four-argument variant only
  // does the singleton check.
  assertConnectionOpen( "createInfoObjectsOfDimensionExpression" );
  ___checkSingleton();

  RefObject   ro = null;
  String classname[] = {"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfDimensionExpression"};
  List args = new ArrayList();
  // Passes an empty argument list, so the new object starts with all four attributes unset.
  ro = (RefObject  )get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionImpl", classname, args, false);
  // Registers the new object with this proxy's repository before it is handed to the caller.
  ___addToRepository(ro);
  return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression) ro;
  }

   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression createInfoObjectsOfDimensionExpression( String body_, String language_, String name_, String logEntryId_ )
   {
  ___checkSingleton();

  RefObject   ro = null;
  String classname[] = {"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfDimensionExpression"};
  List args = new ArrayList();
  // The list order is body, language, name, logEntryId, the same parameter order as the
  // four-argument instance constructor.
  args.add(body_);
  args.add(language_);
  args.add(name_);
  args.add(logEntryId_);
  ro = (RefObject  )get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionImpl", classname, args, false);
  ___addToRepository(ro);
  return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression) ro;
  }

   protected boolean isSingleton()
   {
  // Declares the type as not a singleton, so ___checkSingleton is not told to restrict the
  // instance count.
  return false;
  }

   protected boolean isAbstract()
   {
  // The type is concrete, so instances of it can be created.
  return false;
  }

   /**
    * A null or empty list creates an object with no attributes set. A list of exactly four
    * entries, each null or a String, creates a filled-in object. Any other size raises
    * TypeMismatchException. For example, ("a", null, "b", "c") is accepted, a list of three
    * entries is rejected, and ("a", 5, "b", "c") is rejected at the second entry with String as
    * the expected type.
    */
   protected RefObject ___createInstance( List args )
   {
  assertConnectionOpen( "___createInstance(...)" );
  ___checkSingleton();

  if (args== null || args.size()<1) {
  return (RefObject)createInfoObjectsOfDimensionExpression();
  } // end if
  if (args.size()>0 && args.size() != 4) {
  throw new TypeMismatchException( null, null, null );
  } // end if

  Iterator iter = args.iterator();
  Object arg = null;

  // All four entries are validated before any cast, so a bad entry aborts before anything is
  // created.
  arg = iter.next();
  if (arg != null && !(arg instanceof String)) {
  throw new TypeMismatchException( String.class, null, null);
  } // end if
  arg = iter.next();
  if (arg != null && !(arg instanceof String)) {
  throw new TypeMismatchException( String.class, null, null);
  } // end if
  arg = iter.next();
  if (arg != null && !(arg instanceof String)) {
  throw new TypeMismatchException( String.class, null, null);
  } // end if
  arg = iter.next();
  if (arg != null && !(arg instanceof String)) {
  throw new TypeMismatchException( String.class, null, null);
  } // end if

  // A fresh iterator is used because the validation pass exhausted the first one.
  iter = args.iterator();
  String body_ = (String)iter.next();
  String language_ = (String)iter.next();
  String name_ = (String)iter.next();
  String logEntryId_ = (String)iter.next();
  return (RefObject)createInfoObjectsOfDimensionExpression( body_, language_, name_, logEntryId_ );
  }

/***  Internal functions ****************************************************/
   private void __init( )
   {
  // Same type metadata as the instance class, so the proxy and its instances report one qualified
  // type name.
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfDimensionExpression"};
  ___mofIdMetaObject = "DEB2145C-3D6D-453D-0FC1-9FC6E523";
  ___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions"};
  }

   public IMMRInstance ___clone()
   {
  IMMRInstance mmri;
  // The clone is a new proxy in the same repository with the same MMR id, filled in by ___copy.
  mmri = (IMMRInstance)new InfoObjectsOfDimensionExpressionClass(get___Repository());
  mmri.setMmrId( getMmrId() );
  mmri.___copy( (IMMRInstance)this );
  return mmri;
  }

   public boolean throwsConstraintViolations()
   {
  return true;
  }

   /**
    * Deliberately empty, so the meta-object id set in __init stays fixed.
    */
   public void set___MofIdMetaObject( String mofIdMetaObject ) {};

/***  Generic get/set *******************************************************/
   private static transient Map ___mapFeatureId = null;
   /**
    * Only the three metadata features have ids here; attribute names such as body are not
    * recognized at class level.
    */
   public static final int ___FeatureID____description              = 0;
   public static final int ___FeatureID____qualifiedNameOfType      = 1;
   public static final int ___FeatureID____deployUnit               = 2;

   public void initFeatureConstants()
   {
  if (___mapFeatureId == null) {
  ___mapFeatureId =  new HashMap();
  ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
  ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
  ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
  }
  }

   /**
    * Any name other than the three metadata features, including an instance attribute name, raises
    * InvalidCallException.
    */
   public void refSetValue( String aFeatureName, Object aValue )
   {
  assertConnectionOpen( "refSetValue(...)" );
  if ( aFeatureName == null ) {
  throw new InvalidNameException( aFeatureName );
  } // end if

  initFeatureConstants();
  Integer featureId = (Integer)___mapFeatureId.get(aFeatureName);
  if (featureId == null ) {
  throw new InvalidCallException(aFeatureName, null, "refSetValue()");
  } // end if

  switch(featureId.intValue()) {
  case ___FeatureID____description:
      set___Description( (String) aValue);
      break;
  case ___FeatureID____qualifiedNameOfType:
      // Expects the qualified name as one encoded string and decodes it into the name array.
      set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String ) aValue));
      break;
  case ___FeatureID____deployUnit:
      set___DeployUnit( (String) aValue);
      break;
  default:
      throw new InvalidCallException(aFeatureName, null,"refSetValue()");
  }
  }

   public Object refGetValue( String aFeatureName )
   {
  assertConnectionOpen( "refGetValue(...)" );
  if ( aFeatureName == null ) {
  throw new InvalidNameException( aFeatureName );
  } // end if
  initFeatureConstants();
  Integer featureId = (Integer)___mapFeatureId.get(aFeatureName);
  if (featureId == null ) {
  throw new InvalidCallException(aFeatureName, null, "refGetValue()");
  } // end if

  Object oReturn = null;
  switch(featureId.intValue()) {
  case ___FeatureID____description:
      oReturn = get___Description( );
      break;
  case ___FeatureID____qualifiedNameOfType:
      // Returns the qualified name encoded as a single string.
      oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType( ) );
      break;
  case ___FeatureID____deployUnit:
      oReturn = get___DeployUnit( );
      break;
  default:
      throw new InvalidCallException(aFeatureName, null,"refSetValue()");
  } // end switch
  return oReturn;
  }

   public Object  refInvokeOperation( String  operationName, List  parameters )
         throws RefException
   {
  assertConnectionOpen( "refInvokeOperation(...)" );
  // Every operation name returns null after the connection check.
  return null;
  }
   public void ___copy( IMMRInstance source )
   {
  // Only the base class's copy has any effect; the proxy has no fields of its own to copy.
  super.___copy(source);
  if ( source instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression ) {
  } // end if

  }
   public RefEnum  refGetEnum( String  enumName,String  enumLiteralName )
         
   {
  RefEnum   re = null;

  // Returns null for any enum and literal name.
  return re;
  }
   public RefStruct   refCreateStruct( String  structName, List   params )
         throws TypeMismatchException
   {
  RefStruct   rs = null;

  // Returns null for any struct name and parameter list.
  return rs;
  }

   // copies at most the four constructor arguments
   protected List correctConstructorArgs( List args )
   {
  // A null input returns null. Otherwise the result is always a new list and the input is left
  // unchanged. For example, six entries give the first four, two entries give both, and an empty
  // list gives an empty list.
  if (args == null) {
  return null;
  } // end if
  List list = new ArrayList();
  Iterator i = args.iterator(); 
  if ( i.hasNext() ) {
  list.add( i.next() );
  } // end if
  if ( i.hasNext() ) {
  list.add( i.next() );
  } // end if
  if ( i.hasNext() ) {
  list.add( i.next() );
  } // end if
  if ( i.hasNext() ) {
  list.add( i.next() );
  } // end if

  return list;
  }

};      // end class com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl.InfoObjectsOfDimensionExpressionClass
