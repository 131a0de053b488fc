/*
 * Contract for one versioned data conversion of a component. It is bracketed by init and
 * terminate, and checks whether it applies to a source version and, optionally, a target version.
 */
package com.sap.ip.mi.upgrade;

public interface ConversionStrategy {
	
  /**
   * Cleanup after a conversion.
   */
  public void terminate();
  
  /**
   * Acquires resources needed before a conversion.
   */
	public void init();
	public void performConversion();
  
	public boolean isApplicable(ProductVersion sourceVersion);
	public boolean isApplicable(ProductVersion sourceVersion, ProductVersion targetVersion);

	public ProductVersion getSourceVersion();
	public ProductVersion getTargetVersion();
  
	public Component getComponent();
	public String getDescription();
}
