/*
 * Presents a throwable as textual content titled as a settings-reading error;
 * toString(StringBuffer) appends its printout through ExceptionUtils.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTextualContent;
import com.sap.ip.bi.supportdesk.utils.ExceptionUtils;

public class ExceptionDisplay extends AbstractTextualContent {

    private final Throwable t;

    public ExceptionDisplay(final int displayOrder, final Throwable t) {
        super(displayOrder);
        this.t = t;
    }

    public String getTitle() {
        return "Exception while reading settings";
    }

    @Override
    public void toString(final StringBuffer sb) {
        ExceptionUtils.printException(sb, t);
    }
}
