/*
 * Keeps lists of presentations or attributes for several presentation types in step by binding
 * each type to a master type. The bindings form chains that end at a root with no master. When a
 * list fires a change event, the controller copies it up the master chain and then down from the
 * root to every bound slave. The inSynchronization flag makes the controller ignore events fired
 * by its own copying. Depending on the constructor used, either an info object or an attribute
 * container supplies the lists.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PresentationTypeBindingController
  implements IEventListener
{
  // maps each presentation type to the type it is bound to (its master), or null
  private final Map bindings = new HashMap(CollectionUtils.calculateHashMapSize(3));

  private IInfoObject infoObject;
  private IAttributeContainer attributeContainer;
  private boolean inSynchronization;

  /**
   * For an info object, MEMBER_ACCESS is the root and SELECTION is bound to it, and RESULT_SET is
   * also bound to it for query view info objects.
   */
  public PresentationTypeBindingController(IInfoObject infoObject)
  {
    this.bindings.put(PresentationType.MEMBER_ACCESS, null);
    this.bindings.put(PresentationType.SELECTION, PresentationType.MEMBER_ACCESS);
    this.infoObject = infoObject;
    if ((this.infoObject instanceof IQvInfoObject))
      this.bindings.put(PresentationType.RESULT_SET, PresentationType.MEMBER_ACCESS);
  }

  /**
   * For an attribute container, there is no SELECTION entry, so only MEMBER_ACCESS and, for query
   * view containers, RESULT_SET take part.
   */
  public PresentationTypeBindingController(IAttributeContainer attributeContainer)
  {
    this.bindings.put(PresentationType.MEMBER_ACCESS, null);
    this.attributeContainer = attributeContainer;
    if ((this.attributeContainer instanceof IQvAttributeContainer))
      this.bindings.put(PresentationType.RESULT_SET, PresentationType.MEMBER_ACCESS);
  }

  /**
   * Only one of the two sources is set, depending on the constructor, and the attribute container
   * is checked first.
   */
  private IModifiableList getCorrespondingList(PresentationType type)
  {
    if (this.attributeContainer != null) {
      return this.attributeContainer.getAttributesForPresentationType(type);
    }
    return this.infoObject.getPresentationsForType(type);
  }

  /**
   * A null type is ignored, and binding a type to itself stores null, which makes it a root. After
   * binding, every slave of the new master is overwritten with the master's list.
   */
  public void bindPresentationType(PresentationType type, PresentationType otherType)
  {
    if (type == null) {
      return;
    }
    if (type == otherType) {
      otherType = null;
    }
    this.bindings.put(type, otherType);

    if (otherType != null) {
      // break a cycle if the new binding would lead back to the type itself
      PresentationType focusType = otherType;
      PresentationType childType;
      // Example: with SELECTION bound to MEMBER_ACCESS, binding MEMBER_ACCESS to SELECTION walks
      // from SELECTION, finds MEMBER_ACCESS as its master, and unbinds SELECTION, which leaves
      // SELECTION as the root.
      do {
        childType = getPresentationTypeBinding(focusType);
        if (childType == type) {
          bindPresentationType(focusType, null);

          break;
        }
        focusType = childType;
      }while (focusType != null);
    }

    if ((type != null) && (otherType != null))
      synchronizeSlaves(otherType);
  }

  public PresentationType getPresentationTypeBinding(PresentationType type)
  {
    return (PresentationType)this.bindings.get(type);
  }

  /**
   * Returns at once while a copy is running, so list changes made by the controller itself are not
   * treated as outside changes. The event source is matched against each type's list by reference.
   */
  public void onEvent(IEvent event)
  {
    if (this.inSynchronization) {
      return;
    }

    Object source = event.getSourceObject();

    Iterator keys = this.bindings.keySet().iterator();

    while (keys.hasNext()) {
      PresentationType type = (PresentationType)keys.next();

      // Matches the event source by identity with each type's list. The first match pushes the
      // change up to its masters and then down from the root to all of the root's slaves.
      if (source != getCorrespondingList(type))
        continue;
      synchronizeMaster(type);
      // Follows masters until a type has none. The root's list, which now holds the change, is
      // then pushed to all its slaves. This walk ends only because bindPresentationType never
      // leaves a cycle.
      PresentationType root = type;
      while (getPresentationTypeBinding(root) != null) {
        root = getPresentationTypeBinding(root);
      }
      synchronizeSlaves(root);
      return;
    }
  }

  /**
   * Copies the slave's list into its master and recurses on the master's master, so the change
   * reaches the root. The flag is saved and restored so that nested calls leave the caller's value
   * in place.
   */
  private void synchronizeMaster(PresentationType slave)
  {
    boolean oldInSynchronization = this.inSynchronization;
    this.inSynchronization = true;

    PresentationType master = getPresentationTypeBinding(slave);
    if (master != null) {
      IModifiableList slaveList = getCorrespondingList(slave);

      IModifiableList masterList = getCorrespondingList(master);

      masterList.clear();
      masterList.addAll(slaveList);

      synchronizeMaster(master);
    }

    this.inSynchronization = oldInSynchronization;
  }

  /**
   * Each type bound directly to the master gets its list replaced by the master's contents, and
   * the method then recurses so those types' own slaves follow. A null master returns at once.
   */
  private void synchronizeSlaves(PresentationType master) {
    if (master == null) {
      return;
    }
    boolean oldInSynchronization = this.inSynchronization;
    this.inSynchronization = true;

    IModifiableList masterList = getCorrespondingList(master);

    Iterator mapEntries = this.bindings.entrySet().iterator();
    while (mapEntries.hasNext()) {
      Map.Entry mapEntry = (Map.Entry)mapEntries.next();

      if (mapEntry.getValue() == master) {
        PresentationType slave = (PresentationType)mapEntry.getKey();

        IModifiableList slaveList = getCorrespondingList(slave);

        slaveList.clear();
        slaveList.addAll(masterList);

        synchronizeSlaves(slave);
      }
    }

    this.inSynchronization = oldInSynchronization;
  }
}
