/*
 * Defines a layout item that adds nothing to Item beyond a model-specific copy: the constructor
 * hands every argument to Item unchanged, and createDynamicInstance builds a new GeneralLayoutItem
 * for another model.
 */
package com.sap.ip.bi.web.metadata.definition.common;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

public class GeneralLayoutItem extends Item	{
    
    public GeneralLayoutItem(IMetadataProvider mdProvider, IMdModel mdModel, String name, String caption,
            String description, String captionKey, String descriptionKey, int deliveryVersion, boolean isVisible,
            IMdGroup mdGroup, MdItemClass itemClass, IMdParameterReference[] parameterReferences) {
        super(mdProvider, mdModel, name, caption, description, captionKey, descriptionKey, deliveryVersion, isVisible,
                mdGroup, itemClass, parameterReferences);
    }

    @Override
    protected IMdItem createDynamicInstance(IMetadataProvider mdProvider, IMdModel model) {
        // Only the provider and model come from the arguments; name, captions, keys, delivery
        // version, visibility, group, item class and parameter references are all taken from this
        // item.
        IMdItem newItem = new GeneralLayoutItem(mdProvider, model, name, caption, description, caption_key,
                description_key, getDeliveryVersion(), isVisible(), getMdGroup(), getItemClass(),
                getParameterReferences());

        return newItem;
    }	
}
