/*
 * Represents an operator node in a formula tree. It holds one operator and an ordered list of
 * operand elements, which may themselves be operators or objects, and mirrors both into the
 * provider operator. The operand list is built over the provider's operand list, and this node
 * listens to it, so a change to any operand or to the list is re-raised as its own STATE_CHANGED.
 * Writing to and reading from the DOM recurse through the operands; reading creates each operand
 * through the owning formula by its element type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ObjectListWithProviderObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

class QvFormulaOperator extends QvFormulaElement
    implements
      IQvFormulaOperator,
      IEventListener
{

  private final QvFormula                              formula;
  /**
   * Built over the provider operator's operand list, with QvFormulaElement as the element class.
   */
  private final IModifiableList                        operands;
  private final IProviderQvFormulaOperator providerOperator;

  QvFormulaOperator(
      final QvFormula formula,
      final IProviderQvFormulaOperator providerOperator)
  {
    // The formula parameter is used here because the field is only assigned further down; the
    // listeners are registered before any operand is added, so every later addition is already
    // observed.
    this.operands = new ObjectListWithProviderObjects(formula
        .getCharacteristic().getApplication(),
        providerOperator.getOperands(), QvFormulaElement.class);
    this.operands.registerListObjectStateChangedListener(this);
    this.operands.registerEventListener(EventTypes.LIST_CHANGED, this);
    this.formula = formula;
    this.providerOperator = providerOperator;
  }

  public ISessionAnchor getApplication()
  {
    return this.formula.getApplication();
  }

  public IModifiableList getOperands()
  {
    return operands;
  }

  public void writeStateIntoDom(
      final IDomWriter domWriter,
      final long stateContext)
  {
    domWriter.addNode("ELEMENT");
    domWriter.addNodeAttribute("type",
        FormulaElementType.OPERATOR.getName());
    domWriter.addNode(QvDomConstants.DOM_OPERATOR, this.getOperator()
        .getName());

    domWriter.addNode(QvDomConstants.DOM_OPERANDS);
    final ModifiableList alloperands = (ModifiableList) this.getOperands();

    final int size = alloperands.size();
    // Operands are written in list order, each as its own nested ELEMENT inside OPERANDS, so
    // reading rebuilds them in the same order.
    for (int i = 0; i < size; i++)
    {
      final QvFormulaElement element = (QvFormulaElement) alloperands.get(i);
      element.writeStateIntoDom(domWriter, stateContext);
    }
    // These three closes match the OPERANDS, operator and ELEMENT nodes opened above, innermost
    // first.
    domWriter.nodeCompleted();
    domWriter.nodeCompleted();
    domWriter.nodeCompleted();
  }

  public boolean readStateFromDom(
      final IDomReader domReader,
      final boolean defaultState)
  {
    if (domReader.hasChildren())
    {
      // activeElement = .OPERATOR
      domReader.firstChild();
      do
      {
        // Siblings other than the operator node are skipped; the first operator node that is found
        // ends the loop through the break below.
        if (domReader.getName().equals(QvDomConstants.DOM_OPERATOR))
        {
          // save operator
          this.setOperator(FormulaOperator.get(domReader
              .getAttributeString("name")));

          // get operands
          if (domReader.hasChildren())
          {
            // actveElement = .OPERANDS
            domReader.firstChild();
            do
            {
              // Only the OPERANDS child is processed; once it has been handled, the break leaves
              // this loop.
              if (domReader
                  .getName()
                  .equals(
                      QvDomConstants.DOM_OPERANDS))
              {
                // activeElement = ELEMENT
                if (this.operands != null)
                {
                  // The current operands are dropped first, so the DOM content replaces the list
                  // instead of extending it.
                  this.operands.clear();
                }
                // get operands of the operator element
                if (domReader.hasChildren())
                {
                  domReader.firstChild(); // ELEMENT

                  do
                  {
                    // activeElement = .ELEMENT
                    if (domReader.getName().equals(
                        "ELEMENT"))
                    {
                      FormulaElementType formulaElementType;
                      formulaElementType = FormulaElementType
                          .get(domReader
                              .getAttributeString("type"));
                      // The owning formula creates each operand from the type attribute, and the
                      // new element then reads its own subtree; operator elements recurse into
                      // this method. Operands are appended in DOM order.
                      final QvFormulaElement formulaElement = (QvFormulaElement) this.formula
                          .createFormulaElement(formulaElementType);
                      formulaElement.readStateFromDom(domReader,
                          defaultState);
                      getOperands().add(formulaElement);

                    }
                  }

                  while (domReader.next());
                  domReader.childrenCompleted();
                }
                // We have OPERANDS
                break;
              }

              // This loop's condition is always true, so it ends here when no sibling is left.
              if (!domReader.next())
              {
                break;
              }

            }
            while (true);
            domReader.childrenCompleted();
          }// hasChildren
          break;
        }

      }
      while (domReader.next());
      domReader.childrenCompleted();
    }
    else
    {
      return false;
    }
    return false;
  }

  public FormulaElementType getType()
  {
    return FormulaElementType.OPERATOR;
  }

  public FormulaOperator getOperator()
  {
    return providerOperator.getOperator();
  }

  public void setOperator(
      final com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaOperator operator)
  {
    // Setting the operator that is already current changes nothing and raises no event.
    if (operator != getOperator())
    {
      providerOperator.setOperator(operator);
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  void addUsedCharacteristicMembers(
      final ModifiableList usedCharacteristicMembers)
  {
    final IModifiableList operands = getOperands();
    final int size = operands.size();
    // Walks every operand recursively; object elements add their characteristic member only if it
    // is not yet present, so the shared list gathers each member of the whole subtree once.
    for (int i = 0; i < size; ++i)
    {
      final QvFormulaElement subElement = (QvFormulaElement) operands.get(i);
      subElement.addUsedCharacteristicMembers(usedCharacteristicMembers);
    }
  }

  /**
   * Called for operand state changes and LIST_CHANGED on the operand list, both registered in the
   * constructor; either one surfaces as a state change of this operator.
   */
  public void onEvent(
      final IEvent event)
  {
    // forward event from one of the operands
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public Object getProviderObject()
  {
    return providerOperator;
  }

  @Override
  public String toString()
  {
    // Uses the operator's alternative name, whereas the DOM stores its name.
    return getOperator().getAlternativeName();
  }

}
