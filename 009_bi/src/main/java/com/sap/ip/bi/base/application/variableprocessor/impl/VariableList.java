/*
 * An ArrayList of processor variables that also carries a session anchor set through setup. Lookup
 * by name is a linear scan. A read-only view is built once and reset on clone, so that a copy
 * never exposes the original list.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Standard implementation of variable lists.
 * 
 */
public class VariableList extends ArrayList<IProcessorVariable> implements IVariableList, ISessionBoundObject
{
    private static final long serialVersionUID = -7425394550858424847L;

    /**
     * Lazy created unmodifiable list of the list.
     */
    private List<IProcessorVariable> unmodifiable = null;

    /**
     * Session anchor
     */
    private ISessionAnchor m_sessionAnchor;

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.impl.IVariableList#setup(com.sap.ip.bi.base.service.session .ISessionAnchor)
     */
    public void setup(ISessionAnchor sessionAnchor)
    {
        // The anchor is only stored; the list contents are not touched, and getSessionAnchor
        // returns null before this runs.
        m_sessionAnchor = sessionAnchor;
    }

    public ISessionAnchor getSessionAnchor()
    {
        return m_sessionAnchor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.impl.IVariableList#get(java.lang.String)
     */
    public IProcessorVariable get(String name)
    {
        // Scans from index 0 and returns the first element whose getName equals the argument, so
        // with duplicate names the earlier entry wins; it returns null when no element matches or
        // the list is empty.
        IProcessorVariable variable = null;

        int size = this.size();
        for (int i = 0; i < size; i++)
        {
            variable = this.get(i);
            if (variable.getName().equals(name))
            {
                return variable;
            }
        }
        return null;
    }

    /**
     * Returns an unmodifiable view of this list, created lazily.
     * 
     * @return Unmodifiable view of this list
     */
    public List<IProcessorVariable> getUnmodifiableList()
    {
        if (unmodifiable == null)
        {
            // The view is backed by this list, so elements added or removed later show up in it,
            // while changes made through the view itself are rejected.
            unmodifiable = Collections.unmodifiableList(this);
        }
        return unmodifiable;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
    {
        VariableList clone = (VariableList) super.clone();
        // The shallow copy from super.clone would keep the original's view, which reads the
        // original list; clearing it makes the clone build a view of its own contents. The session
        // anchor reference stays shared.
        clone.unmodifiable = null;
        return clone;
    }

}
