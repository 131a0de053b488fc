/*
 * Acts as the class proxy that creates QueryElementLayout objects, either without a kind or with a
 * preset kind, and registers each new object through ___addToRepository. Each create method first
 * calls ___checkSingleton; isSingleton and isAbstract both return false. ___createInstance is the
 * reflective entry point: it accepts an argument list of zero or one elements and picks the
 * matching create method. correctConstructorArgs cuts longer lists down to their first element.
 * The proxy itself exposes only the description, qualified-name and deploy-unit features, resolved
 * through its own name-to-id table.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.bex.QueryElementLayoutKind;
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

public class QueryElementLayoutClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.QueryElementLayoutClass
{
	static final long	serialVersionUID	= 2076493466L;

	public QueryElementLayoutClass()  {  
		super();  
		___init();  
	}

	public QueryElementLayoutClass(IRepository rep)
	{
		super(rep);
		___init();
	}
	
	

	public com.sap.ip.bi.bex.QueryElementLayout createQueryElementLayout(){
 			  assertConnectionOpen("createQueryElementLayout"); 
			___checkSingleton(); 
			// The new layout is added to the repository before it is returned, so the caller
			// receives an already registered object.
			RefObject ro =(RefObject)new com.sap.ip.bi.bex.impl.QueryElementLayout(this.get___Repository());
 			___addToRepository(ro);
			return (com.sap.ip.bi.bex.QueryElementLayout)ro;
	}
 	
	
 
	/**
	 * A null kind is accepted and yields a layout whose type is null.
	 */
	public com.sap.ip.bi.bex.QueryElementLayout createQueryElementLayout(QueryElementLayoutKind type){
		 ___checkSingleton();  
		RefObject ro = (javax.jmi.reflect.RefObject)new com.sap.ip.bi.bex.impl.QueryElementLayout(this.get___Repository(), type); 
 		___addToRepository(ro);
		return (com.sap.ip.bi.bex.QueryElementLayout)ro;
	}
 
	 protected boolean isSingleton() { 
 		return false; 
	} 
	
	protected boolean isAbstract() { 
 		return false; 
	}

	/**
	 * Null or empty args create a layout without a kind. A single argument that is null or a
	 * QueryElementLayoutKind creates a layout with that kind. Two or more arguments, or one
	 * argument of another type, throw TypeMismatchException. For example, [kind] goes to
	 * createQueryElementLayout(kind), while [kind, x] throws.
	 */
	protected RefObject ___createInstance(List args)
	{
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		RefObject ro = null;
		// The condition amounts to "null or empty"; the size test runs only when args is non-null.
		if ((args == null) || (args != null) && (args.size() < 1)) {
			ro = createQueryElementLayout();
		} else {
			// Here the size is at least 1, so this rejects every size other than exactly 1.
			if (args.size() > 0 && !(args.size() == 1)) {  
				throw new TypeMismatchException(null, null, null); 
			}  
			Iterator iter = args.iterator();
			Object arg = null;  
			arg = iter.next();  
			if (!(arg == null) && !(arg instanceof QueryElementLayoutKind)) { 
				throw new TypeMismatchException(QueryElementLayoutKind.class, null, null);
			}
			// A fresh iterator re-reads the first element, which is the same value checked above.
			iter = args.iterator();
    
    	QueryElementLayoutKind type = (QueryElementLayoutKind) iter.next();
     
    	ro = createQueryElementLayout(type);
		}
		return ro;
	}


	/**
	 * Sets the same type name and meta-object id as the instances this proxy creates.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","bex","QueryElementLayout"};
		___mofIdMetaObject = "8C1D47551BA1E08CDC0ED9FE43F0CD0A";
		___qualifiedNameImmediatePackage = new String[] {"bi","bex"};
	}
	  
	/**
	 * The clone is a new proxy in the same repository that carries this proxy's id and base
	 * attributes.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		IMMRInstance mmri = (IMMRInstance)new QueryElementLayoutClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	
	public boolean throwsConstraintViolations()
  { 

      return true;
  
  } 

	/**
	 * The body is empty, so the id set in ___init is kept.
	 */
	public void set___MofIdMetaObject(String newValue) {}





 
	/**
	 * Feature ids 0 to 2 for the proxy. The instance class numbers the same three names 2 to 4, so
	 * ids cannot be shared between the two tables.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description =  0;
	public static final int ___FeatureID____qualifiedNameOfType =  1;
	public static final int ___FeatureID____deployUnit =  2;

	public void initFeatureConstants() {
		if(___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			// The table is built once; later calls find it non-null.
			___mapFeatureId.put("___description",  new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",  new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",  new Integer(___FeatureID____deployUnit));
		}
	}
	

	/**
	 * Only the three proxy-level names are accepted. "type" and "baseCharacteristic" are absent
	 * from this table, so they throw InvalidCallException.
	 */
	public void refSetValue(String attributeName, Object newValue) {
		assertConnectionOpen("refSetValue(...)");
		if (attributeName == null) {
			throw new InvalidNameException(attributeName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(attributeName);
		if (featureId == null) {
      throw new InvalidCallException(attributeName, null, "refSetValue()");
    }
    switch (featureId.intValue()) {

    case ___FeatureID____description:
    	set___Description((String)newValue);
    	break;
    case ___FeatureID____qualifiedNameOfType:
    	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)newValue));
    	break;
    case ___FeatureID____deployUnit:
    	set___DeployUnit((String)newValue);
    	break;

    default:
      throw new InvalidCallException(attributeName, null, "refSetValue()");
    }
	}

  
	/**
	 * Read counterpart of refSetValue; the qualified name is returned as one encoded string.
	 */
	public Object refGetValue(String attributeName) {
		assertConnectionOpen("refGetValue(...)");
		if (attributeName == null) {
			throw new InvalidNameException(attributeName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(attributeName);
		if (featureId == null) {
      throw new InvalidCallException(attributeName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue()) {

    case ___FeatureID____description:
    	oReturn = get___Description();
    	break;
    case ___FeatureID____qualifiedNameOfType:
    	oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
    	break;
    case ___FeatureID____deployUnit:
    	oReturn = get___DeployUnit();
    	break;

    default:
      throw new InvalidCallException(attributeName, null, "refSetValue()");
    }
    return oReturn;
	}

  
	public Object refInvokeOperation(String operationName, List arguments) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;

		return oReturn;
	}


  public void ___copy(IMMRInstance mmri)
  {
  	// Only the base attributes are copied, because the proxy has no fields of its own.
  	super.___copy(mmri);
    if (!(mmri instanceof com.sap.ip.bi.bex.QueryElementLayout)) {
      return;
    }
    
        
  }
  
	public RefEnum refGetEnum(String name, String fieldName)
	{
		RefEnum re = null;

		return re;
	}
	
	public RefStruct refCreateStruct(String structName, List params) throws javax.jmi.reflect.TypeMismatchException
	{
		RefStruct rs = null;
		return rs ;
	}


	/**
	 * Normalises constructor arguments to at most one. Null stays null, an empty list stays empty,
	 * and a list such as [kind, a, b] becomes [kind], which is the shape ___createInstance
	 * accepts.
	 */
	protected List correctConstructorArgs (List args) {  
	   if (args == null) {
  	    return null; 
  	  }
 
	    List list = new ArrayList(); 
	    Iterator i = args.iterator(); 
 
	    // only the first argument is kept
	     if (i.hasNext()) { 
          list.add(i.next());  
     } 
 
	     return list;

   
  }
  
  /**
   * Reports the instance features type and baseCharacteristic as transient, the same names
   * QueryElementLayout adds.
   */
  protected void ___getFieldsTransient(Set fieldsTransient) {
  	super.___getFieldsTransient(fieldsTransient);
    fieldsTransient.add("type");
    fieldsTransient.add("baseCharacteristic");
  }
}
