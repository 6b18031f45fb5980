package com.obralor.test.data;

import java.io.InputStream;
import java.sql.Connection;

import javax.sql.DataSource;

import org.dbunit.database.DatabaseConnection;
import org.dbunit.dataset.xml.FlatXmlDataSetBuilder;
import org.dbunit.operation.DatabaseOperation;
import org.springframework.core.io.DefaultResourceLoader;

/**
 * Runs a DbUnit operation with the rows of a flat XML data set, named by a Spring resource path,
 * against a data source. Every failure propagates to the caller.
 */
public class DataFixtures {

	/**
	 * INSERT adds the rows without removing any, so rows whose keys already exist fail with a
	 * constraint error.
	 */
	public static void loadData(DataSource dataSource, String dataFile) throws Exception {
		execute(DatabaseOperation.INSERT, dataSource, dataFile);
	}

	public static void reloadData(DataSource dataSource, String dataFile) throws Exception {
		// CLEAN_INSERT first empties every table named in the data set, then inserts its rows.
		execute(DatabaseOperation.CLEAN_INSERT, dataSource, dataFile);
	}

	public static void deleteData(DataSource dataSource, String dataFile) throws Exception {
		// DELETE_ALL empties every table named in the data set, not only the rows listed.
		execute(DatabaseOperation.DELETE_ALL, dataSource, dataFile);
	}

	private static void execute(DatabaseOperation operation, DataSource dataSource, String dataFile)
			throws Exception {
		// The stream opens before the connection, so a missing file fails before the database is
		// touched; both close even when the operation throws.
		try (InputStream in = new DefaultResourceLoader().getResource(dataFile).getInputStream();
				Connection connection = dataSource.getConnection()) {
			operation.execute(new DatabaseConnection(connection),
					new FlatXmlDataSetBuilder().setColumnSensing(true).build(in));
		}
	}
}
