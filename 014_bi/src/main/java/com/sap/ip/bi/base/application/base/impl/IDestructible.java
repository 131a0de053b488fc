/*
 * Declares a single destroy call, which IModifiableListBase inherits for tearing lists down.
 */
package com.sap.ip.bi.base.application.base.impl;

public interface IDestructible {
	public void destroy();
}
