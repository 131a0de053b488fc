/*
 * One cell edit: its column, old and new values.
 */
package com.sap.ip.bi.alv.changelist;

public interface IChangeValueInfo extends IChangeInfo{

		public Object getValue();
		
		public void setValue(Object iValue);

		public String getColumn();
		
		public Object getOldValue();

}
