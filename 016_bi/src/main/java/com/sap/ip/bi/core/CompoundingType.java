package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * This enumerated type indicates the compounding definition of a compound.
 *
 */
public interface CompoundingType extends RefEnum {
}
