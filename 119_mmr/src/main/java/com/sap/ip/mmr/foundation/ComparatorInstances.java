/*
 * Compares two object graphs deeply. It signals the first difference it finds by throwing a
 * JmiException with a message code, and returns normally when the graphs match. The public compare
 * seeds a visited set and calls the private recursive compare, which dispatches on the kind of
 * value. Two nulls match, and collections are walked pairwise. For JMI objects the MOF ids and
 * qualified names are checked depending on flag bits, and any other value is compared with equals.
 * For each RefObject, compareStructure reads every Attribute and Reference of its MofClass by name
 * and feeds the paired values back into compare, and the visited set stops cycles.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IMMRInstance;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

public class ComparatorInstances {

  /**
   * Modes are read as bits: MOFID is bit 1 and QUALIFIED_NAME is bit 2, so a mode of 3 checks
   * both. STRUCTURE is 0 and sets no bit, because structure is compared for every RefObject pair
   * in any mode.
   */
  static public final int COMPARE_STRUCTURE      = 0;
  static public final int COMPARE_MOFID          = 1;
  static public final int COMPARE_QUALIFIED_NAME = 2;




  public void compare(Object instance1, Object instance2, int compareMode) throws JmiException {
    // Prevent infinite recursion
    Set instancesChecked = new HashSet();
    this.compare(instance1, instance2, compareMode, instancesChecked);
  }

  private void compare(Object instance1, Object instance2, int compareMode, Set instancesChecked) throws JmiException {
    // Handle special case: both parameters are <code>null</code>.
    if (instance1 == null && instance2 == null) {
      return;
    }
    // else if exactly one parameter is <code>null</code> throw special exception
    else if (instance1 == null && instance2 != null || instance1 != null && instance2 == null) {
      throw new JmiException("5020", new Object[] { instance1, instance2 });
    }

    // Check whether the two objects are of equivalent instance types.
    if (this.haveEquivalentTypes(instance1, instance2)) {
      // If one of the two objects is a collection, compare the contents.
      if (instance1 instanceof Collection) {
        Collection collection1 = (Collection) instance1;
        Collection collection2 = (Collection) instance2;

        // Sizes must match before any element is examined. Elements are then paired in iteration
        // order, so [a, b] against [b, a] fails on the first pair unless a and b compare equal.
        if (collection1.size() != collection2.size() ) {
          throw new JmiException("5021",
                                 new Object[] { new Integer(collection1.size()),
                                                new Integer(collection2.size()),
                                                collection1, collection2 }
                                );
        }

        Iterator iterator1 = collection1.iterator();
        Iterator iterator2 = collection2.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
          Object element1 = iterator1.next();
          Object element2 = iterator2.next();
          this.compare(element1, element2, compareMode, instancesChecked);
        }
      }
      // else if the two objects are MOF instances
      else if (instance1 instanceof RefObject) {
        RefObject ro1 = (RefObject) instance1;
        RefObject ro2 = (RefObject) instance2;

        // Compare MOF ID's if requested
        if ((compareMode & COMPARE_MOFID) != 0) {
          if (!ro1.refMofId().equals(ro2.refMofId())) {
            throw new JmiException("5024",
                                   new Object[] { ro1.refMofId(), ro1, ro2.refMofId(), ro2 }
                                  );
          }
        }

        // Compare qualified names if requested
        if ((compareMode & COMPARE_QUALIFIED_NAME) != 0) {
          // When this bit is set, both instances must implement IMMRInstance, otherwise the cast
          // throws a ClassCastException.
          IMMRInstance mmri1 = (IMMRInstance) ro1;
          IMMRInstance mmri2 = (IMMRInstance) ro2;
          if (!mmri1.getMmrQualifiedName().equals(mmri2.getMmrQualifiedName())) {
            throw new JmiException("5025",
                                   new Object[] { mmri1.getMmrQualifiedName(), mmri1, mmri2.getMmrQualifiedName(), mmri2 }
                                  );
          }
        }

        // Compare structure
        this.compareStructure(ro1, ro2, compareMode, instancesChecked);
      }
      else if (instance1 instanceof RefBaseObject) {
        // RefBaseObject values that are not RefObject get only the id and name checks, with no
        // structure walk.
        RefBaseObject rbo1 = (RefBaseObject) instance1;
        RefBaseObject rbo2 = (RefBaseObject) instance2;

        // Compare MOF ID's if requested
        if ((compareMode & COMPARE_MOFID) != 0) {
          if (!rbo1.refMofId().equals(rbo2.refMofId())) {
            throw new JmiException("5024",
                                   new Object[] { rbo1.refMofId(), rbo1, rbo2.refMofId(), rbo2 }
                                  );
          }
        }

        // Compare qualified names if requested
        if ((compareMode & COMPARE_QUALIFIED_NAME) != 0) {
          IMMRInstance mmri1 = (IMMRInstance) rbo1;
          IMMRInstance mmri2 = (IMMRInstance) rbo2;
          if (!mmri1.getMmrQualifiedName().equals(mmri2.getMmrQualifiedName())) {
            throw new JmiException("5025",
                                   new Object[] { mmri1.getMmrQualifiedName(), mmri1, mmri2.getMmrQualifiedName(), mmri2 }
                                  );
          }
        }
      }
      else if (instance1.equals(instance2) == false) {
        throw new JmiException("5023",
                               new Object[] { instance1, instance2 }
                              );
      }
    }
    else {
      throw new JmiException("5022",
                             new Object[] { instance1, instance1.getClass(),
                                            instance2, instance2.getClass() }
                            );
    }
  }

  /**
   * Types count as equivalent when either class is assignable from the other, or when both are
   * collections of unrelated classes, e.g. an ArrayList and a HashSet. This lets the collection
   * branch compare such pairs element by element.
   */
  private boolean haveEquivalentTypes(Object instance1, Object instance2) {
    boolean res = false;
    if (instance1.getClass().isAssignableFrom(instance2.getClass()) ||
        instance2.getClass().isAssignableFrom(instance1.getClass())) {
      res = true;
    }
    else if (instance1 instanceof Collection && instance2 instanceof Collection) {
      res = true;
    }
    return res;
  }

  private void compareStructure(RefObject ro1, RefObject ro2, int compareMode, Set instancesChecked) throws JmiException {
    // Prevent infinite recursion
    if (instancesChecked.contains(ro1)) {
      return;
    }
    // Only ro1 is recorded, and it stays in the set for the whole top-level call, so an object
    // reached again by another path is not compared a second time.
    instancesChecked.add(ro1);

    MofClass metaObject = (MofClass) ro1.refMetaObject();
    if (metaObject == null) {
      throw new JmiException("5026",
                             new Object[] { ro1 }
                            );
    }

    // Of the returned contents, only Attribute and Reference elements are compared; every other
    // element is skipped.
    List contents = Utilities.getUtilities().getAllContent(metaObject);
    Iterator i = contents.iterator();
    while (i.hasNext()) {
      ModelElement me = (ModelElement)i.next();

      if (!(me instanceof Attribute) && !(me instanceof Reference)) {
        continue;
      }

      String name = null;
      if (me instanceof Attribute) {
        name = ((Attribute)me).getName();
      }
      else if (me instanceof Reference) {
        name = ((Reference)me).getName();
      }

      if (name != null) {
        // Both values are read by feature names taken from ro1's meta class, so ro2 must answer
        // the same names. Each pair may itself be a collection or another RefObject and is
        // compared recursively.
        Object value1 = ro1.refGetValue(name);
        Object value2 = ro2.refGetValue(name);
        this.compare(value1, value2, compareMode, instancesChecked);
      }
    }
  }

}
