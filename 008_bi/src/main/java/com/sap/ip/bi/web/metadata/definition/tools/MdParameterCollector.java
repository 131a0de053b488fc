/*
 * Gathers metadata parameters into a storage keyed by parameter name, either as given or after
 * building a new Parameter with no model from the supplied attributes. Both addNewParameter forms
 * return the stored parameter, so callers can then attach references and values through its own
 * add methods. getParameters copies the storage's current order into a fresh array, and sort
 * reorders the storage itself for later reads.
 */
package com.sap.ip.bi.web.metadata.definition.tools;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterStorage;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;
import com.sap.ip.bi.web.metadata.definition.common.Parameter;

public class MdParameterCollector {
	private final OrderedUniqueMdParameterStorage parameterStorage = new OrderedUniqueMdParameterStorage();
	
	public MdParameterCollector(){
	}
	
	/**
	 * The key is the parameter's name, so the parameter must be non-null; handling of a repeated
	 * name is left to the storage.
	 */
	public void addParameter(IMdParameter parameter){
		parameterStorage.addElement(parameter.getName(), parameter);
	}
	
	public void sort() {
        parameterStorage.sort();
    }
	
	public IMdParameter[] getParameters(){
		IMdParameter[] result = new IMdParameter[parameterStorage.size()];
		parameterStorage.toArray(result);
		return result;
	}
	
	public IMdParameter addNewParameter(	IMetadataProvider mdProvider, 
            String name, 
            String caption, 
            String description,
            String captionKey,
            String descriptionKey,
            int deliveryVersion,
            boolean isVisible,                                           
            IMdGroup mdGroup,     
			MdParameterCategory category, 
			String defaultValue, 
			MdParameterF4Type f4Name,
			MdParameterType parameterType){
		
		// The new parameter has no model and starts with empty reference and value storages.
		// References and values added later through its add methods must be passed this same
		// provider object, or they throw.
		IMdParameter result =  new Parameter(     mdProvider,
                                        null,
		                                name, 
		                                caption,
		                                description, 
		                                captionKey,
		                                descriptionKey,
		                                deliveryVersion,
		                                isVisible,                                                                                
		                                mdGroup,
		                                category, 
		                                defaultValue, 
		                                f4Name, 
		                                parameterType
		                                );
        addParameter(result);
        return result;
	}

	/**
	 * Accepts the concrete Parameter type and stores it as is, returning the same object.
	 */
	public IMdParameter addNewParameter(IMetadataProvider mdProvider, 
										Parameter parameter
										){
        addParameter(parameter);
        return parameter;
	}
}
