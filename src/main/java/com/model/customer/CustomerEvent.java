/*
 * Holds one customer event from the server. It links customer and sale ids with start and end
 * times, a clock timestamp, two tick flags, a status and display texts, all as strings.
 */
package com.model.customer;

public class CustomerEvent {


    /**
     * id : 18
     * customer_id : 72
     * sale_id : 1
     * start_time : 10:48
     * end_time : 10:45
     * clock : 2017-01-11 10:48:44
     * first_tick : 1
     * second_tick : 0
     * status : 1
     */

    public String id;
    public String customer_id;
    public String sale_id;
    public String start_time;
    public String end_time;
    public String clock;
    public String first_tick;
    public String second_tick;
    public String remark;
    public String customer_name;
    public String customer_mobile;
    public String title;
    public String status;
}
