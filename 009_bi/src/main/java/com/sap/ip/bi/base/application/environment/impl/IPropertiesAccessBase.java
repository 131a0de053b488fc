/*
 * Adds to IPropertiesAccess the setup call that wires a properties provider and an override map
 * into an implementation.
 */
package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;

import java.util.Map;

public interface IPropertiesAccessBase extends IPropertiesAccess {
    public void setupGenericPropertiesAccess(IPropertiesProvider provider, Map<Object,Object> overloadingProperties);
}
