package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Meta object implementation of InfoObjectDataTypeExpressionClass.
 */
public class InfoObjectDataTypeExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpressionClass {

    static final long serialVersionUID = -793438545L;
    
    
    /**
     * Default Constructor
     */ 
    public InfoObjectDataTypeExpressionClass(){
        super();
        
        // Call init method for AH
        ___init();    
        
    }
	
    /**
     * Default Constructor for new instance
     */ 
    public InfoObjectDataTypeExpressionClass(com.sap.ip.mmr.IRepository repository){
        super(repository);
        
        // Call init method for AH
        ___init();    
        
    }
	
    /**
     * Method: createInfoObjectDataTypeExpression ()
     */
    public com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression createInfoObjectDataTypeExpression()
    {
          assertConnectionOpen("createInfoObjectDataTypeExpression");
          this.___checkSingleton();     
  
          // Both create methods pass the same type name and implementation class; only the args
          // list differs, and it is empty here.
          String [] classname={"Sobi","Transformation","Expressions","InfoObjectDataTypeExpression"};
          List args = new ArrayList();
          
          RefObject ro = (RefObject)this.get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectDataTypeExpressionImpl", classname, args,  false);
          this.___addToRepository(ro);                   
          return (com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression)ro;
    }
    


    /**
     * Method: createInfoObjectDataTypeExpression (arg$1=String, arg$2=String, arg$3=String, arg$4=String)
     */
    public com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression createInfoObjectDataTypeExpression(String body, String language, String name, String logEntryId)
    {
          this.___checkSingleton();     
  
          String [] classname={"Sobi","Transformation","Expressions","InfoObjectDataTypeExpression"};
          // The order body, language, name, logEntryId matches the order in which
          // ___createInstance reads the list.
          List args = new ArrayList();
          args.add(body);
          args.add(language);
          args.add(name);
          args.add(logEntryId);
          
          // The repository is asked for an instance of the named implementation class, not of the
          // instance class in this package. classname must match the qualified type name set in
          // ___init. The result is added to this repository before it is returned.
          RefObject ro = (RefObject)this.get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectDataTypeExpressionImpl", classname, args,  false);
          this.___addToRepository(ro);                   
          return (com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression)ro;
    }
    
	
    /**
     * Check whether this RefClass represents a singleton type of the meta
     * object model.
     */
    protected boolean isSingleton()
    {
        
        return false;
    }
	
    /**
     * Check whether this RefClass represents an abstract type of the meta
     * object model. An abstract meta object may not be instantiated.
     */
    protected boolean isAbstract()
    {
        
        return false;
    }
	
