/*
 * Holds the four string attributes body, language, name and logEntryId of one repository object.
 * It exposes them through typed getters and setters and through the name-based reflective calls
 * refGetValue and refSetValue. Every accessor first asserts that the repository connection is
 * open. Typed setters do nothing while the object is read-only; otherwise they mark it changed and
 * record the attribute name. The reflective calls map a feature name through a shared static table
 * to an integer id and switch on it, which also reaches the inherited description, qualified type
 * name and deploy unit. Cloning, copying and the attribute map all read through the same getters.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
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

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class FeatureOfCharacteristicExpression extends RefObject
 implements Serializable, IMMRInstance,  com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression {

    static final long serialVersionUID = -686295296;

    /**
     * Calls ___init so that even an instance without a repository carries its qualified type name,
     * package name and meta object id.
     */
    public FeatureOfCharacteristicExpression() {
            ___init();
        }

    public FeatureOfCharacteristicExpression(IRepository repository) {
        super(repository);
        ___init();
    }


    /**
     * Backing field for body; it stays null until setBody, the five-argument constructor,
     * refSetValue or ___copy assigns it.
     */
    protected String __body = null;
    public String getBody() {
        assertConnectionOpen("___createInstance(...)");
            return __body;
        }

    public void setBody(String newValue) {
        assertConnectionOpen("___createInstance(...)");
            // A read-only object silently keeps its old value: no exception is raised and the
            // state is left as it was.
            if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
                    return;
            }
            __body = newValue;
             // The object is marked changed and "body" is recorded among the changed attribute
             // names, using the same key as the feature map and get___AttributesValues.
             set___State(StateEnum.STATE_CHANGED);
             add___AttributeNamesChanged("body");

    }


    protected String __language = null;
    public String getLanguage() {
        assertConnectionOpen("___createInstance(...)");
            return __language;
        }

    public void setLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
            // Same read-only rule and change tracking as setBody, recorded under "language".
            if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
                    return;
            }
            __language = newValue;
             set___State(StateEnum.STATE_CHANGED);
             add___AttributeNamesChanged("language");

    }


    protected String __name = null;
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
            return __name;
        }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
            // Same read-only rule and change tracking as setBody, recorded under "name".
            if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
                    return;
            }
            __name = newValue;
             set___State(StateEnum.STATE_CHANGED);
             add___AttributeNamesChanged("name");

    }

    /**
     * Supplies the name to the base class without the connection assertion that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }
    protected String __logEntryId = null;
    public String getLogEntryId() {
        assertConnectionOpen("___createInstance(...)");
            return __logEntryId;
        }

    public void setLogEntryId(String newValue) {
        assertConnectionOpen("___createInstance(...)");
            // Same read-only rule and change tracking as setBody, recorded under "logEntryId".
            if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
                    return;
            }
            __logEntryId = newValue;
             set___State(StateEnum.STATE_CHANGED);
             add___AttributeNamesChanged("logEntryId");

    }


    public Object deriveFeatureValue( ModelElement source, ModelElement target, Namespace log, Context context) {
        assertConnectionOpen("deriveFeatureValue");
            return null;
    }

    /**
     * notwendiger Konstruktor für MMR-Instanzen ( Main-Wrapper und Export-Wrapper)
     */
    public FeatureOfCharacteristicExpression(IRepository repository, String body, String language, String name, String logEntryId) {
        // The fields are assigned directly after ___init and do not go through the setters, so the
        // new object is not marked changed and no changed attribute names are recorded.
        super(repository );
        ___init();
        this.__body = body;
        this.__language = language;
        this.__name = name;
        this.__logEntryId = logEntryId;
    }



    /**
     * Fixes the type identity that the base class reports: the qualified type name ends in this
     * class's simple name, and the immediate package is that path without its last element.
     */
    private void ___init() {
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] {"Sobi","ModelFactory","DataSource","Expressions","FeatureOfCharacteristicExpression"};
        this.___mofIdMetaObject = "F759C47D-0965-400E-38A8-F3181231";
        this.___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","DataSource","Expressions"};

    }


    /**
     * Builds a new instance in the same repository and gives it this instance's MMR id. ___copy
     * then pulls in the base state and the four attributes; because ___copy reads through getters,
     * cloning also needs an open connection.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new FeatureOfCharacteristicExpression(get___Repository());
        mmri.setMmrId( getMmrId() );
        mmri.___copy(this);
        return mmri;
    }


    public boolean throwsConstraintViolations() {
        return true;
    }


    public void set___MofIdMetaObject( String mofIdMetaObject ) {
        // the meta object id is fixed by ___init
        }

    /**
     * Because the field is static, one name-to-id table is built and shared by every instance.
     * initFeatureConstants fills it lazily before each reflective lookup.
     */
    static private transient Map ___mapFeatureId = null;

    /**
     * Ids 0 to 3 are this class's own attributes and 4 to 6 are the inherited ones. Each value
     * must match both its map entry and its case label.
     */
    public static final int ___FeatureID_body = 0;
    public static final int ___FeatureID_language = 1;
    public static final int ___FeatureID_name = 2;
    public static final int ___FeatureID_logEntryId = 3;
    public static final int ___FeatureID____description = 4;
    public static final int ___FeatureID____qualifiedNameOfType = 5;
    public static final int ___FeatureID____deployUnit = 6;

	public void initFeatureConstants() {
		// Only the first call fills the map; later calls find it non-null and return at once.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
            ___mapFeatureId.put("body",  new Integer( FeatureOfCharacteristicExpression.___FeatureID_body ) );
            ___mapFeatureId.put("language",  new Integer( FeatureOfCharacteristicExpression.___FeatureID_language ) );
            ___mapFeatureId.put("name",  new Integer( FeatureOfCharacteristicExpression.___FeatureID_name ) );
            ___mapFeatureId.put("logEntryId",  new Integer( FeatureOfCharacteristicExpression.___FeatureID_logEntryId ) );
            ___mapFeatureId.put("___description",  new Integer( FeatureOfCharacteristicExpression.___FeatureID____description ) );
            ___mapFeatureId.put("___qualifiedNameOfType",  new Integer( FeatureOfCharacteristicExpression.___FeatureID____qualifiedNameOfType ) );
            ___mapFeatureId.put("___deployUnit",  new Integer( FeatureOfCharacteristicExpression.___FeatureID____deployUnit ) );
		}
	}


	public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");

		// A null name is rejected before the map lookup. An unknown name such as "Body" misses the
		// case-sensitive map and raises InvalidCallException.
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
	    }

		switch (featureId.intValue()) {
		    case ___FeatureID_body:
				// The getter is called only for its connection check. Unlike setBody, this path
				// writes even when the object is read-only and records no changed attribute name.
				getBody(); // asserts an open connection
                // The cast throws ClassCastException when value is neither a String nor null.
                this.__body = (String) value;
		        set___State(StateEnum.STATE_CHANGED);
				break;
            case ___FeatureID_language:
				getLanguage(); // asserts an open connection
                this.__language = (String) value;
		        set___State(StateEnum.STATE_CHANGED);
				break;
            case ___FeatureID_name:
				getName(); // asserts an open connection
                this.__name = (String) value;
		        set___State(StateEnum.STATE_CHANGED);
				break;
            case ___FeatureID_logEntryId:
				getLogEntryId(); // asserts an open connection
                this.__logEntryId = (String) value;
		        set___State(StateEnum.STATE_CHANGED);
				break;
            case ___FeatureID____description:
                set___Description((String) value);
	            break;
            case ___FeatureID____qualifiedNameOfType:
                // The incoming string is decoded into the array form that
                // set___QualifiedNameOfType takes; refGetValue encodes it back with the same
                // utility.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
	            break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
	            break;
            default:
	           throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Follows the same null check, lazy map fill and id switch as refSetValue, but each branch
	 * only reads through a getter, so no state changes.
	 */
	public Object refGetValue(String featureName) {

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

		switch ( featureId.intValue() ) {
            case ___FeatureID_body:
                oReturn = getBody();
                break;
            case ___FeatureID_language:
                oReturn = getLanguage();
                break;
            case ___FeatureID_name:
                oReturn = getName();
                break;
            case ___FeatureID_logEntryId:
                oReturn = getLogEntryId();
                break;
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
               throw new InvalidCallException(featureName, null, "refSetValue()");
       }
       return oReturn;
    }

    /**
     * No operations are dispatched: after the connection check, null is returned for any operation
     * name and arguments.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {

		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}


    @Override
    public void ___copy( IMMRInstance o ) {
        // The base state is copied first. The four attributes are copied only when the source
        // implements the expression interface; any other source leaves them unchanged.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) {
            this.__body =  (String) ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) o).getBody();
            this.__language =  (String) ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) o).getLanguage();
            this.__name =  ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) o).getName();
            this.__logEntryId =  ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) o).getLogEntryId();
        }
    }

    /**
     * Sets the repository's delete-running flag before the links and the instance are removed, and
     * clears it as the last step.
     */
    public void refDelete() {

    	((Repository)get___Repository()).setRefDeleteRunning(true);

    	List list = new ArrayList();
    	Iterator i = null;
    	javax.jmi.reflect.RefObject ro = null;

    	// The worklist holds only this object, so the equals check skips the recursive refDelete
    	// and the loop only removes this object's links.
    	list.add(this);
    	i = list.iterator();

    	while (i.hasNext()) {
    		ro = (javax.jmi.reflect.RefObject) i.next();

    		if (ro != null) {
    			if (!ro.equals(this)) {
    				ro.refDelete();
    			}
    			get___Repository().removeAllLinks(ro);
    		}
    	}
    	// Once its links are gone, the object is removed through its own class proxy.
    	RefClass rcl = refClass();
    	((IRefClass)rcl).deleteInstance(this);
        ((Repository) this.get___Repository()).setRefDeleteRunning(false);
    }


    /**
     * Only the description is language dependent; it is returned under the same "___description"
     * key that the feature map uses.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();

        map.put("___description", get___Descriptions());
        return map;
    }

    @Override
    public void set___Repository( IRepository repository ) {
        super.set___Repository(repository);
    }

	@Override
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	}

    /**
     * Snapshot of the four own attributes keyed by feature name. Inherited features are left out,
     * and each getter asserts an open connection.
     */
    public Map get___AttributesValues() {
        Map map = new HashMap();

        map.put("body", getBody());
        map.put("language", getLanguage());
        map.put("name", getName());
        map.put("logEntryId", getLogEntryId());

        return map;
    }

	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds "deriveFeatureValue" to the caller's set of transient field names, after the base
		// class's entries.
		transientFields.add("deriveFeatureValue");
	}

}
