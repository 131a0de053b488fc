package com.sap.ip.bi.bics.objectservices.consumer;

/**
 * Result of the search.
 * If there is a search result it returns a collection
 * of leaf nodes as a simple index-access list.
 * The modification methods cannot be changed.
 * It can be only read.
 */
public interface IOsConsumerSearchResult
{
  /**
   * @return returns alphabetically sorted
   */
  public IOsConsumerNode[] getResult();
}
