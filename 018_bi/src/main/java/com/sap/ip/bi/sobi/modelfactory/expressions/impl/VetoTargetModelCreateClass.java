package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Class proxy for the abstract VetoTargetModelCreate metatype. No instance can be created through
 * it, so it offers no create methods and serves only reflective access to the bookkeeping
 * features.
 */
public class VetoTargetModelCreateClass
				extends com.sap.ip.mmr.mof14.generic.RefClass
				implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreateClass
{
   static final long serialVersionUID = -1292157746;

   public VetoTargetModelCreateClass( ) 
	{
		super();
		___init();
   }  
   
   /**
    * Use this constructor to create a class
    */
   public VetoTargetModelCreateClass( com.sap.ip.mmr.IRepository repository )
	{
		super( repository );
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
		 * Always returns null because the type is abstract, so callers must expect null rather
		 * than an exception.
		 */
		protected javax.jmi.reflect.RefObject ___createInstance(List args)
		{

			//This class is abstract. Therefor no instance can be created!
			return null;
		}
	



	private void ___init()
	{
		
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] {"Sobi","ModelFactory","Expressions","VetoTargetModelCreate"};

		// This metaobject id is fixed here, and set___MofIdMetaObject ignores any other value.
		___mofIdMetaObject = "912B2391-00FC-4429-3682-D3854BCA";

		___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Expressions"};

	}
	

    	/**
    	 * Duplicates an existing MMR Model Instance
    	 */
    	public com.sap.ip.mmr.IMMRInstance ___clone()
    	{
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.expressions.impl.VetoTargetModelCreateClass (get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
    	}



	/**
	 * Indicates if the class throws ConstraintViolations.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}


	/**
	 * Does nothing; the metatype mofid is fixed by ___init().
	 */
	public void set___MofIdMetaObject( String mofIdMetaObject )
	{
	}
	

/**
 * Shared by all instances and filled once. Keys must match the ids 0 to 2 below.
 */
private static transient Map ___mapFeatureId = null;





	public static final int ___FeatureID____description          = 0;
	public static final int ___FeatureID____qualifiedNameOfType  = 1;
	public static final int ___FeatureID____deployUnit            = 2;
	
	
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
			
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

		}
	}

	/**
    	*  Set the value of the attribute/reference.
    	*  Generic method for an attribute/reference to be set.
    	*  @param featureName name of the attribute/reference
    	*  @param value new value
    	*/
	public void refSetValue(java.lang.String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");	
		
		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException( featureName );
		}
		
		initFeatureConstants();

	
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	
		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
		}
		
		switch(featureId.intValue())
		{
			case ___FeatureID____description  : 
			{
				set___Description( (String) value );
				return;
			}
			
			case ___FeatureID____qualifiedNameOfType  : 
			{
				set___QualifiedNameOfType( com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value) );
				return;
			}
			
			case ___FeatureID____deployUnit  : 
			{
				set___DeployUnit( (String) value );
				return;
			}
			
		}
		
		throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
	}

	
	
	/**
    	*  Get the value of the attribute/reference.
    	*  Generic method for an attribute/reference to be retrieved.
    	*  @param featureName name of the attribute/reference
    	*/
	public java.lang.Object refGetValue(java.lang.String featureName)
	{
		assertConnectionOpen("refGetValue(...)");	
		
		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException( featureName );
		}
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refGetValue()" );
		}
		
		Object oReturn = null;
		
		switch(featureId.intValue())
		{
			case ___FeatureID____description  : 
			{
				oReturn = get___Description();
				break;
			}
			
			case ___FeatureID____qualifiedNameOfType  : 
			{
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
				break;
			}
			
			case ___FeatureID____deployUnit  : 
			{
				oReturn = get___DeployUnit();
				break;
			}
			
			default : 
			{
				// Unreachable while every id in the map has a case above.
				throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
			}
		}
		
		return oReturn;
	}

	
	
	/**
	 * Behavioral features are not supported; always returns null.
	 * @param requestedOperation System specific unique identifier of the operation to be invoked
	 * @param args   Request arguments (equivalent to CORBA NamedValue list)
    	*/
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");	
		return null;
	}

	
	public void ___copy(com.sap.ip.mmr.IMMRInstance o)
	{
		super.___copy(o);
		if (o instanceof VetoTargetModelCreate)
		{
		}
	}
	
	/**
	 * Keeps at most the first two arguments. For example, [a, b, c] becomes [a, b], [a] stays [a],
	 * and null stays null.
	 */
	protected java.util.List correctConstructorArgs(java.util.List args)
	{
		if (args == null) return null;
		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		return list;
	}
			
	/**
	 * Returns a reference to an enum value of the type specified by name.
	 * @return A reference to an enum value of the type specified by name.
	 */
	public RefEnum refGetEnum (String enumName, String name) {
		// Always null; this type defines no enums.
		RefEnum re = null;
		return re;
	}
	
	/**
	 * Constructs an instance of a struct.
	 * @return A reference to struct.
	 */
	public RefStruct refCreateStruct (String structName, List params) throws TypeMismatchException {
		// Always null; this type defines no structs.
		RefStruct rs = null;
		return rs;
	}
	

}
