package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * Interface holding static constants for the MOF Enumeration
 * bi::core::NamespaceRoleKind.
 * 
 * 
 */

public interface NamespaceRoleKind extends RefEnum {

}
