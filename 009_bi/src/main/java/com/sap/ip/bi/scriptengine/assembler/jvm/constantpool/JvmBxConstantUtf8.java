package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

import java.io.UnsupportedEncodingException;

/**
 * Represents a string.
 */
public class JvmBxConstantUtf8 extends JvmBxContainer implements IJvmBxConstant
{
  /**
   * Constructor.
   * @param value String value.
   */
  public JvmBxConstantUtf8(String value)
  {
    super();
    byte[] utf8;

    try
    {
      // A null value throws NullPointerException here.
      utf8 = value.getBytes("utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java platform supports UTF-8, so this branch is not expected to run.
      throw new RuntimeException(e);
    }

    // The first byte marks this pool element as an UTF8 string.
    addU1(1);

    // Here, the length of the string follows
    addU2(utf8.length);

    // Finally, the string follows as a byte array
    add(utf8);
  }
}
