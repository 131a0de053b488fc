/*
 * Range is a selection component that keeps its sign and operator in the provider component and
 * inherits the low and high values and shifts from Interval. Setters write straight to the
 * provider and raise a STATE_CHANGED event, so the provider object is the only store of range
 * state. The same state moves through three paths: DOM serialization (writeStateIntoDom and
 * readStateFromDom), selection option lines (getInputSelOptLine, setInput, validateInput and
 * prepareSetInput), and copyContent from another range. Validation, equality, membership tests,
 * node checks and display all branch on the operator, and including BETWEEN ranges are mostly
 * handed to the Interval logic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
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
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.regex.Pattern;

/**
 * Selection component of type range. A range has a sign and a range operator;
 * ranges with operator between reuse the interval logic of the super class.
 */
public class Range extends Interval implements IRange
{
   /**
    * The provider component is later cast to IProviderRange by every sign and operator accessor,
    * so a provider that does not implement that interface fails with a ClassCastException on first
    * access, not here.
    */
   public Range( InfoObject infoObject, IProviderInterval providerComponent )
   {
      super( infoObject, providerComponent );
   }
   
   /**
    * Reads the sign from the provider on every call, so there is no local copy that could go stale
    * after the provider changes.
    */
   public RangeSign getSign()
   {
      IProviderRange providerMember = (IProviderRange)providerComponent;
      return providerMember.getSign();
   }
   
   @Override
   public ComponentType getType()
   {
      return ComponentType.RANGE;
   }

   /**
    * Each setter raises its own STATE_CHANGED event, so callers that set operator and sign
    * together, as copyContent and setInput do, raise two events.
    */
   public void setSign( RangeSign sign )
   {
      IProviderRange providerMember = (IProviderRange)providerComponent;
      providerMember.setSign(sign);
      raiseEvent( EventTypes.STATE_CHANGED );
   }

   public RangeOperator getOperator()
   {
      IProviderRange providerMember = (IProviderRange)providerComponent;
      return providerMember.getOperator();
   }
   
   /**
    * Excluding ranges never count as a single member, and comparison and pattern operators never
    * do either. Example: INCLUDING with EQUAL on a plain member goes to isSingleMember for the low
    * value, while INCLUDING with LESS_THAN returns false.
    */
   @Override
   public boolean isSingleMemberSelection( boolean allowNode )
   {
      if ( getSign() == RangeSign.EXCLUDING )
      {
         return false;
      }
      
      RangeOperator operator = getOperator();
      if ( operator == RangeOperator.BETWEEN )
      {
         return super.isSingleMemberSelection( allowNode );
      }
      
      if ( operator == RangeOperator.EQUAL )
      {
         IInfoObjectMember member = getLow();
         return isSingleMember( member, allowNode );
      }
      
      return false;
   }
   
   /**
    * Only the operator changes; low, high and shifts are left untouched, so switching from BETWEEN
    * to EQUAL keeps the old high value in the interval.
    */
   public void setOperator( RangeOperator operator )
   {
      IProviderRange providerMember = (IProviderRange)providerComponent;
      providerMember.setOperator( operator );
      raiseEvent( EventTypes.STATE_CHANGED );
   }
   
   /**
    * Writes the operator, the sign and the low and high values of this range component into the DOM.
    */
   @Override
   public void writeStateIntoDom( IDomWriter domWriter, long mode )
   {
      // The operator attribute is skipped when null, but the sign element is always written;
      // readStateFromDom later returns without changes when either one is missing.
      domWriter.addNodeAttribute( "type", getType().toString() );
      
      RangeOperator operator = getOperator();
      if ( operator != null )
      {
         domWriter.addNodeAttribute( SeDomConstants.DOM_ATTRIBUTE_OPERATOR, operator.toString() );
      }
      domWriter.addElement(SeDomConstants.DOM_SIGN , getSign().toString() );

      // The two between operators write LOW and HIGH children and every other operator writes one
      // VALUE child, matching the tags readStateFromDom looks for. Each child is written only when
      // its member is set.
      if ( (operator == RangeOperator.BETWEEN) || (operator == RangeOperator.NOT_BETWEEN) )
      {
   			if ( getLow() != null )
   			{
   				domWriter.addNode( SeDomConstants.DOM_LOW_VALUE );
   				((IStateDomWriter) (IInfoObjectMember)getLow()).writeStateIntoDom(domWriter, mode | 0x800L);
   			  domWriter.nodeCompleted();
   			}
   			if ( getHigh() != null )
   			{
   				domWriter.addNode( SeDomConstants.DOM_HIGH_VALUE );
   				((IStateDomWriter) (IInfoObjectMember)getHigh()).writeStateIntoDom(domWriter, mode | 0x800L);
   			  domWriter.nodeCompleted();
   			}
      }
      else
      {
        if ( getLow() != null )
        {
          domWriter.addNode( "VALUE" );
          ((IStateDomWriter) (IInfoObjectMember)getLow()).writeStateIntoDom(domWriter, mode | 0x800L);
          domWriter.nodeCompleted();
        }
      }
   }
   
