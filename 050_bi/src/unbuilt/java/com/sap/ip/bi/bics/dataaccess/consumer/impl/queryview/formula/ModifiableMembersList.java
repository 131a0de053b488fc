package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ObjectListWithProviderObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.Iterator;
import java.util.List;

/**
 * Specific list which holds formulas (calculated members) of a characteristic which might have dependencies to each
 * other. Removing a formula also removes it from the selection state of its characteristic.
 */
public class ModifiableMembersList extends ObjectListWithProviderObjects<IQvCharacteristicMember> implements IStateDomListExtension
{
  /**
   * Characteristic whose formula capabilities create new members and whose clone state decides
   * which formulas are kept on read.
   */
  private final IQvCharacteristic characteristic;

  public ModifiableMembersList(IQvCharacteristic structure, List providerList) {
    super(structure.getSelector().getApplication(), providerList, QvFormula.class);
    characteristic = structure;
  }

  @Override
  public IStateDomReader createInstance(String elementName, IDomReader node, boolean strict) {
    IQvFormula formula = characteristic.getFormulaCapabilities().createFormulaMember();
    IStateDomReader domReaderFormula = (IStateDomReader) formula;
    // The state is read before deciding whether to keep the formula, so the returned reader is
    // filled even when the formula is not added to this list.
    domReaderFormula.readStateFromDom(node, strict);
    // For a clone the formula is only added if its hierarchy differs from the one of the clone parent
    if (characteristic.isClone() && characteristic.getHierarchy() != null && characteristic.getCloneParentCharacteristic().getHierarchy() != null)
    {
      // Hierarchies are compared by name, not by identity. For a clone where either hierarchy is
      // null, the else branch adds the formula unconditionally.
      if (!characteristic.getHierarchy().getName().equals(characteristic.getCloneParentCharacteristic().getHierarchy().getName()))
      {
        add(formula);
      }
    }
    else
    {
      add(formula);
    }

    return domReaderFormula;
  }

  @Override
  public void objectNotListedInDom(IStateDomWriter object, boolean removeObject) {
    // Only formulas are removed; other writers not listed in the DOM stay in the list, and
    // removeObject is not consulted.
    if (object != null && object instanceof IQvFormula)
    {
      remove(object);
    }
  }

  /**
   * Removes the object from the selection state and from the list if it is contained in the list.
   *
   * @return always false
   *
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ObjectListWithProviderObjects#remove(java.lang.Object)
   */
  public boolean remove(Object object) {
    int index = indexOf(object);
    // Objects not in this list leave the selection state untouched.
    if (index >= 0)
    {
      removeFormulaFromSelectionState((IQvFormula) object);
      // do remove locally and in consumer
      this.remove(index);
    }
    return false;
  }

  private List<IQvFormula> getDependentFormulas(IQvFormula formula) {
    List<IQvFormula> dependentFormulas = new ModifiableList(getApplication());
    IQvFormula anotherFormula = null;
    // A formula depends on the given one when its used members include a member with the same
    // name. Matching is by name, not instance.
    List<IQvCharacteristicMember> formulaMembers = getList();
    IQvCharacteristicMember usedMember = null;
    for (int i = 0; i < formulaMembers.size(); i++)
    {
      anotherFormula = (IQvFormula) formulaMembers.get(i);
      // Do not check the formula against itself
      if (!anotherFormula.getName().equals(formula.getName()))
      {
        IUnmodifiableList<IQvCharacteristicMember> usedMembers = anotherFormula.getUsedCharacteristicMembers();
        for (int x = 0; x < usedMembers.size(); x++)
        {
          usedMember = usedMembers.get(x);
          if (usedMember.getName().equals(formula.getName()))
          {
            // A sub-level dependent reachable along several paths can be collected more than once.
            dependentFormulas.add(anotherFormula);
            // Also collect the sub-level dependencies
            List<IQvFormula> dependentFormulas2 = getDependentFormulas(anotherFormula);
            if (dependentFormulas2 != null && dependentFormulas.size() > 0)
            {
              dependentFormulas.addAll(dependentFormulas2);
            }
            // Stop at the first matching member so one formula is added only once for its direct
            // reference.
            break;
          }
        }
      }
    }
    return dependentFormulas;
  }

  /**
   * Checks if the passed formula has depending formulas, including sub-levels.
   *
   * @param formula the formula which will be checked
   * @param suppressMessage if no message shall be added to the message manager
   *
   * @return the depending formulas, or null if there are none
   */
  public List<IQvFormula> checkDependencies(IQvFormula formula, boolean suppressMessage) {
    String formulaReferences = ""; //$NON-NLS-1$
    IQvFormula dependentFormula = null;
    List<IQvFormula> dependentFormulas = getDependentFormulas(formula);
    if (dependentFormulas != null && dependentFormulas.size() > 0)
    {
      int i = 0;
      for (Iterator<IQvFormula> iterator = dependentFormulas.iterator(); iterator.hasNext();)
      {
        dependentFormula = iterator.next();
        // A separator goes before every entry except the first, e.g. "Margin (F2), Ratio (F3)".
        if (i > 0 && i < dependentFormulas.size())
        {
          formulaReferences += ", "; //$NON-NLS-1$
        }
        formulaReferences += dependentFormula.getText() + " (" + dependentFormula.getName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        i++;
      }
    }
    // The error is raised only when at least one dependent was found.
    if (!suppressMessage && formulaReferences.length() > 0)
    {
      ((IMessageManagerBase) formula.getQueryView().getMessageManager()).addMessage(Level.ERROR, QvFormula.class, "formula_has_dependencies", new Object[] { formula.getText() + " (" + formula.getName() + ")", formulaReferences }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
    // An empty result is returned as null, so callers test for null rather than for size.
    return dependentFormulas == null || dependentFormulas.isEmpty() ? null : dependentFormulas;
  }

  /**
   * Removes one formula. If a formula has depending formulas, #forceRemoval has to be true,
   * otherwise the removal fails.
   *
   * @param formula the formula which will be deleted
   * @param forceRemoval true means the depending formulas are removed as well
   *
   * @return false if there are depending formulas and removal is not forced, true otherwise
   */
  public boolean removeFormula(IQvFormula formula, boolean forceRemoval) {
    List<IQvFormula> dependentFormulas = getDependentFormulas(formula);
    if (!dependentFormulas.isEmpty())
    {
      for (IQvFormula dependentFormula : dependentFormulas)
      {
        // The check runs before any dependent is removed, so without forceRemoval nothing changes
        // when a dependent exists.
        if (!forceRemoval)
        {
          return false;
        }
        // Each dependent is removed through its own characteristic's capabilities, which also
        // removes its own dependents.
        dependentFormula.getCharacteristic().getFormulaCapabilities().removeFormula(dependentFormula, forceRemoval);
      }
      removeFormulaFromSelectionState(formula);
      remove(formula);

    }
    else
    {
      removeFormulaFromSelectionState(formula);
      remove(formula);
    }

    return true;
  }

  private void removeFormulaFromSelectionState(IQvFormula formula) {
    IComponentList components = formula.getCharacteristic().getSelectionState();
    Iterator<IComponent> it = components.getComponents().iterator();
    IComponent component = null;
    boolean containedInSelection = false;
    while (it.hasNext())
    {
      component = it.next();

      // Find a component in the selection holding the formula as its single member
      if (component.getSingleMember() == formula)
      {
        // Only a component whose single member is this exact instance counts; components with
        // several members are not matched.
        containedInSelection = true;
        break;
      }
    }

    if (containedInSelection)
    {
      components.removeMember(formula);
    }
  }

}
