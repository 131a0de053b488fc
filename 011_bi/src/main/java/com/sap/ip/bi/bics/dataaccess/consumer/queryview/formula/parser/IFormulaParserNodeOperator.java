package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * Narrows the inherited getOperator from Object to String by a covariant return.
 */
public interface IFormulaParserNodeOperator extends ISimpleParserNodeWithOperator, IFormulaParserNode
{
    /**
     * Gets the operator.
     * 
     * @return the operator.
     */
    String getOperator();
}
