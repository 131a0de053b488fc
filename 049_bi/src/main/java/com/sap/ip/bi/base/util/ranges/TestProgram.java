package com.sap.ip.bi.base.util.ranges;

import com.sap.ip.bi.util.BiConsole;

/**
 * Test code for SelOpt Parser
 * 
 */
public class TestProgram {
	/**
	 * Main Method of TestProgramm. This is the starting point for the JavaCC
	 * Test/Parser script
	 * 
	 */

	public static void main(String[] args) {
		try {
			// The Java literal holds two backslashes, which is the escaped-backslash form of the
			// input syntax.
			BiConsole.out.println(SelOptTable.BuildSelOptTable("asdfsdaf\\\\asdfsad").toString());
		} catch (ParseException e) {
			BiConsole.out.println("Error at Character" + e.currentToken);
			e.printStackTrace();
		}

	}
}
