package com.sap.ip.me.api.logging;

import java.io.InputStream;

/* <p>Interface to manage the log content as stream.</p> */

interface LogContentStreamSupport {
	/**
	 * Returns a stream with the current content.
	 * 
	 * @return the log content as binary stream.
	 */
	InputStream getLogContentAsStream();

}
