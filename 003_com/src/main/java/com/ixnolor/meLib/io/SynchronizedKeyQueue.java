package com.ixnolor.meLib.io;

import java.util.Hashtable;

/**
 * A synchronized queue whose entries are addressed by a hash key.
 */
public final class SynchronizedKeyQueue
{

  /**
   * The minimal capacity of the cache.
   */
  static final int MINIMAL_INITIAL_CAPACITY = 10;

  /**
   * The default capacity of the cache.
   */
  static final int DEFAULT_INITIAL_CAPACITY = 10;

  /**
   * The number of additional hashtable slots reserved against hashtable anticollision.
   */
  static final int HASH_ANTICOLLISION_OVERHEAD = 10;

  /**
   * All hashed objects
   */
  private Hashtable hashedObjects;

  /**
   * Node of the queue's linked list holding a pushed object and its key.
   */
  private class ObjectWrapper
  {

    protected ObjectWrapper prev;

    protected ObjectWrapper next;

    protected Object object;

    protected Object hashKey;
  }

  /*
   * Keeps on the location of the next object to be pushed
   */
  private ObjectWrapper nextPush;

  /*
   * Keeps on the location of the next object to be poped
   */
  private ObjectWrapper nextPop;

  /*
   * Counts elements in the queue
   */
  private int elements;

  /*
   * The size in which we reserve space for items
   */
  private int capacity;

  private int popPos;

  private int pushPos;

  /**
   * Default constructor
   */
  SynchronizedKeyQueue()
  {
    this(DEFAULT_INITIAL_CAPACITY);
  }

  /**
   * Create the object with initial capacity
   *
   * @param capacity the initial capacity; values below the minimal capacity are raised to it
   */
  SynchronizedKeyQueue(int capacity)
  {
    // Values below the minimum are raised to it, so 0 or a negative argument gives a capacity of
    // 10.
    if (capacity < MINIMAL_INITIAL_CAPACITY)
    {
      capacity = MINIMAL_INITIAL_CAPACITY;
    }
    // The table gets a few slots more than the queue capacity, e.g. the default 10 gives an
    // initial table size of 20.
    hashedObjects = new Hashtable(capacity + HASH_ANTICOLLISION_OVERHEAD);
    this.capacity = capacity;
    // This creates the empty node that push() fills, so nextPush is never null once construction
    // ends.
    clear();
  }
  
  public static void main(String args[])
  {
    int x;
    Integer value;
    SynchronizedKeyQueue queue = new SynchronizedKeyQueue();
    int TEST_SIZE = 30;
    
    // Push and Pop
    for (x = 0; x < TEST_SIZE; x++)
    {
      Integer i = new Integer(x);
      String s = Integer.toString(x);
      queue.push(s, i);
      System.out.println("Pushing... " + x);
    }
    Integer prevValue = new Integer(0);
    int counter = 0;
    while (queue.hasMoreElements())
    {
      counter ++;
      value = (Integer) queue.pop();
      System.out.println("Popping... " + value.intValue());
      // Keys are pushed in ascending order, so the popped values must never decrease.
      if (value.intValue() < prevValue.intValue())
      {
        throw new RuntimeException("Error in test");
      }
      prevValue = value;
    }
    if (counter < TEST_SIZE)
    {
      throw new RuntimeException("Not all elements returned");
    }
    queue.clear();
    if (queue.pop() != null)
    {
      throw new RuntimeException("Nothing to pop");
    }
    if (queue.hasMoreElements())
    {
      throw new RuntimeException("hasMoreElements() works incorrectly");
    }

    // Contains()
    String [] sArray = new String [TEST_SIZE];
    for (x = 0; x < TEST_SIZE; x++)
    {
      Integer i = new Integer(x);
      String s = Integer.toString(x);
      queue.push(s, i);
      sArray [x] = s;
    }
    for (x = 0; x < TEST_SIZE; x++)
    {
      // Has to contain all strings
      System.out.println("Verifying the " + x + " element");
      if (!queue.containsKey(sArray[x]))
      {
        throw new RuntimeException("contains() works incorreclty");
      }
    }
    // Keys 30 to 59 were never pushed, so none of them may be found.
    for (x = TEST_SIZE; x < TEST_SIZE + TEST_SIZE; x++)
    {
      // Has not to contain all strings
      if (queue.containsKey(Integer.toString(x)))
      {
        throw new RuntimeException("contains() works incorreclty");
      }
    }
  }

