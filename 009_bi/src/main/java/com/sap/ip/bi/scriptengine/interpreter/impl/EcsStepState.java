/*
 * Keeps step states as maps on a last-in, first-out stack.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsStepState;

import java.util.HashMap;
import java.util.Stack;

/**
 * Holds step states as a stack of maps.
 */
public class EcsStepState implements IEcsStepState {
    private final Stack stack = new Stack();

    /**
     * Throws EmptyStackException when nothing is left on the stack, so check empty first.
     */
    public HashMap pop() {
        return (HashMap)stack.pop();
    }

    public void push(HashMap map) {
        stack.push(map);
    }

    public boolean empty() {
        return stack.empty();
    }
}
