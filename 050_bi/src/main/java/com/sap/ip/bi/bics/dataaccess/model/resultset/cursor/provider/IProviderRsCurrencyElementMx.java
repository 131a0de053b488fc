/*
 * Declares no members, so implementing it adds no required methods.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

public abstract interface IProviderRsCurrencyElementMx
{
}
