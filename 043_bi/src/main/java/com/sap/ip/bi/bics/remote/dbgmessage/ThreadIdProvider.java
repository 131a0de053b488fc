package com.sap.ip.bi.bics.remote.dbgmessage;

import com.sap.ip.bi.util.BiConsole;

public class ThreadIdProvider {
	public static String getThreadId(){
	   // Based on the hash code of the Thread object, not Thread.getId.
	   String id = Thread.currentThread().hashCode()+"";
	   if(id.length() > 4){
	       char[] chars = id.toCharArray();
	       //first three digits mapped to [A-J]
	       for(int i = 0; i < 3; i++){
	           // For example, the hash 123456789 becomes "BCD_56789". Ids of four characters or
	           // fewer stay as plain digits.
	           chars[i] = (char)( 65 + Integer.parseInt(chars[i]+"")); //char 'A' starts with 65 in ascii table
	       }
	       //replace with _
	       chars[3] = '_';
	       id = new String(chars);
	   }
	   return id;
	}

	public static void main(String[] args) {
	    BiConsole.out.println(getThreadId());
    }
}
