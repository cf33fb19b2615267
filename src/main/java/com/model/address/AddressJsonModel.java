/*
 * Holds a province parsed from JSON, with its cities and each city's districts nested as lists of
 * public-field beans. The province supplies its name as the text a picker view shows.
 */
package com.model.address;

import com.view.pickerview.model.IPickerViewData;

import java.util.List;

public class AddressJsonModel implements IPickerViewData {


    /**
     * id : 1
     * name : 广东
     * city : [{"id":1,"name":"广州市","region":[{"id":1,"name":"天河区"},{"id":2,"name":"番禺区"}]},{"id":2,"name":"东莞市"},{"id":3,"name":"深圳市"}]
     */

    public String id;
    public String name;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        /**
         * id : 1
         * name : 广州市
         * region : [{"id":1,"name":"天河区"},{"id":2,"name":"番禺区"}]
         */

        public String id;
        public String name;
        /**
         * The sample above has cities without a region key, so this list can stay null for some
         * cities.
         */
        public List<Region> region;

        public static class Region {
            /**
             * id : 1
             * name : 天河区
             */

            public String id;
            public String name;
        }
    }
}
