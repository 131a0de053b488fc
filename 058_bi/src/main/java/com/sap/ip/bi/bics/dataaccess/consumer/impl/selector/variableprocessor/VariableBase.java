/*
 * Consumer-side variable that forwards almost every query and action (name, text, type, value
 * checks, personalization) to a provider-level processor variable. `setup` must run first: it
 * stores the processor selector and the provider variable and subscribes this object to the
 * provider's STATE_CHANGED events. `onEvent` then re-raises those events as VARIABLE_VALUE_CHANGE
 * to this object's own listeners. String input is off by default, and `processSetValueCommand`
 * only uses it when a subclass turns it on. Subclasses supply `applySampleValueInternal`, which
 * `applySampleValue` calls only when the current value fails its check.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.ArrayList;
import java.util.List;

public abstract class VariableBase extends EventSource implements IEventListener, IVariableBaseInt, ISessionBoundObject
{
	/**
	 * Supplies the session anchor, application properties, message manager and the full list of
	 * variable requestors used below.
	 */
	protected IVariableProcessorBaseSelector processor;
	/**
	 * Target of nearly every delegating method; `destroy` sets it to null, so those methods must
	 * not run afterwards.
	 */
	protected IProcessorVariableBase providerProcessorVariable;

	/**
	 * Package-private, so only classes in this package can create one; the object cannot be used
	 * until `setup` has run.
	 */
	VariableBase()
	{
	}

	/**
	 * Must run before any delegating method, since those dereference processor or
	 * providerProcessorVariable. The argument is an IProcessorVariableBase.
	 */
	public void setup(IVariableProcessorBaseSelector processorSelector, IProcessorVariableBase providerProcessorVariable)
	{
		this.processor = processorSelector;
		this.providerProcessorVariable = providerProcessorVariable;
		// Without this registration, provider state changes would never reach `onEvent` and
		// listeners of this variable would not be told about value changes.
		this.providerProcessorVariable.registerEventListener(EventTypes.STATE_CHANGED, this);
	}

	public final ISessionAnchor getSessionAnchor()
	{
		return processor.getSessionAnchor();
	}

	public boolean isCompatible(IVariable variable)
	{
		// A consumer variable is unwrapped to its provider variable, so two wrappers are compared
		// at provider level; any other variable is passed as it is.
		if (variable instanceof IVariableBaseInt)
			return (providerProcessorVariable.isCompatible(((IVariableBaseInt) variable).getProviderProcessorVariable()));
		else
			return providerProcessorVariable.isCompatible(variable);
	}

	/**
	 * A value is copied only when the reference, after an `IProcessorVariable` is unwrapped to its
	 * variable, is an `IVariableBaseInt`; a compatible variable of any other kind leaves this one
	 * unchanged.
	 */
	public void setValue(IVariable referenceVariable)
	{
		if (isCompatible(referenceVariable))
		{
			if (referenceVariable instanceof IProcessorVariable)
				referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
			if (referenceVariable instanceof IVariableBaseInt)
			{
				providerProcessorVariable.setValue(((IVariableBaseInt) referenceVariable).getProviderProcessorVariable());
			}
		}
		else
			throw new ApplicationProgramErrorException("Incompatible Variables");
	}

	@Override
	public void destroy()
	{
		// The provider variable is destroyed before the reference is cleared, then the event
		// source is torn down.
		providerProcessorVariable.destroy();
		providerProcessorVariable = null;
		super.destroy();
	}

	public IProcessorVariableBase getProviderProcessorVariable()
	{
		return providerProcessorVariable;
	}

	public final String getName()
	{
		return providerProcessorVariable.getName();
	}

	public final IVariable getVariable()
	{
		return this;
	}

	@Override
	public final IVariableProcessor getProcessor()
	{
		return processor;
	}

	public final String getTechnicalName()
	{
		return providerProcessorVariable.getTechnicalName();
	}

	public final String getText()
	{
		return providerProcessorVariable.getText();
	}

	public final VariableType getVariableType()
	{
		return providerProcessorVariable.getVariableType();
	}

	public boolean hasVariableSubType()
	{
		return providerProcessorVariable.hasVariableSubType();
	}

	public VariableSubType getVariableSubType()
	{
		return providerProcessorVariable.getVariableSubType();
	}

	public final boolean isMandatory()
	{
		return providerProcessorVariable.isMandatory();
	}

	public final boolean supportsValueHelp()
	{
		return providerProcessorVariable.supportsValueHelp();
	}

	public final boolean checkValue()
	{
		return providerProcessorVariable.checkValue();
	}

	public final boolean checkValue(boolean noMessages)
	{
		return providerProcessorVariable.checkValue(noMessages);
	}

	public final boolean isInputEnabled()
	{
		return providerProcessorVariable.isInputEnabled();
	}


	/**
	 * Each event received, which `setup` subscribes to the provider's STATE_CHANGED, is passed on
	 * as the payload of a VARIABLE_VALUE_CHANGE event.
	 */
	public void onEvent(IEvent event)
	{
		raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE, event);
	}

	/**
	 * While this returns false, `processSetValueCommand` returns false without applying anything,
	 * and the three input-string methods below throw.
	 */
	public boolean supportsStringInput()
	{
		return false;
	}

	public boolean hasInputString()
	{
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String inputString, boolean applyCorrection)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Shorthand that always asks for the input to be corrected.
	 */
	public final boolean setInputString(String inputString)
	{
		return setInputString(inputString, true);
	}

	public String getInputString()
	{
		throw new UnsupportedOperationException();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		// A new serializer is obtained from the session-bound factory on each call.
		final IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
		serializer.serializeVariable(this, domWriter, mode);
	}

	public final boolean hasAlternativeName()
	{
		return providerProcessorVariable.hasAlternativeName();
	}

	public final String getAlternativeName()
	{
		return providerProcessorVariable.getAlternativeName();
	}

	public boolean processSetValueCommand(IParameterList variableValueParameterList)
	{
		// invalid values are only kept when the application property allows them; otherwise the input is corrected
		boolean useCorrectedInputStringIncludingSampleValues = processor.getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES, false);
		// For example, with the property set to true, `applyCorrection` is false and the input
		// string is applied as given.
		boolean applyCorrection = !useCorrectedInputStringIncludingSampleValues;
		// Two forms are accepted: `VARIABLE_TYPE` equal, ignoring case, to the name of
		// `VARIABLE_INPUT_STRING` with the string held in a child parameter of that name, or any
		// other `VARIABLE_TYPE` whose parameter carries a String processing context.
		if (supportsStringInput() && variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName()))
		{
			if (SharedMetadataParameter.VARIABLE_INPUT_STRING.getName().equalsIgnoreCase(
					variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName())))
			{
				IParameter supportsStringInput = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
				if (supportsStringInput.hasChildren())
				{
					IParameterList supportsStringInputEmbeddedChildren = supportsStringInput.getChildList();
					if (supportsStringInputEmbeddedChildren.exists(SharedMetadataParameter.VARIABLE_INPUT_STRING.getName()))
					{
						setInputString(supportsStringInputEmbeddedChildren.getValue(SharedMetadataParameter.VARIABLE_INPUT_STRING.getName()), applyCorrection);
						return true;
					}
				}
			}
			else
			{
				// Here the string comes from the parameter's processing context, not its value; a
				// null or non-String context falls through to false.
				IParameter contextParameter = variableValueParameterList.getParameter("VARIABLE_TYPE");

				if (contextParameter.getProcessingContext() != null && contextParameter.getProcessingContext() instanceof String)
				{
					setInputString((String) contextParameter.getProcessingContext(), applyCorrection);
					return true;
				}
			}
		}
		// False means no input string was applied, whether because string input is unsupported,
		// the type parameter is absent, or the expected child or context is missing.
		return false;
	}

	public ValueType getValueType()
	{
		return providerProcessorVariable.getValueType();
	}


	public boolean supportsPersonalization()
	{
		return providerProcessorVariable.supportsPersonalization();
	}

	public boolean hasPersonalization()
	{
		return providerProcessorVariable.hasPersonalization();
	}

	public void applyPersonalization()
	{
		providerProcessorVariable.applyPersonalization();
	}

	public void savePersonalization()
	{
		providerProcessorVariable.savePersonalization();
	}

	public void removePersonalization()
	{
		providerProcessorVariable.removePersonalization();
	}

	/**
	 * Returns true at once when the current value already passes `checkValue(false)`. Otherwise it
	 * fills in sample values through the subclass, adds a warning unless `silent`, and returns
	 * whether the new value passes the same check.
	 */
	public final boolean applySampleValue(boolean silent)
	{
		if (!checkValue(false))
		{
			applySampleValueInternal();
			if (!silent)
			{
				fillSampledValueMessage();
			}
			return checkValue(false);
		}
		return true;
	}

	protected abstract void applySampleValueInternal();


	private void fillSampledValueMessage()
	{
		// The warning's arguments are the variable text and the display string of the value just
		// sampled.
		processor.getMessageManagerBase().addMessage(Level.WARNING, RequestedObjects.class, "ApplySampleVariableValues", new Object[] { getText(), getDisplayString() });
	}

	public boolean isStateVariable()
	{
		return providerProcessorVariable.isStateVariable();
	}

	public int getProcessingPriority()
	{
		return providerProcessorVariable.getProcessingPriority();
	}

	public MergeState isMerged()
	{
		return providerProcessorVariable.isMerged();
	}

	/**
	 * Maps the provider's requestors to consumer-side ones. For each provider requestor that is an
	 * `IProviderSelector`, every processor requestor that is an `IObjectProviderAccess` whose
	 * provider object equals it is added. A null provider list gives an empty list, and a
	 * requestor is added once per provider entry it matches.
	 */
	public List<IVariableRequestor> getBaseRequestors()
	{
		List<IVariableRequestor> selectionObjectAccess = new ArrayList<IVariableRequestor>();
		List<IVariableRequestor> requestors = providerProcessorVariable.getBaseRequestors();
		if (requestors == null)
			return selectionObjectAccess;
		for (IVariableRequestor r : requestors)
		{
			if (!(r instanceof IProviderSelector))
				continue;
			IProviderSelector _r = (IProviderSelector) r;
			List<IVariableRequestor> _requestors = processor.getVariableRequestors();
			for (IVariableRequestor d : _requestors)
			{
				if (d instanceof IObjectProviderAccess)
				{
					IObjectProviderAccess s = (IObjectProviderAccess) d;
					if (s.getProviderObject().equals(_r))
					{
						selectionObjectAccess.add(d);
					}
				}
			}

		}
		return selectionObjectAccess;
	}

}
