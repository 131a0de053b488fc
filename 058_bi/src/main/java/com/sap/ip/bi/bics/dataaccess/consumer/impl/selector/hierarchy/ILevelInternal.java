/*
 * Internal level contract that adds provider object access and a flag for native level visibility
 * support.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;

public interface ILevelInternal extends ILevel, IObjectProviderAccess {

    public boolean supportsNativeLevelVisibility();
}
