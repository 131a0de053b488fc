package com.sap.ip.me.sync.viafile;

import java.util.Hashtable;

/**
 * Class representing the sync-process information for file-sync (DiscSync). This class keeps the
 * information of the current sync process.
 * Attributes:
 * - prefix:             the prefix of the files belonging to this sync-process.
 * - deviceID:           The deviceID that is bound to the sync-process.
 * - synccount:          the synccount of all incoming and outgoing filenumbers.
 * - expectedNumberOfFiles:
 *                      The expected number of files; -1 if unknown.
 *
 * The unknown state of the attributes is described by the variable initial.
 */
public final class DiscSyncProcessInfo {

  /**
   * All filenumbers which have been uploaded for this sync-process.
   */
  final Hashtable uploadedFilenumbers = new Hashtable();

  String prefix;

  String deviceID;

  String synccount;

  int expectedNumberOfFiles;

  
  boolean encrypted;
  boolean signed;
  /**
   * Stays true until a setter stores a value. clear() and setInitial() set it back; addFileNumber
   * does not change it.
   */
  boolean initial = true;
  
  DiscSyncProcessInfo() {
    clear();
  }

  void clear() {
    this.prefix = "";
    this.deviceID = "";
    this.synccount = "";
    this.expectedNumberOfFiles = -1;
    this.encrypted = false;
    this.signed = false;
    this.initial = true;
    uploadedFilenumbers.clear();
  }

  boolean isInitial() {
    return this.initial;
  }

  String getDeviceID() {
    return deviceID;
  }

  void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
    this.initial = false;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  void setEncrypted(boolean encrypted) {
    this.encrypted = encrypted;
    this.initial = false;
  }

  public int getExpectedNumberOfFiles() {
    return expectedNumberOfFiles;
  }

  void setExpectedNumberOfFiles(int expectedNumberOfFiles) {
    this.expectedNumberOfFiles = expectedNumberOfFiles;
    this.initial = false;
  }

  String getPrefix() {
    return prefix;
  }

  void setPrefix(String prefix) {
    if (prefix == null || prefix.length() == 0) {
      // An empty prefix resets the sync process to the initial state.
      clear();
    } else {
      this.prefix = prefix;
      this.initial = false;
    }
  }

  public boolean isSigned() {
    return signed;
  }

  void setSigned(boolean signed) {
    this.signed = signed;
    this.initial = false;
  }

  String getSynccount() {
    return synccount;
  }

  void setSynccount(String synccount) {
    this.synccount = synccount;
    this.initial = false;
  }

  void addFileNumber(int number) {
    Integer i = new Integer(number);
    // The Hashtable is used as a set: key and value are the same Integer, so adding a number twice
    // keeps one entry.
    uploadedFilenumbers.put(i, i);
  }

  /**
   * Returns the smallest number from 1 upward that has not been uploaded. For example, {1,2,4}
   * gives 3, {} gives 1, and {1,2,3} gives 4. Checking size + 1 candidates is enough, because that
   * many numbers cannot all be present.
   */
  int getNextMissingFileNumber() {
    int result = 1;
    Integer i = new Integer(result);
    int maxcount = uploadedFilenumbers.size() + 1;
    for (int j = 0; j < maxcount; j++) {
      i = new Integer(result);
      if (!uploadedFilenumbers.containsKey(i))
        break;
      result += 1;
    }
    return result;
  }

  /**
   * Removing the last number resets the whole process, including prefix, device ID and flags.
   */
  void removeFileNumber(int number) {
    uploadedFilenumbers.remove(new Integer(number));
    if (uploadedFilenumbers.size() == 0) {
      clear();
    }
  }

  /**
   * Unlike clear(), this keeps all field values and uploaded numbers and only changes the flag.
   */
  void setInitial() {
    this.initial = true;
  }
}
