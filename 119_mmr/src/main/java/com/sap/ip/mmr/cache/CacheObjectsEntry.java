/*
 * Wraps a cached object and counts accesses: each getObject call adds a read and each setObject
 * call an update, while the object given to the constructor counts as neither.
 */
package com.sap.ip.mmr.cache;

/**
 * An object held by CacheObjects, with counters of its reads and updates.
 */
public class CacheObjectsEntry {

  private Object object;
  private int reads = 0;
  private int updates = 0;

  public CacheObjectsEntry(Object object) {
    this.object = object;
  }

  public Object getObject() {
    reads++;
    return object;
  }

  public void setObject(Object object) {
    updates++;
    this.object = object;
  }

  public int getReads() {
    return reads;
  }

  public int getUpdates() {
    return updates;
  }
}
