/*
 * Holds a fixed-shape grid of script values as nested Object arrays, built once in the constructor
 * and then read or written through runOperator with one index per dimension. GET walks the index
 * down to the innermost array and returns that slot, ASSIGN walks the same path and stores the
 * parameter, and any other operator throws UnsupportedOperationException.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsArray;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Script array with any number of dimensions, stored as nested object arrays.
 */
public class EcsArray implements IEcsArray {

    private final int[]  m_dimensions;

    private Object[]     m_arrayStorage;

    /**
     * Constructor
     * 
     * @param intDimensions
     *            Dimensions of the array. The length defines the dimensionality,
     *            the values the size of that dimension.
     */
    public EcsArray(int[] intDimensions, boolean isConstant) {

        m_dimensions = intDimensions;

        // With an empty dimension array no storage is built and m_arrayStorage stays null.
        if (intDimensions.length > 0) {
            m_arrayStorage = recursiveCreation(0);
        }
    }

    /**
     * Builds one level per call: for dimensions {2, 3}, pos 0 makes an array of 2 slots, and each
     * slot gets a fresh 3-slot array from pos 1. Slots on the last level stay null until assigned.
     */
    private Object[] recursiveCreation(int pos) {

        Object[] storage = new Object[m_dimensions[pos]];

        if (pos < m_dimensions.length - 1) {
            for (int i = 0; i < storage.length; i++) {
                storage[i] = recursiveCreation(pos + 1);
            }
        }

        return storage;

    }

    public Object runOperator(EcsOperatorType operator, int[] index) {

        if (operator == EcsOperatorType.GET) {

            Object[] currentArray = m_arrayStorage;

            // Stops one short of the last index, so for index {1, 2} it steps into storage[1] and
            // then reads slot 2. An index shorter than the dimensions returns an inner Object[],
            // and an out-of-range index throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < index.length - 1; i++) {
                currentArray = (Object[]) (currentArray[index[i]]);
            }

            // Return (left of the =)
            return currentArray[index[index.length - 1]];

        }

        throw new UnsupportedOperationException();

    }

    public Object runOperator(EcsOperatorType operator, int[] index, Object parameter) {
        if (operator == EcsOperatorType.ASSIGN) {

            Object[] currentArray = m_arrayStorage;

            // Same walk as GET; the parameter is stored as given and is also returned as the
            // result of the assignment.
            for (int i = 0; i < index.length - 1; i++) {
                currentArray = (Object[]) (currentArray[index[i]]);
            }

            // Assign (right of the =)
            currentArray[index[index.length - 1]] = parameter;
            Object arrayElement = parameter;

            return arrayElement;
        }

        throw new UnsupportedOperationException();

    }

    @Override
    public String toString() {

        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsArray.class);
        buffer.append("Array");

        return buffer.resolveAndRelease();
    }
}
