package com.sap.ip.bi.base.service.mail;

/**
 * Mail Message.
 * 
 */
public interface IMailMessage {

    /**
     * Set the Sender address.
     * 
     * @param mailAddress
     *            The sender's address
     */
    public void setFrom(String mailAddress);

    /**
     * Returns the Sender address in the standard mail format Name (address@server.example).
     * 
     * @return The sender's address (can be null)
     */
    public String getFrom();

    /**
     * Sets the TO (primary) Recipients from a list of comma separated addresses.
     * 
     * @param recipients
     *            The destination list in the format like <b>Jane Roe (jane.roe@mail.example), Max
     *            Muster (max.muster@mail.example)</b>
     */
    public void setToRecipients(String recipients);

    /**
     * Returns the TO (primary) Recipients as a comma separated list of addresses.
     * 
     * @return Primary recipients as comma separated list of addresses
     */
    public String getToRecipients();

    /**
     * Sets the Mail subject that would appear on the header of the message.
     * 
     * @param subject
     *            The subject to set
     */
    public void setSubject(String subject);

    /**
     * Returns the Mail subject.
     * 
     * @return The subject set
     */
    public String getSubject();

    /**
     * Set the information in "body" section of the Mail.
     * 
     * @param stringContent
     *            The content to set in the mail
     */
    public void setPlainContent(String stringContent);

    /**
     * Returns the body text of the Mail.
     * 
     * @return The body of the mail
     */
    public String getPlainContent();

}
