/*
 * Creates MailMessageDefault messages and "sends" them by printing the recipients, subject and
 * body to BiConsole's standard stream. The protocol, host and user settings are stored and
 * returned, but sendMail never reads them.
 */
package com.sap.ip.bi.base.service.mail.impl;

import com.sap.ip.bi.base.service.mail.IMailMessage;
import com.sap.ip.bi.base.service.mail.IMailService;
import com.sap.ip.bi.base.service.mail.MailService;
import com.sap.ip.bi.util.BiConsole;

/**
 * Default Mail Service implementation.
 * 
 */
public class MailServiceDefault extends MailService {

    /**
     * Starts as SMTP; setTransportProtocol accepts any value, null included.
     */
    private Protocol        transportProtocol = Protocol.SMTP;
    private String          host;
    private String          user;

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#createMail()
     */
    public IMailMessage createMail() {
        // Each call returns a new, empty message, so messages share no state.
        return new MailMessageDefault();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#sendMail(com.sap.ip.bi.base.service.mail.IMailMessage)
     */
    public void sendMail(final IMailMessage message) {
        // Output is "To: " and the recipients on one line, then the subject and the body on lines
        // of their own. The sender is not printed, and a null message throws NullPointerException.
        BiConsole.out.print("To: ");
         BiConsole.out.println(message.getToRecipients());
         BiConsole.out.println(message.getSubject());
         BiConsole.out.println(message.getPlainContent());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#setTransportProtocol(com.sap.ip.bi.base.service.mail.IMailService.Protocol)
     */
    public void setTransportProtocol(IMailService.Protocol protocol) {
        // The value is not checked against Protocol.lookup and only matters to
        // getTransportProtocol.
        this.transportProtocol = protocol;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#getTransportProtocol()
     */
    public IMailService.Protocol getTransportProtocol() {
        return transportProtocol;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#getHost()
     */
    public String getHost() {
        return host;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#setHost(String)
     */
    public void setHost(final String hostname) {
        // Stored only; no connection is made.
        this.host = hostname;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#getUser()
     */
    public String getUser() {
        return user;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.service.mail.IMailService#setUser(String)
     */
    public void setUser(String user) {
        this.user = user;
    }
}
