/*
 * Stand-in for the CWM metamodel enumeration AggregationKindEnum (org.omg.cwm), which no registry serves:
 * the literals of AggregationKind, looked up by name.
 */
package org.omg.cwm.objectmodel.relationships;

import java.util.Arrays;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Three fixed literals; forName matches by name or throws IllegalArgumentException, even for null,
 * and equals uses identity among these but name plus qualified type name for other RefEnums.
 */
public final class AggregationKindEnum implements AggregationKind {

    public static final AggregationKindEnum AK_NONE = new AggregationKindEnum("ak_none");
    public static final AggregationKindEnum AK_SHARED = new AggregationKindEnum("ak_shared");
    public static final AggregationKindEnum AK_COMPOSITE = new AggregationKindEnum("ak_composite");

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Relationships", "AggregationKind"};

    private static final AggregationKindEnum[] LITERALS = new AggregationKindEnum[] {AK_NONE, AK_SHARED, AK_COMPOSITE};

    private final String literalName;

    private AggregationKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public static AggregationKind forName(String name) {
        for (int i = 0; i < LITERALS.length; i++)
            if (LITERALS[i].literalName.equals(name))
                return LITERALS[i];
        throw new IllegalArgumentException("Unknown literal name '" + name + "' for enumeration AggregationKind");
    }

    public List refTypeName() {
        return Arrays.asList(QUALIFIED_NAME_MOF);
    }

    public String toString() {
        return literalName;
    }

    public boolean equals(Object o) {
        if (o instanceof AggregationKindEnum)
            return o == this;
        if (o instanceof RefEnum)
            return o.toString().equals(literalName) && ((RefEnum) o).refTypeName().equals(refTypeName());
        return false;
    }

    public int hashCode() {
        return literalName.hashCode();
    }
}
