/*
 * Describes a script class at run time. The constructor indexes the parsed declaration's methods
 * and variables by name, and a superclass can be attached afterwards as another script class or as
 * a native Java class. Method lookup checks this class's own declarations first, then the script
 * superclass, then the native superclass through reflection. A nonzero dimension count marks the
 * class as an array type.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsClass;
import com.sap.ip.bi.scriptengine.interpreter.IEcsMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EcsClass implements IEcsClass {

    /**
     * May be null, in which case both maps stay empty, but getName and toString need it to be
     * non-null.
     */
    private final IEcsExpDeclareClass                 m_classDeclaration;

    private final Map<String, IEcsExpDeclareMethod>   m_methodDeclarationMap   = new HashMap<String, IEcsExpDeclareMethod>();

    private final Map<String, IEcsExpDeclareVariable> m_variableDeclarationMap = new HashMap<String, IEcsExpDeclareVariable>();

    private IEcsClass                                 m_scriptSuperclass;

    private Class                                     m_nativeSuperclass;

    /**
     * When this class declaration describes an array, dimensions must be the
     * number of dimensions. Otherwise, this value is 0.
     */
    private int                                       m_dimensions;

    /**
     * Calls the one-argument constructor first, so the maps are filled before the dimension count
     * is stored.
     */
    EcsClass(IEcsExpDeclareClass classDeclaration, int dimensions) {
        this(classDeclaration);

        m_dimensions = dimensions;
    }

    EcsClass(IEcsExpDeclareClass classDeclaration) {
        m_classDeclaration = classDeclaration;

        if (classDeclaration != null) {
            setMethodDeclarations(classDeclaration.getDeclaredMethods());
            setVariableDeclarations(classDeclaration.getDeclaredVariables());
        }
    }

    public IEcsClass getScriptSuperclass() {
        return m_scriptSuperclass;
    }

    public void setSuperclass(IEcsClass scriptClass) {
        m_scriptSuperclass = scriptClass;
    }

    /**
     * The two superclass kinds are kept in separate fields, so setting one does not clear the
     * other.
     */
    public void setSuperclass(Class nativeClass) {
        m_nativeSuperclass = nativeClass;
    }

    public Class getNativeSuperclass() {
        return m_nativeSuperclass;
    }

    /**
     * When both superclass kinds are set, NATIVE is reported here.
     */
    public SuperclassType getSuperclassType() {
        if (m_nativeSuperclass != null) {
            return SuperclassType.NATIVE;
        } else if (m_scriptSuperclass != null) {
            return SuperclassType.SCRIPT;
        } else {
            // No superclass
            return SuperclassType.NONE;
        }
    }

    public IEcsExpDeclareClass getClassDeclaration() {
        return m_classDeclaration;
    }

    /**
     * Returns a new EcsMethod wrapper on each call, or null when nothing matches.
     */
    public IEcsMethod getDeclaredMethod(String methodName, Object[] parameterObjects) {
        IEcsExpDeclareMethod method = m_methodDeclarationMap.get(methodName);
        if (method != null) {
            return new EcsMethod(method);
        }

        // The script superclass is searched first, and when it is set its result is returned even
        // if null, so the native superclass is then not consulted. parameterObjects is read only
        // on the native path.
        if (m_scriptSuperclass != null) {
            return m_scriptSuperclass.getDeclaredMethod(methodName, parameterObjects);
        } else if (m_nativeSuperclass != null) {
            // This is a very simple implementation which only check method name
            // and parameter count
            Method[] methodArray = m_nativeSuperclass.getMethods();

            Method matchingMethod = null;

            for (Method element : methodArray) {
                if (methodName.equals(element.getName())) {
                    if (element.getParameterTypes().length == parameterObjects.length) {
                        matchingMethod = element;
                        break;
                    }
                }
            }

            if (matchingMethod != null) {
                return new EcsMethod(matchingMethod);
            } else {
                return null;
            }

        }

        return null;
    }

    /**
     * Looks only in this class's own declarations; superclass variables are not searched.
     */
    public IEcsExpDeclareVariable getDeclaredVariable(String variableName) {
        return m_variableDeclarationMap.get(variableName);
    }

    private void setMethodDeclarations(IEcsExpDeclareMethod[] methodArray) {
        if (methodArray == null) {
            return;
        }

        for (IEcsExpDeclareMethod currentMethod : methodArray) {
            // Method names must be unique within the class, so a second declaration with the same
            // name throws IllegalArgumentException even if its parameters differ.
            if (m_methodDeclarationMap.containsKey(currentMethod.getName())) {
                throw new IllegalArgumentException("Method already defined: " + currentMethod.getName());
            }
            m_methodDeclarationMap.put(currentMethod.getName(), currentMethod);
        }
    }

    private void setVariableDeclarations(IEcsExpDeclareVariable[] declaredVariables) {
        if (declaredVariables == null) {
            return;
        }

        for (IEcsExpDeclareVariable currentVariable : declaredVariables) {
            // Variable names follow the same uniqueness rule.
            if (m_variableDeclarationMap.containsKey(currentVariable.getName())) {
                throw new IllegalArgumentException("Variable already defined: " + currentVariable.getName());
            }

            m_variableDeclarationMap.put(currentVariable.getName(), currentVariable);
        }

    }

    /*
     * True when this class declaration describes an array.
     */
    public boolean isArray() {
        return m_dimensions > 0;
    }

    public String getName() {
        return m_classDeclaration.getName();
    }

    @Override
    public String toString() {

        return m_classDeclaration.toString();
    }
}
