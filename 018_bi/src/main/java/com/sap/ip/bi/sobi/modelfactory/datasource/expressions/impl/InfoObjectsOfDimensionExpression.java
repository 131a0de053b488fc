/*
 * Implements a repository-backed model object that holds four string attributes: body, language,
 * name and logEntryId. Each typed setter checks that the connection is open and silently ignores
 * the call on a read-only object. Otherwise it stores the value, marks the object changed and
 * records the attribute name. refGetValue and refSetValue translate a feature name into an integer
 * id through a shared static map, built lazily, and dispatch either to these attributes or to
 * inherited metadata. ___clone and ___copy duplicate the attributes, and refDelete drops the
 * object's links before removing it from its class proxy.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

/***********************************************************************
 * INSTANCE
 * com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression
 */
public class InfoObjectsOfDimensionExpression extends RefObject implements Serializable, 
                                                                           IMMRInstance, 
                                                                           com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression
{
   /**
    * Fixed serialization id; changing it makes previously serialized instances unreadable by this
    * class.
    */
   static final long serialVersionUID = -1235581823L;

/***  Constructors ***********************************************************/
   public InfoObjectsOfDimensionExpression(  )
   {
  // prepare internal data
  //------------------
  __init( );
  }

   /**
    * Calls the base constructor first, so the type metadata set by __init is written after base
    * construction and is not overwritten by it.
    */
   public InfoObjectsOfDimensionExpression( IRepository repository )
   {
  // prepare repository
  //------------------
  super( repository );

  // prepare internal data
  //------------------
  __init( );
  }

/***  Attribute Accessors ***************************************************/
   protected String __body = null;

   /**
 * Attribute accessor for 'body'
 */
   public String getBody(  )
   {
  // The getter's only side effect is the open-connection check; the returned field may be null
  // until it is set.
  assertConnectionOpen( "___createInstance(...)" );
  return __body;
  }

   public void setBody( String newValue )
   {
  // The label passed to the check is the same text in every typed accessor of this class.
  assertConnectionOpen( "___createInstance(...)" );

  // prevent modification of read-only objects
  if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
  // A read-only object drops the new value without an exception, so the caller gets no sign that
  // nothing changed.
  return;
  } // end if

  // The state is marked changed only after the field is stored, and the attribute name is recorded
  // last; the read-only early return skips all three steps.
  __body = newValue;

  // update state
  //------------------
  set___State( StateEnum.STATE_CHANGED );

  // update transient attributes
  //------------------
  add___AttributeNamesChanged( "body" );
  }

   /**
    * Backing field for 'language'; null until it is set.
    */
   protected String __language = null;

   /**
 * Attribute accessor for 'language'
 */
   public String getLanguage(  )
   {
  assertConnectionOpen( "___createInstance(...)" );
  return __language;
  }

   public void setLanguage( String newValue )
   {
  assertConnectionOpen( "___createInstance(...)" );

  // prevent modification of read-only objects
  if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
  return;
  } // end if

  __language = newValue;

  // update state
  //------------------
  set___State( StateEnum.STATE_CHANGED );

  // update transient attributes
  //------------------
  add___AttributeNamesChanged( "language" );
  }

   protected String __name = null;

   /**
 * Attribute accessor for 'name'
 */
   public String getName(  )
   {
  assertConnectionOpen( "___createInstance(...)" );
  return __name;
  }

   public void setName( String newValue )
   {
  assertConnectionOpen( "___createInstance(...)" );

  // prevent modification of read-only objects
  if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
  return;
  } // end if

  __name = newValue;

  // update state
  //------------------
  set___State( StateEnum.STATE_CHANGED );

  // update transient attributes
  //------------------
  add___AttributeNamesChanged( "name" );
  }

   /**
* Return name in meta-model specific representation.
*/
  protected String get___NameMetamodelSpecific()
  {
  // Returns the raw name with no connection check, unlike getName.
  return __name;
  }

   protected String __logEntryId = null;

   /**
 * Attribute accessor for 'logEntryId'
 */
   public String getLogEntryId(  )
   {
  assertConnectionOpen( "___createInstance(...)" );
  return __logEntryId;
  }

   public void setLogEntryId( String newValue )
   {
  assertConnectionOpen( "___createInstance(...)" );

  // prevent modification of read-only objects
  if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
  return;
  } // end if

  __logEntryId = newValue;

  // update state
  //------------------
  set___State( StateEnum.STATE_CHANGED );

  // update transient attributes
  //------------------
  add___AttributeNamesChanged( "logEntryId" );
  }

   /**
    * Runs the connection check and then returns null for every feature. Its name is also added to
    * the transient field set in ___getFieldsTransient.
    */
   public Object deriveFeatureValue( ModelElement featureDef, ModelElement clientDoneByFeature, Namespace context, Context aContext )
   {
  assertConnectionOpen( "deriveFeatureValue" );

  return null; 
  }

