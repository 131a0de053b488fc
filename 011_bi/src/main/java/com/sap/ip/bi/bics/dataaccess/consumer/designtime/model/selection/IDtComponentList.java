/*
 * Declares a selection component that is itself an ordered, iterable list of components, so one
 * list can be added to another. It offers list-style add, index, search and remove operations,
 * addMember for adding an info object member directly, and a setInputString variant taking an
 * isRoot flag.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;

import java.util.List;

public interface IDtComponentList extends IDtComponent, Iterable<IDtComponent>, IObject {

	public boolean isEmpty();

	public int size();

	public boolean add(IDtComponent item);

	public void add(int index, IDtComponent item);

	public void addAll(IDtComponentList components);

	public void addMember(IDtInfoObjectMember member);

	public IDtComponent get(int index);

	public boolean contains(IDtComponent item);

	public int indexOf(IDtComponent item);

	public void clear();

	public IDtComponent remove(int index);

	public boolean remove(IDtComponent item);

	public boolean setInputString(String inputString, boolean isRoot);

	public List<? extends IDtComponent> getComponents();
}
