/*
 * Creates the BaseDatabase used for a table from its row source and schema.
 */
package com.obtatec.database.framework;

/**
 * Factory of creating a specified database.
 *
 * @see CursorSource
 * @see TableSchema
 */
public abstract interface DatabaseFactory {
	public abstract BaseDatabase createDatabase(CursorSource source, TableSchema schema);
}
