package com.sap.ip.me.sync.viafile;

import com.sap.ip.me.api.logging.Trace;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Exception carrying a numeric error code and up to two message parameters. getMessage returns the
 * English default text, while getLocalizedMessage looks the text up in a resource bundle on every
 * call.
 */
public class DiscSyncException extends IOException {

  /**
   * DiscSyncException that no file was specified.
   */
  public static final int ERROR_NO_FILE_SPECIFIED = 0;

  /**
   * DiscSyncException for file does not exist, parameter the filepath.
   */
  public static final int ERROR_FILE_DOES_NOT_EXIST_1 = 1;

  /**
   * DiscSyncException for file cannot be read.
   */
  public static final int ERROR_FILE_CANNOT_BE_READ_1 = 2;

  /**
   * DiscSyncException for general problems while uploading a file.
   */
  public static final int ERROR_UPLOADING_INBOUND_1 = 3;

  /**
   * DiscSyncException for file that does not match the naming schema.
   */
  public static final int ERROR_FILENAME_DOES_NOT_MATCH_1 = 4;

  /**
   * DiscSyncException for file that already exists in importfolder.
   */
  public static final int ERROR_TARGET_ALREADY_EXISTS_1 = 5;

  /**
   * DiscSyncException for file whose prefix does not match the prefix of already uploaded files.
   */
  public static final int ERROR_PREFIX_DOES_NOT_MATCH_1 = 6;

  /**
   * DiscSyncException that no target folder was specified.
   */
  public static final int ERROR_NO_TARGET_FOLDER_SPECIFIED = 7;

  /**
   * DiscSyncException that target was not a folder.
   */
  public static final int ERROR_TARGET_IS_NOT_A_FOLDER = 8;

  /**
   * DiscSyncException that target folder was specified but target medium was write protected.
   */
  public static final int ERROR_CANNOT_WRITE_ON_TARGET = 9;

  /**
   * DiscSyncException for general problems while downloading an outbound-sync-package.
   */
  public static final int ERROR_WHILE_COPYING_TO_TARGET_2 = 10;

  /**
   * DiscSyncException for missing uploadfiles when trying to download a new outbound sync package.
   */
  public static final int ERROR_MISSING_INBOUND_FILE_1 = 11;

  /**
   * DiscSyncException thrown while trying to read inbound sync data and sync data gets corrupted.
   */
  public static final int ERROR_INBOUND_CORRUPT_1 = 12;

  /**
   * DiscSyncException thrown while trying to create outbound sync data and outbound package gets
   * corrupted.
   */
  public static final int ERROR_OUTBOUND_CORRUPT = 13;

  /**
   * DiscSyncException that the force upload size was increased automatically to the minimum forced
   * size.
   */
  public static final int ERROR_SIZE_ADJUSTED_1 = 14;

  /**
   * DiscSyncException when trying to enter a new force upload size by the user and the entered size
   * was not a number.
   */
  public static final int ERROR_PARSING_SIZE_1 = 15;

  /**
   * DiscSyncException caused by exchanger.
   */
  public static final int ERROR_WHILE_SYNC_1 = 16;

  /**
   * DiscSyncException caused by exchanger without message.
   */
  public static final int ERROR_WHILE_SYNC = 17;

  /**
   * DiscSyncException if user wants to use encryption but encryption algorithm can't be found.
   */
  public static final int ERROR_ENCRYPTION_NOT_CONFIGURED = 18;

  /**
   * DiscSyncException if user wants to use signing but signing algorithm can't be found.
   */
  public static final int ERROR_SIGNING_NOT_CONFIGURED = 19;

  /**
   * Must equal the highest ERROR_ constant. ERROR_MESSAGES must hold exactly MAX_ERROR_CODE + 1
   * key/text pairs, which is 40 entries for 19.
   */
  static final int MAX_ERROR_CODE = 19;

