/*
 * Runs fixture operations against a database by handing a data file path and a DataSource to the
 * matching static DataFixtures call. Both values are stored through the setters. Until the setters
 * run, both fields are null and are passed on as null.
 */
package com.obralor.test.data;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataLoader {

	Logger log = LoggerFactory.getLogger(DataLoader.class);
	
	private String dataFile;
    private DataSource dataSource;

    public void setDataFile(String dataFile) {
        this.dataFile = dataFile;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }


    public void loadData() {
    	// Any failure is logged by message, then rethrown unchecked.
    	try{
	            DataFixtures.loadData(dataSource, dataFile);
   	    	}catch (Exception e) {
	           log.error(e.getMessage());
	           throw new RuntimeException(e);
    	}
    }

    /**
     * Uses the same log-then-rethrow handling as loadData, as does deleteData below.
     */
    public void reloadData() {
    	try{
            DataFixtures.reloadData(dataSource, dataFile);
    	}catch (Exception e) {
           log.error(e.getMessage());
           throw new RuntimeException(e);
    	}
    }


    public void deleteData() {
    	try{
            DataFixtures.deleteData(dataSource, dataFile);
    	}catch (Exception e) {
           log.error(e.getMessage());
           throw new RuntimeException(e);
    	}
    }


}
