/*
 * Empty subclass of MeizuPushReceiver; all behaviour is inherited unchanged.
 */
package com.tordetra.galnovan.umeng;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
