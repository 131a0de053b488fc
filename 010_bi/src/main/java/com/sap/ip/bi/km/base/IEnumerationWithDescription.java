/*
 * Contract for objects that return a description for a given localization.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.service.localization.ILocalization;

public interface IEnumerationWithDescription {

    public String getDescription(ILocalization localization);

}
