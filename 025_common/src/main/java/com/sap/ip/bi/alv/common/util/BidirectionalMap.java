package com.sap.ip.bi.alv.common.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class implements bidirectional {@link Map}, which maintains mutual connections between keys and values.
 * 
 */
public class BidirectionalMap<K, V> implements Map<K, V>, Cloneable, Serializable {

    // Version identifier for Serializable.
    private static final long serialVersionUID = 1L;

    /**
     * Invariant: keyToValue and valueToKey are exact inverses, holding the same pairs and the same
     * count. Null keys and null values are never stored.
     */
    private Map<K, V> keyToValue;

    private Map<V, K> valueToKey;

    /**
     * Construct an empty bidirectional map with the default initial capacity.
     * 
     * @see HashMap#HashMap()
     */
    public BidirectionalMap() {
        this(16);
    }

    /**
     * Construct an empty bidirectional map with the specified initial capacity.
     * 
     * @see HashMap#HashMap(int)
     * 
     * @param initialCapacity The initial capacity of the bidirectional map.
     */
    public BidirectionalMap(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Illegal initial capacity: " + initialCapacity);
        }
        // Both maps are always created as HashMap, and clone() relies on that when it casts them.
        this.keyToValue = new HashMap<K, V>(initialCapacity);
        this.valueToKey = new HashMap<V, K>(initialCapacity);

    }

    /**
     * Construct a bidirectional map that contains the same mappings as the specified {@link Map}.
     * 
     * @see HashMap#HashMap(Map)
     * 
     * @param map A source of mappings from which this new bidirectional map is initialized.
     */
    public BidirectionalMap(Map<? extends K, ? extends V> map) {
        // Every mapping goes through put(), so a null key or value in the source throws. If two
        // source keys share a value, only the last one iterated stays, so size() can be smaller
        // than map.size().
        this(map.size());
        this.putAll(map);
    }

    /**
     * Clear the bidirectional map.
     * 
     * @see HashMap#clear()
     */
    public void clear() {
        this.keyToValue.clear();
        this.valueToKey.clear();
    }

    /**
     * Clone the bidirectional map.
     * 
     * @see HashMap#clone()
     */
    public Object clone() {
        @SuppressWarnings("unchecked")
        // Suppress warning, because a cast on the result follows.
        BidirectionalMap<K, V> result = null;
        try {
            result = (BidirectionalMap<K, V>) super.clone();
        } catch (CloneNotSupportedException e) {
            // Can not happen, because BidirectionalMap implements Cloneable.
        }
        // Each map is copied on its own, so later puts and removes on the clone leave this map
        // unchanged. The keys and values themselves are shared.
        result.keyToValue = (Map<K, V>) ((HashMap) this.keyToValue).clone();
        result.valueToKey = (Map<V, K>) ((HashMap) this.valueToKey).clone();
        return result;
    }

    /**
     * Test, if the bidirectional map contains the specified key.
     * 
     * @see HashMap#containsKey(java.lang.Object)
     * 
     * @param key The key to be tested.
     */
    public boolean containsKey(Object key) {
        if (key != null) {
            // A null result can only mean the key is absent, because put() rejects null values.
            return (this.keyToValue.get(key) != null);
        }
        return false;
    }

    /**
     * Test, if the bidirectional map contains the specified value.
     * 
     * @see HashMap#containsValue(java.lang.Object)
     * 
     * @param value The value to be tested.
     */
    public boolean containsValue(Object value) {
        if (value != null) {
            return (this.valueToKey.get(value) != null);
        }
        return false;
    }

    /**
     * Return the {@link Set} of entries (key-value - pairs) in the bidirectional map.
     * 
     * @see HashMap#entrySet()
     */
    public Set<Map.Entry<K, V>> entrySet() {
        return Collections.unmodifiableMap(this.keyToValue).entrySet();
    }

    /**
     * Compare the bidirectional map with the specified object for equality.
     * 
     * @see HashMap#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        return o == this || this.keyToValue.equals(o);
    }

    /**
     * Return the hash code of the bidirectional map.
     * 
     * @see HashMap#hashCode()
     */
    public int hashCode() {
        return this.keyToValue.hashCode();
    }

    /**
     * Return the value for the specified key. Null, if the value does not exist in the bidirectional map.
     * 
     * @see HashMap#get(java.lang.Object)
     * 
     * @param key The key.
     */
    public V get(Object key) {
        // A null key always yields null, since no null key is ever stored.
        V value = this.keyToValue.get(key);
        return value;
    }

    /**
     * Return the key for the specified value.
     * 
     * @param value The value.
     */
    public K getKey(V value) {
        return this.valueToKey.get(value);
    }

    /**
     * Test if the bidirectional map is empty.
     * 
     * @see HashMap#isEmpty()
     */
    public boolean isEmpty() {
        return (this.keyToValue.isEmpty());
    }

    /**
     * Return the {@link Set} of keys in the bidirectional map.
     * 
     * @see HashMap#keySet()
     */
    public Set<K> keySet() {
        return Collections.unmodifiableSet(this.keyToValue.keySet());
    }

    /**
     * Associates the specified value with the specified key in the bidirectional map. If the map previously
     * contained a mapping for this key, the old value is replaced by the specified value.
     * 
     * @param key key with which the specified value is to be associated.
     * @param value value to be associated with the specified key.
     * @return previous value associated with specified key, or null if there was no mapping for key.
     * 
     * @see HashMap#put(java.lang.Object,java.lang.Object)
     */
    public V put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("key argument may not be null.");
        }
        if (value == null) {
            throw new NullPointerException("value argument may not be null.");
        }
        // Example: starting from {a=1, b=2}, put(a, 2) drops 1 from the reverse map. Writing 2 to
        // the reverse map returns b, so b is dropped too, leaving {a=2} with size 1.
        V oldValue = this.keyToValue.put(key, value);
        // Drop the reverse mapping of a replaced value and the forward mapping of a replaced key.
        if (oldValue != null) {
            this.valueToKey.remove(oldValue);
        }
        K oldKey = this.valueToKey.put(value, key);
        // The equals check keeps the pair that was just written from being removed again.
        if (oldKey != null && !oldKey.equals(key)) {
            this.keyToValue.remove(oldKey);
        }
        return oldValue;
    }

    /**
     * Copies all of the mappings from the specified map to the bidirectional map. These mappings replace any mappings
     * that this map had for any of the keys currently in the specified map.
     * 
     * @param t mappings to be stored in this map.
     * 
     * @see HashMap#putAll(java.util.Map)
     */
    public void putAll(Map<? extends K, ? extends V> t) {
        Set<? extends K> keys = t.keySet();
        for (K key : keys) {
            // This is not atomic. If put() throws on a null value, the pairs copied before it stay
            // in the map.
            V value = t.get(key);
            this.put(key, value);
        }
    }

    /**
     * Removes the mapping for this key from the bidirectional map if present.
     * 
     * @param key key whose mapping is to be removed from the map.
     * @return previous value associated with specified key, or null if there was no mapping for key.
     * 
     * @see HashMap#remove(java.lang.Object)
     */
    public V remove(Object key) {
        if (key == null) {
            throw new NullPointerException("key argument may not be null.");
        }
        V removedValue = this.keyToValue.remove(key);
        // When the key is absent, removedValue is null, and removing null finds nothing because no
        // null key is stored.
        this.valueToKey.remove(removedValue);
        return removedValue;
    }

    /**
     * Removes the entry [key,value] for this value from the bidirectional map if present.
     * 
     * @param value value whose association is to be removed from the map.
     * @return removed key from the entry [key,value], previously associated with specified value, or null if there was
     *         no mapping for value.
     */
    public K removeValue(V value) {
        if (value == null) {
            throw new NullPointerException("value argument may not be null.");
        }
        K removedKey = this.valueToKey.remove(value);
        // When the value is absent, removedKey is null, so the forward map is left unchanged.
        this.keyToValue.remove(removedKey);
        return removedKey;
    }

    /**
     * Returns the number of key-value associations in the bidirectional map.
     * 
     * @see HashMap#size()
     */
    public int size() {
        return this.keyToValue.size();
    }

    /**
     * Returns a {@link Collection} view of the values contained in the bidirectional map.
     * 
     * @see HashMap#values()
     */
    public Collection<V> values() {
        return Collections.unmodifiableCollection(this.keyToValue.values());
    }

}