   @Override
   public boolean copyContent( IComponent component )
   {
	   // Defaults to not allowing missing values, so a source value with no matching member in
	   // this info object makes the copy return false.
	   return copyContent (component, false);
   }

 
   @Override
   public boolean copyContent( IComponent component, boolean allowNotExistingValues )
   {
      // A different component type is a programming error. A different info object is accepted
      // only if both sides are characteristics and compatible; incompatible ones return false
      // before anything changes.
      if ( getType() != component.getType() )
         throw new BicsProgrammErrorException();
      
      if ( getInfoObject() != component.getInfoObject() )
      {
         if ( !(getInfoObject() instanceof ICharacteristic) || !(component.getInfoObject() instanceof ICharacteristic) )
         {
            throw new BicsProgrammErrorException();
         }
         
         if ( !getInfoObject().isCompatible(component.getInfoObject()) )
         {
            return false;
         }
      }
      
      // Operator and sign are applied before the values are resolved, so a later false return
      // leaves them already changed and their events already raised.
      IRange oldRange = (IRange)component;
      RangeOperator operator = oldRange.getOperator();
      setOperator( operator );
      setSign( oldRange.getSign() );
      
      // The low value is resolved through this range's own info object. When it is missing and
      // allowed, a literal member is built whose key is the source member's name.
      IInfoObjectMember member = infoObject.getMember( ((IInterval)component).getLow() );   
      if ( member == null )
      {
          if ( !allowNotExistingValues )
          {
          	return false;
          }
          ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
          literalMember.setValue( Presentation.KEY, ((IInterval)component).getLow().getName() );
          member = literalMember;
      }
      setLow( member );
      setLowShift( ((IInterval)component).getLowShift() );
      
      // High value and high shift are copied only for the two between operators; for other
      // operators the high value this range already held stays in place.
      if (     ( operator == RangeOperator.BETWEEN )
      	    || ( operator == RangeOperator.NOT_BETWEEN) )
      {
         member = infoObject.getMember( ((IInterval)component).getHigh() );   
         if ( member == null )
         {
            if ( !allowNotExistingValues )
            {
            	return false;
            }
            ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
            literalMember.setValue( Presentation.KEY, ((IInterval)component).getHigh().getName() );
            member = literalMember;
         }
         setHigh( member );
         setHighShift( ((IInterval)component).getHighShift() );
      }
      
      return true;
   }
   
   @Override
   public String getDisplayString( PresentationType presentationType, boolean omitAttributes )
   {
      String result = null;
      
      RangeOperator operator = getOperator();
      if ( operator == RangeOperator.BETWEEN )
      {
         // for between, use the interval display string
         result = super.getDisplayString( presentationType, omitAttributes );
      }
      else if ( operator == RangeOperator.NOT_BETWEEN )
      {
         // NOT_BETWEEN reuses the interval text wrapped in outward brackets. Example: an interval
         // text "A - B" becomes "] A - B [".
         result = "] " + super.getDisplayString( presentationType, omitAttributes ) + " [";
      }
      else
      {
		   // A missing low value returns an empty string at once, so even an excluding range gets
		   // no sign prefix in that case.
		   IInfoObjectMember member = getLow();
		   
		   if (member == null) {
			   return "";
		   }
		   
         // The compounding-free key is used only for compounded info objects with a comparison
         // operator and a low value of plain member or server-based formula type; any other
         // combination uses the member's own display string.
         if ( (operator == RangeOperator.EQUAL) 
            || !infoObject.isCompound() 
            || (member.getType() != MemberType.MEMBER && member.getType() != MemberType.SERVER_BASED_FORMULA) )
         {
            // use the member(type) display method in all other cases
            result = member.getDisplayString( presentationType, omitAttributes );
         }
         else
         {
            // compounded members with a comparison operator show the key without compounding
            result = member.getValue( Presentation.DISPLAY_KEY_NOT_COMPOUND );
         }
         
         // The low shift is appended with an explicit sign. Example: value "X" with shift 3 gives
         // "X+3", and shift -2 gives "X-2"; shift 0 adds nothing.
         int shift = getLowShift();
         if ( shift > 0 )
         {
            result += "+" + shift;
         }
         if ( shift < 0 )
         {
            result += "-" + (-shift);
         }
         
         // EQUAL and CONTAINS_PATTERN show the bare value; every other non-between operator
         // prefixes its own display string.
         if ( (operator != RangeOperator.EQUAL) && (operator != RangeOperator.CONTAINS_PATTERN) )
         {
            // prefix the operator
            result = operator.getDisplayString() + result;
         }
      }
      
      // The exclusion prefix goes in front of the whole text, including any operator prefix and
      // brackets built above.
      if ( getSign() == RangeSign.EXCLUDING )
      {
         // The prefix depends on a boolean application property: "<>" when it is set, "!"
         // otherwise.
         boolean isSapBydSystem = getInfoObject().getSelector().getApplication().getProperties().getBooleanValue("IS_SAP_BYD_SYSTEM");
		   if ( isSapBydSystem )
         {
            return "<>" + result;
         }
         return "!" + result;
      }

      return result;
   }
   
