/*
 * Models one structure member backed by a single row of its structure's STRUCTURE_MEMBERS table,
 * reading id, parent and key figure from that row on demand. ProviderDtStructure builds all
 * members first and then calls addChild on each parent, so the child list, getType and
 * getChildrenCount show the tree only after that pass. The member serves as its own hierarchy
 * node, with its structure as the node type, and its numeric and date value accessors are not
 * supported.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtStructureLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A member of a structure.
 *
 */
public class ProviderDtStructureMember extends ProviderDtObject implements IProviderDtStructureMember, IProviderDtNode, IBIProviderObject
{
  private ProviderDtKeyFigure keyFigure;
  private final ProviderDtStructure structure;
  /**
   * Null until the first child is added, and stays null for leaves.
   */
  private List<ProviderDtStructureMember> children;
  /**
   * -1 marks a level that has not been computed yet.
   */
  private int levelNumber = -1;

  protected ProviderDtStructureMember(ProviderDtStructure structure, IRfcTableRow metaData)
  {
    super(metaData);
    this.structure = structure;
  }

  public MemberType getType()
  {
    if (this.children != null && this.children.size() > 0) {
      return MemberType.HIERARCHY_NODE;
    }

    return MemberType.MEMBER;
  }

  public ProviderDtStructure getInfoObject()
  {
    return this.structure;
  }

  public ProviderDtKeyFigure getKeyFigure()
  {
    // Built lazily from BASED_ON_NAME and BASED_ON_TEXT; while the name is empty the result stays
    // null, and the row is read again on the next call.
    if (this.keyFigure == null) {
      String keyFigureName = metaData.getString("BASED_ON_NAME");

      if (keyFigureName != null && keyFigureName.length() > 0) {
        this.keyFigure = new ProviderDtKeyFigure(keyFigureName, metaData.getString("BASED_ON_TEXT"));
      }
    }

    return this.keyFigure;
  }

  public int getId()
  {
    return metaData.getInt("ID");
  }

  public String getValue(Presentation presentation)
  {
    if (presentation.isKeyPresentation()) {
      // Key presentations give the technical name, except that a display presentation of a member
      // with an alternative name gives that name; every other presentation gives the text.
      if (presentation.isDisplayPresentation() && hasAlternativeName()) {
        return getAlternativeName();
      }

      return getName();
    }

    return getText();
  }

  public IProviderDtAttributeMember getAttributeMember(IProviderDtAttribute attribute)
  {
    return null;
  }

  public ProviderDtStructureMember getParent()
  {
    int parentId = metaData.getInt("PARENT_ID");

    // A PARENT_ID of 0, or of the member's own id, marks a root, so a self-reference cannot make
    // getLevelNumber recurse without end.
    if (parentId == 0 || parentId == getId()) {
      return null;
    }

    return (ProviderDtStructureMember)structure.getMember(parentId);
  }

  void addChild(ProviderDtStructureMember child)
  {
    if (children == null) {
      children = new ArrayList<ProviderDtStructureMember>();
    }

    this.children.add(child);
  }

  int getLevelNumber()
  {
    // Computed once by walking up the parents and then cached: a root is 0, its child 1, a
    // grandchild 2.
    if (this.levelNumber == -1) {
      ProviderDtStructureMember parent = this.getParent();

      if (parent == null) {
        this.levelNumber = 0;
      }
      else {
        this.levelNumber = parent.getLevelNumber() + 1;
      }
    }

    return this.levelNumber;
  }

  public IProviderDtNodeType getNodeType()
  {
    return this.structure;
  }

  public int getChildrenCount()
  {
    if (children == null) {
      return 0;
    }

    return children.size();
  }

  public List<ProviderDtStructureMember> getChildren(int drillLevel)
  {
    if (this.children == null) {
      return Collections.emptyList();
    }

    // drillLevel is ignored; the whole direct child list is returned, the same object that
    // addChild appends to.
    return this.children;
  }

  public ProviderDtStructureLevel getLevel()
  {
    // Needs the structure's hierarchy, which exists only when some member has a parent; the level
    // list is indexed by levelNumber.
    return this.structure.getHierarchy().getLevels().get(this.getLevelNumber());
  }

  public boolean hasParent()
  {
    return getParent() != null;
  }

  public Date getDate()
  {
    throw new UnsupportedOperationException();
  }

  public long getTimeSpan()
  {
    throw new UnsupportedOperationException();
  }

  public double getDouble()
  {
    throw new UnsupportedOperationException();
  }

  public int getInt()
  {
    throw new UnsupportedOperationException();
  }
}
