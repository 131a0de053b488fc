package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

/**
 * The SelOptLine interface defines an entry in the SelectionOptions table. The
 * SelOptLine interface also contains a reference to the original input string that
 * was transformed into an entry of the SelelctionOptions table.
 */
public interface ISelOptLine {

    /**
     * @param operator
     *            to set in the SelectionOptions table line
     */
    public void setOperator(SelOptOperator operator);

    /**
     * @return operator to set in the SelectionOptions table line
     */
    public SelOptOperator getOperator();

    /**
     * @return Sign of the SelectionOptions table line
     */
    public SelOptSign getSign();

    /**
     * @param sign
     *            Sets the SelectionOptions table line
     */
    public void setSign(SelOptSign sign);

    /**
     * @param low
     *            Sets the low value of a SelectionOptions table line
     */
    public void setLow(String low);

    /**
     * @return The low value of a SelectionOptions table line
     */
    public String getLow();

    /**
     * @param high
     *            Sets the high value of a SelectionOptions table line
     */
    public void setHigh(String high);

    /**
     * @return The high value of a SelectionOptions table line
     */
    public String getHigh();

    /**
     * @return The user input string, from which the SelOptLine is composed:
     *         Contains the original input string from which the SelOptLine
     *         object was created.
     */
    public String getInputString();

}
