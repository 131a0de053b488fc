/*
 * Node kind ids and their names; each id is the index of its name in jjtNodeName, so the ids and
 * the array must be changed together.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 * Provides Calculator tree's look
 */
public interface CalculatorTreeConstants
{
  int JJTQVFORMULANODE = 0;
  int JJTVOID = 1;
  int JJTQVFORMULAOPERATORNODE = 2;
  int JJTQVCHARACTERISTICMEMBERNODE = 3;
  int JJTQVFORMULACONSTANTNODE = 4;

  String[] jjtNodeName = {
    "QvFormulaNode",
    "void",
    "QvFormulaOperatorNode",
    "QvCharacteristicMemberNode",
    "QvFormulaConstantNode",
  };
}
