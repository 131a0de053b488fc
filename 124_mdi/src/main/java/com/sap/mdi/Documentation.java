/*
 * Holds one documentation text as read from the backend under its class id, object name and
 * language, with its lines joined by newlines.
 */
package com.sap.mdi;

/**
 * A documentation text of the backend: its class (id), object name, language and lines.
 */
public final class Documentation {

  String id;
  String name;
  String language;
  String text;

  /**
   * All values are stored as given, without the upper-casing the named metadata objects apply.
   */
  Documentation(String id, String name, String language, String text) {
    this.id = id;
    this.name = name;
    this.language = language;
    this.text = text;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getLanguage() {
    return language;
  }

  public String getText() {
    return text;
  }
}
