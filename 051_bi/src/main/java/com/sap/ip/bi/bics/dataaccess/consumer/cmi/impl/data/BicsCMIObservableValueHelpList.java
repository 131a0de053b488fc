/*
 * Shows a CMI observable list whose raw content comes from a value-help provider by relation name.
 * The content is fetched on first read and cached until the next event, and each element read is
 * turned into a CMI object through the object provider. onEvent notifies the registered change
 * listeners with one reused complex-change event and then drops the cached list, so the next read
 * fetches it again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.tc.cmi.util.CMIObservableListEvent;
import com.sap.tc.cmi.util.ICMIObservableList;
import com.sap.tc.cmi.util.ICMIObservableListChangeListener;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BicsCMIObservableValueHelpList extends AbstractList implements ICMIObservableList,
        IEventListener {

  private List list;
  private List listeners = null;
  private final IBicsCmiObjectProvider cmiObjectProvider;
  private final IBicsCmiValueHelpProvider valueHelpProvider;
  private final String relationName;
  private final CMIObservableListEvent complexChange;

  public BicsCMIObservableValueHelpList(IBicsCmiValueHelpProvider valueHelpProvider,
          String relationName, IBicsCmiObjectProvider cmiObjectProvider) {
    this.valueHelpProvider = valueHelpProvider;
    this.relationName = relationName;
    this.cmiObjectProvider = cmiObjectProvider;
    complexChange = new CMIObservableListEvent(this);

  }

  public void addChangeListener(ICMIObservableListChangeListener listener) {
    if (listeners == null)
      listeners = new ArrayList();
    listeners.add(listener);
  }

  public void removeChangeListener(ICMIObservableListChangeListener listener) {
    if (listeners != null)
      listeners.remove(listener);
  }

  public void onEvent(IEvent event) {
    if (listeners != null) {
        for (Iterator it = listeners.iterator();it.hasNext();) {
        ICMIObservableListChangeListener listener = (ICMIObservableListChangeListener) it.next();
        listener.complexChange(complexChange);
      }
      // The cache is cleared only inside this branch, so when no listener is registered the old
      // list stays cached.
      list=null;
    }
  }

  private List getUnmodifiableList() {
    // The first get or size after construction or after clearing triggers the fetch.
    if (list == null)
      list = valueHelpProvider.getRelatedObjects(relationName);
    return list;
  }

  public Object get(int index) {
    // Every read goes through the provider, so the wrappers come from its cache, such as the
    // member map of BicsCMICharacteristic.
    return cmiObjectProvider.getCmiObject(getUnmodifiableList().get(index));
  }

  public int size() {
    return getUnmodifiableList().size();
  }

}
