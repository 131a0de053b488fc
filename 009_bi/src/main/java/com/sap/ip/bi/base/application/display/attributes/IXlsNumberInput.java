/*
 * Extends the base Xls input with number formatting settings: sign presentation, zero text,
 * prefix, postfix and decimal places.
 */
package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.application.base.SignPresentation;

public interface IXlsNumberInput extends IXlsInput {
    public SignPresentation getSignPresentation();

    public String getZeroPresentation();

    public String getPrefix();

    public String getPostfix();

    public int getDecimalPlaces();
}
