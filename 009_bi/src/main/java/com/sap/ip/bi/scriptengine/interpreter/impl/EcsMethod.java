/*
 * Wraps a method to call as either a script method declaration or a reflected Java Method. Each
 * constructor fills one of the two and leaves the other null, and getType reports NATIVE exactly
 * when the Java method is set.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;

import java.lang.reflect.Method;

public class EcsMethod implements IEcsMethod {

    private IEcsExpDeclareMethod m_scriptMethod;

    private Method               m_nativeMethod;

    public EcsMethod(IEcsExpDeclareMethod scriptMethod) {
        m_scriptMethod = scriptMethod;
    }

    public EcsMethod(Method nativeMethod) {
        m_nativeMethod = nativeMethod;
    }

    public Type getType() {
        if (m_nativeMethod != null) {
            return Type.NATIVE;
        } else {
            return Type.SCRIPT;
        }
    }

    public IEcsExpDeclareMethod getScriptMethod() {
        return m_scriptMethod;
    }

    public Method getNativeMethod() {
        return m_nativeMethod;
    }

}
