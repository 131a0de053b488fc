/*
 * Presents an IUnmodifiableList of raw objects as a CMI observable list of wrappers. Reads map
 * each raw element through the object provider. Writes unwrap BicsCMIBaseClass elements back to
 * their raw object and require the backing list to be an unlocked IModifiableList. The constructor
 * registers for list-changed events on the backing list, and each such event is passed on to the
 * registered change listeners as one shared complex-change event.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.tc.cmi.util.CMIObservableListEvent;
import com.sap.tc.cmi.util.ICMIObservableList;
import com.sap.tc.cmi.util.ICMIObservableListChangeListener;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BicsCMIObservableStateList extends AbstractList implements ICMIObservableList,
        IEventListener {

  private final IUnmodifiableList list;
  private List listeners = null;
  private final IBicsCmiObjectProvider cmiObjectProvider;
  /**
   * Created once and reused for every notification, with this list as its source.
   */
  private final CMIObservableListEvent complexChange;

  public BicsCMIObservableStateList(IUnmodifiableList list, IBicsCmiObjectProvider cmiObjectProvider) {
    this.list = list;
    this.cmiObjectProvider = cmiObjectProvider;
    complexChange = new CMIObservableListEvent(this);
    this.list.registerEventListener(EventTypes.LIST_CHANGED, this);

  }

  public void addChangeListener(ICMIObservableListChangeListener listener) {
    // The listener list is created on first use, and duplicates are kept, so a listener added
    // twice is notified twice.
    if (listeners == null)
      listeners = new ArrayList();
    listeners.add(listener);
  }

  public void removeChangeListener(ICMIObservableListChangeListener listener) {
    if (listeners != null)
      listeners.remove(listener);
  }

  public void onEvent(IEvent event) {
    if (listeners != null)
      for (Iterator it = listeners.iterator(); it.hasNext();) {
        ICMIObservableListChangeListener listener = (ICMIObservableListChangeListener) it.next();
        // The event carries no detail about what changed, so listeners have to read the list
        // again.
        listener.complexChange(complexChange);
      }
  }

  private IUnmodifiableList getUnmodifiableList() {
    return list;
  }

  private IModifiableList getModifiableList() {
    IUnmodifiableList list = getUnmodifiableList();
    // Checked on every write, so a list locked after construction rejects writes from then on.
    if (!(list instanceof IModifiableList))
      throw new UnsupportedOperationException();
    if (((IModifiableList) list).isLocked())
      throw new UnsupportedOperationException();
    return (IModifiableList) list;
  }

  public Object get(int index) {
    // The element is wrapped on each read; a raw element the provider does not recognise comes
    // back as null.
    return cmiObjectProvider.getCmiObject(getUnmodifiableList().get(index));
  }

  public int size() {
    return getUnmodifiableList().size();
  }

  public void add(int index, Object element) {
    if (element == null)
      getModifiableList().add(index, element);
    else {
      if (!(element instanceof BicsCMIBaseClass))
        throw new UnsupportedOperationException("Invalid object type: "
                + element.getClass().getName());
      // Stores the raw object. For example, adding a BicsCMICharacteristic inserts its
      // ICharacteristic, and get then returns the provider's wrapper for it.
      getModifiableList().add(index, ((BicsCMIBaseClass) element).getBicsObject());
    }
  }

  public Object set(int index, Object element) {
    Object result;
    if (element == null)
      result = getModifiableList().set(index, element);
    else {
      if (!(element instanceof BicsCMIBaseClass))
        throw new UnsupportedOperationException("Invalid object type: "
                + element.getClass().getName());
      result = getModifiableList().set(index, ((BicsCMIBaseClass) element).getBicsObject());
    }
    // The replaced raw element is wrapped again before it is returned; null stays null.
    return result == null ? null : cmiObjectProvider.getCmiObject(result);
  }

  public Object remove(int index) {
    Object result = getModifiableList().remove(index);
    return result == null ? null : cmiObjectProvider.getCmiObject(result);
  }
}
