package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * Minimal view of a node: visiting and indexed child access, without the tree-building methods of
 * IFormulaParserNode.
 */
public interface ISimpleParserNode
{
    /**
     * This method will invoke the visit() method in the ICalculatorVisitor.
     * 
     * @param visitor
     *            the visitor.
     * @param data
     *            the data.
     * 
     * @return the result of the visit.
     */
    Object jjtAccept( ICalculatorVisitor visitor, Object data );

    /**
     * This method returns the number of children nodes.
     * 
     * @return an int.
     */
    int jjtGetNumChildren();

    /**
     * This method returns a reference to the ith child node.
     * 
     * @param i
     *            the int.
     * 
     * @return an IFormulaParserNode.
     */
    IFormulaParserNode jjtGetChild( int i );
}
