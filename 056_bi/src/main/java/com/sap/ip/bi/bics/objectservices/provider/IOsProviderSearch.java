package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.search.IOsSearch;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

/**
 * ObjectServices Provider interface representing the search capability of a {@link IOsProviderNode}.
 */
public interface IOsProviderSearch extends IOsSearch {
	/**
     * Start a search with the provided search criteria.
     * 
     * @param searchCriteria object search criteria structure
     * @return object search result holder structure
     */
    public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria);

    /**
     * Check if the simple search functionality is supported for this node type.
     * 
     * @param nodeType object nodeType type
     * @return true if simple search is supported.
     */
    public boolean isSimpleSearchSupported(final OsNodeTypeLeaf nodeType);
    /**
     * Check if the advanced search functionality is supported for this node type.
     * 
     * @param nodeType object nodeType type
     * @return true if advanced search is supported.
     */
    public boolean isAdvancedSearchSupported(final OsNodeTypeLeaf nodeType);
    
}
