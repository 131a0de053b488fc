/*
 * Converts between boxed Java values and the interpreter's script values. convertNativeToScript
 * wraps boxed primitives into atomic values on the way in. The convertScriptObjectTo... methods go
 * the other way, accepting an atomic value, a variable or an already boxed Java value. The methods
 * returning a boxed type rely on the value's own convertTo...Object methods, while the methods
 * returning a primitive demand the exact atomic type. Every failure throws a RuntimeException
 * carrying the caller's message, sometimes with the offending type appended in brackets.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;

public class EcsObjectConversion {
    /**
     * Private constructor, so the class is used only through its static helpers.
     */
    private EcsObjectConversion() {}

    /**
     * Wraps a Boolean, Integer, Long, Double or Float in the matching atomic value; any other
     * object, including null, a String or a Short, is returned unchanged.
     */
    public static Object convertNativeToScript(Object nativeObject) {
        if (nativeObject instanceof Boolean) {
            return EcsAtomicValue.createBoolean((Boolean) nativeObject);
        } else if (nativeObject instanceof Integer) {
            return EcsAtomicValue.createInt((Integer) nativeObject);
        } else if (nativeObject instanceof Long) {
            return EcsAtomicValue.createLong((Long) nativeObject);
        } else if (nativeObject instanceof Double) {
            return EcsAtomicValue.createDouble((Double) nativeObject);
        } else if (nativeObject instanceof Float) {
            return EcsAtomicValue.createFloat((Float) nativeObject);
        }

        return nativeObject;
    }

    /**
     * Yields a Double from an atomic value, from a variable's register value, or from a Double as
     * is. Null input, another type, or a conversion that returns null all end in a
     * RuntimeException with errorMsg, so the result is never null.
     */
    public static Double convertScriptObjectToDoubleObject(Object scriptObject, String errorMsg) {
        Double returnValue = null;

        if (scriptObject instanceof IEcsAtomicValue) {
            returnValue = ((IEcsAtomicValue) scriptObject).convertToDoubleObject();
        } else if (scriptObject instanceof IEcsVariable) {
            returnValue = ((IEcsVariable) scriptObject).getValueByRegister().convertToDoubleObject();
        } else if (scriptObject instanceof Double) {
            returnValue = (Double) scriptObject;
        }

        if (returnValue == null) {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }

    /**
     * Same scheme as the Double variant: an atomic value, a variable's register value, or a Float
     * passed through; a null outcome throws with errorMsg.
     */
    public static Float convertScriptObjectToFloatObject(Object scriptObject, String errorMsg) {
        Float returnValue = null;

        if (scriptObject instanceof IEcsAtomicValue) {
            returnValue = ((IEcsAtomicValue) scriptObject).convertToFloatObject();
        } else if (scriptObject instanceof IEcsVariable) {
            returnValue = ((IEcsVariable) scriptObject).getValueByRegister().convertToFloatObject();
        } else if (scriptObject instanceof Float) {
            returnValue = (Float) scriptObject;
        }

        if (returnValue == null) {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }

    /**
     * Same scheme for Boolean; unlike convertScriptObjectToBoolean, it does not check the atomic
     * type itself but leaves that to convertToBooleanObject.
     */
    public static Boolean convertScriptObjectToBooleanObject(Object scriptObject, String errorMsg) {
        Boolean returnValue = null;

        if (scriptObject instanceof IEcsAtomicValue) {
            returnValue = ((IEcsAtomicValue) scriptObject).convertToBooleanObject();
        } else if (scriptObject instanceof IEcsVariable) {
            returnValue = ((IEcsVariable) scriptObject).getValueByRegister().convertToBooleanObject();
        } else if (scriptObject instanceof Boolean) {
            returnValue = (Boolean) scriptObject;
        }

        if (returnValue == null) {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }

    /**
     * Strict primitive conversion: null throws, and an atomic value must have type BOOLEAN,
     * otherwise errorMsg gets the actual type appended in brackets. Anything that is neither an
     * atomic value nor a Boolean throws with errorMsg alone.
     */
    public static boolean convertScriptObjectToBoolean(Object scriptObject, String errorMsg) {
        boolean returnValue;

        if (scriptObject == null) {
            throw new RuntimeException(errorMsg);
        }

        // Uses getValue, not getValueByRegister as the boxed variants do, and the unwrapped object
        // is then checked like a direct argument, so a variable whose value is neither atomic nor
        // Boolean fails below.
        if (scriptObject instanceof IEcsVariable) {
            scriptObject = ((IEcsVariable) scriptObject).getValue();
        }

        if (scriptObject instanceof IEcsAtomicValue) {
            IEcsAtomicValue av = (IEcsAtomicValue) scriptObject;
            if (av.getType() != EcsAtomicType.BOOLEAN) {
                throw new RuntimeException(errorMsg + " [" + av.getType().toString() + "]");
            }
            returnValue = av.getBooleanValue();
        } else if (scriptObject instanceof Boolean) {
            returnValue = (Boolean) scriptObject;
        } else {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }

    /**
     * Follows the other boxed conversions, but the error message names what arrived: errorMsg plus
     * " [null]" for null, or the runtime class name, e.g. " [java.lang.String]" for a String.
     */
    public static Integer convertScriptObjectToIntegerObject(Object scriptObject, String errorMsg) {
        Integer returnValue = null;

        if (scriptObject instanceof IEcsAtomicValue) {
            returnValue = ((IEcsAtomicValue) scriptObject).convertToIntegerObject();
        } else if (scriptObject instanceof IEcsVariable) {
            returnValue = ((IEcsVariable) scriptObject).getValueByRegister().convertToIntegerObject();
        } else if (scriptObject instanceof Integer) {
            returnValue = (Integer) scriptObject;
        }

        if (returnValue == null) {
            if (scriptObject == null) {
                throw new RuntimeException(errorMsg + " [null]");
            } else {
                throw new RuntimeException(errorMsg + " [" + scriptObject.getClass().getName() + "]");
            }
        }

        return returnValue;
    }

    /**
     * Strict int conversion mirroring convertScriptObjectToBoolean: null throws, a variable is
     * unwrapped through getValue, and an atomic value must be INT, so a LONG atomic value is
     * rejected with its type appended rather than narrowed.
     */
    public static int convertScriptObjectToInteger(Object scriptObject, String errorMsg) {
        int returnValue;

        if (scriptObject == null) {
            throw new RuntimeException(errorMsg);
        }

        if (scriptObject instanceof IEcsVariable) {
            scriptObject = ((IEcsVariable) scriptObject).getValue();
        }

        if (scriptObject instanceof IEcsAtomicValue) {
            IEcsAtomicValue av = (IEcsAtomicValue) scriptObject;
            if (av.getType() != EcsAtomicType.INT) {
                throw new RuntimeException(errorMsg + " [" + av.getType().toString() + "]");
            }
            returnValue = av.getIntValue();
        } else if (scriptObject instanceof Integer) {
            returnValue = (Integer) scriptObject;
        } else {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }

    /**
     * Long counterpart of the boxed conversions; failure throws with errorMsg alone, without the
     * type suffix that the Integer variant adds.
     */
    public static Long convertScriptObjectToLongObject(Object scriptObject, String errorMsg) {
        Long returnValue = null;

        if (scriptObject instanceof IEcsAtomicValue) {
            returnValue = ((IEcsAtomicValue) scriptObject).convertToLongObject();
        } else if (scriptObject instanceof IEcsVariable) {
            returnValue = ((IEcsVariable) scriptObject).getValueByRegister().convertToLongObject();
        } else if (scriptObject instanceof Long) {
            returnValue = (Long) scriptObject;
        }

        if (returnValue == null) {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }

    /**
     * Strict long conversion with no separate null check. Null is neither a variable, an atomic
     * value nor a Long, so it still reaches the final throw with errorMsg. An INT atomic value is
     * rejected, not widened.
     */
    public static long convertScriptObjectToLong(Object scriptObject, String errorMsg) {
        long returnValue;

        if (scriptObject instanceof IEcsVariable) {
            scriptObject = ((IEcsVariable) scriptObject).getValue();
        }

        if (scriptObject instanceof IEcsAtomicValue) {
            IEcsAtomicValue av = (IEcsAtomicValue) scriptObject;
            if (av.getType() != EcsAtomicType.LONG) {
                throw new RuntimeException(errorMsg + " [" + av.getType().toString() + "]");
            }
            returnValue = av.getLongValue();
        } else if (scriptObject instanceof Long) {
            returnValue = (Long) scriptObject;
        } else {
            throw new RuntimeException(errorMsg);
        }

        return returnValue;
    }
}
