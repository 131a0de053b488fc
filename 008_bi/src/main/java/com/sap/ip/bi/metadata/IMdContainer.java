package com.sap.ip.bi.metadata;

/**
 * An item that also holds sub-groups and sub-items, and exposes their parameter references next to
 * its own.
 */
public interface IMdContainer extends IMdItem {

    /**        
    * Returns true if this container (group or item) has any child parameter references
    * (which would also reference parameters for the sub groups and items).
    *
    * @return  true if this container (group or item) has any child parameter references.      
    */
    public boolean hasChildParameters();

    /**        
     * @return all parameter references for the contained sub-groups and sub-items.
     */
    public IMdParameterReference[] getChildParameterReferences();

    /**
     * Names that match the references returned by getChildParameterReferences.
     */
    public String[] getChildParameterReferenceNames();

}
