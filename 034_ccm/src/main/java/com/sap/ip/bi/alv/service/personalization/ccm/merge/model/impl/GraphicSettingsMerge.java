/*
 * Maps chart dimension, size and type from capitalized source attribute names onto CCM item
 * attributes with the base merge rule, force-writing only a non-null chart type.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class GraphicSettingsMerge extends AbstractCcmItemMerge
{
   public static final IAttributeMapping DIMENSION = new AttributeMapping("GraphicsDimension", "dimension");
   public static final IAttributeMapping HEIGHT = new AttributeMapping("ChartHeight", "height");
   public static final IAttributeMapping TYPE = new AttributeMapping("GraphicsType", "type", true);
   public static final IAttributeMapping WIDTH = new AttributeMapping("ChartWidth", "width");
   
   public GraphicSettingsMerge()
   {
      super(DIMENSION, HEIGHT, TYPE, WIDTH);
   }
}
