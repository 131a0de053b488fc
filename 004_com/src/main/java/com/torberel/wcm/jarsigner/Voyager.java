/*
 * Serializable carrier pairing a jar's bytes with its file name and the requesting user and host
 * names.
 */
package com.torberel.wcm.jarsigner;

import java.io.Serializable;

public class Voyager implements Serializable
{
  /**
   * Deserialising requires this same value on the reading side.
   */
  static final long serialVersionUID = -7437579771934779045L;

  String user;
  String client;
  String fileName;
  byte[] data;

  public Voyager(String user, String client, String fileName, byte[] data)
  {
    this.user = user;
    this.client = client;
    this.fileName = fileName;
    this.data = data;
  }

  public String getUser()
  {
    return this.user;
  }
  
  public String getClient()
  {
    return this.client;
  }

  public String getFileName()
  {
    return this.fileName;
  }

  public byte[] getData()
  {
    return  this.data;
  }

}
