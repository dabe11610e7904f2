/*
 * Holds a three-level tree of coded, named regions: each province lists its cities, and each city
 * lists its districts.
 */
package com.galnevex.mjsj.bean.entity;

import java.util.List;

public class ProvinceEntity {
    public int code;
    public String name;
    public List<City> children;

    public static class City {
        public int code;
        public String name;
        public List<District> children;
    }

    public static class District {
        public int code;
        public String name;
    }
}
