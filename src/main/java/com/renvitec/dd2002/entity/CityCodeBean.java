/*
 * Models a list of cities, each with an adcode, a display name and a spelling, reached through
 * getCitylist(). The setters return void, and the list and its entries stay null until set.
 */
package com.renvitec.dd2002.entity;

import java.util.List;

public class CityCodeBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    /**
     * One element of citylist; its three fields are plain strings.
     */
    public static class CitylistBean {

        private String adcode;
        private String cityname;
        private String spell;

        public String getAdcode() {
            return adcode;
        }

        public String getCityname() {
            return cityname;
        }
        public String getSpell() {
            return spell;
        }
        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }
    }
}
