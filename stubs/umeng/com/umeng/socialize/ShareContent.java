// Stand-in for Umeng share's content (com.umeng.socialize.ShareContent, not served).
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

public class ShareContent {
    public UMImage mMedia;
}
