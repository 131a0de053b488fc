package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

import java.io.Serializable;

/**
 * Token from the formula input; tokens chain through getNext, and begin line and column give its
 * position in the input.
 */
public interface IFormularParserToken extends Serializable
{
    /**
     * Get the value.
     * 
     * @return the token value.
     */
    Object getValue();

    /**
     * Get the next.
     * 
     * @return the next token.
     */
    IFormularParserToken getNext();

    /**
     * Get the kind.
     * 
     * @return the kind.
     */
    int getKind();

    /**
     * Get the image.
     * 
     * @return the image.
     */
    String getImage();

    /**
     * Begin line.
     * 
     * @return the begin line.
     */
    int getBeginLine();

    /**
     * Begin column.
     * 
     * @return the begin column.
     */
    int getBeginColumn();
}
