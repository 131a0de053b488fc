/*
 * Represents a user-defined formula member of a characteristic or structure as a tree of formula
 * elements, mirrored into a provider-side formula object that holds name, text, validity, value
 * type and root element. Text input goes through the characteristic's Calculator parser, and
 * buildFormulaTree feeds each parse node to a CalculatorVisitor bound to a target formula.
 * buildFormulaExpression renders the tree back to text for toString and getInputString. Setters
 * raise STATE_CHANGED through a lazily created event helper, and events from the root element are
 * forwarded the same way. State, including hierarchy binding and parent member, is written to and
 * restored from a DOM.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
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
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.Calculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ParseException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.SimpleNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.TokenMgrError;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor.CalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class QvFormula extends QvCharacteristicMember implements IQvFormula, IStateDomReader, IEventListener, IEventSourceBase {
	/**
	 * Shared empty list that getUsedCharacteristicMembers returns when there is no root element,
	 * so no new list is built in that case.
	 */
	private final static ModifiableList<IQvCharacteristicMember> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();
	/**
	 * Top of the element tree; this formula listens to it for STATE_CHANGED, and setRootElement
	 * keeps that registration and the provider's root in step.
	 */
	private QvFormulaElement rootElement;
	protected QvCharacteristic characteristic;
	/**
	 * Written to the DOM as DOM_EVALUATE_AFTER_CALC; readStateFromDom assigns it directly, so
	 * restoring it raises no event.
	 */
	private boolean isEvaluatedAfterCalculations;

	/**
	 * Provider-side counterpart; name, text, validity, value type and root element are read from
	 * and written to it rather than stored here.
	 */
	private final IProviderQvFormula providerFormula;

	/**
	 * Stays null until the first registerEventListener call; until then every raiseEvent overload
	 * returns without doing anything.
	 */
	private IEventSourceHelper eventSourceHelper;
	/**
	 * Null or an empty string both count as "no alternative name" in hasAlternativeName.
	 */
	private String alternativeName;
	private final static String FORMULA_NAME_PREFIX = "Formula"; //$NON-NLS-1$
	INumberFormatter numberFormatter;
	/**
	 * Passed in at construction and only handed back by getMemberInputPresentation.
	 */
	Presentation memberInputPresentation;

	/**
	 * Set only by setParentMember, which refuses unless the provider formula supports parent
	 * members.
	 */
	IInfoObjectMember parent;

	/**
	 * setHierarchy keeps this and isBoundToHierarchy consistent: both are set together or both
	 * cleared.
	 */
	String hierarchyID;
	boolean isBoundToHierarchy;

	public QvFormula(QvCharacteristic characteristic, IProviderQvFormula providerFormula, Presentation memberInputPresentation) {
		super(characteristic, providerFormula);
		this.characteristic = characteristic;
		this.providerFormula = providerFormula;
		this.memberInputPresentation = memberInputPresentation;

		String name = "";
		String structureName = "";

		if (this.characteristic instanceof IQvStructure) {
			structureName = this.characteristic.getName() + "_";
		}

		// The default name is built from the characteristic's name count; e.g. a structure "S"
		// with count 3 gives "S_Formula3", a plain characteristic gives "Formula3".
		int index = characteristic.getNameCount();

		name = structureName + QvFormula.FORMULA_NAME_PREFIX + index;

		this.providerFormula.setName(name);

		// A new formula is bound to the characteristic's hierarchy only if one is assigned and
		// active at creation time.
		if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()) {
			String hierarchyName = characteristic.getHierarchy().getName();
			this.setHierarchy(hierarchyName);
		}
	}

	public IQvFormulaElement getRootElement() {
		return this.rootElement;
	}

	public void setRootElement(IQvFormulaElement element) {
		// Identity check: setting the same element again changes nothing and raises no event.
		if (element != this.rootElement) {

			if (this.rootElement != null) {
				// The old root must stop forwarding to this formula, otherwise its later changes
				// would still raise STATE_CHANGED here.
				this.rootElement.unregisterEventListener(EventTypes.STATE_CHANGED, this);
			}

			// The element must be a QvFormulaElement and must implement IObjectProviderAccess,
			// because its provider object becomes the provider formula's root.
			this.rootElement = (QvFormulaElement) element;

			this.providerFormula.setRootElement((IProviderQvFormulaElement) ((IObjectProviderAccess) element)
					.getProviderObject());

			// This registration is what lets onEvent forward state changes of the tree.
			this.rootElement.registerEventListener(EventTypes.STATE_CHANGED, this);

			this.raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	public void setText(String description) {
		this.providerFormula.setText(description);
	}

	public MemberType getType() {
		return MemberType.FORMULA;
	}

	public String getText() {
		return this.providerFormula.getText();
	}

	public boolean getIsValid() {
		return this.providerFormula.isValid();
	}

	public void setEvaluationAfterCalculations(boolean afterCalculations) {
		if (this.isEvaluatedAfterCalculations != afterCalculations) {
			this.isEvaluatedAfterCalculations = afterCalculations;

			this.raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * The provider creates its element first and it is then wrapped by type; constants get only
	 * the application, the other kinds also get this formula. For any other type null is returned
	 * after the provider has already created an element.
	 */
	public IQvFormulaElement createFormulaElement(FormulaElementType type) {
		IProviderQvFormulaElement providerElement = this.providerFormula.createFormulaElement(type);
		if (type == FormulaElementType.NUMBER) {
			return new QvFormulaConstant(this.getApplication(), (IProviderQvFormulaConstant) providerElement);
		} else if (type == FormulaElementType.CHARACTERISTIC_MEMBER) {
			return new QvFormulaCharacteristicMember(this, (IProviderQvFormulaCharacteristicMember) providerElement);
		} else if (type == FormulaElementType.OPERATOR) {
			return new QvFormulaOperator(this, (IProviderQvFormulaOperator) providerElement);
		} else if (type == FormulaElementType.OBJECT) {
			return new QvFormulaObject(this.getApplication(), this, (IProviderQvFormulaObject) providerElement);
		}
		return null;
	}

	public IUnmodifiableList<IQvCharacteristicMember> getUsedCharacteristicMembers() {
		// Without a root the shared empty list is returned instead of a new one.
		if (this.rootElement == null) {
			return QvFormula.EMPTY_UNMODIFIABLE_LIST;
		}
		ModifiableList<IQvCharacteristicMember> usedMembers = new ModifiableList<IQvCharacteristicMember>(this
				.getApplication());
		// The root walks its subtree and adds each characteristic member it uses; the list is then
		// locked before it is handed out.
		this.rootElement.addUsedCharacteristicMembers(usedMembers);
		usedMembers.setLocked(true);
		return usedMembers;
	}

	public ValueType getValueType() {
		return this.providerFormula.getValueType();
	}

	public boolean isEvaluatedAfterCalculations() {
		return this.isEvaluatedAfterCalculations;
	}

	public boolean isValid() {
		return this.providerFormula.isValid();
	}

	public void setValueType(ValueType valueType) {
		// Compared by reference to the provider's current type, so only an actual change reaches
		// the provider and raises STATE_CHANGED.
		if (valueType != this.getValueType()) {
			this.providerFormula.setValueType(valueType);
			this.raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * Implements IEventListener to be notified of state changes of the root
	 * formula element and passes them on as STATE_CHANGED.
	 */
	public void onEvent(IEvent event) {
		// Forwards without looking at the incoming event; it is registered only for STATE_CHANGED
		// on the root element.
		this.raiseEvent(EventTypes.STATE_CHANGED);
	}

	public void raiseEvent(IEvent event) {
		if (this.eventSourceHelper == null)
			return;

		this.eventSourceHelper.raiseEvent(event);
	}

	public void raiseEvent(EventType eventType) {
		if (this.eventSourceHelper == null)
			return;

		this.eventSourceHelper.raiseEvent(eventType);
	}

	public void raiseEvent(EventType eventType, Object data) {
		if (this.eventSourceHelper == null)
			return;

		this.eventSourceHelper.raiseEvent(eventType, data);
	}

	public void registerEventListener(EventType eventType, IEventListener listener) {
		if (this.eventSourceHelper == null) {
			// The helper is created from the query view's application with this formula as its
			// source, on first registration only.
			this.eventSourceHelper = ((IQueryViewBase) this.getCharacteristic().getQueryView()).getApplication()
					.createEventSourceHelper(this);
		}

		this.eventSourceHelper.registerEventListener(eventType, listener);
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener) {
		if (this.eventSourceHelper == null)
			return;

		this.eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	public EventRegistrationEnumeration getEventRegistrations() {
		if (this.eventSourceHelper == null)
			return EventSourceHelper.EMPTY;

		return this.eventSourceHelper.getEventRegistrations();
	}

	public void setAlternativeName(String alternativeName) {
		// Unlike setValueType, this raises STATE_CHANGED even when the value is unchanged.
		this.alternativeName = alternativeName;
		this.raiseEvent(EventTypes.STATE_CHANGED);
	}

	public boolean hasAlternativeName() {
		return this.alternativeName != null && this.alternativeName.length() > 0;
	}

	public String getAlternativeName() {
		return this.alternativeName;
	}

	@Override
	public String toString() {
		String expression = ""; //$NON-NLS-1$

		// Output is the text, a space and the rendered tree in brackets; e.g. text "Margin" with
		// tree A-B gives "Margin [A-B]", and no root gives "Margin []".
		INumberFormatter numberFormatter = ((IQueryViewBase) this.characteristic.getQueryView()).getApplication()
				.getNumberFormatter();

		expression = this.getText() + " " + "[" + (this.getRootElement() == null ? "" : this.buildFormulaExpression(this.getRootElement(), numberFormatter)) + "]"; //$NON-NLS-1$ //$NON-NLS-2$

		return expression;
	}

	/**
	 * For a FormulaElement return its String representation depending on the
	 * type. Operators are rebuilt recursively from their operands.
	 */
	private String buildFormulaExpression(IQvFormulaElement element, INumberFormatter numberFormatter) {
		// Recursive: operators are laid out according to their cardinality and bracket
		// presentation, numbers go through the number formatter, and other leaves use their own
		// toString.
		String partExpression = ""; //$NON-NLS-1$

		if (element instanceof IQvFormulaOperator) {
			IQvFormulaOperator operator = (IQvFormulaOperator) element;
			IModifiableList<IQvFormulaElement> operands = operator.getOperands();
			Iterator<IQvFormulaElement> iterator;
			// For cardinality -1, every operand in the list is rendered, not a fixed count.
			if (operator.getOperator().getCardinality() == -1) {
				// Bracket form writes NAME(op1 ; op2 ; op3), recursing into each operand.
				if (operator.getOperator().hasBracketPresentation()) {
					partExpression += operator.getOperator().getAlternativeName() + "("; //$NON-NLS-1$

					iterator = operands.iterator();
					while (iterator.hasNext()) {
						IQvFormulaElement operand = iterator.next();
						partExpression += this.buildFormulaExpression(operand, numberFormatter);
						if (iterator.hasNext()) {
							partExpression += " ; "; //$NON-NLS-1$
						}
					}

					partExpression += ")"; //$NON-NLS-1$
				} else {
					// Infix form joins the operands with the operator's alternative name; nested
					// operators are wrapped in parentheses, e.g. operands A, B*C and -5 under "+"
					// give "A+(B*C)+(-5)".
					iterator = operands.iterator();
					while (iterator.hasNext()) {
						IQvFormulaElement operand = iterator.next();

						// is formula element an operator
						if (operand instanceof IQvFormulaOperator) {
							partExpression += "(" //$NON-NLS-1$
									+ this.buildFormulaExpression(operand, numberFormatter) + ")"; //$NON-NLS-1$
							// is formula element a number
						} else if (operand.getType() == FormulaElementType.NUMBER) {
							// format number with current NumberFormatter,
							// wrap result brackets if it is a negative value.
							String value = numberFormatter.formatObject(Double.valueOf(operand.toString()));
							// A negative number is bracketed only when something precedes it, so a
							// leading -5 stays "-5" but a later one becomes "(-5)".
							partExpression += (value.startsWith("-") && partExpression.length() > 0 ? "(" //$NON-NLS-1$
									: "") //$NON-NLS-1$
									+ value + (value.startsWith("-") && partExpression.length() > 0 ? ")" : ""); //$NON-NLS-1$ //$NON-NLS-2$
						} else {
							partExpression += operand.toString();
						}

						// if there are more operands, add operator between them
						if (iterator.hasNext()) {
							partExpression += operator.getOperator().getAlternativeName();
						}

					}

				}
			} else if (operator.getOperator().getCardinality() == 1) {
				// Unary operator: NAME(A) in bracket form, otherwise the name directly before the
				// operand, e.g. "-A".
				if (operator.getOperator().hasBracketPresentation()) {
					partExpression += operator.getOperator().getAlternativeName() + "("; //$NON-NLS-1$
					partExpression += this.buildFormulaExpression(operator.getOperands().get(0), numberFormatter);
					partExpression += ")"; //$NON-NLS-1$
				} else {
					partExpression += operator.getOperator().getAlternativeName();
					partExpression += this.buildFormulaExpression(operator.getOperands().get(0), numberFormatter);
				}
			} else if (operator.getOperator().getCardinality() == 2) {
				// Binary bracket form writes NAME(A ; B).
				if (operator.getOperator().hasBracketPresentation()) {
					partExpression += operator.getOperator().getAlternativeName() + "("; //$NON-NLS-1$
					partExpression += this.buildFormulaExpression(operator.getOperands().get(0), numberFormatter);
					partExpression += " ; "; //$NON-NLS-1$
					partExpression += this.buildFormulaExpression(operator.getOperands().get(1), numberFormatter);
					partExpression += ")"; //$NON-NLS-1$
				} else {
					// Operands that are themselves operators get parentheses, e.g. "+" under "*"
					// gives "(A+B)*C"; numbers here are not bracketed when negative.
					if (operator.getOperands().get(0).getType().equals(FormulaElementType.OPERATOR)) {
						partExpression += "(" + this.buildFormulaExpression(operator.getOperands().get(0), numberFormatter) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						partExpression += this.buildFormulaExpression(operator.getOperands().get(0), numberFormatter);
					}
					partExpression += operator.getOperator().getAlternativeName();

					if (operator.getOperands().get(1).getType().equals(FormulaElementType.OPERATOR)) {
						partExpression += "(" + this.buildFormulaExpression(operator.getOperands().get(1), numberFormatter) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						partExpression += this.buildFormulaExpression(operator.getOperands().get(1), numberFormatter);
					}
				}
			}
		} else if (element.getType() == FormulaElementType.NUMBER) {
			// The leaf's toString must parse as a double; Double.valueOf throws
			// NumberFormatException otherwise.
			partExpression += numberFormatter.formatObject(Double.valueOf(element.toString()));
		} else {
			partExpression += element.toString();
		}

		return partExpression;
	}

	public boolean refresh() {
		return this.providerFormula.refresh();
	}

	/**
	 * Builds the formula tree through using SimpleNodes delivered from the
	 * parser.
	 */
	@SuppressWarnings("null")
	private void buildFormulaTree(CalculatorVisitor calculatorVisitor, SimpleNode node, Element element) {

		// Pre-order walk: each node is turned into a DOM Element by the visitor and appended under
		// its parent's Element. Nothing is returned, so callers read the outcome from the visitor
		// afterwards.
		Element theElement;

		if (element == null) {
			theElement = (Element) node.jjtAccept(calculatorVisitor, null);
		} else {

			theElement = (Element) node.jjtAccept(calculatorVisitor, null);
			element.appendChild(theElement);
		}

		if (node.jjtGetNumChildren() > 0) {
			// Children are visited in index order, and null children are skipped.
			for (int i = 0; i < node.jjtGetNumChildren(); i++) {
				SimpleNode childNode = (SimpleNode) node.jjtGetChild(i);
				if (childNode != null) {
					this.buildFormulaTree(calculatorVisitor, childNode, theElement);
				}
			}
		}
	}

	public boolean setInputString(String input, boolean autoCorrect) {
		// Only the single-argument overload is supported; this one always throws.
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String input) {

		// escaped quotation marks needs to be escaped manually for calculator
		// tokens
		input = input.replace("\\'", "_BKSLSH_SGL_QTE_"); //$NON-NLS-1$ //$NON-NLS-2$

		// The parser is obtained from the characteristic for the placeholder-substituted input.
		Calculator parser = this.characteristic.getParser(input);
		// store an existing root element
		IQvFormulaElement rootElement = this.getRootElement();
		SimpleNode rootNode = null;

		try {
			// If Start yields no node, tree building and the correctness check are skipped, and
			// the method goes on to the dependency refresh and returns true.
			rootNode = parser.Start();
			if (rootNode != null) {
				CalculatorVisitor calculatorVisitor = this.characteristic.getVisitor();
				// Binding the visitor to this formula makes tree building act on this formula
				// itself, not on a copy.
				calculatorVisitor.setFormula(this);
				this.buildFormulaTree(calculatorVisitor, rootNode, null);
				// When the visitor reports an incorrect formula, the root held before parsing is
				// put back if there was one; if there was none, nothing is restored.
				if (!calculatorVisitor.isFormulaCorrect()) {
					if (rootElement != null) {
						// set the old root element, due to the fact that a new
						// one is already set...
						this.setRootElement(rootElement);
					}
					return false;
				}
			}
		} catch (ParseException e) {
			// extra catch for parse exceptions
			((IMessageManagerBase) this.getQueryView().getMessageManager()).addMessage(Level.ERROR,
					QvFormula.class, "invalid_formula", new Object[] { e.getLocalizedMessage() }); //$NON-NLS-1$
			// Parse errors produce an ERROR message keyed "invalid_formula"; token manager errors
			// produce "invalid_expression". Both return false.
			return false;
		} catch (TokenMgrError e) {
			// extra catch for invalid token mgr errors
			((IMessageManagerBase) this.getQueryView().getMessageManager()).addMessage(Level.ERROR,
					QvFormula.class, "invalid_expression", new Object[] { e.getLocalizedMessage() }); //$NON-NLS-1$
			return false;
		}

		// check for updating dependent formulas (contains the changed formula
		// as operand)
		if (this.getCharacteristic().getFormulaCapabilities().getFormulaMembers().contains(this)) {
			// Runs only for a formula already listed among the characteristic's formula members.
			// It refreshes this formula, then each formula returned by
			// checkFormulaDependencies(this, true).
			this.refresh();
			List<IQvFormula> dependentFormulas = this.getCharacteristic().getFormulaCapabilities()
					.checkFormulaDependencies(this, true);

			if (dependentFormulas != null && dependentFormulas.size() > 0) {
				Iterator<IQvFormula> it = dependentFormulas.iterator();
				while (it.hasNext()) {
					IQvFormula formula = it.next();
					formula.refresh();
				}
			}
		}

		return true;
	}

	public boolean supportsStringInput() {
		return true;
	}

	public boolean validateInputString(String input) {

		// escaped quotation marks needs to be escaped manually for calculator
		// tokens
		input = input.replace("\\'", "_BKSLSH_SGL_QTE_"); //$NON-NLS-1$ //$NON-NLS-2$

		Calculator parser = this.characteristic.getParser(input);

		// Parsing targets a separate formula from the characteristic, so this formula's tree is
		// left alone. The characteristic must implement IQvFormulaCapabilities.
		IQvFormula validationDummy = ((IQvFormulaCapabilities) this.characteristic).createFormulaMember();
		// The throwaway formula carries this formula's name as its alternative name.
		validationDummy.setAlternativeName(this.getName());

		SimpleNode rootNode = null;
		try {
			rootNode = parser.Start();
			if (rootNode != null) {
				CalculatorVisitor calculatorVisitor = this.characteristic.getVisitor();
				// The visitor writes into the throwaway formula, not into this one.
				calculatorVisitor.setFormula(validationDummy);
				this.buildFormulaTree(calculatorVisitor, rootNode, null);

				if (!calculatorVisitor.isFormulaCorrect()) {
					return false;
				}
			}

		} catch (ParseException e) {
			// extra catch for parse exceptions
			((IMessageManagerBase) this.getQueryView().getMessageManager()).addMessage(Level.ERROR,
					QvFormula.class, "invalid_formula", new Object[] { e.getLocalizedMessage() }); //$NON-NLS-1$
			return false;
		} catch (TokenMgrError e) {
			// extra catch for invalid token mgr errors
			((IMessageManagerBase) this.getQueryView().getMessageManager()).addMessage(Level.ERROR,
					QvFormula.class, "invalid_expression", new Object[] { e.getLocalizedMessage() }); //$NON-NLS-1$
			return false;
		}

		// Even when the visitor reports the formula correct, the result is the throwaway formula's
		// provider validity.
		return validationDummy.isValid();
	}

	public String getInputString() {
		String inputString = ""; //$NON-NLS-1$

		INumberFormatter numberFormatter = ((IQueryViewBase) this.characteristic.getQueryView()).getApplication()
				.getNumberFormatter();

		// Same rendering as toString but without the text and outer brackets, e.g. "A+B". It needs
		// a root element.
		inputString = this.buildFormulaExpression(this.getRootElement(), numberFormatter);

		return inputString;
	}

	public boolean hasInputString() {
		return true;
	}

	public Presentation getMemberInputPresentation() {
		return this.memberInputPresentation;
	}

	public boolean isListCalculationActiveOnMembersUsed() {
		// Returns true at the first used structure member whose data cell has a detail or result
		// calculation other than NONE. Non-structure members and missing cells are skipped, and an
		// empty list gives false.
		IUnmodifiableList<IQvCharacteristicMember> usedMembers = this.getUsedCharacteristicMembers();

		for (IQvCharacteristicMember member : usedMembers) {
			if (member instanceof IQvStructureMember) {
				IQvStructureMember structureMember = (IQvStructureMember) member;

				IQvDataCell dataCell = this.getQueryView().getDataCell(structureMember);
				if (dataCell != null
						&& (dataCell.getDetailCalculation() != DataCell.DetailCalculation.NONE || dataCell.getResultCalculation() != DataCell.ResultCalculation.NONE)) {
					return true;
				}
			}
		}

		return false;
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// Writes a DOM_MEMBER node with text, type and optional hierarchy, parent and
		// alternative-name attributes, then child elements. nodeCompleted closes the node at the
		// end.
		domWriter.addNode(SeDomConstants.DOM_MEMBER, this.getName());
		domWriter.addNodeAttribute("text", this.getText()); //$NON-NLS-1$
		domWriter.addNodeAttribute("type", MemberType.FORMULA.getName()); //$NON-NLS-1$

		if (this.isBoundToHierarchy()) {
			domWriter.addNodeAttribute(SeDomConstants.DOM_HIERARCHY, this.hierarchyID);
		}

		if (this.supportsParentMember() && this.parent != null) {
			domWriter.addNodeAttribute(SeDomConstants.DOM_PARENT_MEMBER, this.parent.getName());
		}

		if (this.hasAlternativeName()) {
			domWriter.addNodeAttribute("alternativeName", this.getAlternativeName()); //$NON-NLS-1$
		}

		// With no value type, an empty VALUE_TYPE element is written.
		domWriter.addElement("VALUE_TYPE", this.getValueType() != null ? this.getValueType().getName() //$NON-NLS-1$
				: ""); //$NON-NLS-1$

		domWriter.addElement(QvDomConstants.DOM_EVALUATE_AFTER_CALC, this.isEvaluatedAfterCalculations);

		QvFormulaElement rootElement = (QvFormulaElement) this.getRootElement();

		// The root element is written unconditionally, so a root must be set before calling.
		rootElement.writeStateIntoDom(domWriter, mode);

		domWriter.nodeCompleted();
	}

	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		// Accepts the reader positioned either on the DOM_STATE wrapper or on the member node
		// itself.
		if (domReader.getName().equals(QvDomConstants.DOM_STATE)) {
			domReader.firstChild();
		}

		this.alternativeName = domReader.getAttributeString("alternativeName"); //$NON-NLS-1$

		this.providerFormula.setText(domReader.getAttributeString("text")); //$NON-NLS-1$
		this.providerFormula.setName(domReader.getAttributeString("name")); //$NON-NLS-1$

		String hierarchyName = domReader.getAttributeString(SeDomConstants.DOM_HIERARCHY);

		// Hierarchy binding is restored first. If the characteristic's active hierarchy has a
		// different name, loading stops with false before parent and elements are read; e.g.
		// stored "H1" with active "H2".
		if (hierarchyName != null && hierarchyName.length() > 0) {
			this.setHierarchy(hierarchyName);

			// a formula which is bound to a hierarchy can only
			// be shown when the hierarchy is still the hierarchy of the
			// characteristic
			if (this.getCharacteristic().getHierarchy() != null && this.getCharacteristic().getHierarchy().isActive()
					&& !this.getCharacteristic().getHierarchy().getName().equals(this.hierarchyID)) {
				return false;
			}
		}

		// a formula of a clone bound to the hierarchy of the clone parent is
		// disabled and removed when the clone parent is not on the free axis
		if (this.characteristic.isClone() && this.characteristic.isHierarchyAssigned()
				&& this.characteristic.getHierarchy().isActive() && this.hierarchyID != null
				&& this.hierarchyID.length() > 0) {
			// For a clone bound to an active hierarchy, the clone parent is looked up on the free
			// axis by name. If it is absent there and its hierarchy name matches the stored one
			// ignoring case, the formula is disabled, removed from the members, and false is
			// returned.
			IQvCharacteristic cloneParentCharacteristic = this.characteristic.getCloneParentCharacteristic();

			IQvCharacteristic enabledChar = this.characteristic.getQueryView().getFreeAxis().getCharacteristics()
					.get(cloneParentCharacteristic.getName());

			if (enabledChar == null && cloneParentCharacteristic.getHierarchy() != null) {
				if (this.hierarchyID.equalsIgnoreCase(cloneParentCharacteristic.getHierarchy().getName())) {
					// disable the formula
					this.characteristic.disableFormula(this.getName(), domReader); 
					this.characteristic.getFormulaMembers().remove(this);
					return false;
				}
			}
		}

		// The parent is resolved through the active hierarchy if there is one, otherwise through
		// the characteristic. It is ignored when not found or when parent members are unsupported.
		String parentMember = domReader.getAttributeString(SeDomConstants.DOM_PARENT_MEMBER);
		IInfoObjectMember parent = null;

		if (parentMember != null && parentMember.length() > 0) {
			if (this.characteristic.isHierarchyAssigned() && this.characteristic.getHierarchy().isActive()) {
				parent = this.characteristic.getHierarchy().getMember(parentMember);
			} else {
				parent = this.characteristic.getMember(parentMember);
			}

			if (parent != null && this.supportsParentMember()) {
				this.parent = parent;
				this.setParentMember(parent);
			}
		}

		// and now iterate through elements and construct tree
		if (domReader.hasChildren()) {
			// Children are dispatched by tag name, and unknown tags are skipped. Each ELEMENT
			// child builds an element of the stored type and makes it the root, so with several
			// the last one wins.
			domReader.firstChild();
			do {
				String tagName = domReader.getName();

				if ("ELEMENT".equals(tagName)) { //$NON-NLS-1$
					FormulaElementType type = FormulaElementType.get(domReader
							.getAttributeString("type")); //$NON-NLS-1$
					QvFormulaElement element = (QvFormulaElement) this.createFormulaElement(type);
					element.readStateFromDom(domReader, defaultState);
					this.setRootElement(element);
				} else if (QvDomConstants.DOM_EVALUATE_AFTER_CALC.equals(tagName)) {
					// Assigned directly, so no event is raised; VALUE_TYPE goes through
					// setValueType and raises one if the type changes.
					this.isEvaluatedAfterCalculations = domReader.getBoolean();
				} else if ("VALUE_TYPE".equals(tagName)) { //$NON-NLS-1$
					ValueType valueType = ValueType.get(domReader.getString());
					this.setValueType(valueType);
				}
			} while (domReader.next());
			// Closes the child iteration opened by firstChild.
			domReader.childrenCompleted();
		}
		return true;
	}

	public boolean supportsParentMember() {
		// to support parent member aggregation the provider formula has to be
		// of type IProviderQvFormulaParentMemberSupport
		return this.providerFormula != null && this.providerFormula instanceof IProviderQvFormulaParentMemberSupport;
	}

	public void setParentMember(IInfoObjectMember member) {
		if (!this.supportsParentMember()) {
			// The member must implement IObjectProviderAccess so that its provider object can be
			// passed to the provider formula.
			throw new UnsupportedOperationException("Parent member for formula " + this.getName() + " not supported!"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		this.parent = member;
		((IProviderQvFormulaParentMemberSupport) this.providerFormula)
				.setParentMember((IProviderInfoObjectMember) ((IObjectProviderAccess) member).getProviderObject());
	}

	public boolean isBoundToHierarchy() {
		return this.isBoundToHierarchy;
	}
	
	public void setHierarchy(String hierarchyName) {
		// Null or an empty name unbinds; any other name binds and is stored as the hierarchy ID.
		if (hierarchyName == null || hierarchyName.length() == 0) {
			this.hierarchyID = null;
			this.isBoundToHierarchy = false;
		} else {
			this.isBoundToHierarchy = true;
			this.hierarchyID = hierarchyName;
		}
	}

	public String getHierarchy() {
		// Returns null when unbound, even if an ID had been set earlier.
		if (this.isBoundToHierarchy()) {
			return this.hierarchyID;
		}
		return null;
	}
}
