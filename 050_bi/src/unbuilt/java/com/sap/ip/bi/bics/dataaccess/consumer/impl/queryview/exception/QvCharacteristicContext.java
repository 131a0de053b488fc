package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

public class QvCharacteristicContext implements IQvCharacteristicContext, IEventListener, IStateDomWriter, IStateDomReader, IObject
{
	/**
	 * The checks compare checkState with "<", so these values are order-sensitive.
	 */
	static final int CHECK_STATE_INITIAL = 0;
	static final int CHECK_STATE_SELECTION_STATE = 1;
	static final int CHECK_STATE_SELECTION_SPACE = 2;
	static final int CHECK_STATE_LIST_GEOMETRY= 3;	
	static final int CHECK_STATE_MEMBER = 4;	
		
	/**
	 * Once either flag is true, all later checks accept without looking at the selection, axis or
	 * member.
	 */
	private boolean validBySelectionSpace = false;		//this flag is set in the first run of the check
	private boolean validBySelectionState = false;			//this flag is set in the second run of the check
	private final QvException exception;
	private final QvCharacteristic characteristic;
	private IComponent selection;
	private ILevel level;
	private CharacteristicContextOperator operator;
	private int checkState;
	private boolean defaultContext;

	QvCharacteristicContext(QvException exception, QvCharacteristic characteristic)
	{
		super();
		checkState = CHECK_STATE_INITIAL;
		defaultContext = false;
		this.exception = exception;
		this.characteristic = characteristic;
		operator = exception.getDefaultCharacteristicContextOperator();
	}
	
	QvCharacteristicContext(QvException exception, QvCharacteristic characteristic, boolean defaultContext)
	{
		super();
		checkState = CHECK_STATE_INITIAL;
		defaultContext = false;
		this.exception = exception;
		this.characteristic = characteristic;
		this.operator = exception.getDefaultCharacteristicContextOperator();
		this.defaultContext = defaultContext;
	}
	
	
	int getCheckState()
	{
		return checkState;
	}
	
	boolean checkSelectionSpace()
	{
		boolean result = true;
		
		// The flag is reset on every run, and the state always moves to SELECTION_SPACE so the
		// next check can proceed even when this one fails.
		validBySelectionSpace = false;
		checkState = CHECK_STATE_SELECTION_SPACE;

		if(operator == CharacteristicContextOperator.SINGLE_MEMBER)
		{
			IComponentList componentList = characteristic.getSelectionSpace();
			if(componentList != null && componentList.isSingleMemberSelection())
			{
				//if there is only one member in the characteristic's selection space, then the conditions for the
				//characteristic apply to this member
				IInfoObjectMember member = componentList.getSingleMember();
				if(member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA || member.getType() == MemberType.FORMULA)
				{
					if(selection != null)
					{
						validBySelectionSpace = selection.containsMember(member, true);
						result = validBySelectionSpace;
					}
					else
					{
						//no selection restricts the context --> valid
						result = true;
					}
				}
			}
		}
		else if(operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER)
		{
			IComponentList componentList = characteristic.getSelectionSpace();
			if(componentList != null && componentList.isSingleMemberSelection(true))
			{
				IInfoObjectMember member = componentList.getSingleMember();
				if(member.getType().isSingleMember() || member.getType().isNode())
				{
					if(selection != null)
					{
						//if the single member in the selection space is a leaf or a node --> check whether
						//			 the selection space contains the selected member.
						validBySelectionSpace = componentList.containsMember(selection.getSingleMember(), true);
						result = validBySelectionSpace;
					}
					else
					{
						//no selection restricts the context --> valid
						result = true;
					}
				}
			}
		}		
		return result;
	}
	
