package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Paging constants. The protected constructor lets subclasses add more. BY_ITEM is named "ByLine".
 */
public class PagingType extends Constant {

    public static final PagingType BY_PAGE = new PagingType("ByPage"); // page-relative, page does not scroll
    public static final PagingType BY_ITEM = new PagingType("ByLine"); // item-relative, page does scroll

    protected PagingType(final String constant) {
        super(constant);
    }

}
