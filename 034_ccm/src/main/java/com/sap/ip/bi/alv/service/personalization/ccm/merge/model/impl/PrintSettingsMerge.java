/*
 * Carries a table's print layout onto a CCM item under identical attribute names, using only the
 * base merge rule. This covers header and footer slots with their free texts, page margins and
 * unit, orientation, page layout and size, and repeat-header options. Each attribute is handled
 * independently, so a default source value resets just that one target attribute.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class PrintSettingsMerge extends AbstractCcmItemMerge
{
   /**
    * Each slot's choice and its free text are separate mappings, so the free text is merged even
    * when the slot choice is default.
    */
   public static final IAttributeMapping FOOTER_CENTER = new AttributeMapping("footerCenter", "footerCenter");
   public static final IAttributeMapping FOOTER_CENTER_FREE_TEXT = new AttributeMapping("footerCenterFreeText", "footerCenterFreeText");
   public static final IAttributeMapping FOOTER_LEFT = new AttributeMapping("footerLeft", "footerLeft");
   public static final IAttributeMapping FOOTER_LEFT_FREE_TEXT = new AttributeMapping("footerLeftFreeText", "footerLeftFreeText");
   public static final IAttributeMapping FOOTER_RIGHT = new AttributeMapping("footerRight", "footerRight");
   public static final IAttributeMapping FOOTER_RIGHT_FREE_TEXT = new AttributeMapping("footerRightFreeText", "footerRightFreeText");
   public static final IAttributeMapping HEADER_CENTER = new AttributeMapping("headerCenter", "headerCenter");
   public static final IAttributeMapping HEADER_CENTER_FREE_TEXT = new AttributeMapping("headerCenterFreeText", "headerCenterFreeText");
   public static final IAttributeMapping HEADER_LEFT = new AttributeMapping("headerLeft", "headerLeft");
   public static final IAttributeMapping HEADER_LEFT_FREE_TEXT = new AttributeMapping("headerLeftFreeText", "headerLeftFreeText");
   public static final IAttributeMapping HEADER_RIGHT = new AttributeMapping("headerRight", "headerRight");
   public static final IAttributeMapping HEADER_RIGHT_FREE_TEXT = new AttributeMapping("headerRightFreeText", "headerRightFreeText");
   /**
    * Margin values and marginsUnit are merged independently; nothing here converts values when the
    * unit changes.
    */
   public static final IAttributeMapping MARGIN_BOTTOM = new AttributeMapping("marginBottom", "marginBottom");
   public static final IAttributeMapping MARGIN_LEFT = new AttributeMapping("marginLeft", "marginLeft");
   public static final IAttributeMapping MARGIN_RIGHT = new AttributeMapping("marginRight", "marginRight");
   public static final IAttributeMapping MARGIN_TOP = new AttributeMapping("marginTop", "marginTop");
   public static final IAttributeMapping MARGINS_UNIT = new AttributeMapping("marginsUnit", "marginsUnit");
   public static final IAttributeMapping ORIENTATION = new AttributeMapping("orientation", "orientation");
   public static final IAttributeMapping PAGE_LAYOUT = new AttributeMapping("pageLayout", "pageLayout");
   /**
    * This is the only force-write mapping in this class: a non-null page size is written even when
    * it counts as default.
    */
   public static final IAttributeMapping PAGE_SIZE = new AttributeMapping("pageSize", "pageSize", true);
   public static final IAttributeMapping REPEAT_HEADERS_FIT_HORIZONTAL = new AttributeMapping("repeatHeadersFitHorizontal", "repeatHeadersFitHorizontal");
   public static final IAttributeMapping REPEAT_HEADERS_POSTER = new AttributeMapping("repeatHeadersPoster", "repeatHeadersPoster");

   public PrintSettingsMerge()
   {
      // mergeAll follows this order: footers then headers, each left, center, right, then margins
      // and page options. It differs from the field declaration order.
      super(FOOTER_LEFT, FOOTER_LEFT_FREE_TEXT, FOOTER_CENTER, FOOTER_CENTER_FREE_TEXT, FOOTER_RIGHT, FOOTER_RIGHT_FREE_TEXT, HEADER_LEFT,
            HEADER_LEFT_FREE_TEXT, HEADER_CENTER, HEADER_CENTER_FREE_TEXT, HEADER_RIGHT, HEADER_RIGHT_FREE_TEXT, MARGIN_LEFT, MARGIN_RIGHT,
            MARGIN_BOTTOM, MARGIN_TOP, MARGINS_UNIT, ORIENTATION, PAGE_LAYOUT, PAGE_SIZE, REPEAT_HEADERS_FIT_HORIZONTAL, REPEAT_HEADERS_POSTER);
   }
}
