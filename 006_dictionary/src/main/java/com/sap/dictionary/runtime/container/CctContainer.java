/*
 * Base of the core component type containers. Each subclass passes a fixed name array and its
 * values in the same order, and its getters read them by position through value(i). Subclasses
 * build cloneWithModifiedContent from withContent and valueOfContent. valueOfContent finds the
 * content type from the public constructor whose parameter count equals the component count.
 * Equality and hash code look only at the values, compared deeply so that byte arrays compare by
 * content.
 */
package com.sap.dictionary.runtime.container;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Common part of the value containers of core component types: the component names and values
 * in component order. Two containers are equal when they are of the same class and hold equal
 * values.
 */
abstract class CctContainer implements ICctContainer, Serializable {

    /**
     * The subclass's static name array, shared by all its instances and never changed here; index
     * i names values[i].
     */
    private final String[] names;
    private final Object[] values;

    CctContainer(String[] names, Object[] values) {
        this.names = names;
        this.values = values;
    }

    /**
     * The index must match the name's position in NAMES, for example 1 for unitCode in CctMeasure.
     */
    final Object value(int i) { return values[i]; }

    public Object getComponentValue(String componentName) {
        // A name that is not among the components gives null, the same as a component whose value
        // is null.
        for (int i = 0; i < names.length; i++)
            if (names[i].equals(componentName))
                return values[i];
        return null;
    }

    public Iterator<String> iterator() {
        return Arrays.asList(names).iterator();
    }

    /** The component values with the content replaced. */
    final Object[] withContent(Object content) {
        // The clone is shallow, so the new container shares every value except the content. Index
        // 0 is the content in every container.
        Object[] v = values.clone();
        v[0] = content;
        return v;
    }

    /** The text as a value of the class of the content component. */
    final Object valueOfContent(String text) {
        Class c = contentClass();
        // A null text stays null whatever the content type, and String content is returned
        // untrimmed.
        if (text == null || c == String.class) return text;
        if (c == BigDecimal.class) return new BigDecimal(text.trim());
        if (c == Double.class) return Double.valueOf(text.trim());
        // A primitive boolean parameter is matched by boolean.class, not Boolean.class.
        // Boolean.valueOf never throws, so only numbers and dates can fail to parse.
        if (c == boolean.class) return Boolean.valueOf(text.trim());
        if (c == java.sql.Date.class) return java.sql.Date.valueOf(text.trim());
        if (c == java.sql.Time.class) return java.sql.Time.valueOf(text.trim());
        if (c == java.sql.Timestamp.class) return java.sql.Timestamp.valueOf(text.trim());
        // byte[] content, as in the binary object kinds, reaches this throw for any non-null text.
        throw new UnsupportedOperationException(getClass().getName());
    }

    private Class contentClass() {
        // The first public constructor whose parameter count equals the component count supplies
        // the content type. In CctDescription this skips the two-argument overload.
        for (Constructor ctor : getClass().getConstructors())
            if (ctor.getParameterTypes().length == names.length)
                return ctor.getParameterTypes()[0];
        return Object.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A same-class check keeps a CctMeasure and a CctQuantity with equal values apart.
        if (o == null || o.getClass() != getClass()) return false;
        return Arrays.deepEquals(values, ((CctContainer) o).values);
    }

    @Override
    public int hashCode() {
        // deepHashCode matches deepEquals, so equal containers, including those with equal byte
        // arrays, hash alike.
        return Arrays.deepHashCode(values);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (values[i] == null) continue;
            if (sb.length() > 0) sb.append(' ');
            // Null components are left out and byte arrays are shown by length, as in
            // CctGraphic[content=3 bytes fileName=a.png].
            sb.append(names[i]).append('=').append(values[i] instanceof byte[] ? ((byte[]) values[i]).length + " bytes" : values[i]);
        }
        return getClass().getSimpleName() + "[" + sb + "]";
    }
}
