/*
 * Sport button state in which actionState defaults to -1, enabled to false and tips to null until
 * Gson or a caller sets them.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SportBtnStateBean(
    @SerializedName("actionState") var actionState: Int = -1,//当前按钮状态
    @SerializedName("enabled") var enabled: Boolean = false,//按钮是否启用
    @SerializedName("tips") var tips: String? = null,//按钮提示
)
