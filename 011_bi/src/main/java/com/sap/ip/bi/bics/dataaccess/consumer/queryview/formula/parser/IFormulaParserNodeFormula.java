/*
 * Marks the formula node kind; it adds no members, but ICalculatorVisitor has a visit overload of
 * its own for it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

public interface IFormulaParserNodeFormula extends IFormulaParserNode
{

}
