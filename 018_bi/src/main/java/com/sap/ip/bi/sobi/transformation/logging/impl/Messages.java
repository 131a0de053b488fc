package com.sap.ip.bi.sobi.transformation.logging.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Instance of the meta type Sobi::Transformation::Logging::Messages. Its only attribute is
 * startActivity. Reflective access through refGetValue and refSetValue is keyed by feature name.
 */
public class Messages extends RefObject implements Serializable,
		IMMRInstance,
		com.sap.ip.bi.sobi.transformation.logging.Messages {
	// MMR specific
  static final long serialVersionUID = -397449876L;

	/**
	 * Simple Constructor
	 */
	public Messages() {
		super();
		___init();
	}

	/**
	 * Creates an instance in the given repository
	 *
	 * @param repository
	 */
	public Messages(IRepository repository) {
		super(repository);
		___init();
	}

        /* *********************************************************
         * Attributes
         **********************************************************
        */
        
	protected String __startActivity = null;
        
  public String getStartActivity() {
		assertConnectionOpen("___createInstance(...)");
    
        return __startActivity;
        
  }
  
  /**
   * A read-only object drops the new value silently, with no exception. Otherwise the object is
   * marked CHANGED and "startActivity" is recorded as a changed attribute.
   */
  public void setStartActivity(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// read-only objects ignore attribute changes
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
    
    __startActivity = newValue;
      
    set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("startActivity");
  }

  
	/**
	 * Creates an instance in the given repository with an initial startActivity
	 */ 
	public Messages(IRepository repository, String startActivity) {
		super(repository);
		___init();
    
    // The field is assigned directly, so the initial value neither sets the CHANGED state nor adds
    // a changed-attribute name.
    __startActivity = startActivity;
	}
        
	/**
	 * Every constructor calls this after super(), so the type name, MOF id and package are set on
	 * each instance whichever constructor is used.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {
				"Sobi", "Transformation", "Logging", "Messages"};
		___mofIdMetaObject = "8A9D6C40-F549-4611-370C-8F283837";
		___qualifiedNameImmediatePackage = new String[] {"Sobi", "Transformation",
				"Logging",};
	
	}

	/**
	 * create a copy on the object, referencing the same objects 
	 */
	public IMMRInstance ___clone() {
		// The copy lives in the same repository and carries the same MMR id. ___copy then shares
		// the startActivity String reference.
		IMMRInstance mmri = new Messages(get___Repository()); 		
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
        
  public boolean throwsConstraintViolations() { return true; }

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
	 * Each id must be unique within this class and match a case in both refSetValue and
	 * refGetValue. A new attribute needs a constant, a map entry and both switch cases.
	 */
	public static final int ___FeatureID_startActivity = 0;
	
	public static final int ___FeatureID____description = 1;
	public static final int ___FeatureID____qualifiedNameOfType = 2;
	public static final int ___FeatureID____deployUnit = 3;
	
	/**
	 * helper method to initialize ___mapFeatureId
	 */
	public void initFeatureConstants() {
		// The map is static, so it is built on first use and then shared by all Messages
		// instances.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap(); 
			___mapFeatureId.put("startActivity", new Integer(
              ___FeatureID_startActivity));
			
			___mapFeatureId.put("___description", new Integer(
          			___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
          			___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
          			___FeatureID____deployUnit));
		}
	}
	

	/**
	 * set the value for the attribte or meta-attribute (such as ___description) specified in featureName.
	 * @throws InvalidCallException if neither feature nor metaattribute exists for this meta-object
	 */ 
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name gives InvalidNameException. A name missing from the map gives
		// InvalidCallException.
		if (featureName == null)
			throw new InvalidNameException(featureName);
 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null,
							"refSetValue()");

		switch(featureId.intValue()) {
			case ___FeatureID_startActivity:
		      // The return value is discarded; only the connection assertion inside the getter has
		      // any effect.
		      getStartActivity(); 
                
          // A non-String value fails here with ClassCastException; null is accepted.
          __startActivity = (String) value;
                
          set___State(StateEnum.STATE_CHANGED);
	       	break; 
	
	      	case ___FeatureID____description:
	      		set___Description((String) value);
	      		break;		
	      	case ___FeatureID____qualifiedNameOfType:
	      		// The qualified name arrives as one encoded String and is decoded into the
	      		// String[] form. refGetValue applies the reverse encoding.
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
	 * get the value for the attribte or meta-attribute (such as ___description) specified in featureName.
	 * @throws InvalidCallException if neither feature nor metaattribute exists for this meta-object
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
			case ___FeatureID_startActivity:
        oReturn = getStartActivity();
	      	break; 
	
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
	 * This type defines no operations, so null is returned.
	 */
	public Object refInvokeOperation(String requestedOperation,
																			List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// For any operation name, the result is null once the connection check passes.
		return null;
	}  

	
	/**
	 * copy content from Object o into this instance
	 */
	public void ___copy(IMMRInstance o) {
    super.___copy(o);
    
		// If the source does not implement the Messages interface, only the superclass state is
		// copied.
		if (o instanceof com.sap.ip.bi.sobi.transformation.logging.Messages) {
	    
          __startActivity = ((com.sap.ip.bi.sobi.transformation.logging.Messages) o).getStartActivity();
      
    }
	}

    
	/**
	 * deletes this instance, removes its links and notifies the meta class
	 */
	public void refDelete() {
  
    // flag the repository while the delete runs
    ((Repository) get___Repository()).setRefDeleteRunning(true);
       
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		
		list.add(this);

		i = list.iterator(); 
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
			  // don't delete 'me' here
				if (! ro.equals(this))
					ro.refDelete();
      
        // The list holds only this instance, so this removes this instance's own links before the
        // meta class is notified.
        get___Repository().removeAllLinks(ro);        
			}
		}
		// notify meta class that instance has been deleted
    RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance( this );
    
    ((Repository) get___Repository()).setRefDeleteRunning(false);

	}
	
	/**
	 * collect all attributes and their values in a Map
	 * of the attribute name (String) to the value.
	 */ 
	public Map get___AttributesValues() {
		Map map = new HashMap();

    // Meta-attributes such as ___description are not part of this map.
    map.put("startActivity", getStartActivity());
 	
		return map;
	}
	
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();

		// Descriptions are the only language-dependent text of this type.
		map.put("___description", get___Descriptions());

		return map;
	}
	
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
	}


	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		
	}

	
}
