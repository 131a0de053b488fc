/*
 * Gives reflective access to an object's features by name. The RefObject-typed overloads of
 * refSetValue, refGetValue and refInvokeOperation turn a ModelElement argument into its name and
 * call the String overloads. Those String overloads here only log an error, so subclasses must
 * supply the real behaviour. Every public method first checks that the connection is open.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import javax.jmi.model.ModelElement;
import javax.jmi.reflect.RefException;

/**
 * RefFeatured is the base class for all RefObjects that can reference
 * (in terms of structural features) other RefObjects
 */
public class RefFeatured extends RefBaseObject implements javax.jmi.reflect.RefFeatured, Serializable {
	static final long serialVersionUID = -1263388889747521276L;

	public RefFeatured() {
	}

	public RefFeatured(IRepository theCtx) {
		super(theCtx);
	}

	/**
	 * A null or non-ModelElement feature is ignored silently. Otherwise the call goes through the
	 * String overload, so an override of that overload also serves this entry point.
	 */
	public void refSetValue(javax.jmi.reflect.RefObject feature, Object value) {
		String method = "refSetValue(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (feature != null) {
			if (feature instanceof ModelElement)
				refSetValue(((ModelElement) feature).getName(), value);
		}
	}

	public void refSetValue(String arg0, Object arg1) {
		String method = "refSetValue(String arg0, Object arg1)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		// No value is stored here. The call only writes an error entry through the Repository
		// category, with the text for message key "0000" looked up for the current connection.
		Repository.getCategory().errorT(___location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000")); //$NON-NLS-1$
	}

	/**
	 * Any feature that is not a ModelElement, null included, gives null rather than an exception.
	 * A null result therefore cannot tell a bad feature from an empty value.
	 */
	public Object refGetValue(javax.jmi.reflect.RefObject feature) {
		String method = "refSetValue(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (feature instanceof ModelElement)
			return refGetValue(((ModelElement) feature).getName());
		else
			return null;
	}

	public Object refGetValue(String arg0) {
		String method = "refGetValue(String arg0)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		// Like the setter, this only logs the "0000" error; the caller always gets null.
		Repository.getCategory().errorT(___location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000")); //$NON-NLS-1$

		return null;
	}

	public Object refInvokeOperation(javax.jmi.reflect.RefObject requestedOperation, List args) throws RefException {
		String method = "refGetValue(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		// A non-ModelElement operation returns null without invoking anything.
		if (requestedOperation instanceof ModelElement)
			return refInvokeOperation(((ModelElement) requestedOperation).getName(), args);
		else
			return null;
	}

	public Object refInvokeOperation(String arg0, List arg1) throws RefException {
		String method = "refInvokeOperation(String arg0, List arg1)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		Repository.getCategory().errorT(___location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000")); //$NON-NLS-1$

		return null;
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		String method = "refVerifyConstraints(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		// Only the connection check is added before the inherited verification.
		return super.refVerifyConstraints(deepVerify);
	}
}
