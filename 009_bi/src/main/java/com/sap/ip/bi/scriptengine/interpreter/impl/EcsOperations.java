/*
 * Evaluates binary operators on script values. One overload handles a String left operand with
 * concatenation and equality, and the other passes an atomic left operand, chosen by its type, to
 * a per-type helper. The int, long and boolean helpers convert the right operand with the strict
 * EcsObjectConversion methods, so both sides must share the exact type. The float and double
 * helpers instead read the right operand from a variable's register value. Comparisons and
 * equality return the shared EcsAtomicValue.TRUE or FALSE instances, arithmetic builds a new
 * atomic value, and unsupported combinations throw.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

public class EcsOperations {
    private EcsOperations() {}

    /**
     * Chosen when the compile-time type of source is not IEcsAtomicValue. Only a String source is
     * supported, with PLUS, EQUAL and NOT_EQUAL; anything else throws
     * UnsupportedOperationException.
     */
    public static Object runOperator(Object source, EcsOperatorType operator, Object parameter) {
        if (source instanceof String) {
            String sourceString = (String)source;

            if (operator == EcsOperatorType.PLUS) {
                // Java string concatenation: "a" + 1 gives "a1", and a null parameter gives
                // "anull".
                return sourceString + parameter;
            } else if (operator == EcsOperatorType.EQUAL) {
                // String.equals is true only when parameter is itself a String with the same
                // characters; an atomic or variable parameter never compares equal, even if it
                // prints the same text.
                return (sourceString.equals(parameter)) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            } else if (operator == EcsOperatorType.NOT_EQUAL) {
                return (!sourceString.equals(parameter)) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            }
        }

        throw new UnsupportedOperationException();
    }

    /**
     * Dispatches on the atomic type of source; a type outside BOOLEAN, INT, LONG, FLOAT and DOUBLE
     * throws UnsupportedOperationException, and the helpers decide which operators and parameter
     * forms are valid.
     */
    public static IEcsAtomicValue runOperator(IEcsAtomicValue source, EcsOperatorType operator, Object parameter) {
        if (source.getType() == EcsAtomicType.BOOLEAN) {
            return runOperatorAgainstBoolean(source, operator, parameter);
        } else if (source.getType() == EcsAtomicType.INT) {
            return runOperatorAgainstInt(source, operator, parameter);
        } else if (source.getType() == EcsAtomicType.LONG) {
            return runOperatorAgainstLong(source, operator, parameter);
        } else if (source.getType() == EcsAtomicType.FLOAT) {
            return runOperatorAgainstFloat(source, operator, parameter);
        } else if (source.getType() == EcsAtomicType.DOUBLE) {
            return runOperatorAgainstDouble(source, operator, parameter);
        }

        throw new UnsupportedOperationException();
    }

    private static IEcsAtomicValue runOperatorAgainstBoolean(IEcsAtomicValue source, EcsOperatorType operator, Object parameter) {
        // The parameter is converted before the operator is checked, so a non-boolean parameter
        // fails with "Cannot cast to boolean" even when the operator is also unsupported.
        boolean parameterValue = EcsObjectConversion.convertScriptObjectToBoolean(parameter, "Cannot cast to boolean");

        boolean sourceValue = source.getBooleanValue();
        // Both operands are already evaluated values, so AND and OR just combine them; e.g. true
        // BOOLEAN_OR false yields EcsAtomicValue.TRUE.
        if (operator == EcsOperatorType.BOOLEAN_AND) {
            return (sourceValue && parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        } else if (operator == EcsOperatorType.BOOLEAN_OR) {
            return (sourceValue || parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        } else if (operator == EcsOperatorType.EQUAL) {
            return (sourceValue == parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        } else if (operator == EcsOperatorType.NOT_EQUAL) {
            return (sourceValue != parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        }

        // Reached for arithmetic and ordering operators, which booleans do not support.
        throw new RuntimeException("Boolean does not support operator " + operator.toString());
    }

    /**
     * Only a parameter that is an IEcsVariable is accepted, and its register value must be FLOAT
     * or INT; any other parameter form throws "Cannot cast to float".
     */
    private static IEcsAtomicValue runOperatorAgainstFloat(IEcsAtomicValue source, EcsOperatorType operator, Object parameter) {
        float parameterValue;
        float sourceValue = source.getFloatValue();

        if (parameter instanceof IEcsVariable) {
            IEcsVariable variable = (IEcsVariable) parameter;

            if (variable.getValueByRegister().getType() == EcsAtomicType.FLOAT) {
                parameterValue = variable.getValueByRegister().getFloatValue();
            } else if (variable.getValueByRegister().getType() == EcsAtomicType.INT) {
                parameterValue = variable.getValueByRegister().getLongValue();
            } else {
                throw new RuntimeException("Cannot cast to float");
            }

            // The case labels require the C_ values of EcsOperatorType to be compile-time int
            // constants. Arithmetic runs in float, e.g. 1.5 plus a FLOAT 2.0 gives 3.5; division
            // by zero yields infinity or NaN instead of an exception, and every comparison with
            // NaN is false except NOT_EQUAL.
            switch (operator.getIntConstant()) {
            case EcsOperatorType.C_PLUS:
                return EcsAtomicValue.createDouble(sourceValue + parameterValue);
            case EcsOperatorType.C_MINUS:
                return EcsAtomicValue.createDouble(sourceValue - parameterValue);
            case EcsOperatorType.C_MULT:
                return EcsAtomicValue.createDouble(sourceValue * parameterValue);
            case EcsOperatorType.C_DIV:
                return EcsAtomicValue.createDouble(sourceValue / parameterValue);
            case EcsOperatorType.C_GREATER_EQUAL:
                return (sourceValue >= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_SMALLER_EQUAL:
                return (sourceValue <= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_GREATER:
                return (sourceValue > parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_SMALLER:
                return (sourceValue < parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_EQUAL:
                return (sourceValue == parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_NOT_EQUAL:
                return (sourceValue != parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            }

            // Operators without a case, such as the boolean ones, end here.
            throw new RuntimeException("Float does not support operator " + operator.toString());
        }
        throw new RuntimeException("Cannot cast to float");
    }

    /**
     * Same structure as the float helper but in double precision; the variable's register value
     * must be DOUBLE or LONG, e.g. 0.5 times a LONG 4 gives 2.0.
     */
    private static IEcsAtomicValue runOperatorAgainstDouble(IEcsAtomicValue source, EcsOperatorType operator, Object parameter) {
        double parameterValue;
        double sourceValue = source.getDoubleValue();

        if (parameter instanceof IEcsVariable) {
            IEcsVariable variable = (IEcsVariable) parameter;

            if (variable.getValueByRegister().getType() == EcsAtomicType.DOUBLE) {
                parameterValue = variable.getValueByRegister().getDoubleValue();
            } else if (variable.getValueByRegister().getType() == EcsAtomicType.LONG) {
                parameterValue = variable.getValueByRegister().getLongValue();
            } else {
                throw new RuntimeException("Cannot cast to float");
            }

            // Division by zero again gives infinity or NaN, never an ArithmeticException.
            switch (operator.getIntConstant()) {
            case EcsOperatorType.C_PLUS:
                return EcsAtomicValue.createDouble(sourceValue + parameterValue);
            case EcsOperatorType.C_MINUS:
                return EcsAtomicValue.createDouble(sourceValue - parameterValue);
            case EcsOperatorType.C_MULT:
                return EcsAtomicValue.createDouble(sourceValue * parameterValue);
            case EcsOperatorType.C_DIV:
                return EcsAtomicValue.createDouble(sourceValue / parameterValue);
            case EcsOperatorType.C_GREATER_EQUAL:
                return (sourceValue >= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_SMALLER_EQUAL:
                return (sourceValue <= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_GREATER:
                return (sourceValue > parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_SMALLER:
                return (sourceValue < parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_EQUAL:
                return (sourceValue == parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            case EcsOperatorType.C_NOT_EQUAL:
                return (sourceValue != parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
            }

            throw new RuntimeException("Float does not support operator " + operator.toString());
        }
        throw new RuntimeException("Cannot cast to float");
    }


    private static IEcsAtomicValue runOperatorAgainstInt(IEcsAtomicValue source, EcsOperatorType operator, Object parameter) {
        // Strict conversion: the parameter must be an INT atomic value, a variable holding one, or
        // an Integer, so a LONG or DOUBLE operand throws instead of being widened.
        int parameterValue = EcsObjectConversion.convertScriptObjectToInteger(parameter, "Cannot cast to int");

        int sourceValue = source.getIntValue();
        // Arithmetic wraps on overflow, e.g. 2147483647 + 1 gives -2147483648. Division truncates
        // toward zero, so 7 / 2 is 3 and -7 / 2 is -3, and dividing by zero throws
        // ArithmeticException.
        switch (operator.getIntConstant()) {
        case EcsOperatorType.C_PLUS:
            return EcsAtomicValue.createInt(sourceValue + parameterValue);
        case EcsOperatorType.C_MINUS:
            return EcsAtomicValue.createInt(sourceValue - parameterValue);
        case EcsOperatorType.C_MULT:
            return EcsAtomicValue.createInt(sourceValue * parameterValue);
        case EcsOperatorType.C_DIV:
            return EcsAtomicValue.createInt(sourceValue / parameterValue);
        case EcsOperatorType.C_GREATER_EQUAL:
            return (sourceValue >= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_SMALLER_EQUAL:
            return (sourceValue <= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_GREATER:
            return (sourceValue > parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_SMALLER:
            return (sourceValue < parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_EQUAL:
            return (sourceValue == parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_NOT_EQUAL:
            return (sourceValue != parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        }

        throw new RuntimeException("Integer does not support operator " + operator.toString());
    }

    private static IEcsAtomicValue runOperatorAgainstLong(IEcsAtomicValue source, EcsOperatorType operator, Object parameter) {
        // The parameter must be a LONG atomic value, a variable holding one, or a Long; an INT
        // operand is rejected rather than widened.
        long parameterValue = EcsObjectConversion.convertScriptObjectToLong(parameter, "Cannot cast to long");

        long sourceValue = source.getLongValue();
        // Same operator set as the int helper in 64 bits: overflow wraps around and division by
        // zero throws ArithmeticException.
        switch (operator.getIntConstant()) {
        case EcsOperatorType.C_PLUS:
            return EcsAtomicValue.createLong(sourceValue + parameterValue);
        case EcsOperatorType.C_MINUS:
            return EcsAtomicValue.createLong(sourceValue - parameterValue);
        case EcsOperatorType.C_MULT:
            return EcsAtomicValue.createLong(sourceValue * parameterValue);
        case EcsOperatorType.C_DIV:
            return EcsAtomicValue.createLong(sourceValue / parameterValue);
        case EcsOperatorType.C_GREATER_EQUAL:
            return (sourceValue >= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_SMALLER_EQUAL:
            return (sourceValue <= parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_GREATER:
            return (sourceValue > parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_SMALLER:
            return (sourceValue < parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_EQUAL:
            return (sourceValue == parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        case EcsOperatorType.C_NOT_EQUAL:
            return (sourceValue != parameterValue) ? EcsAtomicValue.TRUE : EcsAtomicValue.FALSE;
        }

        throw new RuntimeException("Integer does not support operator " + operator.toString());
    }
}
