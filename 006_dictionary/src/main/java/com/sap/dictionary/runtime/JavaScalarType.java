/*
 * Wraps a loadable Java class as a scalar type with no built-in type, no services and no
 * formatting options. Validation is an instance check and output uses toString. Input uses
 * reflection: a public static valueOf(String) if there is one, otherwise a public String
 * constructor.
 */
package com.sap.dictionary.runtime;

import com.sap.typeservices.IClassLoaderHandle;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.util.Locale;

/**
 * A scalar type made from a Java class: values are instances of the class, written with
 * toString and read with a static valueOf(String) or a String constructor of the class.
 */
public class JavaScalarType extends JavaType implements IScalarType {

    /**
     * When this is null, getLocale falls back to the locale of the JavaType base.
     */
    private final Locale locale;

    public JavaScalarType(IClassLoaderHandle handle, String className, Locale locale) throws ClassNotFoundException {
        super(handle, className);
        this.locale = locale;
    }

    @Override
    public Locale getLocale() { return locale == null ? super.getLocale() : locale; }

    public Class getAttributeClass() { return getAssociatedClass(); }

    public BuiltInTypeEnum getBuiltInTypeEnum() { return null; }

    public BuiltInSubTypeEnum getBuiltInSubTypeEnum() { return null; }

    public String getBuiltInType() { return getName(); }

    public IFormattingOptionDefinition getFormattingOptionDefinition(String name) { return null; }

    public ITextServices getTextServices() { return null; }

    public ISimpleValueServices getSVServices() { return null; }

    public int resolveLength() { return 0; }

    /**
     * Null always passes. Any non-null value must be an instance of the class, so an instance of a
     * subclass passes too.
     */
    public void checkValid(Object value) throws DdCheckException {
        if (value != null && !getAssociatedClass().isInstance(value))
            throw new DdCheckException(ExType.CHECK_ERROR, DdConstants.WRONG_DATA_FOR_CHECK, new Object[] {value.getClass().getName(), getName()});
    }

    public String format(Object value) { return toString(value); }

    /**
     * Null gives an empty string, but valueOf does not turn the empty string back into null.
     */
    public String toString(Object value) { return value == null ? "" : value.toString(); }

    public Object valueOf(String text) throws ParseException {
        if (text == null) return null;
        Class c = getAssociatedClass();
        // A String needs no conversion, so the text itself is returned without reflection.
        if (c == String.class) return text;
        try {
            // getMethod finds only public methods, and a non-static valueOf(String) falls through
            // to the constructor. For Integer, valueOf("42") gives 42, while valueOf("") throws,
            // and that exception becomes a DdParseException.
            Method m = c.getMethod("valueOf", String.class);
            if (Modifier.isStatic(m.getModifiers()))
                return m.invoke(null, text);
        } catch (NoSuchMethodException e) {
            // no valueOf: try the constructor
        } catch (Exception e) {
            throw new DdParseException(ExType.PARSE_ERROR, e, DdConstants.PARSE_NOT_POSSIBLE, null);
        }
        try {
            // Reached when no usable valueOf exists. BigDecimal has no valueOf(String), so "1.5"
            // becomes new BigDecimal("1.5").
            Constructor ctor = c.getConstructor(String.class);
            return ctor.newInstance(text);
        } catch (Exception e) {
            throw new DdParseException(ExType.PARSE_ERROR, e, DdConstants.PARSE_NOT_POSSIBLE, null);
        }
    }
}
