package com.sap.ip.me.sync;

import com.sap.tc.logging.Location;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This exception is thrown from disc sync when something goes wrong.
 * The error code can be used to internationalize the error handling at disc synchronizer.
 * This exception class also offers a localized message {@link #getLocalizedMessage} method
 * that can be used to provide an error message for the end user.
 */
public class DiscSyncException extends IOException {
	
		public static final int ERROR_NO_FILE_SPECIFIED = 0;
		public static final int ERROR_FILE_DOES_NOT_EXIST_1 = 1;
		public static final int ERROR_FILE_CANNOT_BE_READ_1 = 2;
		public static final int ERROR_UPLOADING_INBOUND_1 = 3;
		public static final int ERROR_FILENAME_DOES_NOT_MATCH_1 = 4;
		public static final int ERROR_TARGET_ALREADY_EXISTS_1 = 5;
		public static final int ERROR_PREFIX_DOES_NOT_MATCH_1 = 6;
		public static final int ERROR_NO_TARGET_FOLDER_SPECIFIED = 7;
		public static final int ERROR_TARGET_IS_NOT_A_FOLDER = 8;
		public static final int ERROR_CANNOT_WRITE_ON_TARGET = 9;
		public static final int ERROR_WHILE_COPYING_TO_TARGET_2 = 10;
		public static final int ERROR_MISSING_INBOUND_FILE_1 = 11;
		public static final int ERROR_INBOUND_CORRUPT_1 = 12;
		public static final int ERROR_OUTBOUND_CORRUPT = 13;
		public static final int ERROR_SIZE_ADJUSTED_1 = 14;
		public static final int ERROR_PARSING_SIZE_1 = 15;
		public static final int ERROR_WHILE_SYNC_1 = 16;
		public static final int ERROR_WHILE_SYNC = 17;
		public static final int ERROR_ENCRYPTION_NOT_CONFIGURED = 18;
		public static final int ERROR_SIGNING_NOT_CONFIGURED = 19;
		/**
		 * Must equal the highest code constant, because the range check and the array lookup
		 * depend on it. With 19, the message table must hold 40 entries.
		 */
		static final int MAX_ERROR_CODE = 19;
		/**
		 * Entries come in pairs per error code: index 2*code is the resource bundle key and
		 * 2*code+1 is the default text. For example, code 3 uses "error_uploading_inbound" at
		 * index 6 and its text at index 7. New pairs must follow the order of the constants.
		 */
		private static final String[] ERROR_MESSAGES = {
			"no_file_specified", "No file specified; select synchronization file",
			"file_does_not_exist", "File {0} does not exist; select synchronization file",
			"file_cannot_be_read", "File {0} cannot be read",
			"error_uploading_inbound", "Error while uploading synchronization file {0}",
			"filename_does_not_match", "File {0} is no synchronization file",
			"error_target_exists", "File {0} already uploaded",
			"error_not_matched", "File {0} is part of another synchronization process",
			"error_no_targetfolder", "Select target folder",
			"error_target_not_folder", "Select a folder as target location",
			"error_cannot_write", "Cannot write on target; select another target location",
			"error_while_copying", "Error while copying file {0} to target {1}",
			"error_missing_files", "Upload file {0}",
			"error_sync_file_corrupt", "Synchronization file {0} is corrupt",
			"error_generating_outbound", "Synchronization file could not be generated because of IO errors",
			"error_size_adjusted", "User defined size was increased to minimum size {0}", 
			"error_parsing_size", "{0} is no valid target size; select valid target size",
			"error_while_sync", "Synchronization aborted because of following reason: {0}",
			"error_while_sync_no_msg", "Synchronization aborted because of errors in synchronization layer; contact your system administrator",
			"error_no_encrypt_config", "Encryption plugin is not configured; add encryption plugin",
			"error_no_signing_config", "Signing plugin is not configured; add signing plugin",
		};
		
		/**
		 * Static, so a bundle name set through setResourceBundleName applies to every instance.
		 * The bundle is looked up on each getLocalizedMessage call, so the change also affects
		 * exceptions created earlier.
		 */
		private static String S_RESOURCEBUNDLE_NAME = "messages";
		private int errorCode;
		private Object[] params;
		
		private Location wcLoc = Location.getLocation(
				"com.sap.ip.me.sync.DiscSyncException");
		
		/**
		 * Create a new DiscSyncException with the given error code. Do not create 
		 * arbitrary error codes but use the constants from this class.
		 * @param errorCode the error code
		 */
		DiscSyncException(int errorCode) {
			// The code is checked inside the super call, so an out-of-range code throws
			// IllegalArgumentException before any exception object exists.
			super(getDefaultExceptionMessage(errorCode, null));
			this.errorCode = errorCode;
			this.params = null;
		}
		/**
		 * @param errorCode The id of the error message
		 * @param param1  the first argument which was used to create the 
		 * 		  localized exception message
		 */		
		DiscSyncException(int errorCode, Object param1) {
			super(getDefaultExceptionMessage(errorCode, new Object[]{param1}));
			this.errorCode = errorCode;
			this.params = new Object[]{param1};			
		}
		/**
		 * @param errorCode The id of the error message
		 * @param param1  the first argument which was used to create the 
		 * 		  localized exception message
		 * @param param2  the second argument which was used to create the 
		 * 		  localized exception message
		 * 
		 */		
		DiscSyncException(int errorCode, Object param1, Object param2) {
			super(getDefaultExceptionMessage(errorCode, new Object[]{param1, param2}));
			this.errorCode = errorCode;
			this.params = new Object[]{param1, param2};
		}
		
		/**
		 * Get the error code.
		 */
		public int getErrorCode() {
			return this.errorCode;
		}
		
		/**
		 * Return the localized message for this exception, read from the
		 * configured resource bundle or falling back to the default text.
		 */
		public String getLocalizedMessage() {
			// getMessage keeps the default text built at construction; only this method consults
			// the resource bundle.
			return getLocalizedExceptionMessage(this.errorCode, this.params);
		}
		
		/**
		 * Returns the exception message prefixed with the exception name.
		 * @see java.lang.Throwable#toString()
		 */
		public String toString() {
			// This uses getMessage, so it always shows the default text, never the localized one.
			return "DiscSnycException: " + getMessage();
		}
		
		/**
		 * Sets the resource bundle which is used to localize the exception message.
		 * @param newResourceBundleName name of the resource bundle
		 */
		static void setResourceBundleName(String newResourceBundleName) {
			S_RESOURCEBUNDLE_NAME = newResourceBundleName;
		}


		private static String getDefaultExceptionMessage(int error, Object[] objects) {
			String msg = null;
			if (error >= 0 && error <= MAX_ERROR_CODE) {
					msg = ERROR_MESSAGES[2*error+1];
					// With no parameters the text is not run through MessageFormat, so a
					// placeholder such as {0} stays literal in the message.
					if (objects != null) {
						msg = MessageFormat.format(msg, objects);
					}
			}
			else {
				throw new IllegalArgumentException("Cannot create DiscSnycException with error code " + error);
			}
			return msg;
		}
		
		private String getLocalizedExceptionMessage(int error, Object[] objects) {
			
			// There is no range check here; the constructors have already rejected codes outside
			// 0..MAX_ERROR_CODE.
			String msg = getLocalizedNameFor(ERROR_MESSAGES[2*error], ERROR_MESSAGES[2*error+1]);
			if (msg == null) {
				msg = ERROR_MESSAGES[2*error+1];
			}
			if (objects != null) {
				msg = MessageFormat.format(msg, objects);
			}
			return msg;
		}


		private String getLocalizedNameFor(String key, String defaultValue) {

			String localizedname = null;
			ResourceBundle resources = null;
			// A missing bundle or key is only logged at info level and the default text is used
			// instead, so localization failures never propagate to the caller.
			try {
				// get the resource bundle
				resources = ResourceBundle.getBundle(S_RESOURCEBUNDLE_NAME);
			}
			catch (Exception ex) {
				wcLoc.infoT("Cannot open resource bundle for disc sync: " + ex.getLocalizedMessage());
			}
			
			if (resources != null) {
				try {
					// read the localized name
					localizedname = resources.getString(key);
				}
				catch (Exception ex) {
					wcLoc.infoT("cannot resolve resource key " + key);
					localizedname = null;
				}
			}
			
			// fall back to the default text if the resource is missing or empty
			if (localizedname == null || localizedname.length() == 0) {
				localizedname = defaultValue;
			}
				
			return localizedname;
		}
		
	}
