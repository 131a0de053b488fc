package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Defines how a given selection is interpreted.
 * In case the selection criteria contains hierarchy nodes, all children of
 * those nodes are selected as well.
 *
 */
public final class ProviderSelectorSelectionStateMode extends Constant
{
  /**
   * All nodes partially contained in the selection criteria are
   * included in the selection as well.
   */
  public static final ProviderSelectorSelectionStateMode PARTIALLY_CONTAINED_NODES_INCLUDED                 = new ProviderSelectorSelectionStateMode("PARTIALLY_CONTAINED_NODES_INCLUDED");
  /**
   * All nodes partially contained in the selection criteria are excluded
   * from the selection.
   */
  public static final ProviderSelectorSelectionStateMode PARTIALLY_CONTAINED_NODES_EXCLUDED                 = new ProviderSelectorSelectionStateMode("PARTIALLY_CONTAINED_NODES_EXCLUDED");

  /**
   * Must stay without an initializer: it would run after the constants register and replace the
   * map they filled.
   */
  private static Map instances;

  protected ProviderSelectorSelectionStateMode(String constant)
  {
    super(constant);
    // Created on first use because the constants' constructors run before this class's later
    // static fields are initialized.
    if (null == instances) {
      instances = new TreeMap();
    }
    // A repeated name replaces the earlier constant in the lookup.
    instances.put(constant, this);
  }

  public static ProviderSelectorSelectionStateMode get(String constant)
  {
    // Returns null for an unregistered name; TreeMap throws NullPointerException for a null name.
    return (ProviderSelectorSelectionStateMode) instances.get(constant);
  }
}
