package com.sap.mdi;

import java.util.Locale;

/**
 * Data object to keep references for helpvalues fields descriptions.
 * 
 * @see HelpvaluesField
 */
public final class HelpvaluesFields {
  /**
   * Internal collection of descriptors for fields with helpvalues.
   */
  SmartCollection descriptors;
  
  /**
   * Standard constructor.
   */
  HelpvaluesFields() {
    super();
    descriptors = new SmartCollection();
  }
  
  /**
   * Adds specified description to the collection of descriptions.
   *
   * @param hvf field helpvalues description
   */
  void add(HelpvaluesField hvf) {
    // The key joins table and field with a hyphen, e.g. table "MARA" and field "MATNR" give
    // "MARA-MATNR".
    descriptors.add(hvf, hvf.getTableName() + "-" + hvf.getFieldName());
  }
  
  /**
   * Adds specified description to the collection of descriptions.
   *
   * @param tableName table name
   * @param fieldName field name
   * @param offset field offset
   * @param length field length
   * @param fieldTexts field texts description in different languages
   */
  void add(String tableName, String fieldName, int offset, int length, FieldTexts fieldTexts) {
    // Builds the descriptor and stores it through add, so both overloads use the same key form.
    add(new HelpvaluesField(tableName, fieldName, offset, length, fieldTexts));
  }
  
  /**
   * Returns <tt>true</tt> if description exists amongst descriptors collection.
   *
   * @param fieldName field name
   * @return <tt>true</tt> if description field exists amongst descriptors collection
   */
  boolean exists(String fieldName) {
    return descriptors.exists(fieldName.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns field helpvalues descriptor by index.
   *
   * @param index index
   * @return field helpvalues descriptor
   */
  public HelpvaluesField getHelpvaluesField(int index) {
    // Index order is the order used by indexOf, so an index returned there can be passed here.
    return (HelpvaluesField)(descriptors.getItem(index));
  }
  
  /**
   * Returns fields helpvalues descriptor by name.
   *
   * @param fieldName fieldName name
   * @return field helpvalues descriptor
   */
  HelpvaluesField getHelpvaluesField(String fieldName) {
    return (HelpvaluesField)(descriptors.getItem(fieldName.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns size of descriptors collection.
   *
   * @return size of descriptors collection
   */
  public int getSize() {
    return descriptors.getSize();
  }
  
  /**
   * Returns index of field with specified name, ignoring case.
   *
   * @param fieldName field name
   * @return index of field if it exists or -1 elsewhere
   */
  public int indexOf(String fieldName) {
    // Linear scan that compares only the field name, ignoring case and table. It returns the first
    // match, or -1 for an empty collection or no match.
    int count = descriptors.getSize();
    for (int i = 0; i < count; i++) {
      HelpvaluesField hvf = (HelpvaluesField)(descriptors.getItem(i));
      // equalsIgnoreCase returns false for a null argument, so a null fieldName yields -1.
      if (hvf.fieldName.equalsIgnoreCase(fieldName)) {
        return i;
      }
    }
    return -1;
  }
}
