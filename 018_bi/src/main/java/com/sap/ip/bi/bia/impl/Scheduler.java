/*
 * Implements one repository object of the Scheduler type with three generic features: a
 * description, a qualified type name and a deploy unit. refSetValue and refGetValue reach these by
 * name through a static map from feature name to an integer id, filled on first use by
 * initFeatureConstants, and then a switch on that id. Both first check that the repository
 * connection is open. Constructors only stamp the type metadata, ___clone rebuilds the object in
 * the same repository under the same MMR id, and refDelete clears the object's links before
 * removing it from its class proxy.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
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

public class Scheduler extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bia.Scheduler {
    static final long serialVersionUID = 1843257499L;
    public Scheduler() {
        ___init();
    }
    public Scheduler(IRepository repository) {
        super(repository);
        ___init();
    }
    /**
     * Sets the type identity that inherited code reports: qualified type name bi.bia.Scheduler,
     * owning package bi.bia and the meta-object id; SchedulerClass stamps the same values.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi","bia","Scheduler"};
        ___mofIdMetaObject = "CF518A3E-D926-43DD-3137-BA724CDC";
        ___qualifiedNameImmediatePackage = new String[] {"bi","bia"};
    }
    
    /**
     * The copy is built in the same repository and given this object's MMR id before state is
     * copied, so original and clone share one id.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new com.sap.ip.bi.bia.impl.Scheduler(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    /**
     * Returning true makes this object strict in closure checks such as JoinOfView.refAddLink,
     * which throws when both ends of a cross-package link answer true.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    /**
     * Shared by every Scheduler instance and null until the first refSetValue or refGetValue call
     * fills it; the ids below must match the values put into it.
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
     * Example: refSetValue("___deployUnit", "x") looks up id 2 and calls set___DeployUnit("x"); a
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
                // The qualified name arrives as one encoded string and is decoded into the array
                // form that is stored; refGetValue encodes it back.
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
     * Same name lookup and errors as refSetValue, but each case returns the stored value.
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
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.bia.Scheduler) {
        }
    }
    /**
     * The repository is flagged as running a delete for the whole call; links are removed first
     * and only then does the class proxy drop the instance.
     */
    public void refDelete() {
        ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        // The work list holds only this object, and the equals check skips the recursive refDelete
        // for it, so the loop only removes this object's links.
        list .add(this);
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                if (!(ro.equals(this))) {
                    ro.refDelete();
                }
                get___Repository() .removeAllLinks(ro);
            }
        }
        RefClass rcl = refClass();
        ((IRefClass)rcl).deleteInstance(this);
        ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
    }
    /**
     * Only the description is language dependent; its texts are returned under the feature name.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map .put("___description", get___Descriptions());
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
        return map;
    }
}
