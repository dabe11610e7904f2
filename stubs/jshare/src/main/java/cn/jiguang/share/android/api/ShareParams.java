// Stand-in for JShare's ShareParams (cn.jiguang.share.android.api): what to share; the app uses
// type 2 (an image) and type 3 (a web page: title, text, image url, url).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {

    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_WEBPAGE = 3;

    int shareType;
    Bitmap imageData;
    String title;
    String text;
    String imageUrl;
    String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
