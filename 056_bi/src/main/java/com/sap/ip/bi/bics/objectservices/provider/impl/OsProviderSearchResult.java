/*
 * Holds the provider nodes found by a search. setResult turns a null argument into an empty array,
 * so getResult never returns null. The given array is stored and returned as the same reference.
 */
package com.sap.ip.bi.bics.objectservices.provider.impl;

import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;

/**
 * Implementation of {@link IOsProviderSearchResult}.
 * 
 * 
 */
public class OsProviderSearchResult implements IOsProviderSearchResult {

    private IOsProviderNode[] m_result = new IOsProviderNode[0];

    @Override
    public void setResult(IOsProviderNode[] result) {
        if(result == null)
        {
            m_result = new IOsProviderNode[0];
        } else
        {
            m_result = result;
        }
    }
    
    @Override
    public IOsProviderNode[] getResult() {
        return m_result;
    }

}
