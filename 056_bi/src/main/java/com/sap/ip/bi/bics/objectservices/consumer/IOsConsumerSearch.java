package com.sap.ip.bi.bics.objectservices.consumer;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.search.IOsSearch;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

/**
 * This interface represents search functionality supported in Guided Mode.
 */
public interface IOsConsumerSearch extends IOsSearch
{
  /**
   * This method invokes a search on all systems.
   * If some systems cannot execute search, then they are just skipped.
   * The result is a collection of nodes matching search criteria.
   * The method may return null if no nodes match specified criteria.
   * The result list is implemented as a simple array of leaf consumer nodes.
   * @return searchResult with references to nodes or null if no node matches
   * search criteria.
   * @param criteria search criterias. A specification of leaf object types
   * that are being searched and an optional parameter to do the full text
   * search (working on NLS attributes and leaf technical names).
   */
  public IOsConsumerSearchResult search(IOsSearchCriteria criteria);

  /**
   * Tells whether the simple search is supported for the node type provided.
   * @param ntl node type leaf instance
   * @return true iff simple search is supported for the node type
   */
  public boolean isSimpleSearchSupported(OsNodeTypeLeaf ntl);

  /**
   * Tells whether the advanced search is supported for the node type provided.
   * @param ntl node type leaf instance
   * @return true iff advanced search is supported for the node type
   */
  public boolean isAdvancedSearchSupported(OsNodeTypeLeaf ntl);
}
