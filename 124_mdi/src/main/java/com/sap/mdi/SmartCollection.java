/*
 * Keeps objects in three views that add holds in step: the items list and the keys list share
 * indexes, and the map gives the object of a key.
 */
package com.sap.mdi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collection of metadata objects that can be reached both by index (order of addition) and by
 * key. Adding an object under a key that is already used replaces the object of that key.
 */
final class SmartCollection {

  /**
   * Objects in order of addition.
   */
  final List items;

  /**
   * Keys in order of addition, parallel to items.
   */
  final List keys;

  /**
   * Objects by key.
   */
  private final Map byKey;

  SmartCollection() {
    this(10);
  }

  SmartCollection(int capacity) {
    items = new ArrayList(capacity);
    keys = new ArrayList(capacity);
    byKey = new HashMap(capacity * 2);
  }

  void add(Object obj, String key) {
    if (byKey.containsKey(key)) {
      // A repeated key keeps its old index, so the order of first addition stays; adding a under
      // X, b under Y, then c under X leaves items [c, b] and size 2.
      int i = keys.indexOf(key);
      items.set(i, obj);
    } else {
      items.add(obj);
      keys.add(key);
    }
    byKey.put(key, obj);
  }

  boolean exists(String key) {
    return byKey.containsKey(key);
  }

  Object getItem(int index) {
    return items.get(index);
  }

  Object getItem(String key) {
    return byKey.get(key);
  }

  int getSize() {
    return items.size();
  }
}
