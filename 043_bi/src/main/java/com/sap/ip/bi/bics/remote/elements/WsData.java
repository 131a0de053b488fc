package com.sap.ip.bi.bics.remote.elements;

import com.sap.ip.bi.bics.remote.elements.resultset.WsPivotTable;

/**
 * Structure which contains all relevant data for a visualization
 */
public class WsData extends WsResponse
{
	/**
	 * Every field stays null until its setter is called. The exception slot comes from WsResponse.
	 */
	private WsGeneralInfo generalInfo;

	private WsMessage[]		messages;

	/**
	 * The three value-help arrays are independent. Any of them may be null or empty.
	 */
	private WsMemberContainer[]	staticFilterValueHelp;
	private WsMemberContainer[]	dynamicFilterValueHelp;
	private WsMemberContainer[]	variablesValueHelp;

	private WsPivotTable pivotTable;


	/**
	 * @return Returns the dynamicFilterValueHelp.
	 */
	public WsMemberContainer[] getDynamicFilterValueHelp()
	{
		return dynamicFilterValueHelp;
	}

	/**
	 * @return Returns the generalInfo.
	 */
	public WsGeneralInfo getGeneralInfo()
	{
		return generalInfo;
	}

	/**
	 * @return Returns the messages.
	 */
	public WsMessage[] getMessages()
	{
		return messages;
	}

	/**
	 * @return Returns the pivotTable.
	 */
	public WsPivotTable getPivotTable()
	{
		return pivotTable;
	}

	/**
	 * @return Returns the staticFilterValueHelp.
	 */
	public WsMemberContainer[] getStaticFilterValueHelp()
	{
		return staticFilterValueHelp;
	}

	/**
	 * @return Returns the variablesValueHelp.
	 */
	public WsMemberContainer[] getVariablesValueHelp()
	{
		return variablesValueHelp;
	}

	/**
	 * @param dynamicFilterValueHelp The dynamicFilterValueHelp to set.
	 */
	public void setDynamicFilterValueHelp(WsMemberContainer[] dynamicFilterValueHelp)
	{
		this.dynamicFilterValueHelp = dynamicFilterValueHelp;
	}

	/**
	 * @param generalInfo The generalInfo to set.
	 */
	public void setGeneralInfo(WsGeneralInfo generalInfo)
	{
		this.generalInfo = generalInfo;
	}

	/**
	 * @param messages The messages to set.
	 */
	public void setMessages(WsMessage[] messages)
	{
		this.messages = messages;
	}

	/**
	 * @param pivotTable The pivotTable to set.
	 */
	public void setPivotTable(WsPivotTable pivotTable)
	{
		this.pivotTable = pivotTable;
	}

	/**
	 * @param staticFilterValueHelp The staticFilterValueHelp to set.
	 */
	public void setStaticFilterValueHelp(WsMemberContainer[] staticFilterValueHelp)
	{
		this.staticFilterValueHelp = staticFilterValueHelp;
	}

	/**
	 * @param variablesValueHelp The variablesValueHelp to set.
	 */
	public void setVariablesValueHelp(WsMemberContainer[] variablesValueHelp)
	{
		this.variablesValueHelp = variablesValueHelp;
	}

	public String toString()
	{
		// The "\n    " delimiter puts each array item on its own line with the same four-space
		// indent as the first item. Null arrays print as "null".
		return 	"WsData: \n" + 
				"  dynamicFilterValueHelp=\n" +
				"    " + ArrayToStringProvider.arrayToString(dynamicFilterValueHelp, "\n    ") + "\n" +
				"  staticFilterValueHelp=\n" +
				"    " + ArrayToStringProvider.arrayToString(staticFilterValueHelp, "\n    ") + "\n" +
				"  variablesValueHelp=\n" +
				"    " + ArrayToStringProvider.arrayToString(variablesValueHelp, "\n    ") + "\n" +
				"  pivotTable=\n" + 
				pivotTable + 
				"  generalInfo=\n" +
				"    " + generalInfo + 
				"  messages=\n" +
				"    " + ArrayToStringProvider.arrayToString(messages, "\n    ") + "\n";
	}

}
