// Part of the stand-in for the map SDK's search service (a server that can't be had here): the
// place table it answers from, read from the data file places.json that ships beside this class
// (stubs/amap/resources), and the keyword, nearest-place and distance sums over it.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8D;

    private static List<Place> places;

    private StandInPlaces() {
    }

    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final double latitude;
        public final double longitude;

        Place(JSONObject o) {
            name = o.optString("name");
            address = o.optString("address");
            province = o.optString("province");
            city = o.optString("city");
            district = o.optString("district");
            adcode = o.optString("adcode");
            latitude = o.optDouble("latitude");
            longitude = o.optDouble("longitude");
        }

        public LatLonPoint getPoint() {
            return new LatLonPoint(latitude, longitude);
        }

        /** Province, city and district as one line (a municipality's name is not said twice). */
        public String getFormatAddress() {
            String head = province.equals(city) ? city : province + city;
            return head + district + address;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            InputStream in = StandInPlaces.class.getResourceAsStream("places.json");
            if (in == null) {
                throw new IllegalStateException("places.json is missing from the class path");
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                JSONArray array = new JSONArray(new String(out.toByteArray(), "UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Place(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.json can't be read", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /**
     * Places whose name or full address (province, city, district, street) holds the keyword, or
     * whose name the keyword holds (an address naming the place), in the city when one is given (by
     * name, with or without 市, or by adcode).
     */
    public static List<Place> match(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String kw = keyword == null ? "" : keyword.trim();
        if (kw.isEmpty()) {
            return found;
        }
        String c = city == null ? "" : city.trim();
        for (Place p : all()) {
            boolean inCity = c.isEmpty() || p.city.contains(c) || c.contains(p.city)
                    || p.adcode.startsWith(c) || p.province.equals(c);
            if (inCity && (p.name.contains(kw) || p.getFormatAddress().contains(kw) || kw.contains(p.name))) {
                found.add(p);
            }
        }
        return found;
    }

    /** The place nearest to the point, or null when none lies within maxMetres. */
    public static Place nearest(double latitude, double longitude, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place p : all()) {
            double d = distance(latitude, longitude, p.latitude, p.longitude);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dLat = p2 - p1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2.0D * EARTH_RADIUS * Math.asin(Math.min(1.0D, Math.sqrt(h)));
    }
}
