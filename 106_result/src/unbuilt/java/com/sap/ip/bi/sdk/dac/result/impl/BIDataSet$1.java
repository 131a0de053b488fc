/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

class BIDataSet$1 {
}
