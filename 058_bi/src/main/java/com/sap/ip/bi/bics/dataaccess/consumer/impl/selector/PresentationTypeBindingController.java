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

/**
 * Establishes binding of presentation types.
 * 
 */
public class PresentationTypeBindingController implements IEventListener {
  /**
   * Binding map storing the type bindings.
   */
  private final Map<PresentationType, PresentationType> bindings =
      new HashMap<>(CollectionUtils.calculateHashMapSize(3));

  /**
   * Reference to the infoObject on which the binding works (either set infoObject or set
   * attributeContainer serves).
   */
  private IInfoObject infoObject;

  /**
   * Reference to the attributeContainer on which the binding works (either set infoObject or set
   * attributeContainer serves).
   */
  private IAttributeContainer attributeContainer;

  /**
   * Flag indicating that synchronization is in process. All child synchronizers will see the flag
   * and not start a new synchronization cycle. Cross references in the bindings might create cycles
   * therefore this is requested.
   */
  private boolean inSynchronization;

  /**
   * Constructor.
   * 
   * <p>
   * Creates presentation binding controller on infoObject binding the selection attributes to the
   * member access attributes.
   * </p>
   * 
   * <p>
   * For query view info objects the result set attributes are bound to the member access attributes.
   * </p>
   * 
   * @param infoObject the infoObject for which the binding should be done.
   */
  public PresentationTypeBindingController(final IInfoObject infoObject) {
    // MEMBER_ACCESS is stored with a null value so it is a key in the map and onEvent recognises
    // its list; it is the root master.
    bindings.put(PresentationType.MEMBER_ACCESS, null);
    bindings.put(PresentationType.SELECTION, PresentationType.MEMBER_ACCESS);

    this.infoObject = infoObject;

    // Only query view info objects also bind RESULT_SET; SELECTION is bound in both cases.
    if (this.infoObject instanceof IQvInfoObject) {
      bindings.put(PresentationType.RESULT_SET, PresentationType.MEMBER_ACCESS);
    }
  }

  /**
   * Constructor.
   * 
   * <p>
   * Creates presentation binding controller on attributeContainer and, for query view attribute
   * containers, binds the result set attributes to the member access attributes.
   * </p>
   * 
   * @param attributeContainer the attributeProvider on which the binding should be done.
   */
  public PresentationTypeBindingController(final IAttributeContainer attributeContainer) {
    // An attribute container gets no SELECTION binding, only MEMBER_ACCESS and, for query views,
    // RESULT_SET.
    bindings.put(PresentationType.MEMBER_ACCESS, null);

    this.attributeContainer = attributeContainer;

    if (this.attributeContainer instanceof IQvAttributeContainer) {
      bindings.put(PresentationType.RESULT_SET, PresentationType.MEMBER_ACCESS);
    }
  }

  /**
   * Returns corresponding list either for master or slave PresentationTypeBindingController.
   * 
   * @param presentationType presentationType
   * @return corresponding attribute list
   */
  private IModifiableList getCorrespondingList(final PresentationType presentationType) {
    // Only one of the two fields is set per constructor; the container is checked first.
    if (this.attributeContainer != null) {
      return this.attributeContainer.getAttributesForPresentationType(presentationType);
    }
    return this.infoObject.getPresentationsForType(presentationType);
  }

  /**
   * Binds the given <code>presentationType</code> to the other given <code>presentationType</code>. If
   * both have the same value, the given <code>presentationType</code> is left unbound. Bindings are
   * updated.<br/>
   * 
   * Prohibits creation of cycles in the binding: if the new binding would close a cycle, the cycle is
   * broken by removing the binding that leads back to the given <code>presentationType</code>.
   * 
   * @param presentationType presentationType, which is to be bound to the other presentationType
   * @param otherPresentationType the other presentationType
   */
  public void bindPresentationType(final PresentationType presentationType,
      final PresentationType otherPresentationType) {

    // A null type is ignored, so a null key never enters the map.
    if (presentationType == null) {
      return;
    }

    // ignore corrupted binding to self
    PresentationType otherPresentation = otherPresentationType;
    if (presentationType == otherPresentationType) {
      otherPresentation = null;
    }

    /*
     * Establish binding prior to looping in order to break cycles of the binding in graph where
     * otherPresentationType may be an actual descendant or predecessor.
     */
    // Do not use original presentationType variable directly, it may have been removed if it was
    // corrupted
    bindings.put(presentationType, otherPresentation);

    // find and destroy cycle
    if (otherPresentation != null) {
      PresentationType interateType = otherPresentation;
      // The walk relies on the map staying acyclic outside this call, which this method maintains;
      // a cycle not passing through presentationType would never end the loop.
      do {
        PresentationType nextType = getPresentationTypeBinding(interateType);

        if (nextType == presentationType) {
          // Found cycle, destroy it
          bindPresentationType(interateType, null);
          // we destroyed the cycle
          break;
        }
        interateType = nextType;
      } while (interateType != null);
    }

    // The new master's content is pushed to all of its slaves, including the newly bound type.
    if (otherPresentation != null) {
      // Pull master content in the slaves.
      synchronizeSlaves(otherPresentation);
    }
  }

