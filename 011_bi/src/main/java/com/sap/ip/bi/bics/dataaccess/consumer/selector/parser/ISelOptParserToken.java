package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

/**
 * Describes a token as returned by the generated parser.
 */
public interface ISelOptParserToken {

    public int getKind();

    public int getBeginLine();

    public int getBeginColumn();

    /**
     * Links to the following token, so tokens can be walked as a chain.
     */
    public ISelOptParserToken getNext();

    public String getImage();

}
