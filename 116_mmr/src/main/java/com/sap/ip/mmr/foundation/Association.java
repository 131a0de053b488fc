package com.sap.ip.mmr.foundation;

import java.io.Serializable;

/**
 * Represents a link of an association between two repository objects.
 *
 */
public class Association implements Comparable, Serializable {

  // for serialisation
  static final long serialVersionUID = 8031628563394026184L;

  // Association Status 
  public static final int STATUS_UNCHANGED = 0;
  public static final int STATUS_INSERTED = 1;
  public static final int STATUS_DELETED = 2;

  // the attributes of the instance
  private String mofId1 = null;
  private String mofId2 = null;
  private String associationId = null;
  // description of the second end
  private String mofId2Description = null;

  // status and position of the change, not serialized
  private transient int status;
  /**
   * Transient: after deserialization both are 0, that is STATUS_UNCHANGED and position 0.
   */
  private transient int positionOfChange;

  /**
   * standard constructor.
   */
  public Association() {
    status = STATUS_UNCHANGED;
  }

  /**
   * constructor.
   *
   * @param mofId1 mofId of the source
   * @param mofId2 mofId of the target
   * @param associationId name of the associationId
   * @param status status of the association
   * @param position position of the change
   */
  public Association(String mofId1, String mofId2, String associationId, int status, int position) {
    this.mofId1 = mofId1;
    this.mofId2 = mofId2;
    this.associationId = associationId;
    this.status = status;
    this.positionOfChange = position;
  }

  /**
   * constructor.
   *
   * @param mofId1 mofId of the source
   * @param mofId2 mofId of the target
   * @param associationId name of the associationId
   */
  public Association(String mofId1, String mofId2, String associationId) {
    // Status stays at the int default 0, which equals STATUS_UNCHANGED, and position stays 0.
    this.mofId1 = mofId1;
    this.mofId2 = mofId2;
    this.associationId = associationId;
  }

  /**
   * constructor.
   *
   * @param other Reference to the association
   */
  public Association(Association other) {
    // Copies only the three ids. Status and position start at 0, and mofId2Description stays null.
    this.mofId1 = other.getMofId1();
    this.mofId2 = other.getMofId2();
    this.associationId = other.getAssociationId();
  }

  /**
   * Sets the status.
   *
   * @param newStatus status
   */
  public void setStatus(int newStatus) {
    this.status = newStatus;
  }

  /**
   * returns the status of the association.
   *
   * @return the status
   */
  public int getStatus() {
    return status;
  }

  /**
   * Returns the mofId1 of this instance.
   *
   * @return mofId1 of this instance
   */
  public String getMofId1() {
    return this.mofId1;
  }

  /**
   * Sets the mofId1 for this instance.
   *
   * @param mofId1 mofId1 for this association
   */
  public void setMofId1(String mofId1) {
    this.mofId1 = mofId1;
  }

  /**
   * Sets the mofId2 for this instance.
   *
   * @param mofId2 mofId2 for this association
   */
  public void setMofId2(String mofId2) {
    this.mofId2 = mofId2;
  }

  /**
   * Returns the mofId2 of this instance.
   *
   * @return mofId2 of this instance
   */
  public String getMofId2() {
    return this.mofId2;
  }

  /**
   * Sets the name of the association for this instance.
   *
   * @param associationId name of the associationId for this instance
   */
  public void setAssociationId(String associationId) {
    this.associationId = associationId;
  }

  /**
   * Returns the associationId of this instance.
   *
   * @return the associationId of this instance
   */
  public String getAssociationId() {
    return this.associationId;
  }

  /**
   * Two associations are equal if mofId1, mofId2 and associationId are equal
   *
   * @param o the object to compare to
   * @return <tt>true</tt> only if <tt>this</tt> and <tt>obj</tt> are identical
   */
  public boolean equals(Object o) {
    boolean res = false;

    if (o instanceof Association) {
      Association compareTo = (Association) o;
      // A null id equals only a null id. mofId2Description, status and
      // position take no part in equality.
      if (java.util.Objects.equals(mofId1, compareTo.getMofId1())
          && java.util.Objects.equals(mofId2, compareTo.getMofId2())
          && java.util.Objects.equals(associationId, compareTo.getAssociationId())) {
        res = true;
      }
    }
    return res;
  }

  /**
   * Gets the hashCode of an Association.
   *
   * @return the hashCode of mofId1+mofId2+associationId
   */
  public int hashCode() {
    // Equal ids give equal concatenations, so this agrees with equals. Different links may still
    // collide: ("a","bc","x") and ("ab","c","x") both hash "abcx".
    return (mofId1 + mofId2 + associationId).hashCode();
  }

  /**
   * Compares two Objects like String.compareTo()
   *
   * @param o the object to compare to
   * @return 0 if <tt>this</tt> = <tt>obj</tt>,
   *     -1 if <tt>this</tt> < <tt>obj</tt> otherwise 1
   */
  public int compareTo(Object o) {

    int res = 0;

    // Returns 0 for null, or when mofId1 or mofId2 is missing on either side, so such links sort
    // as equal to anything. A non-Association argument gives -1.
    if (o == null) {
      return res;
    }
    if ((mofId1 == null) || (mofId2 == null)) {
      return res;
    }

    res = -1;
    if (o instanceof Association) {
      Association compareTo = (Association) o;
      if (null == compareTo.getMofId1() || null == compareTo.getMofId2()) {
        return 0;
      }
      if (null == mofId1 || mofId1.compareTo(compareTo.getMofId1()) < 0) {
        res = -1;
      } else if (mofId1.compareTo(compareTo.getMofId1()) > 0) {
        res = 1;
      } else if (null == mofId2 || mofId2.compareTo(compareTo.getMofId2()) < 0) {
        res = -1;
      } else if (mofId2.compareTo(compareTo.getMofId2()) > 0) {
        res = 1;
      } else {
        // The last tie-break uses associationId. It may return any int from String.compareTo, not
        // only -1 or 1.
        res = associationId.compareTo(compareTo.getAssociationId());
      }
    }
    return res;
  }

  /**
   * Returns a String representation of this instance.
   *
   * @return a String representation of this instance
   */
  public String toString() {
    // Example: mofId1 "a", mofId2 "b", associationId "x" gives "(a->b, x)".
    return "(" + mofId1 + "->" + mofId2 + ", " + associationId + ")";
  }

  /**
   * Returns the position of the change of the link.
   *
   * @return int which shows the position of the change
   */
  public int getPosition() {
    return positionOfChange;
  }

  /**
   * Sets the position of the change of the link.
   *
   * @param position int which shows the postion of the change of the association
   */
  public void setPosition(int position) {
    positionOfChange = position;
  }

  public String getMofId2Description() {
    return mofId2Description;
  }

  public void setMofId2Description(String mofId2Description) {
    this.mofId2Description = mofId2Description;
  }
}
