/*
 * Period picker data grouped by year. getYearInt gives a digit-only year, while value and index
 * are kept as the strings they came in as.
 */
package com.model;

import java.util.List;

/**
 * 报表可选的时间段：一年（year）下的周、月或季度列表（date）。
 */
public class ReportDate {
    private String year;
    /**
     * Null until set; getDate returns the stored list itself.
     */
    private List<DateBean> date;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    /**
     * 一个时间段：value 为显示文字，index 为传给服务端的序号；year 由调用方从所属 ReportDate 填入
     * （可能带 "年" 后缀）。
     */
    public static class DateBean {
        private String value;
        private String index;
        private String year;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * The year with its non-digits removed, e.g. "2023年" gives "2023"; null stays null.
         */
        public String getYearInt() {
            // Strips every non-digit, so "FY 2023" also gives "2023", a year made only of "年"
            // gives an empty string, and the result is still a string.
            return year == null ? null : year.replaceAll("[^0-9]", "");
        }
    }
}
