package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * This interface describes the selections which will be used for characteristic
 * restrictions of BICS objects such as Queries or Datacells.
 * 
 * These selections possess a component structure that can consist of the
 * following components: union (n selections), intersect (n unions/complements),
 * and complement (n single member selections).
 * 
 */

public interface ISelection extends IEventSource, IStateSerializer {

    /**
     * @return true, if ISelection is empty. An empty selection means, that no
     *         characteristic is restricted.
     */
    boolean isEmpty();

    /**
     * An empty object seen as a selection is valid.
     * 
     * @return true, if ISelection is an empty object. 
     */
    boolean isEmptySelection();

    
    /**
     * A 'complete table' selection does not contain any member selection for this characteristic
     * which means that for all members a cell is returned. 
     * 
     * @return true if no member selection is defined, false if any member selections is present for this characteristic.
     */
    boolean isAll();
    
    /**
     * A selection is changeable if it is used in a at least one modifiable binding 
     * 
     * @return true, if ISelection can be changed.
     */
    boolean isChangeable();

    /**
     * @return true, if ISelection supports complex selections: Single
     *         member lists, intervals and their complements. Complex selections
     *         of ISelection with multiple components are permitted.
     */
    boolean supportsComplexSelections();

    /**
     * @return Root component, this is the first component of this ISelection
     *         object, for example, an instance of Union.
     */
    ISelectionComponent getRootComponent();

    /**
     * @param component
     *            Sets the component of the root. For example, an instance of
     *            Union, Complement or CartesianProduct.
     *            <ul>
     *            <li>ISelection: allows union</li>
     *            <li>Union: allows intersect</li>
     *            <li>Intersect: allows complement</li>
     *            <li>Complement: Error if root component is used</li>
     *            </ul>
     *            Note: If an ISelection supports simple selections, it has
     *            only an ComponentList component in the RootComponent.
     * @throws if
     *             the semantic structure is violated.
     */
    void setRootComponent(ISelectionComponent component);

    /**
     * @return true, in case of substructure in the following form: (root
     *         component is a cartesian product).isCartesianProduct()==true
     */
    boolean isCartesianProduct();

    /**
     * @return cartesian product object from ISelection. DON'T USE! Please use the "getCartesianProductShell" method. If there is no
     * cartesian product object an exception is thrown.
     */
    ICartesianProduct getCartesianProduct();
    
    /**
     * @return If root is a CartesianProduct then the root is returned. <br/>
     * If root is a Union, then Intersect or a Complement than the first complement is retrieved and
     * a CartesianProduct is created and returned. In the CartesianProduct now a ComponentList Object is created 
     * with the component of this complement.<br/>
     * Any changes to the CartesianProduct will not propagte to the selection of the root component. 
     * A change listener is not registered any longer.
     * 
     * If the root component if of Type ComponentList then a Cartesian Product is created and
     * the ComponentList is added to it.
     *  
     * Otherwise an exception is thrown.
     * 
     * Note: Do not use this method to add a listener to the Cartesian Product because the listener may be lost.
     *  
     * DON'T USE: Better would be to check the type of the selection with isCartesianProdcut() and then use
     * getCartesianProdcut(). This way it is possible to use listener's at the Cartesian product and 
     * changes propagate correctly back to the root selection in this case. 
     */
    ICartesianProduct getCartesianProductShell();

   
    
    /**
     * @param cartesianProduct
     *            is used as root component when constructing the component tree.
     *            This also works when the root component is a complement
     *            (getCartesianProduct() can be still called on the returned component tree
     */
    void setCartesianProduct(ICartesianProduct cartesianProduct);

    /**
     * Creates a new component which can then be added to this selection.
     *  
     * @param type
     *          The type of the component that can be created.
     *          
     * @return a new selection component or <code>null</code> if the requested component cannot be created. 
     */
    ISelectionComponent createComponent(Selection.ComponentType type);
    
    /**
     * @return string representation of the selection structure using presentation type
     *          {@link PresentationType#TEXT}. 
     */
    String getDisplayString();    
    
    /**
     * @return  string representation of the selection structure.
     */
    String getDisplayString(PresentationType presentationType);

    /**
     * @param includeHierarchyText
     *            include the hierarchy in output, if true.
     * @return string representation of the selection structure using presentation type
     *          {@link PresentationType#TEXT}.   
     */
    String getDisplayString(boolean includeHierarchyText);

    /**
     * @return string representation of the selection structure.
     */
    String getDisplayString(PresentationType presentationType, boolean includeHierarchyText);

    
    /**
     * Copies the content of another selection.
     * 
     * @param item selection to copy
     * @return returns the success of the copy operation.     
     */
    public boolean copyContent(ISelection item);
    
}
