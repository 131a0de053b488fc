package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeMember;

/**
 * Represents single characteristic's member or single node of the sale formula expression tree
 */
public class ASTQvCharacteristicMemberNode extends SimpleNode implements IFormulaParserNodeMember {
	String characteristicMemberInputString;

	public ASTQvCharacteristicMemberNode(int id) {
		super(id);
	}

	public ASTQvCharacteristicMemberNode(Calculator p, int id) {
		super(p, id);
	}

	/**
	 * The cast picks the member overload of ICalculatorVisitor.visit at compile time; without it
	 * another overload could be chosen or the call could be ambiguous.
	 */
	public Object jjtAccept(ICalculatorVisitor visitor, Object data) {
		return visitor.visit((IFormulaParserNodeMember)this, data);
	}

	/**
	 * Get String representation of the characteristic's member
	 * @return qvCharacteristicMemberName
	 */
	public String getCharacteristicMemberInputString() {
		// Removes one pair of surrounding single quotes and writes the result back into the field,
		// so each call strips another pair. For example, "'ABC'" becomes "ABC". The field must be
		// set first.
		if (characteristicMemberInputString.startsWith("'") && characteristicMemberInputString.endsWith("'")) {
			characteristicMemberInputString = characteristicMemberInputString.substring(1, characteristicMemberInputString.length() - 1);
		}
		return characteristicMemberInputString;
	}

	/**
	 * Setup String representation of the characteristic's member got from the sale formula
	 * @param qvCharacteristicMemberName
	 */
	public void setCharacteristicMemberInputString(String qvCharacteristicMemberName) {
		this.characteristicMemberInputString = qvCharacteristicMemberName;
	}
}
