/*
 * Marker interface for InfoCube type values, adding nothing beyond the JMI RefEnum contract.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

public interface InfoCubeType extends RefEnum {

}
