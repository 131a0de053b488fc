/*
 * Models an interval selection on one info object, with low and high bound members and integer
 * shifts. The bounds and shifts live on the provider-side interval held in the inherited
 * providerComponent. Getters map provider members back to consumer members through infoObject, and
 * setters unwrap consumer members into provider objects and raise STATE_CHANGED. Around this state
 * the class reads and writes DOM state, copies from another interval, converts to and from an
 * including "BT" SelOptLine, validates against selection capabilities, and tests membership,
 * equality and single-member status.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.util.ranges.Operator;
import com.sap.ip.bi.base.util.ranges.SelOptLine;
import com.sap.ip.bi.base.util.ranges.SelOptLineBuilder;
import com.sap.ip.bi.base.util.ranges.Sign;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

import java.util.Arrays;
import java.util.List;

/**
 * Represent an Intervall
 */
public class Interval extends Component implements IInterval, IEventListener
{
	/**
	 * Standard Constructor
	 * @param infoObject
	 * @param providerComponent
	 */
	public Interval(InfoObject infoObject, IProviderInterval providerComponent)
	{
		super(infoObject);
		// Every bound and shift accessor casts this to IProviderInterval, so it is the only store
		// of the interval's bounds and shifts.
		this.providerComponent = providerComponent;
		
	}

	/**
	 * Returns false unless both bounds exist and fit one of two comparison modes. If both bounds
	 * are ordinary members or server formulas, names are compared case-sensitively and
	 * inclusively. Otherwise the presentation of a literal bound is used and values are compared
	 * ignoring case. Any other mix of types yields false.
	 */
	protected boolean containsMemberComponentTypeSpecific(IInfoObjectMember member)
	{
		IInfoObjectMember low = getLow();
		IInfoObjectMember high = getHigh();
		if (low == null || high == null)
		{
			return false;
		}
		
		// A single-member exit is replaced by the member it yields, and that can be null, which is
		// why both bounds are checked again below.
		if(low.getType() == MemberType.SINGLE_MEMBER_EXIT)
			low = ((ISingleMemberExit)low).getMember();
		
		if(high.getType() == MemberType.SINGLE_MEMBER_EXIT)
			high = ((ISingleMemberExit)high).getMember();
		
		if (low != null && high != null)
		{
			if ((low.getType() == MemberType.MEMBER || low.getType() == MemberType.SERVER_BASED_FORMULA) &&
			    (high.getType() == MemberType.MEMBER || high.getType() == MemberType.SERVER_BASED_FORMULA))
			{
				String txt = member.getName();
				String lowText = low.getName();
				String highText = high.getName();
				// Example: low "A", high "C" gives true for "B" and "C" but false for "D" or "a",
				// because compareTo orders uppercase before lowercase.
				return txt.compareTo(lowText) >= 0 && txt.compareTo(highText) <= 0; 
			}

			Presentation presentationToUse = null;
			
			// When both bounds are literals, the low bound's presentation is the one used.
			if(low.getType() == MemberType.LITERAL_MEMBER)
				presentationToUse = ((ILiteralMember)low).getPresentation();
			else if(high.getType() == MemberType.LITERAL_MEMBER)
				presentationToUse = ((ILiteralMember)high).getPresentation();
			
			if(presentationToUse != null)
			{
				String txt = member.getValue(presentationToUse);
				String lowText = low.getValue(presentationToUse);
				String highText = high.getValue(presentationToUse);
				
				if(txt == null || lowText == null || highText == null)
					return false;
				
				// Example: low "abc", high "ABZ", member "Abd" compares as "abd", which lies
				// between "abc" and "abz", so the result is true.
				return txt.compareToIgnoreCase(lowText) >= 0 && txt.compareToIgnoreCase(highText) <= 0;
			}
		}
		return false;
	}

	
	/**
	 * Returns null while the provider has no low bound. Other methods compare the results of
	 * getLow and getHigh with ==.
	 */
	public IInfoObjectMember getLow()
	{	
		IProviderInterval provObj = (IProviderInterval)providerComponent;
		if (provObj.getLow() == null)
		{
			return null;
		}
		return infoObject.getMember(provObj.getLow());
	}


