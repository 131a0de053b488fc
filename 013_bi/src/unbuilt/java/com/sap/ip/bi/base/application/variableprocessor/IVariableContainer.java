package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variables.IVariableBase;

import java.util.List;

public interface IVariableContainer extends IVariableContainerBase {
	/**
	 * Unlike the other service types, this one is created with the interface, the description
	 * interface, the description class and a key string. The key repeats this constant's fully
	 * qualified name.
	 */
	public static final ServiceType<IVariableContainerServiceDescription, IVariableContainer> SERVICE_TYPE =
		ServiceType.create("VARIABLE_CONTAINER", //$NON-NLS-1$
		  IVariableContainer.class,
		  IVariableContainerServiceDescription.class,
		  VariableContainerServiceDescription.class,
		  "com.sap.ip.bi.base.application.variableprocessor.IVariableContainer.SERVICE_TYPE");

	/**
	 * This is the same merge flag that IExternalVariableContainer declares.
	 */
	public boolean getMergeVariables();
	public void setMergeVariables(boolean merge);
	
	/**
	 * FIXME: This is strange, since according to the naming this should return
	 * the Components of this container (normally empty) The actual variables
	 * are returned by getVariables();
	 *
	 * @return all variables and other (not so-called) containers that were
	 *         added to this variable container
	 */
	public java.util.List<?> getComponents();

	/**
	 * Recursive containment check
	 *
	 * @param object
	 */
	public abstract boolean containsDeep(Object object);

	/**
	 * Add a single variable that will be requested along with other variables
	 * and groups that have been added to a VariableProcessor via addProcessor
	 *
	 * @param variable
	 */
	void addVariable(IVariableBase variable);

	/**
	 * Remove a single variable, counterpart of addVariable()
	 */
	void removeVariable(IVariableBase variable);

	/**
	 * This method is used to fill the container with the variable stuff. Can be
	 * used with an empty list. If a processor is added it is added as a
	 * PlugInContainer, i.e. only the non-Components of the processor are handled
	 * recursively and if a variable has been added to a processor this will not
	 * be used here, too.
	 *
	 * @param variableProcessor
	 */
	public abstract boolean addProcessor(IVariableProcessor variableProcessor);

	/**
	 * Remove a processor that has been added with addProcessor
	 *
	 * @param variableProcessor
	 */
	public abstract boolean removeProcessor(IVariableProcessor variableProcessor);
	
	/**
	 * Containers that bring in shared variables of other systems, each identified by its system
	 * alias.
	 */
	public List<IExternalVariableContainer> getExternalVariableContainers();
	
	/**
	 * Takes the alias that IExternalVariableContainer.getSystemAlias() reports.
	 */
	public IExternalVariableContainer getExternalVariableContainer(String systemAlias);
}
