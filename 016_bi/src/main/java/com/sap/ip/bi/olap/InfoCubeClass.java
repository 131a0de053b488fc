/*
 * JMI class proxy that creates InfoCube instances, either bare or with every attribute in one
 * call; the constants name it in the MOF model and in Java.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoCubeClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCube"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeClass";

    /**
     * Creates an InfoCube with no attributes supplied at creation.
     */
    InfoCube createInfoCube();

    /**
     * Sets all attributes in one call. Among the flags, only planningDBAccess is a Boolean wrapper
     * and can be null; constraint, multipleUse, findByUsage and existsInDatabase are primitives.
     */
    InfoCube createInfoCube(String namespace, String technicalName, TlogoKind tlogo,
                            String constraintInfoCube, boolean constraint, String description, String longDescription,
                            String shortDescription, String masterLangDescription,
                            ObjectStatusKind status, ObjectVersionKind version, String objVersion,
                            String lastChangedOn, String lastChangedAt, String lastChangedBy,
                            OriginKind origin, String uniqueId, VisibilityKind visibility, boolean multipleUse,
                            boolean findByUsage, TableDataCategory infoCubDataCategory,
                            boolean existsInDatabase, TableSizeCategory infoCubeSize, Boolean planningDBAccess,
                            String originalBICOPageAddress, String initialAddress);

}
