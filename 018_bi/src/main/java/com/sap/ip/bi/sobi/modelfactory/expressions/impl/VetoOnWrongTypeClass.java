package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Class proxy and factory for VetoOnWrongType instances. It is neither singleton nor abstract, and
 * it exposes only the three bookkeeping features reflectively.
 */
public class VetoOnWrongTypeClass
				extends com.sap.ip.mmr.mof14.generic.RefClass
				implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeClass
{
   static final long serialVersionUID = 1611439258;

   public VetoOnWrongTypeClass( ) 
	{
		super();
		___init();
   }  
   
   /**
    * Use this constructor to create a class
    */
   public VetoOnWrongTypeClass( com.sap.ip.mmr.IRepository repository )
	{
		super( repository );
		___init();
   }  

   
   
   
   
   /**
    * Creates an empty instance through the repository under the implementation class name and
    * registers it in this class extent.
    */
   public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType createVetoOnWrongType()
   {
	assertConnectionOpen("createVetoOnWrongType");   

 	___checkSingleton();
	String[] classname = {"Sobi", "ModelFactory", "Expressions", "VetoOnWrongType"};

    	// create list with arguments
    	List args = new ArrayList();
	
	// create instance
    	javax.jmi.reflect.RefObject ro =
		(javax.jmi.reflect.RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeImpl", classname, args, false);
	
   		___addToRepository( ro );

	return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)ro;
   }
   


   public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType createVetoOnWrongType(java.lang.String body, java.lang.String language, java.util.List type)
   {
   		___checkSingleton();
		String[] classname = {"Sobi", "ModelFactory", "Expressions", "VetoOnWrongType"};
	
		// create list with arguments
		List args = new ArrayList();


		// The order body, language, type must match the instance constructor and the checks in
		// ___createInstance.
		args.add ( body );
		args.add ( language );
		args.add ( type );


    	// create instance
		javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) get___Repository().createInstance(
			"com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeImpl", 
			classname, args, false
		);
	
		
        	___addToRepository( ro );	
        	return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)ro;   
   }








	protected boolean isSingleton()
	{
		return false;
	}
	

	protected boolean isAbstract()
	{
		return false;
	}
  
   
	
		protected javax.jmi.reflect.RefObject ___createInstance(List args)
		{

			assertConnectionOpen("___createInstance(...)");	
			___checkSingleton();

			//Constructor 0 is used as the default constructor, so try this one first
    		if((args == null || args.size() < 1) )
			{	
				// no arguments
				javax.jmi.reflect.RefObject ro = createVetoOnWrongType();
				return ro;
			}


			// Constructor fails if we didn't receive exactly three arguments
    			if (args.size() != 3)  throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
    
		    		//the argument lists MUST be in same order as the constructor arguments
		    		Iterator iter = args.iterator();
		    		//Check and cast each   
		    		Object arg = null;

					arg = iter.next();
					// A null is allowed at every position; only a non-null value of the wrong type
					// is rejected.
					if(arg!=null && !(arg instanceof java.lang.String))	{
						throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
					}   
		   
					arg = iter.next();
					if(arg!=null && !(arg instanceof java.lang.String))	{
						throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
					}   
		   
					arg = iter.next();
					if(arg!=null && !(arg instanceof java.util.List))	{
						throw new javax.jmi.reflect.TypeMismatchException(List.class, null, null);
					}   
		   
       
				//All elements well-formed and matched, now we can cast and dispatch
    			iter = args.iterator();
    
		
					java.lang.String body_ = (java.lang.String) iter.next();
		
					java.lang.String language_ = (java.lang.String) iter.next();
		
					java.util.List type_ = (java.util.List) iter.next();
		


				javax.jmi.reflect.RefObject ro = createVetoOnWrongType(body_, language_, type_);
		
        		return ro;
	}
	



	private void ___init()
	{
		
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] {"Sobi","ModelFactory","Expressions","VetoOnWrongType"};

		___mofIdMetaObject = "5D7FD783-2774-47D5-176E-8AE27872";

		___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Expressions"};

	}
	

    	/**
    	 * Duplicates an existing MMR Model Instance
    	 */
    	public com.sap.ip.mmr.IMMRInstance ___clone()
    	{
		// The copy keeps the same repository and MmrId.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.expressions.impl.VetoOnWrongTypeClass (get___Repository());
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
 * Holds only the bookkeeping features, numbered 0 to 2 here, unlike 4 to 6 on the instance class.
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
		
		// Filled on first use; an unknown name throws InvalidCallException before the switch.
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
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)
		{
		}
	}
	
	/**
	 * Keeps at most the first three arguments and drops the rest. For example, [b, l, t, x]
	 * becomes [b, l, t], [b] stays [b], and null stays null.
	 */
	protected java.util.List correctConstructorArgs(java.util.List args)
	{
		if (args == null) return null;
		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) list.add(i.next());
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
