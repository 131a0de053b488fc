package com.sap.ip.bi.bics.objectservices.provider;

/**
 * ObjectServices Provider search class representing the search result.
 * Reference implementation: OsProviderSearchResult
 */
public interface IOsProviderSearchResult {

    /**
     * Getter method for the search result.
     * 
     * @return the result
     */
    IOsProviderNode[] getResult();

    /**
     * Setter method for the search result.
     * 
     * @param result the result to set
     */
    void setResult(IOsProviderNode[] result);
}
