/*
 * Product version backed by an int, whose equality and hash depend only on the number; version 1
 * is the default for components never upgraded.
 */
package com.sap.ip.mi.upgrade.impl;

import com.sap.ip.mi.upgrade.ProductVersion;

public class ProductVersionImpl implements ProductVersion {
	
  public static final ProductVersionImpl INITIAL_PRODUCT_VERSION = new ProductVersionImpl(1);
	
  private int version;
	
  public ProductVersionImpl(int version) {
		this.version = version;
	}
	
  /**
   * Version 2 gives 37 * (17 + 2) = 703.
   */
  public int hashCode() {
		
    final int PRIME = 37;
		int result = 17;
		
    result = PRIME * (result + version);
		return result;
	}
	
  /**
   * Matches any ProductVersion implementation with the same number.
   */
  public boolean equals(Object oth) {
		
    if (!(oth instanceof ProductVersion)) {
			return false;
		}
		
    ProductVersion other = (ProductVersion) oth;
		return (other.valueOf() == this.valueOf());
	}
	
  public String toString() {
		return String.valueOf(version);
	}

	public int valueOf() {
		return version;
	}

}
