package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;

// Reads saved state from a DOM reader and applies it to variables, query view axes,
// data cells and selection components, reporting whether anything changed.
public class StateDomParser implements IStateDomParser
{
	@Override
	public boolean parseDoubleVariable(IDoubleVariable variable, IDomReader domReader, boolean defaultState)
	{
		// The literal "NULL" is checked before the numeric read so the marker is never parsed as a
		// number; it always clears the variable and reports a change.
		if("NULL".equals(domReader.getAttributeString("value")))
		{
			variable.setNullValue();
			return true;
		}

		double newValue = domReader.getAttributeDouble("value");
		
		// A variable that holds null always takes the parsed value and reports a change, whatever
		// getValue() would return.
		if(variable.hasNullValue())
		{
			variable.setValue(newValue);
			return true;
		}

		// Exact comparison: NaN never equals itself, so a NaN value always counts as a change.
		if(newValue != variable.getValue())
		{
			variable.setValue(newValue);
			return true;
		}
		return false;
	}

	@Override
	public boolean parseIntegerVariable(IIntegerVariable variable, IDomReader domReader, boolean defaultState)
	{
        if("NULL".equals(domReader.getAttributeString("value")))
        {
            variable.setNullValue();
            return true;
        }
		// The integer attribute is widened to long to match the variable's value type.
		long newValue = domReader.getAttributeInt("value");
		if(newValue != variable.getValue())
		{
			variable.setValue(newValue);
			return true;
		}
		return false;
	}

	@Override
	public boolean parseObjectVariable(IObjectVariable variable, IDomReader domReader, boolean defaultState)
	{
		// A missing attribute leaves the variable untouched and reports no change.
		if(!domReader.hasAttribute("value"))
		{
			return false;
		}
		String value = domReader.getAttributeString("value");
		IObject newValue = null;
		if(value != null && value.length() >= 0)
		{
			newValue = variable.getObject(value);
		}
		// Objects are compared by reference, not with equals.
		if(variable.getObject() != newValue)
		{
			variable.setObject(newValue);
			return true;
		}
		return false;
	}

	@Override
	public boolean parseTextVariable(ITextVariable variable, IDomReader domReader, boolean defaultState)
	{
		String value = domReader.getAttributeString("value");
		if(value.equals(variable.getValue()))
		{
			return false;
		}
		variable.setValue(value);
		return true;
	}

