/*
 * Adds a Date reading of the value to the base Xls input.
 */
package com.sap.ip.bi.base.application.display.attributes;

import java.util.Date;

public interface IXlsDateTimeInput extends IXlsInput {
    Date getDateTimeValue();
}
