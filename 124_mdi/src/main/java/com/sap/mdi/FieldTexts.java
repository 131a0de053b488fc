/*
 * Holds the four labels of a field, short, medium, long and heading, as plain strings.
 */
package com.sap.mdi;

/**
 * The labels of a field: short, medium, long and heading.
 */
public final class FieldTexts {

  String shortText;
  String mediumText;
  String longText;
  String heading;

  FieldTexts(String shortText, String mediumText, String longText, String heading) {
    // The labels are stored as given, with no check, so any of them may be null.
    this.shortText = shortText;
    this.mediumText = mediumText;
    this.longText = longText;
    this.heading = heading;
  }

  public String getShortText() {
    return shortText;
  }

  public String getMediumText() {
    return mediumText;
  }

  public String getLongText() {
    return longText;
  }

  public String getHeading() {
    return heading;
  }
}
