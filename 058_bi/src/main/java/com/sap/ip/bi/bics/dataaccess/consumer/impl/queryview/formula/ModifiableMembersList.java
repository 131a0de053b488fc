/*
 * Holds the formula members of one characteristic and keeps them in step with a serialized state
 * DOM and with the characteristic's selection state. DOM parsing creates formulas through the
 * characteristic's formula capabilities and hands them to the state parser, and formula objects
 * reported as not listed in the DOM are removed. Removal first detaches a formula from any
 * selection component that contains it. removeFormula and checkDependencies rely on a recursive,
 * name-based scan for formulas that use another formula as a member. Elements are cast to
 * IQvFormula throughout, so the list is expected to hold formulas only.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ObjectListWithProviderObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.Iterator;
import java.util.List;

public class ModifiableMembersList
    extends ObjectListWithProviderObjects<IQvCharacteristicMember>
    implements IStateDomListExtension {

  /**
   * Characteristic passed to the constructor; it supplies the formula capabilities that create new
   * members, the clone and hierarchy state checked before adding, and the session anchor handed to
   * the superclass.
   */
  private final IQvCharacteristic characteristic;

  public ModifiableMembersList(
      IQvCharacteristic structure, List providerList) {
    super(
        structure.getSessionAnchor(), providerList, IQvFormulaInternal.class);
    characteristic = structure;
  }

  /**
   * Creates a new formula and, when it is an internal formula, fills it from the DOM reader before
   * deciding whether to add it; the name argument is unused. Under the clone rule below, a clone
   * on hierarchy H2 whose parent is on H1 adds the formula, while both on H1 drops it; a
   * non-clone, or a clone where either hierarchy is null, always adds it.
   */
  @Override
  public void createInstance(String name, IStateDomParser parser, IDomReader domReader,
      boolean forStateBag) {
    IQvFormula formula = characteristic.getFormulaCapabilities().createFormulaMember();
    if (formula instanceof IQvFormulaInternal) {
      parser.parseQvFormula((IQvFormulaInternal) formula, domReader, forStateBag);
    }

    // For a clone where both characteristics have a hierarchy, the formula is only added
    // if the hierarchies differ
    if (characteristic.isClone() && characteristic.getHierarchy() != null
        && characteristic.getCloneParentCharacteristic().getHierarchy() != null) {
      if (!characteristic.getHierarchy().getName()
          .equals(characteristic.getCloneParentCharacteristic().getHierarchy().getName())) {
        add(formula);
      }
    } else {
      add(formula);
    }
  }

  @Override
  public void objectNotListedInDom(Object object, boolean forStateBag) {
    // Only formula objects are removed; null and non-formula objects are ignored.
    if ((object != null) && (object instanceof IQvFormula)) {
      remove(object);
    }
  }

  /**
   * Looks the object up by index so that, when present, it is first taken out of the
   * characteristic's selection state and then removed by position; an absent object changes
   * nothing.
   */
  @Override
  public boolean remove(Object o) {
    int index = indexOf(o);
    if (index >= 0) {
      removeFormulaFromSelectionState((IQvFormula) o);
      remove(index);
    }
    return false;
  }

  /**
   * Collects, depth first, every formula that uses the given formula as a member, matching by name
   * and skipping the formula itself. Example: if B uses A and C uses B, scanning for A adds B,
   * recurses on B to find C, and yields [B, C]; C itself does not use A, so the outer loop skips
   * it.
   */
  private List<IQvFormula> getDependentFormulas(IQvFormula formula) {
    List<IQvFormula> dependentFormulas =
        ModifiableList.createModifiableList(this.getSessionAnchor());
    IQvFormula anotherFormula = null;
    List<IQvCharacteristicMember> formulaMembers = getList();
    IQvCharacteristicMember usedMember = null;
    IUnmodifiableList<IQvCharacteristicMember> usedMembers;
    for (int i = 0; i < formulaMembers.size(); i++) {
      anotherFormula = (IQvFormula) formulaMembers.get(i);
      if (!anotherFormula.getName().equals(formula.getName())) {
        usedMembers = anotherFormula.getUsedCharacteristicMembers();
        for (int x = 0; x < usedMembers.size(); x++) {
          usedMember = usedMembers.get(x);
          if (usedMember.getName().equals(formula.getName())) {
            //formula found as the used one
            dependentFormulas.add(anotherFormula);
            List<IQvFormula> dependentFormulas2 = getDependentFormulas(anotherFormula);
            if (dependentFormulas2 != null && dependentFormulas.size() > 0)
              dependentFormulas.addAll(dependentFormulas2);
            // One match is enough to mark this formula as dependent, so its remaining used members
            // are not checked.
            break;
          }
        }
      }
    }
    return dependentFormulas;
  }

  /**
   * Builds a comma-separated "text (name)" list of the dependents, e.g. dependents B with text
   * Margin and C with text Net give "Margin (B), Net (C)". The list is reported as an ERROR
   * message on the formula's query view unless noMessages is set. Returns null rather than an
   * empty list when nothing depends on the formula.
   */
  public List<IQvFormula> checkDependencies(IQvFormula formula, boolean noMessages) {
    String formulaReferences = "";

    List<IQvFormula> dependentFormulas = getDependentFormulas(formula);
    if (dependentFormulas != null && dependentFormulas.size() > 0) {
      int i = 0;
      for (IQvFormula dependentFormula : dependentFormulas) {
        if (i > 0 && i < dependentFormulas.size()) {
          formulaReferences += ", ";
        }
        formulaReferences += dependentFormula.getText() + " (" + dependentFormula.getName() + ")";
        i++;
      }
    }

    if (!noMessages && formulaReferences.length() > 0) {
      ((IMessageManagerBase) formula.getQueryView().getMessageManager()).addMessage(Level.ERROR,
          QvFormula.class, "formula_has_dependencies",
          new Object[] {formula.getText() + " (" + formula.getName() + ")", formulaReferences});
    }
    return (dependentFormulas == null || dependentFormulas.isEmpty()) ? null : dependentFormulas;
  }

  /**
   * Without forceRemoval, any dependent makes this return false before anything is changed. With
   * it, each dependent is first removed through its own characteristic's formula capabilities,
   * again forcing, and then the formula leaves the selection state and this list, returning true.
   */
  public boolean removeFormula(IQvFormula formula, boolean forceRemoval) {
    List<IQvFormula> dependentFormulas = getDependentFormulas(formula);
    if (!dependentFormulas.isEmpty()) {
      for (IQvFormula dependentFormula : dependentFormulas) {
        if (forceRemoval) {
          // then delete the dependent formula
          dependentFormula.getCharacteristic().getFormulaCapabilities()
              .removeFormula(dependentFormula, forceRemoval);
        } else {
          return false;
        }
      }
    }
    removeFormulaFromSelectionState(formula);
    remove(formula);
    return true;
  }

  /**
   * Calls removeMember on the formula's characteristic selection state only when at least one
   * component contains the formula; the scan stops at the first match.
   */
  private void removeFormulaFromSelectionState(IQvFormula formula) {
    IComponentList components = formula.getCharacteristic().getSelectionState();
    Iterator<IComponent> it = components.getComponents().iterator();
    IComponent component = null;
    boolean containedInSelection = false;
    while (it.hasNext()) {
      component = it.next();
      if (component.containsMember(formula)) {
        containedInSelection = true;
        break;
      }
    }

    if (containedInSelection)
      components.removeMember(formula);
  }

  /**
   * Reapplies DOM state to the member at the given position; only internal formulas are handed to
   * the parser, whose result is returned, and any other member yields false.
   */
  @Override
  public boolean setStateFromDom(
      int index, IStateDomParser parser, IDomReader domReader, boolean forStateBag) {
    IQvCharacteristicMember member = get(index);
    if (member instanceof IQvFormulaInternal) {
      return parser.parseQvFormula(
          (IQvFormulaInternal) member, domReader, forStateBag);
    }
    //TODO: Exception handling?
    return false;
  }

  /**
   * Same as the index variant, but looks the member up by name.
   */
  @Override
  public boolean setStateFromDom(
      String name, IStateDomParser parser, IDomReader domReader, boolean forStateBag) {
    IQvCharacteristicMember member = get(name);
    if (member instanceof IQvFormulaInternal) {
      return parser.parseQvFormula(
          (IQvFormulaInternal) member, domReader, forStateBag);
    }
    //TODO: Exception handling?
    return false;
  }
}
