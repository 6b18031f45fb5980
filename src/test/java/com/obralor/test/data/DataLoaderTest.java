/*
 * Drives a DataLoader through load, reload and delete against an in-memory H2 database, checking
 * the item row count after each call. It expects a second load and a reload from a missing file to
 * throw a RuntimeException and to leave the two fixture rows in place.
 */
package com.obralor.test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.sql.Connection;
import java.sql.ResultSet;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DataLoaderTest {

	private final JdbcDataSource dataSource = new JdbcDataSource();

	private int count() throws Exception {
		try (Connection connection = dataSource.getConnection();
				ResultSet rs = connection.createStatement().executeQuery("select count(*) from item")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void loadsReloadsAndDeletesFixtureRows() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the separate connections
		// each call opens, and INIT runs the create statement on every connection.
		dataSource.setURL("jdbc:h2:mem:loader;DB_CLOSE_DELAY=-1;"
				+ "INIT=create table if not exists item(id int primary key, name varchar(20))");
		DataLoader loader = new DataLoader();
		loader.setDataSource(dataSource);
		loader.setDataFile("classpath:items.xml");
		loader.loadData();
		assertEquals(2, count());
		assertThrows(RuntimeException.class, loader::loadData);
		assertEquals(2, count());
		loader.reloadData();
		assertEquals(2, count());
		loader.setDataFile("classpath:none.xml");
		assertThrows(RuntimeException.class, loader::reloadData);
		assertEquals(2, count());
		loader.setDataFile("classpath:items.xml");
		loader.deleteData();
		assertEquals(0, count());
	}
}
