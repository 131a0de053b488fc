/*
 * Acts as the class proxy that creates and describes Scheduler objects. createScheduler and the
 * reflective ___createInstance both check the open connection and the singleton rule, build a
 * Scheduler in the same repository and register it through ___addToRepository. The proxy carries
 * the same type name and meta-object id as Scheduler. It also offers the same name-keyed feature
 * access over description, qualified type name and deploy unit, backed by its own static map.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class SchedulerClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bia.SchedulerClass {
    static final long serialVersionUID = -30408291L;
    public SchedulerClass() {
        ___init();
    }
    public SchedulerClass(IRepository repository) {
        super(repository);
        ___init();
    }
    /**
     * The connection and singleton checks run before the object is built, and the object is
     * registered with the repository before it is returned, so callers get an instance the
     * repository already holds.
     */
    public com.sap.ip.bi.bia.Scheduler createScheduler() {
        assertConnectionOpen("createScheduler");
        ___checkSingleton();
        RefObject ro = new com.sap.ip.bi.bia.impl.Scheduler(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.bia.Scheduler)ro;
    }
    /**
     * Scheduler is declared neither singleton nor abstract.
     */
    protected boolean isSingleton() {
        return false;
    }
    protected boolean isAbstract() {
        return false;
    }
    /**
     * Reflective creation takes no constructor arguments: null or an empty list creates a
     * Scheduler, while a list with one or more elements throws TypeMismatchException before
     * anything is created. Both paths go through createScheduler, which repeats the connection and
     * singleton checks.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args != null && args.size() >= 1) {
            if (
                args.size() > 0
                && args.size() != 0
            ) {
                throw  new TypeMismatchException(null, null, null);
            }
            return createScheduler();
        } else {
            return createScheduler();
        }
    }
    /**
     * Answers null for any enumeration name; refCreateStruct likewise returns null for any struct
     * name and parameters.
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
     * Null stays null; any other list, whatever it holds, is replaced by a new empty list, which
     * matches ___createInstance accepting no arguments.
     */
    protected List correctConstructorArgs(List args) {
        if (args == null) {
            return null;
        }
        List list = new ArrayList();
        
        return list;
    }
    /**
     * Same type name, package and meta-object id as Scheduler, so the proxy and its instances
     * report one type.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi","bia","Scheduler"};
        ___mofIdMetaObject = "CF518A3E-D926-43DD-3137-BA724CDC";
        ___qualifiedNameImmediatePackage = new String[] {"bi","bia"};
    }
    
    /**
     * The clone is a new SchedulerClass in the same repository that takes this proxy's MMR id and
     * is then filled by ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new com.sap.ip.bi.bia.impl.SchedulerClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    public boolean throwsConstraintViolations() {
        return true;
    }
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    /**
     * Separate from Scheduler's map of the same name, but filled the same way on first use by
     * refSetValue or refGetValue.
     */
    private static transient Map ___mapFeatureId = null;
    public final static int ___FeatureID____description = 0;
    public final static int ___FeatureID____qualifiedNameOfType = 1;
    public final static int ___FeatureID____deployUnit = 2;
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId .put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId .put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId .put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    /**
     * Example: refSetValue("___description", "text") looks up id 0 and calls set___Description; a
     * null name throws InvalidNameException, an unknown name InvalidCallException, and a
     * non-String value fails the cast.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId .get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description : {
                set___Description((String)(value));
                break;
            }
            case ___FeatureID____qualifiedNameOfType : {
                set___QualifiedNameOfType(Utilities .getUtilities() .decodeMmrQualifiedName((String)(value)));
                break;
            }
            case ___FeatureID____deployUnit : {
                set___DeployUnit((String)(value));
                break;
            }
            default : throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    /**
     * Returns the stored value for each feature; the qualified name is encoded from its array form
     * into one string, the inverse of the decoding in refSetValue.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId .get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description : {
                oReturn = get___Description();
                return oReturn;
            }
            case ___FeatureID____qualifiedNameOfType : {
                oReturn = Utilities .getUtilities() .encodeMmrQualifiedName(get___QualifiedNameOfType());
                return oReturn;
            }
            case ___FeatureID____deployUnit : {
                oReturn = get___DeployUnit();
                return oReturn;
            }
            default : throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    /**
     * Checks that the connection is open and returns null for any operation name and arguments.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.bia.Scheduler) {
        }
    }
}
