/*
 * Acts as the class object for VetoOnNoSuppliers: it creates instances, checks generic constructor
 * arguments and exposes its own reflective features. Both create methods ask the repository to
 * build an instance from an implementation name and the qualified type name, then register it
 * through ___addToRepository. ___createInstance routes an argument list to one of them: an empty
 * list picks the empty form, exactly three Strings or nulls pick the valued form, and any other
 * count fails. Reflective get and set cover only three base features, through a lazily built
 * static name-to-id map kept apart from the instance class's map.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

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
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class VetoOnNoSuppliersClass extends RefClass implements Serializable, IMMRInstance, IRefClass , com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersClass {
    
    /**
     * Fixed so that serialized class objects stay readable while the class shape stays compatible.
     */
    static final long serialVersionUID = 1043149019L;


    public VetoOnNoSuppliersClass() {

        ___init();

    }


    public VetoOnNoSuppliersClass(IRepository repository) {

        super(repository);

        // As with instances, ___init must run in each constructor to set the type metadata.
        ___init();

    }

    

    public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers createVetoOnNoSuppliers() {
        
        // Checks the connection and the singleton rule before anything is created.
        assertConnectionOpen("createVetoOnNoSuppliers");
        
        this.___checkSingleton();
        
        String[] classname = {"Sobi", "ModelFactory", "Expressions", "VetoOnNoSuppliers"}; 
        List args = new ArrayList();
        // The empty argument list makes the repository build an instance with all three attributes
        // left unset.
        RefObject ro = (RefObject) this.get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersImpl", classname, args, false);

        // The new object is registered through this class object before it is returned.
        this.___addToRepository(ro);

        return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers) ro;

    }
    
    public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers createVetoOnNoSuppliers(String body, String language, String name) {

        // Unlike the empty form, this method performs no connection check of its own.
        this.___checkSingleton();
        
        String[] classname = {"Sobi", "ModelFactory", "Expressions", "VetoOnNoSuppliers"}; 
        List args = new ArrayList();

        // The order body, language, name matches the instance constructor's parameters after the
        // repository.
        args.add(body);
        args.add(language);
        args.add(name);

        RefObject ro = (RefObject) this.get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersImpl", classname, args, false);

        this.___addToRepository(ro);

        return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers) ro;

    }

        
    
    

    protected boolean isSingleton() {
        // Any number of instances may be created.
        return false;
    }

    
    protected boolean isAbstract() {
        // Not abstract, so the create methods may build instances of this type.
        return false;
    }
    
    protected RefObject ___createInstance(List args) {

        
        assertConnectionOpen("___createInstance(...)");
        
        this.___checkSingleton();
        
        // A null or empty list yields an instance with no values set.
        if (args == null || args.size() < 1)
            return this.createVetoOnNoSuppliers();
        else {
    
            // Any count other than three fails, for example two arguments throw
            // TypeMismatchException.
            if (args.size() > 0 && args.size() != 3)
                throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
                    
        
             
        Iterator iter = args.iterator();
        Object arg = null;
        
        // Each argument must be a String or null; an Integer in any of the three places throws
        // TypeMismatchException naming String.
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
                

        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
                

        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
                

            // A fresh iterator reads the values only after all three checks have passed, so
            // nothing is created from a bad list.
            iter = args.iterator();
            String body_ = (String) iter.next();
            String language_ = (String) iter.next();
            String name_ = (String) iter.next();

            return this.createVetoOnNoSuppliers(body_, language_, name_);

        
    
        }
    
    }
        

    private void ___init() {
        
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "Expressions", "VetoOnNoSuppliers"};
        this.___mofIdMetaObject = "A9E1EC88-3953-4C96-3765-91051382";
        this.___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "Expressions"};

    }
    
    public IMMRInstance ___clone() {

        // The copy shares the repository and MMR id, and ___copy fills in the rest.
        IMMRInstance mmri =  (IMMRInstance) new VetoOnNoSuppliersClass(this.get___Repository());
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
     * These ids cover only the three base features and differ from the instance class's ids for
     * the same names; the two maps are separate, so they do not clash.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
    
    public void initFeatureConstants() {

        // Built on the first reflective call and shared by all class objects of this type, since
        // the map is static.
        if (VetoOnNoSuppliersClass.___mapFeatureId == null) {
            VetoOnNoSuppliersClass.___mapFeatureId = new HashMap();
    
            
            VetoOnNoSuppliersClass.___mapFeatureId.put("___description", new Integer(VetoOnNoSuppliersClass.___FeatureID____description));
            VetoOnNoSuppliersClass.___mapFeatureId.put("___qualifiedNameOfType", new Integer(VetoOnNoSuppliersClass.___FeatureID____qualifiedNameOfType));
            VetoOnNoSuppliersClass.___mapFeatureId.put("___deployUnit", new Integer(VetoOnNoSuppliersClass.___FeatureID____deployUnit));
        	    
        }
        
    }
        
    

    public void refSetValue(String featureName, Object value) {
        
        assertConnectionOpen("refSetValue(...)");
        
        // A null name fails with InvalidNameException before the map is touched.
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);
    
        this.initFeatureConstants();

        Integer featureId = (Integer) VetoOnNoSuppliersClass.___mapFeatureId.get(featureName);
        // Instance features such as "body" are not in this map, so they fail here with
        // InvalidCallException.
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        
        switch (featureId.intValue()) {


            case ___FeatureID____description:
    
            this.set___Description((String) value);

            break;
    	    case ___FeatureID____qualifiedNameOfType:
    
			// The encoded string is decoded to a name array, the reverse of refGetValue.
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

        Integer featureId = (Integer) VetoOnNoSuppliersClass.___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
               
        Object oReturn = null;

        switch (featureId.intValue()) { 
    
            case ___FeatureID____description:
    
            oReturn = this.get___Description();

            break;
    	    case ___FeatureID____qualifiedNameOfType:
    		
    		// The stored name array is encoded into the single-string form refSetValue accepts.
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
	    // The class object has no attributes of its own, so only the superclass part is copied.
	    super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers) {
        }
        
	}
	
    
    public RefEnum refGetEnum(String enumName, String name) {

        RefEnum re = null;
        

        return re;

    }

    
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {

        RefStruct rs = null;
        

        return rs;

    }

    
    protected List correctConstructorArgs(List args) {
        
        // A null list stays null rather than becoming empty.
        if (args == null)
            return null;
        
        // Keeps at most the first three arguments in their order: five arguments give the first
        // three, one argument gives a list of one.
        List list = new ArrayList();
        Iterator i = args.iterator();
        
        if (i.hasNext())
            list.add(i.next());
        
        if (i.hasNext())
            list.add(i.next());	    
        
        if (i.hasNext())
            list.add(i.next());	    
        
        return list;
    }
        
}
