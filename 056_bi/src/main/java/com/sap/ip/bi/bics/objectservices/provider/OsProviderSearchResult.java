/*
 * Holds the nodes found by a provider search and keeps the stored array non-null.
 */
package com.sap.ip.bi.bics.objectservices.provider;

/**
 * ObjectServices Provider search class representing the search result.
 */
public class OsProviderSearchResult implements IOsProviderSearchResult {

    /**
     * Starts empty, so getResult never returns null even before setResult is called.
     */
    private IOsProviderNode[] result = new IOsProviderNode[0];

    @Override
    public void setResult(final IOsProviderNode[] result) {
        // A null result is replaced by an empty array to keep that rule.
        if (result == null) {
            this.result = new IOsProviderNode[0];
        }
        else {
            // The caller's array is stored as given, not copied, so later changes to it show up in
            // getResult.
            this.result = result;
        }
    }

    @Override
    public IOsProviderNode[] getResult() {
        return result;
    }
}
