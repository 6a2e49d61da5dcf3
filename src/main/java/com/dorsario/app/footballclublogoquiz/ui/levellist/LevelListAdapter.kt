package com.dorsario.app.footballclublogoquiz.ui.levellist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsario.app.footballclublogoquiz.data.entity.LevelSummary
import com.dorsario.app.footballclublogoquiz.databinding.ItemLevelLayoutBinding
import com.dorsario.app.footballclublogoquiz.utils.ImageUtils
import com.bumptech.glide.Glide
import com.beardedhen.androidbootstrap.BootstrapProgressBarGroup

class LevelListAdapter(
    val levels: List<LevelSummary>
) : RecyclerView.Adapter<LevelListAdapter.ViewHolder>() {

    /**
     * Null until the activity assigns it. Clicks do nothing while it is unset.
     */
    var onItemClickListener: ((LevelSummary) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemLevelLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val summary = levels[position]
        holder.binding.txtLevelName.text = summary.level.name
        // The bar's range is this level's logo count, and the text below shows the same pair. For
        // example, 7 passed of 20 reads "7/20". In its BootstrapProgressBarGroup the bar is drawn
        // against the group's max, so the group takes the count too, once the bar is emptied (a holder
        // recycled from a bigger level may hold more than this count).
        holder.binding.pbLevelProgress.setProgress(0)
        (holder.binding.pbLevelProgress.parent as BootstrapProgressBarGroup).maxProgress = summary.level.numLogo
        holder.binding.pbLevelProgress.setMaxProgress(summary.level.numLogo)
        holder.binding.pbLevelProgress.setProgress(summary.numPassed)
        holder.binding.txtLevelProgress.text = "${summary.numPassed}/${summary.level.numLogo}"
        // The Glide request is bound to the image view, so a recycled holder's earlier load is
        // replaced.
        Glide.with(holder.binding.imgLevel)
            .load(
                ImageUtils.getBitmapFromAsset(holder.binding.imgLevel.context, summary.level.imagePath)
            )
            .into(holder.binding.imgLevel)
        // Set again on every bind because holders are recycled, so the click always reports the
        // level now shown.
        holder.binding.levelItemContainer.setOnClickListener {
            onItemClickListener?.invoke(summary)
        }
    }

    inner class ViewHolder(val binding: ItemLevelLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
