package com.sap.ip.bi.base.application.service.validator.impl;

import com.sap.ip.bi.base.application.service.validator.IServerCallProxy;
import com.sap.ip.bi.base.application.service.validator.IServerCallValidator;
import com.sap.ip.bi.base.application.service.validator.ServerCallListenerService;

import java.util.List;

/**
 * DefaultServerCallListenerService is an implementation of {@link ServerCallListenerService}
 * that doesn't do any action but provides fixed return values for all the methods.
 */
public class DefaultServerCallListenerService extends
		ServerCallListenerService {

	/**
	 * Register instance of {@link DefaultServerCallListenerService}.
	 */
	public static void init() {
		// The null check runs under MONITOR_LOCK, so concurrent init calls register only one
		// instance, and an instance that is already set is never replaced.
		synchronized (MONITOR_LOCK) {
			if (s_singleton == null) {
				setInstance(new DefaultServerCallListenerService());
			}
		}
	}

	@Override
	public void beforeServerCall(IServerCallProxy function) {
		// Do nothing
	}

	@Override
	public void afterServerCall(IServerCallProxy function) {
		// Do nothing
	}

	@Override
	public boolean executeServerCall(IServerCallProxy function) {
		// This no-op service always reports true, whatever proxy is passed.
		return true;
	}

	@Override
	public boolean hasServerCall(IServerCallProxy function) {
		return false;
	}

	@Override
	public boolean isServerCallMockOn(IServerCallProxy function) {
		return false;
	}

	@Override
	public void registerSessionId(String sessionId) {
		// do nothing
	}

	@Override
	public void addServerCallValidator(IServerCallValidator rfcValidator) {
		// do nothing
	}

	@Override
	public void removeServerCallValidator(IServerCallValidator rfcValidator) {
		// do nothing
	}

	@Override
	public void removeServerCallValidator(String sessionId) {
		// do nothing
	}

	@Override
	public IServerCallValidator getValidator(String sessionId) {
		// Callers get null rather than a validator, so they must check for null.
		return null;
	}

	@Override
	public void setEnableFixIdToPage(boolean enableFixIdToPage) {
		// do nothing
	}

	@Override
	public List<IServerCallValidator> getValidators(String sessionId) {
		// Returns null, not an empty list, for every session id.
		return null;
	}

	@Override
	public List<IServerCallValidator> getValidators() {
		return null;
	}
}
