/*
 * Shows a frameless dialog listing other apps read from a bundled JSON asset, where tapping a row
 * opens that app's Play Store page. onCreateView inflates the binding, loads the list once and
 * hands it to ApplicationAdapter, which binds each row's logo, name and click target. The optional
 * settingsViewModel is used only for the close button's click sound and vibration, and destroy()
 * drops it.
 */
package com.dorsario.app.footballclublogoquiz.ui.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.data.other.AppInfo
import com.dorsario.app.footballclublogoquiz.databinding.DialogApplicationListBinding
import com.dorsario.app.footballclublogoquiz.databinding.ItemApplicationLayoutBinding
import com.dorsario.app.footballclublogoquiz.utils.ImageUtils
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

/**
 * settingsViewModel is a constructor argument with a null default, so every use goes through a
 * safe call.
 */
class ApplicationListDialog(
    private var settingsViewModel: SettingsViewModel? = null
) : DialogFragment() {

    private var _binding: DialogApplicationListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate rather than onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.AppDialogNoTitleTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogApplicationListBinding.inflate(inflater)
        _binding?.run {
            // Set up the RecyclerView layout
            val layoutManager = LinearLayoutManager(lvApplication.context)
            lvApplication.layoutManager = layoutManager

            // Load application info from JSON and display it in RecyclerView
            val appList = loadApplicationInfoList()
            val adapter = ApplicationAdapter(appList)
            lvApplication.adapter = adapter

            // Set up the close button
            btnClose.setOnClickListener {
                settingsViewModel?.clickSoundAndVibrate(btnClose.context)
                // dismissAllowingStateLoss avoids the exception a plain dismiss can throw if the
                // tap arrives after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
        return _binding?.root
    }

    private fun loadApplicationInfoList(): List<AppInfo> {
        // Returns an empty list when the fragment is detached (activity is null) or when reading
        // the asset throws IOException.
        activity?.let { fragmentActivity ->
            try {
                val jsonString = fragmentActivity.assets.open("application/applications.json").bufferedReader()
                    .use { it.readText() }

                // The anonymous TypeToken subclass keeps the generic List<AppInfo> type at
                // runtime, so Gson builds AppInfo elements.
                val type = object : TypeToken<List<AppInfo>>() {}.type
                return Gson().fromJson(jsonString, type)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    class ApplicationAdapter(
        val applicationList: List<AppInfo>
    ) : RecyclerView.Adapter<ApplicationAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemApplicationLayoutBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemApplicationLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val appInfo = applicationList[position]
            // The JSON logo name is resolved under the application/ asset folder, so logo "x.png"
            // loads application/x.png, and the resulting bitmap is handed to Glide.
            Glide.with(holder.binding.imgApplicationLogo)
                .load(ImageUtils.getBitmapFromAsset(holder.binding.imgApplicationLogo.context, "application/${appInfo.logo}"))
                .into(holder.binding.imgApplicationLogo)
            holder.binding.txtApplicationName.text =
                getResourceStringFromName(holder.binding.txtApplicationName.context, appInfo.name)
            holder.binding.applicationViewContainer.setOnClickListener {
                // The row's packageName becomes the id query of a Play Store URL, for example
                // id=com.example.app, and ACTION_VIEW lets the system choose a handler.
                val websiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appInfo.packageName}"))
                it.context.startActivity(websiteIntent)
            }
        }

        /**
         * Looks up a string resource by its name, so "quiz_title" resolves to R.string.quiz_title.
         * For an unknown name, getIdentifier returns 0 and getString throws, and the catch then
         * falls back to an empty label.
         */
        private fun getResourceStringFromName(context: Context, name: String): String {
            try {
                val resources = context.resources
                return resources.getString(
                    resources.getIdentifier(
                        name, "string", context.packageName
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        override fun getItemCount() = applicationList.size
    }

    fun destroy() {
        // StartActivity calls this from its onDestroy so the dialog stops holding the view model,
        // and later close taps then skip the sound.
        settingsViewModel = null
    }
}
