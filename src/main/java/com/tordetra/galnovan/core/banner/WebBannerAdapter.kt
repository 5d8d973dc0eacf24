/*
 * Binds a list of drawables into banner image items. Glide loads each drawable into the item's
 * ImageView, and taps go to an optional click listener. A null list gives zero items. Positions
 * are reduced modulo the list size before use, and that reduced index is what the listener
 * receives.
 */
package com.tordetra.galnovan.core.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tordetra.galnovan.R
import com.bumptech.glide.Glide

internal class WebBannerAdapter(private val context: Context, private val urlList: List<Drawable>?) : RecyclerView.Adapter<WebBannerAdapter.MzViewHolder>() {

    class MzViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView
        init {
            // The item layout must hold a view with id image that is an ImageView, or this cast
            // throws.
            imageView = itemView.findViewById<View>(R.id.image) as ImageView
        }
    }

    override fun getItemCount(): Int {
        return if (urlList == null) 0 else urlList!!.size
    }

    override fun onBindViewHolder(holder: MzViewHolder, position: Int) {
        if (null == urlList || urlList!!.isEmpty()) return
        // Example: with 3 drawables, position 4 maps to index 1.
        val pos = position % urlList!!.size
        val path: Drawable = urlList!![pos]
        val imageView: ImageView = holder.imageView
        Glide.with(context).load(path).into(imageView)
        // The listener is read at tap time, so one set after binding still receives the tap.
        imageView.setOnClickListener { if (null != onBannerItemClickListener) onBannerItemClickListener!!.onItemClick(pos) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MzViewHolder {
        // Passes false for attach because the RecyclerView attaches the view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(com.tordetra.galnovan.R.layout.item_web_image, parent, false)
        return MzViewHolder(view)
    }

    private var onBannerItemClickListener: BannerLayout.OnBannerItemClickListener? = null

    fun setOnBannerItemClickListener(onBannerItemClickListener: BannerLayout.OnBannerItemClickListener?) {
        this.onBannerItemClickListener = onBannerItemClickListener
    }

}
