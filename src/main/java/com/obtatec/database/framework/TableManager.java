/*
 * Keeps one Table per table name and hands it out through openTable, which creates it on first
 * request with the subclass's createTable. All access to the name map is synchronized on the map
 * itself.
 */
package com.obtatec.database.framework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class TableManager implements Database {
	private final Map tables = new HashMap();

    /**
     * Returns a copy taken under the lock, so callers can iterate it while other threads open
     * tables.
     */
    List getTables() {
		synchronized (tables) {
			Collection vals = tables.values();
			return new ArrayList(vals);
		}
	}

	@Override
	public final Table openTable(TableSchema schema) {
		synchronized (tables) {
			String name = schema.getName();
			Table table = (Table) tables.get(name);
			if (table != null) {
				// Opening an existing name again must pass an equal schema (name, columns, keys
				// and indexes), otherwise it throws.
				if (!schema.equals(table.getSchema())) {
					throw new DatabaseRuntimeException(
							"The table name is multiplicity!");
				}
			} else {
				table = createTable(schema);
				tables.put(name, table);
			}
			return table;
		}
	}

	abstract Table createTable(TableSchema schema);
}
