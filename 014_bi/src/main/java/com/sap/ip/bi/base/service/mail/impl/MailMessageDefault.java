/*
 * Holds the four parts of a mail message as plain strings: sender, recipient list, subject and
 * body. No checks or parsing are done.
 */
package com.sap.ip.bi.base.service.mail.impl;

import com.sap.ip.bi.base.service.mail.IMailMessage;

/**
 * Default Mail message implementation
 * 
 */
public class MailMessageDefault implements IMailMessage {

    /**
     * Each field stays null until its setter runs, and the setters accept null, so every getter
     * may return null.
     */
    private String from;
    /**
     * Kept exactly as given, e.g. a comma-separated list of addresses; it is never split or
     * validated here.
     */
    private String toRecipients;
    private String subject;
    private String plainContent;

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getFrom()
     */
    public String getFrom() {
        return from;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setFrom(String)
     */
    public void setFrom(final String mailAddress) {
        // Overwrites any earlier sender; the address format is not checked.
        this.from = mailAddress;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getPlainContent()
     */
    public String getPlainContent() {
        return plainContent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setPlainContent(String)
     */
    public void setPlainContent(final String content) {
        // Replaces any earlier body; the text is stored unchanged.
        this.plainContent = content;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getSubject()
     */
    public String getSubject() {
        return subject;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setSubject(String)
     */
    public void setSubject(final String subject) {
        this.subject = subject;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getToRecipients()
     */
    public String getToRecipients() {
        return toRecipients;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setToRecipients(String)
     */
    public void setToRecipients(final String recipients) {
        // A later call replaces the whole list rather than adding to it.
        this.toRecipients = recipients;
    }
}
