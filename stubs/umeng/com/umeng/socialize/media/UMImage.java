// Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage, not served): a picture by URL or resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
