/*
 * Shows the parts of a build in a RecyclerView, one card per row, with the part's name, info
 * fields, image, converted price and spec labels. The constructor casts the activity to Listener
 * and loads the hardware names string array. onBindViewHolder reads that array and the part list
 * at the same position, so the two must stay in the same order. Taps on a row's image go through
 * its ViewHolder to the activity's onImageClick with that row's image URL. Rows whose part has no
 * name are hidden.
 */
package com.garberio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.modal.Part
import com.garberio.android.utils.PartSpecsBuilder
import com.garberio.android.utils.PriceFormatter
import com.bumptech.glide.Glide
import java.util.Locale

class MyBuildAdapter(
	val activity: AppCompatActivity,
	private val myBuildList: List<Part>,
	private val currency: String,
	private val currencyRate: Double,
) :
	RecyclerView.Adapter<MyBuildAdapter.ViewHolder>() {

	/**
	 * Set in init from the activity, so it is non-null once construction finishes.
	 */
	private var callback: Listener?
	private var hardwareArr: Array<String> = arrayOf()

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		var tvHardwareName: TextView
		var tvPartName: TextView
		var tvSpec1: TextView
		var tvSpec2: TextView
		var tvSpec3: TextView
		var tvSpec4: TextView
		var tvInfo1: TextView
		var tvInfo2: TextView
		var tvInfo3: TextView
		var tvInfo4: TextView
		var tvPrice: TextView
		var ivImage: ImageView
		var cvItem: CardView

		init {
			tvHardwareName = view.findViewById(R.id.tv_hardware_name)
			tvPartName = view.findViewById(R.id.tv_part_name)
			tvSpec1 = view.findViewById(R.id.tv_part_spec1)
			tvSpec2 = view.findViewById(R.id.tv_part_spec2)
			tvSpec3 = view.findViewById(R.id.tv_part_spec3)
			tvSpec4 = view.findViewById(R.id.tv_part_spec4)
			tvInfo1 = view.findViewById(R.id.tv_part_info1)
			tvInfo2 = view.findViewById(R.id.tv_part_info2)
			tvInfo3 = view.findViewById(R.id.tv_part_info3)
			tvInfo4 = view.findViewById(R.id.tv_part_info4)
			tvPrice = view.findViewById(R.id.tv_part_price)
			ivImage = view.findViewById(R.id.iv_part_img)
			cvItem = view.findViewById(R.id.cv_item)

			// handle clicks
			ivImage.setOnClickListener {
				// adapterPosition is read when the tap happens, so the URL is the one for the row
				// the holder shows at that moment, even after recycling.
				callback?.onImageClick(myBuildList[adapterPosition].imageURL)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_row_my_build, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// hardwareArr needs at least as many entries as myBuildList, or indexing here throws.
		val hardwareName = hardwareArr[position].uppercase(Locale.ROOT)
		val part = myBuildList[position]
		if (part.name != null) {
			// show selected parts
			if (position < 13) {
				// Only positions 0 to 12 are shown. A named part at position 13 or later is hidden
				// but still counts in getItemCount. Visibility is set on both branches because a
				// recycled holder keeps its previous state.
				holder.cvItem.visibility = View.VISIBLE
			} else {
				holder.cvItem.visibility = View.GONE
			}
			// fill part details
			holder.tvHardwareName.text = hardwareName
			holder.tvPartName.text = part.name
			holder.tvInfo1.text = part.info1 ?: "n/a"
			holder.tvInfo2.text = part.info2 ?: "n/a"
			holder.tvInfo3.text = part.info3 ?: "n/a"
			// handle some info4 (optional as needed)
			if (part.info4 != null) {
				// The fourth spec label and its value are shown or hidden together, so a label
				// never appears without a value.
				holder.tvSpec4.visibility = View.VISIBLE
				holder.tvInfo4.visibility = View.VISIBLE
				holder.tvInfo4.text = part.info4
			} else {
				holder.tvSpec4.visibility = View.GONE
				holder.tvInfo4.visibility = View.GONE
			}
			// display part image
			part.imageURL?.let { imageURL ->
				Glide.with(activity)
					.load(imageURL)
					.placeholder(R.drawable.ic_chip)
					.override(256, 256)  // 256x256
					.into(holder.ivImage)  // ImageViewTarget
			} ?: holder.ivImage.setImageResource(R.drawable.ic_chip)  // fallback to vector icon
			// price according to the selected currency & exchange rate
			val price = part.price
			// A zero price is shown as n/a. Otherwise it is scaled by the rate: for example, 100.0
			// at rate 0.9 gives 90.0, formatted with the currency code.
			if (price == 0.0) {
				holder.tvPrice.text = "n/a"
			} else {
				val priceInCurrency = price * currencyRate
				holder.tvPrice.text = PriceFormatter.format(priceInCurrency, currency)
			}
			// spec labels and spec values -> PartSpecsBuilder
			val partSpecs = PartSpecsBuilder.get(position)
			// Four entries are read, so PartSpecsBuilder.get must return at least four for this
			// position.
			holder.tvSpec1.text = partSpecs[0]
			holder.tvSpec2.text = partSpecs[1]
			holder.tvSpec3.text = partSpecs[2]
			holder.tvSpec4.text = partSpecs[3]
		} else {
			// hide item if part not set
			holder.cvItem.visibility = View.GONE
		}
	}

	override fun getItemCount(): Int {
		return myBuildList.size
	}

	interface Listener {
		fun onImageClick(imageURL: String?)
	}

	init {
		// Throws ClassCastException at construction if the activity does not implement Listener.
		callback = activity as Listener
		// ready hardwareArr for use in onBindViewHolder() view holder
		hardwareArr =
			activity.resources.getStringArray(R.array.hardware_arr)
	}

	companion object {
		private const val TAG = "my_build_adap"
	}
}
