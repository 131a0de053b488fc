/*
 * Gathers metadata items into a storage keyed by item name, either as given or after building a
 * new Item with no model from the supplied attributes and parameter references. Callers add items,
 * optionally call sort, then read getItems, which copies the storage's current order into a fresh
 * array. Handling of a repeated name is left to the storage.
 */
package com.sap.ip.bi.web.metadata.definition.tools;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdItemStorage;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;
import com.sap.ip.bi.web.metadata.definition.common.Item;

public class MdItemCollector {
	private final OrderedUniqueMdItemStorage itemStorage = new OrderedUniqueMdItemStorage();
	
	public MdItemCollector(){
	}
	
	/**
	 * The key is the item's name, so the item must be non-null.
	 */
	public void addItem(IMdItem item){
		itemStorage.addElement(item.getName(), item);
	}
	
	public void addNewItem(IMetadataProvider mdProvider, 
                        String name,
                        String caption, 
                        String description,
                        String captionKey,
                        String descriptionKey,
                        int deliveryVersion,
                        boolean isVisible,                                                                                
                        IMdGroup mdGroup,
                        MdItemClass mdItemClass,
                        IMdParameterReference[] parameterReferences){
		// The item gets no model and receives the parameter reference array as given. Unlike the
		// group and parameter collectors, the new item is not returned, so callers reach it only
		// through getItems.
		IMdItem item = new Item( 	mdProvider,         
                                    null,
                                    name, 
                                    caption,
                                    description,
                                    captionKey,
                                    descriptionKey,
                                    deliveryVersion,
                                    isVisible,                                                                                
                                    mdGroup,
                                    mdItemClass,
                                    parameterReferences);
        addItem(item);
	}
	
	/**
	 * Fresh array copy; changing it leaves the storage untouched, and sorting applies only if sort
	 * ran before.
	 */
	public IMdItem[] getItems(){
		IMdItem[] result = new IMdItem[itemStorage.size()];
		itemStorage.toArray(result);
		return result;
	}

    public void sort() {
        itemStorage.sort();
    }
}
