/*
 * Stand-in for the CWM metamodel enumeration VisibilityKindEnum (org.omg.cwm), which no registry serves:
 * the literals of VisibilityKind, looked up by name.
 */
package org.omg.cwm.objectmodel.core;

import java.util.Arrays;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Five fixed literals; forName matches a literal's name or throws IllegalArgumentException (a null
 * name too), and equals uses identity among these but literal name plus qualified type name for
 * other RefEnums.
 */
public final class VisibilityKindEnum implements VisibilityKind {

    public static final VisibilityKindEnum VK_PUBLIC = new VisibilityKindEnum("vk_public");
    public static final VisibilityKindEnum VK_PROTECTED = new VisibilityKindEnum("vk_protected");
    public static final VisibilityKindEnum VK_PRIVATE = new VisibilityKindEnum("vk_private");
    public static final VisibilityKindEnum VK_PACKAGE = new VisibilityKindEnum("vk_package");
    public static final VisibilityKindEnum VK_NOTAPPLICABLE = new VisibilityKindEnum("vk_notapplicable");

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core", "VisibilityKind"};

    private static final VisibilityKindEnum[] LITERALS = new VisibilityKindEnum[] {VK_PUBLIC, VK_PROTECTED, VK_PRIVATE, VK_PACKAGE, VK_NOTAPPLICABLE};

    private final String literalName;

    private VisibilityKindEnum(String literalName) {
        this.literalName = literalName;
    }

    public static VisibilityKind forName(String name) {
        for (int i = 0; i < LITERALS.length; i++)
            if (LITERALS[i].literalName.equals(name))
                return LITERALS[i];
        throw new IllegalArgumentException("Unknown literal name '" + name + "' for enumeration VisibilityKind");
    }

    public List refTypeName() {
        return Arrays.asList(QUALIFIED_NAME_MOF);
    }

    public String toString() {
        return literalName;
    }

    public boolean equals(Object o) {
        if (o instanceof VisibilityKindEnum)
            return o == this;
        if (o instanceof RefEnum)
            return o.toString().equals(literalName) && ((RefEnum) o).refTypeName().equals(refTypeName());
        return false;
    }

    public int hashCode() {
        return literalName.hashCode();
    }
}
