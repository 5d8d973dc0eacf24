package com.tordetra.galnovan.http.model

import app.common.core.util.wheel.model.WheelItem
import com.google.gson.annotations.SerializedName

/**
 * One entry of the nation list of the personal-info form, shown by the wheel picker.
 */
data class NativeBean(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("showText") override var showText: String = "",
) : WheelItem
