package com.sap.ip.bi.bics.dataaccess.consumer.km;

import com.sap.ip.bi.km.base.BICmException;

/**
 * 
 *         This corresponds to a concrete BIDocument and has methods specific to documents. This object represents the
 *         document in the KM repository.
 * 
 */
public interface IDocument extends IBIResource {

    /**
     * Returns the IDocumentType instance of this document.
     * 
     * @return the IDocumentType instance of this document.
     * @throws BICmException
     */
    IDocumentType getDocumentType() throws BICmException;
}
