/*
 * Maps four field-level aggregation settings from the source onto differently named CCM item
 * attributes using only the base merge rule. SUBTOTALS_DISPLAY is the only force-write mapping, so
 * a non-null subtotal display value is copied even when it counts as default.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class FieldSettingsMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping AGGREGATION_BEFORE_ITEMS = new AttributeMapping("aggregationBeforeItems", "aggregationBeforeItems");
   public static final IAttributeMapping ENABLE_COUNTER = new AttributeMapping("enableCounter", "countRecordsEnabled");
   public static final IAttributeMapping SUBTOTALS_COLLAPSED = new AttributeMapping("subtotalsCollapsed", "groupAggregationCollapsed");
   public static final IAttributeMapping SUBTOTALS_DISPLAY = new AttributeMapping("subtotalsDisplay", "groupAggregationDisplayed", true);
   
   public FieldSettingsMerge()
   {
      super(AGGREGATION_BEFORE_ITEMS, ENABLE_COUNTER, SUBTOTALS_COLLAPSED, SUBTOTALS_DISPLAY);
   }
}
