/*
 * Shows a fixed list of drawables, one per adapter position, on pages inflated from
 * item_web_image, and reports taps with the tapped index.
 */
package com.tordetra.galnovan.core.banner

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tordetra.galnovan.R

/**
 * Pages of RecyclerViewBannerNormal: one picture per page, a tap reported with the page index.
 */
class NormalRecyclerAdapter(
    private val pictures: List<Drawable>,
    private val onBannerItemClickListener: BannerLayout.OnBannerItemClickListener? = null
) : RecyclerView.Adapter<NormalRecyclerAdapter.PictureHolder>() {

    class PictureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A layout without an image id fails here, when the holder is created, because the result
         * is stored in a non-null property.
         */
        val imageView: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
        // Passing the parent with attachToRoot false gives the page the parent's layout params,
        // while RecyclerView adds the view itself.
        return PictureHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_web_image, parent, false))
    }

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        holder.imageView.setImageDrawable(pictures[position])
        // The listener is set again on every bind, so a recycled view reports the index it now
        // shows; a null listener makes the tap do nothing.
        holder.imageView.setOnClickListener { onBannerItemClickListener?.onItemClick(position) }
    }

    override fun getItemCount(): Int = pictures.size
}