/***  Special constructor ****************************************************/
   public InfoObjectsOfDimensionExpression( IRepository repository, String body, String language, String name, String logEntryId )
   {
  // Assigns the fields directly, not through the setters, so a new object gets no changed state,
  // no changed-attribute names and no read-only check.
  super( repository );
  __init( );

  __body = body;
  __language = language;
  __name = name;
  __logEntryId = logEntryId;
  }

/***  Internal functions *****************************************************/
   private void __init( )
   {
  // The qualified type name is the package path plus the type name. The immediate package is the
  // same path without its last element.
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfDimensionExpression"};
  ___mofIdMetaObject = "DEB2145C-3D6D-453D-0FC1-9FC6E523";
  ___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions"};
  }

   public IMMRInstance ___clone()
   {
  IMMRInstance mmri;
  // Builds the clone in the same repository and with the same MMR id, then ___copy fills in the
  // base state and the four attributes.
  mmri = (IMMRInstance)new InfoObjectsOfDimensionExpression(get___Repository());
  mmri.setMmrId( getMmrId() );
  mmri.___copy( (IMMRInstance)this );
  return mmri;
  }

   public boolean throwsConstraintViolations()
   {
  return true;
  }

   /**
    * Deliberately empty, so the meta-object id set in __init cannot be replaced through this
    * setter.
    */
   public void set___MofIdMetaObject( String mofIdMetaObject ) {};

