/*
 * Declares an empty public class with no fields or methods.
 */
package com.sap.ip.bi.base.service.connection.impl.predefined;

public class PredefinedSystems {
}
