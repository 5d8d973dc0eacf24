package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName

/**
 * An operator, or one of its organisations (getUserOrgs answers with the same shape).
 */
data class UserOperators(
    @SerializedName("id") var id: String = "",
    @SerializedName("oprName") var oprName: String? = null,
    @SerializedName("orgId") var orgId: String = "",
    @SerializedName("orgName") var orgName: String = "",
)
