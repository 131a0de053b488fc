/*
 * Stand-in for the CWM metamodel enumeration ScopeKindEnum (org.omg.cwm), which no registry serves:
 * the literals of ScopeKind, looked up by name.
 */
package org.omg.cwm.objectmodel.core;

import java.util.Arrays;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Two fixed literals; forName matches by name or throws IllegalArgumentException, and equals uses
 * identity among these but name plus qualified type name for other RefEnums.
 */
public final class ScopeKindEnum implements ScopeKind {

    public static final ScopeKindEnum SK_INSTANCE = new ScopeKindEnum("sk_instance");
    public static final ScopeKindEnum SK_CLASSIFIER = new ScopeKindEnum("sk_classifier");

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core", "ScopeKind"};

    private static final ScopeKindEnum[] LITERALS = new ScopeKindEnum[] {SK_INSTANCE, SK_CLASSIFIER};

    private final String literalName;

    private ScopeKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public static ScopeKind forName(String name) {
        for (int i = 0; i < LITERALS.length; i++)
            if (LITERALS[i].literalName.equals(name))
                return LITERALS[i];
        throw new IllegalArgumentException("Unknown literal name '" + name + "' for enumeration ScopeKind");
    }

    public List refTypeName() {
        return Arrays.asList(QUALIFIED_NAME_MOF);
    }

    public String toString() {
        return literalName;
    }

    public boolean equals(Object o) {
        if (o instanceof ScopeKindEnum)
            return o == this;
        if (o instanceof RefEnum)
            return o.toString().equals(literalName) && ((RefEnum) o).refTypeName().equals(refTypeName());
        return false;
    }

    public int hashCode() {
        return literalName.hashCode();
    }
}
