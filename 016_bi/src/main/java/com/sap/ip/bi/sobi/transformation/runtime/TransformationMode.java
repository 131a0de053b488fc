package com.sap.ip.bi.sobi.transformation.runtime;

import javax.jmi.reflect.RefEnum;

/**
 * Enum type for the extend | create | simulate | merge
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface TransformationMode extends RefEnum {

}
