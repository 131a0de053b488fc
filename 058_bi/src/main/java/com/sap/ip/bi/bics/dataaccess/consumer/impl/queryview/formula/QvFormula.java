/*
 * Models a characteristic member whose values come from a formula held as a tree of formula
 * elements, while the matching provider formula object stores the name, text, value type and root
 * element. The root element's events, and the setters that change state, are passed on to
 * listeners as STATE_CHANGED once a listener has registered. String input is parsed with the
 * characteristic's parser and turned into a tree by its visitor, and buildFormulaExpression turns
 * a tree back into text for toString and getInputString. The class also keeps an optional parent
 * node and previous member for providers that support them, and an optional hierarchy binding.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventSourceHelper;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions.TokenMgrError;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/***
 * Characteristic member whose values are defined by a formula.
 * 
 */
public class QvFormula extends QvCharacteristicMember implements IQvFormulaInternal {

  /**
   * Start of every generated name; setName reads the digits after it as a counter.
   */
  private static final String FORMULA_NAME_PREFIX = "Formula";
  
  private QvFormulaElement rootElement;
  /**
   * Kept only on this object and not passed to the provider formula.
   */
  private boolean  isEvaluatedAfterCalculations;
  private final IProviderQvFormula providerFormula; 
  /**
   * Created lazily by the first registerEventListener call; while it is null, every raiseEvent
   * variant and unregisterEventListener does nothing.
   */
  private IEventSourceHelper eventSourceHelper; 
  /**
   * One locked empty list shared by all instances and returned by getUsedCharacteristicMembers
   * when there is no root element.
   */
  private static final IModifiableListBase<IQvCharacteristicMember> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();
  private String alternativeName;
  
  private final Presentation memberInputPresentation;
  
  /**
   * Held as INode because setParentMember accepts only nodes and later checks a previous member
   * against this node's children.
   */
  private INode parent;
  /**
   * When it is set together with parent, it must be one of the parent's children; both setters
   * check this.
   */
  private IInfoObjectMember previousMember;
  
  
  public QvFormula(IQvCharacteristicInternal charac, IProviderQvFormula providerFormula, Presentation memberInputPresentation) {
    super(charac, providerFormula);
    
    this.characteristic = charac;
    this.providerFormula = providerFormula;
    this.memberInputPresentation = memberInputPresentation;
    
    // Builds the generated name; for example, a structure or clone named S whose getNameCount
    // returns 3 gives "S_Formula3", and any other characteristic gives "Formula3".
    String name = "";
    String charName = "";

    if(getCharacteristic().isStructure()||getCharacteristic().isClone()){
      charName = getCharacteristic().getName() + "_";      
    }
    
    // The count is read once here, and its value becomes the number in the name.
    int index = charac.getNameCount();
    name = charName + FORMULA_NAME_PREFIX + index;
    providerFormula.setName(name);
    
    // The new formula is bound to the characteristic's hierarchy only if one is assigned and
    // active; otherwise it stays unbound.
    if(charac.isHierarchyAssigned() && charac.getHierarchy().isActive()) {
      setHierarchy(charac.getHierarchy().getName());
    }
  	
  }
  
