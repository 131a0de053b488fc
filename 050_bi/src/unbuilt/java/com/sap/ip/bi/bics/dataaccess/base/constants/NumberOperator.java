package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * This class represents a number operator.
 */
public class NumberOperator extends Constant {

    /** 
     * Defines the epsilon for the EQUAL (==) and NOT EQUAL (!=) operators.
     */
    public static final double EPSILON = 0.000001;

    /**
     * This represents the EQUAL (==) operator.
     */
    public static final NumberOperator EQUAL =
        new NumberOperator("EQUAL", 1);

    /**
     * This represents the NOT_EQUALS (!=) operator.
     */
    public static final NumberOperator NOT_EQUAL = 
        new NumberOperator("NOT_EQUAL", 1);

    /**
     * This represents the BETWEEN {x; y} operator, meaning x <= R <= y
     */
    public static final NumberOperator BETWEEN = 
        new NumberOperator("BETWEEN", 2);

    /**
     * This represents the NOT BETWEEN {x; y} operator.
     */
    public static final NumberOperator NOT_BETWEEN = 
        new NumberOperator("NOT_BETWEEN", 2);

    /**
     * This represents the GREATER THAN (>) operator.
     */
    public static final NumberOperator GREATER_THAN =
        new NumberOperator("GREATER_THAN", 1);

    /**
     * This represents the GREATER THAN OR EQUAL TO (>=) operator.
     */
    public static final NumberOperator GREATER_EQUAL =
    new NumberOperator("GREATER_EQUAL", 1);

    /**
     * This represents the LESS THAN (<) operator.
     */
    public static final NumberOperator LESS_THAN =
        new NumberOperator("LESS_THAN", 1);

    /**
    * This represents the LESS THAN OR EQUAL TO (<=) operator.
     */
    public static final NumberOperator LESS_EQUAL =
        new NumberOperator("LESS_EQUAL", 1);

    /**
     * This represents the IS NULL (== null) operator.
     */
    public static final NumberOperator IS_NULL = 
        new NumberOperator("IS_NULL", 0);

    /**
     * This represents the IS INVALID operator.
     */
    public static final NumberOperator IS_INVALID = 
        new NumberOperator("IS_INVALID", 0);

    /**
     * Declared after the constants with no initializer, so the constructor's lazy creation keeps
     * their entries. An initializer would run later and discard them.
     */
    private static Map instances;

    /**
     *  This holds the number of operands required for this operator
     */
    private final int numberOfParameters;

    /**
     * Creates a new instance of this class for the given name.
     * 
     * @param name Name of the <code>NumberOperator</code>
     */
    protected NumberOperator(String name, int numberOfParameters) {
        super(name);
        // 0 for IS_NULL and IS_INVALID, 2 for BETWEEN and NOT_BETWEEN, 1 for the rest.
        this.numberOfParameters = numberOfParameters;

        if (instances == null) {
            instances = new TreeMap();
        }

        // Also runs for instances of subclasses, since the constructor is protected. A name
        // already in use replaces the earlier entry.
        instances.put(name, this);
    }

    public static NumberOperator get(String name) {
        // Returns null for a name that was never registered.
        return (NumberOperator) instances.get(name); 
    }

    public static NumberOperator[] getAllConstants() {
        // The array is in alphabetical order of the names.
        return (NumberOperator[]) instances.values().toArray(new NumberOperator[0]);
    }

    /**
     * Returns the number of operands defined for this operator.
     *
     * @return The number of operands.
     */
    public int getNumberOfParameters() {
        return numberOfParameters;
    }

    public NumberOperator getReverseOperator(){
        // GREATER_EQUAL/LESS_EQUAL and GREATER_THAN/LESS_THAN map to each other. Every other
        // predefined operator maps to itself. Any other instance, such as one from a subclass,
        // gets null.
        if (this == GREATER_EQUAL) return LESS_EQUAL;
        else if (this == NOT_EQUAL) return NOT_EQUAL;
        else if (this == GREATER_THAN) return LESS_THAN;
        else if (this == LESS_EQUAL) return GREATER_EQUAL;
        else if (this == LESS_THAN) return GREATER_THAN;
        else if (this == BETWEEN) return BETWEEN;
        else if (this == NOT_BETWEEN) return NOT_BETWEEN;
        else if (this == EQUAL) return EQUAL;
        else if (this == IS_INVALID) return IS_INVALID;
        else if (this == IS_NULL) return IS_NULL;
        else return null;
    }
}
