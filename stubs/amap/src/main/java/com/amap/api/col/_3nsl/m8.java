// Stand-in for the map SDK (navigation part): paddings of the navigation page's cards: a = top, b = side, c = header height, d = card width.
package com.amap.api.col._3nsl;

public class m8 {
    int top;
    int side;
    int header;
    int width;

    public void a(int px) {
        this.top = px;
    }

    public void b(int px) {
        this.side = px;
    }

    public void c(int px) {
        this.header = px;
    }

    public void d(int px) {
        this.width = px;
    }
}
