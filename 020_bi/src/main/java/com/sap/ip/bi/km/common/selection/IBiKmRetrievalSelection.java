/*
 * Marker interface with no methods, in the selection package.
 */
package com.sap.ip.bi.km.common.selection;

public interface IBiKmRetrievalSelection
{
}
