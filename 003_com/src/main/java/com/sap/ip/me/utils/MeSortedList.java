package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.services.MeTreeSet;

/**
 * Implements a sorted list. It can be considered an array based
 * implementation of the MeTreeSet api, since it will behave similarly
 * but with increased memory efficiency and faster access.
 *
 */
public class MeSortedList implements MeTreeSet, MeList {

    public static final long serialVersionUID = -9223372036854775808L;

    private final MeComparator comparator;

    // The Objects in this TreeSet.
    protected Object[] objects;

    // The number of objects actually represented in objects
    protected int elementCount;


    /**
     * Constructs a compact and lean TreeSet implementation for mobile
     * devices.
     *
     * @param comparator
     * @param initialCapacity
     */
    public MeSortedList(final MeComparator comparator, final int initialCapacity) {
        super();
        this.comparator = comparator;
        // An initial capacity of 0 is allowed; the first add grows the array to one slot.
        this.objects = new Object[initialCapacity];
        this.elementCount = 0;
    }


    /**
     * Create a MeSortedList by the given treeSet
     * @param treeSet    the tree to create this List from.
     */
    public MeSortedList(final MeTreeSet treeSet) {
        // The array is sized exactly to the tree set. Elements are copied in the tree's iteration
        // order without sorting, so that iterator must return them in comparator order.
        this(treeSet.comparator(), /*initialCapacity*/treeSet.size());
        final MeIterator mi = treeSet.iterator();
        int x = 0;
        while (mi.hasNext()) {
            this.objects[x++] = mi.next();
        }
        // The count comes from the iterator's elementCount(), not from the number of elements
        // copied.
        this.elementCount = mi.elementCount();
    }


    public void add(Object object) {
        // Null objects are ignored silently.
        if (object != null) {

            // Find the position to add the object using a binary search.
            int left = 0;         // Leftmost element to check.
            int right = this.elementCount; // Rightmost element to check
            int middle; // Middle element to check.
            // Binary search over [left, right); left ends at the insertion point. E.g. adding 4 to
            // [1,3,5] ends with left = 2, giving [1,3,4,5].
            while (left < right) {
                middle = (left + right) / 2;
                int cmp = this.comparator.compare(object, this.objects[middle]);
                if (cmp < 0) {
                    right = middle;
                } else if (cmp > 0) {
                    left = middle + 1;
                } else {
                    // We found an Object already in the set.
                    left = middle;
                    // Duplicates are kept: the new object goes at the index of the equal element
                    // it hit, in front of it. Among several equal elements, that position depends
                    // on the search path.
                    break;
                }
            }

            // Assure capacity
            _checkSizeForAdd();

            // Add the object
            final int addpos = left;
            // Growing copies elements to the same indices, so the addpos found before growing
            // stays valid.
            if (addpos < this.elementCount) {
                // Shift the contents a tiny bit
                System.arraycopy(this.objects, addpos, this.objects, addpos + 1, this.elementCount - addpos);
            }
            this.objects[addpos] = object;
            this.elementCount++;
            return;
        }
    }


    /**
     * Appends the given value to this list. Use only if the object has already been verified to be the
     * rightmost object in the list. This is a much faster alternative to <code>add</code>.
     *
     * @param object
     * the object to append to this list - must be "larger" than all objects currently in this list
     *
     */
    public void append(Object object) {
        if (object != null) {
            if (this.elementCount != 0) {
                // An object equal to the last one is accepted; only a negative comparison is
                // rejected.
                if (this.comparator.compare(object, this.objects[this.elementCount - 1]) < 0) {
                    throw new IllegalArgumentException("Comparison with rightmost object was negative");
                }
            }

            _checkSizeForAdd();

            this.objects[this.elementCount++] = object;

        }
    }


    public void add(MeIterator it) {
        while (it.hasNext()) {
            this.add(it.next());
        }
    }

    public Object get(Object key) {
        final int index = this.indexOf(key);
        // Returns the stored element that compares equal, which may be a different object from
        // key.
        return (index != -1 ? this.objects[index] : null);
    }

    public void delete(int iIdx) {
        // Indices out of range are ignored silently.
        if (iIdx >= 0 && iIdx < this.elementCount) {
            _delete(iIdx);
        }
    }