	boolean checkSelectionState()
	{
		boolean result = true;
		
		if(validBySelectionSpace)
		{
			result = true;	
		}
		else
		{
			// The selection state check refuses to run until checkSelectionSpace has set the
			// state, unless that check already validated the context.
			if(checkState < CHECK_STATE_SELECTION_SPACE)
			{
				return false;
			}
			
			validBySelectionState = false;
			if(operator == CharacteristicContextOperator.ANY)
			{
				result = true;
			}
			else if(operator == CharacteristicContextOperator.RESULT)
			{
				result = true;
			}
			else if(operator == CharacteristicContextOperator.SINGLE_MEMBER)
			{
				IComponentList componentList = characteristic.getSelectionState();
				if(componentList != null && componentList.isSingleMemberSelection())
				{
					IInfoObjectMember member = componentList.getSingleMember();
					if(member.getType().isSingleMember())
					{
						if(selection != null)
						{
							//the selection member or leaf is valid if the selection contains the selected member
							validBySelectionState = selection.containsMember(member);
							result = validBySelectionState;
						}
						else
						{
							//no selection restricts the context --> valid
							result = true;
						}
					}
				}
			}
			else if(operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER)
			{
				IComponentList componentList = characteristic.getSelectionState();
				if(componentList != null && componentList.isSingleMemberSelection(true))
				{
					IInfoObjectMember member = componentList.getSingleMember();
					if(member.getType().isSingleMember() || member.getType().isNode())
					{
						if(selection != null)
						{
							//check whether the selection state filter contains at least a single member 
							//of the selected member of the selection
							List<IInfoObjectMember> singleMembers = selection.getSingleMembers();
							IInfoObjectMember singleMember = null;
							for(int i=0; i < singleMembers.size(); i++)
							{
								singleMember = singleMembers.get(i);
								// Any one single member of the selection found in the selection
								// state filter makes the context valid. An empty list of single
								// members leaves it invalid.
								validBySelectionState |= componentList.containsMember(singleMember, true);
							}								
							result = validBySelectionState;
							if (member.getType().isNode() && characteristic.getAxis() != null && characteristic.getAxis().getAxisName().isDrillAxis())
							{
								// A node filter on a drill axis still passes this step, but the
								// flag is cleared so the list geometry and member checks are not
								// skipped for it.
								validBySelectionState = false;
							}
						}
						else
						{
							//no selection restricts the context --> valid
							result = true;
						}
					}
				}
			}
		}
		if(result)
		{
			// checkState advances only on success. The checks must run in order (selection space,
			// selection state, list geometry, member), and each later check returns false while
			// the earlier step has not been reached.
			checkState = CHECK_STATE_SELECTION_STATE;
		}		
		return result;
	}
	

	boolean checkListGeometry()
	{
		boolean result = false;
		
		if(validBySelectionSpace || validBySelectionState)
		{
			result = true;	
		}
		else
		{
			if(checkState < CHECK_STATE_SELECTION_STATE)
			{
				return false;
			}
			if(operator == CharacteristicContextOperator.ANY)
			{
				result = true;
			}
			else if(operator == CharacteristicContextOperator.RESULT)
			{
				//for the RESULT operator on a drill axis: the results of the characteristic must not be hidden
				if(characteristic.getAxis() != null && characteristic.getAxis().getAxisName().isDrillAxis())
				{
					result = characteristic.getResultVisibility() != Visibility.HIDDEN;
				}
				else
				{
					//for the RESULT operator: no further validation needed, if the characteristic is located on the FREE axis
					//or no table (cube view has just a single cell...)
					result = true;
				}
			}
			else if(operator == CharacteristicContextOperator.SINGLE_MEMBER || operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER)
			{
				//for SINGLE_MEMBER and SINGLE_NODE_OR_MEMBER: only valid if the characteristic is on a drill axis
				if(characteristic.getAxis() != null && characteristic.getAxis().getAxisName().isDrillAxis())
				{
					result = true;
				}
			}
			else if(operator == CharacteristicContextOperator.LEVEL)
			{
				//for LEVEL operator: only valid if the characteristic is on a drill axis
				if(characteristic.getAxis() != null && characteristic.getAxis().getAxisName().isDrillAxis())
				{
					result = true;
				}
			}
		}		
		if(result)
		{
			checkState = CHECK_STATE_LIST_GEOMETRY;
		}		
		return result;
	}
	
	/**
	 * Returns false when checkMember could only accept. ANY without a selection accepts every
	 * member, and RESULT off a drill axis needs no per-member test.
	 */
	boolean memberCheckNecessary()
	{
		if(validBySelectionSpace || validBySelectionState)
			return false;
		else
		{
			if(operator == CharacteristicContextOperator.ANY && selection == null)
				return false;
			else if(operator == CharacteristicContextOperator.RESULT && (characteristic.getAxis() == null || characteristic.getAxis().getAxisName() == Axis.FREE))
				return false;
			else
				return true;
		}
	}
	
