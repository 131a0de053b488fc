/*
 * Declares a selection that raises events and serializes its state. Its content is held either as
 * a root selection component or as a Cartesian product. It can create components by type and
 * produce display strings through four overloads. It can also copy the content of another
 * selection.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

public interface ISelection extends IEventSource, IStateSerializer
{
    public boolean isEmpty();

    public boolean isAll();

    public boolean isChangeable();

    public boolean supportsComplexSelections();

    public ISelectionComponent getRootComponent();

    public void setRootComponent(ISelectionComponent component);

    /**
     * Check this before treating the content through getCartesianProduct rather than
     * getRootComponent.
     */
    public boolean isCartesianProduct();

    public ICartesianProduct getCartesianProduct();

    public ICartesianProduct getCartesianProductShell();

    public void setCartesianProduct(ICartesianProduct componentContainer);

    public ISelectionComponent createComponent(Selection.ComponentType type);

    public String getDisplayString();

    public String getDisplayString(PresentationType presentationType);

    public String getDisplayString(boolean getTechnicalKey);

    public String getDisplayString(PresentationType presentationType, boolean getTechnicalKey);

    /**
     * Returns a boolean rather than void, so the caller learns the outcome of the copy.
     */
    public boolean copyContent(ISelection source);

}