   @Override
   public boolean readStateFromDom( IDomReader domReader, boolean defaultState )
   {
      // Both shorter overloads end in the full overload with no read-ahead selection and with
      // missing values not allowed.
      return readStateFromDom( domReader, defaultState, null );
   }
	
   @Override
   public boolean readStateFromDom( IDomReader domReader, boolean defaultState, IComponentList readAheadSelection )
   {
	   return readStateFromDom(domReader, defaultState, readAheadSelection, false);
   }
   
   /**
    * Reads the operator attribute and then the SIGN, VALUE, LOW and HIGH children, and returns
    * whether any state was changed. Children with other tags are ignored.
    */
   @Override
   public boolean readStateFromDom( IDomReader domReader, boolean defaultState, IComponentList readAheadSelection, boolean allowNotExistingValues )
   {
      boolean isDirty = false;
      
      // A node without children carries no sign or value, so nothing is read and the range stays
      // unchanged.
      if ( domReader.hasChildren() == false )
      {
         return isDirty;
      }
      
      RangeSign sign = null;
      RangeOperator operator = RangeOperator.get( domReader.getAttributeString( SeDomConstants.DOM_ATTRIBUTE_OPERATOR ) );
      // A missing or unknown operator returns before the children are entered, so the reader is
      // not moved into them.
      if ( operator == null )
      {
         return false;
      }
      
      IInfoObjectMember lowMember = null;
      IInfoObjectMember highMember = null;
      IInfoObjectMember member = null;
      
      domReader.firstChild();
      // Inside this do-while, continue jumps to the loop condition, so domReader.next() still runs
      // and the reader moves on after each matched child.
      do
      {
        String tagName = domReader.getName(); 
        if (SeDomConstants.DOM_SIGN.equals(tagName))
        {
    	  sign = RangeSign.get(domReader.getString());
    	  continue;
        }        
      	
        if ("VALUE".equals(tagName))
    	{
     	   member = getMemberFromChildren(domReader, readAheadSelection,allowNotExistingValues);
     	   continue;
    	}        
        if ( SeDomConstants.DOM_LOW_VALUE.equals(tagName))
        {
           lowMember = getMemberFromChildren(domReader, readAheadSelection, allowNotExistingValues);
           continue;
        }
        if ( SeDomConstants.DOM_HIGH_VALUE.equals(tagName))
        {
           highMember = getMemberFromChildren(domReader, readAheadSelection, allowNotExistingValues);
           continue;
        }
      }
      while ( domReader.next() );
      // Children must be closed only after the loop has reached the last child, which leaves the
      // reader back at this node.
      domReader.childrenCompleted();
      
      // Without a sign nothing is applied, even if value children were read.
      if (sign == null)
      {
    	  return isDirty;
      }
    		
      // Only the two between operators read the LOW and HIGH children; every other operator takes its member from
      // the VALUE child. Changes are detected by reference, so an equal but distinct member object
      // still counts as a change.
      boolean isBetween = (operator == RangeOperator.BETWEEN) || (operator == RangeOperator.NOT_BETWEEN);
      
      // The sign is applied on its own, so a changed sign is stored and reported dirty even when
      // the values below are incomplete and left alone. Shifts are never read here and keep their
      // current values.
      if (sign != getSign())
      {
         setSign( sign );
         isDirty = true;
      }
      
      if (isBetween)
      {
    	  // For between operators both members must be present; then operator, low and high are
    	  // replaced together so the provider never holds a between operator with only one new
    	  // bound.
    	  if ((lowMember != null) && (highMember != null) 
    	   && ((getOperator() != operator) || (getLow() != lowMember) || (getHigh() != highMember)) )
          {
             setOperator( operator );
             setLow( lowMember );
             setHigh( highMember );
             isDirty = true;
          }
      }
      else
      {
    	  // Any other operator needs only the VALUE member; the high value is not cleared.
    	  if ((member != null) && ((getOperator() != operator) || (getLow() != member)) )
    	  {
    	    setOperator( operator );
    	    setLow( member );
    	    isDirty = true;
    	  }
      }
      
      return isDirty;
   }
   