  /**
   * Returns the presentation type binding for the given <code>presentationType</code>. If there is no
   * binding for this presentation type, then null will be returned. If the given presentation type is
   * null, null is returned.
   * 
   * @param presentationType presentation type
   * @return presentation type binding
   */
  public PresentationType getPresentationTypeBinding(final PresentationType presentationType) {
    return this.bindings.get(presentationType);
  }

  @Override
  public void onEvent(final IEvent event) {
    // Lists changed during synchronisation fire events too; the flag stops those from starting
    // another cycle.
    if (!inSynchronization) {
      Object source = event.getSourceObject();

      // find if this is some of our presentations
      for (PresentationType presentationType : bindings.keySet()) {
        // Lists are matched by identity; only the first matching type is synchronised.
        if (source == getCorrespondingList(presentationType)) {
          // synchronize master
          synchronizeMaster(presentationType);
          // synchronize slaves of the master
          PresentationType rootMaster = presentationType;
          while (getPresentationTypeBinding(rootMaster) != null) {
            rootMaster = getPresentationTypeBinding(rootMaster);
          }
          synchronizeSlaves(rootMaster);

          break;
        }
      }
    }
  }

  /**
   * Synchronizes master from slave recursively starting with given slave.
   * 
   * @param slave presentation type for which we get master and fill it from the presentation type
   */
  private void synchronizeMaster(final PresentationType slave) {

    // flag synchronization in order to disable cycles
    boolean oldInSynchronization = this.inSynchronization;
    // The previous flag value is restored afterwards so nested calls do not clear the flag of an
    // outer synchronisation.
    this.inSynchronization = true;

    // sync master from slave
    PresentationType master = getPresentationTypeBinding(slave);

    if (master != null) {
      IModifiableList slaveList = getCorrespondingList(slave);
      IModifiableList masterList = getCorrespondingList(master);

      // The master is replaced by the slave's content, then the walk continues upward; it ends at
      // a type bound to null.
      masterList.clear();
      masterList.addAll(slaveList);

      synchronizeMaster(master);
    }
    // allow synchronization again
    this.inSynchronization = oldInSynchronization;
  }

  /**
   * Synchronizes all available slaves from master. Performs also recursive search and synchronizes
   * slaves of slaves recursively.
   * 
   * @param master presentation type which has content, which has to be copied to each found slave
   */
  private void synchronizeSlaves(final PresentationType master) {
    if (master == null) {
      return;
    }

    // flag synchronization in order to disable cycles
    boolean oldInSynchronization = this.inSynchronization;
    this.inSynchronization = true;

    // The recursive calls only change lists, never the bindings map, so the outer iterator stays
    // valid.
    IModifiableList masterList = getCorrespondingList(master);

    // sync slaves from master
    Iterator<Map.Entry<PresentationType, PresentationType>> itBindings = bindings.entrySet().iterator();

    while (itBindings.hasNext()) {
      Map.Entry<PresentationType, PresentationType> entry = itBindings.next();

      // activate all attributes of the presentation type having bound to master
      if (entry.getValue() == master) {
        PresentationType slave = entry.getKey();

        IModifiableList slaveList = getCorrespondingList(slave);

        // Each slave gets an exact copy of the master list, and its own slaves are then filled
        // from it.
        slaveList.clear();
        slaveList.addAll(masterList);

        synchronizeSlaves(slave);
      }
    }

    // allow synchronization again
    this.inSynchronization = oldInSynchronization;
  }
}