	@Override
	public boolean parseCharacteristicMemberVariable(ICharacteristicMemberVariable variable, IDomReader domReader, boolean defaultState)
    {
        // Only the first SELECTIONS child is applied; the method returns right after it, and any
        // later children are skipped.
        if(domReader.hasChildren())
        {
            domReader.firstChild();

            do
            {
                if("SELECTIONS".equals(domReader.getName()))
                {
					// A fresh read-ahead list is built for each parse, and values that do not
					// exist are not allowed while parsing here.
					IComponentList readAheadSelection = variable.getCharacteristic().createSelectionComponentList();
	                boolean result = parseComponent(variable.getSelection(), domReader, defaultState, readAheadSelection, false);

					// Auto-correction stays on unless the variable belongs to a processor whose
					// application sets the allow-invalid-values property.
					boolean autoCorrect = true;
					if (variable instanceof IProcessorVariable) {
						IVariableProcessor processor = ((IProcessorVariable) variable).getProcessor();
						boolean propertyAllowInvalidValues = processor.getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES, false);
						if (propertyAllowInvalidValues) {
							// non-existing values should be allowed
							autoCorrect = false;
						}
					}

					ISelectionCapabilities capabilities = variable.getCharacteristic().getSelectionStateCapabilities();
					// Validation runs on the whole selection after parsing, so values found
					// invalid can be corrected there.
					variable.getSelection().validate(capabilities, true, autoCorrect);

					// Closes the child level before the early return so the reader is back at the
					// SELECTIONS element's parent level.
					domReader.childrenCompleted();
	                return result;
                }
            } while(domReader.next());

            domReader.childrenCompleted();
        }
        return false;
    }

	@Override
	public boolean parseQvAxis(IQvAxisInternal axis, IDomReader domReader, boolean defaultState)
	{
		boolean changed = false;
		// An axis element without children means an empty axis, so any existing characteristics
		// are removed.
		if(!domReader.hasChildren())
		{
			if(axis.getCharacteristics().size() > 0)
			{
				axis.getCharacteristics().clear();
				changed = true;
			}
		}
		else
		{
			domReader.firstChild();

			do
			{
				String tagName = domReader.getName();
				if(tagName.equals("CHARACTERISTICS"))
				{
					changed |= readListObjectReferences(domReader, "CHARACTERISTIC", 
						axis.getCharacteristics(), axis.getQueryView().getCharacteristicsForDrillDown());
				}
				else if(tagName.equals("RESULT_POSITION"))
				{
					// An alignment string that maps to nothing leaves the current alignment as it
					// is.
					Alignment resultAlignment = Alignment.get(domReader.getString());
					if(resultAlignment != null)
					{
						if(resultAlignment != axis.getResultAlignment())
						{
							axis.setResultAlignment(resultAlignment);
							changed = true;
						}
					}
				}
				else if(tagName.equals("SYMMETRIC_DRILL_MODE"))
				{
					// The drill mode is set without comparing, so it never marks the axis as
					// changed.
					axis.setSymmetricDrillMode(domReader.getBoolean());
				}
				else if(tagName.equals("ZERO_SUPPRESSION_TARGET"))
				{
					// The target is only read when the axis supports targets; otherwise the
					// element is ignored.
					if(axis.supportsZeroSuppressionTargets())
					{
						ZeroSuppressionTarget suppressionTarget = ZeroSuppressionTarget.get(domReader.getString());
						if(suppressionTarget != axis.getZeroTupleSuppressionTarget())
						{
							axis.setZeroTupleSuppressionTarget(suppressionTarget);
							changed = true;
						}
					}
				}
				else if(tagName.equals("ZERO_SUPPRESSION_MODE"))
				{
					ZeroSuppressionMode suppressionMode = ZeroSuppressionMode.get(domReader.getString());
					if(suppressionMode != null && suppressionMode != axis.getZeroTupleSuppressionMode())
					{
						axis.setZeroTupleSuppressionMode(suppressionMode);
						changed = true;
					}
				}
				else if(tagName.equals("ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS"))
				{
					boolean value = domReader.getBoolean();
					if(axis.hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells() != value)
					{
						axis.applyZeroTupleSuppressionOnDataEntryEnabledDataCells(value);
						changed = true;
					}
				}
				else if(tagName.equals("HIERARCHY"))
				{
					if(domReader.hasChildren())
					{
						domReader.firstChild();
						do
						{
							tagName = domReader.getName();
							if(tagName.equals("text"))
							{
								axis.setAxisText(domReader.getString());
							}
							else if(tagName.equals("ACTIVE"))
							{
								axis.setHierarchyState(domReader.getBoolean());
							}
							else if(tagName.equals("DRILL_LEVEL"))
							{
								axis.setHierarchyDrillLevelKeepDrillOperations((int)domReader.getInt());
							}
						} while(domReader.next());
						domReader.childrenCompleted();
					}
					// HIERARCHY always counts as a change, even when it has no children.
					changed = true;
				}
				else if(tagName.equals("CUSTOM_PARAMETERS"))
				{
					// The container is parsed only if one already exists or the element carries
					// content, so an empty tag does not touch an axis without a container.
					if(axis.getCustomParameterContainer() != null || domReader.hasChildren())
						this.parseCustomParameterContainer(axis, domReader, defaultState);
					// Custom parameters always count as a change, whether or not they were parsed.
					changed = true;
				}
			} while(domReader.next());

			domReader.childrenCompleted();
		}
		return changed;
	}

	/**
	 * The loop starts at the reader's current element without calling firstChild(), so the caller
	 * must already be positioned on the first child and must call childrenCompleted() afterwards.
	 * The result is always true.
	 */
	private boolean parseQvDataCell(IQvDataCell dataCell, IDomReader domReader, boolean defaultState)
	{
		String tagName;
		boolean changed = true;

		do
		{
			tagName = domReader.getName();
			if(tagName.equals("DECIMALS"))
				dataCell.setDecimalPlaces((int)domReader.getInt());
			else if(tagName.equals("SCALING_FACTOR"))
			{
				int factor = (int)domReader.getInt();
				// Values 0 to 9 are used as exponents unchanged. Larger values are reduced to the
				// exponent of the highest power of ten they reach: 1000 gives 3, 250 gives 2, 10
				// gives 1, and anything from 1000000000 upward gives 9.
				if(factor > 9)
				{
					//The value may be given as the factor itself instead of its
					//exponent, so map it to the exponent here.
					if(factor >= 1000000000)
						factor = 9;
					else if(factor >= 100000000)
						factor = 8;
					else if(factor >= 10000000)
						factor = 7;
					else if(factor >= 1000000)
						factor = 6;
					else if(factor >= 100000)
						factor = 5;
					else if(factor >= 10000)
						factor = 4;
					else if(factor >= 1000)
						factor = 3;
					else if(factor >= 100)
						factor = 2;
					else if(factor >= 10)
						factor = 1;
				}
				dataCell.setScalingFactor(factor);

				}
			else if(tagName.equals("EMPHASIZED"))
			{
				dataCell.setEmphasized(domReader.getBoolean());
			}
			else if(tagName.equals("APPLY_DETAIL_CALCULATION_TO_RESULTS"))
			{
				dataCell.setApplyDetailCalculationToResults(domReader.getBoolean());
			}
			else if(tagName.equals("CUMULATION"))
			{
				dataCell.setCumulation(domReader.getBoolean());
			}
			else if(tagName.equals("DETAIL_CALCULATION_DIRECTION"))
			{
				dataCell.setDetailCalculationDirection(DataCell.CalculationDirection.get(domReader.getString()));
			}
			else if(tagName.equals("RESULT_CALCULATION"))
			{
				dataCell.setResultCalculation(DataCell.ResultCalculation.get(domReader.getString()));
			}
			else if(tagName.equals("APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS"))
			{
				dataCell.setResultCalculationBasedOnCalculatedValues(domReader.getBoolean());
			}
			else if(tagName.equals("DETAIL_CALCULATION"))
			{
				dataCell.setDetailCalculation(DataCell.DetailCalculation.get(domReader.getString()));
			}
            else if (tagName.equals("SIGN_REVERSAL"))
            {
                boolean reverse = domReader.getBoolean();
                dataCell.setSignReversal(reverse);
            }
			else if(tagName.equals("CUSTOM_PARAMETERS") && dataCell instanceof ICustomParameterContainerBase)
			{
				ICustomParameterContainerBase container = (ICustomParameterContainerBase)dataCell;
				if(container.getCustomParameterContainer() != null || domReader.hasChildren())
					this.parseCustomParameterContainer(container, domReader, defaultState);
			}

		} while(domReader.next());

		return changed;
	}

    /**
     * Dispatches on component type for the read-ahead path; a cartesian product or any other type
     * is not handled here and reports no change.
     */
    private boolean parseComponent(IComponent component, IDomReader domReader, boolean defaultState, IComponentList readAheadSelection,
			boolean allowNotExistingValues)
    {
        Selection.ComponentType type = component.getType();

        if(type == Selection.ComponentType.RANGE)
        {
            return parseRange((IRange)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }
        else if(type == Selection.ComponentType.INTERVAL)
        {
            return parseInterval((IInterval)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }
        else if(type == Selection.ComponentType.SINGLE_MEMBER)
        {
            return parseSingleMember((ISingleMember)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }
        else if(type == Selection.ComponentType.CHARACTERISTIC_SELECTION)
        {
            return parseComponentList((IComponentListBase)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }

        return false;
    }

    @Override
    public boolean parseSelectionComponent(ISelectionComponent component, IDomReader domReader, boolean defaultState)
    {
        Selection.ComponentType type = component.getType();

        // Each type is cast to its matching interface. Unknown types report no change.
        if(type == Selection.ComponentType.CARTESIAN_PRODUCT)
        {
            return parseCartesianProduct((ICartesianProduct)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.RANGE)
        {
            return parseRange((IRange)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.INTERVAL)
        {
            return parseInterval((IInterval)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.SINGLE_MEMBER)
        {
            return parseSingleMember((ISingleMember)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.CHARACTERISTIC_SELECTION)
        {
            return parseComponentList((IComponentListBase)component, domReader, defaultState);
        }

        return false;
    }

    private boolean parseComponentList(IComponentListBase componentList, IDomReader domReader, boolean defaultState)
    {
        return parseComponentList(componentList, domReader, defaultState, null);
    }

    private boolean parseComponentList(IComponentListBase componentList, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean autoCorrect)
    {

		return parseComponentList(componentList, domReader, defaultState, readAheadSelection);
    }

    @Override
    public boolean parseComponentList(IComponentListBase componentList, IDomReader domReader, boolean defaultState,
											IComponentList readAheadSelection)
    {
		// The old size is taken before clearing, because the change check at the end needs it.
		int oldEntries = componentList.getComponents().size();
		// Previous components are always dropped, so an element without children leaves the list
		// empty.
		componentList.clear();

		ArrayList<IComponent> newComponents = null;
		if(domReader.hasChildren())
		{
			domReader.firstChild();
			int additionalCompleted = 0;
			do
			{
				if("SELECTIONS".equals(domReader.getName()) && domReader.hasChildren())
				{
					// descend into the SELECTIONS tag and prepare a read-ahead selection for its members
					domReader.firstChild();
					++additionalCompleted;
					// Structures get no read-ahead list; for other info objects one is created
					// only if the caller did not pass one.
					if(readAheadSelection == null && !(componentList.getInfoObject() instanceof IStructure))
					{
						readAheadSelection = componentList.getInfoObject().createSelectionComponentList();
					}
				}

				if("SELECTION".equals(domReader.getName()))
				{
					IComponent component = createSelectionComponent((IInfoObject)componentList.getInfoObject(),
							domReader, readAheadSelection);

					if(component != null)
					{
						if(newComponents == null)
							newComponents = new ArrayList<IComponent>();
						newComponents.add(component);
					}
					else
					{
						// A SELECTION that yields no component is skipped with a warning naming
						// the info object, and parsing goes on with the next sibling.
						componentList.getInfoObject().getSelector().getMessageManagerBase()
								.addMessage(Level.WARNING, BicsBaseRuntimeException.class, "InvalidSelection",
										new Object[]{componentList.getInfoObject().getName()});
					}
				}

				// Each SELECTIONS descent adds one level. When the last element inside it has been
				// read, the reader climbs back so that next() continues with the siblings of
				// SELECTIONS. If several levels end at once, they are all closed.
				while(additionalCompleted > 0 && !domReader.hasMoreElements())
				{
					--additionalCompleted;
					domReader.childrenCompleted();
				}

			} while(domReader.next());

			domReader.childrenCompleted();
		}

		if(newComponents != null)
		{
			// read ahead the members of the new components
			if(readAheadSelection != null && readAheadSelection.getComponents().size() > 0)
			{
				((IMessageProducer) componentList.getInfoObject().getSelector().getMessageManager()).deactivateMessageCollecting();
				// Message collecting is switched off around the read-ahead, so messages raised
				// while members are read are not collected, then switched back on.
				ComponentMembersReader.readAheadMembers(newComponents, readAheadSelection,
						componentList.getInfoObject());
				((IMessageProducer) componentList.getInfoObject().getSelector().getMessageManager()).activateMessageCollecting();
			}

			// The new components join the list only after their members have been read ahead.
			componentList.getComponents().addAll(newComponents);
		}


		// No change is reported only when the list was empty both before and after. Replacing
		// components with the same number of others still counts as a change, and validation is
		// left to the caller.
		if(oldEntries == componentList.getComponents().size() && oldEntries == 0)
		{
			return false;
		}
		else
		{
			// do not validate here
			return true;
		}
	}

	private boolean parseSingleMember(ISingleMember singleMember, IDomReader domReader, boolean defaultState)
	{
		return parseSingleMember(singleMember, domReader, defaultState, null);
	}

    private boolean parseSingleMember(ISingleMember singleMember, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection)
    {
		return parseSingleMember(singleMember, domReader, defaultState, readAheadSelection, false);
    }

    public boolean parseSingleMember(ISingleMember singleMember, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        boolean changed = false;

        // A missing descendantsLevel attribute resets the level to 0 instead of keeping the old
        // one.
        if(domReader.hasAttribute("descendantsLevel"))
        {
            singleMember.setDescendantLevel((int)domReader.getAttributeInt("descendantsLevel"));
        }
		else
		{
			singleMember.setDescendantLevel(0);
		}
        if(domReader.hasChildren())
        {
            domReader.firstChild();
            do
            {
                if("MEMBER".equals(domReader.getName()))
            {
					IInfoObjectMember member = getInfoObjectMember(singleMember.getInfoObject(), domReader,
																readAheadSelection, allowNotExistingValues);
                if(member != null)
                {
                    if(member != singleMember.get())
                    {
                        singleMember.set(member);
                        changed = true;
                    }
                    // The first MEMBER that resolves wins; the break still falls through to
                    // childrenCompleted() below.
                    break;
                }
            }
            } while(domReader.next());

            domReader.childrenCompleted();
        }

        return changed;
    }

	private boolean parseInterval(IInterval interval, IDomReader domReader, boolean defaultState)
	{
		return parseInterval(interval, domReader, defaultState, null);
	}

	private boolean parseInterval(IInterval interval, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection)
    {
		return parseInterval(interval, domReader, defaultState, readAheadSelection, false);
    }

	public boolean parseInterval(IInterval interval, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        if(domReader.hasChildren())
        {
			IInfoObjectMember lowMember = null;
			IInfoObjectMember highMember = null;
            domReader.firstChild();

            do
            {
                String tagName = domReader.getName();

                if("LOW_VALUE".equals(tagName))
                {
					lowMember = getMemberFromChildren(interval, domReader, readAheadSelection, allowNotExistingValues);
				}
                else if("HIGH_VALUE".equals(tagName))
                {
					highMember = getMemberFromChildren(interval, domReader, readAheadSelection, allowNotExistingValues);
				}
            } while(domReader.next());

            domReader.childrenCompleted();

			// Both bounds must resolve. If either is missing the interval stays unchanged, and a
			// single bound is never applied alone.
			if(lowMember != null && highMember != null &&
					(interval.getLow() != lowMember || interval.getHigh() != highMember))
			{
				interval.setLow(lowMember);
				interval.setHigh(highMember);
				return true;
			}
        }

        return false;
    }

	private boolean parseRange(IRange range, IDomReader domReader, boolean defaultState)
	{
		return parseRange(range, domReader, defaultState, null);
	}

	private boolean parseRange(IRange range, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection)
    {
		return parseRange(range, domReader, defaultState, readAheadSelection, false);
    }

	public boolean parseRange(IRange range, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        if(domReader.hasChildren())
        {
            // The operator comes from an attribute on the range element itself, read before
            // descending. An unknown operator means nothing is applied.
            Selection.RangeOperator operator = Selection.RangeOperator.get(domReader.getAttributeString("operator"));

            if(operator != null)
            {
                Selection.RangeSign sign = null;
                IInfoObjectMember lowMember = null;
                IInfoObjectMember highMember = null;
				IInfoObjectMember member = null;
                domReader.firstChild();

                do
                {
                    String tagName = domReader.getName();

                    if("SIGN".equals(tagName))
                    {
                        sign = Selection.RangeSign.get(domReader.getString());
                    }
                    else if("VALUE".equals(tagName))
                    {
						member = getMemberFromChildren(range, domReader, readAheadSelection, allowNotExistingValues);
                    }
                    else if("LOW_VALUE".equals(tagName))
                    {
						lowMember = getMemberFromChildren(range, domReader, readAheadSelection, allowNotExistingValues);
                    }
                    else if("HIGH_VALUE".equals(tagName))
                    {
						highMember = getMemberFromChildren(range, domReader, readAheadSelection, allowNotExistingValues);
					}
                } while(domReader.next());

                domReader.childrenCompleted();

				// Without a SIGN child nothing is applied, even if members were found.
				if(sign != null)
				{
					boolean changed = false;

					if(sign != range.getSign())
					{
						range.setSign(sign);
						changed = true;
					}

					// BETWEEN needs both LOW_VALUE and HIGH_VALUE. Other operators take the single
					// VALUE as the low bound and leave the high bound as it was.
					if(operator == Selection.RangeOperator.BETWEEN)
					{
						if(lowMember != null && highMember != null &&
								(range.getOperator() != operator || range.getLow() != lowMember || range.getHigh() != highMember))
						{
							range.setOperator(operator);
							range.setLow(lowMember);
							range.setHigh(highMember);
							changed = true;
						}
					}
					else
					{
						if(member != null && (range.getOperator() != operator || range.getLow() != member))
						{
							range.setOperator(operator);
							range.setLow(member);
							changed = true;
						}
					}

					return changed;
				}
            }
        }

        return false;
    }

	private IInfoObjectMember getMemberFromChildren(IInterval interval, IDomReader domReader, IComponentList readAheadSelection,
					boolean allowNotExistingValues)
	{
			IInfoObjectMember member = null;
        if(domReader.hasChildren())
        {
            domReader.firstChild();
                // Skips children that are not MEMBER and MEMBER children that fail to resolve, and
                // stops at the first one that resolves. The result is null when none does.
                while(!"MEMBER".equals(domReader.getName()) ||
						(member = getMember(interval, domReader, readAheadSelection, allowNotExistingValues)) == null)
                {
                    if(!domReader.next())
                    {
                        break;
                    }
                }

            domReader.childrenCompleted();
			}
		return member;
	}
}
