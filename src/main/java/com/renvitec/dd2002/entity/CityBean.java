/*
 * Models a city-list response: a status string and a data object wrapping a list of city entries,
 * each with an id, name, version, hot value, pinyin and subway value. Callers reach the entries
 * through getData().getAllRealtimeCity(). Nothing here gives the fields a starting value, so any
 * level can be null if it was never set.
 */
package com.renvitec.dd2002.entity;

import java.util.List;

public class CityBean {


    /**
     * data : {"allRealtimeCity":[{"cityId":"0371","cityName":"郑州","cityVersion":1,"hot":0,"pinyin":"zhengzhou","supportSubway":0}, ...]}
     * status : success
     */

    private DataBean data;
    /**
     * Kept as raw text; the class never checks it against any expected value.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Wrapper between the top level and the city list, matching one nesting level of the response.
     */
    public static class DataBean {
        /**
         * cityId : 0371
         * cityName : 郑州
         * cityVersion : 1
         * hot : 0
         * pinyin : zhengzhou
         * supportSubway : 0
         */

        private List<AllRealtimeCityBean> allRealtimeCity;

        public List<AllRealtimeCityBean> getAllRealtimeCity() {
            return allRealtimeCity;
        }

        public void setAllRealtimeCity(List<AllRealtimeCityBean> allRealtimeCity) {
            this.allRealtimeCity = allRealtimeCity;
        }

        /**
         * The outer classes' setters return void, but these setters return this, so an entry can
         * be built by chaining.
         */
        public static class AllRealtimeCityBean {
            private String cityId;
            private String cityName;
            /**
             * The numeric fields are primitive ints, so a value that was never set reads as 0
             * rather than null.
             */
            private int cityVersion;
            private int hot;
            private String pinyin;
            private int supportSubway;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public int getCityVersion() {
                return cityVersion;
            }

            public int getHot() {
                return hot;
            }

            public String getPinyin() {
                return pinyin;
            }

            public int getSupportSubway() {
                return supportSubway;
            }

            public AllRealtimeCityBean setCityId(String cityId) {
                this.cityId = cityId;
                return this;
            }

            public AllRealtimeCityBean setCityName(String cityName) {
                this.cityName = cityName;
                return this;
            }

            public AllRealtimeCityBean setCityVersion(int cityVersion) {
                this.cityVersion = cityVersion;
                return this;
            }

            public AllRealtimeCityBean setHot(int hot) {
                this.hot = hot;
                return this;
            }

            public AllRealtimeCityBean setPinyin(String pinyin) {
                this.pinyin = pinyin;
                return this;
            }

            public AllRealtimeCityBean setSupportSubway(int supportSubway) {
                this.supportSubway = supportSubway;
                return this;
            }
        }
    }
}
