/*
 * Keeps two HashMaps as mirror images, forward from key to value and backward from value to key,
 * so each key has one value and each value one key. Every method synchronizes on the instance, so
 * both maps always change together. Keys and values must honour equals and hashCode, since both
 * sides are map keys.
 */
package com.sap.ip.mmr.foundation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one map that can be read in both directions: forward from key to value,
 * backward from value to key.
 */
public class HashMapBidirectional implements Serializable {

  static final long serialVersionUID = 1L;

  private final Map forward = new HashMap();
  private final Map backward = new HashMap();

  /**
   * Maps key to value (and value back to key); an earlier pair of either is dropped.
   * @return the value key mapped to before, or null
   */
  public synchronized Object put(Object key, Object value) {
    // Both earlier pairs are dropped before the new one is stored. Example: with {a=1, b=2},
    // put(a, 2) removes a=1 through old and b=2 through oldKey, leaving {a=2} and returning 1.
    Object old = forward.remove(key);
    if (old != null) {
      backward.remove(old);
    }
    Object oldKey = backward.remove(value);
    if (oldKey != null) {
      forward.remove(oldKey);
    }
    forward.put(key, value);
    backward.put(value, key);
    return old;
  }

  public synchronized Object getForward(Object key) {
    return forward.get(key);
  }

  public synchronized Object getBackward(Object value) {
    return backward.get(value);
  }

  /**
   * Removes the pair key - value, if the two are mapped to each other.
   */
  public synchronized void remove(Object key, Object value) {
    // Removes only an exact pair: on {a=2}, remove(a, 3) does nothing, and a null value never
    // matches.
    if (value != null && value.equals(forward.get(key))) {
      forward.remove(key);
      backward.remove(value);
    }
  }

  public synchronized int size() {
    return forward.size();
  }
}
