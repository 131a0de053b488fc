package com.sap.ip.bi.bics.dataaccess.base;

import com.sap.ip.bi.base.parameter.IParameterList;

/**
 * Interface for objects holding custom parameters.
 */
public interface ICustomParameterContainer {

    /**
     * Returns the parameters for the provided namespace.
     *
     * @param namespace
     *            the namespace
     * @return the named parameter list
     */
    IParameterList getCustomParameters(String namespace);

    /**
     * Sets the parameters for the provided namespace.
     *
     * @param namespace
     *            the namespace
     * @param parameterList
     *            the custom parameters
     */
    void setCustomParameters(String namespace, IParameterList parameterList);

    /**
     * Retrieves a list of all namespaces of the custom parameters.
     *
     * @return the list of the namespaces
     */
    String[] getCustomParameterNamespaces();
}
