package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * Adds a string value; IFormulaParserNodeConstant is the formula node that uses it.
 */
public interface ISimpleParserNodeWithValue extends ISimpleParserNode
{
    /**
     * Get the value.
     * 
     * @return the value.
     */
    String getValue();
}
