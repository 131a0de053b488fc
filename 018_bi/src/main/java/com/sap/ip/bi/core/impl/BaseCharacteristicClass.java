/*
 * Acts as the class-level proxy for the abstract BaseCharacteristic type. Both constructors run
 * ___init, which sets the type's qualified name, meta-object id and package, but the proxy creates
 * no instances: isAbstract returns true and ___createInstance returns null. Reflective access by
 * feature name goes through a static map, filled lazily by initFeatureConstants, that covers
 * description, qualified name of type and deploy unit. correctConstructorArgs normalizes a
 * positional argument list, and ___getFieldsTransient adds eight field names to the set of
 * transient fields collected by the base class.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Integer;
import com.sap.ip.bi.core.BaseCharacteristic;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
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

 /**
 * factory for class BaseCharacteristic 
 */
 
public class BaseCharacteristicClass 
    extends RefClass 
    implements java.io.Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.core.BaseCharacteristicClass {
    
	static final long serialVersionUID = -460464660L;
    public BaseCharacteristicClass() {
        ___init();
    }

     /**
      * The repository goes to the base class; ___clone later builds its copy with
      * get___Repository().
      */
     public BaseCharacteristicClass(IRepository repository) {
        super(repository);
        ___init();
     }

 
     protected boolean isSingleton(){
		return false;
	}

    /**
     * Marks the type as abstract; ___createInstance below matches this by building nothing.
     */
    protected boolean isAbstract(){
		return true;
	}


    /**
     * Returns null for any argument list, including null or empty; no object is created or
     * registered.
     */
    protected RefObject ___createInstance(List args) {
        return null;
    }
    /**
     * Called from both constructors, so every proxy of this class describes the BaseCharacteristic
     * type in the same way.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        //qualif. name for default class based on xmi
        ___qualifiedNameOfType = new String[] {"bi", "core", "BaseCharacteristic"};  
        //ID of metaObject for default class based on xmi
        ___mofIdMetaObject = "C170734FB42507ECB88AFCE454C7733C";  
        //Package of default class based on xmi        
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};  

    }
	
/**
    * @return IMMRInstance Instance of same class as this.
    */
   public IMMRInstance ___clone() {
       // The copy is a new proxy on the same repository with the same MMR id; ___copy then takes
       // the remaining state from this object.
       IMMRInstance mmri = new BaseCharacteristicClass(get___Repository());
       mmri.setMmrId(getMmrId());
       mmri.___copy(this);
       return mmri;
   }

   public boolean throwsConstraintViolations() {
       return true;
   }

   /**
    * Ignores the given id; the meta object id is fixed in ___init().
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }

    /**
     * The map is static to this class and separate from the map of the same name in other proxy
     * classes. All BaseCharacteristicClass instances share it once the first reflective call has
     * filled it.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * These values serve both as map values and as switch labels in the reflective accessors, so
     * they must stay distinct.
     */
    public static final int 
        ___FeatureID____description = 0,
        ___FeatureID____qualifiedNameOfType = 1,
        ___FeatureID____deployUnit = 2;


    /**
     * Fills the map only while it is null; the three names added here are the only ones
     * refSetValue and refGetValue accept.
     */
    public void initFeatureConstants() {  
        if (___mapFeatureId==null) {
            ___mapFeatureId = new HashMap();

            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }
            
    /**
     * A null name throws InvalidNameException and an unknown name throws InvalidCallException.
     * Every known feature casts its value to String.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");            
        if (featureName == null)
            throw new InvalidNameException(featureName);
        
        initFeatureConstants();
        Integer featureId;
        featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
           throw new InvalidCallException(featureName,null,"refSetValue()");
        switch (featureId.intValue()) {
            // attribute:
            case ___FeatureID____description:                
                this.set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:                
                // The incoming single String is decoded into qualified-name parts; refGetValue
                // encodes them back, so callers handle this feature as one String.
                this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:                
                this.set___DeployUnit((String) value);
                break;
            default: // not possible
                throw new InvalidCallException(featureName,null,"refSetValue()");
        }
    }

    /**
     * Resolves the name through the same map as refSetValue and returns the matching feature, with
     * the qualified name encoded into one String.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");            
        if (featureName == null)
            throw new InvalidNameException(featureName);
        
        initFeatureConstants();
        Integer featureId;
        featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
           throw new InvalidCallException(featureName,null,"refGetValue()");

        java.lang.Object oReturn=null;
        switch (featureId.intValue()) {
            // attribute:
            case ___FeatureID____description:                
                oReturn = this.get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:                
                oReturn = this.get___DeployUnit();
                break;
            default: // not possible
                throw new InvalidCallException(featureName,null,"refSetValue()");
        }
        return oReturn;
    }

    /**
     * After the connection check, null is returned for any operation and arguments.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args)
        throws RefException {
        
        assertConnectionOpen("refInvokeOperation(...)");
        
        return null;
    }
    
    /**
     * The state copied comes from the base class's ___copy; this override adds nothing to it.
     */
    @Override
    public void ___copy(IMMRInstance o) {
          super.___copy(o);
          if(o instanceof BaseCharacteristic) {
            }
      }

    /**
     * Returns null for any enum name and literal; refCreateStruct below likewise returns null for
     * any struct.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }

    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    /**
	 * Returns a copy of the given constructor arguments in which null values
	 * of primitive-backed parameters are replaced by defaults (false or 0).
	 */
    protected List correctConstructorArgs(List args){
    	// Copies up to 56 positions in order and drops anything after them. Of these, 24 positions
    	// turn a null into Boolean false and two (the 25th and 26th) turn it into Integer 0; the
    	// rest keep nulls. For example, a null at position 5 becomes false, at 25 it becomes 0,
    	// and at 1 it stays null.
    	if (args == null) return null;

	 List list = new ArrayList();
	 java.util.Iterator i = args.iterator();
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	// Position 5 is the first of the Boolean-defaulted slots; a shorter list simply stops
        	// before it without error.
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	// Position 17 adds the value or null, so it behaves like the plain copies around it.
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(null);
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	// Positions 25 and 26 are the only slots defaulted to Integer 0; all other defaulted
        	// slots use Boolean false.
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new java.lang.Integer(0));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new java.lang.Integer(0));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        list.add(i.next());
     }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(new Boolean(false));
		} else {
			list.add(o);
		}
         }

    // The result always has the smaller of the input length and 56 elements, so a short list is
    // never padded.
    return list;
}


    /**
     * The base class's entries are collected first and then the eight names below are added. Since
     * the collection is a Set, a name the base already added is not duplicated.
     */
    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("geoType");
    	transientFields.add("valueHelpQueryDefinition");
    	transientFields.add("valueHelpQueryRuntime");
        transientFields.add("presentationType");
        transientFields.add("transferRoutine");
        transientFields.add("hierarchies");
        transientFields.add("type");
        transientFields.add("uuidExternalKey");
    }
	

}
