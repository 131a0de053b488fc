package com.sap.ip.bi.alv.service.personalization.ccm;

/**
 * S and T are the payload types of the source and target IMergeable wrappers.
 */
public interface IMergeStrategy<S, T>
{
  /**
   * Merge from source to target using the {@link IMergeStrategyHelper}.
   * 
   * @param source
   * @param target
   * @param mergeHelper
   */
  public void merge( IMergeable<S> source, IMergeable<T> target, IMergeStrategyHelper mergeHelper );
}
