// Stand-in for JShare's Platform (cn.jiguang.share.android.api): the share target a listener
// callback is about.
package cn.jiguang.share.android.api;

public class Platform {

    // the action code the listener receives for a share
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
