/*
 * Maps the values, operator and include flag of a filter rule onto CCM item attributes with the
 * base merge rule.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class FilterRuleMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping HIGH_VALUE = new AttributeMapping("highValue", "highValue");
   public static final IAttributeMapping INCLUDED = new AttributeMapping("includeValue", "included");
   public static final IAttributeMapping LOW_VALUE = new AttributeMapping("lowValue", "lowValue");
   public static final IAttributeMapping OPERATOR = new AttributeMapping("operator", "operator", true);

   public FilterRuleMerge()
   {
      // mergeAll writes them in this order: low, high, operator, included. OPERATOR alone is
      // force-written when non-null.
      super(LOW_VALUE, HIGH_VALUE, OPERATOR, INCLUDED);
   }
}
