/*
 * Plain mutable holder for the sender, recipient string, subject and plain-text body of one mail,
 * as produced by the default mail service's createMail. Setters store each value as given and
 * getters return it unchanged, with no validation or parsing.
 */
package com.sap.ip.bi.base.service.mail.impl;

import com.sap.ip.bi.base.service.mail.IMailMessage;

/**
 * Default Implementation
 */
public class MailMessageDefault implements IMailMessage {

    /**
     * The sender is stored but is not printed by the default sendMail.
     */
    private String m_from;
    /**
     * Recipients are kept as a single string exactly as set; nothing here splits or checks them.
     */
    private String m_toRecipients;
    private String m_subject;
    /**
     * Only a plain-text body is held, and the console sender prints it as is.
     */
    private String m_plainContent;

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getFrom()
     */
    public String getFrom() {
        return m_from;
    };

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setFrom(java.lang.String)
     */
    public void setFrom(String mailAddress) {
        m_from = mailAddress;
    };

    public String getPlainContent() {
        return m_plainContent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setPlainContent(java.lang.String)
     */
    public void setPlainContent(String content) {
        m_plainContent = content;
    };

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getSubject()
     */
    public String getSubject() {
        return m_subject;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setSubject(java.lang.String)
     */
    public void setSubject(String subject) {
        m_subject = subject;
    };

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#getToRecipients()
     */
    public String getToRecipients() {
        return m_toRecipients;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailMessage#setToRecipients(java.lang.String)
     */
    public void setToRecipients(String recipients) {
        m_toRecipients = recipients;
    }

}
