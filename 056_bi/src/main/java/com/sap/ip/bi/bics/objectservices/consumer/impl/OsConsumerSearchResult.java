package com.sap.ip.bi.bics.objectservices.consumer.impl;

import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerSearchResult;

/**
 * The search result to be returned to discoverability.
 *
 */
public class OsConsumerSearchResult implements IOsConsumerSearchResult
{
    /**
     * Set the given search result.
     *
     * @param result What should be returned to the application as
     *               the result.
     */
    public void setResult(IOsConsumerNode[] result)
    {
        // Null is replaced by an empty array, so getResult never returns null.
        if (result == null) {
            m_result = new IOsConsumerNode[0];
        } else {
            m_result = result;
        }
    }

    /**
     * Get the result node.
     *
     * @see IOsConsumerSearchResult#getResult().
     */
    public IOsConsumerNode[] getResult()
    {
        return m_result;
    }

    /**
     * Starts empty, so a result that was never set still reads as zero nodes.
     */
    private IOsConsumerNode[] m_result = new IOsConsumerNode[0];
}
