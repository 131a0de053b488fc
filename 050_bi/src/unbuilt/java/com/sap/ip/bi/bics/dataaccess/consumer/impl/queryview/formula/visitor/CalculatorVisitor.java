/*
 * Turns a parsed formula tree into elements of the IQvFormula passed to setFormula, which must be
 * set before any node is visited. Each visit creates one element, adds it to the element of its
 * parent operator found in nodeOperatorMapper, and the first element created becomes the root. A
 * parent operator must therefore be visited before its children for them to be attached. Arguments
 * of operators with a signature are typed by position through signatureIndexes. The first semantic
 * error clears formulaIsSemanticallyCorrect, after which visits create no more elements, and reset
 * clears all state for the next formula.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvCharacteristicMemberNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvFormulaConstantNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvFormulaOperatorNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.Node;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Parse and reduces the AST nodes for the Qv formula.
 *  Logs errors.
 *  
 */
public class CalculatorVisitor extends AbstractCalculatorVisitor {
	//Holds a reference to this formula
	private IQvFormula formula;
	/**
	 * Links each visited operator node to its element so children can find the element to join.
	 * The entry is added before the operator name is resolved, so it exists even for an unknown
	 * operator.
	 */
	private final Map<Node, IQvFormulaElement> nodeOperatorMapper;
	/**
	 * Set when the first element is created; that element becomes the root and later ones are only
	 * added as operands.
	 */
	private boolean rootHasBeenSet;
	private final IQvCharacteristic qvCharacteristic;
	/**
	 * Starts true and goes back to true only through reset; once false, visits return before
	 * creating elements.
	 */
	private boolean formulaIsSemanticallyCorrect;
	
	public CalculatorVisitor(IQvCharacteristic qvCharacteristic) {
		this.qvCharacteristic = qvCharacteristic;
		this.nodeOperatorMapper = new HashMap<>();
		this.formulaIsSemanticallyCorrect = true;
	}
	
	/**
	 * Position in the signature of the operator whose argument is being typed. It is loaded from
	 * signatureIndexes for that operator and advanced once per argument typed by it.
	 */
	private int signatureIndex;
	
	/**
	 * Next signature position of each visited operator node that has a signature.
	 */
	private final Map<Node, Integer> signatureIndexes = new HashMap<>();
	
