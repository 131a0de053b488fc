package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.diff.StructureComparisonResult;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAttributeAndPresentationContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCompareable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComparisonResult;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionDefinitionMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionOutputMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzStructureContent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A structure is an intermediate level in the Query Model.
 *
 */
@ContentProperty(content = "content")
public class SzStructure extends SzAbstractComponent implements ISzAttributeAndPresentationContainer, ISzAxisContent,
    ISzExceptionDefinitionMember, ISzExceptionOutputMember, ISzCompareable {
  @NoContent
  private static final int COMPONENT_NO = 4;

  /**
   * Shared instance with a null uid; it is as mutable as any other structure.
   */
  public static final SzStructure DEFAULT = new SzStructure(null);

  /**
   * Related structure
   */
  @ReferenceElement
  private SzStructure containedStructure;



  /**
   * Grouping
   */
  private boolean zeroSuppressionGrouping;

  /**
   * Empty rows and columns can be supressed
   */
  private SzVisualizationLevel visualizationLevel = SzVisualizationLevel.Default;
  /**
   * Presentations
   */
  private final List<SzPresentation> presentations;
  /**
   * Member access
   */
  private SzMemberAccess memberAccess;

  /**
   * Selection presentation
   */
  private SzSelectionPresentation selectionPresentation;

  /**
   * Result set presentations
   */
  private SzResultSetPresentations resultSet;

  /**
   * Related hierarchy
   */
  private SzHierarchy hierarchy;
  /**
   * GIS properties
   */
  private SzGis gis;
  /**
   * Indicates whether this structure contains key figures
   */
  private Boolean containsKeyFigures;
  /**
   * Selections
   */
  private SzSelections<SzStructureMember> selections;
  private SzSelections<SzStructureMember> visualSelections;
  /**
   * Members
   */
  private final List<SzStructureMember> members;

  /**
   * Content
   */
  @NoContent
  private final List<ISzStructureContent> content;

  /**
   * Grouping starts enabled. The lists are created here, so their getters never return null.
   */
  SzStructure(final String uid) {
    super(uid);
    this.zeroSuppressionGrouping = true;
    this.presentations = new ArrayList<SzPresentation>();
    this.members = new ArrayList<SzStructureMember>();
    this.content = new ArrayList<ISzStructureContent>();
  }

  @Override
  public int getComponentNo() {
    return COMPONENT_NO;
  }

  /**
   * Adds a member to this structure
   *
   * @param member Member to add
   */
  public void addMember(final SzStructureMember member) {

    // Duplicates by equals are ignored, so a member appears at most once; each add scans the whole
    // list.
    if (this.members.contains(member)) {
      return;
    }
    this.members.add(member);
  }

  /**
   * Live list; adding through it skips the duplicate check in addMember.
   */
  public List<SzStructureMember> getMembers() {
    return this.members;
  }

  /**
   * Sets the hierarchy for this structure
   *
   * @param hierarchy Related hierarchy
   */
  public void setHierarchy(final SzHierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  /**
   * @return Related hierarchy.
   */
  public SzHierarchy getHierarchy() {
    return this.hierarchy;
  }

  /**
   * Sets the member access for this structure
   *
   * @param memberAccess Related member access
   */
  public void setMemberAccess(final SzMemberAccess memberAccess) {
    this.memberAccess = memberAccess;
  }

  /**
   * @return Related member access.
   */
  public SzMemberAccess getMemberAccess() {
    return this.memberAccess;
  }

  /**
   * Non-structures, including null, throw. Membership uses equals. Example: this has A and B,
   * other has B and C, so A is added and C is removed. Shared members are in neither list.
   */
  @Override
  public <E extends ISzCompareable> ISzComparisonResult compare(final E other) {
    if (! (other instanceof SzStructure)) {
      throw new IllegalArgumentException("Can only compare structures with structures.");
    }

    final SzStructure otherStructure = (SzStructure) other;
    final StructureComparisonResult result = new StructureComparisonResult(this.uid);

    // Members only in this structure count as added, in this structure's order.
    for (final SzStructureMember member : this.members) {
      if (!otherStructure.getMembers().contains(member)) {
        result.getAddedMembers().add(member);
      }
    }

    // Members only in the other structure count as removed, in its order.
    for (final SzStructureMember selection : otherStructure.getMembers()) {
      if (!this.members.contains(selection)) {
        result.getRemovedMember().add(selection);
      }
    }

    return result;
  }

  /**
   * Sets the related structure
   *
   * @param containedStructure Contained structure
   */
  public void setContainedStructure(final SzStructure containedStructure) {
    this.containedStructure = containedStructure;
  }

  /**
   * @return Related structure.
   */
  public SzStructure getContainedStructure() {
    return this.containedStructure;
  }

  /**
   * Sets the result set presentations for this structure
   *
   * @param resultSet Result set presentations
   */
  public void setResultSet(final SzResultSetPresentations resultSet) {
    this.resultSet = resultSet;
  }

  /**
   * @return Result set presentations
   */
  public SzResultSetPresentations getResultSet() {
    return this.resultSet;
  }

  /**
   * Sets the grouping for this structure
   *
   * @param zeroSuppressionGrouping True if grouping is enabled.
   */
  public void setZeroSuppressionGrouping(final boolean zeroSuppressionGrouping) {
    this.zeroSuppressionGrouping = zeroSuppressionGrouping;
  }

  /**
   * @return True if grouping is enabled.
   */
  public boolean isZeroSuppressionGrouping() {
    return this.zeroSuppressionGrouping;
  }

  /**
   * Sets the visualization level for this structure.
   *
   * @param visualizationLevel Visualization level
   */
  public void setVisualizationLevel(final SzVisualizationLevel visualizationLevel) {
    this.visualizationLevel = visualizationLevel;
  }

  /**
   * @return Visualization level.
   */
  public SzVisualizationLevel getVisualizationLevel() {
    return this.visualizationLevel;
  }

  public void setSelectionPresentation(final SzSelectionPresentation presentation) {
    this.selectionPresentation = presentation;
  }

  public SzSelectionPresentation getSelectionPresentation() {
    return this.selectionPresentation;
  }



  /**
   * @return Presentations.
   */
  @Override
  public List<SzPresentation> getPresentations() {
    // Live list; presentations are added on it directly.
    return this.presentations;
  }

  /**
   * @param visuals the visuals to set
   */
  public void setVisualSelections(final SzSelections<SzStructureMember> visuals) {
    this.visualSelections = visuals;
  }

  /**
   * @return the visuals
   */
  public SzSelections<SzStructureMember> getVisualSelections() {
    return this.visualSelections;
  }

  /**
   * @return the selections
   */
  public SzSelections<SzStructureMember> getSelections() {
    return this.selections;
  }

  /**
   * With no selections object yet, the answer is false.
   */
  public boolean hasSelections() {

    return this.selections != null && this.selections.hasSelections();

  }

  /**
   * @param gis the GIS component
   */
  public void setGis(final SzGis gis) {
    this.gis = gis;
  }

  /**
   * @return the GIS data model
   */
  public SzGis getGis() {
    return this.gis;
  }

  /**
   * @param selections the selections to set
   */
  public void setSelections(final SzSelections<SzStructureMember> selections) {
    this.selections = selections;
  }

  /**
   * An empty list returns before the container is created, so selections can stay null. The cast
   * is unchecked: erasure means element types are not verified here.
   */
  public void addSelections(final List<ISzSelection<? extends ISzMember>> selections) {
    if (selections.isEmpty()) {
      return;
    }
    if (this.selections == null) {
      this.selections = new SzSelections<SzStructureMember>();
    }

    for (final ISzSelection<? extends ISzMember> s : selections) {
      this.selections.add((ISzSelection<SzStructureMember>) s);
    }

  }

  /**
   * Creates the container on first use, then appends the selection with no type check.
   */
  public void addSelections(final ISzSelection<? extends ISzMember> selection) {
    if (this.selections == null) {
      this.selections = new SzSelections<SzStructureMember>();
    }
    this.selections.add((ISzSelection<SzStructureMember>) selection);
  }

  /**
   * @return true if one of the structure member is a key figure.
   */
  public boolean containsKeyFigures() {
    // An explicit flag wins over the member scan. Without one, the scan runs on every call and its
    // result is not stored.
    if (this.containsKeyFigures != null) {
      return this.containsKeyFigures;
    }
    for (final SzStructureMember member : this.members) {
      // Only SzSelection members with a key figure count; other member types never do.
      if (member instanceof SzSelection && ((SzSelection) member).getKeyFigure() != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return this.containsKeyFigures, the local variable of this flag
   */
  public Boolean getContainsKeyFigures() {
    return this.containsKeyFigures;
  }

  /**
   * @param containsKeyFigures True if the structure contains key figures
   */
  public void setContainsKeyFigures(final boolean containsKeyFigures) {
    // Takes a primitive, so once set the flag cannot return to null and the member scan is skipped
    // from then on.
    this.containsKeyFigures = containsKeyFigures;
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    visitor.visit(this);

  }

  /**
   * Orders by uid with an English collator at secondary strength. Case is ignored but accents
   * count, so abc and ABC compare as 0 while a and á differ. A new collator is built on each call.
   */
  @Override
  public int compareTo(final ISzAxisContent compareObject) {
    // 1. Setup the collator
    final Collator collator = Collator.getInstance(Locale.ENGLISH);
    collator.setStrength(Collator.SECONDARY);

    // 2. Compare
    return collator.compare(getUid(), compareObject.getUid());
  }

  /**
   * Returns a new list of formula members in member order, empty if there are none. Changing it
   * does not affect the structure.
   */
  public List<SzFormula> getFormulaMembers() {
    final List<SzFormula> formulaMembers = new ArrayList<SzFormula>();
    for (int i = 0; i < this.members.size(); i++) {
      if (this.members.get(i) instanceof SzFormula) {
        formulaMembers.add((SzFormula) this.members.get(i));
      }
    }

    return formulaMembers;
  }



}
