/*
 * Holds one intermediate value for the interpreter, set up by one of three initialize methods: a
 * direct value, a member of a context, or a position in an array. Context and array modes keep
 * only the reference, so getValue reads the current member or element on each call. A held direct
 * value takes priority in getValue, which lets runOperator keep a clone of a context member's
 * value from before an operator ran while the register stays in context mode. reset returns
 * everything to the undefined state.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsArray;
import com.sap.ip.bi.scriptengine.interpreter.IEcsContext;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorSingle;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * A temporary value: either held directly or resolved through a context member or an array position.
 */
class EcsTemporaryRegister {
    /**
     * Fixed register modes compared by identity; the private constructor limits them to the four
     * constants.
     */
    public static final class Type {
        private final String m_type;

        public static final Type UNDEFINED = new Type("Undefined");
        public static final Type DIRECT = new Type("Direct");
        public static final Type CONTEXT = new Type("ByContext");
        public static final Type ARRAY_ACCESS = new Type("ByArrayAccess");

        private Type(String type) {
            m_type = type;
        }

        @Override
        public String toString() {
            return m_type;
        }
    }

    // There is a big difference between these two fields:
    // m_hasDirectValue != (m_directValue == null)
    // It is necessary to have a flag "m_hasDirectValue" since the "directValue" can be null and therefore undetectable
    private boolean m_hasDirectValue = false;
    private Object m_directValue = null;

    /**
     * Chooses how getValue, assign and runOperator resolve the register; it is UNDEFINED until an
     * initialize method runs and again after reset.
     */
    private Type m_type = Type.UNDEFINED;

    // initializeWithContextMember: holds current context
    private IEcsContext m_context = null;
    // initializeWithContextMember: work on this member name from m_context
    private String m_name = null;

    // initializeWithArrayMember: array object
    private IEcsArray m_array = null;
    // initializeWithArrayMember: position inside m_array
    private int m_position = -1;

    EcsTemporaryRegister() {
        super();
        reset();
    }

    void reset() {
        m_hasDirectValue = false;
        m_directValue = null;
        m_type = Type.UNDEFINED;
        m_context = null;
        m_name = null;
        m_array = null;
        m_position = -1;
    }

    /**
     * Resolution order: a held direct value first, then the context member, then the array element
     * through the GET operator, with the position wrapped in a one-element int array. An UNDEFINED
     * register without a direct value throws IllegalAccessError.
     */
    Object getValue() {
        if (m_hasDirectValue) {
            return m_directValue;
        } else if (m_type == Type.CONTEXT) {
            return m_context.getMemberVariable(m_name).getValue();
        } else if (m_type == Type.ARRAY_ACCESS) {
            return m_array.runOperator(EcsOperatorType.GET, new int[] {m_position});
        }

        throw new IllegalAccessError("Cannot get register value of type " + m_type.toString());
    }

    /**
     * Writes only through a context member; DIRECT, ARRAY_ACCESS and undefined registers throw
     * IllegalAccessError.
     */
    void assign(Object value) {
        if (m_type == Type.CONTEXT) {
            m_context.getMemberVariable(m_name).setValue(value);
        } else {
            throw new IllegalAccessError("Cannot set register value of type " + m_type.toString());
        }
    }

    /**
     * Applies a single operator to the context member in place; in other modes nothing happens and
     * no error is raised.
     */
    void runOperator(IEcsExpCallOperatorSingle operation) {
        if (m_type == Type.CONTEXT) {
            IEcsVariable variable = m_context.getMemberVariable(m_name);

            // In mode 1, getValue later returns the clone taken before the operator changed the
            // variable. Otherwise getValue keeps reading the member itself, unless an earlier mode
            // 1 call left a clone.
            if (operation.getMode() == 1) {
                // Save value for return value, so clone it for later
                m_hasDirectValue = true;
                m_directValue = variable.getValueByRegister().cloneValue();
            }

            variable.runOperator(operation.getOperator());
        }
    }

    /**
     * Rejects variables, so the register never holds one directly; null is accepted and still
     * counts as a held value through m_hasDirectValue.
     */
    void initializeWithValue(Object value) {
        if (value instanceof IEcsVariable) {
            // Programmers fault
            throw new IllegalArgumentException("Assertion: Variable is not allowed to be set, only values are allowed");
        }

        m_type = Type.DIRECT;
        m_context = null;
        m_name = null;

        m_hasDirectValue = true;
        m_directValue = value;
    }

    void initializeWithContextMember(IEcsContext context, String name) {
        m_type = Type.CONTEXT;
        m_context = context;
        m_name = name;

        m_hasDirectValue = false;
        m_directValue = null;
    }

    void initializeWithArrayMember(IEcsArray array, int position) {
        m_type = Type.ARRAY_ACCESS;
        m_array = array;
        m_position = position;

        m_hasDirectValue = false;
        m_directValue = null;
    }

    @Override
    public String toString() {
        // The builder comes from BiStringBuilderFactory and is turned into the returned text by
        // resolveAndRelease.
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsTemporaryRegister.class);

        if (m_hasDirectValue) {
            buffer.append("Direct Value:\n");
            buffer.append("****************************\n");
            buffer.append(String.valueOf(m_directValue));
            buffer.append("\n");
            buffer.append("****************************\n");
        }

        buffer.append("Variable: ");
        buffer.append(m_type.toString());

        if (m_type == Type.CONTEXT) {
            buffer.append(" [");
            buffer.append(m_name);
            buffer.append("]");
        }

        // For any defined type this calls getValue, so printing a context or array register reads
        // live state and can throw as getValue does; e.g. a direct value 5 ends with "Variable:
        // Direct: 5".
        if (m_type != Type.UNDEFINED) {
            buffer.append(": ");

            Object value = getValue();
            if (value == null) {
                buffer.append("null");
            } else {
                buffer.append(value.toString());
            }
        }

        return buffer.resolveAndRelease();
    }
}
