package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * The operator is typed Object here; IFormulaParserNodeOperator narrows it to String.
 */
public interface ISimpleParserNodeWithOperator extends ISimpleParserNode
{
    /**
     * Get the operator.
     * 
     * @return the operator.
     */
    Object getOperator();
}
