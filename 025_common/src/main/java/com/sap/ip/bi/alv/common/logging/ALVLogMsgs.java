/*
 * Holds the messages of one logging run in insertion order. Messages built here are stamped with
 * the milliseconds elapsed since the collection was created.
 */
package com.sap.ip.bi.alv.common.logging;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collection of logging messages.
 */
public class ALVLogMsgs {
  /**
   * Collection of all messages that belong togerther in essence they are the
   * output of a certain step of the ALV run.
   */
  private Collection<ALVLogMsg> msgs = new ArrayList<ALVLogMsg>();

  /**
   * The time when this collection of messages was created. The value is used
   * to calculate the relative time stamps of the ALVLogMsg kept in msgs.
   */
  private long mStartTime = 0;

  /**
   * A simple constructor. Sets starttime of this collection of logging messages
   */

  public ALVLogMsgs() {
    mStartTime = System.currentTimeMillis();
  }

  /**
   * Returns the collection type Collection<ALVLogMsg>
   *
   * @return Collection<ALVLogMsg> msgs All the log messages of this Collection
   *         of ALVLogMsgs
   */
  public Collection<ALVLogMsg> getMessages() {
    // Returns the list itself rather than a copy, so changes made by callers show up here.
    return msgs;
  }

  public void addMessage(final ALVLogMsg msg) {
    msgs.add(msg);
  }

  public void addMessage(final int type, final String msg) {
    final ALVLogMsg alvMsg = new ALVLogMsg();
    alvMsg.setMsg(msg);
    alvMsg.setType(type);
    // A message added 250 ms after construction gets the stamp 250. Messages passed in ready-made
    // keep whatever stamp they carry.
    alvMsg.setTimeStamp(System.currentTimeMillis() - mStartTime);
    msgs.add(alvMsg);
  }
}
