package com.sap.ip.me.smartsync.util;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.RelationDescriptor;
import com.sap.ip.me.api.smartsync.RelationDescriptorIterator;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowCollection;
import com.sap.ip.me.utils.MeArrayList;
import com.sap.ip.me.utils.MeSortedList;

import java.io.File;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Shared constants and empty placeholder instances. Each one is a single object used by every
 * caller, so anything stored into the collections is seen everywhere.
 */
public final class Constants {
  private static final int LEADING_ZEROS_LENGTH = 40;

  /**
   * A String[] of Strings of leading zeros. Very fast if you need up to
   * {@link #LEADING_ZEROS_LENGTH} chars.
   */
  public static final String[] LEADING_ZEROS
      = new String[LEADING_ZEROS_LENGTH + 1];

  static {
    // LEADING_ZEROS[i] holds exactly i zeros, for i from 0 to 40. For example, LEADING_ZEROS[3] is
    // "000".
    for (int i = 0; i < LEADING_ZEROS_LENGTH + 1; i++) {
      StringBuffer leadingZeros = new StringBuffer(i);
      for (int j = 0; j < i; j++) {
        leadingZeros.append('0');
      }
      LEADING_ZEROS[i] = leadingZeros.toString();
    }
  }

  private static String DATA_DIR_NAME = null;

  /**
   * Returns the data directory for this persistence.
   * @return the data directory for this persistence.
   */
  public static String getDataDirName() {
    // Built on the first call from the installation directory and the persistence root property,
    // then cached. Later configuration changes are not picked up.
    if (DATA_DIR_NAME == null) {
      DATA_DIR_NAME = Configuration.getInstallationDirectory()
          + File.separator + Configuration.getInstance().getProperty(
              "MobileEngine.Persist.Rootdir");
    }
    return DATA_DIR_NAME;
  }

  public static final RelationDescriptorIterator EMPTY_RELATION_DESC_IT
      = new RelationDescriptorIterator() {
    // Unlike EMPTY_ITERATOR, next() here returns null instead of throwing.
    public Object nextElement() {
      return null;
    }
    public boolean hasNext() {
      return false;
    }
    public RelationDescriptor next() {
      return null;
    }
    public int size() {
      return 0;
    }
  };

  /**
   * An empty {@link com.sap.ip.me.api.services.MeIterator}.
   */
  public static final MeIterator EMPTY_ITERATOR = new MeIterator() {

    public int elementCount() {
      return 0;
    }
    public boolean hasNext() {
      return false;
    }
    public Object next() {
      // No element ever exists, so next() always throws, which matches hasNext() returning false.
      throw new NoSuchElementException();
    }
    public void reset() {
    }

  };
  
  /**
   * An empty {@link java.util.Hashtable}.
   */
  public static final Hashtable EMPTY_HASH = new Hashtable(1);
  
  /**
   * An empty {@link com.sap.ip.me.utils.MeSortedList}.
   */
  public static final MeSortedList EMPTY_SVEC = new MeSortedList(null, 0);

  /**
   * An empty {@link java.util.Vector}.
   */
  public static final Vector EMPTY_VEC = new Vector(0);

  /**
   * An empty {@link java.lang.String}.
   */
  public static final String EMPTY_STR = "";

  /**
   * An empty {@link java.lang.Integer}.
   */
  public static final Integer NULL_INT = new Integer(0);
  /**
   * An empty {@link java.lang.Long}.
   */
  public static final Long NULL_LONG = new Long(0);
  
  /**
   * An empty {@link com.sap.ip.me.utils.MeArrayList}.
   */
  public static final MeArrayList EMPTY_LIST = new MeArrayList(0);

  /**
   * An empty {@link com.sap.ip.me.api.smartsync.RowCollection}.
   */
  public static final RowCollection EMPTY_ROW_COLLECTION
      = new RowCollection() {

    public int size() {
      return 0;
    }

    public Row get(Object key) {
      return null;
    }

    public boolean contains(Object key) {
      return false;
    }

    // Returns the shared EMPTY_ITERATOR. Its reset() does nothing, so it always stays empty.
    public MeIterator iterator() {
      return EMPTY_ITERATOR;
    }
  };
}
