package com.sap.ip.bi.bics.dataaccess.consumer.designtime;

import com.sap.ip.bi.base.constants.Constant;

/**
 * A central location to define constants for the design time API that are shared by all components of the design time object hierarchy.
 */
public abstract class DesignTime
{
  /**
   * A class for capabilities on design time objects.
   */
  public static class DesignTimeCapability extends Constant
  {
    /**
     * Creates a capability with the given name.
     *
     * @param name - A name to identify the component you are defining.
     */
    protected DesignTimeCapability(String name)
    {
      super(name);
    }
  }

  /**
   * A class of capabilities for sorting, expresses the capability of providing sorting at all or only providing runtime sorting.
   */
  public static class SortingCapability extends DesignTimeCapability
  {

    /**
     * Protected, so code outside this package can add a sorting capability only by subclassing.
     * Otherwise, use the SORTING or RUNTIME_SORTING instances below, which are the only ones
     * defined here.
     */
    protected SortingCapability(String name)
    {
      super(name);
    }

    /**
     * The capability to provide sorting.
     */
    public static final SortingCapability SORTING = new SortingCapability("SORTING");

    /**
     * The capability to provide runtime sorting.
     */
    public static final SortingCapability RUNTIME_SORTING = new SortingCapability("RUNTIME_SORTING");

  }
}
