package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsClass;
import com.sap.ip.bi.scriptengine.interpreter.IEcsObject;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;

import java.util.HashMap;
import java.util.Map;

/**
 * An ECS object represents a script-defined object. Such an object can be a
 * member of a script class, or it can derive from a native class.
 * 
 */
class EcsObject implements IEcsObject {

    /**
     * Only this object's own members live here. Lookups fall back to neither the class nor a
     * superobject.
     */
    private final Map<String, IEcsVariable> m_members = new HashMap<String, IEcsVariable>();

    protected IEcsClass                     m_scriptClass;

    /**
     * Null when the class has no native superclass.
     */
    private final Object                    m_nativeSuperobject;

    /**
     * Creates a new <code>EcsObject</code> from a native class object, that way
     * the script object has a native superclass.
     * 
     * @param nativeSuperobject
     *            Can be null
     */
    EcsObject(IEcsClass scriptClass, Object nativeSuperobject) {
        m_scriptClass = scriptClass;
        m_nativeSuperobject = nativeSuperobject;
    }

    public Object getNativeSuperobject() {
        return m_nativeSuperobject;
    }

    /**
     * 
     * @return <code>IEcsClass</code> for the class definition
     */
    public IEcsClass getScriptClass() {
        return m_scriptClass;
    }

    public IEcsVariable getMemberVariable(String name) {
        return m_members.get(name);
    }

    /**
     * Each name may be set once; replacing a member throws.
     */
    public void setMemberVariable(IEcsVariable variable) {
        if (m_members.containsKey(variable.getName())) {
            throw new IllegalArgumentException(
                    "Assertion: Cannot set variable again");
        }
        m_members.put(variable.getName(), variable);
    }
}
