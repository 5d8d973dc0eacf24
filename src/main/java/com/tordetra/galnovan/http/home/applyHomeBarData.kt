/*
 * Stores the bean, null included, into the view model's homeBarNowBean as is.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.HomeBarNowBean

/**
 * 设置数据
 */
fun applyHomeBarData(get: HomeViewModel, bean: HomeBarNowBean?) {
  get.homeBarNowBean.setValue(bean)
}
