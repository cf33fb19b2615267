/*
 * Holds a money string, a settlement string and a nested protect-time setting.
 */
package com.model;

public class UserHome {
    public String money;
    public String is_open_settlement;
    public ProtectTimeBean protect_time;

    public static class ProtectTimeBean {
        public int protect_time;
        public String manager_edit;
        public int edit_type;//修改类型
    }
}
