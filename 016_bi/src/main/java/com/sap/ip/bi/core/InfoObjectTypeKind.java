/*
 * Marker type for InfoObject type values; adds nothing to RefEnum.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface InfoObjectTypeKind extends RefEnum{

}
