/*
 * Merges a table column's personalization into a CCM item. ID, position and width follow the base
 * rule. Visibility and its final flag are not taken from the source object but from the column
 * repository entry looked up by the source's column name. Mappings are processed in the order id,
 * position, visible, visibleFinal, width.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumn;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ColumnMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping ID = new AttributeMapping("columnName", "id");
   public static final IAttributeMapping POSITION = new AttributeMapping("position", "position");
   public static final IAttributeMapping VISIBLE = new AttributeMapping("visible", "visible", true);
   public static final IAttributeMapping VISIBLE_FINAL = new AttributeMapping(null, "visibleFinal");
   public static final IAttributeMapping WIDTH = new AttributeMapping("width", "width");
   
   public ColumnMerge()
   {
      super(ID, POSITION, VISIBLE, VISIBLE_FINAL, WIDTH);
   }


   @Override
   public void merge(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper, IAttributeMapping mapping)
   {
      // AttributeMapping does not override equals, so these checks match only the exact constant
      // instances; a new mapping with the same names falls through to the base rule.
      if (VISIBLE.equals(mapping))
      {
         mergeVisible(source, target, helper);
      }
      else if (VISIBLE_FINAL.equals(mapping))
      {
         mergeVisibleFinal(source, target, helper);
      }
      else
      {
         super.merge(source, target, helper, mapping);
      }
   }

   
   /**
    * Ignores the source's visible value and the force-write flag of VISIBLE, because the column
    * repository's visibility is authoritative; a column name missing from the repository leaves
    * the target unchanged.
    */
   private void mergeVisible(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper)
   {
      String id = (String) source.getAttributeValue(ID.getSource());
      
      PersonalizationColumnRepository colRep = helper.getColumnRepository();
      PersonalizationColumn p13nColumnInfo = colRep.get(id);
      
      if (p13nColumnInfo != null)
      {
         WDVisibility visible = p13nColumnInfo.getVisibility();
         
         // Only unset target if it is not already unset.
         if (MergeUtils.isDefault(visible))
         {
            if (!MergeUtils.isDefault(target, VISIBLE.getTarget()))
            {
               target.resetAttribute(VISIBLE.getTarget());
            }
         }
         else
         {
            // Any non-default visibility is stored as the WDVisibility object itself.
            target.setAttributeValue(VISIBLE.getTarget(), visible);
         }
      }
   }

   
   /**
    * Uses the same lookup as mergeVisible; VISIBLE_FINAL has no source attribute, so its value can
    * only come from the repository's final flag.
    */
   private void mergeVisibleFinal(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper)
   {
      String id = (String) source.getAttributeValue(ID.getSource());
      
      PersonalizationColumnRepository colRep = helper.getColumnRepository();
      PersonalizationColumn p13nColumnInfo = colRep.get(id);
      
      if (p13nColumnInfo != null)
      {
         // The primitive boolean is boxed when passed to MergeUtils.isDefault and
         // setAttributeValue.
         boolean visFinal = p13nColumnInfo.isFinal();
         
         // Only unset target if it is not already unset.
         if (MergeUtils.isDefault(visFinal))
         {
            if (!MergeUtils.isDefault(target, VISIBLE_FINAL.getTarget()))
            {
               target.resetAttribute(VISIBLE_FINAL.getTarget());
            }
         }
         else
         {
            target.setAttributeValue(VISIBLE_FINAL.getTarget(), visFinal);
         }
      }
   }
}
