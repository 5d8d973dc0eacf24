/*
 * Observes a Boolean and, on each true value, opens the item at position in all through the view's
 * goToImpl; false values do nothing. Items whose code equals one of three string resources first
 * run an HTTP request for the current disease, allergen and taboo data in homeModel's http scope,
 * and the destination is chosen from that result; any other item goes straight to the stored url.
 */
package com.tordetra.galnovan.home.fragment

import androidx.lifecycle.Observer
import app.home.HomeConfig
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.ListDTO

class FilterItemCodeShowPopObserver<T>(
        private val url: String,
        private val view: HomeCView,
        private val all: ArrayList<ListDTO>,
        private val position: Int
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            val url = this.url
            val homeModel = view.homeModel
            val item = all[position]
            // The item is read from all when the value changes, not at construction, so position
            // must still be in range at that time.
            if (item.code == getStringById(R.string.smybzm) ||
                    item.code == getStringById(R.string.smyysm) ||
                    item.code == getStringById(R.string.smyjm)
            ) {
                homeModel.http {
                    homeModel.flowHttp(
                            HomeApi
                    ) {
                        getCurDiseaseAllergensTaboo()
                    }.collect {
                        // Any missing part sends the user to the diet portrait page first
                        if (it.disease.isEmpty() || it.allergens.isEmpty() || it.taboo.isEmpty()) {
                            // The !! throws if urlMap has no entry for this key.
                            view.goToImpl(all, position, HomeConfig.urlMap["膳食画像"]!!)
                        } else {
                            view.goToImpl(all, position, url)
                        }
                    }
                }
            } else {
                view.goToImpl(all, position, url)
            }
        }
    }
}
