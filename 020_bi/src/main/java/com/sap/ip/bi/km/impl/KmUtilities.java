/*
 * Static helpers that connect BI query metadata and selections to document handling. They decide
 * whether a characteristic or its selection counts as a document-space dimension, turn metadata
 * into document-layer provider and meta objects, choose the characteristic name used for a
 * member's master data, and build a selector service for one characteristic. The class keeps no
 * state, so each method depends only on its arguments. countsAsDocumentSpaceDimension relies on
 * isMemberResultLike, getCharacteristicNameFromMemberMasterData relies on getNodeType, and
 * removeAllByName calls removeByName once per object.
 */
package com.sap.ip.bi.km.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.km.common.metadata.InfoProvider;
import com.sap.ip.bi.km.common.metadata.MetaObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class KmUtilities {

  /**
   * The private constructor stops instantiation, so the methods are reached only statically.
   */
  private KmUtilities() {

  }

  public static ISelection getEffectiveSelection(final IQueryView queryView) {
    return queryView.getEffectiveSelection();
  }

  public static boolean isCharaceristicDocumentRelevant(final IMdInfoObject infoObject) {
    // A structure is never treated as document relevant, even when its metadata flag says it is.
    return infoObject.isDocumentRelevant() && !(infoObject instanceof IStructure);
  }

  /**
   * The first component that is not an excluding range decides the result. Example: for [excluding
   * range, result single member], the range is skipped and the member returns false. An empty
   * list, or one holding only excluding ranges or other component kinds, yields false.
   */
  public static boolean countsAsDocumentSpaceDimension(final IComponentList componentList) {
    for (Iterator iter = componentList.getComponents().unmodifiableIterator(); iter.hasNext();) {
      final IComponent component = (IComponent) iter.next();

      if (component instanceof ISingleMember) {
        // Returns at once, so any components after the first single member are never examined.
        return !isMemberResultLike(((ISingleMember) component).get());
      }
      else if (component instanceof IRange) {
        final IRange range = (IRange) component;
        if (range.getSign().equals(Selection.RangeSign.EXCLUDING)) {
          // selecting excluded members does not lead to a doc space dimension
          continue;
        }
        return true;
      }
      else if (component instanceof IInterval) {
        return true;
      }
    }

    return false;
  }

  public static boolean isDocLinksOnResultMembersSupported(final IQueryView queryView) {
    // Returns true for every query view.
    return true;
  }

  /**
   * Elements match by equal name rather than by identity. Only the first match is removed, and the
   * return value reports whether one was found.
   */
  public static boolean removeByName(final Collection collection, final IObject object) {
    for (Iterator iter = collection.iterator(); iter.hasNext();) {
      final IObject collObject = (IObject) iter.next();
      if (collObject.getName().equals(object.getName())) {
        iter.remove();
        return true;
      }
    }

    return false;
  }

  /**
   * Each object removes at most one element. Example: if the collection holds two elements named A
   * and one object named A is passed, one A remains.
   */
  public static void removeAllByName(final Collection collection, final Collection objectsToBeRemoved) {
    for (Iterator iter = objectsToBeRemoved.iterator(); iter.hasNext();) {
      final IObject collObject = (IObject) iter.next();
      removeByName(collection, collObject);
    }
  }

  public static IInfoProvider mdInfoProviderToKmInfoProvider(final IMdInfoProvider mdInfoProvider) {
    final IMdInfoProvider baseInfoProvider = mdInfoProvider.getBaseInfoProvider();
    // The base provider's name is preferred, and the provider's own name is used only when it has
    // no base provider.
    if (baseInfoProvider == null) {
      return new InfoProvider(mdInfoProvider.getName());
    }

    return new InfoProvider(baseInfoProvider.getName());
  }

  public static boolean isMemberResultLike(final IInfoObjectMember charMember) {
    return charMember.getType() == MemberType.RESULT;
  }

  public static IMetaObject structureMemberToKeyfigure(final ICharacteristicMember charMember) {
    // Returns null in three cases: the member is not a structure member, it has no key figure, or
    // the key figure is null. Callers must handle null.
    if (!(charMember instanceof IStructureMember)) {
      // TODO: log an error
      return null;
    }

    final IStructureMember structureMember = (IStructureMember) charMember;
    if (!structureMember.hasKeyfigure()) {
      // TODO: log an error
      return null;
    }

    final IMdKeyfigure mdKeyfigure = structureMember.getKeyfigure();
    if (mdKeyfigure == null) {
      // TODO: log an error
      return null;
    }

    // The meta object carries the key figure's type and name.
    return new MetaObject(mdKeyfigure.getType(), mdKeyfigure.getName());
  }

  public static String getCharacteristicNameFromMemberMasterData(final ICharacteristicMember characteristicMember) {
    String characteristicNameOfMemberValue;

    characteristicNameOfMemberValue = characteristicMember.getCharacteristic().getBaseInfoObjectName();

    // A null or empty base info object name falls back to the characteristic's own name.
    if (characteristicNameOfMemberValue == null || "".equals(characteristicNameOfMemberValue)) {
      characteristicNameOfMemberValue = characteristicMember.getCharacteristic().getName();
    }

    final INodeType nodeType = getNodeType(characteristicMember);
    // For a non-leaf hierarchy node, the node type's name replaces the characteristic name, unless
    // it is one of the two excluded types. Leaves and non-node members keep the characteristic
    // name.
    if (nodeType != null && !nodeType.getName().equals("0HIER_NODE") && !nodeType.getName().equals("1HIER_REST")) {
      
      characteristicNameOfMemberValue = nodeType.getName();
    }
    
    return characteristicNameOfMemberValue;
  }
  
  public static INodeType getNodeType(final IInfoObjectMember infoObjectMember) {

    // Only non-leaf nodes yield a node type, and every other member gets null.
    if (infoObjectMember instanceof INode) {
      final INode node = (INode) infoObjectMember;

      if (!node.isLeaf()) {
        return node.getNodeType();

      }
    }
    return null;
  }

  public static ISelector getSelector(final IDocumentsSelectionService selectionService, final String characteristic) {
    // The selector runs in the same application and system as the selection service.
    final IApplication application = selectionService.getApplication();

    final ISelectorServiceDescription serviceDescription =
        ISelector.SERVICE_TYPE_SELECTOR2.createServiceDescription();
    serviceDescription.setSystemAlias(selectionService.getSystemDescription().getSystemAlias());

    final List<String> chars = serviceDescription.getCharacteristicNames();
    // Clearing first leaves exactly the one given characteristic, whatever names the new
    // description started with.
    chars.clear();
    chars.add(characteristic);

    return serviceDescription.createService(application, selectionService);
  }
}
