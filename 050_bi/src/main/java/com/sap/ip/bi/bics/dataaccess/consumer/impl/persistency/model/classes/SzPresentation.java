package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The SzPresentation class defines the presentation type and can contain
 * language objects.
 * <p>
 * A Presentation object is referenced by the following containers:
 * <ul>
 * <li> {@link SzHeading}
 * <li> {@link SzNodeType}
 * </ul>
 * 
 * @see ISzQueryModelVisitor
 */
public class SzPresentation extends QueryModelObject implements ISzHasTexts{

	/**
	 * Shared static instance with a null type and an empty language list, so changes made to it
	 * are seen by every user.
	 */
	public final static SzPresentation DEFAULT=new SzPresentation();
	/**
   * The presentation type
   */
  private SzPresentationType Type;

  /**
   * Final and never null. It changes only through getLanguages or getLanguage.
   */
  private final List<SzLanguage> Languages = new ArrayList<SzLanguage>();

  public SzPresentation(){
    super();
  }
  
  public SzPresentation(SzPresentationType type){
    super();
    this.Type = type;
  }
  /**
   * Sets the presentation type.
   * 
   * @param type - the presentation type to set.
   */
  public void setType(SzPresentationType type)
  {
	  this.Type = type;
  }

  /**
   * Returns the presentation type.
   * 
   * @return the presentation type
   */
  public SzPresentationType getType()
  {
    return this.Type;
  }

  /**
   * Gets the Language List for this object
   * 
   * @return returns the list of Language objects 
   */
  public List<SzLanguage> getLanguages() {
    return this.Languages;
  }

  /**
   * Finds the entry named by the language of the locale, e.g. "en", and otherwise appends a new
   * one, so it never returns null. Every listed language must have a non-null name.
   */
  public SzLanguage getLanguage(ILocalization localization) {
	    String lang=localization.getLocale().getLanguage();
	    for(int i=0;i<Languages.size();i++) {
	    	if(Languages.get(i).getName().equals(lang)) return Languages.get(i); 
	    }
	    SzLanguage newLang=new SzLanguage(lang);
	    Languages.add(newLang);
	    return newLang;
  }
  
  @Override
  public void accept(ISzQueryModelVisitor visitor)
  {
	  visitor.visit(this);
  }
}
