/*
 * Declares a visitor over parsed formula trees, with one visit overload for each node kind; every
 * overload takes and returns an untyped data value. It is set up with a characteristic, holds a
 * current formula through setFormula and getFormula, and reports through isFormulaCorrect.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;

public interface ICalculatorVisitor
{
    CustomObjectFactory<ICalculatorVisitor> FACTORY = CustomObjectFactory.create("BICS", "FORMULA_PARSER_CALCULATOR_VISITOR");
    
    /**
     * Java picks the overload by the static type of the argument, so this one is used for nodes
     * typed only as the base node interface.
     */
    Object visit( IFormulaParserNode formularNode, Object data );

    Object visit( IFormulaParserNodeFormula node, Object data );

    Object visit( IFormulaParserNodeOperator node, Object data );

    Object visit( IFormulaParserNodeMember node, Object data );

    Object visit( IFormulaParserNodeConstant node, Object data );

    void setFormula( IQvFormula currentFormula );

    boolean isFormulaCorrect();

    IQvFormula getFormula();

    void setup( IQvCharacteristic qvCharacteristic );

    void reset();
}
