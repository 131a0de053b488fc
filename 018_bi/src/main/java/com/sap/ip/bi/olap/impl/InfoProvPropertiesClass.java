/*
 * Acts as the JMI class proxy for InfoProvProperties: it creates instances bound to its
 * repository, registers each one there, and answers reflective reads and writes of three
 * class-level features by name. Creation runs from ___createInstance, which checks a generic
 * argument list, to one of the two createInfoProvProperties overloads. Each overload checks the
 * singleton rule, builds the object with get___Repository() and passes it to ___addToRepository
 * before returning it. refSetValue and refGetValue share a static name-to-id map that is built
 * lazily on first use and then switched on. ___init fills in the type metadata from both
 * constructors.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvPropBwstat;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;

public class InfoProvPropertiesClass extends com.sap.ip.mmr.mof14.generic.RefClass
    implements java.io.Serializable, IMMRInstance,
        com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.olap.InfoProvPropertiesClass {
    
    static final long serialVersionUID = -1796171346L;

    // constructor 
    public InfoProvPropertiesClass () {
        super();
        // Each constructor ends with ___init, so every instance carries the same type name,
        // meta-object id and package path.
        ___init();
    }
    
    // constructor 
    public InfoProvPropertiesClass (IRepository repository) {
        super(repository);
        ___init();
    }
    
    /**
     * Create an instance of an InfoProvProperties.
     * 
     * @return The newly created attribute of type InfoProvProperties.
     *         
    **/
    public com.sap.ip.bi.olap.InfoProvProperties createInfoProvProperties() {
        // The connection and singleton checks run before anything is built, so a refused call
        // creates and registers nothing.
        assertConnectionOpen("createInfoProvProperties");
        ___checkSingleton();
        
        RefObject ro = new com.sap.ip.bi.olap.impl.InfoProvProperties(get___Repository());

        // Registering is what makes the new object known to the repository; the reference returned
        // is that same object, cast to the interface.
        ___addToRepository(ro);
        return (com.sap.ip.bi.olap.InfoProvProperties)ro;
    }
    
    /**
     * Create an instance of an InfoProvProperties.
     * 
     * @param query
     *            Initialization parameter for attribute query of type InfoProvPropQuery. 
     * 
     * @param dbperformance
     *            Initialization parameter for attribute dbperformance of type InfoProvPropDbperformance. 
     * 
     * @param request
     *            Initialization parameter for attribute request of type InfoProvPropRequest. 
     * 
     * @param dataLoad
     *            Initialization parameter for attribute dataLoad of type InfoProvPropDataLoad. 
     * 
     * @param bwstatistics
     *            Initialization parameter for attribute bwstatistics of type InfoProvPropBwstat. 
     * 
     * 
     * @return The newly created attribute of type InfoProvProperties.
     *         
    **/   
    public com.sap.ip.bi.olap.InfoProvProperties createInfoProvProperties(InfoProvPropBwstat bwstatistics, com.sap.ip.bi.olap.InfoProvPropRequest request, com.sap.ip.bi.olap.InfoProvPropDbperformance dbperformance, com.sap.ip.bi.olap.InfoProvPropQuery query, com.sap.ip.bi.olap.InfoProvPropDataLoad dataLoad) {    
    
        ___checkSingleton();
        // Arguments go to the constructor in signature order (bwstatistics, request,
        // dbperformance, query, dataLoad), which is not the order of the parameter docs above.
        RefObject ro = new com.sap.ip.bi.olap.impl.InfoProvProperties(get___Repository(), bwstatistics, request, dbperformance, query, dataLoad);
        ___addToRepository(ro);
        return (com.sap.ip.bi.olap.InfoProvProperties)ro;
    }
    /**
     * These flags tell the base class that this class is neither a singleton nor abstract, so
     * instances can be created.
     */
    protected boolean isSingleton() { return false; }
    protected boolean isAbstract() { return false; }
    /**
     * A null or empty list selects the no-argument overload; otherwise exactly five arguments are
     * needed, in the order bwstatistics, request, dbperformance, query, dataLoad. Example: a
     * three-element list fails the size check with TypeMismatchException, while [null, request,
     * null, null, null] passes, because null is accepted at every position.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if ((args != null) && 
          (args.size() >= 1)) {
            // Any count other than five is rejected before an element is read, so the five
            // iter.next() calls below cannot run past the end of the list.
            if ((args.size() > 0) && (args.size() != 5)) {
                throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
            }
            Iterator iter = args.iterator();
            Object arg = null;
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof InfoProvPropBwstat))) {                
                throw new javax.jmi.reflect.TypeMismatchException (InfoProvPropBwstat.class, null, null);
            }            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof com.sap.ip.bi.olap.InfoProvPropRequest))) {                
                throw new javax.jmi.reflect.TypeMismatchException (com.sap.ip.bi.olap.InfoProvPropRequest.class, null, null);
            }            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof com.sap.ip.bi.olap.InfoProvPropDbperformance))) {                
                throw new javax.jmi.reflect.TypeMismatchException (com.sap.ip.bi.olap.InfoProvPropDbperformance.class, null, null);
            }            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof com.sap.ip.bi.olap.InfoProvPropQuery))) {                
                throw new javax.jmi.reflect.TypeMismatchException (com.sap.ip.bi.olap.InfoProvPropQuery.class, null, null);
            }            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof com.sap.ip.bi.olap.InfoProvPropDataLoad))) {                
                throw new javax.jmi.reflect.TypeMismatchException (com.sap.ip.bi.olap.InfoProvPropDataLoad.class, null, null);
            }            
            // All five types are checked before any cast, so a wrong element raises
            // TypeMismatchException naming the expected class rather than ClassCastException. The
            // list is then walked again from the start to cast each element.
            iter = args.iterator();
            InfoProvPropBwstat bwstatistics_ = (InfoProvPropBwstat)iter.next();
            com.sap.ip.bi.olap.InfoProvPropRequest request_ = (com.sap.ip.bi.olap.InfoProvPropRequest)iter.next();
            com.sap.ip.bi.olap.InfoProvPropDbperformance dbperformance_ = (com.sap.ip.bi.olap.InfoProvPropDbperformance)iter.next();
            com.sap.ip.bi.olap.InfoProvPropQuery query_ = (com.sap.ip.bi.olap.InfoProvPropQuery)iter.next();
            com.sap.ip.bi.olap.InfoProvPropDataLoad dataLoad_ = (com.sap.ip.bi.olap.InfoProvPropDataLoad)iter.next();
            return createInfoProvProperties(bwstatistics_, request_, dbperformance_, query_, dataLoad_);   
        }
        else {
            return createInfoProvProperties();
        }
    }

    /**
     * Sets the metadata every instance reports: the qualified type name
     * bi.olap.InfoProvProperties, the meta-object id and the enclosing package path.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new java.lang.String[]{"bi", "olap", "InfoProvProperties"};
        ___mofIdMetaObject = "2C52DF829BE4D616A73F47D0D85AD642";
        ___qualifiedNameImmediatePackage = new java.lang.String[] {"bi", "olap"};
    }

    /**
     * Builds a new class proxy on the same repository, gives it this object's MMR id, and then
     * lets ___copy take over the remaining state.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new InfoProvPropertiesClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    /**
     * Association link checks read this flag: a link across outermost packages is refused when
     * both of its ends return true.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    /**
     * The argument is ignored, so the id set by ___init cannot be replaced through this setter.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    
	/**
	 * Shared by all instances and built by the first call to initFeatureConstants; it maps each
	 * feature name, leading underscores included, to one of the three ids below.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
    /**
     * Builds the map only while it is still null, so later calls do nothing. refSetValue and
     * refGetValue call this before every lookup.
     */
    public void initFeatureConstants() {
    	if (___mapFeatureId == null)
    	{
    		___mapFeatureId = new HashMap();
	    	___mapFeatureId.put("___description",new Integer(com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____description));
	    	___mapFeatureId.put("___qualifiedNameOfType",new Integer(com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____qualifiedNameOfType));
	    	___mapFeatureId.put("___deployUnit",new Integer(com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____deployUnit));
	    }
    }
	

    /**
     * Names must match the map keys exactly, underscores included. For example, "___description"
     * resolves to id 0, while "description" is absent and raises InvalidCallException. A null name
     * raises InvalidNameException before the map is touched.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null){
		  throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
		}

        switch (featureId.intValue()) {
		    /** setter for qualifiedNameOfType ****/
	        case com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____qualifiedNameOfType: {
 	           // The value arrives as a single encoded string and is decoded into the name array
 	           // the setter takes, the reverse of refGetValue. A value that is not a String fails
 	           // the cast with ClassCastException.
 	           set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
 	           break;
 	       } 
		    /** setter for description ****/
	        case com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____description: {
 	           set___Description((String)value);
 	           break;
 	       } 
		    /** setter for deployUnit ****/
	        case com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____deployUnit: {
 	           set___DeployUnit((String)value);
 	           break;
 	       } 
		    default: {
		       throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
		    }
        }
    }

    /**
     * Resolves names exactly as refSetValue does. For qualifiedNameOfType the stored name array is
     * encoded into one string, so the result can be passed back to refSetValue unchanged.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Object oReturn = null;
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null){
		   throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refGetValue()");
		}
        switch (featureId.intValue()) {
		    /** getter for qualifiedNameOfType ****/
	        case com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____qualifiedNameOfType: {
	        	oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	            break;
	        }
		    /** getter for description ****/
	        case com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____description: {
	        	oReturn = get___Description();
	            break;
	        }
		    /** getter for deployUnit ****/
	        case com.sap.ip.bi.olap.impl.InfoProvPropertiesClass.___FeatureID____deployUnit: {
	        	oReturn = get___DeployUnit();
	            break;
	        }
		    default: {
		       throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
		    }
	    }
	    return oReturn;
    }

    /**
     * Returns null for every operation name and argument list once the connection check passes.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

   
    @Override
    public void ___copy(IMMRInstance o) {
        // All copying is left to the superclass; the type check that follows adds no further
        // state.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.olap.InfoProvProperties) {
        }
    }

    /**
     * Returns null whatever enum name and literal are given; refCreateStruct below likewise
     * returns null for any input.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }
    public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws javax.jmi.reflect.TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }
   
  
    /**
     * Builds a new list and leaves the input unchanged. For example, seven arguments yield their
     * first five, two arguments yield both, and null stays null.
     */
    protected List correctConstructorArgs(List args) {
        if (args == null) return null;
        List list = new ArrayList();
        // copy at most the five constructor arguments
        Iterator i = args.iterator();
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        return list;
    } 

    

}
