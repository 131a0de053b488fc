package com.sap.ip.bi.base.service.mail;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.service.ICoreService;

import java.util.HashMap;
import java.util.Map;

/**
 * Mail Service.
 * 
 */
public interface IMailService extends ICoreService {

    /**
     * Protocol used to send the mail.
     * 
     */
    public final static class Protocol extends Constant {
        // must be initialized before the constants below register themselves
        private static Map<String, Protocol> s_lookup = new HashMap<String, Protocol>();

        /** Protocol is SMTP */
        public static final Protocol SMTP = new Protocol("smtp");

        /**
         * Registers itself by name, so a second constant with the same name would replace the
         * first in the lookup.
         */
        private Protocol(String name) {
            super(name);
            s_lookup.put(name, this);
        }

        /**
         * Returns a protocol by name.
         * 
         * @param name The name of the protocol to get (e.g. <b>smtp</b>)
         * @return The protocol with the given name
         */
        public static Protocol lookup(String name) {
            // Returns null for any name not registered. Matching is exact and case-sensitive, so
            // "SMTP" finds nothing; only "smtp" is registered.
            return s_lookup.get(name);
        }

    }

    /**
     * Creates the generic mail message.
     * 
     * @return A Mail Message (transport specific implementations)
     */
    IMailMessage createMail();

    /**
     * Sends a mail.
     * 
     * @param message
     *            The mail to send.
     */
    void sendMail(IMailMessage message);

    /**
     * Sets the transport protocol for the Mail Service to use to send a message. Default is
     * {@link Protocol#SMTP}.
     * 
     * @param protocol
     *            The transport protocol to use
     */
    void setTransportProtocol(Protocol protocol);

    /**
     * Gets the transport protocol that the Mail Service uses to send a message.
     * 
     * @return the Transport protocol for the mail service
     */
    Protocol getTransportProtocol();

    /**
     * Sets the name of the mail server host.
     * 
     * @param hostname
     *            The host address (machine name)
     */
    void setHost(String hostname);

    /**
     * Get the name of the mail server host.
     * 
     * @return The host address of the underlying transport
     */
    String getHost();

    /**
     * Sets the username if the mail server requires authentication.
     * 
     * @param user
     *            The username to use for connecting to a server
     */
    void setUser(String user);

    /**
     * Gets the username of the mail server.
     * 
     * @return The username
     */
    String getUser();

}
