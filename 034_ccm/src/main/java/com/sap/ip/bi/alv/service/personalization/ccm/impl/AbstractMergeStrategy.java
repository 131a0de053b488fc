package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategy;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeable;

/**
 * Template merge. Subclasses supply each settings area, and this class fixes the order.
 */
public abstract class AbstractMergeStrategy<S, T> implements IMergeStrategy<S, T>
{

  /**
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategy#merge(com.sap.ip.bi.alv.service.personalization.ccm.IMergeable,
   *      com.sap.ip.bi.alv.service.personalization.ccm.IMergeable,
   *      com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper)
   */
  @Override
  public void merge( IMergeable<S> source, IMergeable<T> target, IMergeStrategyHelper mergeHelper )
  {
    // Order is general settings, then columns, then fields. The payload is fetched again for each
    // step, so each step sees what the wrapper currently returns.
    mergeGeneralSettings( source.getMergeObject(), target.getMergeObject(), mergeHelper );
    mergeColumnSettings( source.getMergeObject(), target.getMergeObject(), mergeHelper );
    mergeFieldSettings( source.getMergeObject(), target.getMergeObject(), mergeHelper );
  }

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected abstract void mergeColumnSettings( S source, T target, IMergeStrategyHelper mergeHelper );

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected abstract void mergeFieldSettings( S source, T target, IMergeStrategyHelper mergeHelper );

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected void mergeGeneralSettings( S source, T target, IMergeStrategyHelper mergeHelper )
  {
    // Table, grouping table, graphic, then print settings. Override to change which areas count as
    // general or their order.
    mergeTableSettings( source, target, mergeHelper );
    mergeGroupingTableSettings( source, target, mergeHelper );
    mergeGraphicSettings( source, target, mergeHelper );
    mergePrintSettings( source, target, mergeHelper );
  }

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected abstract void mergeGraphicSettings( S source, T target, IMergeStrategyHelper mergeHelper );

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected abstract void mergeGroupingTableSettings( S source, T target, IMergeStrategyHelper mergeHelper );

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected abstract void mergePrintSettings( S source, T target, IMergeStrategyHelper mergeHelper );

  /**
   * @param source
   * @param target
   * @param mergeHelper
   */
  protected abstract void mergeTableSettings( S source, T target, IMergeStrategyHelper mergeHelper );

}
