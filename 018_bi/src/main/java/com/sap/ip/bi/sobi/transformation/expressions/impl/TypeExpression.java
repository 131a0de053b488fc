/*
 * Holds one type expression in the repository: two string attributes, body and language, with
 * getters, setters and reflective access by feature name. setBody and setLanguage check the
 * connection and drop the write on a read-only object. Otherwise they mark the object changed and
 * record the attribute's name. Reflective access maps names through a lazily filled static map to
 * five ids, the two attributes plus three metadata features. ___copy and ___clone duplicate both
 * attributes. refDelete removes this object's links and then asks its class proxy to delete it,
 * with the repository's delete flag raised while it runs.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * Generated class-implementation for metatype 'Sobi::Transformation::Expressions::TypeExpression'.
 */
public class TypeExpression extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.TypeExpression
   {

    static final long serialVersionUID = 7637394L;

    /**
     * Constructor.
     */
    public TypeExpression() {
                              //<generated>

    
        ___init();        
        

                              //</generated>
    }


    /**
     * Constructor.
     *
     * @param repository
     */
    public TypeExpression(IRepository repository) {
                              //<generated>

    
        super(repository);
        // Binds the repository before ___init sets the type metadata. Both attributes stay null
        // until they are set.
        ___init();
        

                              //</generated>
    }


   //<generated>



   
    /**
     * storage for 'body' attribute.
     */
    protected String __body = null;

    /**
     * Get 'body' attribute
     *
     * @return String
     */
    public String getBody() {
                              //<generated>

    
        assertConnectionOpen("___createInstance(...)");
        // Returns the stored value as is, which is null when never set or when set to null.
        return(__body);
        

                              //</generated>
    }



   
    /**
     * Set 'body' attribute
     *
     * @param newValue
     */
    public void setBody(String newValue) {
                              //<generated>

    
        assertConnectionOpen("___createInstance(...)");

        // On a read-only object the call returns quietly, with no exception and no state change.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        
        __body = newValue;
        // Records the change in two places: the object's state becomes changed, and "body" is
        // added to the changed attribute names.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
        

                              //</generated>
    }



   
    /**
     * storage for 'language' attribute.
     */
    protected String __language = null;

    /**
     * Get 'language' attribute
     *
     * @return String
     */
    public String getLanguage() {
                              //<generated>

    
        assertConnectionOpen("___createInstance(...)");
        return(__language);
        

                              //</generated>
    }



   
    /**
     * Set 'language' attribute
     *
     * @param newValue
     */
    public void setLanguage(String newValue) {
                              //<generated>

    
        assertConnectionOpen("___createInstance(...)");

        // Same read-only rule as setBody: the write is dropped without error.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        
        __language = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
        

                              //</generated>
    }



   
    /**
         * Determines the type; this implementation returns null.
     *
     * @param task 
     * @param log 
     * @return List
     */
    public List determineType(ModelTransformationTask task,Namespace log) {
                              //<generated>

    
         assertConnectionOpen("determineType");
        // Returns null for any task and log, so callers must handle a null type list.
        return(null);
        

                              //</generated>
    }




    /**
         * create corresponding instance.
     *
     */
    public TypeExpression(IRepository repository, String body, String language) {
                              //<generated>

    
        super(repository);
        ___init();

        
        // Values are assigned straight to the fields rather than through setBody and setLanguage.
        // Construction therefore neither checks the read-only state nor marks the object changed.
        __body = body;
        
        __language = language;
        

                              //</generated>
    }


   //</generated>


    private void ___init() {
                              //<generated>
  
        ___generatorVersion = "2.4.0";
        // Records this type's own qualified name and meta object id, the same values its class
        // proxy records.
        ___qualifiedNameOfType = new String[]{"Sobi", "Transformation", "Expressions", "TypeExpression"};
        ___mofIdMetaObject = "B0B60F4E-012F-4DE5-0D92-BB01E0E9";
        ___qualifiedNameImmediatePackage = new String[]{"Sobi", "Transformation", "Expressions"};
         

                              //</generated>
    } // end of ___init


    /**
     * Creates a fresh instance in the same repository, gives it this object's MMR id, and copies
     * body and language through ___copy.
     */
    public IMMRInstance ___clone() {
                              //<generated>


        IMMRInstance mmri = new TypeExpression(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return(mmri);
        
                              //</generated>
    } // end of ___clone



    public boolean throwsConstraintViolations() {
                              //<generated>

    
        return(true);
        

                              //</generated>
    }

    /**
     * Ignores the passed id, so the value assigned in ___init is kept.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
                              //<generated>

        

                              //</generated>
    } // end of generated local methods...


    //<generated>

    // feature name to feature id
    private static transient Map ___mapFeatureId = null;

    /**
     * Ids 0 to 4 select the switch cases in refSetValue and refGetValue, with the two attribute
     * ids first and the three metadata ids after.
     */
    public static final int ___FeatureID_body                 =  0;
    public static final int ___FeatureID_language             =  1;
    public static final int ___FeatureID____description       =  2;
    public static final int ___FeatureID____qualifiedNameOfType =  3;
    public static final int ___FeatureID____deployUnit       =  4;

    /**
     * Initialize all feature constants.
     */
    public void initFeatureConstants() {
                              //<generated>
  
        if (___mapFeatureId == null) {
            // The null check makes the fill run once; every instance then shares this static map.
            ___mapFeatureId = new HashMap();

            // For example, "body" maps to 0 and "language" maps to 1.
            ___mapFeatureId.put("body", new Integer(___FeatureID_body));
            ___mapFeatureId.put("language", new Integer(___FeatureID_language));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }

        

                              //</generated>
    } // end of initFeatureConstants()


    /**
     * Set attribute value.
     *
     * @param featureName
     * @param value
     * @throws  InvalidNameException -
     *            If featureName is null.
     * @throws InvalidCallException -
     *            If featureName is not a known feature name.
     */
    public void refSetValue( String featureName,
        Object value) {
                              //<generated>
  
        assertConnectionOpen("refSetValue(...)");
        // A null name is rejected before the map lookup.
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            // Names not in the map, for example "Body" with a capital letter, throw here.
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID_body :
                // getBody is called for its connection check, and its return value is discarded.
                getBody();
                __body = (String)value;
                // This path assigns the field and sets the state to changed. It does not consult
                // the read-only state or add "body" to the changed attribute names.
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_language :
                getLanguage();
                __language = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID____description :
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType :
                // Decodes the single encoded string into name segments before storage; refGetValue
                // encodes them back.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit :
                set___DeployUnit((String) value);
                break;

        // Not reached for ids taken from the map, since each of its five ids has a case above.
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        

                              //</generated>
    } // end of refSetValue()


    /**
     * Get attribute value
     *
     * @param featureName
     * @return Object
     * @throws InvalidNameException If featureName is null.
     * @throws InvalidCallException If featureName is not a known feature name.
     */
    public Object refGetValue( String featureName) {
                              //<generated>
  
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();        
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
        	throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;        
        switch (featureId.intValue()) {
            case ___FeatureID_body :
                // Reads through getBody, so the connection check applies here as well.
                oReturn = getBody();
                break;
            case ___FeatureID_language :
                oReturn = getLanguage();
                break;
            case ___FeatureID____description :
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType :
                // Encodes the stored segments into the one-string form that refSetValue decodes.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit :
                oReturn = get___DeployUnit();
                break;

        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return(oReturn);        

        

                              //</generated>
    } // end of refGetValue()


    /**
     * 
     * @param requestedOperation
     * @param args
     * @return Object
     */
    public Object refInvokeOperation( String requestedOperation, 
        List args) throws RefException {
                              //<generated>
  
        assertConnectionOpen("refInvokeOperation(...)");
        
        // No operations are defined, so every request returns null after the connection check.
        return(null);

                              //</generated>
    } // end of refInvokeOperation()




    /**
     * Copy attributes.
     */
    public void ___copy(IMMRInstance o)	{
                              //<generated>
  

        super.___copy(o);
        // Attributes are read through the other object's getters, so each read runs that object's
        // connection check. Objects of other types receive only the inherited copy.
        if ( o instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) {
             __body = ((com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) o).getBody();
             __language = ((com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) o).getLanguage();
        }

        

                              //</generated>
    } // end of ___copy




    /**
     * Refdelete method from jmi-reflection
     */
    public void refDelete() {
                              //<generated>
  

        ((Repository) get___Repository()).setRefDeleteRunning(true);
        // The work list holds only this object, so the loop runs once, skips the nested refDelete,
        // and removes all links of this object.
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        
        list.add(this);
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // Prevents calling refDelete on this same object, which would re-enter this
                // method.
                if( !ro.equals(this)) {
                    ro.refDelete();
                }
                get___Repository().removeAllLinks(ro);
            }
        }
        // Once the links are gone, the class proxy found through refClass is asked to delete this
        // instance, and the repository's delete flag is then cleared.
        RefClass rcl = refClass();
        ((IRefClass)rcl).deleteInstance(this);
        ((Repository) get___Repository()).setRefDeleteRunning(false);

                              //</generated>
    } // end of refDelete




    /**
     * Return Map of localized Strings dependent on a language.
     */
    public Map get___AllTextsLanguageDependent() {
                              //<generated>
  

        Map map = new HashMap();
                   // Only the description has language-dependent texts, keyed by its reflective
                   // feature name.
                   map.put("___description", get___Descriptions());
        return(map);

                              //</generated>
    } // get___AllTextsLanguageDependent()



    /**
     * Set the repository.
     */
    public void set___Repository(IRepository ___repository) {
        // Passes the repository on to the superclass unchanged.
        super.set___Repository(___repository);
    }

    /**
     * Clear all transient attributes.
     */
    public void clearTransientAttributes() {
                              //<generated>
  

        super.clearTransientAttributes();

                              //</generated>
    } // eof clearTransientAttributes



    /**
     * Returns a Map with attribute name to value mapping.
     */
    public Map get___AttributesValues() {
                              //<generated>
  

        Map map = new HashMap();
                           // Keys match the reflective feature names "body" and "language", and
                           // the values may be null.
                           map.put("body", getBody());
                           map.put("language", getLanguage());
        return(map);

                              //</generated>
    } // end of get___AttributesValues()


    /**
     * Adds the names of fields with non serializable values.
     */
    protected void ___getFieldsTransient(Set transientFields) {
                              //<generated>
  

        super.___getFieldsTransient(transientFields);
        // Adds "determineType" to the set after the inherited names.
        transientFields.add("determineType");

                              //</generated>
    } // end of ___getFieldsTransient


    //</generated>

}