  @Override
  public void setName(String name) {
    
    //generate new name to ensure that name + # is unique, but only if # is still used
    if(getCharacteristic() != null && name != null && name.startsWith(FORMULA_NAME_PREFIX)) {
      String counterString = name.substring(FORMULA_NAME_PREFIX.length());
      try {
        int counter = Integer.parseInt(counterString);
        while(getCharacteristic().getNameCount() < counter) {
          //next call of getNameCount gives new unique name
        }
      }
      catch(NumberFormatException nfe) {
        //do nothing
      }
    }
    
    providerFormula.setName(name);
  }
  
  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long stateIntoDomMode) {
    // Serialization is handed to a serializer created for this session anchor, which writes this
    // formula in the given mode.
    IStateDomSerializer ss = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
    
    ss.serializeQvFormula(this, domWriter, stateIntoDomMode);
  }
  public IQvFormulaElementInternal getRootElement() {
   return rootElement;
  }

  /**
   * The new root must be a QvFormulaElement that also gives provider access, because of the casts
   * below.
   */
  public void setRootElement(IQvFormulaElement root) {
    
    // Comparing by identity means setting the same root again raises no event.
    if(root == rootElement) {
      //no changes, RETURN
      return;
    }
    
    // This listener moves from the old root to the new one, so onEvent hears only the current
    // tree.
    if (rootElement != null) {
      rootElement.unregisterEventListener(EventTypes.STATE_CHANGED, this);
    }
    rootElement = (QvFormulaElement) root;
    
    if (root == null) {
      providerFormula.setRootElement(null);
    } else {
      // The provider formula gets the provider object behind the element, not the consumer
      // wrapper.
      providerFormula.setRootElement((IProviderQvFormulaElement) ((IObjectProviderAccess) root).getProviderObject());
      rootElement.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    
    // Raised for both a new root and a cleared one.
    raiseEvent(EventTypes.STATE_CHANGED);
  }
  
  @Override
  public void setText(String text) {
    providerFormula.setText(text);
  }
  
  @Override
  public MemberType getType() {
    return MemberType.FORMULA;
  }
  
  @Override
  public String getText() {
    return providerFormula.getText();
  }

  @Override
  public boolean getIsValid() {
    return providerFormula.isValid();
  }

  public void setEvaluationAfterCalculations(boolean evaluateAfterCalculations) {
    // An event is raised only when the flag really changes.
    if(isEvaluatedAfterCalculations != evaluateAfterCalculations) {
      isEvaluatedAfterCalculations = evaluateAfterCalculations;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  /**
   * First asks the provider formula to create its element of the requested type, then wraps it in
   * the matching consumer class. Constants and objects get the session anchor, and the other
   * wrappers get this formula. Any type not listed here returns null.
   */
  public IQvFormulaElementInternal createFormulaElement(FormulaElementType formulaElementType) {

    IProviderQvFormulaElement providerElement = providerFormula.createFormulaElement(formulaElementType);
    
    if(formulaElementType == FormulaElementType.NUMBER) {
      return new QvFormulaConstant(getSessionAnchor(), (IProviderQvFormulaConstant) providerElement);
    }
    
    if(formulaElementType == FormulaElementType.CHARACTERISTIC_MEMBER) {
      return new QvFormulaCharacteristicMember(this, (IProviderQvFormulaCharacteristicMember) providerElement);
    }
    
    if(formulaElementType == FormulaElementType.OPERATOR) {
      return new QvFormulaOperator(this, (IProviderQvFormulaOperator) providerElement);
    }
    
    if(formulaElementType == FormulaElementType.OBJECT) {
      return new QvFormulaObject(getSessionAnchor(), this, (IProviderQvFormulaObject) providerElement);
    }
    
    if(formulaElementType == FormulaElementType.CHARACTERISTIC) {
      return new QvFormulaCharacteristic(this, (IProviderQvFormulaCharacteristic) providerElement);
    }
    
    if(formulaElementType == FormulaElementType.TRANSIENT_HIERARCHY) {
      return new QvFormulaTransientHierarchy(this, (IProviderQvFormulaTransientHierarchy) providerElement);
    }
    
    return null;
  }
  
  /**
   * Returns a new list on each call, filled by walking the tree from the root and locked before it
   * is returned, so callers cannot add to it.
   */
  public IUnmodifiableList<IQvCharacteristicMember> getUsedCharacteristicMembers() {
    if (rootElement == null) {
      return EMPTY_UNMODIFIABLE_LIST;
    } else {
      IModifiableListBase<IQvCharacteristicMember> characteristicMembers = ModifiableList.<IQvCharacteristicMember> createModifiableList(getSessionAnchor());
      rootElement.addUsedCharacteristicMembers(characteristicMembers);
      characteristicMembers.setLocked(true);
      return characteristicMembers;
    }
  }

  @Override
  public ValueType getValueType() {
    return providerFormula.getValueType();
  }

  @Override
  public boolean isEvaluatedAfterCalculations() {
    return isEvaluatedAfterCalculations;
  }

  public boolean isValid() {
    return providerFormula.isValid();
  }
  
  @Override
  public void setValueType(ValueType valueType) {
    // Compared with the provider's current value, so setting the same type again raises no event.
    if(valueType != getValueType()) {
      providerFormula.setValueType(valueType);
      raiseEvent(EventTypes.STATE_CHANGED);
    }
    
  }
  
  /** IEventListener implementation **/
  
  @Override
  public void onEvent(IEvent e) {
    //propagate any event of the root element as state change
    raiseEvent(EventTypes.STATE_CHANGED);
  }
  
  /** IEventSource implementation **/

  @Override
  public void raiseEvent(IEvent event){
    // Without a helper no listener can be registered, so there is nobody to tell.
    if(eventSourceHelper == null) return;
    eventSourceHelper.raiseEvent(event);
  }
  
  @Override
  public void raiseEvent(EventType type){
    if(eventSourceHelper == null) return;
    eventSourceHelper.raiseEvent(type);
  }
  
  @Override
  public void raiseEvent(EventType type, Object eventObject){
    if(eventSourceHelper == null) return;
    eventSourceHelper.raiseEvent(type, eventObject);
  }
  
  @Override
  public void registerEventListener(EventType eventType,IEventListener eventListener) {
  	if(eventSourceHelper == null){
  	  // The helper is created on the first registration, bound to this formula and the session
  	  // anchor.
  	  eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
  	}
    eventSourceHelper.registerEventListener(eventType, eventListener);
  }
  
  @Override
  public void unregisterEventListener(EventType eventType,IEventListener eventListener) {
    if(eventSourceHelper == null) return;
    eventSourceHelper.unregisterEventListener(eventType, eventListener);
  }
  
  /** IEventSource implementation end**/
  
  @Override
  public EventRegistrationEnumeration getEventRegistrations(){
    // With no helper there can be no registrations, so the shared empty enumeration is returned.
    if(eventSourceHelper == null)
      return EventSourceHelper.EMPTY; 
    return eventSourceHelper.getEventRegistrations();
  }

  @Override
  public void setAlternativeName(String alternativeName) {
    // Unlike the other setters, this raises STATE_CHANGED even if the value is unchanged.
    this.alternativeName = alternativeName;
    raiseEvent(EventTypes.STATE_CHANGED);
  }
  
  @Override
  public boolean hasAlternativeName() {
    // An empty string counts as having no alternative name.
    return alternativeName != null && alternativeName.length() > 0;
  }
  
  @Override
  public String getAlternativeName() {
    return alternativeName;
  }

  @Override
  public IInfoObjectMember getParentMember() {
    return parent;
  }

  @Override
  public IInfoObjectMember getPreviousMember() {
    return previousMember;
  }
  
  public String toString() {
    String formulaDescription = "";
    // Gives "text [expression]", with an empty pair of brackets when there is no root. Numbers are
    // shown through the application's number formatter.
    INumberFormatter formatter = getCharacteristic().getQueryView().getApplication().getNumberFormatter();
    formulaDescription = getText() + " [" + (getRootElement() == null ? "" : buildFormulaExpression(getRootElement(), formatter)) + "]";
    return formulaDescription;
  }

  /**
   * Helper method to recursively build the formula expression of the given element
   * @param formulaElement
   * @param formatter
   * @return
   */
  private String buildFormulaExpression(IQvFormulaElement formulaElement, INumberFormatter formatter) {
    String formulaText = "";
    // Leaves that are numbers are parsed back from their toString value into a Double and
    // formatted. Other leaves use their own toString.
    if(!(formulaElement instanceof IQvFormulaOperator)) {
      if(formulaElement.getType() == FormulaElementType.NUMBER) {
        formulaText += formatter.formatObject(Double.valueOf(formulaElement.toString()));
      } else {
        formulaText += formulaElement.toString();
      }
    } else {
      IQvFormulaOperator operator = (IQvFormulaOperator) formulaElement;
      IModifiableList<IQvFormulaElement> operands = operator.getOperands();

      // A cardinality of -1 means any number of operands. In bracket form this gives "NAME(a ; b ;
      // c)". Otherwise the alternative name is put between operands, with nested operators in
      // parentheses.
      if(operator.getOperator().getCardinality() == -1) {
        if(operator.getOperator().hasBracketPresentation()) {
          formulaText += operator.getOperator().getAlternativeName() + "(";
          Iterator<IQvFormulaElement> operandIterator = operands.iterator();
          while(operandIterator.hasNext()) {
            IQvFormulaElement formulaEl = operandIterator.next();
            formulaText += buildFormulaExpression(formulaEl, formatter);
            if(operandIterator.hasNext()) {
              formulaText += " ; ";
            }
          }
          formulaText += ")";
        } else {
          Iterator<IQvFormulaElement> oprIterator = operands.iterator();
          while(oprIterator.hasNext()) {
            IQvFormulaElement operand = oprIterator.next();
            if(operand instanceof IQvFormulaOperator) {
              formulaText += "(" + buildFormulaExpression(operand, formatter) + ")";
            } else if(operand.getType() == FormulaElementType.NUMBER) {
              String formulValue = formatter.formatObject(Double.valueOf(operand.toString()));
              // A negative number is put in parentheses unless it is the first text written. For
              // example, operands 1, -2 and x with "+" give "1+(-2)+x", while a leading -2 stays
              // "-2+...".
              formulaText += ((formulValue.startsWith("-") && formulaText.length() > 0) ? "(" : "") + formulValue + ((formulValue.startsWith("-") && formulaText.length() > 0) ? ")" : "");
            } else {
              formulaText += operand.toString();
            }
            if(oprIterator.hasNext()) {
              formulaText += operator.getOperator().getAlternativeName();
            }
          }
        }
      }
      else if(operator.getOperator().getCardinality() == 1) {
        if(operator.getOperator().hasBracketPresentation()) {
          formulaText += operator.getOperator().getAlternativeName() + "(";
          formulaText += buildFormulaExpression(operator.getOperands().get(0), formatter);
          formulaText += ")";
        } else {
          formulaText += operator.getOperator().getAlternativeName();
          formulaText += buildFormulaExpression(operator.getOperands().get(0), formatter);
        }
      }
      else if(operator.getOperator().getCardinality() == 2) {
        if(operator.getOperator().hasBracketPresentation()) {
          formulaText += operator.getOperator().getAlternativeName() + "(";
          formulaText += buildFormulaExpression(operator.getOperands().get(0), formatter);
          formulaText += " ; ";
          formulaText += buildFormulaExpression(operator.getOperands().get(1), formatter);
          formulaText += ")";
        } else {
          if(operator.getOperands().get(0).getType().equals(FormulaElementType.OPERATOR)) {
            formulaText += "(" + buildFormulaExpression(operator.getOperands().get(0), formatter) + ")";
          } else {
            formulaText += buildFormulaExpression(operator.getOperands().get(0), formatter);
          }
          formulaText += operator.getOperator().getAlternativeName();
          if(operator.getOperands().get(1).getType().equals(FormulaElementType.OPERATOR)) {
            formulaText += "(" + buildFormulaExpression(operator.getOperands().get(1), formatter) + ")";
          } else {
            formulaText += buildFormulaExpression(operator.getOperands().get(1), formatter);
          }
        }
      }
    }
    return formulaText;
  }
  
  @Override
  public boolean refresh() {
    return providerFormula.refresh();
  }
  
  /**
   * Helper method to construct a Dom object tree of a parsed ds formula 
   * @param calculatorVisitor
   * @param node
   * @param element
   */
  private void buildFormulaTree(ICalculatorVisitor calculatorVisitor, IFormulaParserNode node, Element element) {
    // Each node is visited in pre-order, and the visitor's result is cast to an Element. A child's
    // element is added under its parent's element, and the top element is not added anywhere. Null
    // children are skipped.
    Element mElement;
    if(element == null) { 
      mElement = (Element)node.jjtAccept(calculatorVisitor, null);    
    } else { 
      mElement = (Element)node.jjtAccept(calculatorVisitor, null);      
      element.appendChild(mElement);
    }
    if(node.jjtGetNumChildren() > 0) {
      for(int i = 0; i < node.jjtGetNumChildren(); i++) {
        IFormulaParserNode mNode = node.jjtGetChild(i);
        if(mNode != null) {
          buildFormulaTree(calculatorVisitor ,mNode, mElement);
        }
      }
    }
  }

  @Override
  public boolean setInputString(String inputString, boolean ignoreErrors) {
    throw new UnsupportedOperationException();
  }


  @Override
  public boolean setInputString(String inputString) {
    
    // Each two-character backslash-quote sequence is replaced by a fixed token before parsing;
    // validateInputString does the same, so both parse the same text.
    inputString = inputString.replace("\\'", "_BKSLSH_SGL_QTE_");
    
    ICalculator parser = getCharacteristic()
        .getParser(inputString);

    // Kept so it can be restored if the visitor rejects the tree. The visitor is given this
    // formula, so building the tree may change its root.
    IQvFormulaElement oldFormulaRootElement = getRootElement();
    IFormulaParserNode formulaRoot = null;
    
    try {
      
      // A null parse result skips building the tree and still counts as success below.
      formulaRoot = parser.start();
      
      if (formulaRoot != null) { 

        //create formula tree based on the parsed ds node tree                  
        ICalculatorVisitor calculatorVisitor = getCharacteristic().getVisitor();
        calculatorVisitor.setFormula(this);
        buildFormulaTree(calculatorVisitor ,formulaRoot, null);
        if (!calculatorVisitor.isFormulaCorrect()) {
          // restore old formula definition
          setRootElement(oldFormulaRootElement);
          return false;
        }
      }

    } catch (ParseException e) {
      ((IMessageManagerBase) getQueryView().getMessageManager()).addMessage(
          Level.ERROR, QvFormula.class, "invalid_formula", new Object[] {e.getLocalizedMessage()});
      return false;
    } catch (TokenMgrError tme) {
      ((IMessageManagerBase) getQueryView().getMessageManager()).addMessage(
          Level.ERROR, QvFormula.class, "invalid_expression", new Object[] {tme.getLocalizedMessage()});
      return false;
    }

    // Values are refreshed only when this formula is already listed among the characteristic's
    // formula members. Then each formula found by the dependency check with this one is refreshed
    // after it.
    if (getCharacteristic().getFormulaCapabilities().getFormulaMembers().contains(this)) {
      // Refresh the calculated data values on the formula member.
      refresh();

      // Refresh other formula members where that one is used during calculation.
      List<IQvFormula> calcDepenedencyList = getCharacteristic()
          .getFormulaCapabilities().checkFormulaDependencies(this, true);

      if (null != calcDepenedencyList && calcDepenedencyList.size() > 0) {
        Iterator<IQvFormula> calcDepenedencyListIter = calcDepenedencyList.iterator();
        while (calcDepenedencyListIter.hasNext()) {
          IQvFormula dependMember = calcDepenedencyListIter.next();
          dependMember.refresh();
       }
      }
    }
    
    return true;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula#supportsStringInput()
   */
  @Override
  public boolean supportsStringInput() {
    return true;
  }
  
  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula#validateInputString(java.lang.String)
   */
  @Override
  public boolean validateInputString(String inputString) {
    // Parses into a new throwaway formula member from the characteristic, which must also
    // implement IQvFormulaCapabilities, so this formula's own tree is left as it is. The result
    // comes from the visitor's check and then the temporary formula's isValid.
    inputString = inputString.replace("\\'", "_BKSLSH_SGL_QTE_");
    ICalculator parser = getCharacteristic()
        .getParser(inputString);

    IQvFormula formula = ((IQvFormulaCapabilities) getCharacteristic()).createFormulaMember();
    // The temporary member takes this formula's name as its alternative name.
    formula.setAlternativeName(getName());

    IFormulaParserNode formulaRoot = null;

    try {
      formulaRoot = parser.start();
      if (formulaRoot != null) {
        // create formula tree based on the parsed ds node tree
        ICalculatorVisitor calculatorVisitor = getCharacteristic().getVisitor();
        calculatorVisitor.setFormula(formula);
        buildFormulaTree(calculatorVisitor, formulaRoot, null);
        if (!calculatorVisitor.isFormulaCorrect()) {
          return false;
        }
      }
    } catch (ParseException e) {
      ((IMessageManagerBase) getQueryView().getMessageManager()).addMessage(
          Level.ERROR, QvFormula.class, "invalid_formula", new Object[] {e.getLocalizedMessage()});
      return false;
    } catch (TokenMgrError tme) {
      ((IMessageManagerBase) getQueryView().getMessageManager()).addMessage(
          Level.ERROR, QvFormula.class, "invalid_expression", new Object[] {tme.getLocalizedMessage()});
      return false;
    }
    return formula.isValid();
  }
  
  @Override
  public String getInputString() {
    // Without a root element there is no input string, and the method throws instead of returning
    // an empty string.
    if (!hasInputString()) {
      throw new UnsupportedOperationException();
    }
    String inputString = "";
    INumberFormatter formatter = getCharacteristic().getQueryView().getApplication().getNumberFormatter();
    // Uses the same renderer as toString but without the text and brackets.
    inputString = buildFormulaExpression(getRootElement(), formatter);
    return inputString;
  }
  

  @Override
  public boolean hasInputString() {
    return (this.getRootElement() != null);
  }

  @Override
  public Presentation getMemberInputPresentation() {
    return this.memberInputPresentation;
  }

  /**
   * Checks whether a detail or result calculation is active on one of the
   * structure members used in the formula.
   * 
   * @return True if such a calculation is active on a used structure member
   */
  public boolean isListCalculationActiveOnMembersUsed() {
    // Only used members that are structure members are checked. The first one whose data cell has
    // a detail or result calculation other than NONE returns true, and members with no data cell
    // are skipped.
    IUnmodifiableList<IQvCharacteristicMember> characteristicMembers = getUsedCharacteristicMembers();
    Iterator<IQvCharacteristicMember> memIter = characteristicMembers.iterator();
    while (memIter.hasNext()) {
      IQvCharacteristicMember qvCharMember = memIter.next();
      if (qvCharMember instanceof IQvStructureMember) {
        IQvStructureMember qvStMem = (IQvStructureMember) qvCharMember;

        IQvDataCell dataCell = getQueryView().getDataCell(qvStMem);
        if (dataCell != null && (dataCell.getDetailCalculation() != DataCell.DetailCalculation.NONE || 
            dataCell.getResultCalculation() != DataCell.ResultCalculation.NONE)) {
          return true;
        }
      } 
    }

    return false;
  }

  @Override
  public boolean supportsPreviousMember() {
    // Support depends only on the provider formula's type, so it does not change over the object's
    // life.
    return providerFormula != null && providerFormula instanceof IProviderQvFormulaPreviousMemberSupport;
  }

  @Override
  public void setPreviousMember(IInfoObjectMember previousMember) {
    if(!supportsPreviousMember()) {
      throw new UnsupportedOperationException("Previous member for formula " + getName() + " not supported!");
    }

    // A non-null previous member must be a child of the current parent if a parent is set. Null is
    // always accepted.
    if(previousMember != null && parent != null && !parent.getChildren().contains(previousMember)) {
      throw new UnsupportedOperationException("Previous member for formula " + getName() + " does not fit to the parent member!");
    }

    // The local field is set before the provider is updated, and the provider gets the provider
    // object behind the member.
    this.previousMember = previousMember;

    if(previousMember == null) {
      ((IProviderQvFormulaPreviousMemberSupport) providerFormula).setPreviousMember(null);
    } else {
      ((IProviderQvFormulaPreviousMemberSupport) providerFormula).setPreviousMember((IProviderInfoObjectMember) ((IObjectProviderAccess) previousMember).getProviderObject());
    }
  }

  @Override
  public boolean supportsParentMember() {
    return providerFormula != null && providerFormula instanceof IProviderQvFormulaParentMemberSupport;
  }

  @Override
  public void setParentMember(IInfoObjectMember parent) {
    if(!supportsParentMember()) {
      throw new UnsupportedOperationException("Parent member for formula " + getName() + " not supported!");
    }

    // A non-null parent must be an INode and, if a previous member is already set, must have it
    // among its children. Either order of the two setters therefore keeps them consistent.
    if(parent != null) {
      if(!(parent instanceof INode)) {
        throw new UnsupportedOperationException("Parent member for formula " + getName() + " needs to be a node!");
      }

      if(previousMember != null && !((INode) parent).getChildren().contains(previousMember)) {
        throw new UnsupportedOperationException("Parent member for formula " + getName() + " does not fit to the previous member!");
      }

      this.parent = (INode) parent;
      ((IProviderQvFormulaParentMemberSupport) providerFormula).setParentMember((IProviderInfoObjectMember) ((IObjectProviderAccess) parent).getProviderObject());
    } else {
      // Clearing the parent leaves any previous member in place.
      this.parent = null;
      ((IProviderQvFormulaParentMemberSupport) providerFormula).setParentMember(null);
    }
  }

  /**
   * Kept in step with hierarchyID by setHierarchy.
   */
  boolean isBoundToHierarchy;
  @Override
  public boolean isBoundToHierarchy() {
    return isBoundToHierarchy;
  }

  private String hierarchyID;
  
  @Override
  public void setHierarchy(String hierarchyID) {
    
    // Null or empty unbinds the formula and clears the stored ID. Any other string binds it.
    if(hierarchyID == null || hierarchyID.length() == 0) {
      this.hierarchyID = null;
      isBoundToHierarchy = false;
    }
    else {      
      this.isBoundToHierarchy = true;
      this.hierarchyID = hierarchyID;  
    }
  }

  public String getHierarchy() {
    // Returns null whenever the formula is not bound, even if an ID were stored.
    if(isBoundToHierarchy()) {
      return hierarchyID;
    }else return null;
  }
}
