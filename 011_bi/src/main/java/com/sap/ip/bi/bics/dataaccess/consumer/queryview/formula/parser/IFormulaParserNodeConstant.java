package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * Constant node; its value is kept as a String, not as a parsed number.
 */
public interface IFormulaParserNodeConstant extends IFormulaParserNode, ISimpleParserNodeWithValue
{
    /**
     * Gets the constant.
     * 
     * @return the constant.
     */
    String getValue();

    /**
     * Sets the constant.
     * 
     * @param value
     *            the value.
     */
    void setValue( String value );
}
