package com.sap.ip.bi.planning;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for AggregationLevel objects. The long create method takes the shared object attributes
 * by position and the type last. Many are Strings, so arguments that are swapped still compile.
 */
public interface AggregationLevelClass extends RefClass {

    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "AggregationLevel"};
    /**
     * Names this factory interface, not the created type. The model path above belongs to
     * AggregationLevel.
     */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.AggregationLevelClass";

    /**
     * Creates an instance of the class managed by this instance.
     *
     * @return  The newly created instance.
     */
    public AggregationLevel createAggregationLevel();

    /**
     * Creates an instance of the class managed by this instance.
     *
     * @return  The newly created instance.
     */
    public AggregationLevel createAggregationLevel(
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
        boolean isRoot,
        AggregationLevelType type);
}
