/*
 * sendEvent only creates a JNDI InitialContext without keeping it, printing the stack trace if
 * naming setup throws.
 */
package com.sap.ip.me.insttoolkit;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ImageCreationQueueSender {
	public void sendEvent() {
		try {
			new InitialContext();			
		} catch (NamingException e) {
			e.printStackTrace();
		}
		
	}
}
