package com.garberio.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.garberio.android.R
import com.garberio.android.databinding.DialogImageBinding

/**
 * A part's image over the whole screen; the activity adds it to the back stack, so back closes it.
 */
class ImageDialogFragment(private val imageURL: String) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogImageBinding.inflate(inflater, container, false)
        // The chip drawable shows while the image loads. Glide.with(this) ties the request to this
        // fragment's lifecycle.
        Glide.with(this).load(imageURL).placeholder(R.drawable.ic_chip).into(binding.ivPartImage)
        return binding.root
    }
}
