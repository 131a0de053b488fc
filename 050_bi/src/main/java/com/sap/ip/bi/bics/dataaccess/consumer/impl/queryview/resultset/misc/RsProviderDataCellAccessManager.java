/*
 * Declares an empty package-private class with no members.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.misc;

class RsProviderDataCellAccessManager {
}
