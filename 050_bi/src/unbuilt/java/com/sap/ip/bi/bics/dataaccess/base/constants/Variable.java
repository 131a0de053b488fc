package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.variables.VariableType;

/**
 * Represents special constants relating to variables in the application layer
 * 
 */
public class Variable {

    /**
     * Types of a variable known on the application layer.
     */
    public static final class Type extends VariableType {

        // Provide some new variables types
        public static final Type INFO_OBJECT_MEMBER = new Type("INFO_OBJECT_MEMBER", 1); //$NON-NLS-1$

        // Methods: ------------------------------------------

        /**
         * Constructor
         * 
         * @param constant
         *            the name of the constant
         * @param priority
         *            the priority number of the constant
         */
        private Type(String constant, int priority) {
            // Name and priority go to VariableType unchanged. With the constructor private,
            // INFO_OBJECT_MEMBER with priority 1 is the only instance this class adds.
            super(constant, priority);
        }
    }

}
