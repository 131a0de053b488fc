/*
 * Keeps one parameter list per namespace string and moves them to and from a state document.
 * readStateFromDom replaces the whole map from a CUSTOM_PARAMETERS element, writeStateIntoDom
 * emits one NAMESPACE node per entry, and the getters read the same map, which stays null until
 * the first set or read.
 */
package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** 
 * Container for (extension) parameter lists.
 *
 * 
 */
public class CustomParameterContainer implements ICustomParameterContainer, IStateDomReader, IStateDomWriter {
    /**
     * Maps namespace strings to IParameterList values; it is null until first needed, so every
     * method checks for null first.
     */
    private Map customParameters;
    
    public IParameterList getCustomParameters(String customerNamespace) {
        IParameterList parameters = null;
        if (customParameters != null) {
            parameters = (IParameterList) customParameters.get(customerNamespace);
        }
        // A missing namespace yields a fresh empty list that is not stored, so edits to it are
        // lost unless it is passed back through setCustomParameters.
        if (parameters == null) {
            parameters = ParameterFactory.createParameterList();
        }
        
        return parameters;
    }

    public void setCustomParameters(String customerNamespace, IParameterList parameters) {
        if (customParameters == null) {
            customParameters = new HashMap();
        }
        
        // A second call with the same namespace replaces the earlier list.
        customParameters.put(customerNamespace, parameters);
    }
    
    public boolean readStateFromDom(IDomReader domReader, boolean resultDoc) {
        // Any other element name leaves the map untouched and returns false; a match returns true
        // even when no namespace was read.
        if ("CUSTOM_PARAMETERS".equals(domReader.getName())) { //$NON-NLS-1$
            if (customParameters == null) {
                customParameters = new HashMap();
            } else {
                customParameters.clear();
            }
            
            if ((domReader.hasChildren())) {
                domReader.firstChild();
                do {
                    
                    // NAMESPACE elements without children are skipped, and a later NAMESPACE with
                    // the same value overwrites an earlier one.
                    if ((domReader.hasChildren()) && ("NAMESPACE".equals(domReader.getName()))) { //$NON-NLS-1$
                        String ns = domReader.getAttributeString("value"); //$NON-NLS-1$
                        
                        // Steps into the namespace element so the parameter list is read from its
                        // first child; the childrenCompleted below returns to the namespace level
                        // before next moves on.
                        domReader.firstChild();
                        
                        IParameterList parameterList = domReader.getParameterList();
                        // A null list leaves that namespace out of the map.
                        if (parameterList != null) {
                            customParameters.put(ns, parameterList);
                        }
                        
                        domReader.childrenCompleted();                        
                    }
                } while (domReader.next());
                domReader.childrenCompleted();
            }                
            return true;
        }
        
        return false;
    }

    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        // Writes no CUSTOM_PARAMETERS element itself, only the NAMESPACE nodes, in HashMap
        // iteration order, which is not fixed.
        if (customParameters != null) {
            Iterator i = customParameters.entrySet().iterator();

            while (i.hasNext()) {
                Map.Entry e = (Map.Entry) i.next();
                domWriter.addNode("NAMESPACE"); //$NON-NLS-1$
                domWriter.addNodeAttribute("value",(String) e.getKey()); //$NON-NLS-1$
                domWriter.addParameterList((IParameterList) e.getValue(), false, false);
                domWriter.nodeCompleted();
            }
        }
    }
    
    public String[] getCustomParameterNamespaces() {
        if (customParameters == null) {
            // Returns an empty array, not null, when nothing was ever set or read.
            return new String[0];
        }
        
        int size = customParameters.keySet().size();
        String[] customParameterNamespaces = new String[size];
        
        Iterator i = customParameters.keySet().iterator();
            
        // The namespaces come in HashMap iteration order, so callers must not rely on any
        // ordering.
        for (int j = 0; j < size; j++) {
            customParameterNamespaces[j] = (String) i.next();    
        }
        
        return customParameterNamespaces;
    }
    
}
