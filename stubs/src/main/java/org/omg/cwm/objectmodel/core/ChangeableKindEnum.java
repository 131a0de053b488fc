/*
 * Stand-in for the CWM metamodel enumeration ChangeableKindEnum (org.omg.cwm), which no registry serves:
 * the literals of ChangeableKind, looked up by name.
 */
package org.omg.cwm.objectmodel.core;

import java.util.Arrays;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class ChangeableKindEnum implements ChangeableKind {

    public static final ChangeableKindEnum CK_CHANGEABLE = new ChangeableKindEnum("ck_changeable");
    public static final ChangeableKindEnum CK_FROZEN = new ChangeableKindEnum("ck_frozen");
    public static final ChangeableKindEnum CK_ADD_ONLY = new ChangeableKindEnum("ck_addOnly");

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core", "ChangeableKind"};

    private static final ChangeableKindEnum[] LITERALS = new ChangeableKindEnum[] {CK_CHANGEABLE, CK_FROZEN, CK_ADD_ONLY};

    private final String literalName;

    private ChangeableKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public static ChangeableKind forName(String name) {
        for (int i = 0; i < LITERALS.length; i++)
            if (LITERALS[i].literalName.equals(name))
                return LITERALS[i];
        throw new IllegalArgumentException("Unknown literal name '" + name + "' for enumeration ChangeableKind");
    }

    public List refTypeName() {
        return Arrays.asList(QUALIFIED_NAME_MOF);
    }

    public String toString() {
        return literalName;
    }

    public boolean equals(Object o) {
        if (o instanceof ChangeableKindEnum)
            return o == this;
        if (o instanceof RefEnum)
            return o.toString().equals(literalName) && ((RefEnum) o).refTypeName().equals(refTypeName());
        return false;
    }

    public int hashCode() {
        return literalName.hashCode();
    }
}