	public IInfoObjectMember getHigh()
	{
		IProviderInterval provObj = (IProviderInterval)providerComponent;
		if (provObj.getHigh() == null)
		{
			return null;
		}
		return infoObject.getMember(provObj.getHigh());
	}


	/**
	 * A non-null member must come from the same selector instance, or
	 * UnsupportedOperationException is thrown. It must also implement IObjectProviderAccess, since
	 * its provider object is what gets stored. Null clears the bound. STATE_CHANGED is raised on
	 * every call, even when the value is unchanged.
	 */
	public void setLow(IInfoObjectMember member)
	{
		if (member != null)
		{
			if (member.getInfoObject().getSelector() != getInfoObject().getSelector())
			{
				throw new UnsupportedOperationException("Member needs to be of the same selector instance!");
			}
			((IProviderInterval) providerComponent).setLow((IProviderInfoObjectMember) ((IObjectProviderAccess) member).getProviderObject());
		}
		else
		{
			((IProviderInterval) providerComponent).setLow(null);
		}
		raiseEvent(EventTypes.STATE_CHANGED);
	}


	/**
	 * Same rules as setLow, applied to the high bound.
	 */
	public void setHigh(IInfoObjectMember member)
	{
		if (member != null)
		{
			if (member.getInfoObject().getSelector() != getInfoObject().getSelector())
			{
				throw new UnsupportedOperationException("Member needs to be of the same selector instance!");
			}
			((IProviderInterval) providerComponent).setHigh((IProviderInfoObjectMember) ((IObjectProviderAccess) member).getProviderObject());
		}
		else
		{
			((IProviderInterval) providerComponent).setHigh(null);
		}
		raiseEvent(EventTypes.STATE_CHANGED);
	}