	/**
	 * Creates the formula element of the constant based on the signature of the parent operator, if it has one.
	 */
 	@Override
 	public Object visit(ASTQvFormulaConstantNode node, Object data) {
 		if (!formulaIsSemanticallyCorrect) {
 			return null;
 		}
 		IQvFormulaElement fo = null;
 		//find the corresponding parent
 		IQvFormulaOperator parent = (IQvFormulaOperator)nodeOperatorMapper.get(node.jjtGetParent());
 		
 		// A constant is typed only when the parent operator has bracket presentation and a
 		// signature. Example: with signature HIERARCHY, HIERARCHY_LEVEL and position 1 stored, the
 		// constant 2 is parsed as the long 2 into an OBJECT element, and position 2 is stored
 		// back.
 		if (parent != null && parent.getOperator().hasBracketPresentation() && parent.getOperator().hasFormulaDefinition() && 
 				parent.getOperator().getFormulaDefinition().hasSignature()) {
 			List<FormulaDefinition.FormulaSignatureElement> sig = parent.getOperator().getFormulaDefinition().getSignature();
 			//detect actual constant type
 			signatureIndex = signatureIndexes.get(node.jjtGetParent());
 			FormulaDefinition.FormulaSignatureElement foo = sig.get(signatureIndex);
 			
 			// A hierarchy level must be an integer read with the application's number formatter;
 			// if parsing fails, invalid_number_format is logged and the formula is marked
 			// incorrect.
 			if(foo == FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL) {
 				long n;
 				try {
 					n = qvCharacteristic.getSelector().getApplication().getNumberFormatter().parseInteger(node.getValue());
 				}
 				catch(ParseException pe){
 					((IServiceBase)qvCharacteristic.getSelector()).getMessageManagerBase().
 	 				addMessage(Level.ERROR, QvFormula.class, "invalid_number_format", new Object[] {node.getValue() });
 	 				formulaIsSemanticallyCorrect = false;
 	 				return null;
 				}
 				IQvFormulaObject formulaObject = (IQvFormulaObject) this.formula.createFormulaElement(FormulaElementType.OBJECT);
 				formulaObject.setObjectType(foo);
 				formulaObject.setObject(n);
 				fo = formulaObject;
 			}
 			else if (foo == FormulaDefinition.FormulaSignatureElement.NUMBER) {
 				double n;
 				try {
 					n = qvCharacteristic.getSelector().getApplication().getNumberFormatter().parseDouble(node.getValue());
 				}
 				catch(ParseException pe){
 					((IServiceBase)qvCharacteristic.getSelector()).getMessageManagerBase().
 	 				addMessage(Level.ERROR, QvFormula.class, "invalid_number_format", new Object[] {node.getValue() });
 	 				formulaIsSemanticallyCorrect = false;
 	 				return null;
 				}
 				IQvFormulaObject formulaObject = (IQvFormulaObject) this.formula.createFormulaElement(FormulaElementType.OBJECT);
 				formulaObject.setObjectType(foo);
 				formulaObject.setObject(n);
 				fo = formulaObject;
 			}
 			else {
 				// No other expected type can be given by a constant, so the formula is marked
 				// incorrect without logging a message.
 				formulaIsSemanticallyCorrect = false;
 				return null;
 			}
 			signatureIndex++;
 			signatureIndexes.put(node.jjtGetParent(), signatureIndex);
 			
 		}
 		else {
 			// Without a typed parent, the constant becomes a plain NUMBER element whose value is
 			// the input parsed as a double.
 			IQvFormulaConstant constant = (IQvFormulaConstant)formula.createFormulaElement(FormulaElementType.NUMBER);
 			try {
 				double value = qvCharacteristic.getSelector().getApplication().getNumberFormatter().parseDouble(node.getValue());
 				constant.setValue(new Double(value));
 			} catch (ParseException e) {
 				((IServiceBase)qvCharacteristic.getSelector()).getMessageManagerBase().
 				addMessage(Level.ERROR, QvFormula.class, "invalid_number_format", new Object[] {node.getValue() });
 			}
 			fo = constant;
 		}
		// find the parent operator and add the operand
		IQvFormulaOperator fop = (IQvFormulaOperator)this.nodeOperatorMapper.get(node.jjtGetParent());
		// A constant with no operator parent, as in a formula made of one number, only becomes the
		// root.
		if (fop != null) {
			fop.getOperands().add(fo);
		}
		if (!rootHasBeenSet) {
			rootHasBeenSet = true;
			formula.setRootElement(fo);
		}
		return null;
    }
 	
 	@Override
 	public Object visit(ASTQvFormulaOperatorNode node, Object data)
 	{
 		if (!formulaIsSemanticallyCorrect) {
 			return null;
 		}
		IQvFormulaOperator fop = (IQvFormulaOperator)this.formula.createFormulaElement(FormulaElementType.OPERATOR);
		this.nodeOperatorMapper.put(node, fop);
		String operatorName = node.getOperator();
		// Built-in operators are looked up first; operators registered on the formula's
		// characteristic are tried next.
		FormulaOperator operator = FormulaOperator.get(operatorName);
		if (operator == null) {
			IUnmodifiableList<FormulaOperator> registeredOperators = ((IQvFormulaCapabilities)this.formula.getCharacteristic()).getOperators();
			operator = (FormulaOperator)registeredOperators.get(operatorName);
		}
		// An unknown name logs formula_operator_not_supported and stops the rest of the tree from
		// being built.
		if (operator == null) {
			this.formulaIsSemanticallyCorrect = false;
			((IServiceBase)qvCharacteristic.getSelector()).getMessageManagerBase().
			addMessage(Level.ERROR, QvFormula.class, "formula_operator_not_supported", new Object[] {operatorName });
			return null;
		}
		fop.setOperator(operator);
		//set the signature index to 0 if there is a signature
		if (fop.getOperator().getFormulaDefinition() != null && fop.getOperator().getFormulaDefinition().getSignature() != null) {
			// Argument visits of this operator read this position, starting at the first signature
			// element, and advance it.
			this.signatureIndexes.put(node, 0);
		}
		//find the parent operator (if any)
		IQvFormulaOperator parent = (IQvFormulaOperator)nodeOperatorMapper.get(node.jjtGetParent());
		
		//is parent operator, add self as operand
		if (parent != null) {
			// Nested operators join the parent's operand list in visit order, so the argument
			// order of the input is kept.
			parent.getOperands().add(fop);
		}
		if (!rootHasBeenSet) {
			rootHasBeenSet = true;
			formula.setRootElement(fop);
		}
		
		return null;
 	}
 	
