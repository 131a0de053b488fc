/*
 * Declares the parser that turns a character stream into a tree of formula nodes. It is set up
 * with a stream, start returns the root node or throws ParseException, and reInit swaps in another
 * stream.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions.ParseException;

public interface ICalculator
{
    CustomObjectFactory<ICalculator> FACTORY = CustomObjectFactory.create( "BICS", "FORMULA_PARSER_CALCULATOR" );

    IFormulaParserNode start() throws ParseException;

    void reInit( final IFormulaParserCharStream characterStream );

    void setup( IFormulaParserCharStream characterStream );
}
