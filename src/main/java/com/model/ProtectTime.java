package com.model;

/**
 * Customer protection period setting of the dealer.
 */
public class ProtectTime {
    public String protect_time;//保护期天数
    public String manager_edit;//"1" 店长可修改
}
