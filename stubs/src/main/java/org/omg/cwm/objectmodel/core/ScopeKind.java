/*
 * Stand-in for the CWM metamodel enumeration type ScopeKind (org.omg.cwm), which no registry serves.
 */
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefEnum;

public interface ScopeKind extends RefEnum {
}