 	@Override
 	public Object visit(ASTQvCharacteristicMemberNode node, Object data) {
 		// The marker _BKSLSH_SGL_QTE_ is turned back into a single quote, but only when it starts
 		// after the first character; for example O_BKSLSH_SGL_QTE_X becomes O'X. This runs before
 		// the correctness check, so the node text is rewritten even after an error.
 		if(node.getCharacteristicMemberInputString().indexOf("_BKSLSH_SGL_QTE_") > 0) {
 			String oldString = node.getCharacteristicMemberInputString();
 			String newString = oldString.replace("_BKSLSH_SGL_QTE_", "'");			
 			node.setCharacteristicMemberInputString(newString);
 		}
 		
 		if (!formulaIsSemanticallyCorrect) {
 			return null;
 		}
 		IQvFormulaElement fo = null;
		//find the corresponding parent
		IQvFormulaOperator parent = (IQvFormulaOperator)nodeOperatorMapper.get(node.jjtGetParent());
 	
		// Typed the same way as constants: the text is read as a hierarchy name, a key figure name
		// or a characteristic member, depending on the parent's current signature position.
		if (parent != null && parent.getOperator().hasBracketPresentation() && parent.getOperator().getFormulaDefinition() != null && 
				parent.getOperator().getFormulaDefinition().getSignature() != null) {
			List<FormulaDefinition.FormulaSignatureElement> sig = parent.getOperator().getFormulaDefinition().getSignature();
			//detect actual charmem type
			signatureIndex = signatureIndexes.get(node.jjtGetParent());
			FormulaDefinition.FormulaSignatureElement foo = sig.get(signatureIndex);
			if (foo == FormulaDefinition.FormulaSignatureElement.HIERARCHY) {
 				String hierarchyName = node.getCharacteristicMemberInputString();
 				// An unknown hierarchy name marks the formula incorrect without logging a message.
 				IMdHierarchy hierarchy = qvCharacteristic.getMdHierarchy(hierarchyName);
				if (hierarchy == null) {
					formulaIsSemanticallyCorrect = false;
					return null;
				}
				IQvFormulaObject formulaObject = (IQvFormulaObject)this.formula.createFormulaElement(FormulaElementType.OBJECT);
				formulaObject.setObjectType(foo);
				formulaObject.setObject(hierarchy);
				fo = formulaObject;
 			} 
 			else if(foo == FormulaDefinition.FormulaSignatureElement.KEYFIGURE) {
 				String keyFigureName = node.getCharacteristicMemberInputString();
 				// Every structure of the selector is searched for the name; if several contain it,
 				// the element from the last one is kept.
 				int keyFigureNumber = qvCharacteristic.getSelector().countStructures();
 				boolean found = false;
 				for (int i = 0; i < keyFigureNumber; i++) {
 					IInfoObjectMember kfmember = qvCharacteristic.getSelector().getStructure(i).getMember(keyFigureName);
 					if(kfmember != null) {
 						IQvFormulaObject formulaObject = (IQvFormulaObject)this.formula.createFormulaElement(FormulaElementType.OBJECT);
 						formulaObject.setObjectType(foo);
 						formulaObject.setObject(kfmember);
 						fo = formulaObject;
 						found = true;
 					}
 				}
 				if(!found) {
					formulaIsSemanticallyCorrect = false;
					return null;
 				}
 			 
 			}
			else if (foo == FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC_MEMBER) {
                // When no member matches, lookupCharacteristicMember logs the error and clears the
                // flag.
                IQvCharacteristicMember cm = lookupCharacteristicMember(node);
                IQvFormulaObject formulaObject = (IQvFormulaObject)this.formula.createFormulaElement(FormulaElementType.OBJECT);
                formulaObject.setObjectType(foo);
                formulaObject.setObject(cm);
                fo = formulaObject;
			} 
			else {
				formulaIsSemanticallyCorrect = false;
				return null;
			}
 			signatureIndex++;
 			signatureIndexes.put(node.jjtGetParent(), signatureIndex);
 			
 		} 
 		else {
 			// Outside a typed argument, the text must name a member of the characteristic, which
 			// becomes a CHARACTERISTIC_MEMBER element.
 			IQvCharacteristicMember cm = lookupCharacteristicMember(node);
			if (cm != null) {
				// set hierarchy on formula if characteristic has an active hierarchy and supports cloning or is a clone
				if (this.formula.getCharacteristic().isHierarchyAssigned() && this.formula.getCharacteristic().getHierarchy().isActive()
						&& (this.formula.getCharacteristic().supportsCloning() || this.formula.getCharacteristic().isClone())) {
					// Only the hierarchy name is stored, and only when the characteristic's
					// assigned hierarchy is active and the characteristic supports cloning or is a
					// clone.
					this.formula.setHierarchy(this.formula.getCharacteristic().getHierarchy().getName());
				}
			}
			IQvFormulaCharacteristicMember qvCharMemberFormulaElement = (IQvFormulaCharacteristicMember)this.formula.createFormulaElement(FormulaElementType.CHARACTERISTIC_MEMBER);
			qvCharMemberFormulaElement.setMember(cm);
			fo = qvCharMemberFormulaElement;
 		}
		// find the parent operator and add the operand
		IQvFormulaOperator fop = (IQvFormulaOperator)this.nodeOperatorMapper.get(node.jjtGetParent());
		if (fop != null) {
			fop.getOperands().add(fo);
		}
		if (!rootHasBeenSet) {
			rootHasBeenSet = true;
			formula.setRootElement(fo);
		}
		return null;
 		
 	}
 	
