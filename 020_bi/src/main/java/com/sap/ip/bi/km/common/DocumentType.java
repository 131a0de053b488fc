/*
 * Wraps a document type string that is never null: a missing value from either constructor is
 * stored as the empty string, which isEmpty then reports. Equality compares string representations
 * with any IDocumentType. The hash code uses the same string, so the two agree.
 */
package com.sap.ip.bi.km.common;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;

/** Explicit or default document type of a document.		
 *
 */
public class DocumentType implements IDocumentType {

    private String documentType;
    
    public DocumentType() {
        this.documentType = "";
    }
    
    public DocumentType(String documentType) {
        this.documentType = documentType;
        // Replacing null with "" lets toString and hashCode call methods on the field without a
        // null check.
        if(documentType == null)
            this.documentType = "";
    }
    
    public String getStringRepresentation() {
        return documentType;
    }
    
    public boolean isEmpty() {
        return (("").equals(documentType)) ? true: false;  
    }
    
    //-------------------- Object interface --------------------
    
    public String toString() {
        return documentType.toString();
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        if (o instanceof IDocumentType) {
            return getStringRepresentation().equals(((IDocumentType) o).getStringRepresentation());
        }
        return false;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return documentType.hashCode();
    }
}
