package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

public interface IProviderSelection extends IProviderCapability
{
  public boolean isEmpty();

  public boolean isAll();

  public boolean isChangeable();

  /**
   * A cartesian product or any other selection component might be only a part
   * of the entire selection. The selection that has been set on the hierarchy
   * or on a selector attribute can be retrieved by this method.Please note: For
   * INPUT objects ONLY the cartesian product must be used. Must never return
   * and IntersectionNull.
   */
  public IProviderSelectionComponent getRootComponent();

  /**
   * If this method is called, the selection argument must not be null If a
   * selector has to be set to empty, the Selection must explicitly be created
   * with Selection.getInstance(IntersectionNull.getInstance()) Please note: For
   * INPUT objects ONLY a cartesian product must be used.
   */
  public void setRootComponent(IProviderSelectionComponent component);

  /**
   * If this method is called and the complete selection is not already a
   * cartesian product, the component set via setRootComponent will be migrated
   * to a cartesian product in order to provide access to this interface.
   */
  public boolean isCartesianProduct();

  /**
   * Calling isCartesianProduct first may migrate the root component into a cartesian product, so
   * the root set earlier can change form.
   */
  public IProviderCartesianProduct getCartesianProduct();

  public IProviderCartesianProduct getCartesianProductShell();

  public void setCartesianProduct(IProviderCartesianProduct component);

  /**
   * Factory for a new component of the given type, to be placed in this selection.
   */
  public IProviderSelectionComponent createComponent(Selection.ComponentType type);
}