   /**
    * Converts this range into a selection option line for input.
    * Returns null if the range cannot be represented, e.g. because of a shift
    * or a member without a usable key.
    */
   @Override
   SelOptLine getInputSelOptLine()
   {
      // message collecting is suspended during the conversion
      ((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
      // The finally block switches message collecting back on for every exit, including each early
      // null return.
      try
      {
         RangeOperator operator = getOperator();
      
         IInfoObjectMember lowMember = getLow();
         // A shifted value has no plain key, so any non-zero shift makes the range unrepresentable
         // as an option line.
         if (    ( null == lowMember )
              || ( 0 != getLowShift() ) )
         {
            return null;
         }
         IInfoObjectMember highMember = null;
         if ( (getOperator() == RangeOperator.BETWEEN) || (getOperator() == RangeOperator.NOT_BETWEEN) )
         {
        	highMember = getHigh();
            if ( null == highMember
                  || (getHighShift() != 0) )
            {
               return null;
            }
         }
         
         String lowString = null;
         String highString = null;

         Presentation keyPresentation;
         
         // Same key rule as in setInput: EQUAL or a non-compounded info object uses the full
         // display key, and compounded comparisons use the key without compounding, so a line
         // produced here resolves to the same member when it is read back.
         if ((!infoObject.isCompound()) || (operator == RangeOperator.EQUAL))
        	 keyPresentation = Presentation.DISPLAY_KEY;
         else
        	 keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;

         boolean isNode = false;
         // Low members that are neither single members, literals nor nodes leave lowString null
         // and give a null result below.
         if (lowMember.getType().isSingleMember())
         {
            lowString = lowMember.getValue( keyPresentation );
         }
         else if (lowMember.getType()==MemberType.LITERAL_MEMBER)
         {
            lowString = ((ILiteralMember)lowMember).getText();
         }
         else if (lowMember.getType().isNode())
         {
        	// Nodes skip the high member lookup below, because the high string is already taken by
        	// the node type name.
        	isNode = true;
        	
            INode node = (INode) lowMember;
           	INodeType nodeType = node.getNodeType();
      		lowString = node.getValue(Presentation.DISPLAY_KEY);
      		  
      		// for nodes the high string carries the node type name
      		if (nodeType.hasAlternativeName())
      		{
   		      highString = nodeType.getAlternativeName();	
      		}
      		else
      		{
      		  highString = nodeType.getName();
      		}
         }
         
         if ( null == lowString )
         {
            return null;
         }
         
         // For between operators a high member of a type other than single member or literal
         // leaves highString null, which also gives a null result.
         if (!isNode && ((getOperator() == RangeOperator.BETWEEN) || (getOperator() == RangeOperator.NOT_BETWEEN)))
         {
            if (highMember.getType().isSingleMember())
            {
               highString = highMember.getValue( keyPresentation );
            }
            else if (highMember.getType()==MemberType.LITERAL_MEMBER)
            {
               highString = ((ILiteralMember)highMember).getText();
            }
            
            if ( null == highString )
            {
               return null;
            }
         }
         
         // Maps each range operator to the matching option-line operator; any operator not listed
         // leaves op null and the method returns null.
         Operator op = null;         
         
         if ( operator == RangeOperator.EQUAL )
         {
            op = Operator.EQ;
         }
         else if ( operator == RangeOperator.BETWEEN )
         {
            op = Operator.BT;
         }
         else if ( operator == RangeOperator.CONTAINS_PATTERN )
         {
            op = Operator.CP;
         }
         else if ( operator == RangeOperator.LESS_EQUAL )
         {
            op = Operator.LE;
         }
         else if ( operator == RangeOperator.LESS_THAN )
         {
            op = Operator.LT;
         }
         else if ( operator == RangeOperator.GREATER_THAN )
         {
            op = Operator.GT;
         }
         else if ( operator == RangeOperator.GREATER_EQUAL )
         {
            op = Operator.GE;
         }
         else if (operator == RangeOperator.NOT_EQUAL)
         {
            op = Operator.NE;
         }
         else if (operator == RangeOperator.NOT_BETWEEN)
         {
            op = Operator.NB;
         }
         else if (operator == RangeOperator.NOT_CONTAINS_PATTERN)
         {
            op = Operator.NP;
         }
         
         if ( null == op )
         {
            return null;
         }
         // The node operator replaces whatever was mapped, but only after the mapping succeeded.
         // Example: a node low value with NOT_EQUAL first maps to NE and then becomes ND.
         if (isNode)
         {
        	op = Operator.ND;
         }

         Sign sign = null;
         if (getSign() == RangeSign.EXCLUDING)
         {
        	 sign = Sign.EXCLUDING;
         }
         else
         {
        	 sign = Sign.INCLUDING;
         }
         
         return SelOptLineBuilder.BuildSelOptLine(sign, op, lowString, highString);
      }
      finally
      {
         ((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
      }
   }

   @Override
   boolean setInput( SelOptLine selOptLine )
   {
      // find the operator.
      RangeOperator operator = null;
      
      // Only EQ, BT, CP, LE, LT, GT, GE and ND are accepted; any other operator returns false
      // before the range is touched.
      Operator op = selOptLine.getOperator();
      boolean isNode = false;
      
      if ( op == Operator.EQ )
      {
         operator = RangeOperator.EQUAL;
      }
      else if ( op == Operator.BT )
      {
         operator = RangeOperator.BETWEEN;
      }
      else if ( op == Operator.CP )
      {
         operator = RangeOperator.CONTAINS_PATTERN;
      }
      else if ( op == Operator.LE )
      {
         operator = RangeOperator.LESS_EQUAL;
      }
      else if ( op == Operator.LT )
      {
         operator = RangeOperator.LESS_THAN;
      }
      else if ( op == Operator.GT )
      {
         operator = RangeOperator.GREATER_THAN;
      }
      else if ( op == Operator.GE )
      {
         operator = RangeOperator.GREATER_EQUAL;
      }
      else if (op == Operator.ND)
      {
    	  operator = RangeOperator.EQUAL;
    	  isNode = true;
      }
      
      if ( null == operator )
      {
         return false;
      } 

      // find the sign
      RangeSign    sign = RangeSign.INCLUDING;
      // Any sign other than EXCLUDING is read as INCLUDING.
      if (selOptLine.getSign() == Sign.EXCLUDING)
      {
    	 sign = RangeSign.EXCLUDING;
      }
      
      // find the low value
      IInfoObjectMember lowMember = null;
      
      // find the high value, but only necessary for between
      IInfoObjectMember highMember = null;
      
      if (!isNode)
      {
         Presentation keyPresentation;
         
         if ((!infoObject.isCompound()) || (operator == RangeOperator.EQUAL))
        	 keyPresentation = Presentation.DISPLAY_KEY;
         else
        	 keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;

         // use a literal member if no member with that key exists
         lowMember = infoObject.getMember(selOptLine.Low(), keyPresentation);
         // A missing member turns into a literal member holding the line's low text in the chosen
         // key presentation, so free input is kept even without matching master data.
         if ( null == lowMember )
         {
            lowMember = infoObject.createPresentationLiteralMember();
            ((ILiteralMember)lowMember).setValue(keyPresentation, selOptLine.Low());
         }
        
         // The low shift is reset to 0 because option lines carry no shifts.
         setOperator(operator);
         setSign(sign);
         setLow(lowMember);
         setLowShift(0);
         
         // Only BT sets a high value; for other operators the previous high value of the interval
         // is left in place.
         if ( operator == RangeOperator.BETWEEN )
         {
            highMember = infoObject.getMember(selOptLine.High(), keyPresentation);
            if ( null == highMember )
            {
               highMember = infoObject.createPresentationLiteralMember();
               ((ILiteralMember)highMember).setValue(keyPresentation, selOptLine.High());
            }
        
            setHigh(highMember);
            setHighShift(0);
         }
      }
      else
      {
    	// A node line resolves its low value through getHierarchyNodeForInput; when no node is
    	// found the method returns false with operator, sign and low unchanged.
    	lowMember = getHierarchyNodeForInput(selOptLine);
    	
    	if ( null == lowMember )
        {
           return false;
        }
    	
        // Unlike the non-node branch, the low shift is not reset here.
        setOperator(operator);
        setSign(sign);
        setLow(lowMember);
      }
  
      return true;
   }
   
   /**
    * Checks whether the operator of the given line can be mapped to a range operator.
    */
   @Override
   boolean validateInput( SelOptLine selOptLine )
   {
      // Uses the same operator table as setInput, so it returns true for exactly the operators
      // setInput can map, without checking the values.
      RangeOperator operator = null;
      Operator op = selOptLine.getOperator();
      
      if ( op == Operator.EQ )
      {
         operator = RangeOperator.EQUAL;
      }
      else if ( op == Operator.BT )
      {
         operator = RangeOperator.BETWEEN;
      }
      else if ( op == Operator.CP )
      {
         operator = RangeOperator.CONTAINS_PATTERN;
      }
      else if ( op == Operator.LE )
      {
         operator = RangeOperator.LESS_EQUAL;
      }
      else if ( op == Operator.LT )
      {
         operator = RangeOperator.LESS_THAN;
      }
      else if ( op == Operator.GT )
      {
         operator = RangeOperator.GREATER_THAN;
      }
      else if ( op == Operator.GE )
      {
         operator = RangeOperator.GREATER_EQUAL;
      }
      else if (op == Operator.ND)
      {
    	  operator = RangeOperator.EQUAL;
      }
      
      if ( null == operator )
      {
         return false;
      } 

      return true;

   }

   @Override
   void prepareSetInput( SelOptLine selOptLine, IComponentList readAheadSelections )
   {
      // The key presentation here depends only on compounding, not on the operator, so a
      // compounded info object always queues the key without compounding.
      Presentation keyPresentation;
      if (infoObject.isCompound())
    	  keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
      else
    	  keyPresentation = Presentation.DISPLAY_KEY;
      
      // Literal members for the low value, and for the high value when the operator is BT, are
      // added to the read-ahead list passed in by the caller.
      ILiteralMember member = getInfoObject().createPresentationLiteralMember();
      member.setValue(keyPresentation, selOptLine.Low());
      readAheadSelections.addMember(member);
      
      if (selOptLine.getOperator() == Operator.BT)
      {
         member = getInfoObject().createPresentationLiteralMember();
         member.setValue(keyPresentation, selOptLine.High());
         readAheadSelections.addMember(member);
      }
   }
   
   @Override
   public boolean validate( ISelectionCapabilities capabilities, boolean raiseMessages, boolean autoCorrect )
   {
      // Operator and low value must both be set; otherwise the method ends with the Incomplete
      // error further down.
      RangeOperator operator = getOperator();
	   IInfoObjectMember low = getLow();
		   
	   if ((operator != null) && (low != null)) {
		   // Including and excluding BETWEEN ranges both go to the interval validation, so the
		   // excluding check below does not apply to them.
		   if (operator == RangeOperator.BETWEEN) {
		   
			   // Between operator has additional validations regarding intervals
			   return super.validate(capabilities, raiseMessages, autoCorrect);			   
		   }
		   
		   // Excluding ranges need excluding support for every operator handled below.
		   if ( (getSign() == RangeSign.EXCLUDING) && !capabilities.supportsExcluding() )
	      {
	         if ( raiseMessages )
	         {
	            getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoExcluding", 
	                                                new Object[] { infoObject.getText() } );
	         }
	         return false;
	      }
	      
	      // EQUAL is valid unless a node is used without node selection support, or an excluded
	      // node is used without support for excluding nodes; the literal warnings in between do
	      // not make it invalid.
	      if ( operator == RangeOperator.EQUAL )
	      {
	    	 if (!capabilities.supportsNodeSelection() && low.getType().isNode())
	    	 {
		         if ( raiseMessages )
		         {
		            getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoNodes", 
		                                                new Object[] { infoObject.getText() } );
		         }
		         return false;
	    	 }
	    	 
	    	 // A literal low value means no matching member was found, so a warning is raised, but
	    	 // only when messages are requested.
	    	 if (raiseMessages && low.getType() == MemberType.LITERAL_MEMBER )
	    	 {
	    		String name=low.getName();
	    		// The hyphen must have a character on both sides that is not a blank. Example:
	    		// "100-200" has index 3 with '0' before and '2' after, so the warning suggests
	    		// "100 - 200"; "100 - 200" and "-5" get the plain warning.
	    		int index=name.indexOf('-');
	    		
	    		// a hyphen without surrounding blanks may be meant as an interval
	    		if (index > 0 && index <name.length()-1 && name.charAt(index-1)!=' ' && name.charAt(index+1)!=' ')
	    		{
	    			String name2=name.substring(0, index)+" - "+name.substring(index+1);
	    			getMessageManagerBase().addMessage( Level.WARNING, this.getClass(), "NoMasterDataInterval", 
	                        new Object[] { infoObject.getText(), name,name2} );
	    		}
	    		else
	    		{
    			  getMessageManagerBase().addMessage( Level.WARNING, this.getClass(), "NoMasterdata", 
                                                  new Object[] { infoObject.getText(), name} );
	    		}
	    	 }
	    	 
	    	 if ((getSign() == RangeSign.EXCLUDING) && !capabilities.supportsExcludingOfNodes() && low.getType().isNode())
	    	 {
		         if ( raiseMessages )
		         {
		            getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoExcluding", 
		                                                new Object[] { infoObject.getText() } );
		         }
		         return false;
	    	 }
	    	 
	         return true;
	      }
	      else if ( operator == RangeOperator.CONTAINS_PATTERN )
	      {
	         // Pattern ranges depend only on pattern support in the capabilities.
	         if ( capabilities.supportsPattern() )
	         {
	            return true;
	         }
	         else
	         {
	            if ( raiseMessages )
	            {
	               getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoPattern", 
	                                                   new Object[] { infoObject.getText() } );
	            }
	            return false;
	         }
	      }
	      else if ( operator == RangeOperator.NOT_CONTAINS_PATTERN )
	      {
	         // NOT_CONTAINS_PATTERN, NOT_BETWEEN and NOT_EQUAL are rejected whatever the
	         // capabilities say.
	         if ( raiseMessages )
	         {
	            getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoNotContainPattern" );
	         }
	         return false;
	      }
	      else if ( operator == RangeOperator.NOT_BETWEEN )
	      {
	         if ( raiseMessages )
	         {
	            getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoNotBetween" );
	         }
	         return false;
	      }
	      else if ( operator == RangeOperator.NOT_EQUAL )
	      {
	         if ( raiseMessages )
	         {
	            getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoNotEqual" );
	         }
	         return false;
	      }
	      else
	      {
	         if (infoObject.isCompound() && (low.getType() != MemberType.MEMBER) && (low.getType() == MemberType.SERVER_BASED_FORMULA) )
	         {
	         }

	         // The remaining comparison operators (less, greater and their equal forms) are valid
	         // only when ranges are supported.
	         if ( !capabilities.supportsRange() )
	         {
	            if ( raiseMessages )
	            {
	               getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "NoRanges", 
	                                                   new Object[] { infoObject.getText() } );
	            }
	            return false;
	         }
	         else
	         {
	             return true;
	         }
	      }
	   }
	   
