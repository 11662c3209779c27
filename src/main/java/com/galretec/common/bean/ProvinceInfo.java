package com.galretec.common.bean;

import java.util.ArrayList;

/**
 * One province of the areas tree (JSON keys id, name, sub), with its cities and their counties.
 * Ids are strings, and sub lists start empty.
 */
public class ProvinceInfo {
    private String id = "";
    private String name = "";
    private ArrayList<CityInfo> sub = new ArrayList<>();

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<CityInfo> getSub() {
        return this.sub;
    }

    public static class CityInfo {
        private String id = "";
        private String name = "";
        private ArrayList<CountyInfo> sub = new ArrayList<>();

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public ArrayList<CountyInfo> getSub() {
            return this.sub;
        }

        public static class CountyInfo {
            private String id = "";
            private String name = "";

            public String getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }
        }
    }
}
