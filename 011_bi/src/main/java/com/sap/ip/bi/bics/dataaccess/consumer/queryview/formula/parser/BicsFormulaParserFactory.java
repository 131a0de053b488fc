/*
 * Builds the formula parser's parts through the session-bound object factories. Each method asks
 * an interface's FACTORY for an instance tied to a session anchor and calls setup on it before
 * returning it, so callers always get a ready object. The stream from createCountingCharStream is
 * the type createCalculator takes, and the visitor is set up for a single characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;

public class BicsFormulaParserFactory
{
    public static ICalculatorVisitor createCalculatorVisitor( final IQvCharacteristic qvCharacteristic )
    {
        // The anchor is taken from the characteristic's selector, so the visitor is created under
        // the same anchor as that selector.
        ISessionAnchor anchor = qvCharacteristic.getSelector().getSessionAnchor();
        final ICalculatorVisitor calculatorVisitor = ICalculatorVisitor.FACTORY.instantiateObject( anchor );
        calculatorVisitor.setup( qvCharacteristic );
        return calculatorVisitor;
    }

    public static ICalculator createCalculator( final ISessionAnchor anchor,
                                                final IFormulaParserCharStream countingCharStream )
    {
        final ICalculator calculator = ICalculator.FACTORY.instantiateObject( anchor );
        calculator.setup( countingCharStream );
        return calculator;
    }

    public static IFormulaParserCharStream createCountingCharStream( final ISessionAnchor anchor, final String formulaExpression )
    {
        final IFormulaParserCharStream characterStream = IFormulaParserCharStream.FACTORY.instantiateObject( anchor );
        characterStream.setup( formulaExpression );
        return characterStream;
    }
}
