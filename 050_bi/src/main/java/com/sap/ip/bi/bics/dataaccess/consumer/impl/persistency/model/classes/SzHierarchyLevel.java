package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/** Java model of QvHierarchyLevel */
public class SzHierarchyLevel extends QueryModelObject implements ISzHasTexts {

  /**
   * Index is 0 until setIndex is called. Nothing checks it against the hierarchy's levels.
   */
  private int index;
  private boolean visible;
  private final List<SzLanguage> languages;

  /**
   * Levels start visible.
   */
  public SzHierarchyLevel() {
    this.visible = true;
    this.languages = new ArrayList<SzLanguage>();
  }

  /** Sets the index of the level */
  public void setIndex(int index) {
    this.index = index;
  }

  /** @return The index of the level within its hierarchy */
  public int getIndex() {
    return index;
  }

  /** Sets a flag whether the level should be visible. */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** @return True, if the level is to be made visible on the frontend. */
  public boolean isVisible() {
    return visible;
  }

  /** Adds a language item object to the representation. */
  public void addLanguage(SzLanguage language) {
    // Appends without checking names, so two entries for one language can exist. getLanguage then
    // returns the first of them.
    this.languages.add(language);
  }

  /** @return The list of languages. */
  public List<SzLanguage> getLanguages() {
    return this.languages;
  }

  /**
   * Finds the language of the given localization. Creates and adds the language if it does not
   * exist yet.
   */
  public SzLanguage getLanguage(ILocalization localization) {
    // Same lookup as SzHierarchy.getLanguage: it matches by language code and appends a new entry
    // on a miss.
    String languageName = localization.getLocale().getLanguage();
    for (SzLanguage lang : this.languages) {
      if (lang.getName().equals(languageName)) {
        return lang;
      }
    }
    SzLanguage lang = new SzLanguage(languageName);
    this.languages.add(lang);
    return lang;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
