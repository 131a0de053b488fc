/*
 * Class proxy that creates CrystalReport instances, either empty or with all nineteen core
 * attributes.
 */
package com.sap.ip.bi.bex;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface CrystalReportClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "CrystalReport" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.CrystalReportClass";

    com.sap.ip.bi.bex.CrystalReport createCrystalReport();

    /**
     * Same argument order as the Element-based factories, because this type inherits exactly the
     * core attribute set and adds nothing.
     */
    com.sap.ip.bi.bex.CrystalReport createCrystalReport(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
