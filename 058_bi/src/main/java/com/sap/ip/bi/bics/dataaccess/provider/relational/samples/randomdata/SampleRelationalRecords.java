/*
 * Derives every record value from a cursor position instead of stored data, and never reports a
 * null value. nextRecord advances the position from 0 until it reaches the size passed in, so a
 * size of 100 gives positions 1 to 100. Apart from picking a date or string format, each getter
 * ignores the field.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

import java.util.Date;

public class SampleRelationalRecords implements IRecords {
  private int position = 0;
  /**
   * The 1999 is always replaced by the constructor argument.
   */
  private int maxPosition = 1999;
  /**
   * The base time is taken when the records are created, and every date is an offset from it.
   */
  private final Date date = new Date();

  SampleRelationalRecords(int rsSize) {
    maxPosition = rsSize;
  }

  @Override
  public boolean hasNextRecord() {
    return position < maxPosition;
  }

  @Override
  public boolean nextRecord() {
    if (hasNextRecord()) {
      position++;
      return true;
    }
    return false;
  }

  @Override
  public boolean isNullValue(IField field) {
    return false;
  }

  @Override
  public double getDouble(IField field) {
    return position;
  }

  @Override
  public int getInt(IField field) {
    // Values cycle from 0 to 49; position 123 gives 23.
    return position % 50;
  }

  @Override
  public Date getDate(IField field) {
    if (field.getValueType() == ValueType.DATE_TIME) {
      // The day offset is position mod 733 and the hour offset is position mod 24, so position 750
      // adds 17 days and 6 hours.
      return new Date(date.getTime() + 24L * 60 * 60 * 1000 * (position % 733) + (position % 24) * 60 * 60 * 1000);
    }
    return new Date(date.getTime() + 24L * 60 * 60 * 1000 * (position % 733));
  }

  @Override
  public long getTimeSpan(IField field) {
    // The largest result, 23 hours in milliseconds (82,800,000), still fits in int arithmetic.
    return (position % 24) * 60 * 60 * 1000;
  }

  @Override
  public String getString(IField field) {
    if (field.getValueType() == ValueType.UPPER_CASE_STRING) {
      // Position 40 gives "UPPER6", "lower0" or "Mixed17" depending on the value type.
      return "UPPER" + position % 17;
    } else if (field.getValueType() == ValueType.LOWER_CASE_STRING) {
      return "lower" + position % 5;
    } else {
      return "Mixed" + position % 23;
    }
  }
}
