/*
 * Merges a rule's aggregation type into a CCM item, storing the type's id rather than the type
 * object.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.model.ICMIGenericModelClass;

public class AggregationRuleMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping TYPE = new AttributeMapping("aggregationType", "aggregationType");

   public AggregationRuleMerge()
   {
      super(TYPE);
   }


   @Override
   public void merge(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper, IAttributeMapping mapping)
   {
      Object sourceValue = source.getAttributeValue(mapping.getSource());
      
      // A null source value leaves the target as it is, and the force-write flag is not read; any
      // non-null value must be an AggregationType, or the cast below throws ClassCastException.
      if (sourceValue != null)
      {
         // The aggregation type is stored by its id.
         AggregationType type = (AggregationType) sourceValue;
         target.setAttributeValue(mapping.getTarget(), type.getId());
      }
   }
}
