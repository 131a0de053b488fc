/*
 * Holds one repository object with three text attributes (body, language, name) and a link to a
 * dependent transformation task, keeping its repository state in step with each typed change.
 * Typed setters check the connection, silently skip read-only objects, then store the value, mark
 * the state changed and record the attribute name. The JMI reflective methods turn a feature name
 * into a numeric id through a lazily built static map shared by all instances, and dispatch on
 * that id. The dependent task is not held in a field; it lives as a link in the repository's
 * association container.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

public class VetoOnNoSuppliers extends RefObject implements Serializable, IMMRInstance , com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers {
    
    /**
     * Fixed so that serialized instances stay readable while the class shape stays compatible.
     */
    static final long serialVersionUID = 1720951453L;


    public VetoOnNoSuppliers() {

        // ___init runs in every constructor, so the type name and meta-object id are set before
        // any other use.
        ___init();

    }


    public VetoOnNoSuppliers(IRepository repository) {

        super(repository);

        ___init();

    }

	
    
    // attributes
    
    protected String __body = null;
    
	
	public String getBody() {
		// Fails through assertConnectionOpen when the connection is closed; otherwise returns the
		// raw field, which is null until set.
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}

	
	public void setBody(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A read-only object drops the write without error, so a caller cannot tell from this
		// method that the value was ignored.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
		this.__body = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// The recorded name matches the key used by the feature map and by get___AttributesValues.
		this.add___AttributeNamesChanged("body");
	}
	
    
    protected String __language = null;
    
	
	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}

	
	public void setLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Same read-only rule as setBody: the write is ignored and nothing is marked changed.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
		this.__language = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("language");
	}
	
    
    protected String __name = null;
    
	
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Changing the name also changes what get___NameMetamodelSpecific returns.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
		this.__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("name");
	}
	
	
	
	// methods
		
    protected String get___NameMetamodelSpecific()  {

        // The metamodel-specific name is the name attribute itself, so it may be null.
        return __name;

    }
	

    
	
	// association ends
	
	
	
    public com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask getDependentTask() {
        
        assertConnectionOpen("getDependentTask");
        
        // Queries the association container for objects at the second end linked to this object
        // under the fixed association id.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("2EE9F7B0-A8BB-441C-33EF-E90762A2", this);
        
        Object o = null;
        
        // A null or empty result leaves o null; when several objects are linked, only the first
        // one returned by the iterator is used.
        if (list != null && list.size() > 0) 
            o = list.iterator().next();

        
        // A linked object that is not a ModelTransformationTask makes this cast throw
        // ClassCastException.
        return (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask) o;

    }

    
    public void setDependentTask(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask newValue) {
        
        assertConnectionOpen("setDependentTask");
        
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
        
		// Calls refAddLink with the task as the first end and this object as the second, the end
		// getDependentTask queries; the state is not marked changed here.
		this.get___Repository().getAssociationsContainer().refAddLink("2EE9F7B0-A8BB-441C-33EF-E90762A2", newValue, this);

    }

     
	// methods interfaces
    
	public boolean evaluateVetoPolicy(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask task, org.omg.cwm.objectmodel.core.Namespace log) {
		assertConnectionOpen("evaluateVetoPolicy");
		return false;
	}
	
    
    /**
     * Assigns the fields directly, so unlike the setters it neither checks read-only state nor
     * marks anything changed.
     */
    public VetoOnNoSuppliers(IRepository repository, String body, String language, String name) {

        super(repository);

        ___init();

        this.__body = body;
        this.__language = language;
        this.__name = name;
    }


    /**
     * Sets the same type metadata as the class object in VetoOnNoSuppliersClass; the qualified
     * name arrays are the path used to locate the type.
     */
    private void ___init() {
        
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "Expressions", "VetoOnNoSuppliers"};
        this.___mofIdMetaObject = "A9E1EC88-3953-4C96-3765-91051382";
        this.___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "Expressions"};

    }
    
    public IMMRInstance ___clone() {

        // The copy shares the repository and MMR id; ___copy then fills in the superclass part and
        // the three attributes, while links are not copied here.
        IMMRInstance mmri =  (IMMRInstance) new VetoOnNoSuppliers(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
        
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id from ___init stays in place.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}
        
    // methods facilitating the JMI interface

    private static transient Map ___mapFeatureId = null;

    /**
     * These ids are the switch cases in refSetValue and refGetValue; each must be unique and match
     * the value put into the map in initFeatureConstants.
     */
    public static final int ___FeatureID_body = 0;
    public static final int ___FeatureID_language = 1;
    public static final int ___FeatureID_name = 2;
    public static final int ___FeatureID_dependentTask = 3;
    public static final int ___FeatureID____description = 4;
    public static final int ___FeatureID____qualifiedNameOfType = 5;
    public static final int ___FeatureID____deployUnit = 6;

    
    
    public void initFeatureConstants() {

        // Built on the first reflective call and then reused by every instance, since the map is
        // static.
        if (VetoOnNoSuppliers.___mapFeatureId == null) {
            VetoOnNoSuppliers.___mapFeatureId = new HashMap();
            
            VetoOnNoSuppliers.___mapFeatureId.put("body", new Integer(VetoOnNoSuppliers.___FeatureID_body));
            VetoOnNoSuppliers.___mapFeatureId.put("language", new Integer(VetoOnNoSuppliers.___FeatureID_language));
            VetoOnNoSuppliers.___mapFeatureId.put("name", new Integer(VetoOnNoSuppliers.___FeatureID_name));
            VetoOnNoSuppliers.___mapFeatureId.put("dependentTask", new Integer(VetoOnNoSuppliers.___FeatureID_dependentTask));
                        
            VetoOnNoSuppliers.___mapFeatureId.put("___description", new Integer(VetoOnNoSuppliers.___FeatureID____description));
            VetoOnNoSuppliers.___mapFeatureId.put("___qualifiedNameOfType", new Integer(VetoOnNoSuppliers.___FeatureID____qualifiedNameOfType));
            VetoOnNoSuppliers.___mapFeatureId.put("___deployUnit", new Integer(VetoOnNoSuppliers.___FeatureID____deployUnit));
        }
        
    }
        
    

    public void refSetValue(String featureName, Object value) {
        
        assertConnectionOpen("refSetValue(...)");
        
        // A null name fails with InvalidNameException before the map is touched.
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);
    
        // The map must exist before the lookup, so each reflective call ensures it first.
        this.initFeatureConstants();

        Integer featureId = (Integer) VetoOnNoSuppliers.___mapFeatureId.get(featureName);
        // Any name not in the map, for example "owner", fails with InvalidCallException.
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        
        switch (featureId.intValue()) {


            case ___FeatureID_body:
            // The getter is called only for its connection check; the field is then assigned
            // directly and the state set to changed, for example refSetValue("body", "x") gives id
            // 0 and __body = "x". A non-String value throws ClassCastException.
            this.getBody();
            this.__body = (String) value;
            this.set___State(StateEnum.STATE_CHANGED);

            break;
            case ___FeatureID_language:
            this.getLanguage();
            this.__language = (String) value;
            this.set___State(StateEnum.STATE_CHANGED);

            break;
            case ___FeatureID_name:
            this.getName();
            this.__name = (String) value;
            this.set___State(StateEnum.STATE_CHANGED);

            break;
            case ___FeatureID_dependentTask:
            
            // Goes through setDependentTask, so the read-only rule and link handling of that
            // setter apply.
            this.setDependentTask((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask) value);
            break;
            case ___FeatureID____description:
    
            this.set___Description((String) value);

            break;
    	    case ___FeatureID____qualifiedNameOfType:
    
			// The qualified name arrives as one encoded string and is decoded to a name array;
			// refGetValue encodes it back the same way.
			this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));

			break;
    		case ___FeatureID____deployUnit:
    
			this.set___DeployUnit((String) value);

			break;
            default: 
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

        }

    }
    

    public Object refGetValue(String featureName) {
        
        assertConnectionOpen("refGetValue(...)");
        
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);
    
        this.initFeatureConstants();

        Integer featureId = (Integer) VetoOnNoSuppliers.___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
               
        Object oReturn = null;

        switch (featureId.intValue()) { 
    
            case ___FeatureID_body:
    
            // Reads go through the typed getters, so each one repeats the connection check.
            oReturn = this.getBody();

            break;
            case ___FeatureID_language:
    
            oReturn = this.getLanguage();

            break;
            case ___FeatureID_name:
    
            oReturn = this.getName();

            break;
            case ___FeatureID_dependentTask:
            

            oReturn = this.getDependentTask();
            break;
            case ___FeatureID____description:
    
            oReturn = this.get___Description();

            break;
    	    case ___FeatureID____qualifiedNameOfType:
    		
    		// The stored name array is encoded into a single string, the form refSetValue accepts.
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


    
    

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        
        assertConnectionOpen("refInvokeOperation(...)");
        
        return null;
        
    }
    
	/**
	 * The method copy all attributes from the instance passed in as a
	 * reference to the instance itself.
	 * 
	 * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
	 */
    public void ___copy(IMMRInstance o) {
	    // The superclass copies its shared part first; the three attributes follow only when the
	    // source implements the VetoOnNoSuppliers interface, and they are read through its
	    // getters, so the source's connection must be open.
	    super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers) {
	        this.__body = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers)o).getBody();
	        this.__language = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers)o).getLanguage();
	        this.__name = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers)o).getName();
        }
        
	}
	
    public void refDelete() {
    
        ((Repository) this.get___Repository()).setRefDeleteRunning(true);

        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

    	// With only this object in the list, the loop removes all links of this object; the nested
    	// refDelete applies only to other elements.
    	list.add(this);
        
        i = list.iterator();
        
        while (i.hasNext()) {
        	
            ro = (javax.jmi.reflect.RefObject) i.next();
            
            if (ro != null) {
                
                if (!ro.equals(this))
                    ro.refDelete();
                
                this.get___Repository().removeAllLinks(ro);
            
            }    

        }

        // After its links are gone, the instance is removed through its class object, and then the
        // repository flag is cleared.
        RefClass rcl = this.refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
        
        ((Repository) this.get___Repository()).setRefDeleteRunning(false);

    }
    
    public Map get___AllTextsLanguageDependent() {
        
        Map map = new HashMap();
        
        // Only the description texts are language dependent; body, language and name are left out.
        map.put("___description", this.get___Descriptions());

        return map;
        
    }
    
    

	public void set___Repository(IRepository repository) {

		super.set___Repository(repository);
	}


	public void clearTransientAttributes() {
		
		super.clearTransientAttributes();
		
	}
	
    public Map get___AttributesValues() {
        
        Map map = new HashMap();
        
		// Keys are the feature names; the dependent task is left out because it is a link, not an
		// attribute.
		map.put("body", this.getBody());
		map.put("language", this.getLanguage());
		map.put("name", this.getName());

        return map;
        
    }

	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds the operation and the association end to the superclass's transient set, so neither
		// is treated as a stored field.
		transientFields.add("evaluateVetoPolicy");
		
		transientFields.add("dependentTask");
		
	}

}
