package scan.zxing.param

/**
 * One scan mode offered by the H5 page to QrV2ScanActivity (one tab): type is "QRcode", "barcode"
 * or "photograph"; the crop settings apply to pictures taken or picked in that mode.
 */
data class QrParamBean(
    var type: String? = null,
    var title: String = "",
    var isDefault: Boolean = false,
    var isEditable: Boolean = false,
    var isFixedRatio: Boolean = false,
    var isShowPhoto: Boolean = false,
    var bottomText: String? = null,
    var cropRatioX: Int? = null,
    var cropRatioY: Int? = null
)
