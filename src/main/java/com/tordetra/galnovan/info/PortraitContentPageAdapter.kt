/*
 * Feeds the banner pager: each portrait bean becomes one page showing its image and its title. The
 * list is fixed for each adapter; PersonalPortraitFragment builds a new adapter for each new list
 * instead of updating this one.
 */
package com.tordetra.galnovan.info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tordetra.galnovan.databinding.ItemPersonPortraitBinding
import com.tordetra.galnovan.http.model.UserPortraitBean

class PortraitContentPageAdapter(var context: Context, var mList: List<UserPortraitBean>) :
    RecyclerView.Adapter<PortraitContentPageAdapter.PortraitViewHolder>() {


    inner class PortraitViewHolder(var binding: ItemPersonPortraitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached from the binding so onBindViewHolder doesn't look the views up again.
         */
        var imageView: ImageFilterView = binding.ivBanner

        var title: AppCompatTextView = binding.tvTitle
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortraitViewHolder {
        var binding = ItemPersonPortraitBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PortraitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PortraitViewHolder, position: Int) {
        var model = mList.get(position)

        with(holder.imageView){
            // Coil loads the image asynchronously into this view.
            load(model.img)
        }


        holder.title.text = model.title
    }
}
