/*
 * Copies attribute values from a generic model object onto a CCM item by a fixed list of
 * source-to-target mappings. mergeAll walks the mappings in constructor order and passes each to
 * merge, which subclasses override to treat single mappings specially. The default rule writes a
 * non-null value outright for force-write mappings; otherwise a value that MergeUtils.isDefault
 * judges default resets the target, and any other value is copied.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.ICcmItemMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.model.ICMIGenericModelClass;

public class AbstractCcmItemMerge implements ICcmItemMerge
{
   private final IAttributeMapping[] mappings;
   
   protected AbstractCcmItemMerge(IAttributeMapping... mappings)
   {
      // The copy keeps the mapping list fixed even if the caller's array changes later.
      this.mappings = mappings.clone();
   }
   
   
   @Override
   public void merge(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper, IAttributeMapping mapping)
   {
      Object sourceValue = source.getAttributeValue(mapping.getSource());
      
      if (mapping.isForceWrite() && sourceValue != null)
      {
         target.setAttributeValue(mapping.getTarget(), sourceValue);
      }
      else
      {
         // A null value under a force-write mapping also reaches this check.
         if (MergeUtils.isDefault(sourceValue))
         {
            // Only reset if target is not already in default state.
            if (!MergeUtils.isDefault(target, mapping.getTarget()))
            {
               target.resetAttribute(mapping.getTarget());
            }
         }
         else
         {
            target.setAttributeValue(mapping.getTarget(), sourceValue);
         }
      }
   }
   

   @Override
   public final void mergeAll(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper)
   {
      for (IAttributeMapping mapping : mappings)
      {
         merge(source, target, helper, mapping);
      }
   }
}
