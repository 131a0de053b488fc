/*
 * Declares an empty package-private class with no members.
 */
package com.sap.ip.bi.sdk.util.impl;

class BIDataSetToHtml$1 {

}
