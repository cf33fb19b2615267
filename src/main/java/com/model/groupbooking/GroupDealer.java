/*
 * Display data for one dealer: a name and a logo.
 */
package com.model.groupbooking;

public class GroupDealer {
    public String dealer_name;//名字
    public String logo;//头像
}
