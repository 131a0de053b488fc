package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlignment;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Java model of QvHierarchy */
public class SzHierarchy extends QueryModelObject implements ISzHasTexts, ISzHasCustomParameters {

  /**
   * Shared instance built with the no-argument constructor, so it has no name and carries the
   * defaults set below.
   */
  @NoContent public static final SzHierarchy DEFAULT = new SzHierarchy();

  /**
   * Boxed: null means no activation setting, distinct from false.
   */
  private Boolean active;
  private String name;
  private String version;
  private Date dateTo;
  private boolean membersVisible;
  private SzAlignment nodeAlignment;
  private SzVisibility postedNodesMemberVisibility;
  private boolean nodeCondensation;
  /**
   * Defaults to -1, which per setDrillLevel makes all drill levels available.
   */
  private int drillLevel;
  private SzMemberAccess memberAccess;
  private SzHierarchyResultSet resultSet;

  private final List<SzHierarchyLevel> levels;
  private final List<SzNodeType> nodeTypes;
  private final List<SzLanguage> languages;
  /**
   * Null until set; not created on demand.
   */
  private SzCustomParameters customParameters;

  /**
   * The lists are final and returned directly by their getters, so callers edit them in place.
   */
  public SzHierarchy() {
    this.levels = new ArrayList<SzHierarchyLevel>();
    this.nodeTypes = new ArrayList<SzNodeType>();
    this.languages = new ArrayList<SzLanguage>();
    this.initializeDefaultValues();
  }

  public SzHierarchy(String hierarchyName) {
    // Runs the no-argument constructor first so the lists exist and the defaults are set. The name
    // then replaces the null default. Calling initializeDefaultValues again only reassigns the
    // same defaults and leaves the name alone.
    this();
    this.name = hierarchyName;
    this.initializeDefaultValues();
  }

  /**
   * Defaults: members visible, nodes aligned to the top, default visibility for members of posted
   * nodes, and all drill levels. nodeCondensation stays false and active stays null.
   */
  private void initializeDefaultValues() {
    this.membersVisible = true;
    this.nodeAlignment = SzAlignment.Top;
    this.postedNodesMemberVisibility = SzVisibility.Default;
    this.drillLevel = -1;
  }

  /** @return The value for the postedNodesMemberVisibility setting */
  public SzVisibility getPostedNodesMemberVisibility() {
    return this.postedNodesMemberVisibility;
  }

  /** Sets the visibility of the members of posted nodes. */
  public void setPostedNodesMemberVisibility(SzVisibility postedNodesMemberVisibility) {
    this.postedNodesMemberVisibility = postedNodesMemberVisibility;
  }

  /** @return The alignment of the text that describes the posted nodes. */
  public SzAlignment getNodeAlignment() {
    return this.nodeAlignment;
  }

  /**
   * The alignment of the text that describes the posted nodes.
   *
   * @param nodeAlignment
   */
  public void setNodeAlignment(SzAlignment nodeAlignment) {
    this.nodeAlignment = nodeAlignment;
  }

  /** @return An activation setting of the hierarchy */
  public Boolean getActive() {
    return this.active;
  }

  /** An activation setting of the hierarchy. */
  public void setActive(Boolean active) {
    this.active = active;
  }

  /** @return The name of the hierarchy */
  public String getName() {
    return this.name;
  }

  /** The name of the hierarchy. */
  public void setName(String name) {
    this.name = name;
  }

  /** @return The version of the hierarchy */
  public String getVersion() {
    return this.version;
  }

  /** The version of the hierarchy. */
  public void setVersion(String version) {
    this.version = version;
  }

  /** @return Valid up to */
  public Date getDateTo() {
    return this.dateTo;
  }

  /** Valid up to. */
  public void setDateTo(Date dateTo) {
    this.dateTo = dateTo;
  }

  /** @return The setting for the node condensation */
  public boolean isNodeCondensation() {
    return this.nodeCondensation;
  }

  /** A setting for the node condensation. */
  public void setNodeCondensation(boolean nodeCondensation) {
    this.nodeCondensation = nodeCondensation;
  }

  /**
   * @return Number of drill down levels that will be made available on the client side. If the
   *     requested value is less than zero, all drill levels are made available.
   */
  public int getDrillLevel() {
    return this.drillLevel;
  }

  /**
   * Number of drill down levels that will be made available on the client side. If the requested
   * value is less than zero, all drill levels are made available.
   */
  public void setDrillLevel(int drillLevel) {
    this.drillLevel = drillLevel;
  }

  /** @return The member access setting */
  public SzMemberAccess getMemberAccess() {
    return this.memberAccess;
  }

  /** A member access setting. */
  public void setMemberAccess(SzMemberAccess memberAccess) {
    this.memberAccess = memberAccess;
  }

  /** @return The list of levels of the hierarchy */
  public List<SzHierarchyLevel> getLevels() {
    return this.levels;
  }

  /** Sets the result set for the hierarchy. */
  public void setResultSet(SzHierarchyResultSet resultSet) {
    this.resultSet = resultSet;
  }

  /** @return The result set of the hierarchy */
  public SzHierarchyResultSet getResultSet() {
    return this.resultSet;
  }

  /** @return The list of node types of the hierarchy */
  public List<SzNodeType> getNodeTypes() {
    return this.nodeTypes;
  }

  /**
   * Sets a flag if members should be visible on the client. True means that they are visible. The
   * default value is true.
   */
  public void setMembersVisible(boolean isMembersVisible) {
    this.membersVisible = isMembersVisible;
  }

  /**
   * @return True means that members are visible on the frontend. If not set the default value is
   *     true.
   */
  public boolean isMembersVisible() {
    return this.membersVisible;
  }

  /** @return A list of all languages of the hierarchy */
  public List<SzLanguage> getLanguages() {
    return this.languages;
  }

  /**
   * Finds the language of the given localization. Creates and adds the language if it does not
   * exist yet.
   */
  public SzLanguage getLanguage(ILocalization localization) {
    // Matches on the locale's language code only, so en_US and en_GB both map to "en" and share
    // one entry. A miss appends a new entry, so this lookup changes the list.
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

  public SzCustomParameters getCustomParameters() {
    return this.customParameters;
  }

  public void setCustomParameters(SzCustomParameters customParameters) {
    this.customParameters = customParameters;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
