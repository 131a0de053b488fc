/*
 * JMI association in which each TimeCharacteristic belongs to one InfoCube, while an InfoCube
 * holds a collection of time characteristics.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.TimeCharacteristic;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoCubeTimeCharacteristic extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCube_TimeCharacteristic"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeTimeCharacteristic";

    /**
     * The time characteristic comes first and the cube second in exists, add and remove.
     */
    boolean exists(TimeCharacteristic timeCharacteristic, InfoCube infoCube);

    Collection getTimeCharacteristic(InfoCube infoCube);

    InfoCube getInfoCube(TimeCharacteristic timeCharacteristic);

    boolean add(TimeCharacteristic timeCharacteristic, InfoCube infoCube);

    boolean remove(TimeCharacteristic timeCharacteristic, InfoCube infoCube);

}