 	public IQvFormula getFormula() {
		return formula;
	}


	/**
	 * Every visit creates its elements through this formula; reset sets it back to null, so it
	 * must be set again for each formula.
	 */
	public void setFormula(IQvFormula formula) {
		this.formula = formula;
	}

 	public boolean isFormulaCorrect() {
 		return this.formulaIsSemanticallyCorrect;
 	}
 	
 	/**
 	 * Clears all per-formula state so the visitor can handle another formula of the same
 	 * characteristic. signatureIndex is not cleared because it is always reloaded before use.
 	 */
 	public void reset() {
 		this.formula = null;
 		this.formulaIsSemanticallyCorrect = true;
 		this.rootHasBeenSet = false;
 		this.nodeOperatorMapper.clear();
 		this.signatureIndexes.clear();
 	}
 	
 	/**
 	 * Matches the text to a member of qvCharacteristic, using the formula's member input
 	 * presentation first and the bracket form last, then rejects self and circular references.
 	 * When nothing matches or a check fails, it logs an error, clears the flag and returns null.
 	 */
 	private IQvCharacteristicMember lookupCharacteristicMember(ASTQvCharacteristicMemberNode node) {
 		IQvCharacteristicMember cm = null;
		String memberName = "";
		String inputString = node.getCharacteristicMemberInputString();
		// TEXT input is tried through the characteristic's text lookup first, then compared
		// exactly with each member's text.
		if (this.formula.getMemberInputPresentation() == Presentation.TEXT) {
			cm = (IQvCharacteristicMember)this.qvCharacteristic.getMember(inputString, Presentation.TEXT);
			if (cm == null) {
				List<IInfoObjectMember> cms = this.qvCharacteristic.getMembers();
				for (int i=0 ; i < cms.size() ; i++) {
					IQvCharacteristicMember cmlocal = (IQvCharacteristicMember)cms.get(i);
					memberName = cmlocal.getText();
					if (memberName.equals(inputString)) {
						cm = cmlocal;
						break;
					}
				}
			}
		} else if (this.formula.getMemberInputPresentation() == Presentation.KEY) {
			// KEY input with a slash after its first character is tried first as a global
			// identifier, then as a key, then compared with each member's name.
			if(inputString.indexOf('/') > 0) { //only look up in the global map if the input contains a '/'
				cm = (IQvCharacteristicMember)this.qvCharacteristic.getMemberByGlobalIdentifier(inputString);
			}
			if (cm == null) {
				cm = (IQvCharacteristicMember)this.qvCharacteristic.getMember(inputString, Presentation.KEY);
			}
			if (cm == null) {
				List<IInfoObjectMember> cms = this.qvCharacteristic.getMembers();
				for (int i=0 ; i < cms.size() ; i++) {
					IQvCharacteristicMember cmlocal = (IQvCharacteristicMember)cms.get(i);
					memberName = cmlocal.getName();
					if (memberName.equals(inputString)) {
						cm = cmlocal;
						break;
					}
				}
			}
		}
		// input starting with '[': compare the member names with the input without its first two and last character
		if (cm == null) {
			// For example, the input [xM1] is compared as M1.
			if (inputString.startsWith("[", 0)) {
				List<IInfoObjectMember> cms = this.qvCharacteristic.getMembers();
				for (int i=0 ; i < cms.size() ; i++) {
					IQvCharacteristicMember cmlocal = (IQvCharacteristicMember)cms.get(i);
					memberName = cmlocal.getName();
					if (memberName.equals(inputString.substring(2, inputString.length()-1))) {
						cm = cmlocal;
						break;
					}
				}
			}
		}
		// the characteristic member is null if the input maps to no member name, key or text
		if (cm == null) {
			// This error and the reference errors below go to the query view's message manager,
			// while the number and operator errors go to the selector's.
			formulaIsSemanticallyCorrect = false;
			this.qvCharacteristic.getQueryView().getMessageManagerBase().
			addMessage(Level.ERROR, QvFormula.class, "invalid_structure_member", new Object[] {inputString });
			return null;
		}
		else if ((cm != null && this.formula.getName().equals(cm.getName())) || (this.formula.hasAlternativeName() && this.formula.getAlternativeName().equals(cm.getName()))) {
			formulaIsSemanticallyCorrect = false;
			this.qvCharacteristic.getQueryView().getMessageManagerBase().
			addMessage(Level.ERROR, QvFormula.class, "self_reference", new Object[] {this.formula.hasAlternativeName() ? this.formula.getAlternativeName() : this.formula.getName() });
			return null;
		}
		else {
			// check for circular formula references
			IQvFormula f = (IQvFormula)this.formula.getCharacteristic().getFormulaCapabilities().getFormulaMembers().get(cm.getName());
			if (f != null) {
				this.formulaIsSemanticallyCorrect = (f.getUsedCharacteristicMembers().get(this.formula.getName()) == null) && (f.getUsedCharacteristicMembers().get(this.formula.getAlternativeName()) == null);
				if (!this.formulaIsSemanticallyCorrect) {
					this.qvCharacteristic.getQueryView().getMessageManagerBase().
						addMessage(Level.ERROR, QvFormula.class, "circular_reference", new Object[] {this.formula.hasAlternativeName() ? this.formula.getAlternativeName() : this.formula.getName() });
					return null;
				}
			}
		}
		return cm;
 	}
	
}
