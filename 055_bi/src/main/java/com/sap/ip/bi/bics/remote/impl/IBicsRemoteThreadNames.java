/*
 * Holds four string constants labelled waiting, running, released and canceled, each prefixed with
 * BicsRemote.
 */
package com.sap.ip.bi.bics.remote.impl;

public interface IBicsRemoteThreadNames
{
  static final String WAITING  = "BicsRemote Waiting";
  static final String RUNNING  = "BicsRemote Running";
  static final String RELEASED = "BicsRemote Released";
  static final String CANCELED = "BicsRemote Canceled";
}
