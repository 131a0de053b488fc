/*
 * Class proxy that creates Formula instances, with defaults or with all core attributes.
 */
package com.sap.ip.bi.bex;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface FormulaClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "Formula" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.FormulaClass";

    com.sap.ip.bi.bex.Formula createFormula();

    /**
     * Argument list identical to ElementClass, because Formula adds no attributes; isDerived is
     * the final parameter.
     */
    com.sap.ip.bi.bex.Formula createFormula(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
