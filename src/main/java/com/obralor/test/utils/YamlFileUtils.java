/*
 * Reads typed objects from YAML resources with yamlbeans, using one shared static config that maps
 * BigDecimal scalars exactly. Both readers resolve the location through Spring's
 * DefaultResourceLoader and decode it as UTF-8. They print any read error rather than throw it.
 */
package com.obralor.test.utils;

import com.esotericsoftware.yamlbeans.YamlConfig;
import com.esotericsoftware.yamlbeans.YamlException;
import com.esotericsoftware.yamlbeans.YamlReader;
import com.esotericsoftware.yamlbeans.scalar.ScalarSerializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.io.DefaultResourceLoader;

public class YamlFileUtils {

	/**
	 * Converts through the decimal string form, so a scalar such as 0.10 reads back as a
	 * BigDecimal with scale 2 and writes back as 0.10.
	 */
	static class BigDecimalYamlSerializer implements ScalarSerializer<BigDecimal> {

		@Override
		public String write(BigDecimal bd) throws YamlException {
			return bd.toString();
		}

		@Override
		public BigDecimal read(String string) throws YamlException {
			return new BigDecimal(string);
		}	
	}

	private static YamlConfig config = new YamlConfig();


	static {
		// Registered once at class load, before either reader can use the shared config.
		config.setScalarSerializer(BigDecimal.class, new BigDecimalYamlSerializer());
	}

	public static <T> T getYamlObject(Class<T> clazz, String fileURL) {
		// Try-with-resources closes the reader whether reading succeeds or fails.
		try (YamlReader reader = new YamlReader(new InputStreamReader(
				new DefaultResourceLoader().getResource(fileURL).getInputStream(), "UTF-8"), config)) {
			// Reads only the first YAML document; on any failure the method falls through to
			// return null.
			return reader.read(clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (YamlException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static <T> List<T> getYamlList(Class<T> clazz, String fileURL) {
		List<T> list = new ArrayList<T>();
		try (YamlReader reader = new YamlReader(new InputStreamReader(
				new DefaultResourceLoader().getResource(fileURL).getInputStream(), "UTF-8"), config)) {
			T object;
			// Reads one YAML document per call until null marks end of stream; on failure the
			// documents read so far are dropped and an empty list is returned.
			while ((object = reader.read(clazz)) != null) {
				list.add(object);
			} 
			return list;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (YamlException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new ArrayList<T>();
	}
}
