package com.sap.ip.bi.bics.remote.elements.variable;

/**
 * <p>
 * Interface describing the different variable types.
 * </p>
 */
public interface IVariableType
{
    /**
     * Codes run 0 to 4 without gaps; a new type should take the next free number so stored values
     * keep their meaning.
     */
    public static final int VAR_TYPE_INTEGER = 0;
    public static final int VAR_TYPE_DOUBLE = 1;
    public static final int VAR_TYPE_TEXT = 2;
    public static final int VAR_TYPE_CHARACTERISTIC_MEMBER = 3;
    public static final int VAR_TYPE_OBJECT = 4; // complex variable containing some object

    public int getType();
}
