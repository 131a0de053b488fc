/*
 * Empty interface that declares no constants or methods.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

public interface Constants {
}
