package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.UserRecordRecommendBean

/** 设置用户推荐记录数据 */
fun HomeViewModel.applyUserRecordRecommend(
    bean: UserRecordRecommendBean?,
){userRecordRecommendBean.value = bean}
