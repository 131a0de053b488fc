package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.List;
import java.util.Map;

/**
 * A system service executing the function module associated with an exit vector
 *
 */
public interface IExitVectorService extends ISystemService {

    /**
     * Registers the service under the key EXITVECTOR_DYNAMIC_GRID_RFC. It links the service
     * interface, the description interface and ExitVectorServiceDescription as the concrete
     * description. ExitVectorServiceDescription passes this constant to its superclass, so the key
     * and the three classes must stay consistent. All three calls below report failure through
     * error messages on the service's message manager, not by throwing. The get and customizing
     * calls also return null on failure, while the set call simply returns. A missing function
     * module, a missing expected parameter table and an RFC exception are all handled this way. An
     * unsupported range operator inside a selection, however, throws UnsupportedOperationException
     * to the caller.
     */
    ServiceType<IExitVectorServiceDescription, IExitVectorService> SERVICE_TYPE = ServiceType.create(
        "EXITVECTOR_DYNAMIC_GRID_RFC", IExitVectorService.class, IExitVectorServiceDescription.class,
        ExitVectorServiceDescription.class);

    /**
     * Execute the function module associated with the exit vector.
     * 
     * @param functionModuleName : the function module name
     * @param listObjectNames : list of object names
     * @param listMemberNames : list of member names
     * @param listInfoNames : list of characteristic names in the where-clause
     * @param listInfoValues : list of characteristic values in the where-clause
     * @param listSelectionSpace : the current selection space in the consumer
     * @param listSelectionState : current selection state in the consumer
     * @param listVariables : the variables
     * @return Returns the list of values, or null if the function module call fails.
     */
	public List<String> callFunctionModuleMultipleGet(String functionModuleName, List<String> listObjectNames,
		List<String> listMemberNames, List<String> listInfoNames, List<String> listInfoValues,
            IModifiableList<IComponentList> listSelectionSpace, IModifiableList<IComponentList> listSelectionState,
		List<IProcessorVariable> listVariables);

    /**
     * Execute the function module associated with the exit vector.
     * 
     * @param functionModuleName : the function module name
     * @param listObjectNames : list of object names
     * @param listMemberNames : list of member names
     * @param listInfoNames : list of characteristic names in the where-clause
     * @param listInfoValues : list of characteristic values in the where-clause
     * @param listSelectionSpace : the current selection space in the consumer
     * @param listSelectionState : current selection state in the consumer
     * @param listVariables : the variables
     * @param listValues : the vectors to be set
     * @param listParameter : parameters and their values
     */
	public void callFunctionModuleMultipleSet(String functionModuleName, List<String> listObjectNames,
		List<String> listMemberNames, List<String> listInfoNames, List<String> listInfoValues,
            IModifiableList<IComponentList> listSelectionSpace, IModifiableList<IComponentList> listSelectionState,
            List<IProcessorVariable> listVariables, List<String> listValues, List<String> listParameter);

    /**
     * Execute the function module associated with the exit vector.
     * 
     * @param functionModuleName : the function module name
     * @param client : name of the client
     * @param webTemplate : name of the web template
     * @param query : name of the query
     * @param queryView : name of the query view
     * @return Returns the map of parameters and their values, or null if the function module call fails.
     */
    public Map<String, String> callFunctionModuleCustomizing(String functionModuleName, String client,
		String webTemplate, String query, String queryView);

}