    public void delete(Object iObject) {
        // With several equal elements, only the one found by the binary search is removed.
        final int idx = this.indexOf(iObject);
        if (idx != -1) {
            _delete(idx);
        }
    }

    public void clear() {
        // Capacity is kept; only the contents are dropped.
        this.objects = new Object[this.objects.length];
        this.elementCount = 0;
    }

    public int size() {
        return this.elementCount;
    }

    /**
     * Returns the <code>x</code> th element in this list.
     *
     * @param x
     * the index of the element to be returned.
     * @return the <code>x</code> th object in this list - or null, if x is out of range.
     */
    public Object get(final int x) {
        if (x < 0 || x >= this.elementCount) {
            return null;
        }
        return this.objects[x];
    }

    public boolean contains(Object object) {
        return this.indexOf(object) != -1;
    }

    public MeComparator comparator() {
        return this.comparator;
    }

    /**
     * Finds the index of the specified object in this list.
     *
     * @param object
     * The key we're looking for.
     * @return The index of the object or -1 if it wasn't found.
     */
    public int indexOf(final Object object) {
        int low  = 0;
        int high = this.elementCount - 1;

        // With duplicates, this may return any of the equal indices; firstIndexOf narrows that
        // down to the first.
        while (low <= high) {
            final int mid  = (low + high) / 2;
            final int cmp = this.comparator.compare(object, this.objects[mid]);

            if (cmp > 0) {
                low = mid + 1;
            } else if (cmp < 0) {
                high = mid - 1;
            } else {
                return mid; // key found
            }
        }

        return -1; // key not found.
    }


    /**
     * Finds the index of the first of possibly several logically equal objects in this List.
     *
     * @param object  the key to search for
     * @return the first index of an occurrence of key in this list.
     */
    public int firstIndexOf(Object object) {
        int pos = this.indexOf(object);

        if (pos == -1) {
            return -1; // not in list.
        }

        int cmp = 0;

        // iterate downwards until an unequal object is occurred -and then
        // add 1 to the pos.
        do {
            // Reaching index 0 means every element before the match compared equal, so 0 is the
            // first occurrence.
            if (pos <= 0) {
                return 0;
            }
            // Walks left until an unequal element is found. E.g. in [2,5,5,5,7], a hit at 2 steps
            // to 1 (equal), then to 0 (unequal), and returns 1.
            cmp = this.comparator.compare(object, this.objects[--pos]);
        } while (cmp == 0);

        return ++pos;
    }

    public void trim(int first, int len) {
        if (this.elementCount < 1) {
            return;
        }
        if (first > this.elementCount - 1) {
            first = this.elementCount - 1;
        }
        if (first + len > this.elementCount) {
            len = this.elementCount - first;
        }
        // A contiguous slice of a sorted array is still sorted, so moving it to the front keeps
        // the order. The clamping is the same as in MeArrayList.trim.
        System.arraycopy(this.objects, first, this.objects, 0, len);
        this.elementCount = len;
        final int m = first + len;
        for (int x = len; x < m; x++) {
            this.objects[x] = null;
        }
    }



    public MeIterator iterator() {
        // Reads the live array and count, so the iterator reflects later changes.
        return new MeIterator() {
            int index = 0;
            public boolean hasNext() {
                return this.index < elementCount;
            }
            public Object next() {
                final Object returnObject = objects[this.index++];
                return returnObject;
            }
            public int elementCount() {
                return elementCount;
            }
            public void reset() {
                this.index = 0;
            }
        };
    }


    private void _delete(int iIdx) {
        // Elements after iIdx move down one slot, e.g. deleting index 1 of 4 copies indices 2 and
        // 3 to 1 and 2.
        System.arraycopy(this.objects, iIdx + 1, this.objects, iIdx, this.elementCount - iIdx - 1);
        this.elementCount--;
    }

    private void _checkSizeForAdd() {

        // Check if the array is big enough
        if ((this.elementCount + 1) > this.objects.length) {

            // Doubles the length, with at least one slot, e.g. 0 grows to 1 and 8 grows to 16.
            final Object[] oldObjects = this.objects;
            Object[] objects = null;
            int newLen = 0;

            // Grow array for new element, at least to one slot.
            newLen = Math.max(this.objects.length * 2, 1);
            objects = new Object[newLen];
            System.arraycopy(oldObjects, 0, objects, 0, this.elementCount);
            this.objects = objects;
        }
    }

}
