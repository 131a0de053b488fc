/*
 * Maps a sort rule's order, position and group aggregation onto CCM item attributes with the base
 * merge rule, writing a non-null group aggregation even when it counts as default; mergeAll
 * handles it last.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class SortRuleMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping GROUP_AGGREGATION = new AttributeMapping("groupAggregation", "groupAggregation", true);
   public static final IAttributeMapping SORT_ORDER = new AttributeMapping("sortOrder", "sortOrder");
   public static final IAttributeMapping SORT_POSITION = new AttributeMapping("sortPosition", "sortPosition");

   public SortRuleMerge()
   {
      super(SORT_ORDER, SORT_POSITION, GROUP_AGGREGATION);
   }
}
