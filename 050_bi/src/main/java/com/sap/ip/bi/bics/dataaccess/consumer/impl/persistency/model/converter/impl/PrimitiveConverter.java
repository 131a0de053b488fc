/*
 * Converts between text and Java primitive values in both directions through one reflective parse
 * path. canConvert admits only pairs where one side is STRING_CLASS and the other is a primitive
 * type, and convert repeats that check before doing anything. Text is stripped of whitespace, a
 * static one-String parse method for the target is looked up through getParseMethod, and that
 * method is invoked. The other direction uses toString, except that booleans are capitalised.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

import java.lang.reflect.Method;

public class PrimitiveConverter implements ITypeConverter {

    @Override
    public boolean canConvert(Class<?> from, Class<?> to, Object value) {
        if (from.equals(STRING_CLASS) && to.isPrimitive()) {
            return true;
        }
        if (to.equals(STRING_CLASS) && from.isPrimitive()) {
            return true;
        }
        return false;
    }

    @Override
    public Object convert(Class<?> from, Class<?> to, Object value) {
        // After this check, exactly one side is STRING_CLASS, which the two branches below rely
        // on.
        if (!canConvert(from, to, value)) {
            throw new IllegalArgumentException();
        }
        if (from.equals(STRING_CLASS)) {
            String stringValue = (String) value;
            // Every space, newline and tab is removed anywhere in the text, not only at the ends,
            // so " 1 2\n" becomes "12" and parses to 12 as an int. Carriage returns and other
            // whitespace are kept.
            if (stringValue.contains(" ")) {
                stringValue = stringValue.replace(" ", "");
            }
            stringValue = stringValue.replace("\n", "");
            stringValue = stringValue.replace("\t", "");
            // The parse methods are static, so invoke ignores the wrapper class passed as
            // receiver. Any failure is rethrown wrapped in BIBaseRuntimeException, for example
            // parseInt on "x" reaching here as an InvocationTargetException. A null value fails
            // earlier, with NullPointerException at the contains call outside this try.
            try {
                return getParseMethod(to).invoke(getNonPrimitiveType(to), stringValue);
            }
            catch (Exception e) {
                throw new BIBaseRuntimeException(e);
            }
        }
        if (to.equals(STRING_CLASS)) {
            if (from.equals(boolean.class)) {
                // Boolean.parseBoolean ignores case, so the capitalised text reads back correctly.
                // Any other text parses to false.
                return ((boolean) value) ? "True" : "False";
            }
            // Other primitives arrive boxed, so this is the wrapper's toString: 12 gives "12" and
            // 1.5f gives "1.5".
            return value.toString();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Maps a primitive type to a static parse method taking one String.
     */
    private Method getParseMethod(Class<?> clazz) throws SecurityException, NoSuchMethodException {
        if (clazz.equals(byte.class)) {
            return Byte.class.getMethod("parseByte", new Class<?>[] { STRING_CLASS });
        }
        if (clazz.equals(short.class)) {
            return Short.class.getMethod("parseShort", new Class<?>[] { STRING_CLASS });
        }
        if (clazz.equals(int.class)) {
            return Integer.class.getMethod("parseInt", new Class<?>[] { STRING_CLASS });
        }
        if (clazz.equals(long.class)) {
            return Long.class.getMethod("parseLong", new Class<?>[] { STRING_CLASS });
        }
        // Character has no static method that parses a String, so the private helper below is
        // used. invoke allows the private method because the call comes from this class.
        if (clazz.equals(char.class)) {
            return PrimitiveConverter.class.getDeclaredMethod("parseCharacter", new Class<?>[] { STRING_CLASS });
        }
        if (clazz.equals(float.class)) {
            return Float.class.getMethod("parseFloat", new Class<?>[] { STRING_CLASS });
        }
        if (clazz.equals(double.class)) {
            return Double.class.getMethod("parseDouble", new Class<?>[] { STRING_CLASS });
        }
        if (clazz.equals(boolean.class)) {
            return Boolean.class.getMethod("parseBoolean", new Class<?>[] { STRING_CLASS });
        }
        throw new IllegalArgumentException();
    }

    /**
     * Reads a char as the first character of the text.
     */
    private static char parseCharacter(String value) {
        // Only the first character is taken, so "ab" yields 'a'. Text that was only spaces is
        // empty after stripping and throws StringIndexOutOfBoundsException, which convert wraps.
        return value.charAt(0);
    }

    /**
     * The result serves only as the receiver for invoke, which static methods ignore. That is why
     * Character.class works for char even though the helper is declared in this class.
     */
    private Class<?> getNonPrimitiveType(Class<?> clazz) throws SecurityException {
        if (clazz.equals(byte.class)) {
            return Byte.class;
        }
        if (clazz.equals(short.class)) {
            return Short.class;
        }
        if (clazz.equals(int.class)) {
            return Integer.class;
        }
        if (clazz.equals(long.class)) {
            return Long.class;
        }
        if (clazz.equals(char.class)) {
            return Character.class;
        }
        if (clazz.equals(float.class)) {
            return Float.class;
        }
        if (clazz.equals(double.class)) {
            return Double.class;
        }
        if (clazz.equals(boolean.class)) {
            return Boolean.class;
        }
        throw new IllegalArgumentException();
    }

}
