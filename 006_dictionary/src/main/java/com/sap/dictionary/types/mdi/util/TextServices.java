package com.sap.dictionary.types.mdi.util;

import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDObject;
import com.sap.mdi.ddtypes.DDTypeNotFoundException;
import com.sap.typeservices.IModifiableTextServices;
import com.sap.typeservices.ITextServices;

import java.util.Locale;

/**
 * Implementation of an ITextServices interface for MDI Type Provider.
 *
 */
public class TextServices implements ITextServices
{


  private Locale mLocale;
  private DDObject mDDObject;


  /**
   * Creates an ITextServices object from object name.
   *
   * @param pDdObjectName Name of DDObject (dataelement) to fill the texts with.
   * @param pDdFactory MDI factory
   * @param pLocale Locale
   * @exception DDTypeNotFoundException No backend type with that name found.
   */
  public TextServices(String pDdObjectName, DDFactory pDdFactory, Locale pLocale) throws DDTypeNotFoundException
  {
    mLocale = pLocale;

    // Texts are loaded for pLocale. The no-argument getters then answer for that locale.
    mDDObject = pDdFactory.getDDObject(pDdObjectName, pLocale);
    if (mDDObject == null)
      throw new DDTypeNotFoundException(MessagePool.getMessage("Type {0} (backend name {1}) does not exist", pDdObjectName),
			                                  pDdObjectName);
  }


  /**
   * Creates an ITextServices object from a DDObject.
   *
   * @param pDDObject DDObject (dataelement) to fill the texts with
   * @param pLocale Locale
   * @exception DDTypeNotFoundException No backend type found.
   */
  public TextServices(DDObject pDDObject, Locale pLocale) throws DDTypeNotFoundException
  {
    mLocale = pLocale;
    mDDObject = pDDObject;
    if (mDDObject == null)
      throw new DDTypeNotFoundException(MessagePool.getMessage("Type {0} (backend name {1}) does not exist", ""), "");
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getFieldLabel(java.util.Locale)
   */
  public String getFieldLabel(Locale l)
  {
    // For the constructor's locale, the no-argument getter is used, which turns blank text into
    // null. For other locales, the text is returned as the data element delivers it. l must not be
    // null.
    if (l.equals(mLocale)) return getFieldLabel();

    // return tool tip or tool tip short or field name
    if (mDDObject instanceof DDDataelement) {
      // Text order tried is index 1, then 2, then 0. The array must have at least three entries.
      String[] fieldTexts = ((DDDataelement) mDDObject).getFieldtexts(l);
      String tString = fieldTexts[1];
      if (ProviderUtil.stringIsEmpty(tString)) {
        tString = fieldTexts[2];
        if (ProviderUtil.stringIsEmpty(tString)) {
          tString = fieldTexts[0];
        }
      }
      return tString;
    }
    return null;
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getFieldLabel()
   */
  public String getFieldLabel()
  {
    // return tool tip or tool tip short or field name
    String tString;

    tString = null;
    if (mDDObject instanceof DDDataelement) {
      tString = ((DDDataelement) mDDObject).getFieldtexts()[1];
      if (ProviderUtil.stringIsEmpty(tString)) {
        tString = ((DDDataelement) mDDObject).getFieldtexts()[2];
        if (ProviderUtil.stringIsEmpty(tString)) {
          tString = ((DDDataelement) mDDObject).getFieldtexts()[0];
        }
      }
    }
    // Blank labels become null, and so does any object that is not a data element.
    if (ProviderUtil.stringIsEmpty(tString)) return null;
    return tString;
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getColumnLabel(java.util.Locale)
   */
  public String getColumnLabel(Locale l)
  {
    // Other locales are read directly from the data element. Only the constructor's locale is
    // normalised from blank to null.
    if (l.equals(mLocale)) return getColumnLabel();
    if (mDDObject instanceof DDDataelement) {
      return ((DDDataelement) mDDObject).getReptext(l);
    } else {
      return null;
    }
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getColumnLabel()
   */
  public String getColumnLabel()
  {
    String tString;

    tString = null;
    if (mDDObject instanceof DDDataelement) tString = ((DDDataelement) mDDObject).getReptext();
    if (ProviderUtil.stringIsEmpty(tString)) return null;
    return tString;
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getQuickInfo(java.util.Locale)
   */
  public String getQuickInfo(Locale l)
  {
    // Quick info has no text of its own and is always the description.
    return getDescription(l);
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getQuickInfo()
   */
  public String getQuickInfo()
  {
    return getDescription();
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getDescription(java.util.Locale)
   */
  public String getDescription(Locale l)
  {
    if (l.equals(mLocale)) return getDescription();
    if (mDDObject instanceof DDDataelement) {
      return ((DDDataelement) mDDObject).getDescription(l);
    } else {
      return null;
    }
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getDescription()
   */
  public String getDescription()
  {
    String tString;

    tString = null;
    if (mDDObject instanceof DDDataelement) {
      tString = ((DDDataelement) mDDObject).getDescription();
    }
    if (ProviderUtil.stringIsEmpty(tString)) return null;
    return tString;
  }


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getLocale()
   */
  public Locale getLocale()
  {
    return mLocale;
  }


  /**
	 * Not supported; always returns null.
	 */
	@Override
	public Object clone()
	{
		return null;
	}


  /* (non-Javadoc)
   * @see com.sap.typeservices.ITextServices#getModifiableVariant()
   */
  public IModifiableTextServices getModifiableVariant()
  {
    // No modifiable variant is offered. Callers always get null.
    return null;
  }


}
