/*
 * JMI association in which each InfoCube reaches a single InfoProvCharacteristicProperties object,
 * while one properties object can serve a collection of cubes.
 */
package com.sap.ip.bi.olap;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoCubeCharacteristicProperties extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCube_CharacteristicProperties"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeCharacteristicProperties";

    /**
     * Every method that tests or changes a link takes the properties object first and the cube
     * second.
     */
    boolean exists(InfoProvCharacteristicProperties characteristicProperties, InfoCube infoCube);

    InfoProvCharacteristicProperties getCharacteristicProperties(InfoCube infoCube);

    Collection getInfoCube(InfoProvCharacteristicProperties characteristicProperties);

    boolean add(InfoProvCharacteristicProperties characteristicProperties, InfoCube infoCube);

    boolean remove(InfoProvCharacteristicProperties characteristicProperties, InfoCube infoCube);

}
