package com.model.customer;

/**
 * Customer source option; is_del is kept as the raw string flag the server sends.
 */
public class SourceType {


    /**
     * id : 1
     * name : 老板来源
     * type : 0
     * line_shop_id : 1
     * create_time : 2017-02-28 11:35:29
     * is_del : 0
     * store_id : 1
     */

    public String id;
    public String name;
    public String type;
    public String line_shop_id;
    public String create_time;
    public String is_del;
    public String store_id;
}