/***  Generic get/set *******************************************************/
   private static transient Map ___mapFeatureId = null;
   /**
    * These ids are the switch keys in refGetValue and refSetValue; each must stay distinct and
    * match its entry in the map below.
    */
   public static final int ___FeatureID_body                       = 0;
   public static final int ___FeatureID_language                   = 1;
   public static final int ___FeatureID_name                       = 2;
   public static final int ___FeatureID_logEntryId                 = 3;
   public static final int ___FeatureID____description              = 4;
   public static final int ___FeatureID____qualifiedNameOfType      = 5;
   public static final int ___FeatureID____deployUnit               = 6;

   /**
    * Builds the shared static name-to-id map on first use; later calls find it non-null and do
    * nothing.
    */
   public void initFeatureConstants()
   {
  if (___mapFeatureId == null) {
  ___mapFeatureId =  new HashMap();
  ___mapFeatureId.put("body", new Integer(___FeatureID_body));
  ___mapFeatureId.put("language", new Integer(___FeatureID_language));
  ___mapFeatureId.put("name", new Integer(___FeatureID_name));
  ___mapFeatureId.put("logEntryId", new Integer(___FeatureID_logEntryId));
  ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
  ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
  ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
  }
  }

   public void refSetValue( String aFeatureName, Object aValue )
   {
  assertConnectionOpen( "refSetValue(...)" );
  // A null feature name raises InvalidNameException, and an unknown name raises
  // InvalidCallException.
  if ( aFeatureName == null ) {
  throw new InvalidNameException( aFeatureName );
  } // end if

  initFeatureConstants();
  Integer featureId = (Integer)___mapFeatureId.get(aFeatureName);
  if (featureId == null ) {
  throw new InvalidCallException(aFeatureName, null, "refSetValue()");
  } // end if

  switch(featureId.intValue()) {
  case ___FeatureID_body:
      // getBody is called only for its connection check; its result is discarded.
      getBody();
      // Direct assignment: unlike setBody, this path skips the read-only check and does not record
      // the changed attribute name. A non-String value fails at the cast with ClassCastException.
      __body = (String)aValue;
      set___State( StateEnum.STATE_CHANGED );
      break;
  case ___FeatureID_language:
      getLanguage();
      __language = (String)aValue;
      set___State( StateEnum.STATE_CHANGED );
      break;
  case ___FeatureID_name:
      getName();
      __name = (String)aValue;
      set___State( StateEnum.STATE_CHANGED );
      break;
  case ___FeatureID_logEntryId:
      getLogEntryId();
      __logEntryId = (String)aValue;
      set___State( StateEnum.STATE_CHANGED );
      break;
  case ___FeatureID____description:
      set___Description( (String) aValue);
      break;
  case ___FeatureID____qualifiedNameOfType:
      // The value arrives as a single encoded string and is decoded into the qualified-name array.
      // refGetValue produces this string form with the matching encode call.
      set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String ) aValue));
      break;
  case ___FeatureID____deployUnit:
      set___DeployUnit( (String) aValue);
      break;
  default:
      throw new InvalidCallException(aFeatureName, null,"refSetValue()");
  }
  }

   /**
    * Accepts the same seven feature names as refSetValue. The four attribute cases go through the
    * typed getters, so each read also runs their connection check.
    */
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
  case ___FeatureID_body:
      oReturn = getBody();
      break;
  case ___FeatureID_language:
      oReturn = getLanguage();
      break;
  case ___FeatureID_name:
      oReturn = getName();
      break;
  case ___FeatureID_logEntryId:
      oReturn = getLogEntryId();
      break;
  case ___FeatureID____description:
      oReturn = get___Description( );
      break;
  case ___FeatureID____qualifiedNameOfType:
      // Returns the qualified type name as one encoded string rather than the internal array.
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
  // Every operation name returns null; the parameters are not read.
  return null;
  }
   /**
    * Copies the base state first. The four attributes are copied only when the source implements
    * this expression interface, and they are read through the source's getters, so the source's
    * connection must be open.
    */
   public void ___copy( IMMRInstance source )
   {
  super.___copy(source);
  if ( source instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression ) {
  __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression)source).getBody();
  __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression)source).getLanguage();
  __name = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression)source).getName();
  __logEntryId = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpression)source).getLogEntryId();
  } // end if

  }
   /**
    * The repository's delete-running flag is set around the whole deletion and reset at the end.
    */
   public void refDelete( )
   {
  ((Repository )get___Repository()).setRefDeleteRunning(true);

  List  list = new ArrayList();
  Iterator i = null;
  javax.jmi.reflect.RefObject   ro = null;
  // The list holds only this object.
  list.add(this);
  i = list.iterator();
  while (i.hasNext()) {
  ro = (javax.jmi.reflect.RefObject)i.next();
  if (ro != null) {
  // The equality test skips the recursive delete for this object itself; its links are still
  // removed on the next line.
  if ( ! ro.equals(this) ) {
  ro.refDelete();
  } // end if
  get___Repository().removeAllLinks(ro);
  } // end if
  } // end while

  // Finally the object is deregistered from its class proxy through the IRefClass deletion call.
  RefClass rcl = refClass();
  ((IRefClass)rcl).deleteInstance(this);

  ((Repository )get___Repository()).setRefDeleteRunning(false);
  }

   public Map get___AllTextsLanguageDependent( )
   {
  Map map;
  map = new HashMap();
  // The description texts are the only language-dependent entry; the four string attributes are
  // not included.
  map.put("___description", get___Descriptions());
  return map;
  }

   public void set___Repository( IRepository newValue )
   {
  super.set___Repository( newValue );
  }

   public void clearTransientAttributes()
   {
  super.clearTransientAttributes();
  }

   /**
    * Reads the four attributes through their getters, so building the map fails if the connection
    * is closed. Metadata features are not included.
    */
   public Map get___AttributesValues( )
   {
  Map map;
  map = new HashMap();
  map.put("body", getBody());
  map.put("language", getLanguage());
  map.put("name", getName());
  map.put("logEntryId", getLogEntryId());
  return map;
  }

   protected void ___getFieldsTransient(Set tempFields)
   {
  super.___getFieldsTransient(tempFields);

  // Adds deriveFeatureValue to the transient names that the base class collects.
  tempFields.add("deriveFeatureValue");
  }

};      // end class com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl.InfoObjectsOfDimensionExpression
