/*
 * Merges a column's customer extension settings, the editor and the read-only flag, into a CCM
 * item. Neither mapping has a source attribute: both values come from the column repository entry
 * found via the source's column name, read through ColumnMerge.ID. Only the EDITOR and READ_ONLY
 * instances are handled; any other mapping passed to merge is ignored, and the base rule is never
 * used.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.CustomerExtensionSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumn;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.model.ICMIGenericModelClass;

public class CustomerExtensionMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping EDITOR = new AttributeMapping(null, "editor", true);
   public static final IAttributeMapping READ_ONLY = new AttributeMapping(null, "readOnly");
   
   public CustomerExtensionMerge()
   {
      super(EDITOR, READ_ONLY);
   }
   
   
   @Override
   public void merge(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper, IAttributeMapping mapping)
   {
      // Matching is by identity, since AttributeMapping does not override equals.
      if (EDITOR.equals(mapping))
      {
         mergeEditor(source, target, helper);
      }
      else if (READ_ONLY.equals(mapping))
      {
         mergeReadOnly(source, target, helper);
      }
   }
   
   
   /**
    * Does nothing when the column is unknown or has no extension settings; otherwise the editor is
    * written whatever its value, null included, with no default check.
    */
   private void mergeEditor(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper)
   {
      // Explicitly get ID from source to determine corresponding column in repository.
      String id = (String) source.getAttributeValue(ColumnMerge.ID.getSource());
      
      PersonalizationColumnRepository colRep = helper.getColumnRepository();
      PersonalizationColumn p13nColumnInfo = colRep.get(id);
      
      if (p13nColumnInfo != null)
      {
         CustomerExtensionSettings custExt = p13nColumnInfo.getCustomerExtensionSettings();
         
         if (custExt != null)
         {
            String editor = custExt.getEditor();
            target.setAttributeValue(EDITOR.getTarget(), editor);
         }
      }
   }

   
   /**
    * Uses the same lookup as mergeEditor, but a default flag resets the target rather than writing
    * it, and a missing column or settings object leaves the target as it is.
    */
   private void mergeReadOnly(ICMIGenericModelClass source, ICcmItem target, IMergeStrategyHelper helper)
   {
      // Explicitly get ID from source to determine corresponding column in repository.
      String id = (String) source.getAttributeValue(ColumnMerge.ID.getSource());
      
      PersonalizationColumnRepository colRep = helper.getColumnRepository();
      PersonalizationColumn p13nColumnInfo = colRep.get(id);
      
      if (p13nColumnInfo != null)
      {
         CustomerExtensionSettings custExt = p13nColumnInfo.getCustomerExtensionSettings();
         
         if (custExt != null)
         {
            boolean readOnly = custExt.isReadOnly();
            
            // Only unset target if it is not already unset.
            if (MergeUtils.isDefault(readOnly))
            {
               if (!MergeUtils.isDefault(target, READ_ONLY.getTarget()))
               {
                  target.resetAttribute(READ_ONLY.getTarget());
               }
            }
            else
            {
               // Only a non-default flag is written, boxed to Boolean.
               target.setAttributeValue(READ_ONLY.getTarget(), readOnly);
            }
         }
      }
   }
}
