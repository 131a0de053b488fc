package com.sap.ip.bi.bics.remote.trc;

import com.sap.ip.bi.bics.remote.IBicsRemote;
import com.sap.ip.bi.bics.remote.IBicsRemoteMethodNames;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceFilterCriteria;
import com.sap.ip.bi.bics.remote.elements.WsDataRestriction;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.info.IConnectionContextView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a "recording" of a single method - method name and arguments.
 */
public class MethodRecording implements Serializable, IBicsRemoteMethodNames, ITraceFilterCriteria{
	
	/**
	 * Kept as given; after construction it names the entry in METHODS that replay looks up.
	 */
	private final String methodName;
	private final Object[] args;
	private final Date timeStamp;
	private final String user;
	private boolean isCoupledContext = false;
	

	//a map with the reflection methods so reflection does not need to be called every time
	private static transient Map METHODS = new HashMap ();
	static{
		try{
			Class[] argTypes = new Class[]{WsConnectionInfo.class, WsDataRestriction.class};
			// The lookup must match IBicsRemote.getData's exact parameter types. If it fails, the
			// RuntimeException aborts class initialisation, so MethodRecording cannot be loaded at
			// all.
			Method method = IBicsRemote.class.getMethod("getData", argTypes);
			METHODS.put("getData", method);
		}catch(Exception ex){
			throw new RuntimeException(ex.getMessage());
		}
			
	}

	/**
	 * Standard constructor
	 * @param cc
	 * @param method
	 * @param args
	 * @param isCoupledContext
	 */
	public MethodRecording(IConnectionContextView cc, String method, Object[] args, boolean isCoupledContext){
		this.methodName = method;
		// The array is kept without copying, and checkAndReplaceArgs writes into it, so the
		// caller's array also ends up holding ReplayConnectionInfo objects.
		this.args = args;
		// cc must not be null: it is dereferenced here and is also bound into the replacement
		// arguments.
		this.user = cc.getUserName();
		this.timeStamp = new Date(System.currentTimeMillis());
		this.isCoupledContext = isCoupledContext;
		// Must run after args is assigned, since it reads and writes this.args.
		checkAndReplaceArgs(cc);
	}
	
	/**
	 * @return True, if the recording was executed with a coupled context
	 */
	public boolean isCoupledContext(){
		return this.isCoupledContext;
	}
	
	/**
	 * Provides the ReplayConnectionInfo of a recording if it was an coupled context recording
	 * @return the new ReplayConnectionInfo
	 */
	public ReplayConnectionInfo getReplayConnectionInfo(){
		if(this.args != null && this.args.length > 0){
			for(Object nextArg : this.args){
				// Returns the first match. Yields null when args is null or empty, or holds no
				// ReplayConnectionInfo, so callers must check.
				if(nextArg instanceof ReplayConnectionInfo)
					return (ReplayConnectionInfo) nextArg;
			}	
		}
		return null;
	}
	
	/**
	 * Checks the arguments of a Method Recording
	 * If there is a WsConnectionInfo, replace it by a ReplayConnectionInfo 
	 * which has a reference to a coupled IConnectionContextView
	 * @param cc
	 */
	private void checkAndReplaceArgs(IConnectionContextView cc) {
		if(this.args != null && this.args.length > 0){
			for(int i = 0; i< this.args.length;i++){
				// Also matches an existing ReplayConnectionInfo, because it extends
				// WsConnectionInfo; such an argument is replaced by a new one bound to cc.
				if(this.args[i] instanceof WsConnectionInfo){
					this.args[i] = new ReplayConnectionInfo(cc);
				}
			}
		}
	}




	/**
	 * Does a replay of the method recording and returns the result
	 * @param bicsRemoteImpl the BicsRemoteImpl that can be reused for method calls
	 * @return the Object that was returned from the replayed method
	 * @throws Exception in case the replay failed
	 */
	public Object replay(IBicsRemote bicsRemoteImpl) throws Exception{
		// Method.invoke wraps any exception thrown by the target in InvocationTargetException.
		Method method = (Method) METHODS.get(this.methodName);
		return method.invoke(bicsRemoteImpl, this.args);
	}
	
	/**
	 * @return The date, the recording was created.
	 */
	public Date getCreationDate(){
		return this.timeStamp;
	}

	/**
	 * @return the name of the user who created this recording
	 */
	public String getUserName(){
		return this.user;
	}
	


	/**
	 * @return the name of the method. we are only recording IBicsRemote.getData() methods right now.
	 */
	public String getMethodName() {
		return this.methodName;
	}

	/**
	 * @return the arguments of the getData() method
	 */
	public Object[] getArgs() {
		return this.args;
	}

	/**
	 * @return the date this recording was created (MethodRecording)
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

}
