/*
 * Stand-in for the CWM metamodel enumeration OrderingKindEnum (org.omg.cwm), which no registry serves:
 * the literals of OrderingKind, looked up by name.
 */
package org.omg.cwm.objectmodel.core;

import java.util.Arrays;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Two fixed literals; forName matches by name or throws IllegalArgumentException, and equals uses
 * identity among these but name plus qualified type name for other RefEnums.
 */
public final class OrderingKindEnum implements OrderingKind {

    public static final OrderingKindEnum OK_UNORDERED = new OrderingKindEnum("ok_unordered");
    public static final OrderingKindEnum OK_ORDERED = new OrderingKindEnum("ok_ordered");

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core", "OrderingKind"};

    private static final OrderingKindEnum[] LITERALS = new OrderingKindEnum[] {OK_UNORDERED, OK_ORDERED};

    private final String literalName;

    private OrderingKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public static OrderingKind forName(String name) {
        for (int i = 0; i < LITERALS.length; i++)
            if (LITERALS[i].literalName.equals(name))
                return LITERALS[i];
        throw new IllegalArgumentException("Unknown literal name '" + name + "' for enumeration OrderingKind");
    }

    public List refTypeName() {
        return Arrays.asList(QUALIFIED_NAME_MOF);
    }

    public String toString() {
        return literalName;
    }

    public boolean equals(Object o) {
        if (o instanceof OrderingKindEnum)
            return o == this;
        if (o instanceof RefEnum)
            return o.toString().equals(literalName) && ((RefEnum) o).refTypeName().equals(refTypeName());
        return false;
    }

    public int hashCode() {
        return literalName.hashCode();
    }
}
