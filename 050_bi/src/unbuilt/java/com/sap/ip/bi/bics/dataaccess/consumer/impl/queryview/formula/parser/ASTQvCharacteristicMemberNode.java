/*
 * Tree node for a characteristic member reference: accepting a visitor calls the member-node
 * overload, and the member text is stored by the setter and read back without surrounding single
 * quotes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 *  The AST node for Qv Characteristic Members.
 *  
 */
public class ASTQvCharacteristicMemberNode extends SimpleNode
{
   String characteristicMemberInputString;
	
	public ASTQvCharacteristicMemberNode(int i)
	{ 
		super(i);
	}
	
	public ASTQvCharacteristicMemberNode(Calculator p, int i)
	{ 
		super(p, i);
	}
	
	@Override
	public Object jjtAccept(ICalculatorVisitor visitor, Object data)
	{ 
		return visitor.visit(this, data);
	}
	
	/**
	 * The setter must run before this is called. Quotes are removed only when both ends have one,
	 * and the result is stored back, so 'M1' becomes M1 and later calls return M1.
	 */
	public String getCharacteristicMemberInputString()
	{
		//remove quotes around the string
		if((characteristicMemberInputString.startsWith("'")) && (characteristicMemberInputString.endsWith("'")))
			characteristicMemberInputString = characteristicMemberInputString.substring(1, characteristicMemberInputString.length()-1);
		
		return characteristicMemberInputString;
	}
	
	public void setCharacteristicMemberInputString(String qvCharacteristicMemberName)
	{
		this.characteristicMemberInputString = qvCharacteristicMemberName;
	}
}
