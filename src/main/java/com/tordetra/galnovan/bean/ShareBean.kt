package com.tordetra.galnovan.bean

/**
 * What a web page asks to share (parsed from its JSON): a picture when shareImageUrl is set,
 * otherwise a link. type "1" WeChat, "2" Moments; anything else shows the share sheet.
 */
class ShareBean(
    var shareImageUrl: String? = null,
    var type: String? = null,
    var url: String? = null,
    var title: String? = null,
    var content: String? = null,
)