  /**
   *  Add the object to the end of the queue; an object already queued under
   *  the same key is replaced in place.
   *
   * @param hashKey the key of the object
   * @param pushObject the object to be added to the queue
   */
  synchronized void push(Object hashKey, Object pushObject)
  {
    if (pushObject == null)
    {
      throw new RuntimeException("object is null");
    }
    // Hashtable rejects null keys, so a null key fails here with a NullPointerException.
    ObjectWrapper objectWithSameKey = (ObjectWrapper) hashedObjects.get(hashKey);
    if (objectWithSameKey != null)
    {
      // A duplicate key keeps its original queue position and does not change the element count.
      objectWithSameKey.object = pushObject; 
    }
    else
    {
      elements ++;
      // nextPush is always an empty tail node that is not in the table. It is filled here, and a
      // fresh empty node is appended, so the list always ends in one unused node.
      nextPush.object = pushObject;
      nextPush.hashKey = hashKey;
      hashedObjects.put(nextPush.hashKey, nextPush);

      // Create next push object
      ObjectWrapper what2Next = new ObjectWrapper();
      nextPush.next = what2Next;
      what2Next.prev = nextPush;
      nextPush = what2Next;
    }
  }

  /**
   * Get the first object from the queue / null if not available
   *
   * @return pushed object or null if the queue is empty
   */
  synchronized Object pop()
  {
    Object popObject = null;

    if (elements > 0)
    {
      elements --;
      popObject = nextPop.object;
      // The key is dropped from the table so the same key can be pushed again later.
      hashedObjects.remove(nextPop.hashKey);
      nextPop = nextPop.next;
      // nextPop.next is never null here, because the filled node always has the empty tail node
      // after it.
      nextPop.prev = null; 
    }
    return popObject;
  }

  /**
   * Tell if queue contains at least one object
   */
  synchronized boolean hasMoreElements()
  {
    return (elements > 0);
  }

  /**
   * Tell if queue contains given object or not
   */
  synchronized boolean containsKey(Object hashKey)
  {
    if (hashKey == null)
    {
      throw new RuntimeException("Object is null");
    }
    return hashedObjects.containsKey(hashKey);
  }
  
  /**
   * Get object from node associated with hash key or null.
   */
  synchronized Object get(Object hashKey)
  {
    ObjectWrapper objectWrapper = (ObjectWrapper) hashedObjects.get(hashKey);
    return objectWrapper != null ? objectWrapper.object : null;
  }

  /**
   * Remove only if object is in the queue
   *
   * @param hashKey key of the object to be removed
   *
   * @throws RuntimeException if object does not exists in the quee ( or is null )
   */
  synchronized void remove(Object hashKey)
  {
    if (hashKey == null)
    {
      throw new RuntimeException("Object is null");
    }
    ObjectWrapper removeObject = (ObjectWrapper) hashedObjects.get(hashKey);
    if (removeObject == null)
    {
      throw new RuntimeException("Object not in queue");
    }
    elements --;
    if (removeObject.prev != null)
    {
      removeObject.prev.next = removeObject.next;
    }
    if (removeObject.next != null)
    {
      removeObject.next.prev = removeObject.prev;
    }
    hashedObjects.remove(hashKey);
    // The removed node cannot be the empty tail node, since that node is never in the table, so
    // nextPop.next exists when the head is removed.
    if (removeObject == nextPop)
    {
      nextPop = nextPop.next;
      nextPop.prev = null; 
    }
  }

  /**
   * Clear the queue
   */
  synchronized void clear()
  {
    hashedObjects.clear();
    elements = 0;
    // All nodes are dropped and the queue restarts with one empty node that serves as both the
    // next push and the next pop.
    nextPop = nextPush = new ObjectWrapper();
  }

  int size()
  {
    // Every queued node has exactly one table entry, so this count equals elements.
    return hashedObjects.size();
  }
}
