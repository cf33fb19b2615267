/*
 * Pairs a picture string with its date, both as given by the server.
 */
package com.model.customer;

public class PictureResult {


    /**
     * date : 2016-08-18
     */

    public String pic;
    public String date;
}
