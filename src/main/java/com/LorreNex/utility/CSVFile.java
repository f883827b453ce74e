/*
 * Turns a stream of text lines into a list of ListPojo objects, built from the first two
 * comma-separated fields of each line. read consumes the stream and closes it, so each CSVFile can
 * only be read once. IO failures come back as RuntimeException.
 */
package com.lorrenex.utility;

import com.lorrenex.pojo.home.ListPojo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVFile {
    InputStream inputStream;

    public CSVFile(InputStream inputStream){
        this.inputStream = inputStream;
    }

    public List<ListPojo> read(){
        List<ListPojo> listItems =new ArrayList<>();
        // The bytes are decoded with the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // This is a plain split with no handling for quotes. For example, "a,b,c" keeps a
                // and b and drops c, and "a," yields only ["a"] because trailing empty fields are
                // removed. Every line therefore needs two non-empty leading fields before row[1]
                // is read.
                String[] row = line.split(",");
                listItems.add(new ListPojo(row[0],row[1]));

            }
        }
        catch (IOException ex) {
            throw new RuntimeException("Error in reading CSV file: "+ex);
        }
        finally {
            // The finally block runs on both success and failure. A close failure thrown here
            // replaces any read exception already in flight.
            try {
                inputStream.close();
            }
            catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: "+e);
            }
        }
        return listItems;
    }

}
