/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): a repository made by
 * the caller, which reads the metadata it does not hold through a destination.
 */
package com.sap.conn.jco;

public interface JCoCustomRepository extends JCoRepository {

	/** How the repository reads metadata through its destination. */
	enum QueryMode {
		/** Shares the metadata read with the repository of the destination. */
		REPOSITORY_POOL,
		/** Reads the metadata anew, with the destination's own logon data. */
		DISABLE_REPOSITORY_POOL
	}

	void setQueryMode(QueryMode mode);

	void setDestination(JCoDestination destination);
}
