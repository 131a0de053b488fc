/*
 * Represents one row of the structure's STRUCTURE_MEMBERS metadata as both a member and a
 * hierarchy node. ID, parent ID, name and text are read once in the constructor; children are
 * attached later through addChild by ProviderStructure.setupMembers, and the parent is resolved on
 * demand through the owning structure. Level number, level and key figure are computed on first
 * use and cached. Numeric, date and time span values throw, and equality is identity unless a
 * ProviderInfoObjectMemberMapRetriever decides.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProviderStructureMember implements IBIProviderObject, IProviderStructureMember, IProviderNode,
  IProviderPresentationMemberSupport, IProviderStructureMemberDetails {

  private final IRfcStructure metaData;
  private final ProviderStructure structure;

  /**
   * Null until the first child is added; a null list marks a leaf and makes getType return MEMBER.
   */
  private List children;
  private IProviderLevel level = null;
  private int levelNumber = -1; // -1 level number is not determined yet
  /**
   * Null when the metadata lacks an ALTERNATIVE_NAME field or holds an empty one, so
   * hasAlternativeName means a non-empty value exists.
   */
  private String alternativeName = null;
  private IProviderMetaObject keyfigure = null;
  private final int sid;
  private final String name;
  private final String text;
  /**
   * 0 marks a root; getParent also treats a value equal to the member's own ID as root.
   */
  private final int parentId;

  public ProviderStructureMember(IRfcStructure metaData, ProviderStructure structure) {
    this.metaData = metaData;
    this.structure = structure;
    this.sid = this.metaData.getInt("ID");
    this.parentId = this.metaData.getInt("PARENT_ID");
    this.name = this.metaData.getString("NAME");
    this.text = this.metaData.getString("TEXT");

    if (alternativeName == null) {
      // get alternative name
      if (this.metaData.hasField("ALTERNATIVE_NAME")) {
        alternativeName = this.metaData.getString("ALTERNATIVE_NAME");
      }
      if (alternativeName != null && alternativeName.length() == 0) {
        alternativeName = null;
      }
    }
  }

  // IProviderInfoObjectMember

  public MemberType getType() {
    // A member counts as a hierarchy node only after addChild has given it a child.
    if (children != null && children.size() > 0) {
      return MemberType.HIERARCHY_NODE;
    }
    return MemberType.MEMBER;
  }

  public String getName() {
    return name;
  }

  public String getText() {
    return text;
  }

  public String getValue(Presentation presentation) {
    // Key presentations give the technical name, or the alternative name when the presentation is
    // also a display one and an alternative exists; all other presentations give the text.
    if (presentation.isKeyPresentation()) {
      if (presentation.isDisplayPresentation() && hasAlternativeName()) {
        return getAlternativeName();
      }
      return getName();
    }
    return getText();
  }

  public String getValue(Presentation presentation, PresentationType presentationType) {
    // The presentation type is ignored.
    return getValue(presentation);
  }

  public IProviderInfoObject getInfoObject() {
    return structure;
  }

  public int getId() {
    return sid;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Equals the ID read from the metadata; each instance keeps one fixed ID, consistent with
    // identity equality.
    return sid;
  }

  // IProviderNode

  public boolean isLeaf() {
    return children == null;
  }

  public List getChildren() {
    return children;
  }

  public List getChildren(int drillLevel) {
    return getChildren();
  }

  public boolean hasParent() {
    return parentId != 0;
  }

  public IProviderNode getParent() {
    // Treating a self-reference as root keeps getLevelNumber from recursing into the same member
    // without end.
    if (parentId == 0 || parentId == getId()) {
      return null;
    }
    // An ID the structure cannot find also yields null.
    return (IProviderNode) structure.getMember(parentId);
  }

  public IProviderLevel getLevel() {
    // Requires the structure to have a hierarchy, which exists only when some member has a parent;
    // the level is fetched once and cached.
    if (level == null) {
      level = structure.getHierarchy().getLevel(getLevelNumber());
    }
    return level;
  }

  public int getLevelNumber() {
    // -1 means not yet computed; the depth is the parent's depth plus one, so root, child and
    // grandchild give 0, 1 and 2, each cached after its first call.
    if (levelNumber == -1) {
      ProviderStructureMember parent = (ProviderStructureMember) getParent();
      if (parent == null) {
        levelNumber = 0;
      }
      else {
        levelNumber = parent.getLevelNumber() + 1;
      }
    }
    return levelNumber;
  }

  public IProviderNodeType getNodeType() {
    return structure;
  }

  /**
   * Called from ProviderStructure.setupMembers in member table order; the list is created on the
   * first child.
   */
  void addChild(ProviderStructureMember child) {
    if (children == null) {
      children = new ArrayList();
    }
    children.add(child);
  }

  // IProviderStructureMember

  public boolean hasAlternativeName() {
    return alternativeName != null;
  }

  public String getAlternativeName() {
    if (hasAlternativeName()) {
      return alternativeName;
    }
    return null;
  }

  public boolean hasKeyfigure() {
    // A key figure exists only when BASED_ON_NAME is non-empty; the field is read again on every
    // call.
    String name = metaData.getString("BASED_ON_NAME");
    if (name == null || name.length() == 0) {
      return false;
    }
    return true;
  }

  public IProviderMetaObject getKeyfigure() {
    // Built once from the BASED_ON_TLOGO, BASED_ON_NAME and BASED_ON_TEXT fields and cached; stays
    // null when there is no key figure.
    if (keyfigure == null && hasKeyfigure()) {
      // retrieve meta object
      String tlogoType = metaData.getString("BASED_ON_TLOGO");
      String name = metaData.getString("BASED_ON_NAME");
      String text = metaData.getString("BASED_ON_TEXT");
      keyfigure = new ProviderMetaObject(name, text, MetaObjectType.getByName(tlogoType));
    }
    return keyfigure;
  }

  // IProviderPresentationMemberSupport

  public int getInt() {
    throw new UnsupportedOperationException();
  }

  public double getDouble() {
    throw new UnsupportedOperationException();
  }

  public Date getDate() {
    throw new UnsupportedOperationException();
  }

  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  // IProviderStructureMemberDetails

  public boolean hasSelection() {
    return false; // structure members carry no selection
  }

  public IProviderSelection getSelection() {
    return null; // structure members carry no selection
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public final boolean equals(Object obj) {
    // Plain identity, except that a ProviderInfoObjectMemberMapRetriever argument is asked in turn
    // and its answer is returned.
    if (obj == this) {
      return true;
    }
    if (obj instanceof ProviderInfoObjectMemberMapRetriever) { // let the wrapper decide
      return obj.equals(this);
    }
    return false;
  }
}
