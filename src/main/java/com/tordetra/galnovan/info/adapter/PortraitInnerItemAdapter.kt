/*
 * Shows one IconBean as a name and an image, loading activePic when the icon is active and grayPic
 * otherwise.
 */
package com.tordetra.galnovan.info.adapter

import coil.load
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.databinding.ItemPersonalPortraitInnerBinding
import com.tordetra.galnovan.http.model.IconBean

class PortraitInnerItemAdapter : BaseBindingQuickAdapter<IconBean, ItemPersonalPortraitInnerBinding>() {

    override fun convert(holder: BaseBindingHolder<ItemPersonalPortraitInnerBinding>, item: IconBean) {
        holder.binding.apply {
            // No host prefix is added here, so the picture fields are loaded as given.
            itemInnerImage.load(if(item.active) item.activePic else item.grayPic)
            itemInnerName.text = item.name
        }
    }
}