	/**
	 * @param evt
	 */
	@Override
	public void onEvent(IEvent evt)
	{
		// Events this interval raised itself are not echoed back as a second STATE_CHANGED.
		if (evt.getSourceObject() != this)
		{
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}


	public ComponentType getType()
	{
		return ComponentType.INTERVAL;
	}


  /**
   * Each bound that is present is written as its own node holding the member's state, with flag
   * 0x800 added to the caller's flags. A missing bound writes no node, and readStateFromDom then
   * leaves the interval untouched.
   */
  @Override
  public void writeStateIntoDom(IDomWriter writer, long flags)
  {
    super.writeStateIntoDom(writer, flags);

    if (getLow() != null)
    {
      writer.addNode(SeDomConstants.DOM_LOW_VALUE);
      ((IStateDomWriter)getLow()).writeStateIntoDom(writer, flags | 0x800L);
      writer.nodeCompleted();
    }

    if (getHigh() != null)
    {
      writer.addNode(SeDomConstants.DOM_HIGH_VALUE);
      ((IStateDomWriter)getHigh()).writeStateIntoDom(writer, flags | 0x800L);
      writer.nodeCompleted();
    }
  }

  /**
   * Reads with no list of received members and without allowing values that do not exist.
   */
  @Override
  public boolean readStateFromDom(IDomReader reader, boolean exists)
  {
	return readStateFromDom(reader, exists, null);
  }
  
  public boolean readStateFromDom(IDomReader reader, boolean exists
		          , IComponentList receivedMembers)
  {
	  return readStateFromDom(reader, exists,  receivedMembers, false);
  }

  /**
   * Scans the child nodes for low and high nodes and ignores any other names. A repeated node
   * overwrites the earlier result. The bounds are only replaced when both were found and at least
   * one differs by identity, and true is returned only in that case.
   */
  public boolean readStateFromDom(IDomReader reader, boolean exists
          , IComponentList receivedMembers, boolean allowNotExistingValues)
  {
	boolean     valChanged = false;
  	IInfoObjectMember newLowMember = null;
  	IInfoObjectMember newHighMember = null;
  	
    if (reader.hasChildren())
    {
    	reader.firstChild();
    	do
		{
    		String name = reader.getName();
			if (SeDomConstants.DOM_LOW_VALUE.equals(name))
			{
				newLowMember = getMemberFromChildren(reader, receivedMembers, allowNotExistingValues);
			}
			else if (SeDomConstants.DOM_HIGH_VALUE.equals(name))
			{
				newHighMember = getMemberFromChildren(reader, receivedMembers, allowNotExistingValues);
			}
		}
    	while(reader.next());
    	
    	// Pairs with firstChild above so the reader returns to the parent level.
    	reader.childrenCompleted();
    	
    	if(newLowMember != null && newHighMember != null)
    	{
    		// Set the values only if they have really changed!
    		if(getLow() != newLowMember || getHigh() != newHighMember)
    		{			
    			// Each setter raises its own STATE_CHANGED, so a change here produces two events.
    			setLow(newLowMember);
    			setHigh(newHighMember);
    			valChanged = true;
    		}
    	}
    }
    
    return valChanged;
  }

  
  @Override
  public boolean copyContent(IComponent selection)
  {
	  return copyContent(selection, false);
  }
  
  /**
   * Runs only when the base copy succeeds, and the source is then cast to IInterval. If the high
   * bound cannot be resolved and missing values are not allowed, false is returned after the low
   * bound and low shift have already been copied.
   */
  @Override
  public boolean copyContent(IComponent selection, boolean allowNotExistingValues)
  {
    IInfoObjectMember member;

    if (super.copyContent(selection, allowNotExistingValues))
    {
      member = infoObject.getMember(((IInterval)selection).getLow());
      if (member == null)
      {
    	  if(allowNotExistingValues == false)
    		  return false;
    	  else  // create a member from the value
    	  {
    		  // A missing member is replaced by a literal whose KEY value is the source bound's
    		  // name.
    		  ILiteralMember lm = infoObject.createPresentationLiteralMember();
    		  lm.setValue(Presentation.KEY, ((IInterval)selection).getLow().getName());
    		  member = lm;
    	  }
      }
	  
      setLow(member);
      setLowShift(((IInterval)selection).getLowShift());

      member = infoObject.getMember(((IInterval)selection).getHigh());
      if (member == null)
      {
    	  if(allowNotExistingValues == false)
    		  return false;
    	  else  // create a member from the value
    	  {
    		  ILiteralMember lm = infoObject.createPresentationLiteralMember();
    		  lm.setValue(Presentation.KEY, ((IInterval)selection).getHigh().getName());
    		  member = lm;
    	  }
      }
	  setHigh(member);
      setHighShift(((IInterval)selection).getHighShift());
      return true;
    }

    return false;
  }

	public int getLowShift()
	{
		return ((IProviderInterval)providerComponent).getLowShift();
	}


	/**
	 * Unlike setLow, this raises STATE_CHANGED only when the shift actually changes.
	 */
	public void setLowShift(int shift)
	{
		if(getLowShift() != shift)
		{
			((IProviderInterval)providerComponent).setLowShift(shift);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}


	public int getHighShift()
	{
		return ((IProviderInterval)providerComponent).getHighShift();
	}


	/**
	 * Raises STATE_CHANGED only when the value differs, as setLowShift does.
	 */
	public void setHighShift(int shift)
	{
		if(getHighShift() != shift)
		{
			((IProviderInterval)providerComponent).setHighShift(shift);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/** 
	 * see {@link IInterval#getDisplayString()} 
	 */
	public String getDisplayString(PresentationType presentationType, boolean omitAttributes)
	{
		// Builds "low[shift] - high[shift]". Example: low "A" with shift 2 and high "B" with shift
		// -1 gives "A+2 - B-1". On a compound info object, real members use the non-compound
		// display key instead of getDisplayString. If either bound is null the whole result is "",
		// even after the low part was built.
		String result = null;
		
		IInfoObjectMember member = getLow();

		// Low might be null in an intermediate state
		if(member == null)
			return "";
		
		if (infoObject.isCompound() && (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA))
			result = (member).getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
		else
			result = member.getDisplayString(presentationType, omitAttributes);

		int lowShift = getLowShift();
		// A positive shift needs an explicit "+", while a negative one already carries its minus
		// sign when concatenated.
		if (lowShift > 0)
			result += "+" + lowShift; //$NON-NLS-1$
		if (lowShift < 0)
			result += "" + lowShift; //$NON-NLS-2$
		result += " - "; //$NON-NLS-1$

		member = getHigh();
		// High might be null in an intermediate state
		if(member == null)
			return "";
		if (infoObject.isCompound() && (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA))
			result += (member).getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
		else
			result += member.getDisplayString(presentationType, omitAttributes);

		int highShift = getHighShift();
		if (highShift > 0)
			result += "+" + highShift; //$NON-NLS-1$
		if (highShift < 0)
			result += ""+ highShift; //$NON-NLS-1$
		return result;
	}

  /**
   * Counts as a single member only on a non-compound info object, when low and high are the same
   * instance with equal shifts and isSingleMember accepts the low bound.
   */
  public boolean isSingleMemberSelection(boolean allowNode)
  {
    if (getLow() == null)
    {
      return false;
    }
	
    // an interval with the same high and low value counts as a single member
    if (!infoObject.isCompound() && getLow() == getHigh() && getLowShift() == getHighShift() && isSingleMember(getLow(), allowNode) )
    {
      return true;
    }
    return false;
  }

  /**
   * Throws UnsupportedOperationException unless this is a single-member selection whose low bound
   * belongs to this info object. A single-member exit is unwrapped before returning.
   */
  public IInfoObjectMember getSingleMember()
  {
	if(isSingleMemberSelection(true))
	{
		IInfoObjectMember member = getLow();
		if(member == null || member.getInfoObject() != getInfoObject())
		{
			throw new UnsupportedOperationException();
		}
	
		if(member.getType() == MemberType.SINGLE_MEMBER_EXIT)
			member = ((ISingleMemberExit)member).getMember();
	
		return member;
	}
    throw new UnsupportedOperationException();
  }

	IInfoObjectMember getMemberFromChildren(IDomReader reader, IComponentList receivedMembers)
	{
		return getMemberFromChildren(reader, receivedMembers, false);
	}
	
	/**
	 * Returns the first member child that getMember resolves to non-null, or null if there is
	 * none. The break leaves the loop, so childrenCompleted still runs.
	 */
	IInfoObjectMember getMemberFromChildren(IDomReader reader, IComponentList receivedMembers
			                  , boolean allowNotExistingValues)
	{
		IInfoObjectMember  member = null;

		if (reader.hasChildren())
		{
			reader.firstChild();
			do
			{
				String   name = reader.getName();

				if (SeDomConstants.DOM_MEMBER.equals(name))
				{
					member = getMember( reader, receivedMembers, allowNotExistingValues);
					if(member != null)
						break;
				}
			}
			while (reader.next());
			reader.childrenCompleted();
		}
		return member;
	}


  /**
   * Returns null if a bound is missing, has a nonzero shift, or yields no text. Text only comes
   * from members, server formulas (display key, or the non-compound one on compound objects) and
   * literals. Message collecting is switched off during the lookups and switched back on in the
   * finally block, so the early returns restore it too.
   */
  @Override
	SelOptLine getInputSelOptLine()
	{
		IInfoObjectMember lowMember;
		IInfoObjectMember highMember;	
		String lowText = null;
		String highText = null;
		
		// Suppress Messagecollecting
		((IMessageProducer) this.infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
	
		try
		{
			lowMember = getLow();
			if(lowMember == null || (getLowShift() != 0))
				return null;
		
			highMember = getHigh();
			if(highMember == null || (getHighShift() != 0))
				return null;
				
			if(lowMember.getType() == MemberType.MEMBER || lowMember.getType() == MemberType.SERVER_BASED_FORMULA)
			{
				if(lowMember.getInfoObject().isCompound())
				{
					lowText = lowMember.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
				}
				else
				{	
					lowText = lowMember.getValue(Presentation.DISPLAY_KEY);
				}
			}
			else if(lowMember.getType() == MemberType.LITERAL_MEMBER)
			{
				lowText = ((ILiteralMember)lowMember).getText();
			}
		
			if(lowText == null)
				return null;
		
			if(highMember.getType() == MemberType.MEMBER || highMember.getType() == MemberType.SERVER_BASED_FORMULA)
			{
				if(highMember.getInfoObject().isCompound())
				{
					highText = highMember.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
				}
				else
				{	
					highText = highMember.getValue(Presentation.DISPLAY_KEY);
				}
			}
			else if(highMember.getType() == MemberType.LITERAL_MEMBER)
			{
				highText = ((ILiteralMember)highMember).getText();
			}
		
			if(highText == null)
				return null;
		
			// Example: bounds "100" and "200" become an including BT line from "100" to "200".
			return SelOptLineBuilder.BuildSelOptLine(Sign.INCLUDING, Operator.BT, lowText, highText);
		}
		finally
		{	// activate Messagecollecting
			((IMessageProducer) this.infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
		}
	}
  
  /**
   * Only an including BT line is applied; anything else returns false and changes nothing. Texts
   * are looked up with the key presentation that fits compoundness, and unresolved texts become
   * literal members. A null or empty High makes the high bound the same instance as the low one.
   * Both shifts are reset to 0.
   */
  @Override
  boolean setInput(SelOptLine selOptLine)
  {
  	if(selOptLine.getSign() == Sign.INCLUDING && selOptLine.getOperator() == Operator.BT)
  	{
  		IInfoObjectMember lowMember = null;
  		IInfoObjectMember highMember = null;
  		Presentation keyPresentation;
  		
  		if(infoObject.isCompound())
  			keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
  		else
  			keyPresentation = Presentation.DISPLAY_KEY;
  		
  		lowMember = infoObject.getMember(selOptLine.Low(), keyPresentation);
  		if(lowMember == null)
  		{
  			lowMember = infoObject.createPresentationLiteralMember();
  			((ILiteralMember)lowMember).setValue(keyPresentation, selOptLine.Low());
  		}
  		if(selOptLine.High() != null && selOptLine.High().length() != 0)
  		{
  			highMember = infoObject.getMember(selOptLine.High(), keyPresentation);
  			if(highMember == null)
  			{
  				highMember = infoObject.createPresentationLiteralMember();
  				((ILiteralMember)highMember).setValue(keyPresentation, selOptLine.High()); 				
  			}
  		}
  		else
  		{
  			highMember = lowMember;
  		}
  		setLow(lowMember);
  		setLowShift(0);
  		setHigh(highMember);
  		setHighShift(0);
  		return true;
  	}
  	return false;
  }
  
  	@Override
	boolean validateInput(SelOptLine selOptLine)
	{
		// Accepts exactly the lines setInput applies.
		if(selOptLine.getSign() == Sign.INCLUDING && selOptLine.getOperator() == Operator.BT)
			return true;
		return false;
	}
  

	/**
	 * Adds a low literal and then a high literal to the read-ahead list, with the key presentation
	 * chosen as in setInput. The high literal is added even when High is empty.
	 */
	@Override
	void prepareSetInput(SelOptLine selOptLine, IComponentList readAheadSelections)
	{
		ILiteralMember lm;
		Presentation keyPresentation;
		
		if(infoObject.isCompound())
			keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
		else
			keyPresentation = Presentation.DISPLAY_KEY;
			
		lm = getInfoObject().createPresentationLiteralMember();
		lm.setValue(keyPresentation, selOptLine.Low());
		readAheadSelections.addMember(lm);
		
		lm = getInfoObject().createPresentationLiteralMember();
		lm.setValue(keyPresentation, selOptLine.High());
		readAheadSelections.addMember(lm);		
	}
	

	/**
	 * A missing low bound fails, and the "Incomplete" message is only added in edit mode, as are
	 * the other messages here. A missing high bound is set to the low member, which raises
	 * STATE_CHANGED before the later checks run. Validation then fails if the capabilities support
	 * neither intervals nor ranges, or if either bound is a node.
	 */
	public boolean validate(ISelectionCapabilities selCaps, boolean editMode, boolean cleanNonValid) 
	{
		IInfoObjectMember mbr = getLow();
		IInfoObjectMember high = getHigh();
		if(mbr == null)
		{
			if(editMode)
				getMessageManagerBase().addMessage(Level.ERROR, getClass(), "Incomplete", new Object[] { this.infoObject.getText() }); //$NON-NLS-1$
			return false;
		}
		
		if(infoObject.isCompound() && !(mbr.getType() == MemberType.MEMBER || mbr.getType() == MemberType.SERVER_BASED_FORMULA))
		{
			
		}

		
		if(high == null)
		{
			setHigh(mbr);
			high = mbr;
		}

		if(infoObject.isCompound() && !(high.getType() == MemberType.MEMBER || high.getType() == MemberType.SERVER_BASED_FORMULA))
		{
			
		}
		
		
		
		if(selCaps.supportsInterval() == false && selCaps.supportsRange() == false)
		{
			if(editMode)
				getMessageManagerBase().addMessage(Level.ERROR, getClass(), "NoIntervalls", new Object[] { this.infoObject.getText() }); //$NON-NLS-1$
			return false;
		}
		
		if(mbr.getType().isNode() || high.getType().isNode())
		{
			if(editMode)
				getMessageManagerBase().addMessage(Level.ERROR, getClass(), "NoNodesInRanges", new Object[] { this.infoObject.getText() }); //$NON-NLS-1$
			return false;
		}
		
		return true;
	}

  	/**
  	 * Against a single member, an interval with neither bound set equals it only when its get()
  	 * returns null. With a low bound set, the compound flag, bound identity, and low, high and
  	 * operand shifts must all match before the members are compared. Against another interval, low
  	 * and high are compared with their shifts. When the low bound is missing, only the other low
  	 * is checked. Any other component type leaves the comparison to the operand.
  	 */
  	@Override
	protected boolean equals(IComponent operand)
	{
		if(operand.getType() == ComponentType.SINGLE_MEMBER)
		{
			ISingleMember singleMember = (ISingleMember)operand;
			IInfoObjectMember lowMember = getLow();
			
			if(lowMember == null)
			{
				if(getHigh()== null)
					return lowMember == ((ISingleMember)operand).get();
				else
					return false;
			}
			else
			{
				if(this.infoObject.isCompound() || lowMember != getHigh() ||  getLowShift() != getHighShift() ||  getLowShift() != singleMember.getShift())
				return false;

				return lowMember.equals(singleMember.get());
			}
		}
		else if(operand.getType() == ComponentType.INTERVAL)
		{

			IInfoObjectMember lm = getLow();
			IInfoObjectMember hm = getHigh();
			
			IInterval i = (IInterval)operand;
			IInfoObjectMember lm2 = i.getLow();
			IInfoObjectMember hm2 = i.getHigh();
			
			boolean bResult = true;
			
			if(lm == null)
			{	// Unvollständig gespeichertes Interval;
				if(lm2  != null)
					bResult = false;
			}
			else
			{
				bResult =  lm.equals(lm2) && getLowShift() == ((IInterval)operand).getLowShift();
				if(bResult)
				{
					if(hm == null)
					{	// Unvollständig gespeichertes Interval;
						if(hm2  != null)
							bResult = false;
					}
					else
					{
						bResult = hm.equals(hm2) && getHighShift() == ((IInterval)operand).getHighShift();
					}
				}
			}
			return bResult;
		}
		return operand.equals(this);
	}
  	
	@Override
	protected boolean isRangeSelection()
	{
		// Differing bound instances, or any compound info object, count as a range even when the
		// bounds are equal.
		return getLow() != getHigh() || infoObject.isCompound();
	}
		
	@Override
	protected boolean isNodeSelection()
	{
		return false;
	}
	
	public boolean isOnlySingleMembersSelection( boolean includeNodeMembers )
	{
		// Delegates to the inherited no-argument single-member check.
		return isSingleMemberSelection();
	}
	
	public List getSingleMembers()
	{
		/*
		 * This method assume the selection is a single member selection!
		 */
		IInfoObjectMember singleMember = getSingleMember();
		// Always a one-element list; getSingleMember throws when this is not a single-member
		// selection.
		return Arrays.asList(singleMember);
	}

	
	/**
	 * Each literal bound is replaced by what getMemberFromLiteral finds in the list. If that
	 * result is still a literal, the bound is kept and false is returned, but the other bound is
	 * still attempted.
	 */
	public boolean resolveLiterals( List replacementMembers)
	{	boolean ok = true;
	
		IInfoObjectMember lm = getLow();
		if(lm != null && lm.getType() == MemberType.LITERAL_MEMBER)
		{
			IInfoObjectMember newMember = getMemberFromLiteral((ILiteralMember)lm, replacementMembers);
			if(newMember.getType() != MemberType.LITERAL_MEMBER)
				setLow(newMember);
			else
				ok = false;
		}
		
		lm = getHigh();
		if(lm != null && lm.getType() == MemberType.LITERAL_MEMBER)
		{
			IInfoObjectMember newMember = getMemberFromLiteral((ILiteralMember)lm, replacementMembers);
			if(newMember.getType() != MemberType.LITERAL_MEMBER)
				setHigh(newMember);
			else
				ok = false;
		}
		
		return ok;
	}

}
