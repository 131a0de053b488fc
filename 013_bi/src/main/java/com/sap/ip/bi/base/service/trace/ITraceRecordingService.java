/*
 * Declares a service that records session activity for tracing, with a settable output folder.
 * Sessions are opened and closed by anchor, and event dispatches are bracketed by a start call and
 * an end call. Instance method calls, static calls and their returns, exceptions and remote
 * function calls are each recorded against a session. Instance tracing takes a session-bound
 * object, while static, exception and remote calls take the anchor directly.
 */
package com.sap.ip.bi.base.service.trace;

import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.io.File;
import java.util.List;

public interface ITraceRecordingService {

	public void setOutputFolder(File outputFolder);
	
	public File getOutputFolder();

	public void open(ISessionAnchor sessionAnchor);

	public void close(ISessionAnchor sessionAnchor);

	/**
	 * The end call takes only the anchor, so it carries no event or listener data of its own.
	 */
	public void traceEventStart(ISessionAnchor sessionAnchor, IEvent event, List<IEventListener> event2executorMapping);
	
	public void traceEventEnd(ISessionAnchor sessionAnchor);

	/**
	 * These overloads differ in what the caller knows at the call: argument values, the declared
	 * return type, a root type, or a combination of these.
	 */
	public void traceMethod(ISessionBoundObject sessionBoundObject, String methodName, Object[] input);

	public void traceMethod(ISessionBoundObject sessionBoundObject, String methodName, Class<?> output);

	/**
	 * Special method invocation for intercepting facade methods that delegate to root method implementation.
	 * 
	 * @param sessionBoundObject
	 * @param methodName
	 * @param root
	 * @param output
	 */
	public void traceMethod(ISessionBoundObject sessionBoundObject, String methodName, Class<?> root,
			Class<?> output);

	public void traceMethod(ISessionBoundObject sessionBoundObject, String methodName, Class<?> output, Object[] input);

	/**
	 * Here the class is named by a string, not passed as a Class object as in traceStaticMethod.
	 */
	public void traceStaticConstantWithReturnMethod(ISessionAnchor sessionAnchor, String className, String methodName,
			Class<?> output, Object[] input);

	public void traceStaticMethod(ISessionAnchor sessionAnchor, Class<?> returnType, String methodName, Object[] input);

	public void traceStaticMethod(ISessionAnchor sessionAnchor, Class<?> returnType, String methodName,
			Class<?> methodReturnType, Object[] input);

	/**
	 * The overload without output is for returns that carry no value to record.
	 */
	public void traceMethodReturn(ISessionBoundObject sessionBoundObject);

	public void traceMethodReturn(ISessionBoundObject sessionBoundObject, Object output);

	public void traceStaticReturn(ISessionAnchor sessionAnchor);

	public void traceStaticReturn(ISessionAnchor sessionAnchor, Object output);

	public void traceException(ISessionAnchor sessionAnchor, Exception ex);

	public void traceRfc(ISessionAnchor sessionAnchor, String functionName);
	
}
