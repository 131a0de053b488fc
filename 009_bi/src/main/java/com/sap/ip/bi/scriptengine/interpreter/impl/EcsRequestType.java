/*
 * Defines a fixed set of named request types as shared constants that are compared by identity,
 * with toString yielding the name.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

/**
 * Named request types of the interpreter.
 */
public class EcsRequestType {
    private final String name;

    /**
     * Private, so the three constants below are the only instances.
     */
    private EcsRequestType(String name) {
        this.name = name;
    }

    public final static EcsRequestType RQ_UNDEFINED = new EcsRequestType("Undefined");
    public final static EcsRequestType RQ_CLASS = new EcsRequestType("Class");
    public final static EcsRequestType RQ_CONDITION = new EcsRequestType("Condition");

    @Override
    public String toString() {
        return name;
    }
}
