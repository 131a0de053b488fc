package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition.FormulaSignatureElement;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A visitor that builds for each node of the AST its corresponding IFormula element and attaches it to the previously
// created formula. If the expressions turns out to be semantically incorrect, the numbers of elements traversed is
// limited to a minimum.
public class CalculatorVisitor extends AbstractCalculatorVisitor
{
	// The formula is build incrementally during the traversal of the AST.
	private IQvFormula formula;

	// For each operator-AST-node the corresponding operator-element is stored in the map.
	private Map<IFormulaParserNode, IQvFormulaElement> nodeOperatorMapper;

	/**
	 * Source of the number formatter, hierarchies, structures, members and the message manager for
	 * every visit; set only by setup(), which reset() does not clear.
	 */
	private IQvCharacteristic qvCharacteristic;

	// For each node of type NUMBER or MEMBER whose parent operator has a signature, the signature of the operator is
	// checked. A signature defines for each operand of the operator what type of element (CHARACTERISTIC,
	// CHARACTERISTIC_MEMBER, etc.) the operand value belongs to. This index points at the signature element of the
	// operand currently processed.
	private int signatureIndex;

	// The next signature position of each operator-AST-node with a signature, so that a nested operator with a
	// signature does not move the position of the operator around it.
	private final Map<IFormulaParserNode, Integer> signatureIndexes = new HashMap<IFormulaParserNode, Integer>();

	// This flag is set to true once the root of the formula has been set. The first visited node of the AST becomes
	// the root of the formula.
	private boolean rootHasBeenSet;

	// The formulas is checked semantically during the traversal of the AST. In case of an error message to the message
	// log is created.
	private boolean formulaIsSemanticallyCorrect;

	// Sets up the visitor by associating the corresponding characteristic, the operator map and the correctness flag.
	public void setup(IQvCharacteristic qvCharacteristic)
	{
		this.qvCharacteristic = qvCharacteristic;
		// setup() creates the map that reset() clears, so setup() must run before the first
		// reset() or visit.
		nodeOperatorMapper = new HashMap<IFormulaParserNode, IQvFormulaElement>();
		formulaIsSemanticallyCorrect = true;
	}

	@Override
	public Object visit(IFormulaParserNodeConstant node, Object data)
	{
		// Once the formula is marked incorrect every later visit returns at once, so the rest of
		// the tree adds no elements and no further messages.
		if (!formulaIsSemanticallyCorrect)
		{
			return null;
		}

		// Get the operator element that corresponds to the parent node. The operator itself has a signature. The
		// signature defines the type of value a certain operand of the operator has.
		IQvFormulaOperator parentOperator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());
		// Only operands of a bracket operator with a signature are typed by the signature; any
		// other constant falls through to a plain NUMBER element.
		if (parentOperator != null && parentOperator.getOperator().hasBracketPresentation()
				&& parentOperator.getOperator().hasFormulaDefinition()
				&& parentOperator.getOperator().getFormulaDefinition().hasSignature())
		{
			// Operators have an optional signature. In case the operator for which we process the operand has a
			// signature (list of FormulaDefinition.FormulaSignatureElement),the operand of type NUMBER of the parent
			// operator must correspond to the current signatureIndex (operand position in the formula expression).
			List<FormulaSignatureElement> signature = parentOperator.getOperator().getFormulaDefinition()
					.getSignature();
			IQvFormulaObject formulaObject = null;
			// signatureIndex counts the operands of the parent operator; more operands than
			// signature entries make get() throw.
			signatureIndex = signatureIndexes.get(node.jjtGetParent());
			FormulaSignatureElement currentElement = signature.get(signatureIndex);

			if (currentElement == FormulaSignatureElement.HIERARCHY_LEVEL)
			{
				long number;
				try
				{
					// A hierarchy level is parsed as an integer and stored as a long, boxed by
					// setObject.
					number = qvCharacteristic.getSelector().getApplication().getNumberFormatter()
							.parseInteger(node.getValue());
				}
				catch (ParseException e)
				{
					((IServiceBase) qvCharacteristic.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							Localization.class, Localization._INVALID_NUMBER_FORMAT, new Object[] { node.getValue() });
					formulaIsSemanticallyCorrect = false;
					return null;
				}

				formulaObject = (IQvFormulaObject) formula.createFormulaElement(QvFormula.FormulaElementType.OBJECT);
				formulaObject.setObjectType(currentElement);
				formulaObject.setObject(number);
			}
			else if (currentElement == FormulaSignatureElement.NUMBER)
			{
				double number;
				try
				{
					// NUMBER operands are parsed as doubles, so "3" is stored as 3.0.
					number = qvCharacteristic.getSelector().getApplication().getNumberFormatter()
							.parseDouble(node.getValue());
				}
				catch (ParseException e)
				{
					((IServiceBase) qvCharacteristic.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							Localization.class, Localization._INVALID_NUMBER_FORMAT, new Object[] { node.getValue() });
					formulaIsSemanticallyCorrect = false;
					return null;
				}

				formulaObject = (IQvFormulaObject) formula.createFormulaElement(QvFormula.FormulaElementType.OBJECT);
				formulaObject.setObjectType(currentElement);
				formulaObject.setObject(Double.valueOf(number));
			}
			else
			// for all remaining signature element types the formula is marked as incorrect.
			{
				formulaIsSemanticallyCorrect = false;
				return null;
			}

			// Advanced only after an operand was accepted; every failure path returns before this
			// line.
			signatureIndex++;
			signatureIndexes.put(node.jjtGetParent(), signatureIndex);

			// Attach the constant node to its parent.
			IQvFormulaOperator operator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());
			if (operator != null)
			{
				operator.getOperands().add(formulaObject);
			}

