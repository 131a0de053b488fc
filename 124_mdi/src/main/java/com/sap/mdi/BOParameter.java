/*
 * Describes one parameter of a business object method by a direction code, a kind code and an
 * optional flag. The query methods derive from the codes: changing counts as both in and out, and
 * a parameter in the tables direction is a table whatever its kind.
 */
package com.sap.mdi;

/**
 * A parameter of a business object method: import, export, changing or table; scalar, structure or table; mandatory or optional.
 */
public final class BOParameter {

  /**
   * Direction codes; CHANGING makes both isImport and isExport true.
   */
  static final int IMPORT = 0;
  static final int EXPORT = 1;
  static final int CHANGING = 2;
  static final int TABLES = 3;

  /**
   * Kind codes, stored apart from the direction; TABLES as a direction also makes a parameter a
   * table.
   */
  static final int SCALAR = 0;
  static final int STRUCTURE = 1;
  static final int TABLE = 2;

  String name;
  int direction;
  int kind;
  boolean optional;

  BOParameter(String name, int direction, int kind, boolean optional) {
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
    this.direction = direction;
    this.kind = kind;
    this.optional = optional;
  }

  public String getName() {
    return name;
  }

  /**
   * Import and changing parameters are passed in.
   */
  public boolean isImport() {
    return direction == IMPORT || direction == CHANGING;
  }

  /**
   * Export and changing parameters are passed out.
   */
  public boolean isExport() {
    return direction == EXPORT || direction == CHANGING;
  }

  public boolean isMandatory() {
    return !optional;
  }

  public boolean isOptional() {
    return optional;
  }

  public boolean isScalar() {
    return kind == SCALAR;
  }

  public boolean isStructure() {
    return kind == STRUCTURE;
  }

  public boolean isTable() {
    // Direction 3 with kind 0 gives true here while isScalar is also true, because the kind and
    // the direction are tested independently.
    return kind == TABLE || direction == TABLES;
  }
}
