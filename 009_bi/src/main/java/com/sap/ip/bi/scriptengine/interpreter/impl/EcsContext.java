/*
 * Scope for variable lookup: each context keeps its own name-to-variable map and a parent link,
 * and a lookup that misses locally climbs the parent chain. An optional this object marks an
 * instance context, and without one the context counts as static.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsContext;
import com.sap.ip.bi.scriptengine.interpreter.IEcsObject;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;
import java.util.Map;

public class EcsContext implements IEcsContext {

    private final String m_description;

    private final IEcsContext m_parent;

    private final Map<String, IEcsVariable> m_members = new HashMap<String, IEcsVariable>();

    private IEcsObject m_thisObject;

    public EcsContext(String description, IEcsContext parentContext) {
        m_description = description;
        m_parent = parentContext;
    }

    public EcsContext(String description, IEcsContext parentContext,
            IEcsObject thisObject) {
        this(description, parentContext);
        m_thisObject = thisObject;
    }

    public IEcsObject getThisObject() {
        return m_thisObject;
    }

    public void setMemberVariable(IEcsVariable variable) {

        // Only this context's map is checked, so a child may declare a name its parent already has
        // and will shadow it on lookup, while redeclaring a name in the same context throws.
        if (m_members.containsKey(variable.getName())) {
            throw new IllegalArgumentException(
                    "Assertion: Cannot set variable again");
        }

        m_members.put(variable.getName(), variable);

    }

    /**
     * Returns null when no context up the chain declares the name.
     */
    public IEcsVariable getMemberVariable(String name) {
        IEcsVariable member = m_members.get(name);
        if (member == null && m_parent != null) {
            member = m_parent.getMemberVariable(name);
        }

        if (member == null && m_thisObject != null) {
            // Not implemented yet
        }

        return member;
    }

    @Override
    public String toString() {

        BiStringBuilder buffer = BiStringBuilderFactory
                .getNextAvailable(EcsContext.class);

        buffer.append("Context: ");
        buffer.append(m_description);
        buffer.append("\n");

        // Lists the names one per line after the description, in HashMap order.
        String[] keys = m_members.keySet().toArray(new String[0]);
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                buffer.append("\n");
            }

            buffer.append(keys[i]);
        }

        return buffer.resolveAndRelease();
    }

    public boolean isStaticContext() {
        return m_thisObject == null;
    }
}
