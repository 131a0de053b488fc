/*
 * Registrator contract: an initialize step and the registration Properties it exposes.
 */
package com.sap.ip.bi.base.bundle;

import java.util.Properties;

public interface IRegistratorBase {

	void initialize();

	Properties getProperties();
}
