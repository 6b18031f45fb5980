/*
 * Checks that YamlFileUtils maps the first YAML document to one object and the file to an ordered
 * list without losing BigDecimal scale, and that a missing file gives null or an empty list.
 */
package com.obralor.test.utils;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

public class YamlFileUtilsTest {

	public static class Item {
		public String name;
		public BigDecimal price;
	}

	@Test
	public void readsFirstDocumentAndListInOrderKeepingScale() {
		Item item = YamlFileUtils.getYamlObject(Item.class, "classpath:items.yml");
		assertEquals("first", item.name);
		// BigDecimal equals also compares scale, so a value read as 0.1 would fail here.
		assertEquals(new BigDecimal("0.10"), item.price);
		List<Item> items = YamlFileUtils.getYamlList(Item.class, "classpath:items.yml");
		assertEquals(2, items.size());
		assertEquals("first", items.get(0).name);
		assertEquals("second", items.get(1).name);
	}

	@Test
	public void missingFileGivesNullOrEmptyList() {
		assertNull(YamlFileUtils.getYamlObject(Item.class, "classpath:none.yml"));
		assertTrue(YamlFileUtils.getYamlList(Item.class, "classpath:none.yml").isEmpty());
	}
}