  /**
   * Pairs of resource key and English default text, indexed by error code: code n uses entry 2n as
   * the key and entry 2n+1 as the text. For example, code 3 uses index 6
   * ("error_uploading_inbound") and index 7. Pair order must follow the constant values. {0} and
   * {1} are filled by MessageFormat.
   */
  private static final String[] ERROR_MESSAGES =
      {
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
        "error_generating_outbound",
        "Synchronization file could not be generated because of IO errors",
        "error_size_adjusted", "User defined size was increased to minimum size {0}",
        "error_parsing_size", "{0} is no valid target size; select valid target size",
        "error_while_sync", "Synchronization aborted because of following reason: {0}",
        "error_while_sync_no_msg",
        "Synchronization aborted because of errors in synchronization layer; contact your system administrator",
        "error_no_encrypt_config",
        "Encryption plugin is not configured; add encryption plugin",
        "error_no_signing_config", "Signing plugin is not configured; add signing plugin"
      };
  /**
   * Not final, because setResourceBundleName can replace it. The bundle is resolved per call, so
   * the change affects every later getLocalizedMessage call, including calls on existing
   * instances.
   */
  private static String RESOURCEBUNDLE_NAME = "com.sap.ip.me.sync.mi_sync";
  private int errorCode;
  private Object[] params;

  /* package */ DiscSyncException(int error_code) {
    // The code is validated here, so an out-of-range code throws IllegalArgumentException before
    // the exception is constructed.
    super(getDefaultExceptionMessage(error_code, null));
    this.errorCode = error_code;
    this.params = null;
  }

  /* package */ DiscSyncException(int error_code, Object param1) {
    super(getDefaultExceptionMessage(error_code, new Object[] {param1}));
    this.errorCode = error_code;
    this.params = new Object[] {param1};
  }

  /* package */ DiscSyncException(int error_code, Object param1, Object param2) {
    super(getDefaultExceptionMessage(error_code, new Object[] {param1, param2}));
    this.errorCode = error_code;
    this.params = new Object[] {param1, param2};
  }

  public int getErrorCode() {
    return errorCode;
  }

  /**
   * Computed on each call. Falls back to the English default when the bundle or key is missing, or
   * when the entry is empty.
   */
  public String getLocalizedMessage() {
    return getLocalizedExceptionMessage(errorCode, params);
  }

  public String toString() {
    // Uses the unlocalized getMessage text, not getLocalizedMessage.
    return new StringBuffer().append("DiscSnycException: ").append(getMessage()).toString();
  }

  static void setResourceBundleName(String newResourceBundleName) {
    RESOURCEBUNDLE_NAME = newResourceBundleName;
  }

  private static String getDefaultExceptionMessage(int error, Object[] objects) {
    String msg = null;
    if (error < 0 || error > MAX_ERROR_CODE) {
      // Unknown error codes are a programming error; this message is not localized.
      throw new IllegalArgumentException(
          new StringBuffer()
              .append("Cannot create DiscSnycException with error code ")
              .append(error)
              .toString());
    }
    // The range check above keeps 2 * error + 1 inside the array.
    msg = ERROR_MESSAGES[2 * error + 1];
    // Without parameters the text is returned unformatted, so placeholders such as {0} stay
    // literal. A null parameter passed in an array is rendered as "null" by MessageFormat.
    if (objects != null) {
      msg = MessageFormat.format(msg, objects);
    }
    return msg;
  }

  /**
   * errorCode was range-checked in the constructor, so both array indexes are valid.
   */
  private String getLocalizedExceptionMessage(int error, Object[] objects) {
    String msg =
        getLocalizedNameFor(ERROR_MESSAGES[2 * error], ERROR_MESSAGES[2 * error + 1]);
    if (msg == null) {
      msg = ERROR_MESSAGES[2 * error + 1];
    }
    if (objects != null) {
      msg = MessageFormat.format(msg, objects);
    }
    return msg;
  }

  /**
   * Looks up the bundle by the current RESOURCEBUNDLE_NAME on every call. A missing bundle or key
   * is traced at level 60 and swallowed, never thrown.
   */
  private String getLocalizedNameFor(String key, String defaultValue) {
    Trace trace = Trace.getInstance("MI/Sync");
    String localizedname = null;
    ResourceBundle resources = null;
    try {
      resources = ResourceBundle.getBundle(RESOURCEBUNDLE_NAME);
    } catch (Exception ex) {
      trace.log(
          60,
          new StringBuffer()
              .append("Cannot open resource bundle for disc sync: ")
              .append(ex.getLocalizedMessage())
              .toString());
    }

    if (resources != null) {
      try {
        localizedname = resources.getString(key);
      } catch (Exception ex) {
        // Fall back to the default message if the key is missing
        trace.log(60, new StringBuffer().append("cannot resolve resource key ").append(key).toString());
        localizedname = null;
      }
    }

    // An empty translation counts as missing, so the English default is used.
    if (localizedname == null || localizedname.length() == 0) {
      localizedname = defaultValue;
    }
    return localizedname;
  }
}
