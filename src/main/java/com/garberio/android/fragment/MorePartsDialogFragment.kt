package com.garberio.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberio.android.adapter.MorePartsAdapter
import com.garberio.android.databinding.DialogMorePartsBinding

/**
 * The list of the extra part kinds over the whole screen; a choice goes to the host activity
 * through MorePartsAdapter.Listener.
 */
class MorePartsDialogFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMorePartsBinding.inflate(inflater, container, false)
        binding.recyclerViewOtherParts.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the activity, not this fragment, so a chosen kind reports straight
        // to the activity through MorePartsAdapter.Listener.
        binding.recyclerViewOtherParts.adapter = MorePartsAdapter(requireActivity() as AppCompatActivity)
        return binding.root
    }
}
