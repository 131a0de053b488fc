/*
 * Adds one variable type, INFO_OBJECT_MEMBER with priority 1, to the base VariableType constants
 * and routes name lookups to the base class's get, which returns the base type.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.variables.VariableType;

public class Variable
{
    public static final class Type extends VariableType
    {
        public static final Type INFO_OBJECT_MEMBER = new Type("INFO_OBJECT_MEMBER", 1);

        private Type(final String constant, final int priority)
        {
            super(constant, priority);
        }

        public static VariableType get(final String name)
        {
            return VariableType.get(name);
        }
    }
}
