/*
 * Shows selectable user profiles. Each row has the full name and one of three pictures: a circular
 * profile photo, an uppercase first initial, or a default icon. The adapter-level binding field is
 * shared: onCreateViewHolder and ProfileViewHolder.bind each point it at the row being handled,
 * and bindProfile and onBindViewHolder then read it. Because of this, bindProfile must run right
 * after bind has set the field. A tap on a row records a user preference, then passes the profile
 * and that row's progress bar to ClickCallBack. Setting profileList redraws all rows.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.databinding.ProfileHeaderBinding
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import java.util.Locale

class SelectProfileAdapter(
    private var context: Context,
    private val clickCallBack: ClickCallBack?,
) : RecyclerView.Adapter<SelectProfileAdapter.ProfileViewHolder>() {

    var binding: ProfileHeaderBinding? = null
        private set

    var profileList: List<UserProfile> = emptyList()
        get() = field

        set(data) {
            field = data
            notifyDataSetChanged()
        }

    inner class ProfileViewHolder(private val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(value: UserProfile) {
            // The name parts are joined with string concatenation, so a null part appears as the
            // text "null". For example, firstName "A" with a null lastName gives "A null".
            val fullName = value.firstName + " " + value.lastName

            binding.headText.text = fullName
            // Points the adapter's shared binding at this row before bindProfile runs, because
            // bindProfile writes through that field. Without this step, the photo or initial would
            // go to whichever row was inflated last.
            this@SelectProfileAdapter.binding = binding
            bindProfile(value)

        }

    }

    private fun bindProfile(profile: UserProfile) {

        // A URL counts as an image only if it is non-empty and contains somewhere the text of the
        // jpg or png string resource, or ".jpeg". For example, "p.jpeg?v=2" passes. Otherwise the
        // initial or the icon is shown.
        val imageUrl = profile.profileImage

        // Check for a valid image URL
        if (TextHelper.isNonEmpty(imageUrl) && (imageUrl!!.contains(context.getString(
                R.string.jpg
            )) || imageUrl.contains(context.getString(R.string.png)) || imageUrl.contains(
                ".jpeg"
            ))
        ) {
            binding!!.firstLetterSelectText.visibility = View.GONE
            binding!!.imageSelectProfile.visibility = View.VISIBLE
            // Glide crops the image to a circle and skips both the disk and memory caches, so each
            // bind fetches the image again. The profile icon shows while the image loads and also
            // if loading fails.
            val options = RequestOptions()
                .circleCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

                .placeholder(R.drawable.profile_ico)
                .error(R.drawable.profile_ico)

            Glide.with(binding!!.imageSelectProfile.context)
                .load(profile.profileImage)
                .apply(options)
                .into(binding!!.imageSelectProfile)

        } else {
            val firstName = profile.firstName
            if (!firstName.isNullOrEmpty()) {
                binding!!.firstLetterSelectText.visibility = View.VISIBLE
                binding!!.imageSelectProfile.visibility = View.GONE
                // Only the first character is used, uppercased in the default locale, so "kim"
                // shows "K".
                val firstLetter = firstName[0]
                val firstLetterText = firstLetter.toString().uppercase(Locale.getDefault())
                binding!!.firstLetterSelectText.text = firstLetterText


            } else {
                // No usable image and no first name: show the default profile icon
                binding!!.imageSelectProfile.visibility = View.VISIBLE
                binding!!.firstLetterSelectText.visibility = View.GONE
                binding!!.imageSelectProfile.setImageResource(R.drawable.profile_ico)
            }
        }
    }

    interface ClickCallBack {
        fun onProfileClick(profile: UserProfile, progressBar: ProgressBar)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ProfileViewHolder {
        val binding = DataBindingUtil.inflate<ProfileHeaderBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.select_profile_item_layout,
            viewGroup,
            false
        )
        this.binding = binding
        return ProfileViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(profileList[position])
        // This is read after holder.bind, which has just pointed binding at this holder's binding.
        // The captured progress bar therefore belongs to the tapped row.
        val rowBinding = binding!!
        clickCallBack?.let {
            holder.itemView.setOnClickListener {
                // On every tap, the preference is set before the callback runs.
                UiHelper.setUserPreference(true)
                clickCallBack.onProfileClick(profileList[position], rowBinding.progressBar)
            }
        }
    }

    override fun getItemCount(): Int {
        return profileList.size
    }
}
