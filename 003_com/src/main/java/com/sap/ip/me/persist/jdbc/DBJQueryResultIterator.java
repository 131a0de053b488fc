/*
 * Wraps a DBJQueryResultImpl and passes each row through the builder when there is one. close only
 * sets a flag: after it, hasNext is false and next throws.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryResultBuilder;
import com.sap.ip.me.api.persist.query.JQueryResultRow;
import com.sap.ip.me.api.services.MeIterator;

/**
 * Iterates over the rows of a JDBC query result, or over the objects a
 * result builder makes of them. A closed iterator has no more elements.
 */
final class DBJQueryResultIterator implements MeIterator {

    private final DBJQueryResultImpl result;

    private final JQueryResultBuilder builder;

    private boolean closed;

    DBJQueryResultIterator(DBJQueryResultImpl result, JQueryResultBuilder builder) {
        this.result = result;
        this.builder = builder;
    }

    public boolean hasNext() {
        return !closed && result.hasNext();
    }

    public Object next() {
        if (closed) {
            throw new IllegalStateException("Iterator is closed");
        }
        JQueryResultRow row = result.next();
        // Without a builder, the raw result row is returned.
        return (builder == null) ? row : builder.processRow(row);
    }

    public int elementCount() {
        // Counts the rows of the whole result, not the rows still to come, and closing does not
        // change it.
        return result.size();
    }

    public void reset() {
        // Rewinds the underlying result but leaves the closed flag set, so a closed iterator stays
        // empty after reset.
        result.rewind();
    }

    void close() {
        closed = true;
    }
}
