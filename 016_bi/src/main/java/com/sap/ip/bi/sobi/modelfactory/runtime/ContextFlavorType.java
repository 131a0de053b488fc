package com.sap.ip.bi.sobi.modelfactory.runtime;

/**
 * Contains flavors of the runtime infrastructure with different characteristics.
 */
public  interface ContextFlavorType extends javax.jmi.reflect.RefEnum {
}
