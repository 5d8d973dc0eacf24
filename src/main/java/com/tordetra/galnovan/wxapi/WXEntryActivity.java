/*
 * Empty subclass of WXCallbackActivity; all behaviour is inherited unchanged.
 */
package com.tordetra.galnovan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
