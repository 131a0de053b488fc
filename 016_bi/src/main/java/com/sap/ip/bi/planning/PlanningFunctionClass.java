package com.sap.ip.bi.planning;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for PlanningFunction objects. The long create method takes the shared object attributes
 * by position. Adjacent String parameters can be swapped without a compile error.
 */
public interface PlanningFunctionClass extends RefClass {

    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "PlanningFunction"};
    /**
     * Names this factory. The model path above belongs to PlanningFunction.
     */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.PlanningFunctionClass";

    /**
     * Creates an instance of the class managed by this instance.
     *
     * @return  The newly created instance.
     */
    public PlanningFunction createPlanningFunction();

    /**
     * Creates an instance of the class managed by this instance.
     *
     * @return  The newly created instance.
     */
    public PlanningFunction createPlanningFunction(
        String name,
        String description,
        TlogoKind tlogo,
        String technicalName,
        boolean languageDependent,
        String prefix1,
        String prefix2,
        String prefix3,
        String additionalInfo,
        ObjectStatusKind objectStatus,
        ObjectVersionKind objectVersion,
        String category,
        String additionalCategory,
        String created,
        String updated,
        OriginKind origin,
        String sourceSystem,
        VisibilityKind visibility,
        boolean isRoot);
}
