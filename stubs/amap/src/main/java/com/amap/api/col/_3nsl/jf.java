// Stand-in for the map SDK (navigation part): a network response: a = body, b = headers.
package com.amap.api.col._3nsl;

import java.util.List;
import java.util.Map;

public class jf {
    public byte[] a;
    public Map<String, List<String>> b;
}
