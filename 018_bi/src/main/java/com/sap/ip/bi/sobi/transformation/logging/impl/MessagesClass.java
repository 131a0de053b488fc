package com.sap.ip.bi.sobi.transformation.logging.impl;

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

/**
 * Class object and factory for Messages instances. It carries the same qualified type name and MOF
 * id as the instances it creates.
 */
public class MessagesClass extends RefClass implements Serializable, IMMRInstance,
		IRefClass,
		com.sap.ip.bi.sobi.transformation.logging.MessagesClass {
	// MMR specific
  static final long serialVersionUID = 112580460L;

	/**
	 * Simple Constructor
	 */
	public MessagesClass() {
		super();
		___init();
	}

	/**
	 * Creates the class object in the given repository
	 *
	 * @param repository
	 */
	public MessagesClass(IRepository repository) {
		super(repository);
		___init();
	}

  
  // Method for Operation createMessages()
  public com.sap.ip.bi.sobi.transformation.logging.Messages createMessages() {
		assertConnectionOpen("createMessages");

    // The singleton check runs before any instance exists. isSingleton() returns false here.
    ___checkSingleton();
    
    
		RefObject ro = new Messages(get___Repository()); 
    // The instance is registered in the repository before it is returned to the caller.
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.transformation.logging.Messages) ro;
  }


  // Method for Operation createMessages(String)
  public com.sap.ip.bi.sobi.transformation.logging.Messages createMessages(String startActivity) {

    ___checkSingleton();
    
		RefObject ro = new Messages(get___Repository(), startActivity); 
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.transformation.logging.Messages) ro;
  }


	protected boolean isSingleton() { return false; }
	
	protected boolean isAbstract() { return false; }
	
	/**
	 * A null or empty list uses the no-argument constructor. Exactly one argument, null or a
	 * String, is passed on as startActivity. For example, ["A"] gives createMessages("A"). Both
	 * ["A","B"] and [5] throw TypeMismatchException.
	 */
	protected  RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");

	  ___checkSingleton();
      
	  // Check for default constructor
	  if ( (args==null) || 
               (args.size()<1) ) {
		 	return createMessages();    
	  }
	  
	  // Non default constructor
	  // check number of parameters
	  if ((args.size() > 0) && (args.size() != 1)) {
	    throw new TypeMismatchException(null, null, null);
	  }

		Iterator iter = args.iterator();
		Object arg = null;     

	  // Type check the parameters
    arg = iter.next();
	  if ( (arg!=null) && !(arg instanceof String) ){
	    throw new TypeMismatchException(String.class,
	      null, null);
	  }

	  // Call the constructor
		iter = args.iterator();
	  // The iterator is restarted so this reads the same first element that was type-checked
	  // above.
	  String startActivity_ = (String) iter.next();
	  return createMessages(
    startActivity_);
	}
	/**
	 * create a copy on the object, referencing the same objects 
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new MessagesClass(get___Repository()); 		
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
  public boolean throwsConstraintViolations() { return true; }

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {
				"Sobi", "Transformation", "Logging", "Messages"};
		___mofIdMetaObject = "8A9D6C40-F549-4611-370C-8F283837";
				
		___qualifiedNameImmediatePackage = new String[] {"Sobi", "Transformation",
				"Logging",};
	}

	public void set___MofIdMetaObject(String mofIdMetaObject)	{
		// Intentionally empty; the MOF id is fixed in ___init()
	}

	
	/**********************************************
	 * Static members and methods
	 **********************************************
	 */

	// maps feature names to feature ids
	private static transient Map /* <String, Integer> */ ___mapFeatureId = null;
	
	/**
	 * These ids are independent of the Messages constants and start at 0, because the class object
	 * has no startActivity feature, only meta-attributes.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	/**
	 * helper method to initialize ___mapFeatureId
	 */
	public void initFeatureConstants() {
		// This static map is separate from the one in Messages, so the same name can map to a
		// different id here.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap(); 
			
			___mapFeatureId.put("___description", new Integer(
          			___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
          			___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
          			___FeatureID____deployUnit));
		}
	}
	

	/**
	 * set the value for the meta-attribute (such as ___description) specified in featureName.
	 * @throws InvalidCallException if no such metaattribute exists for this meta-object
	 */ 
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null,
							"refSetValue()");

		switch(featureId.intValue()) {
	      	case ___FeatureID____description:
	      		set___Description((String) value);
	      		break;		
	      	case ___FeatureID____qualifiedNameOfType:
	      		set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
	      		break;		
	      	case ___FeatureID____deployUnit:
	      		set___DeployUnit((String) value);
	      		break;		

	      default:
            throw new InvalidCallException(featureName, null,
                    "refSetValue()");
		}		
	}

	/**
	 * get the value for the meta-attribute (such as ___description) specified in featureName.
	 * @throws InvalidCallException if no such metaattribute exists for this meta-object
	 */ 
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null,
							"refGetValue()");

		Object oReturn = null;

		switch(featureId.intValue()) {
	      	case ___FeatureID____description:
	      		oReturn = get___Description();
	      		break;		
	      	case ___FeatureID____qualifiedNameOfType:
	      		oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()) ;
	      		break;		
	      	case ___FeatureID____deployUnit:
	      		oReturn = get___DeployUnit();
	      		break;		

	      default:
            throw new InvalidCallException(featureName, null,
                    "refSetValue()");
		}		
		return oReturn;
	}

	
	/**
	 * Call the operation specified in requestedOperation, with the parameters in args.
	 * This class defines no operations, so null is returned.
	 */
	public Object refInvokeOperation(String requestedOperation,
																			List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}  

	
	/**
	 * copy content from Object o into this instance
	 */
	public void ___copy(IMMRInstance o) {
    super.___copy(o);
    
		if (o instanceof com.sap.ip.bi.sobi.transformation.logging.Messages) {
  }
	}

	/**
	 * This type defines no enumerations, so null is always returned.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * This type defines no structures, so null is always returned and params are not read.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {

		RefStruct rs = null;
		return rs;
	}	 
	
	/**
	 * Process the list of arguments that is passed to the constructor.
	 * Only the first argument is kept.
	 * @param args
	 * @return corrected arguments or null
	 */
	protected List correctConstructorArgs(List args) { 
		// Null stays null. Otherwise a new list holds at most the first element: [a, b, c] gives
		// [a] and [] gives []. The input list is not changed.
		if (args == null)
			return null;
		
		List l = new ArrayList(); 
		for (Iterator i = args.iterator(); i.hasNext();) {
			Object o = i.next();
			l.add(o);
			break;
		}
		return l;
	}

}
