/*
 * Mail service that builds default message objects and, instead of contacting a server, writes the
 * recipients, subject and body of a mail to the console. Transport protocol, host and user are
 * stored and returned by the accessors but are not used by sendMail.
 */
package com.sap.ip.bi.base.service.mail.impl;

import com.sap.ip.bi.base.service.mail.IMailMessage;
import com.sap.ip.bi.base.service.mail.IMailService;
import com.sap.ip.bi.base.service.mail.MailService;
import com.sap.ip.bi.util.BiConsole;

/**
 * Default implementation
 * 
 */
public class MailServiceDefault extends MailService {

    /**
     * Starts as SMTP until setTransportProtocol changes it.
     */
    private IMailService.Protocol m_transportProtocol = IMailService.Protocol.SMTP; //default to SMTP
    private String m_host;
    private String m_user;

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#createMail()
     */
    public IMailMessage createMail() {
        // Every call returns a new, empty message whose fields are all null until set.
        return new MailMessageDefault();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#sendMail(com.sap.ip.bi.base.service.mail.IMailMessage)
     */
    public void sendMail(IMailMessage mail) {
        //print to console instead of real sending
        BiConsole.out.print("To: ");
        // The recipients follow the "To: " prefix on one line; the subject and body each get their
        // own line, and the sender is not printed.
        BiConsole.out.println(mail.getToRecipients());
        BiConsole.out.println(mail.getSubject());
        BiConsole.out.println(mail.getPlainContent());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#setTransportProtocol(com.sap.ip.bi.base.service.mail.IMailService.Protocol)
     */
    public void setTransportProtocol(IMailService.Protocol protocol) {
        m_transportProtocol = protocol;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#getTransportProtocol()
     */
    public IMailService.Protocol getTransportProtocol() {
        return m_transportProtocol;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#getHost()
     */
    public String getHost() {
        return m_host;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#setHost(java.lang.String)
     */
    public void setHost(String hostname) {
        // The host is only stored; nothing here opens a connection with it.
        m_host = hostname;

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#getUser()
     */
    public String getUser() {
        return m_user;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#setUser(java.lang.String)
     */
    public void setUser(String user) {
        m_user = user;

    }

}
