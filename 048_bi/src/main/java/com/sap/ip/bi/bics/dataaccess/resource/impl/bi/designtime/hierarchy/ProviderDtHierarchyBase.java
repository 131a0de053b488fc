package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSortingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtSorting;

/**
 * <p>This class represents both hierarchies and variable hierarchies.
 * </p>
 * 
 * <p>Only methods in {@link IProviderDtHierarchyBase} are considered to be stable.
 * </p>
 */
public abstract class ProviderDtHierarchyBase extends ProviderDtObject implements IProviderDtHierarchyBase,
    IProviderDtSortingSupport
{
  /** Is hierarchy active? */
  private boolean                  active;

  /** Hierarchy sorting. */
  private ProviderDtSorting        sorting;

  /** Runtime sorting. */
  private ProviderDtSorting        runtimeSorting;

  /** The characteristic this hierarchy belongs to. */
  protected final ProviderDtCharacteristic characteristic;

  /**
   * Create a new hierarchy.
   * 
   * @param characteristic
   *          The characteristic
   * @param metaData
   *          The meta data
   */
  protected ProviderDtHierarchyBase(final ProviderDtCharacteristic characteristic, final IRfcStructure metaData)
  {
    // The metadata is held by the superclass. The characteristic is fixed for the lifetime of the
    // object.
    super(metaData);
    this.characteristic = characteristic;
  }

  /**
   * Set the active flag.
   * 
   * @param active
   *          The active flag
   */
  public void setActive(final boolean active)
  {
    this.active = active;
  }

  /**
   * Is hierarchy active?
   * 
   * @return <code>true</code> if the hierarchy is active
   */
  public boolean isActive()
  {
    return active;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase#getVersion
   * ()
   */
  public String getVersion()
  {
    String version = metaData.getString("VERSION");
    return version;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase#getCharacteristic
   * ()
   */
  public ProviderDtCharacteristic getCharacteristic()
  {
    return this.characteristic;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase#getFixHierarchy
   * ()
   */
  public abstract ProviderDtHierarchy getFixHierarchy();

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase#getVariableHierarchy
   * ()
   */
  public abstract ProviderDtVariableHierarchy getVariableHierarchy();

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSortingSupport#setRuntimeSorting
   * (com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSorting)
   */
  public void setRuntimeSorting(final ProviderDtSorting sorting)
  {
    // Setting null makes the next getRuntimeSorting() create a fresh default.
    runtimeSorting = sorting;
  }

  /**
   * This will always return a {@link ProviderDtSorting} object, although it might be the default
   * sorting.
   * 
   * @return The hierarchy sorting
   */
  public ProviderDtSorting getSorting()
  {
    // Created lazily on first use, so this never returns null.
    if (sorting == null) {
      sorting = createDefaultHierarchySorting();
    }
    return sorting;
  }

  /**
   * Get the runtime sorting of this hierarchy. This will always return a {@link ProviderDtSorting}
   * object, although it might be the default sorting in case no runtime sorting has been set
   * explicitly.
   * 
   * @return the currently valid runtime sorting
   */
  public ProviderDtSorting getRuntimeSorting()
  {
    // Runtime sorting has its own default object, separate from getSorting(). Changes to one do
    // not affect the other.
    if (runtimeSorting == null) {
      runtimeSorting = createDefaultHierarchySorting();
    }
    return runtimeSorting;
  }

  private ProviderDtSorting createDefaultHierarchySorting()
  {
    // Each call creates a new structure through the RFC proxy, so every default is a distinct
    // object.
    IRfcStructure sortingStructure =
        this.metaData.getRfcProxy().createStructure("BICS_PROV_STATE_SORTING");
    // Both TYPE and DIRECTION are set to "H".
    sortingStructure.set("TYPE", "H");
    sortingStructure.set("DIRECTION", "H");
    return new ProviderDtSorting(this.characteristic, sortingStructure);
  }
}
