package scan.zxing.param

/**
 * The "params" JSON the H5 page hands to QrV2ScanActivity: the scan modes, in tab order.
 */
data class QrParamData(
    var paramList: List<QrParamBean>? = null
)
