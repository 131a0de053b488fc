package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * Interface holding static constants for the MOF Enumeration
 * bi::core::NamespaceKind.
 * 
 * 
 */

public interface NamespaceKind extends RefEnum {

}
