/*
 * Implements the memberless interface with an empty body, so instances have no fields or behaviour
 * beyond Object's.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsCurrencyElementMx;

public class ProviderRsCurrencyElementMx
  implements IProviderRsCurrencyElementMx
{
}
