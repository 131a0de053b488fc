/*
 * Supplies the characters of a formula expression to the generated token manager, with
 * implementations obtained from FACTORY. setup must run first; each token then starts with
 * BeginToken and continues with readChar, backup hands characters back to be read again, and
 * GetImage yields the token text.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

import java.io.IOException;

/**
 * Character stream the formula parser reads from: the character stream interface of the
 * generated token manager.
 */
public interface IFormulaParserCharStream
{
    CustomObjectFactory<IFormulaParserCharStream> FACTORY = CustomObjectFactory.create( "BICS", "FORMULA_PARSER_CHAR_STREAM" );

    /**
     * Starts the stream on the given formula expression.
     */
    void setup( String formulaExpression );

    char readChar() throws IOException;

    /**
     * @deprecated
     */
    @Deprecated
    int getColumn();

    /**
     * @deprecated
     */
    @Deprecated
    int getLine();

    int getEndColumn();

    int getEndLine();

    int getBeginColumn();

    int getBeginLine();

    void backup( int amount );

    char BeginToken() throws IOException;

    String GetImage();

    char[] GetSuffix( int len );

    void Done();
}
