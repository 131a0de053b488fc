package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Meta object implementation of InfoObjectDataTypeExpression.
 */
public class InfoObjectDataTypeExpression extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression {

    static final long serialVersionUID = -4167607L;
    
    
    /**
     * Default Constructor
     */ 
    public InfoObjectDataTypeExpression(){
        super();
        
        // Call init method for AH
        ___init();    
        
        
    }
	
    /**
     * Default Constructor for new instance
     */ 
    public InfoObjectDataTypeExpression(com.sap.ip.mmr.IRepository repository){
        super(repository);
        
        // Call init method for AH
        ___init();    
        
    }
	
    /**
     * Instance variable for attribute body
     */
    protected String __body = null;

	/**
     * The getter method for the attribute body.
     * 
     * @return The value of the attribute.
     */
    public String getBody()
    {
        assertConnectionOpen("___createInstance(...)");
        
        return __body;
    }
    
    /**
     * The setter method for the attribute body.
     * 
     * @param newValue String
     * 
     */
    public void setBody (String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        
        // A read-only object ignores the call silently instead of throwing, so callers cannot tell
        // from the call whether the value was stored.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        
        __body = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
        
    }
	
    /**
     * Instance variable for attribute language
     */
    protected String __language = null;

	/**
     * The getter method for the attribute language.
     * 
     * @return The value of the attribute.
     */
    public String getLanguage()
    {
        assertConnectionOpen("___createInstance(...)");
        
        return __language;
    }
    
    /**
     * The setter method for the attribute language.
     * 
     * @param newValue String
     * 
     */
    public void setLanguage (String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        
        __language = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
        
    }
	
    /**
     * Instance variable for attribute name
     */
    protected String __name = null;

	/**
     * The getter method for the attribute name.
     * 
     * @return The value of the attribute.
     */
    public String getName()
    {
        assertConnectionOpen("___createInstance(...)");
        
        return __name;
    }
    
    /**
     * The setter method for the attribute name.
     * 
     * @param newValue String
     * 
     */
    public void setName (String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        
        __name = newValue;
        
        
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
        
    }
	
    /**
     * Redefinition of get___NameMetamodelSpecific in NamedElement.
     * 
     * @return Returns the value of the attribute name.
     */
    protected String get___NameMetamodelSpecific()
    {
        // Reads the field directly, without the connection check the public getter makes.
        return __name;
    }
    
    
    /**
     * Instance variable for attribute logEntryId
     */
    protected String __logEntryId = null;

	/**
     * The getter method for the attribute logEntryId.
     * 
     * @return The value of the attribute.
     */
    public String getLogEntryId()
    {
        assertConnectionOpen("___createInstance(...)");
        
        return __logEntryId;
    }
    
    /**
     * The setter method for the attribute logEntryId.
     * 
     * @param newValue String
     * 
     */
    public void setLogEntryId (String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        
        __logEntryId = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("logEntryId");
        
    }
	

