/*
 * Base for conditions that are tested directly against a row's raw bytes, with ALWAYS_TRUE as a
 * condition that accepts every row and logs itself as (ALWAYS TRUE). Subclasses supply
 * matches(byte[]), isComposite, and append, which writes the condition to Log.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;

abstract class QueryCondition implements ICondition,Log.Appendable {
	/**
	 * Decides whether one encoded row satisfies the condition; composites call it on each of their
	 * parts through their logical operator.
	 */
	abstract boolean matches(byte[] row);

	final static QueryCondition ALWAYS_TRUE = new QueryCondition() {
		boolean matches(PersistenceContainerImpl val) {
			return true;
		}

		public boolean isComposite() {
			return false;
		}

		boolean matches(byte[] b) {
			return true;
		}

		public void append(int detailLevel) {
			Log.append("(ALWAYS TRUE)");
		}
	};
	public boolean matches(PersistedObject object) throws PersistenceException {
		throw ExHelper.unimplementedMethod();
	}

	public void prepareExecution(ClassDescriptor cdes) throws PersistenceException {
		throw ExHelper.unimplementedMethod();
	}

	public abstract boolean isComposite();

	public abstract void append(int detailLevel);
}
