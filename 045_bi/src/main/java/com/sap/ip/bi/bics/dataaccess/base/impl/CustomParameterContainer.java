/*
 * Stores parameter lists by namespace string in a map that is created lazily on the first set
 * call. Reads fall back to a fresh list from ParameterFactory when nothing is stored for a
 * namespace. The container returns itself as its own backing container.
 */
package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CustomParameterContainer implements ICustomParameterContainerBase {

	/**
	 * Holding the custom parameters for different namespaces.
	 */
	private Map<String, IParameterList> customParameters;
	
	/**
	 * {@link ICustomParameterContainerBase#getCustomParameters(String)}
	 */
	public IParameterList getCustomParameters(String namespace) {
		IParameterList list = null;
		if (customParameters != null) {
			list = customParameters.get(namespace);
		}
		if (list == null) {
			// The fresh list is not stored in the map, so changes to it are lost unless it is
			// passed back through setCustomParameters.
			list = ParameterFactory.createParameterList();
		}
		return list;
	}

	/**
	 * {@link ICustomParameterContainerBase#setCustomParameters(String, IParameterList)}
	 */
	public void setCustomParameters(String namespace, IParameterList parameterList) {
		if (customParameters == null) {
			customParameters = new HashMap<String, IParameterList>();
		}
		customParameters.put(namespace, parameterList);
	}

	/**
	 * {@link ICustomParameterContainerBase#getCustomParameterNamespaces()}
	 */
	public String[] getCustomParameterNamespaces() {	
		// Before any set call the map is still null, so an empty array is returned.
		if (customParameters == null) {
			return new String[0];
		}
		
		int size = customParameters.keySet().size();
		String[] namespaces = new String[size];
		Iterator<String> keySetIterator = customParameters.keySet().iterator();
		for (int i = 0; i < size; i++) {
			namespaces[i] = keySetIterator.next();
		}
		
		return namespaces;
	}

	/**
	 * {@link ICustomParameterContainerBase#getCustomParameterContainer()}
	 */
    public ICustomParameterContainerBase getCustomParameterContainer() {
		return this;
	}
	
    /**
     * Returns the live map itself, or null when no namespace has been set yet.
     */
    public Map<String, IParameterList> getCustomParameters() {
        return this.customParameters;
    }
}
