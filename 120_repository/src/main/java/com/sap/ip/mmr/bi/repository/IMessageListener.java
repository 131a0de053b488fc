package com.sap.ip.mmr.bi.repository;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKind;

import java.util.Collection;

/**
 * <b>IMessageListener</b> is used to get access (at the MMR layer) to 
 * informative messages that are returned from the BAPI layer. Each BAPI
 * message has a <b>SeverityKind</b>, which determines its importance.
 * <p>A listener is registered by calling
 * <b>IConnection.setProperty(IMessageListener.BAPI_LISTENER_PROP, IMessageListener)</b>.
 * After such a registration the method <b>messageReturned</b> is called
 * for each returned BAPI message.
 */
public interface IMessageListener {

    /**
     * String identifying the BAPI message listener property. It can be
     * used in <b>IConnection.setProperty(IMessageListener.BAPI_LISTENER_PROP, 
     * IMessageListener)</b>.
     */
    static String BAPI_LISTENER_PROP = "BAPI_MSG_LISTENER";

    /**
     * Method that is called when a BAPI message with text, message class, 
     * message number, severity and so on is returned.
     * 
     * @param severity 	A <b>SeverityKind</b> that determines the importance 
     * 					of the message
     * @param messageClass A <b>MessageString</b> to translate a
     * 					message number or insert parameter textual parts
     * 					into the message
     * @param messageNumber A <b>MessageNo</b> to identify the message at a
     * 					BAPI level
     * @param message Displayed message where substitution strings are replaced 
     * @param parameters <b>MessageParameter</b>s to insert into the message 
     * 					substitution strings
     */
    void messageReturned(SeverityKind severity, String messageClass,
            int messageNumber, String message, Collection parameters);
}