	boolean checkMember(IRsAxisTupleElement tupleElement)
	{
		boolean result = false;
		IQvCharacteristicMember member = tupleElement.getCharacteristicMember();

		
		if(validBySelectionSpace || validBySelectionState)
		{
			result = true;	
		}
		else
		{
			if(checkState < CHECK_STATE_LIST_GEOMETRY)
			{
				return false;
			}
			if(operator == CharacteristicContextOperator.ANY)
			{
				if(selection != null)
				{
					result = selection.containsMember(member, true);
				}
				else
				{
					result = true;
				}
			}
			else if(operator == CharacteristicContextOperator.RESULT)
			{
				result = member.getType() == MemberType.RESULT;
			}
			else if(operator == CharacteristicContextOperator.SINGLE_MEMBER)
			{
				//only single members of the axis are checked
				if(member.getType().isSingleMember())
				{
					//without a selection each single member is valid
					if(selection == null)
					{
						result = true;
					}
					else
					{
						//the member must be contained in the selection
						result =  selection.containsMember(member, true);
					}
				}
			}
			else if(operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER)
			{
				//members, formulas and nodes of the axis are checked
				if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.FORMULA || member.getType() == MemberType.SERVER_BASED_FORMULA
						|| member.getType().isNode())
				{
					if (selection == null)
					{
						result = true;
					}
					else
					{
						result = selection.containsMember(member, false);
					}
				}
			}
			else if(operator == CharacteristicContextOperator.LEVEL)
			{
				if(member.getType().isNode())
				{
					result = member.getNode().getLevel() == level;
				}
				else
				{
					if (tupleElement.getParent() != null &&
						tupleElement.getParent().getCharacteristicMember().getType().isNode())
					{
						// A non-node member is taken to sit one level below its parent node. For
						// example, a parent node on level 2 puts the member on level 3, which is
						// valid only when the context level number is 3.
						int levelNumber = tupleElement.getParent().getCharacteristicMember().getNode().getLevel().getLevelNumber() + 1;
						result = levelNumber == level.getLevelNumber();
					}
				}
				if (result && selection != null)
				{
					result =  selection.containsMember(member, true);
				}
			}
		}		
		if(result)
		{
			checkState = CHECK_STATE_MEMBER;
		}		
		return result;

	}
	
	public IQvCharacteristic getCharacteristic()
	{
		return characteristic;
	}

	
	/**
	 * Get the operator of the context.
	 *
	 * @return characteristic context operator
	 */
	public CharacteristicContextOperator getOperator()
	{
		return operator;
	}
	
	
	/**
	 * Set the operator of the context.
	 *
	 * @param theOperator operator for the characteristic context
	 */	
	public void setOperator(CharacteristicContextOperator theOperator)
	{
		// Default contexts stay editable even when the exception itself is not changeable.
		if(!defaultContext && !exception.isChangeable())
		{
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		
		if(this.operator != theOperator)
		{
			this.operator = theOperator;
			//remove selection if the operator does not support a selection
			if (!operator.supportsSelection())
			{
				//if we already have set a selection --> we need to unregister as listener on the selection component
				if(selection != null)
				{
					((IEventSource)selection).unregisterEventListener(EventTypes.STATE_CHANGED, this);
				}
				selection = null;
			}
			
			// The exception is marked changed only when the operator actually changes.
			exception.setChanged();
		}
	}
	

	/**
	 * Set a selection.
	 *
	 * @param theSelection Selection to restrict the range of valid tuple elements
	 */		
	public void setSelection(IComponent theSelection)
	{
		if(!defaultContext && !exception.isChangeable())
		{
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		
		// The selection must be built on this very characteristic (identity comparison). Null
		// clears the selection.
		if(theSelection != null && theSelection.getInfoObject() != characteristic)
		{
			throw new BicsBaseRuntimeException("InvalidSelection", new Object[] {theSelection.getInfoObject().toString()});
		}
		
		//if we already have set a selection --> we need to unregister as listener on the selection component
		if(this.selection != null)
		{
			((IEventSource)this.selection).unregisterEventListener(EventTypes.STATE_CHANGED, this);
		}
		
		this.selection = theSelection;
		
		if(this.selection != null)
		{
			//register as listener on the selection component for changes
			((IEventSource)this.selection).registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		
		exception.setChanged();
		
	}

	
	/**
	 * Get the selection, or null, if no selection has been set.
	 *
	 * @return Selection to restrict the range of valid tuple elements
	 */
	public IComponent getSelection()
	{
		return selection;
	}

	
	/**
	 * Get the exception corresponding to the context.
	 *
	 * @return Exception
	 */
	public IQvException getException()
	{
		return exception;
	}

	
	public boolean equals(Object obj)
	{
		if(!(obj instanceof QvCharacteristicContext))
		{
			return false;
		}
		QvCharacteristicContext other = (QvCharacteristicContext)obj;
		// Two contexts are equal only if they hold the same exception and characteristic
		// instances.
		return exception == other.exception && characteristic == other.characteristic;
	}
	

	
	public int hashCode()
	{
		// Hashing on the characteristic alone is consistent with equals, because equal contexts
		// share the characteristic instance.
		return characteristic.hashCode();
	}
	
	public void onEvent(IEvent event)
	{
		// it is not allowed to change a query view which is used in an exception
		if (!exception.isChangeable())
			throw new BicsBaseRuntimeException("UnsupportedOperation");

		//forward notification to the exception
		this.exception.setChanged();
	}

	/**
	 * Set the level whose members are valid and switch the operator
	 * to {@link CharacteristicContextOperator#LEVEL}.
	 * The level needs to belong to a hierarchy of the characteristic.
	 *
	 * @param theLevel Level from the navigation hierarchy
	 */
	public void setLevel(ILevel theLevel)
	{
		if(!defaultContext && !exception.isChangeable())
		{
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}


		if(theLevel != null && theLevel.getHierarchy().getCharacteristic() != this.characteristic) 
		{
			//the level does not belong to the characteristic
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		// setOperator runs first, so switching to LEVEL applies its selection handling before the
		// level is stored.
		if(this.operator != CharacteristicContextOperator.LEVEL || this.level != theLevel)
		{
			this.setOperator(CharacteristicContextOperator.LEVEL);
			this.level = theLevel;
			//forward notification to the exception
			this.exception.setChanged();
		}
	}
	
	public ILevel getLevel()
	{
		return level;
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_OPERATOR, this.getOperator().getName());
		if (this.getOperator() == CharacteristicContextOperator.LEVEL)
		{
			// The level is stored only by its number and resolved again through the
			// characteristic's hierarchy when read.
			domWriter.addElement(SeDomConstants.DOM_LEVEL, this.getLevel().getLevelNumber() + "");
		}
		// A selection is written only while the operator supports one, matching what
		// readStateFromDom accepts.
		if (selection != null && this.getOperator().supportsSelection())
		{
			domWriter.addNode(SeDomConstants.DOM_SELECTION);
			((IStateDomWriter)selection).writeStateIntoDom(domWriter, mode);
			domWriter.nodeCompleted();
		}
	}
	
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
	{
		String operatorString = domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_OPERATOR);
		// A missing or unknown operator name falls back to the exception's default operator.
		CharacteristicContextOperator operator = CharacteristicContextOperator.get(operatorString);
		if (operator == null)
			operator = exception.getDefaultCharacteristicContextOperator();
		// Reading goes through the public setters, so it throws for a non-default context of an
		// exception that is not changeable.
		this.setOperator(operator);
		// The selection is cleared before reading, so a state without a selection node leaves none
		// behind.
		this.setSelection(null);
		if (domReader.hasChildren())
		{
			domReader.firstChild();
			do
			{
				String tagName = domReader.getName();
				if (operator.supportsSelection() && SeDomConstants.DOM_SELECTION.equals(tagName))
				{
					this.setSelection(characteristic.createSelectionComponent(domReader, null));
				}
				else if (operator == CharacteristicContextOperator.LEVEL && SeDomConstants.DOM_LEVEL.equals(tagName) && characteristic.isHierarchyAssigned())
				{
					// The level is restored only when a hierarchy is assigned and the number
					// resolves to a level. Otherwise the previous level is kept.
					int levelNumber = (int) domReader.getInt();
					ILevel level = characteristic.getHierarchy().getLevel(levelNumber);
					if (level != null)
					{
						this.setLevel(level);
					}
				}
			}
			while (domReader.next());
			domReader.childrenCompleted();
		}
		// Always reports success, even when the level or selection could not be restored.
		return true;
	}
	
	public String getName() {
		return this.getCharacteristic().getName();
	}
	public String getText() {
		return this.getCharacteristic().getText();
	}
	public String toString()
	{
		return StateDomConverterServices.getString(this, 5L);
	}
	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}

}
