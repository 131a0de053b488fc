/*
 * Class proxy for the abstract type bi/core/BiElement: it creates no instances and gives
 * reflective get and set access to three features, description, qualifiedNameOfType and
 * deployUnit. refSetValue and refGetValue first assert an open connection. They then translate the
 * feature name to an integer id through a static map, which initFeatureConstants builds lazily and
 * all instances share, and switch on that id. The qualified name is held as a String array and
 * converted to and from a single String with Utilities. Operations, enums and structs yield null.
 */
package com.sap.ip.bi.core.impl;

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

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefStruct;

public class BiElementClass extends RefClass implements Serializable, IMMRInstance, IRefClass
,com.sap.ip.bi.core.BiElementClass
{
  static final long serialVersionUID = -184643101;
  public BiElementClass()
  {
    ___init();
  }
 
  public BiElementClass(IRepository rep)
  {
    super(rep);

    ___init();
  }

  protected boolean isSingleton()
  {
    return false;
  }

  protected boolean isAbstract()
  {
    return true;
  }

  /**
   * Together with isAbstract returning true, no BiElement objects are produced through this proxy.
   */
  protected javax.jmi.reflect.RefObject ___createInstance(List __args)
  {
    return null;
  }

  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "core", "BiElement"};
    ___mofIdMetaObject = "6FE1CF76-6411-4BCA-2D80-998D0A17";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};    
  }

  //clone
  public IMMRInstance ___clone()
  {
     // The clone shares this repository and MMR id; ___copy then transfers the state held by the
     // superclass.
     IMMRInstance mmri = new BiElementClass(this.get___Repository());
     mmri.setMmrId(this.getMmrId());
     mmri.___copy(this);
     return mmri;
  }

  public boolean throwsConstraintViolations() {
        return true;
  }
  /**
   * Ignores its argument, so the metaobject id stays the one set in ___init.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
        // nothing
  }

 
  
  /**
   * Maps feature names, spelled with the triple-underscore prefix, to the ___FeatureID_ constants
   * below; it stays null until initFeatureConstants first runs.
   */
  private transient static Map ___mapFeatureId = null;
  
 
 
 
 	/**
	 * Description
	 */
	public static final int ___FeatureID____description = 0;
 
	/**
	 * The id of the qualified name of type
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 1;
 
	/**
	 * DeployUnit
	 */
	public static final int ___FeatureID____deployUnit = 2;

  public void initFeatureConstants()
  {
        // Builds the map only once; later calls from any instance reuse it.
        if (___mapFeatureId==null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
      }

  public void refSetValue(String featureName, java.lang.Object value)
  {
    this.assertConnectionOpen("refSetValue(...)");
    
    if(featureName == null)
       throw new javax.jmi.reflect.InvalidNameException(featureName);
    this.initFeatureConstants();
    
    // Names must match the keys exactly: "___description" gives 0, while "description" without the
    // prefix is unknown and throws InvalidCallException.
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    
    switch (featureId.intValue()) {
   		case ___FeatureID____description:
			this.set___Description((String)value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The value must be a String, otherwise the cast throws ClassCastException; it is
			// decoded into the String array that the setter expects.
			this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
		case ___FeatureID____deployUnit:
			this.set___DeployUnit((String)value);
			break;
        default:
          	throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	}
   }

   public java.lang.Object refGetValue(String featureName)
   {
      this.assertConnectionOpen("refGetValue(...)");
      
      if(featureName == null)
         throw new javax.jmi.reflect.InvalidNameException(featureName);
      this.initFeatureConstants();

      java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refGetValue()" );
      
      java.lang.Object oReturn = null;
      switch (featureId.intValue()) {
   		case ___FeatureID____description:
			oReturn = this.get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The stored name array is encoded into one String, the same form refSetValue accepts
			// for this feature.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;
		default:
          	throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	}
    return oReturn;
   }

  public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException
  {
    // Only asserts an open connection; every operation name gives null.
    this.assertConnectionOpen("refInvokeOperation(...)");
    
    return null;
  }

  public void ___copy(IMMRInstance o)
  {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.BiElement)
    {
       
    }
  }

  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name)
  {
    RefEnum re = null;
    
   return re;
  }

  public javax.jmi.reflect.RefStruct refCreateStruct( String structName, java.util.List params ) throws javax.jmi.reflect.TypeMismatchException
  {
    RefStruct rs = null;
    
    return rs;
  }   
    
  protected List correctConstructorArgs(List args)
  {
    // Keeps at most the first two arguments: [a, b, c] becomes [a, b], [a] stays [a], an empty
    // list gives a new empty list, and null gives null.
    if ( args == null ) return null;

  
    List list = new ArrayList();


    Iterator i = args.iterator();
    if (i.hasNext())
    {
        list.add( i.next() );
    }
 

    if (i.hasNext())
    {
        list.add( i.next() );
    }
 

    return list;

  
  }

	protected void ___getFieldsTransient(java.util.Set fields)
	{
		super.___getFieldsTransient(fields);

		// Adds lastChangedBy to the transient field names gathered by the superclass.
		fields.add("lastChangedBy");
	}
}
