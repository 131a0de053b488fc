/*
 * Maps the grouping table's group-by column and sort order onto CCM item attributes with the base
 * merge rule; a non-null sort order is always written, even when it counts as default.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class GroupingTableSettingsMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping GROUP_BY_COLUMN = new AttributeMapping("groupingTableColumnName", "groupByColumn");
   public static final IAttributeMapping SORT_ORDER = new AttributeMapping("groupingTableSortOrder", "sortOrder", true);

   public GroupingTableSettingsMerge()
   {
      super(GROUP_BY_COLUMN, SORT_ORDER);
   }
}
