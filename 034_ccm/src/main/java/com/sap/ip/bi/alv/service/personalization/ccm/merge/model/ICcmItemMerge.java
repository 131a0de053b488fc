/*
 * Copies settings from a generic model object into a personalization item, either one attribute
 * per IAttributeMapping through merge or all at once through mergeAll, with a merge-strategy
 * helper supplied on each call.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.model.ICMIGenericModelClass;

/**
 * Merges an object of the list viewer's settings into an item of the personalization data,
 * attribute by attribute along its mappings.
 */
public interface ICcmItemMerge {

  public void merge(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper, IAttributeMapping mapping);

  public void mergeAll(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper);
}
