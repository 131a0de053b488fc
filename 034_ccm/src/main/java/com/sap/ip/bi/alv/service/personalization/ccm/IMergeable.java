package com.sap.ip.bi.alv.service.personalization.ccm;

/**
 * MergePair.discover matches on the runtime class of this payload.
 */
public interface IMergeable<T>
{
  /**
   * Wraps a object for merge.
   * 
   * @return the merge-able object.
   */
  T getMergeObject();
}
