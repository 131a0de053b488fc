package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * Node of the parsed formula tree; jjtOpen and jjtClose bracket the node's scope, and jjtAddChild
 * attaches children by index.
 */
public interface IFormulaParserNode extends ISimpleParserNode
{
    /**
     * Call to open node scope.
     */
    void jjtOpen();

    /**
     * Call to close node scope.
     */
    void jjtClose();

    /**
     * Set the parent.
     * 
     * @param parent
     *            the parent node.
     */
    void jjtSetParent( final IFormulaParserNode parent );

    /**
     * This method returns the parent node.
     * 
     * @return the parent node.
     */
    IFormulaParserNode jjtGetParent();

    /**
     * This method tells the node to add its argument to the node's list of
     * children.
     * 
     * @param n
     *            the node.
     * @param i
     *            the child index.
     */
    void jjtAddChild( final IFormulaParserNode n, int i );
}