    /**
     * Creates a new instance of this class, either with no args or with
     * the four String attribute values.
     *
     * @return New instance of this class.
     */
    protected com.sap.ip.mmr.mof14.generic.RefObject ___createInstance(List args)
    {
        assertConnectionOpen("___createInstance(...)");
        
        this.___checkSingleton();
        
        // A null or empty args list creates an instance with no values. Any other list must hold
        // exactly four entries, or TypeMismatchException is thrown; e.g. a list of two Strings is
        // rejected. Each entry may be null or a String, in the order body, language, name,
        // logEntryId.
        if (args != null
            && args.size() >= 1)
        {
            // check the number of args
            
            if (args.size() > 0
                && args.size() != 4)
                throw new TypeMismatchException(null, null, null);
            // check the types of the args
            Iterator iter = args.iterator();
            // All four types are checked before any value is cast. A bad fourth argument therefore
            // throws before anything is created.
            Object arg = null;
            
            // String body_
            arg = iter.next();
            
            if (arg != null && ! (arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            
            // String language_
            arg = iter.next();
            
            if (arg != null && ! (arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            
            // String name_
            arg = iter.next();
            
            if (arg != null && ! (arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            
            // String logEntryId_
            arg = iter.next();
            
            if (arg != null && ! (arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            
            // get the args again
            iter = args.iterator();
            
            // body
            String body_ = (String) iter.next();
            
            
            
            // language
            String language_ = (String) iter.next();
            
            
            
            // name
            String name_ = (String) iter.next();
            
            
            
            // logEntryId
            String logEntryId_ = (String) iter.next();
            
			
            
            return (com.sap.ip.mmr.mof14.generic.RefObject) createInfoObjectDataTypeExpression(body_, language_, name_, logEntryId_);
		}
        
        
        
        return (com.sap.ip.mmr.mof14.generic.RefObject) createInfoObjectDataTypeExpression();
    }
	
    /**
     * The init method of the meta object implementation.
     */
    private void ___init()
    {
        // Set generator version
        ___generatorVersion = "2.4.0"; 
        
        // Set fully qualified name of the metatype
        ___qualifiedNameOfType = new String [] {"Sobi", "Transformation", "Expressions", "InfoObjectDataTypeExpression"};
        // Set MofIdMetaObject
        ___mofIdMetaObject = "E1AFBC74-4D5C-4D18-0C67-CB510295";
        
        /*
         * Set full qualified name of the immediate package of the type
         */
         ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions" };
    }

    /* (non-Javadoc)
	 * @see com.sap.ip.mmr.IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone() {
        // The clone gets the same repository and MmrId. ___copy adds no state specific to this
        // class.
        IMMRInstance mmri = new InfoObjectDataTypeExpressionClass (this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
	}
    
    /**
     * @see com.sap.ip.mmr.MMRInstanceImpl#throwsConstraintViolations()
     */
    public boolean throwsConstraintViolations()
    {
        return true;
    }

    /**
     * Method to set metaobject id dynamically
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){
        // do nothing
    }
    
    
     /**
      * Feature ids here run from 0 to 2, while the instance class maps the same names to 4 to 6.
      * Constants must not be shared between the two classes. Each map value must equal its
      * constant for the switches in refSetValue and refGetValue.
      */
     private static transient java.util.Map ___mapFeatureId=null;
         public static final int ___FeatureID____description = 0; 
        public static final int ___FeatureID____qualifiedNameOfType=1;
        public static final int ___FeatureID____deployUnit=2;
    public void initFeatureConstants(){
        if (___mapFeatureId==null){
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    
    

                
    /**
     * Only the three ___-prefixed features exist on this class. A null name throws
     * InvalidNameException, and any other name throws InvalidCallException.
     */
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {
        
        
    /**
     * Implementation of method refSetValue according to javax jmi
     */
        assertConnectionOpen("refSetValue(...)");
        if (featureName==null){
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId==null){
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
        } 
        switch (featureId.intValue()){
                        case ___FeatureID____description: 
            set___Description((String)value);
            break;
        case ___FeatureID____qualifiedNameOfType: 
            // Decoding here and encoding in refGetValue must stay paired so the string form
            // round-trips.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
        case ___FeatureID____deployUnit: 
            set___DeployUnit((String)value);
            break;
        default: throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
        }
    }
    
    
    /**
     * Implementation of method refGetValue according to javax jmi
     */
    public java.lang.Object refGetValue(java.lang.String featureName){
        
        assertConnectionOpen("refGetValue(...)");
        if (featureName==null){
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }          
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId==null){
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
        }
        
        java.lang.Object oReturn = null;
        switch (featureId.intValue()){
                        case ___FeatureID____description: 
            oReturn = get___Description();
            break;
        case ___FeatureID____qualifiedNameOfType: 
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
        case ___FeatureID____deployUnit: 
            oReturn = get___DeployUnit();
            break;
        default: throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");            
        }
        return oReturn;
    }


    
    /**
     * Implementation of method refInvokeOperation according to javax jmi
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException{
        assertConnectionOpen("refInvokeOperation(...)");    
        // No operation is dispatched: any requestedOperation and args yield null.
        java.lang.Object returnValue = null;
        return returnValue;
    }

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.MMRInstanceImpl#___copy(com.sap.ip.mmr.IMMRInstance)
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o); 		 {
             if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression){
 
             }     
		}

	}

    
    /**
     * Creates an instance of a struct type. No struct is created here;
     * null is returned.
     * 
     * @param structName Name of the structure type.
     * 
     * @return Always null.
     */
    
	public javax.jmi.reflect.RefStruct refCreateStruct (String structName, java.util.List params)
	throws javax.jmi.reflect.TypeMismatchException
	{
		RefStruct rs = null;
		
		return rs;
    }
	
	/**
     * Returns an enumeration literal. No enumeration is resolved here;
     * null is returned.
     * 
     * @param enumName Name of the enumeration type.
     * 
     * @param name Name of the enumeration literal.
     * 
     * @return Always null.
     */     
	
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;
		
		return re;
    }
    
    /**
     * Keeps at most the first four entries, in order, and drops the rest; e.g. six args become
     * four, and two stay two. A null list returns null, not an empty list.
     */
    protected java.util.List correctConstructorArgs(java.util.List args)
    {
        if (args == null) return null;
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();
        if (i.hasNext()) list.add(i.next());
        if (i.hasNext()) list.add(i.next());
        if (i.hasNext()) list.add(i.next());
        if (i.hasNext()) list.add(i.next());
        return list;    
    }

}
