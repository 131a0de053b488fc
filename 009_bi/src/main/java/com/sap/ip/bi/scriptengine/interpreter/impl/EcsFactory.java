/*
 * Keeps a registry of imported Java classes keyed by simple name and builds instances of them by
 * reflection for script code. addImport records a class and getNativeClass resolves a name back to
 * it. createInstance picks a public constructor for the given arguments, converts the arguments
 * through EcsInterpreter2.createParameterObject and invokes the constructor.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsNativeClassFactory;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class EcsFactory implements IEcsNativeClassFactory {

    // key: simple class name
    private final Map<String, Class> m_mapping = new HashMap<String, Class>();

    public void addImport(Class importingClass) {

        // For a nested class Class.getName yields a name such as "pkg.Outer$Inner", so the key
        // becomes "Outer$Inner".
        String name = importingClass.getName();

        // Strip namespace name
        int lastDot = name.lastIndexOf('.');
        if (lastDot != -1) {
            name = name.substring(lastDot + 1);
        }

        // Verify for duplicates
        if (m_mapping.containsKey(name)) {
            // There is already a class with the simple name, second try should
            // be the same
            Class existingClass = m_mapping.get(name);
            // Importing the same class again does nothing, but a second class with the same simple
            // name, such as java.util.Date followed by java.sql.Date, throws
            // IllegalArgumentException.
            if (existingClass != importingClass) {
                throw new IllegalArgumentException(
                        "A different class is already associated with the given name: "
                                + name);
            } else {
                // Ignore repeated import calls
            }
        } else {
            m_mapping.put(name, importingClass);
        }

    }

    /**
     * Returns null for a name that was never imported.
     */
    public Class getNativeClass(String name) {
        return m_mapping.get(name);
    }

    public Object createInstance(Class nativeClass, Object[] parameterObjects) {

        if (nativeClass == null) {
            throw new IllegalArgumentException(
                    "Assertion: nativeClass must be not null");
        }

        String name = nativeClass.getName();

        Constructor[] constructorArray = nativeClass.getConstructors();

        Constructor matchingConstructor = null;

        // Only public constructors are considered, in no particular order. A constructor whose
        // parameter types accept the arguments is preferred; otherwise the first one with a
        // matching parameter count is used.
        Constructor countMatch = null;
        for (Constructor element : constructorArray) {
            // This check is not very precise, the deeper code below asks for
            // better result (see createParameterObject)
            if (element.getParameterTypes().length == parameterObjects.length) {
                // The first constructor seen with the right count is kept as the fallback. Take
                // constructors (Integer) and (String) with arguments {"x"}: (Integer) fails the
                // type test and becomes the fallback, and (String) passes and is chosen. If
                // neither passed, the fallback would be used and the conversion below would decide
                // whether the call can succeed.
                if (countMatch == null) {
                    countMatch = element;
                }
                if (acceptsArguments(element.getParameterTypes(), parameterObjects)) {
                    matchingConstructor = element;
                    break;
                }
            }
        }
        if (matchingConstructor == null) {
            matchingConstructor = countMatch;
        }

        // Reached only when no public constructor takes this many arguments.
        if (matchingConstructor == null) {
            throw new RuntimeException("Cannot find constructor for class '"
                    + name + "'");
        }

        Class[] parameterTypes = matchingConstructor.getParameterTypes();

        Object[] nativeParameter = EcsInterpreter2.createParameterObject(name,
                parameterObjects, parameterTypes);

        // Every reflective failure, including an exception thrown by the constructor itself, is
        // rethrown as a RuntimeException whose message is the original's toString, without the
        // original attached as the cause.
        try {
            Object ecsObject = matchingConstructor.newInstance(nativeParameter);
            return ecsObject;

        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e.toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(e.toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e.toString());
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.toString());
        }

    }

    /**
     * Checks each argument against its parameter type. Null fits only reference types, a non-null
     * argument for a primitive passes if createParameterObject converts it without a
     * RuntimeException, and any other argument must be an instance of the type. The caller passes
     * arrays of equal length.
     */
    private static boolean acceptsArguments(Class[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (types[i].isPrimitive()) {
                try {
                    EcsInterpreter2.createParameterObject("", new Object[] { args[i] }, new Class[] { types[i] });
                } catch (RuntimeException e) {
                    return false;
                }
            } else if (!types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {

        // Lists the imported classes separated by commas, in HashMap order.
        Class[] mappingArray = m_mapping.values().toArray(new Class[0]);

        BiStringBuilder buffer = BiStringBuilderFactory
                .getNextAvailable(EcsFactory.class);

        for (int i = 0; i < mappingArray.length; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(mappingArray[i].toString());
        }

        return buffer.resolveAndRelease();
    }

}
