/*
 * Base class for members of a design-time info object. It caches one string per presentation in an
 * 11-slot array indexed by Presentation.getIndex, plus a bitmask of the slots that have been set.
 * setValue fills the slots. getValue asks the info object to load any missing slot (using the node
 * type for hierarchy nodes) and then applies fallbacks: "#" for empty display keys, and the
 * display key for empty texts. Each presentation is first simplified, so several presentations can
 * share one slot. The typed accessors parse the member's key, which getName returns.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNodeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

abstract class ProviderDtInfoObjectMember implements IProviderDtInfoObjectMember, IBIProviderObject
{

  /**
   * The slot index and the mask bit both come from getIndex, so an index of 3 is slot 3 and bit
   * value 8.
   */
  private final String[] presentations = new String[11];
  protected final ProviderDtInfoObject<?> infoObject;
  /**
   * A bit is set whenever setValue stores a value, even an empty one, and it is never cleared.
   */
  private int availablePresentationMask;

  ProviderDtInfoObjectMember(ProviderDtInfoObject<?> infoObject)
  {
    this.infoObject = infoObject;
  }

  @Override
  public String getName()
  {
    return presentations[Presentation.KEY.getIndex()];
  }

  /**
   * Fallback order: TEXT, LONG_TEXT, MIDDLE_TEXT, SHORT_TEXT, DISPLAY_KEY, then the key. Only null
   * skips a slot, so a stored empty text is returned as "".
   */
  @Override
  public String getText()
  {
    if (presentations[Presentation.TEXT.getIndex()] != null)
    {
      return presentations[Presentation.TEXT.getIndex()];
    }
    if (presentations[Presentation.LONG_TEXT.getIndex()] != null)
    {
      return presentations[Presentation.LONG_TEXT.getIndex()];
    }
    if (presentations[Presentation.MIDDLE_TEXT.getIndex()] != null)
    {
      return presentations[Presentation.MIDDLE_TEXT.getIndex()];
    }
    if (presentations[Presentation.SHORT_TEXT.getIndex()] != null)
    {
      return presentations[Presentation.SHORT_TEXT.getIndex()];
    }
    if (presentations[Presentation.DISPLAY_KEY.getIndex()] != null)
    {
      return presentations[Presentation.DISPLAY_KEY.getIndex()];
    }
    return getName();
  }

  @Override
  public boolean hasAlternativeName()
  {
    return false;
  }

  @Override
  public String getAlternativeName()
  {
    return null;
  }

  @Override
  public IProviderDtInfoObject<?> getInfoObject()
  {
    return infoObject;
  }

  void setValue(Presentation presentation, String value, int attributeId)
  {
    // A null value leaves both the slot and the mask unchanged.
    if (value == null)
    {
      return;
    }

    presentation = simplifyPresentation(presentation);
    // A key of "#" is stored as the empty string, so getName then returns "". A display-key read
    // of an empty value in getValue turns it back into "#".
    if (presentation == Presentation.KEY && "#".equals(value))
    {
      value = "";
    }
    if (presentation.isTextPresentation() && value.length() == 0 && presentations[presentation.getIndex()] != null)
    {
      // Do not overwrite texts with empty values if a non-empty value is already available
      // Sometimes two texts are available: an empty text + actual text, whereas we
      // have to show the real text here.
      return;
    }
    presentations[presentation.getIndex()] = value;
    // The mask is updated only after a value has actually been stored.
    availablePresentationMask = addPresentationToPresentationMask(availablePresentationMask, presentation);
  }

  private static int addPresentationToPresentationMask(int presentationMask, Presentation presentation)
  {
    return presentationMask | (1 << presentation.getIndex());
  }

  @Override
  public String getValue(Presentation presentation)
  {
    // Negative indexes are treated as having no slot, and the method returns null without loading
    // anything.
    final int resultIndex = simplifyPresentation(presentation).getIndex();
    if (resultIndex >= 0)
    {
      // After the load the slot can still be null; the fallbacks below then decide the result.
      if (presentations[resultIndex] == null) // We have to load it from the server
      {
        // Members of node type are assumed to be ProviderDtNode instances; the cast fails for any
        // other subclass.
        if (getType().isNode())
        {
          final ProviderDtNodeType nodeType = ((ProviderDtNode)this).getNodeType();
          // The list is copied so that removing entries does not change the node type's own list.
          List<Presentation> presentations = new ArrayList<Presentation>(nodeType.getPresentations());
          // Do not try to request compounded presentations, because they will usually not be available.
          if (presentation != Presentation.KEY_NOT_COMPOUND)
          {
            presentations.remove(Presentation.KEY_NOT_COMPOUND);
          }
          if (presentation != Presentation.DISPLAY_KEY_NOT_COMPOUND)
          {
            presentations.remove(Presentation.DISPLAY_KEY_NOT_COMPOUND);
          }
          infoObject.retrievePresentationForMember(presentations, this, nodeType);
        }
        else
        {
          List<Presentation> presentations = new ArrayList<Presentation>(infoObject.getPresentations());
          // Do not try to request compounded presentations, because they will usually not be available.
          if (presentation != Presentation.KEY_NOT_COMPOUND)
          {
            presentations.remove(Presentation.KEY_NOT_COMPOUND);
          }
          if (presentation != Presentation.DISPLAY_KEY_NOT_COMPOUND)
          {
            presentations.remove(Presentation.DISPLAY_KEY_NOT_COMPOUND);
          }
          // When the mixed compound display key is requested, plain DISPLAY_KEY is dropped from
          // the request.
          if (presentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
          {
            presentations.remove(Presentation.DISPLAY_KEY);
          }

          infoObject.retrievePresentationForMember(presentations, this);
        }
      }
      String value = presentations[resultIndex];
      // For example, if a display key presentation simplifies to KEY and the key was stored as ""
      // from "#", the caller gets "#" again.
      if (presentation.isKeyPresentation() && presentation.isDisplayPresentation() && (value == null || value.length() == 0))
      {
        return "#";
      }
      // An empty text is replaced by whatever getValue returns for DISPLAY_KEY, which goes through
      // this same method again.
      if (presentation.isTextPresentation() && (value == null || value.length() == 0))
      {
        return getValue(Presentation.DISPLAY_KEY);
      }
      return value;
    }
    return null;
  }

  protected Presentation simplifyPresentation(Presentation presentation)
  {
    // Result and artificial members collapse every presentation to TEXT or KEY. They therefore use
    // only two slots.
    if (getType().isResult() || getType().isArtificial())
    {
      if (presentation.isTextPresentation())
      {
        return Presentation.TEXT;
      }
      return Presentation.KEY;
    }
    return infoObject.simplifyPresentation(presentation);
  }

  /**
   * Unlike getValue, this never loads from the server, and it counts an empty string as absent.
   */
  boolean hasPresentation(Presentation presentation, int attributeId)
  {
    final int resultIndex = simplifyPresentation(presentation).getIndex();
    if (resultIndex >= 0)
    {
      return presentations[resultIndex] != null && presentations[resultIndex].length() > 0;
    }
    return false;
  }

  boolean checkAvailabilityOfPresentations(int presentationMask)
  {
    // Result members are always reported as complete, without checking the mask.
    if (getType().isResult())
      return true; // Formula elements return a maximum presentations
    // Every requested bit must be present. With available 0b101, a request of 0b100 is true and
    // 0b110 is false.
    return (availablePresentationMask & presentationMask) == presentationMask;
  }

  @Override
  public Date getDate()
  {
    // The check comes before parsing, so a non-date type throws even when the name is empty.
    if (!getInfoObject().getMemberValueType().isDateBased())
    {
      throw new UnsupportedOperationException();
    }
    if (getName() == null || getName().length() == 0)
    {
      return null;
    }
    try
    {
      // The key is parsed as a decimal int and converted; a non-numeric key returns null.
      return RsbolConverter.intToDate(Integer.parseInt(getName()));
    }
    catch (final NumberFormatException nfe)
    {
      // workaround if the programmer did not check the type
      return null;
    }
  }

  @Override
  public long getTimeSpan()
  {
    if (getInfoObject().getMemberValueType() != ValueType.TIMESPAN)
    {
      throw new UnsupportedOperationException();
    }
    if (getName() == null || getName().length() == 0)
    {
      return 0;
    }
    try
    {
      // As with getDate, an empty or non-numeric key gives 0.
      return RsbolConverter.intToTimeSpan(Integer.parseInt(getName()));
    }
    catch (final NumberFormatException nfe)
    {
      // workaround if the programmer did not check the type
      return 0;
    }
  }

  @Override
  public double getDouble()
  {
    if (getInfoObject().getMemberValueType() == ValueType.INTEGER)
    {
      // INTEGER types go through getInt, outside the try below, so a parse failure there is thrown
      // to the caller rather than turned into 0.
      return getInt();
    }
    if (getInfoObject().getMemberValueType() != ValueType.DOUBLE && getInfoObject().getMemberValueType() != ValueType.PERCENT)
    {
      throw new UnsupportedOperationException();
    }
    try
    {
      // After trimming, everything up to the first space is dropped. For example, "EUR 12.5"
      // becomes "12.5", and the result is 12.5.
      String value = getName().trim();
      int spaceIndex = value.indexOf(' ');
      if (spaceIndex > 0)
      {
        value = value.substring(spaceIndex + 1);
      }
      return Double.parseDouble(value);
    }
    catch (final NumberFormatException nfe)
    {
      // workaround if the programmer did not check the type
      return (double)0;
    }
  }

  @Override
  public int getInt()
  {
    if (getInfoObject().getMemberValueType() != ValueType.INTEGER)
    {
      throw new UnsupportedOperationException();
    }
    // The same prefix stripping applies. Here nothing is caught, so a non-numeric value throws
    // NumberFormatException, and a null name throws NullPointerException.
    String value = getName().trim();
    int spaceIndex = value.indexOf(' ');
    if (spaceIndex > 0)
    {
      value = value.substring(spaceIndex + 1);
    }
    return Integer.parseInt(value);
  }

  @Override
  public String toString()
  {
    return getName() + " (" + getText() + ")";
  }

}
