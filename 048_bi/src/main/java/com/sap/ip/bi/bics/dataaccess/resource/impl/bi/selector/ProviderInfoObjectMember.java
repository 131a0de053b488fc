/*
 * Abstract member of an info object that caches its string values in several presentations (key,
 * texts, display keys and others) in an array indexed by Presentation.getIndex. getValue fetches
 * missing presentations lazily through the owning info object. One bit mask records which
 * presentations hold values and another records which have already been requested, so each is
 * fetched at most once. Attribute values live in child attribute members that are created on
 * demand. The typed accessors parse the key string.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberCacheSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNodeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Every presentation lookup first maps the requested presentation through simplifyPresentation, so
 * several presentations can share one cache slot.
 */
public abstract class ProviderInfoObjectMember  implements IBIProviderObject, IObject, IProviderInfoObjectMember, IProviderPresentationMemberCacheSupport, IProviderAttributeContainerMember
{ 
      public ProviderInfoObjectMember(ProviderInfoObject infoObject)
      {
        this.infoObject = infoObject;
      }

  public ISessionAnchor getApplication()
  {
    return infoObject.getApplication();  
  }
  
    public String getValue(Presentation p, PresentationType pt)
    {
        // A negative index after simplification means the presentation is not supported, and the
        // method returns null.
        int i = simplifyPresentation(p).getIndex();
        if (i >= 0)
        {
            // The mixed compound display key delivered with a result set is held separately and
            // wins only for RESULT_SET access.
            if (i == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT.getIndex() && pt == PresentationType.RESULT_SET && presentationMixedCompoundResultSet != null)
            {
                return presentationMixedCompoundResultSet;
            }            
            // A fetch happens only when the slot is empty and the presentation was never
            // requested, so a value that comes back empty does not cause a second round trip.
            if (presentations[i] == null && !checkPresentationRead(p))
            {
                //jump from node to contained members needed
                if (getType().isNode())
                {
                              // The node branch assumes this object is a ProviderNode; the
                              // presentations come from the node type, not from the info object.
                              ProviderNodeType nodetype = (ProviderNodeType) ((ProviderNode) this).getNodeType();

                              List<Presentation> neededPresentations = new ArrayList<Presentation>(nodetype.getPresentations());
                              // The non-compound key variants are fetched only when they are the
                              // one requested, which keeps the retrieval smaller.
                              if (p != Presentation.KEY_NOT_COMPOUND)
                                neededPresentations.remove(Presentation.KEY_NOT_COMPOUND);
                              if (p != Presentation.DISPLAY_KEY_NOT_COMPOUND)
                                neededPresentations.remove(Presentation.DISPLAY_KEY_NOT_COMPOUND);
                              // When the node type shares this info object's base, the display key
                              // variants are also dropped unless requested.
                              if (nodetype.getBaseInfoObjectName().equals(infoObject.getBaseInfoObjectName()))
                              {
                                if (p != Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
                                            neededPresentations.remove(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
                                          if (p != Presentation.DISPLAY_KEY)
                                            neededPresentations.remove(Presentation.DISPLAY_KEY);
                              }
                              infoObject.retrievePresentations(neededPresentations, Collections.singleton(this), nodetype);
                              // All requested presentations are marked as read, including those
                              // that came back empty.
                              addPresentationsToReadPresentations(neededPresentations); 
                }
                else
                {   
                  List<Presentation> neededPresentations = new ArrayList<Presentation>(((IProviderPresentationSupport)getInfoObject()).getPresentations());                  
                  if (p != Presentation.KEY_NOT_COMPOUND)
                    neededPresentations.remove(Presentation.KEY_NOT_COMPOUND);
                  if (p != Presentation.DISPLAY_KEY_NOT_COMPOUND)
                    neededPresentations.remove(Presentation.DISPLAY_KEY_NOT_COMPOUND);
                  // A mixed compound request does not fetch the plain display key as well.
                  if (p== Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
                    neededPresentations.remove(Presentation.DISPLAY_KEY);
                  infoObject.retrievePresentations(neededPresentations, Collections.singleton(this));
                  addPresentationsToReadPresentations(neededPresentations);
                }
            }
            String pres = presentations[i];
     
            // An empty display-key value is shown as "#", the inverse of setValue, which stores
            // "#" as an empty key.
            if (p.isKeyPresentation() && p.isDisplayPresentation() && (pres == null || pres.length() == 0))
            {
                pres = "#"; //empty display key
            }
            
            // a missing text falls back to the default text
            else
            {
              // An empty text falls back to getDefaultText, which may itself fetch the display
              // key.
              if (p.isTextPresentation() && (pres == null || pres.length() == 0))
                pres = getDefaultText();
            }             
            
            return pres;
        }

        return null;
    }

    private boolean checkPresentationRead(Presentation p)
    {
        // Tests the bit at the presentation's index; for example, index 3 checks the value 8.
        return (readPresentationMask  & (1 << p.getIndex())) > 0;
    }

    private void addPresentationsToReadPresentations(List<Presentation> neededPresentations)
    {

      for (Presentation presentation : neededPresentations) 
      {
        readPresentationMask = addPresentationToPresentationMask(readPresentationMask, presentation);
      }
    }
    
    // Fallback text used by getValue when no text is available
    protected String getDefaultText()
    {
      return getValue(Presentation.DISPLAY_KEY);
    }

    public String getValue(Presentation p)
    {
        return getValue(p, PresentationType.MEMBER_ACCESS);
    }

public boolean hasCachedPresentation(Presentation p)
{
  // Attribute id 0 means this member's own presentations; it is true only for a non-empty cached
  // value.
  return hasPresentation(p,0);
}

public String getCachedValue(Presentation p)
{
  // A cached value is non-null, so getValue here returns it without any retrieval.
  return hasCachedPresentation(p) ? getValue(p) : null;
}

/**
     * Add a single presentation to a presentation mask
     *
     * @param presentationMask the presentation mask
     * @param presentation  identifier of the presentation
     *
     * @return new presentation mask
     */
    private static int addPresentationToPresentationMask(int presentationMask, Presentation presentation)
    {
        // For example, mask 1 with index 2 gives 1 | 4 = 5.
        return presentationMask | 1 << presentation.getIndex();
    }

    
    /**
     * Get a presentation mask from a collection
     *
     * @param c the collection
     *
     * @return presentation mask
     */
    public static int getPresentationMask(Collection c)
    {
        // Every element must be a Presentation or the cast fails; an empty collection gives 0.
        int presentationMask = 0;

        for (Iterator it = c.iterator(); it.hasNext();)
        {
            Presentation presentation = (Presentation) it.next();

            presentationMask |= (1 << presentation.getIndex());
        }

        return presentationMask;
    }

    public boolean checkAvailabilityOfPresentations(int presentationMask)
    {
        // Result members keep no cache, so they report every presentation as available.
        if (getType().isResult())
        {
            // result do not have cached values
            return true;
        }

        // Every requested bit must be set; for example, requested 6 against available 4 gives
        // false.
        return (availablePresentationMask & presentationMask) == presentationMask;
    }

    protected Presentation simplifyPresentation(Presentation p)
    {
        // Result and artificial members carry only a key or a text, so every presentation
        // collapses to KEY or TEXT.
        if (getType().isResult() || getType().isArtificial())
        {
            // only a single presentation (key or text) available

            if (p.isTextPresentation())
            {
                return Presentation.TEXT;
            }
            else
            {
                return Presentation.KEY;
            }
        }
        else
        {
                if (infoObject != null)
                {
                    // Other members let the info object decide the mapping; without an info object
                    // everything maps to KEY.
                    return infoObject.simplifyPresentation(p);
                }

                return Presentation.KEY;
        }
    }

    boolean hasPresentation(Presentation p, int attributeId)
    {
        if (attributeId == 0)
        {
            int i = simplifyPresentation(p).getIndex();

            if (i >= 0)
            {
                return presentations[i] != null && presentations[i].length() > 0;
            }

            return false;
        }
        else
        {
            // Any non-zero id looks for the matching attribute member and checks that member's own
            // presentation.
            if (attributeMembers == null)
            {
                return false;
            }

            ProviderAttributeMember attributeMember = (ProviderAttributeMember) attributeMembers.getById(attributeId);

            if (attributeMember == null)
            {
                return false;
            }

            return attributeMember.hasPresentation(p, 0);
        }
    }

    public void setValue(Presentation p, String value, int attrId, PresentationType pt)
    {
        // Null values are ignored, so setValue can never clear a cached presentation.
        if (value == null)
        {
            return;
        }

        if (attrId == 0)
        {
            p = simplifyPresentation(p);

            // "#" received for a key is stored as an empty key.
            if (p == Presentation.KEY && "#".equals(value))
            {
                value = ""; // "#" stands for an empty key
            }
        
           // An empty text never replaces a text already stored.
           if (p.isTextPresentation() && value.length() == 0 && presentations[p.getIndex()] != null)
            {
                // do not overwrite proper text...
                return;
            }

            // The result-set mixed compound value goes to its own field and does not set a bit in
            // the availability mask.
            if(p == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT && pt == PresentationType.RESULT_SET)
            {
                presentationMixedCompoundResultSet = value; 
            }
            else
            {
                presentations[p.getIndex()] = value;
                // Marks the slot as available so that checkAvailabilityOfPresentations reports it.
                availablePresentationMask = addPresentationToPresentationMask(availablePresentationMask, p);
            }
        }
        else
        {
            if (attributeMembers == null)
            {
                attributeMembers = ObjectList.createObjectList(getApplication(),5);
            }

            ProviderAttributeMember attributeMember = (ProviderAttributeMember) attributeMembers.getById(attrId);

            if (attributeMember == null)
            {
                // The attribute member is created on its first value. The casts require the info
                // object to be a ProviderCharacteristic and this object to be a
                // ProviderCharacteristicMember.
                ProviderCharacteristic characteristic = (ProviderCharacteristic)infoObject; // Attributes only available for Characteristic
                ProviderAttribute attr = (ProviderAttribute) characteristic.getAttributeById(attrId);

                attributeMember = new ProviderAttributeMember(attr, (ProviderCharacteristicMember) this);

                attributeMembers.add(attributeMember);
            }

            // The attribute member stores the value under attribute id 0, that is, as its own
            // presentation.
            attributeMember.setValue(p, value, 0, pt);
        }

    }
    
    /**
   * Returns the attribute member for the given attribute of this characteristic member, creating it if needed
   * @param attribute 
   * @return null if this object is neither a member nor a hierarchy node
   * 
     */
  public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute)
    {
        // Members of any other type return null and get no attribute list.
        if (getType() != MemberType.MEMBER && getType() != MemberType.HIERARCHY_NODE)
        {
            return null;
        }

        if (attributeMembers == null)
        {
            // Created lazily and shared with setValue, so both look up the same attribute member
            // by its attribute id.
            attributeMembers = ObjectList.createObjectList(getApplication(),5);
        }

        int attrid = ((ProviderAttribute)attribute).getId();

        IProviderAttributeMember attribmember = (IProviderAttributeMember)attributeMembers.getById(attrid);

        if (attribmember == null)
        {

            {
                attribmember = new ProviderAttributeMember((ProviderAttribute)attribute, (ProviderCharacteristicMember)this);

                attributeMembers.add(attribmember);
            }

        }

        return attribmember;
    }
  
  public IProviderInfoObject getInfoObject()
    {
        return infoObject;
    }
    
    public String getName()
    {
        // Reads the key slot directly, without triggering any retrieval, so it may be null or
        // empty.
        return presentations[Presentation.KEY.getIndex()];
    }

    public String getText()
    {
        // Text is chosen in this order: TEXT, LONG_TEXT, MIDDLE_TEXT, SHORT_TEXT, DISPLAY_KEY, and
        // finally the key.
        if (presentations[Presentation.TEXT.getIndex()] != null)
        {
            return presentations[Presentation.TEXT.getIndex()];
        }
        else if (presentations[Presentation.LONG_TEXT.getIndex()] != null)
        {
            return presentations[Presentation.LONG_TEXT.getIndex()];
        }
        else if (presentations[Presentation.MIDDLE_TEXT.getIndex()] != null)
        {
            return presentations[Presentation.MIDDLE_TEXT.getIndex()];
        }
        else if (presentations[Presentation.SHORT_TEXT.getIndex()] != null)
        {
            return presentations[Presentation.SHORT_TEXT.getIndex()];
        }
        else if (presentations[Presentation.DISPLAY_KEY.getIndex()] != null)
        {
            return presentations[Presentation.DISPLAY_KEY.getIndex()];
        }

        return getName();
    }
    
      
    public String toString()
    {
        return getText() + " (" + getName() + ")";
    }
    public boolean hasAlternativeName()
    {
      return false;
    }
        
    public String getAlternativeName()
    {
      return null;
    }
    
   
    
  public Date getDate() 
  {
    // Only date-based value types are allowed; the key must be an integer string that
    // RsbolConverter turns into a Date.
    if (!getInfoObject().getMemberValueType().isDateBased())
    {
      throw new UnsupportedOperationException();  
    }
    final String sDate = getName();
    if (sDate == null || sDate.length() == 0)
    {
      return null;
    }
    try
    {
      // A key that cannot be parsed gives null rather than an exception.
      return RsbolConverter.intToDate(Integer.parseInt(sDate));
    }
    catch (NumberFormatException nfe)
    {
      return null;
    }
  }
  
  public long getTimeSpan() 
  {
    if (getInfoObject().getMemberValueType() != ValueType.TIMESPAN)
    {
      throw new UnsupportedOperationException();
    }
    
    final String sTimeSpan = getName();
    if (sTimeSpan == null || sTimeSpan.length() == 0)
    {
      // An empty key, or one that cannot be parsed, gives 0.
      return 0;
    }
    
    try
    {
      return RsbolConverter.intToTimeSpan(Integer.parseInt(sTimeSpan));
    }
    catch (NumberFormatException nfe)
    {
      return 0;
    }
  }

  public double getDouble() 
  {
    // Integer members are read through getInt and widened to double.
    if (getInfoObject().getMemberValueType() == ValueType.INTEGER)
    {
      return getInt();
    }
    
    if (getInfoObject().getMemberValueType() != ValueType.DOUBLE && getInfoObject().getMemberValueType() != ValueType.PERCENT)
    {
      throw new UnsupportedOperationException();
    }
    
    try
    {
      // remove an optional prefix separated by a blank
      String sValue = getName().trim();
      // Anything up to the first blank is dropped; for example, "EUR 12.5" becomes "12.5".
      int i = sValue.indexOf(' ');
      if (i > 0)
      {
        sValue = sValue.substring(i+1);
      }
      
      return Double.parseDouble(sValue);
    }
    catch (NumberFormatException nfe)
    {
      // A value that cannot be parsed gives 0.
      return 0;
    }
  }
  
  public int getInt()
  {
    // Unlike getDouble, a parse failure here is not caught and propagates as a
    // NumberFormatException.
    if (getInfoObject().getMemberValueType() != ValueType.INTEGER)
    {
      throw new UnsupportedOperationException();
    }
    
    // remove an optional prefix separated by a blank
    String sValue = getName().trim();
    int i = sValue.indexOf(' ');
    if (i > 0)
    {
      sValue = sValue.substring(i+1);
    }
    
    return Integer.parseInt(sValue);
  }
  
  protected ProviderInfoObject infoObject;

  /**
   * Eleven slots, indexed by Presentation.getIndex, so every simplified index must be below 11.
   */
  protected String presentations[] = new String[11];
  protected String presentationMixedCompoundResultSet; //mixed compound display key as delivered in the result set
  /**
   * Bit n is set when slot n holds a value stored through setValue.
   */
  private int availablePresentationMask; // bit mask identifying the cached presentation types
  private int readPresentationMask; //bit mask identifying presentations of this member that have been read already

  
  /**
   * Created on the first attribute value or attribute member request, and searched by attribute
   * id.
   */
  protected IObjectListBase attributeMembers  = null;          // list of all attribute members

}
