/*
 * Holds the store's chat-routing settings as raw strings, with isAverage and isOpen turning the
 * "1" flags into booleans.
 */
package com.model;

import java.util.List;

/**
 * 门店客服设置：im_average "1" 为平均分配；salers_list 为门店导购及其接入客服状态和聊天权重。
 */
public class ImSettingModel {
    private String im_average;
    private List<SalersBean> salers_list;

    /**
     * Comparing with "1".equals means null or any other value, such as "0", yields false without a
     * null check.
     */
    public boolean isAverage() {
        return "1".equals(im_average);
    }

    public String getIm_average() {
        return im_average;
    }

    public void setIm_average(String im_average) {
        this.im_average = im_average;
    }

    /**
     * Returns the stored list itself, not a copy, and is null until set.
     */
    public List<SalersBean> getSalers_list() {
        return salers_list;
    }

    public void setSalers_list(List<SalersBean> salers_list) {
        this.salers_list = salers_list;
    }

    /**
     * 导购：im_open "1" 为已接入客服，weight_num 为聊天权重。
     */
    public static class SalersBean {
        private String user_id;
        private String nickname;
        private String line_shop_id;
        private String im_open;
        /**
         * Kept as a string, so using it as a number means parsing it and handling null or
         * non-numeric text.
         */
        private String weight_num;

        /**
         * Same rule as isAverage: only exactly "1" counts as open.
         */
        public boolean isOpen() {
            return "1".equals(im_open);
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLine_shop_id() {
            return line_shop_id;
        }

        public void setLine_shop_id(String line_shop_id) {
            this.line_shop_id = line_shop_id;
        }

        public String getIm_open() {
            return im_open;
        }

        public void setIm_open(String im_open) {
            this.im_open = im_open;
        }

        public String getWeight_num() {
            return weight_num;
        }

        public void setWeight_num(String weight_num) {
            this.weight_num = weight_num;
        }
    }
}
