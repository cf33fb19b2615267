/*
 * Plain holder of string counts and amounts for one time entry.
 */
package com.model;

public class Statistics {
    public String time;
    public String customer;
    public String reservation;
    public String order;
    public String amount;
    public String jkm_active;
    public String jkm_order;
}
