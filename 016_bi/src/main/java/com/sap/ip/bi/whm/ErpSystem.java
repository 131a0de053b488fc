/*
 * ERP system model element: a core System subtype that adds a read-only, untyped Collection of
 * deployed software systems.
 */
package com.sap.ip.bi.whm;

import java.util.Collection;

public interface ErpSystem extends com.sap.ip.bi.core.System
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "ErpSystem"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ErpSystem";

    Collection getDeployedSoftwareSystem();
}