			// In case this is the first visited node of the AST tree (this is also the root of the formula), we set the
			// root of the underlying formula accordingly.
			if (!rootHasBeenSet)
			{
				rootHasBeenSet = true;
				formula.setRootElement(formulaObject);
			}

			return null;
		}
		
		IQvFormulaConstant constant = (IQvFormulaConstant) formula
				.createFormulaElement(QvFormula.FormulaElementType.NUMBER);
		try
		{
			double number = qvCharacteristic.getSelector().getApplication().getNumberFormatter()
					.parseDouble(node.getValue());
			constant.setValue(Double.valueOf(number));
		}
		catch (ParseException e)
		{
			((IServiceBase) qvCharacteristic.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
					Localization.class, Localization._INVALID_NUMBER_FORMAT, new Object[] { node.getValue() });
			formulaIsSemanticallyCorrect = false;
			return null;
		}

		// Attach the constant node to its parent.
		IQvFormulaOperator operator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());
		if (operator != null)
		{
			operator.getOperands().add(constant);
		}

		// In case this is the first visited node of the AST tree (this is also the root of the formula), we set the root
		// of the underlying formula accordingly.
		if (!rootHasBeenSet)
		{
			rootHasBeenSet = true;
			formula.setRootElement(constant);
		}

		return null;
	}

	@Override
	public Object visit(IFormulaParserNodeOperator node, Object data)
	{
		if (!formulaIsSemanticallyCorrect)
		{
			return null;
		}

		// Create an operator node that corresponds to an internal representation of the expression tree.
		IQvFormulaOperator operator = (IQvFormulaOperator) formula
				.createFormulaElement(QvFormula.FormulaElementType.OPERATOR);
		// Registered before validation so that child nodes visited later find this element as
		// their parent.
		nodeOperatorMapper.put(node, operator);

		String operatorName = node.getOperator();
		// Built-in operators take precedence; the characteristic's own operator list is searched
		// only when the name is not built in.
		FormulaOperator formulaOperator = FormulaOperator.get(operatorName);

		// In case the operator is not a default operator, it is looked up among the operators of the characteristic.
		if (formulaOperator == null)
		{
			IUnmodifiableList<FormulaOperator> ops = ((IQvFormulaCapabilities) formula.getCharacteristic())
					.getOperators();
			formulaOperator = ops.get(operatorName);
		}

		if (formulaOperator == null)
		{
			formulaIsSemanticallyCorrect = false;
			((IServiceBase) qvCharacteristic.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
					Localization.class, Localization._FORMULA_OPERATOR_NOT_SUPPORTED, new Object[] { operatorName });
			return null;	
		}

		operator.setOperator(formulaOperator);

		FormulaOperator storedOperator = operator.getOperator();
		FormulaDefinition formulaDefinition = storedOperator.getFormulaDefinition();
		if (formulaDefinition != null && formulaDefinition.getSignature() != null)
		{
			signatureIndexes.put(node, 0);
		}

		// Attach the operator node to its parent.
		IQvFormulaOperator parentOperator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());
		if (parentOperator != null)
		{
			parentOperator.getOperands().add(operator);
		}

		// In case this is the first visited node of the AST tree (this is also the root of the formula), we set the root
		// of the underlying formula accordingly.
		if (!rootHasBeenSet)
		{
			rootHasBeenSet = true;
			formula.setRootElement(operator);
		}

		return null;
	}

	@Override
	public Object visit(IFormulaParserNodeMember node, Object data)
	{

		// Runs before the correctness check, so the node's input string is rewritten even after an
		// error. With > 0 the rewrite happens only when the first occurrence is not at index 0;
		// then every occurrence becomes a single quote.
		if (node.getCharacteristicMemberInputString().indexOf("_BKSLSH_SGL_QTE_") > 0)
		{
			String oldValue = node.getCharacteristicMemberInputString();
			node.setCharacteristicMemberInputString(oldValue.replace("_BKSLSH_SGL_QTE_", "'"));
		}
		if (!formulaIsSemanticallyCorrect)
		{
			return null;
		}
		// Get the operator element that corresponds to the parent node. The operator itself has a signature. The
		// signature defines the type of value a certain operand of the operator has.
		IQvFormulaOperator parentOperator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());

		if (parentOperator != null && parentOperator.getOperator().hasBracketPresentation()
				&& parentOperator.getOperator().getFormulaDefinition() != null
				&& parentOperator.getOperator().getFormulaDefinition().getSignature() != null)
		{
			// Operators have an optional signature. In case the operator for which we process the operand has a
			// signature (list of FormulaDefinition.FormulaSignatureElement),the operand of type MEMBER of the parent
			// operator must correspond to the current signatureIndex (operand position in the formula expression).
			List<FormulaSignatureElement> signature = parentOperator.getOperator().getFormulaDefinition()
					.getSignature();
			IQvFormulaElement formulaObject = null;
			signatureIndex = signatureIndexes.get(node.jjtGetParent());
			FormulaSignatureElement currentElement = signature.get(signatureIndex);
			if (currentElement == FormulaSignatureElement.HIERARCHY)
			{
				// The hierarchy filter assignment must be a hierarchy that is part of the formula characteristic.
				String hierarchyName = node.getCharacteristicMemberInputString();
				// The name must be a hierarchy of the formula characteristic; on failure the
				// formula is marked incorrect without adding a message.
				IMdHierarchy mdHierarchy = qvCharacteristic.getMdHierarchy(hierarchyName);
				if (mdHierarchy == null)
				{
					formulaIsSemanticallyCorrect = false;
					return null;
				}

				// If everything is valid, build the formula element that corresponds to the expression operand.
				formulaObject = formula.createFormulaElement(QvFormula.FormulaElementType.OBJECT);
				((IQvFormulaObject) formulaObject).setObjectType(currentElement);
				((IQvFormulaObject) formulaObject).setObject(mdHierarchy);
			}
			else if (currentElement == FormulaSignatureElement.KEYFIGURE)
			{
				// The keyfigure filter assignment must be a keyfigure that is part of a structure of the selector
				// that the formula characteristic is assigned to.

				String keyfigureName = node.getCharacteristicMemberInputString();
				int numberOfStructures = qvCharacteristic.getSelector().countStructures();

				// Is the desired keyfigure a member of the structure?
				boolean match = false;
				// All structures are searched without stopping at a match, so if several contain
				// the name, the element built for the last one is kept.
				for (int i = 0; i < numberOfStructures; i++)
				{
					IQvStructureMember member = qvCharacteristic.getSelector().getStructure(i)
							.getMember(keyfigureName);
					if (member != null)
					{
						formulaObject = formula
								.createFormulaElement(QvFormula.FormulaElementType.OBJECT);
						((IQvFormulaObject) formulaObject).setObjectType(currentElement);
						((IQvFormulaObject) formulaObject).setObject(member);
						match = true;
					}
				}

				if (!match)
				{
					formulaIsSemanticallyCorrect = false;
					return null;
				}
			}
			else if (currentElement == FormulaSignatureElement.CHARACTERISTIC)
			{
				// The input string is not used; the operand is always the formula's own
				// characteristic.
				formulaObject = formula
						.createFormulaElement(QvFormula.FormulaElementType.CHARACTERISTIC);
				((IQvFormulaCharacteristic) formulaObject).setCharacteristic(qvCharacteristic);
			}
			else if (currentElement == FormulaSignatureElement.TRANSIENT_HIERARCHY)
			{
				// The transient hierarchy assignment must be a hierarchy that is part of the formula characteristic.
				String transientHierarchyName = node.getCharacteristicMemberInputString();

				// Same rule as HIERARCHY, but the element type is TRANSIENT_HIERARCHY and the
				// hierarchy is set as its transient hierarchy.
				IMdHierarchy mdHierarchy = qvCharacteristic.getMdHierarchy(transientHierarchyName);
				if (mdHierarchy == null)
				{
					formulaIsSemanticallyCorrect = false;
					return null;
				}
				formulaObject = formula
						.createFormulaElement(QvFormula.FormulaElementType.TRANSIENT_HIERARCHY);
				((IQvFormulaTransientHierarchy) formulaObject).setTransientHierarchy(mdHierarchy);
			}
			else if (currentElement == FormulaSignatureElement.CHARACTERISTIC_MEMBER)
			{
				IQvCharacteristicMember member = lookupCharacteristicMember(node);

				formulaObject = formula.createFormulaElement(QvFormula.FormulaElementType.OBJECT);
				((IQvFormulaObject) formulaObject).setObjectType(currentElement);
				((IQvFormulaObject) formulaObject).setObject(member);

			}
			else
			// for all remaining signature element types the formula is marked as incorrect.
			{
				formulaIsSemanticallyCorrect = false;
				return null;
			}

			signatureIndex++;
			signatureIndexes.put(node.jjtGetParent(), signatureIndex);

			// Attach the operand node to its parent.
			IQvFormulaOperator operator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());
			if (operator != null)
			{
				operator.getOperands().add(formulaObject);
			}

			// In case this is the first visited node of the AST tree (this is also the root of the formula), we set the
			// root
			// of the underlying formula accordingly.
			if (!rootHasBeenSet)
			{
				rootHasBeenSet = true;
				formula.setRootElement(formulaObject);
			}

			return null;
		}

		IQvCharacteristicMember member = lookupCharacteristicMember(node);

		// If the characteristic for which the formula has been defined has a hierarchy that is in active state, we set
		// its name on the formula, but only if the characteristic supports cloning or the characteristic IS a clone.
		if (member != null && formula.getCharacteristic().isHierarchyAssigned()
				&& formula.getCharacteristic().getHierarchy().isActive()
				&& (formula.getCharacteristic().supportsCloning() || formula.getCharacteristic().isClone()))
		{
			formula.setHierarchy(formula.getCharacteristic().getHierarchy().getName());
		}

		// Build the corresponding characteristic member representation for the formula.
		IQvFormulaCharacteristicMember memberElement = (IQvFormulaCharacteristicMember) formula
				.createFormulaElement(QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER);
		memberElement.setMember(member);

		// Attach the operand node to its parent.
		IQvFormulaOperator operator = (IQvFormulaOperator) nodeOperatorMapper.get(node.jjtGetParent());
		if (operator != null)
		{
			operator.getOperands().add(memberElement);
		}

		// In case this is the first visited node of the AST tree (this is also the root of the formula), we set the root
		// of the underlying formula accordingly.
		if (!rootHasBeenSet)
		{
			rootHasBeenSet = true;
			formula.setRootElement(memberElement);
		}

		return null;
	}

	/**
	 * Returns the formula being built, or null after reset().
	 */
	public IQvFormula getFormula()
	{
		return formula;
	}

	/**
	 * Must be called before visiting and again after every reset(), since the visits write into
	 * this formula.
	 */
	public void setFormula(IQvFormula formula)
	{
		this.formula = formula;
	}

	@Override
	public boolean isFormulaCorrect()
	{
		return formulaIsSemanticallyCorrect;
	}

	// Resets the visitor.
	public void reset()
	{
		// qvCharacteristic keeps its value.
		formula = null;
		formulaIsSemanticallyCorrect = true;
		rootHasBeenSet = false;
		nodeOperatorMapper.clear();
		signatureIndexes.clear();
	}

	// Looks up the characteristic member entered in the node. Returns null and marks the formula as incorrect if the
	// member is not found or refers to the formula itself, directly or circularly.
	private IQvCharacteristicMember lookupCharacteristicMember(IFormulaParserNodeMember node)
	{
		IQvCharacteristicMember member = null;
		String characteristicMemberName = "";

		String characteristicMemberInputString = node.getCharacteristicMemberInputString();

		// Get the member that corresponds to the entered string value in the node.
		if (formula.getMemberInputPresentation() == Presentation.TEXT)
		{
			member = qvCharacteristic.getMember(characteristicMemberInputString, Presentation.TEXT);
			if (member == null)
			{
				List<IInfoObjectMember> characteristicMembers = qvCharacteristic.getMembers();
				for (int i = 0; i < characteristicMembers.size(); i++)
				{
					IQvCharacteristicMember lookupMember = (IQvCharacteristicMember) characteristicMembers.get(i);
					characteristicMemberName = lookupMember.getText();
					if (characteristicMemberName.equals(characteristicMemberInputString))
					{
						member = lookupMember;
						break;
					}
				}
			}
		}
		else if (formula.getMemberInputPresentation() == Presentation.KEY)
		{
			// A '/' after the first character makes the input be tried first as a global
			// identifier, with the key lookup and name scan as fallbacks.
			if (characteristicMemberInputString.indexOf('/') > 0)
			{
				member = (IQvCharacteristicMember) qvCharacteristic
						.getMemberByGlobalIdentifier(characteristicMemberInputString);
			}
			if (member == null)
			{
				member = qvCharacteristic.getMember(characteristicMemberInputString, Presentation.KEY);
			}
			if (member == null)
			{
				List<IInfoObjectMember> characteristicMembers = qvCharacteristic.getMembers();
				for (int i = 0; i < characteristicMembers.size(); i++)
				{
					IQvCharacteristicMember lookupMember = (IQvCharacteristicMember) characteristicMembers.get(i);
					characteristicMemberName = lookupMember.getName();
					if (characteristicMemberName.equals(characteristicMemberInputString))
					{
						member = lookupMember;
						break;
					}
				}
			}
		}
		if (member == null) {
			// The bracket form is tried for any presentation. The compared name drops the first
			// two characters and the last one, e.g. "[xAB]" of length 5 yields "AB"; an input
			// shorter than three characters makes substring throw.
			if (characteristicMemberInputString.startsWith("[", 0))
			{
					List<IInfoObjectMember> characteristicMembers = qvCharacteristic.getMembers();
					for (int i = 0; i < characteristicMembers.size(); i++)
					{
						IQvCharacteristicMember lookupMember = (IQvCharacteristicMember) characteristicMembers.get(i);
						characteristicMemberName = lookupMember.getName();
						if (characteristicMemberName.equals(characteristicMemberInputString.substring(2, characteristicMemberInputString.length() - 1)))
						{
							member = lookupMember;
							break;
						}
					}
			}
		}
		// These messages go to the query view's message manager, while the visit methods use the
		// selector's.
		if (member == null)
		{
			formulaIsSemanticallyCorrect = false;
			qvCharacteristic.getQueryView().getMessageManagerBase().addMessage(Level.ERROR, Localization.class,
					Localization._INVALID_STRUCTURE_MEMBER, new Object[] { characteristicMemberInputString });
			return null;
		}
		// If the member is identical with the name of the formula itself, we return null.
		// Example: Z.F1=Z.F1 + 5 is not allowed
		else if ((member != null && formula.getName().equals(member.getName()))
				|| (formula.hasAlternativeName() && formula.getAlternativeName().equals(member.getName())))
		{
			formulaIsSemanticallyCorrect = false;
			qvCharacteristic
					.getQueryView()
					.getMessageManagerBase()
					.addMessage(
							Level.ERROR,
							Localization.class,
							Localization._SELF_REFERENCE,
							new Object[] { formula.hasAlternativeName() ? formula.getAlternativeName() : formula
									.getName() });
			return null;
		}

		// No cyclic definition allowed: If the formula which is referred to (right side) uses this formula, than the
		// formula is invalid.
		IQvFormula referencedFormula = (IQvFormula) formula.getCharacteristic()
				.getFormulaCapabilities().getFormulaMembers().get(member.getName());
		if (referencedFormula != null)
		{
			// Assigned directly; the visit checked that the flag was true, so this sets it false
			// only when the referenced formula uses this formula's name or alternative name.
			formulaIsSemanticallyCorrect = referencedFormula.getUsedCharacteristicMembers()
					.get(formula.getName()) == null
					&& referencedFormula.getUsedCharacteristicMembers().get(formula.getAlternativeName()) == null;
			if (!formulaIsSemanticallyCorrect)
			{
				qvCharacteristic
						.getQueryView()
						.getMessageManagerBase()
						.addMessage(
								Level.ERROR,
								Localization.class,
								Localization._CIRCULAR_REFERENCE,
								new Object[] { formula.hasAlternativeName() ? formula.getAlternativeName() : formula
										.getName() });
				return null;
			}
		}

		return member;
	}

}
