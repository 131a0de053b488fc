/*
 * Dispatches a merge between two IMergeable objects to the strategy registered for their
 * source/target pair. The constructor registers four strategies: settings to CCM, CCM to settings,
 * and the two directions between settings and its backup. merge discovers the pair from the two
 * arguments and hands the helper through to the chosen strategy.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategy;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeable;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationMergeService;

import java.util.HashMap;
import java.util.Map;

/**
 * Main entry point for the merging framework. This is the place where merge
 * strategies are registered, keyed by the pair of source and target they
 * merge between.
 */
public class PersonalizationMergeService implements IPersonalizationMergeService {
  private Map<MergePair, IMergeStrategy> strategies;

  public PersonalizationMergeService() {
    createStrategies();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationMergeService#merge
   * (com.sap.ip.bi.alv.service.personalization.ccm.IMergeable,
   * com.sap.ip.bi.alv.service.personalization.ccm.IMergeable,
   * com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper)
   */
  @Override
  public <S, T> void merge(IMergeable<S> source, IMergeable<T> target, IMergeStrategyHelper mergeHelper) {
    // Nothing happens when the pair cannot be discovered or has no registered strategy, so an
    // unsupported combination is a silent no-op.
    MergePair pair = MergePair.discover(source, target);
    if (pair != null) {
      IMergeStrategy strategy = strategies.get(pair);
      if (strategy != null) {
        strategy.merge(source, target, mergeHelper);
      }
    }
  }

  private void createStrategies() {
    // Sized for exactly the four strategies put below; the map is filled only here and never
    // changed afterwards.
    strategies = new HashMap<MergePair, IMergeStrategy>(4);
    strategies.put(MergePair.CM_TO_CCM, new CmToCcmMergeStrategy());
    strategies.put(MergePair.CCM_TO_CM, new CcmToCmMergeStrategy());
    strategies.put(MergePair.CM_TO_CM_BACKUP, new CmToCmBackupMergeStrategy());
    strategies.put(MergePair.CM_BACKUP_TO_CM, new CmBackupToCmMergeStrategy());
  }
}
