package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.List;

/**
 * Interface of a list of {@link IProcessorVariable}s.
 */
public interface IVariableList extends List<IProcessorVariable>
{
    /**
     * Returns an unmodifiable view of this list.
     * 
     * @return Unmodifiable view of this list
     */
    List<IProcessorVariable> getUnmodifiableList();

    /**
     * Return the object with the specified name.
     * 
     * @param name
     *            The name of the object to return
     * @return The object with the specified name
     */
    public IProcessorVariable get(String name);

    /**
     * Sets the session anchor of this list.
     * 
     * @param anchor
     */
    public void setup(ISessionAnchor anchor);
}
