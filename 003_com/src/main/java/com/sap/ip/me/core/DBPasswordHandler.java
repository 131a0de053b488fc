package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;

/**
 * Responsible for handling the database user password.
 * A plain password from the configuration is stored encrypted in the
 * configuration and removed there; an encrypted password is decrypted.
 * Afterwards the handler holds the actual (decrypted) value.
 */
public class DBPasswordHandler {

	private String password;
	private static final String EMPTY_STRING = "";
	private static final AppLog appLog = AppLog
			.getInstance("MI/Core");
	private static final Trace trace = Trace
			.getInstance("MI/Core");

	/**
	 * Creates a DBPasswordHandler instance and retrieves the database password
	 * from the configuration.
	 * @param cipherHandler the CipherHandler to use for encryption/decryption
	 */
	protected DBPasswordHandler(CipherHandler cipherHandler) {
		Configuration config = Configuration.getInstance();
		password = config.getProperty("MobileEngine.Persist.Jdbc.DbUserPassword");
		boolean isPasswordEncoded = false;
		// The plain password takes precedence. The encoded property is read only when the plain
		// one is null or empty.
		if (password == null || password.length() == 0) {
			password = config.getProperty("MobileEngine.Persist.Jdbc.EncodedDbUserPassword");
			if (password == null || password.length() == 0) {
				appLog.log(60,
						"There is no database user password available in the config file.");
				// With neither property set, the password is the empty string and nothing is
				// written back.
				password = EMPTY_STRING;
				return;
			}
			isPasswordEncoded = true;
		}

		if (!isPasswordEncoded) {
			String encodedPassword = cipherHandler.encrypt(password);
			// The plain password is stored encrypted and the plain property is blanked. The field
			// itself keeps the plain value.
			config.setDefaultProperty("MobileEngine.Persist.Jdbc.EncodedDbUserPassword", encodedPassword);
			config.setDefaultProperty("MobileEngine.Persist.Jdbc.DbUserPassword", EMPTY_STRING);
		}
		else {
			try {
				password = cipherHandler.decrypt(password);
			}
			catch (Exception e) {
				// prevent the exception from being further handled
				appLog
						.log(
								50,
								"Errors occurred during the database user password decoding procedure. Contact the support team.");
				
				String logMessage = "Decryption failed. " +
				"The empty string was assigned as password.";
				// decryption procedure's exception is written to the trace
				trace.logException(50, logMessage, null, e, true);
				// in the absence of a valid password, the empty string is assigned
				password = EMPTY_STRING;
			}
		}
	}

	/**
	 * Sets the password.
	 * @param pwd the password to set
	 */
	public void setPassword(String pwd) {
		password = pwd;
	}

	/**
	 * Retrieves the password.
	 * @return the stored password
	 */
	public String getPassword() {
		return password;
	}
}
