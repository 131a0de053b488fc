/*
 * Builds 20-character hex identifiers: 12 digits from a millisecond timestamp kept strictly
 * increasing across calls, then 8 from a random long. The last timestamp and the padding buffer
 * are static and shared, and they are reached only through the synchronized getGUID.
 */
package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.logging.Trace;

import java.util.Random;

/**
 * Utility class to create GUIDs.<br>
 */
class GuidFactory{

  private static long lastTime;
  private static Random random;
  private static StringBuffer buffer;

  static
  {
    lastTime=System.currentTimeMillis();
    random=new Random();
    buffer = new StringBuffer();
  }



  /**
   *  get a new guid<br>
   */

  static synchronized String getGUID()
  {
    StringBuffer result=new StringBuffer();
    result.append(getHexRepresentation(getSystemTime(),12));
    result.append(getHexRepresentation(random.nextLong(),8));
    return result.toString();
  }

 private final static Trace trace = Trace.getInstance("MI/Sync");

  /**
   *  read the system time<br>
   */
  private static long getSystemTime()
  {
    long time=System.currentTimeMillis();
    // If the clock has not moved past the last value, lastTime+1 is used instead, so two calls in
    // the same millisecond still get distinct timestamps.
    if (time<=lastTime)
    {
      trace.log(90,"GUID generation last time ({0}) was >= than current time ({1}) --> use this time instead {2}",
        Long.toString(lastTime),Long.toString(time),Long.toString(lastTime+1));
      time=lastTime+1;
    }
    lastTime=time;
    return time;
  }

  /**
   *  Get a Hex representation of a long value<br>
   */

  private static String getHexRepresentation(long value, int length)
  {
    String str = Long.toHexString(value);
    // add leading zeros (if needed)
    int len = length - str.length();
    // Strings that are too long keep their leading characters; a negative random long gives 16 hex
    // digits, of which the first 8 are kept.
    if(len < 0){
      return str.substring(0, length);
    }
    else{
      buffer.setLength(0);
      for(int i=0; i < len; i ++){
        buffer.append('0');
      }
      return buffer.append(str).toString();
    }

  }
}
