/*
 * Maps table design, display type, grid mode, scrollable column count and visible row count onto
 * CCM item attributes, several of them under different target names, with the base merge rule.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class TableSettingsMerge extends AbstractCcmItemMerge
{
   /**
    * Design is the only force-write mapping, so a non-null design is always written.
    */
   public static final IAttributeMapping DESIGN = new AttributeMapping("design", "design", true);
   public static final IAttributeMapping DISPLAY_TYPE = new AttributeMapping("displayType", "displayAs");
   public static final IAttributeMapping GRID_MODE = new AttributeMapping("gridMode", "gridMode");
   public static final IAttributeMapping SCROLLABLE_COLUMN_COUNT = new AttributeMapping("scrollableColCount", "scrollableColumnCount");
   public static final IAttributeMapping VISIBLE_ROWS = new AttributeMapping("visibleNoRows", "visibleRows");

   public TableSettingsMerge()
   {
      super(DESIGN, DISPLAY_TYPE, GRID_MODE, SCROLLABLE_COLUMN_COUNT, VISIBLE_ROWS);
   }
}
