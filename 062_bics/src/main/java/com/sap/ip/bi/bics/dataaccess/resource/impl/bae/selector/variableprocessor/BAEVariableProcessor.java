/*
 * Keeps the query's variables in variable order, listens for their change events and tracks
 * whether values changed since the last successful submit. It also turns variable values into SQL
 * where conditions and placeholder parameters. setupService must run before any event registration
 * or raising, because it creates the event helper. setVariables must run before the lookup and SQL
 * methods, since the list is null until then. Change events set the changed flag and are re-raised
 * to this processor's own listeners, while submitVariables validates every variable and clears the
 * flag. cancel restores the selections saved by synchronizeStateVariables and then submits again.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAESystemService;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BAEVariableProcessor extends BAESystemService implements IVariableProcessor, IEventListener, IEventSourceBase
{
	/**
	 * Sorted in place by setVariables and iterated by almost every method, so it must be set
	 * before those methods are used.
	 */
	private List<IProcessorVariable> allVariables;
	/**
	 * Static, so one builder is shared by all processor instances.
	 */
	static private SQLBuilder builder = SQLBuilder.getBuilder();
	/**
	 * Created in setupService; the register, unregister and raise methods all delegate to it.
	 */
	private IEventSourceHelperBase eventSourceHelper;
	/**
	 * Set by onEvent on any list or variable change and cleared only by a successful
	 * submitVariables.
	 */
	private boolean hasChangedValues = false;
	/**
	 * Stays true until the first successful submit, so isSubmitted is false before then even when
	 * nothing changed.
	 */
	private boolean neverSubmitted = true;

	public BAEVariableProcessor()
	{
		super();
	}

	@Override
	public void setupService(IServiceDescription serviceDescription,
			IServiceManagement serviceManagement, IApplicationBase application,
			IServiceResourceDescription systemDescription)
	{
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
		eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(this.getSessionAnchor(), this);
	}
	
	/**
	 * Stores and sorts the caller's list itself rather than a copy. It registers this processor
	 * for VARIABLE_CHANGE on each variable so that onEvent sees their changes.
	 */
	public void setVariables(List<IProcessorVariable> allVariables)
	{
		this.allVariables = allVariables;
		Collections.sort(this.allVariables, new BAEVariableOrderComparator());
		for (IProcessorVariable variable: allVariables)
		{
			BAEVariableBase baeVar = (BAEVariableBase) variable;
			baeVar.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, this);
		}
	}

	public boolean checkValues()
	{
		return checkValues(false);
	}

	/**
	 * Uses non-short-circuit &= so every variable's checkValue runs even after an earlier failure.
	 * For example, results false and then true still check both variables and return false.
	 */
	public boolean checkValues(boolean noMessages)
	{
		boolean result = true;
		for (IProcessorVariable variable: allVariables)
		{
			result &= variable.checkValue(noMessages);
		}
		return result;
	}

	public boolean applySampleValues(boolean noMessages)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the first variable whose name matches, or null when none does.
	 */
	public IProcessorVariable getVariable(String name)
	{
		for (IProcessorVariable variable: allVariables)
		{
			if (variable.getName().equals(name))
				return variable;
		}
		return null;
	}

	/**
	 * Several variables can share a technical name, so every match is collected; the result is an
	 * empty list when none matches.
	 */
	public List<IProcessorVariable> getVariablesByTechnicalName(String name)
	{
		List<IProcessorVariable> variables = new ArrayList<IProcessorVariable>();
		for (IProcessorVariable variable: allVariables)
		{
			if (variable.getTechnicalName().equals(name))
				variables.add(variable);
		}
		return variables;
	}

	public List<IProcessorVariable> getVariables()
	{
		return allVariables;
	}

	public boolean hasInputVariables()
	{
		for (IProcessorVariable variable: allVariables)
		{
			if (variable.isInputEnabled())
				return true;
		}
		return false;
	}

	public List<IProcessorVariable> getInputVariables()
	{
		List<IProcessorVariable> variables = new ArrayList<IProcessorVariable>();
		for (IProcessorVariable variable: allVariables)
		{
			if (variable.isInputEnabled())
				variables.add(variable);
		}
		return variables;
	}

	public boolean hasStateVariables()
	{
		for (IProcessorVariable variable: allVariables)
		{
			if (variable.isStateVariable())
				return true;
		}
		return false;
	}

	public String getDisplayString()
	{
		throw new UnsupportedOperationException();
	}

	public List<IProcessorVariable> getStateVariables()
	{
		List<IProcessorVariable> variables = new ArrayList<IProcessorVariable>();
		for (IProcessorVariable variable: allVariables)
		{
			if (variable.isStateVariable())
				variables.add(variable);
		}
		return variables;
	}

	/**
	 * Saves each variable's current selection; cancel later restores these backups.
	 */
	public void synchronizeStateVariables()
	{
		List<IProcessorVariable> variables = getVariables();
		for (IProcessorVariable variable: variables)
		{
			BAEVariableBase baeVariable = (BAEVariableBase) variable;
			baeVariable.backupSelection();
		}
	}

	public boolean contains(Object o)
	{
		return allVariables.contains(o);
	}

	public IVariableProcessor getRootVariableProcessor()
	{
		return this;
	}

	public boolean hasChangedValues()
	{
		return hasChangedValues;
	}

	/**
	 * Example: after a successful submit this returns true; a later change event sets
	 * hasChangedValues, and it returns false until the next successful submit.
	 */
	public boolean isSubmitted()
	{
		return !neverSubmitted && !hasChangedValues();
	}

	/**
	 * When any check fails, no event is raised and both flags keep their values.
	 */
	public boolean submitVariables()
	{
		if (! checkValues())
			return false;

		raiseEvent(IVariableProcessor.VARIABLES_SUBMITTED);
		hasChangedValues = false;
		neverSubmitted = false;

		return true;
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode, Collection<? extends IVariable> ignoreVariables)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Always an empty, immutable list.
	 */
	public List<IVariableRequestor> getVariableRequestors()
	{
		return Collections.emptyList();
	}

	public void registerEventListener(EventType eventType, IEventListener listener)
	{
		eventSourceHelper.registerEventListener(eventType, listener);
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener)
	{
		eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	public EventRegistrationEnumeration getEventRegistrations()
	{
		return eventSourceHelper.getEventRegistrations();
	}

	public String getStateXml(long mode)
	{
		throw new UnsupportedOperationException();
	}

	public void getStateXml(OutputStream outputStream, long mode)
	{
		throw new UnsupportedOperationException();
	}

	public IDomReader getStateDomReader(long mode)
	{
		throw new UnsupportedOperationException();
	}

	public boolean supportsSetState()
	{
		return false;
	}

	public void setStateByXml(String xmlString)
	{
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(InputStream xmlStream)
	{
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(IDomReader domReader)
	{
		throw new UnsupportedOperationException();
	}

	public boolean readStateFromDom(IDomReader domReader, boolean ignoreMissingObjects)
	{
		throw new UnsupportedOperationException();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		throw new UnsupportedOperationException();
	}

	public ICommandResult processCommand(ICommandParameterList command)
	{
		throw new UnsupportedOperationException();
	}

	public String getName()
	{
		return null;
	}

	public boolean supportsVariants()
	{
		return false;
	}

	public boolean supportsVariantContextType(VariantContextType variantContextType)
	{
		return false;
	}

	public IVariantCatalog getVariantCatalog()
	{
		throw new UnsupportedOperationException();
	}

	public boolean applyVariant(IVariant variant)
	{
		throw new UnsupportedOperationException();
	}

	public IVariant getCurrentVariant()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Builds an AND of groups, one group per characteristic, and ORs the conditions of variables
	 * that share a characteristic. For example, A1 and A2 on characteristic C plus B1 on D give
	 * AND(OR(A1, A2), B1). Only variables reporting supportsSqlWhereCondition take part, and each
	 * is cast to BAEAttributeValueVariable. An empty condition on a mandatory variable throws
	 * INVALID_VARIABLE_VALUES, while one on an optional variable is skipped. If no variable
	 * contributes, the AND condition has no parts.
	 */
	public ISqlWhereCondition getSqlSelection(int readMode)
	{
		Map<String, List<ISqlWhereCondition>> conditions = new HashMap<String, List<ISqlWhereCondition>>();

        ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
		for (IProcessorVariable variable: allVariables)
		{
			BAEVariableBase baeVariable = (BAEVariableBase) variable;
			if (baeVariable.supportsSqlWhereCondition()) 
			{
				BAEAttributeValueVariable attributeVariable = (BAEAttributeValueVariable) variable;
				ISqlWhereCondition variableCondition = attributeVariable.getSqlSelection(readMode);
				if (!variableCondition.isEmpty())
				{
					String characteristicName = attributeVariable.getCharacteristic().getName();
					if (!conditions.containsKey(characteristicName))
					{
						conditions.put(characteristicName, new ArrayList<ISqlWhereCondition>());
					}
					List<ISqlWhereCondition> variableConditions = conditions.get(characteristicName);
					variableConditions.add(variableCondition);
				}
				else if (variable.isMandatory())
				{
					throw new BAERuntimeException("INVALID_VARIABLE_VALUES");
				}
			}
		}
		// HashMap key order decides the order of the AND parts; it need not follow variable order.
		Set<String> characteristicNames = conditions.keySet();
        for (String characteristicName : characteristicNames)
        {
            List<ISqlWhereCondition> variableConditions = conditions.get(characteristicName);
            // A single condition is added directly, so no OR wrapper with one part is created.
            if (variableConditions.size() == 1)
            {
                condition.addPart(variableConditions.get(0));
            }
            else
            {
                // several conditions on the same characteristic are combined with OR
                ISqlWhereCondition variableCondition = builder.createWhereCondition(WhereConditionType.OR);

                for (ISqlWhereCondition singleCondition : variableConditions)
                {
                    variableCondition.addPart(singleCondition);
                }
                condition.addPart(variableCondition);
            }
        }

		return condition;
	}

	/**
	 * With forDimensionView null, every placeholder variable is considered; otherwise only those
	 * whose column view name equals it are. An empty optional value is skipped. An empty mandatory
	 * value throws unless allowEmptyMandatoryVariables is true, in which case its parameter is
	 * still added.
	 */
	public void addSqlPlaceholderSelection(ISqlParameters sqlParameters,
			String forDimensionView, boolean allowEmptyMandatoryVariables)
	{
		for (IProcessorVariable variable: allVariables)
		{
			BAEVariableBase baeVariable = (BAEVariableBase) variable;
			if (baeVariable.supportsSqlPlaceholder() && (forDimensionView == null || forDimensionView.equals(baeVariable.getColumnViewName())))
			{
				String value = baeVariable.getValue();
				if ((value == null || value.isEmpty()) && !baeVariable.isMandatory())
					continue;

				if ((value == null || value.isEmpty()) && baeVariable.isMandatory() && !allowEmptyMandatoryVariables)
					throw new BAERuntimeException("INVALID_VARIABLE_VALUES");

				sqlParameters.addParameter(baeVariable.getPlaceholderSelection(sqlParameters));
			}
		}
	}

	/**
	 * Both branches set the changed flag and re-raise LIST_CHANGED to this processor's listeners.
	 * A variable change is also forwarded as VARIABLE_CHANGE with the variable as parameter, but
	 * only when isUsedForHierarhcy is true.
	 */
	public void onEvent(IEvent event)
	{
		if (event.getType().isDescendant(IUnmodifiableList.LIST_CHANGED))
		{
			hasChangedValues = true;
			raiseEvent(EventTypes.LIST_CHANGED, event);
		}
		else if (event.getType().isDescendant(IVariableProcessor.VARIABLE_CHANGE))
		{
			hasChangedValues = true;
			// The event source is cast, so VARIABLE_CHANGE events must come from a
			// BAEVariableBase.
			BAEVariableBase variable = (BAEVariableBase) event.getSource();
			if (variable.isUsedForHierarhcy())
			{
				raiseEvent(IVariableProcessor.VARIABLE_CHANGE, variable);
			}
			raiseEvent(EventTypes.LIST_CHANGED, event);
		}
	}

	/**
	 * Calls equals on the argument, so a null placeholder throws NullPointerException. Returns the
	 * first variable whose placeholder name matches, or null when none does.
	 */
	public BAEVariableBase findVariableWithParameterName(String placeholder)
	{
		List<IProcessorVariable> variables = getVariables();
		for (IProcessorVariable variable: variables)
		{
			BAEVariableBase baeVariable = (BAEVariableBase) variable;
			if (placeholder.equals(baeVariable.getPlaceHolderName()))
				return baeVariable;
		}
		return null;
	}

	/**
	 * Restores the backups and raises VARIABLES_CANCEL, then resubmits. The submit result is
	 * ignored, so if a restored value fails its check, no VARIABLES_SUBMITTED event follows and
	 * the flags stay as they were.
	 */
	public void cancel()
	{
		List<IProcessorVariable> variables = getVariables();
		for (IProcessorVariable variable: variables)
		{
			BAEVariableBase baeVariable = (BAEVariableBase) variable;
			baeVariable.restoreSelection();
		}
		raiseEvent(IVariableProcessor.VARIABLES_CANCEL);
		submitVariables();
	}

	public boolean supportsVariableCancel()
	{
		return true;
	}

	public void raiseEvent(IEvent event)
	{
		eventSourceHelper.raiseEvent(event);
	}

	public void raiseEvent(EventType eventType)
	{
		eventSourceHelper.raiseEvent(eventType);
	}

	public void raiseEvent(EventType eventType, Object eventParameter)
	{
		eventSourceHelper.raiseEvent(eventType, eventParameter);
	}

}