	   if (raiseMessages)
	   {
	      getMessageManagerBase().addMessage( Level.ERROR, this.getClass(), "Incomplete", 
                                          new Object[] { infoObject.getText() } );
	   }
	   
	   return false;
   }
      
   @Override
   protected boolean equals( IComponent other )
   {
      // A range equals a single member only in two cases: an including BETWEEN range that the
      // interval comparison accepts, or an including EQUAL range with the same shift and an equal
      // low value.
      if ( other.getType() == ComponentType.SINGLE_MEMBER )
      {
         // Only including ranges can equal a single member.
         if ( getSign() != RangeSign.INCLUDING )
         {
            return false;
         }
    	  
    	 if (getOperator() == RangeOperator.BETWEEN)
         {
            return super.equals( other );
         }
         
    	 if (getOperator() != RangeOperator.EQUAL)
    	 {
    	    return false;
    	 }

         // The cast is safe after the type check above, which limits this branch to single-member
         // components.
         ISingleMember singleMember = (ISingleMember)other;
    	  
    	 // Check the shift.
    	 if (singleMember.getShift() != getLowShift())
    	 {
            return false;
         }
         
    	 // Check the low value.
         IInfoObjectMember low = getLow();
         // Two missing values count as equal, so an EQUAL range without a low value equals an
         // empty single member with the same shift.
         if ( null == low && null == singleMember.get() )
         {
            return true;
         }
         else if (   ( null != low )
                  && ( low.equals(singleMember.get()) ))
         {
            return true;
         }
         
         return false;
      }
      else if ( other.getType() == ComponentType.INTERVAL )
      {
         // Only an including BETWEEN range can equal a plain interval, and then the interval
         // comparison decides.
         if ( getSign() != RangeSign.INCLUDING )
         {
            return false;
         }
         if ( getOperator() != RangeOperator.BETWEEN )
         {
            return false;
         }
         
         return super.equals( other );
      }
      else if ( other.getType() == ComponentType.RANGE )
      {
         // Range to range needs the same sign and operator first, and then equal values and
         // shifts; high values take part only for the two between operators.
         IRange otherRange = (IRange) other;
         if ( getSign() != otherRange.getSign() )
         {
            return false;
         }
         if ( getOperator() != otherRange.getOperator() )
         {
            return false;
         }
         
         IInfoObjectMember low = getLow();
         IInfoObjectMember high = null;
         if (   ( getOperator() == RangeOperator.BETWEEN )
         	 || ( getOperator() == RangeOperator.NOT_BETWEEN) )
         {
        	high = getHigh();
         }
         IInfoObjectMember otherLow = otherRange.getLow();
         IInfoObjectMember otherHigh = null;
         if (   ( otherRange.getOperator() == RangeOperator.BETWEEN )
        	 || ( otherRange.getOperator() == RangeOperator.NOT_BETWEEN) )
         {
        	otherHigh = otherRange.getHigh();
         }
         
         // When this low value is null and the other is null too, equal stays true and the high
         // values are not compared.
         boolean equal = true;
         
         // Compare the low value via the objects.
         if ( (null == low) && (null != otherLow) )
         {
            equal = false;
         }
         else if ( null != low )
         {
            // Shifts take part in equality. Example: low "X" with shift 1 differs from low "X"
            // with shift 0.
            equal = low.equals(otherLow)  && (getLowShift() == otherRange.getLowShift());
            if (equal)
            {
               // Compare the high value via the objects.
               if ( (null == high) && (null != otherHigh) )
               {
                  equal = false;
               }
               else if ( null != high )
               {
                  equal = high.equals(otherHigh) && (getHighShift() == otherRange.getHighShift());
               }
            }
         }
     
         return equal;
      }
      return false;
   }
   
   @Override
   protected boolean containsMemberComponentTypeSpecific( IInfoObjectMember member, boolean resolveNodes )
   {
	  boolean result;
	  // Local copies of operator and sign are changed below so the negated operators reuse the
	  // positive checks; the provider's state is not modified.
	  RangeOperator operator = getOperator();
      RangeSign sign = getSign();
	  
      // negated operators are mapped to their positive form with inverted sign
      if ( operator == RangeOperator.NOT_EQUAL )
      {
    	 operator = RangeOperator.EQUAL;
         sign = (sign == RangeSign.INCLUDING) ? RangeSign.EXCLUDING : RangeSign.INCLUDING ;
      }
    
      if ( operator == RangeOperator.NOT_BETWEEN )
      {
    	 operator = RangeOperator.BETWEEN;
         sign = (sign == RangeSign.INCLUDING) ? RangeSign.EXCLUDING : RangeSign.INCLUDING ;
      }
     
      // A single-member exit is unwrapped to the member it holds, so the checks below compare
      // against the real member.
      IInfoObjectMember lowMember = getLow();
      if (lowMember != null && lowMember.getType() == MemberType.SINGLE_MEMBER_EXIT)
      {
    	lowMember = ((ISingleMemberExit)lowMember).getMember();
      }
    
      // A missing low value or candidate returns false before the sign is applied, so even an
      // excluding range reports no containment here.
      if ( (null == lowMember) || (null == member) )
      {
         return false;
      }
      
      if ( operator == RangeOperator.EQUAL )
      {    	  
         // Depth 0 is passed to the member comparison; resolveNodes is passed on so node low
         // values can take part.
         result = super.memberContainsMember(lowMember, member, resolveNodes, 0);
      }
      else if ( operator == RangeOperator.BETWEEN )
      {
         // BETWEEN uses the interval's bound check; with NOT_BETWEEN mapped to BETWEEN above, the
         // final negation gives the outside test.
         result = super.containsMemberComponentTypeSpecific(member);
      }
      else
      {
         // The remaining operators compare the key strings.
    	 Presentation presentation = null;
    	 // A literal low value supplies its own presentation, so the candidate is compared by that
    	 // same key; otherwise both sides use their names.
    	 if (lowMember.getType() == MemberType.LITERAL_MEMBER)
    	 {
    		presentation = ((ILiteralMember)lowMember).getPresentation(); 
    	 }
    	 String lowValue = lowMember.getName();
    	 // Null names are read as empty strings, so the comparisons below never get null.
    	 if (null == lowValue) lowValue = "";
      	 String memberValue;
      	 if (null != presentation)
         {
      		memberValue = member.getValue(presentation);
         }
      	 else
      	 {
      	    memberValue = member.getName();
      	 }
      	 if (null == memberValue) memberValue = "";
         // Comparisons are case-insensitive and by string, not number. Example: low "B" and
         // candidate "a" give a negative compare, so LESS_THAN is true; "10" sorts before "9".
         if ( operator == RangeOperator.LESS_EQUAL )
         {
            result = memberValue.compareToIgnoreCase(lowValue) <= 0;
         }
         else if ( operator == RangeOperator.LESS_THAN )
         {
            result = memberValue.compareToIgnoreCase(lowValue) < 0;
         }
         else if ( operator == RangeOperator.GREATER_EQUAL )
         {
            result = memberValue.compareToIgnoreCase(lowValue) >= 0;
         }
         else if ( operator == RangeOperator.GREATER_THAN )
         {
            result = memberValue.compareToIgnoreCase(lowValue) > 0;
         }
         else if ( operator == RangeOperator.CONTAINS_PATTERN )
         {
        	// Replace the special character * by the regular expression
         	// character sequence .*
         	String regEx = lowValue.replaceAll("\\*", ".*");
         	// Pattern.matches needs the whole value to match and is case-sensitive. Any other
         	// regex characters in the low value keep their regex meaning. Example: "A*" becomes
         	// "A.*" and matches "ABC" but not "xABC".
         	result = Pattern.matches(regEx, memberValue);
         }
         else
         {
            // other operators are not handled
            result = false;
         }
      }
      
      // The sign, possibly flipped for a negated operator, is applied last. Example: NOT_EQUAL
      // with EXCLUDING becomes EQUAL with INCLUDING, so the raw equality result is returned.
      if ( sign == RangeSign.EXCLUDING )
      {
         return !result;
      }
      return result;
   }
   
   @Override
   protected boolean isNodeSelection()
   {
      // Including BETWEEN ranges use the interval rule. Otherwise only an including EQUAL range,
      // which is not a range selection, can be a node selection, and only when its low value is a
      // node.
      if ( (getOperator() == RangeOperator.BETWEEN) && (getSign() == RangeSign.INCLUDING) )
      {
         return super.isNodeSelection();
      }
      if ( this.isRangeSelection() )
      {
         return false;
      }
      return (getLow() != null) && (getLow().getType().isNode());
   }
   
   @Override
   protected boolean isRangeSelection()
   {
      if ( (getOperator() == RangeOperator.BETWEEN) && (getSign() == RangeSign.INCLUDING) )
      {
         return super.isRangeSelection();
      }
      // Every operator other than EQUAL, and every excluding range, counts as a range selection.
      // Example: an EXCLUDING EQUAL range returns true.
      return (getOperator() != RangeOperator.EQUAL) || (getSign() != RangeSign.INCLUDING);
   }

}
