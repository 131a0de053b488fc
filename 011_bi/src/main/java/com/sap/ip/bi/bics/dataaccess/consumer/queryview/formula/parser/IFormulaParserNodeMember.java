package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser;

/**
 * Keeps the member reference as a string, exactly as written in the formula input.
 */
public interface IFormulaParserNodeMember extends IFormulaParserNode
{
    /**
     * Gets the characteristic member input string.
     * 
     * @return the characteristic member input string.
     */
    String getCharacteristicMemberInputString();

    /**
     * Sets the characteristic member input string.
     * 
     * @param characteristicMemberInputString
     *            the characteristic member input string.
     */
    void setCharacteristicMemberInputString( String characteristicMemberInputString );
}
