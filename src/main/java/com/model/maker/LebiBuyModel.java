/*
 * Details of a package purchase: user and shop ids, a shop count, the package id, the amount and
 * the name. It also holds a list of spec entries, each with its own id, quantity, names and
 * expiry, all as strings.
 */
package com.model.maker;

import java.util.List;

/**
 * 乐币购买信息
 */
public class LebiBuyModel {


    public String userid;
    public String lineshop_id;
    public String lineshop_nums;
    public String pay_package_id;
    public String money;
    public String name;
    public List<SpecsBean> specs;

    public static class SpecsBean {
        public String pay_package_spec_id;
        public String number;
        public String spec_name;
        public String package_name;
        public String expire_date;
    }
}