    /**
     * Method: deriveFeatureValue (IMethod)
     */
    public Object deriveFeatureValue( org.omg.cwm.objectmodel.core.ModelElement source , org.omg.cwm.objectmodel.core.ModelElement target , org.omg.cwm.objectmodel.core.Namespace log , com.sap.ip.bi.sobi.modelfactory.runtime.Context context )
    {
        assertConnectionOpen("deriveFeatureValue");
        
          // Only the connection check has effect; the method always returns null.
          return null;
    }
	    
    
    /**
     * Constructor for creating InfoObjectDataTypeExpression
     * 
     * @param body String
     * @param language String
     * @param name String
     * @param logEntryId String
     */
    public InfoObjectDataTypeExpression(com.sap.ip.mmr.IRepository repository, String body, String language, String name, String logEntryId) {
        // Call super constructor
        super(repository);

        // Call init method for AH
        ___init();    

        // Fields are assigned directly after ___init, bypassing the setters, so the new object is
        // not set to STATE_CHANGED and no attribute names are recorded.
        this.__body = body;
        this.__language = language;
        this.__name = name;
        this.__logEntryId = logEntryId;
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
        // The clone gets this object's repository and MmrId before ___copy fills in the state.
        // ___copy reads through getters, so the connection must be open.
        IMMRInstance mmri = new InfoObjectDataTypeExpression (this.get___Repository());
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
      * Built on first use and shared by all instances. Each key must map to the Integer equal to
      * its ___FeatureID constant, because refSetValue and refGetValue switch on the looked-up
      * value; e.g. "name" must map to 2 to reach the name case. Ids 4 to 6 reach accessors not
      * declared in this class.
      */
     private static transient java.util.Map ___mapFeatureId=null;
         public static final int ___FeatureID_body = 0; 
        public static final int ___FeatureID_language = 1; 
        public static final int ___FeatureID_name = 2; 
        public static final int ___FeatureID_logEntryId = 3; 
        public static final int ___FeatureID____description = 4; 
        public static final int ___FeatureID____qualifiedNameOfType=5;
        public static final int ___FeatureID____deployUnit=6;
    public void initFeatureConstants(){
        if (___mapFeatureId==null){
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("body", new java.lang.Integer(___FeatureID_body));
            ___mapFeatureId.put("language", new java.lang.Integer(___FeatureID_language));
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("logEntryId", new java.lang.Integer(___FeatureID_logEntryId));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    
    

                
    /**
     * Sets an attribute by feature name. A null name throws InvalidNameException and an unknown
     * name throws InvalidCallException before anything changes. Values are cast to String, so a
     * non-String value fails with ClassCastException.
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
                        case ___FeatureID_body: {
            // The getter is called only for its connection check. The field is then written
            // directly, so unlike setBody this path makes no STATE_READ_ONLY check and records no
            // name in the changed-attribute list. The same holds for the language, name and
            // logEntryId cases below.
            getBody();
            this.__body=(String)value;
            this.set___State(StateEnum.STATE_CHANGED);
                        break;
        }
        
                case ___FeatureID_language: {
            getLanguage();
            this.__language=(String)value;
            this.set___State(StateEnum.STATE_CHANGED);
                        break;
        }
        
                case ___FeatureID_name: {
            getName();
            this.__name=(String)value;
            this.set___State(StateEnum.STATE_CHANGED);
                        break;
        }
        
                case ___FeatureID_logEntryId: {
            getLogEntryId();
            this.__logEntryId=(String)value;
            this.set___State(StateEnum.STATE_CHANGED);
                        break;
        }
        
                        case ___FeatureID____description: 
            set___Description((String)value);
            break;
        case ___FeatureID____qualifiedNameOfType: 
            // The string form is decoded into the String[] qualified name. refGetValue encodes it
            // back with the matching Utilities call, so the two calls must stay paired.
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
        
        // Ends up null only when the chosen getter returns null, because every unmatched id throws
        // before the return.
        java.lang.Object oReturn = null;
        switch (featureId.intValue()){
                        case ___FeatureID_body: { 
            oReturn = getBody();
            break;
        }
        case ___FeatureID_language: { 
            oReturn = getLanguage();
            break;
        }
        case ___FeatureID_name: { 
            oReturn = getName();
            break;
        }
        case ___FeatureID_logEntryId: { 
            oReturn = getLogEntryId();
            break;
        }
        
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
		// The superclass state is copied first. The four attributes are taken only when the source
		// implements the instance interface; any other source leaves them as they were. They are
		// read through the source's getters, so the source's connection must be open.
		super.___copy(o); 		 {
             if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression){
 this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression)o).getBody();    
                 this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression)o).getLanguage();    
                 this.__name = ((com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression)o).getName();    
                 this.__logEntryId = ((com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression)o).getLogEntryId();    
                 
             }     
		}

	}

        
            
    /**
     * Implementation of method refDelete according to javax jmi
     */
    public void refDelete(){
        ((com.sap.ip.mmr.Repository )(this.get___Repository())).setRefDeleteRunning(true);
        // The list only ever holds this object, so the loop runs once. The equals test keeps
        // refDelete from calling itself, and only this object's links are removed.
        List list = new ArrayList();
        java.util.Iterator i =null;
        javax.jmi.reflect.RefObject ro =null;
        list.add(this);
        i=list.iterator();
        while(i.hasNext()){
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro!=null){
                if(!ro.equals(this)){
                    ro.refDelete();
                }
                this.get___Repository().removeAllLinks(ro);
                
            }
        }
        // Links are removed before the instance is deleted from its RefClass. The repository's
        // delete-running flag, set before the loop, is cleared only after that.
        javax.jmi.reflect.RefClass rcl=this.refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
        ((com.sap.ip.mmr.Repository )(this.get___Repository())).setRefDeleteRunning(false);
    }

	/*
     * Get all text attributes that are language dependent from this class 
     * including the text attributes that are inherited
     */ 
    public java.util.Map get___AllTextsLanguageDependent()
    {
        // Only the description is language dependent; body, language, name and logEntryId are not
        // listed.
        java.util.Map map = new java.util.HashMap();
        map.put("___description", this.get___Descriptions());
        
        return map;
    }

    /* (non-Javadoc)
	 * @see com.sap.ip.mmr.MMRInstanceImpl#set___Repository(com.sap.ip.mmr.IRepository)
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
	}

    /* (non-Javadoc)
	 * @see com.sap.ip.mmr.MMRInstanceImpl#clearTransientAttributes()
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	}
    
    /**
     * Holds the four own attributes keyed by feature name. A null value is stored as null. The
     * ___-prefixed features are not included.
     */
    public java.util.Map get___AttributesValues(){
        java.util.Map map=new java.util.HashMap();
        map.put("body",getBody());
        map.put("language",getLanguage());
        map.put("name",getName());
        map.put("logEntryId",getLogEntryId());

        return map;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sap.ip.mmr.MMRInstanceImpl#___getFieldsTransient(java.util.Set)
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
        // deriveFeatureValue is added by name to the set the caller passes in.
        super.___getFieldsTransient(transientFields);

        // Add all methods of the class
        transientFields.add("deriveFeatureValue");
    }

}
