/*
 * Declares an empty public class with no fields or methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

public class Localization {
}
