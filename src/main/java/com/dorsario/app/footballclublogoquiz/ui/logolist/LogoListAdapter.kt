/*
 * Shows a fixed list of Logo entries as RecyclerView rows. Each row shows the logo image, decoded
 * from app assets by ImageUtils and handed to Glide, plus a completion badge. Row taps are
 * forwarded through onItemClickListener with the logo and its adapter position.
 */
package com.dorsario.app.footballclublogoquiz.ui.logolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import com.dorsario.app.footballclublogoquiz.databinding.ItemLogoLayoutBinding
import com.dorsario.app.footballclublogoquiz.utils.ImageUtils
import com.bumptech.glide.Glide

class LogoListAdapter(val logos:List<Logo>): RecyclerView.Adapter<LogoListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemLogoLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null means row taps do nothing; the click handler reads it at tap time, so it may be set
     * after rows are bound.
     */
    var onItemClickListener: ((logo: Logo, index:Int)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLogoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logo = logos[position]
        Glide.with(holder.binding.imgLogo)
            .load(ImageUtils.getBitmapFromAsset(holder.binding.imgLogo.context, logo.imagePath))
            .into(holder.binding.imgLogo)

        // passed is nullable, and both null and false hide the badge.
        holder.binding.imgComplete.visibility = if(logo.passed == true) View.VISIBLE else View.GONE

        holder.binding.logoItemContainer.setOnClickListener {
            onItemClickListener?.invoke(logo, position)
        }
    }

    override fun getItemCount(): Int {
        return logos.size
    }
}
