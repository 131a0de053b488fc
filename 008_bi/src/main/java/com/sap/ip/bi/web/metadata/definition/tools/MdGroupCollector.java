/*
 * Gathers metadata groups into a storage keyed by group name, either as given or after building a
 * new Group with no model. Callers add groups, optionally call sort, then read getGroups, which
 * copies the storage's current order into a fresh array. How a repeated name is handled is left to
 * the storage.
 */
package com.sap.ip.bi.web.metadata.definition.tools;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdGroupStorage;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;
import com.sap.ip.bi.web.metadata.definition.common.Group;

public class MdGroupCollector {
	private final OrderedUniqueMdGroupStorage groupStorage = new OrderedUniqueMdGroupStorage();
	
	public MdGroupCollector(){
	}
	
	/**
	 * The key is the group's name, so the group must be non-null.
	 */
	public void addGroup(IMdGroup group){
		 groupStorage.addElement(group.getName(), group);
	}
	
	/**
	 * Builds a Group bound to no model, with the given parent group and item class, then stores it
	 * and returns it.
	 */
	public IMdGroup addNewGroup(	IMetadataProvider mdProvider, 
								    String name,
			                        String caption, 
			                        String description,
			                        String captionKey,
			                        String descriptionKey,
			                        int deliveryVersion,
			                        boolean isVisible,                                                                                
			                        IMdGroup mdGroup,
			                        MdItemClass mdItemClass){
		IMdGroup result = new Group(  mdProvider, 
										null, 
							            name, 
							            caption, 
							            description, 
							            captionKey, 
							            descriptionKey, 
							            deliveryVersion, 
							            isVisible,                                                                                
							            mdGroup, 
							            mdItemClass);
        addGroup(result);
        return result;
        
              
    }
	
	/**
	 * Stores an already built Group as is and returns the same object.
	 */
	public IMdGroup addNewGroup(IMetadataProvider mdProvider, 
								Group group){	
        addGroup(group);
        return group;
	}
	
	/**
	 * Fresh array copy of the storage; call sort first if ordered output is needed.
	 */
	public IMdGroup[] getGroups(){
		IMdGroup[] result = new IMdGroup[groupStorage.size()];
		groupStorage.toArray(result);
		return result;
	}

    public void sort() {
        groupStorage.sort();
    }
}
