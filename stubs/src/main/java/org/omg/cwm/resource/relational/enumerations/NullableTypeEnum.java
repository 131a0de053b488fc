/*
 * Stand-in for the CWM metamodel enumeration NullableTypeEnum (org.omg.cwm), which no registry serves:
 * the literals of NullableType, looked up by name.
 */
package org.omg.cwm.resource.relational.enumerations;

import java.util.Arrays;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Three fixed literals; forName matches names case-sensitively or throws IllegalArgumentException,
 * and equals uses identity among these but literal name plus qualified type name for other
 * RefEnums.
 */
public final class NullableTypeEnum implements NullableType {

    public static final NullableTypeEnum COLUMN_NO_NULLS = new NullableTypeEnum("columnNoNulls");
    public static final NullableTypeEnum COLUMN_NULLABLE = new NullableTypeEnum("columnNullable");
    public static final NullableTypeEnum COLUMN_NULLABLE_UNKNOWN = new NullableTypeEnum("columnNullableUnknown");

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "Resource", "Relational", "Enumerations", "NullableType"};

    private static final NullableTypeEnum[] LITERALS = new NullableTypeEnum[] {COLUMN_NO_NULLS, COLUMN_NULLABLE, COLUMN_NULLABLE_UNKNOWN};

    private final String literalName;

    private NullableTypeEnum(String literalName) {
        this.literalName = literalName;
    }

    public static NullableType forName(String name) {
        for (int i = 0; i < LITERALS.length; i++)
            if (LITERALS[i].literalName.equals(name))
                return LITERALS[i];
        throw new IllegalArgumentException("Unknown literal name '" + name + "' for enumeration NullableType");
    }

    public List refTypeName() {
        return Arrays.asList(QUALIFIED_NAME_MOF);
    }

    public String toString() {
        return literalName;
    }

    public boolean equals(Object o) {
        if (o instanceof NullableTypeEnum)
            return o == this;
        if (o instanceof RefEnum)
            return o.toString().equals(literalName) && ((RefEnum) o).refTypeName().equals(refTypeName());
        return false;
    }

    public int hashCode() {
        return literalName.hashCode();
    }
}
