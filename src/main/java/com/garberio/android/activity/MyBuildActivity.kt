/*
 * Shows one PC build as a list of part slots, lets the user fill, price, remove and save them, and
 * exports the build as a stitched PNG or as clipboard text. The list lives in myBuildList, is
 * written to the "_sp" preferences on pause and after some edits, and is read back from there on
 * restart, while saved builds go to the database as JSON through BuildDao. Most user actions set
 * dialogFlag, and often partFlag, before opening a dialog, and the shared dialog callbacks branch
 * on those two fields, so both must be set first. After a change, the compatibility check, top bar
 * and total are recomputed from slots 0 and 1 and from the prices.
 */
package com.garberio.android.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.LruCache
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberio.android.R
import com.garberio.android.adapter.EditMyBuildAdapter
import com.garberio.android.adapter.MorePartsAdapter
import com.garberio.android.adapter.MyBuildAdapter
import com.garberio.android.databinding.ActivityMyBuildBinding
import com.garberio.android.fragment.AlertDialogFragment
import com.garberio.android.fragment.CustomPartDialogFragment
import com.garberio.android.fragment.ImageDialogFragment
import com.garberio.android.fragment.MorePartsDialogFragment
import com.garberio.android.fragment.ProgressDialogFragment
import com.garberio.android.fragment.SaveDialogFragment
import com.garberio.android.modal.Build
import com.garberio.android.modal.Part
import com.garberio.android.utils.AppDatabase
import com.garberio.android.utils.BuildDao
import com.garberio.android.utils.PriceFormatter
import com.garberio.android.utils.SetCheck
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Listens to the adapters and dialogs it creates, so row taps and dialog buttons come back to the
 * callbacks below. A build is either new (buildId -1, editable) or loaded from the database
 * (read-only until Edit is chosen).
 */
@Suppress( "unused" )
class MyBuildActivity : AppCompatActivity(), EditMyBuildAdapter.Listener, MyBuildAdapter.Listener, MorePartsAdapter.Listener, AlertDialogFragment.Listener, SaveDialogFragment.Listener, CustomPartDialogFragment.Listener {
    private lateinit var binding: ActivityMyBuildBinding
    /**
     * Build state shared through the "_sp" file: build_id, build_name, my_build_list, part_flag,
     * is_updated, and the processor_gen and mb_chipset keys that are cleared when slot 0 or 1 is
     * emptied.
     */
    private lateinit var sp: SharedPreferences
    /**
     * Settings file; only _currency and currency_rate are read from it here.
     */
    private lateinit var pref: SharedPreferences
    private lateinit var buildDao: BuildDao
    /**
     * Holds the last stitched screenshot; it is assigned only after every row has rendered, and
     * reading a lateinit property before assignment throws.
     */
    internal lateinit var bigBitmap: Bitmap
    /**
     * Registered in onCreate, before the activity starts; its callback is the route to a pre-Q
     * local save after a permission prompt.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Slots are addressed by position: 0 and 1 feed the compatibility check, and 13 and 14 open
     * the more-parts and custom-part dialogs. An empty slot is a Part with a null name and a price
     * of 0.0.
     */
    @JvmField var myBuildList: MutableList<Part> = ArrayList()

    /**
     * True shows EditMyBuildAdapter and the Save item; false shows MyBuildAdapter with Edit, Share
     * and the overflow group.
     */
    private var isEditable: Boolean = true
    /**
     * setTopBar opens the incompatibility dialog by itself only while this is false; confirming
     * that dialog sets it to true.
     */
    private var isDisableWarning: Boolean = true
    /**
     * Database id of the open build, or -1 while it has never been saved; it also decides whether
     * Save inserts or updates.
     */
    private var buildId: Int = -1
    /**
     * Tells the shared dialog callbacks which action is pending: 0 warning, 1 delete, 2 save new,
     * 3 rename, 4 duplicate, 5 edit price, 6 remove part, 7 save before leaving.
     */
    private var dialogFlag: Int = -1
    /**
     * Slot index that the pending dialog or part pick applies to; onResume also scrolls back
     * toward it.
     */
    private var partFlag: Int = -1
    /**
     * Recomputed by checkCompatibility; it stays true whenever slot 0 or slot 1 is empty.
     */
    private var isCompatible: Boolean = true
    /**
     * Last entered custom or edited price, after division by currencyRate into the stored
     * currency.
     */
    private var customPrice = 0.0

    @JvmField var buildName: String = ""
    @JvmField var currency: String = ""
    /**
     * Factor from stored prices to the display currency: prices are stored divided by it and shown
     * multiplied by it.
     */
    @JvmField var currencyRate: Double = 1.0
    /**
     * Set by the menu before buildScreenshot runs: true writes to cacheDir and opens a share
     * chooser, false saves to the gallery or to a device folder.
     */
    @JvmField var isShare: Boolean = true

    /**
     * Reads the currency and open-build state from preferences, then either loads the stored list
     * in read-only mode or starts an editable list of fifteen empty slots. The adapter is attached
     * in onResume, which runs after this, so only layout settings are made here.
     */
    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        binding = ActivityMyBuildBinding.inflate( layoutInflater )
        setContentView( binding.root )

        requestPermissionLauncher = registerForActivityResult( ActivityResultContracts.RequestPermission() ) { permissionGranted ->
            if( permissionGranted ) {
                buildScreenshot()
            }else {
                showAlertDialog( null, "Screenshot could not be saved because you have denied the storage permission.", "OK", null )
            }
        }

        buildDao = AppDatabase.getInstance( this ).buildDao()
        pref = getSharedPreferences( "_pref", MODE_PRIVATE )
        sp = getSharedPreferences( "_sp", MODE_PRIVATE )
        currency = pref.getString( "_currency", "USD" ).toString()
        currencyRate = pref.getString( "currency_rate", "1.0" )!!.toDouble()
        buildId = sp.getInt( "build_id", -1 )
        buildName = sp.getString( "build_name", "New build" ).toString()

        supportActionBar?.setDisplayHomeAsUpEnabled( true )
        supportActionBar?.title = buildName

        if( buildId != -1 ) {
            isEditable = false
            prePopulateMyBuildList()
        }else {
            isEditable = true
            if( myBuildList.isEmpty() ) {
                for( i in 0..14 ) {
                    myBuildList.add( Part( null, null, null, null, null, null, 0.0 ) )
                }
            }
        }

        // Both checks read slots 0 and 1, so they run only after the list has been filled or
        // loaded.
        setCompatibility()
        checkCompatibility()

        binding.recyclerViewMyBuild.layoutManager = LinearLayoutManager( this )
        binding.recyclerViewMyBuild.setHasFixedSize( true )
    }

    /**
     * Storing the list here lets onRestart rebuild it after another screen, such as the part
     * picker, has been in front.
     */
    override fun onPause() {
        super.onPause()
        val editor = sp.edit()
        editor.putString( "my_build_list", Gson().toJson( myBuildList ) )
        editor.apply()
    }

    /**
     * Runs before onStart and onResume. The list reloaded here is therefore the one that the new
     * adapter in onResume receives.
     */
    override fun onRestart() {
        super.onRestart()
        prePopulateMyBuildList()
        setCompatibility()
        checkCompatibility()
    }

    /**
     * The adapter is rebuilt on every resume because prePopulateMyBuildList may have replaced the
     * list object.
     */
    override fun onResume() {
        super.onResume()
        setRecyclerViewAdapter()
        scrollRecyclerViewToPos()
        setTopBar()
        calculateTotal()
    }

    /**
     * Leaves the current list untouched when nothing has been stored under my_build_list yet.
     */
    private fun prePopulateMyBuildList() {
        val myBuildListJson: String? = sp.getString( "my_build_list", null )
        if( myBuildListJson != null ) {
            val myBuildListType = object : TypeToken<List<Part>>() {}.type
            // Gson gives back a mutable list for this type, and the rest of the class writes into it
            // by index.
            myBuildList = Gson().fromJson( myBuildListJson, myBuildListType )
        }
    }

    /**
     * Each adapter gets the current list instance, so edits made by index show after
     * notifyItemChanged. After the list object is replaced, this must run again.
     */
    private fun setRecyclerViewAdapter() {
        binding.recyclerViewMyBuild.adapter = if( isEditable ) EditMyBuildAdapter( this, myBuildList, currency, currencyRate )
                                              else MyBuildAdapter( this, myBuildList, currency, currencyRate )
    }

    /**
     * Scrolls to the row above the pending slot, e.g. partFlag 5 scrolls to position 4. A partFlag
     * of 0 or 1, or the -1 default, leaves the scroll alone.
     */
    private fun scrollRecyclerViewToPos() {
        if( partFlag > 1 ) {
            binding.recyclerViewMyBuild.scrollToPosition( partFlag - 1 )
        }
    }

    /**
     * Passes each filled slot 0 and 1 to SetCheck with true and ignores the results;
     * checkCompatibility makes the same calls with false and keeps the results.
     */
    private fun setCompatibility() {
        val processor: Part = myBuildList[0]
        val motherboard: Part = myBuildList[1]

        if( processor.name != null ) {
            SetCheck.processorCompatibility( true, processor, sp )
        }
        if( motherboard.name != null ) {
            SetCheck.mbCompatibility( true, motherboard, sp )
        }
    }

    /**
     * Resets to compatible first, so a build missing either part counts as compatible. With both
     * parts present, && skips the motherboard call once the processor call returns false.
     */
    private fun checkCompatibility() {
        val processor: Part = myBuildList[0]
        val motherboard: Part = myBuildList[1]
        isCompatible = true

        if( processor.name != null && motherboard.name != null ) {
            isCompatible = SetCheck.processorCompatibility( false, processor, sp ) &&
                           SetCheck.mbCompatibility( false, motherboard, sp )
        }
    }

    /**
     * The automatic warning offers Go Back only for unsaved builds (buildId -1); the view-info
     * link reopens the warning without that button. Wattage is refreshed on every call.
     */
    private fun setTopBar() {
        if( isCompatible ) {
            binding.tvCompatibility.text = "COMPATIBLE"
            binding.ivCompatibilityIcon.setImageResource( R.drawable.ic_tick )
            binding.tvViewInfo.visibility = View.GONE
        }else {
            if( !isDisableWarning ) {
                if( buildId == -1 ) {
                    showWarning( true )
                } else {
                    showWarning( false )
                }
            }

            binding.tvCompatibility.text = "INCOMPATIBLE"
            binding.ivCompatibilityIcon.setImageResource( R.drawable.ic_cancel )
            binding.tvViewInfo.visibility = View.VISIBLE
            binding.tvViewInfo.setOnClickListener { showWarning( false ) }
        }
        calculateWattage()
    }

    /**
     * Prices are summed in the stored currency and converted once, e.g. 100 + 50 at rate 0.9 gives
     * 135; empty slots add 0.0.
     */
    private fun calculateTotal() {
        var total = 0.0
        for( part: Part in myBuildList ) {
            total += part.price
        }
        total *= currencyRate
        binding.tvTotal.text = PriceFormatter.format( total, currency )
    }

    /**
     * Slots 0 and 2 take their watts from the number before the first space in info4, so "65 W"
     * gives 65. Each storage slot (4 and 12) adds 10 when info1 is "SSD" and 20 for any other
     * non-null info1.
     */
    private fun calculateWattage() {
        val cpuW: Int = if( myBuildList[0].info4 != null ) myBuildList[0].info4!!.split( " " )[0].toInt() else 0
        // The motherboard, the CPU cooler (slot 8) and the case fan (slot 9) add fixed amounts, e.g.
        // all three add 70 + 15 + 15 = 100 W.
        val boardW: Int = if( myBuildList[1].name != null ) 70 else 0

        val coolerW: Int = if( myBuildList[8].name != null ) 15 else 0
        val caseFanW: Int = if( myBuildList[9].name != null ) 15 else 0

        val gpuW: Int = if( myBuildList[2].info4 != null ) myBuildList[2].info4!!.split( " " )[0].toInt() else 0
        // The RAM kit (slot 3 info2) starts with its module count, e.g. "2 x 8GB" gives 2 times 7 W,
        // so 14 W.
        val ramW: Int = if( myBuildList[3].info2 != null ) myBuildList[3].info2!!.split( " " )[0].toInt() * 7 else 0
        val storageW: Int = if( myBuildList[4].info1 != null ) if( myBuildList[4].info1 == "SSD" ) 10 else 20 else 0
        val optStorageW: Int = if( myBuildList[12].info1 != null ) if( myBuildList[12].info1 == "SSD" ) 10 else 20 else 0

        val wattage = cpuW + boardW + caseFanW + coolerW + gpuW + ramW + storageW + optStorageW
        binding.tvWattage.text = "$wattage W"
    }

    /**
     * Opens the part picker without extras; the chosen slot travels through the part_flag
     * preference that the callers write just before this call.
     */
    private fun navToPickPartActivity() {
        val intent = Intent( this, PickPartActivity::class.java )
        startActivity( intent )
    }

    /**
     * The fragment reports back through onAlertDialogPositiveBtnClick or
     * onAlertDialogNegativeBtnClick, which read dialogFlag, so the flag must be set before this
     * call.
     */
    private fun showAlertDialog( title: String?, msg: String, positiveStr: String, negativeStr: String? ) {
        val dialogFragment = AlertDialogFragment( title, msg, positiveStr, negativeStr )
        dialogFragment.show( supportFragmentManager, "alert_dialog_fragment" )
    }

    private fun showSaveDialog( title: String ) {
        val dialogFragment = SaveDialogFragment( title )
        dialogFragment.show( supportFragmentManager, "save_dialog_fragment" )
    }

    /**
     * Clears the title while the full-screen fragment covers the activity; backPressed and
     * onAddMoreItem restore it.
     */
    private fun showMorePartsDialog() {
        supportActionBar?.title = ""
        val fragment = MorePartsDialogFragment()
        addFragmentToBackStack(fragment)
    }

    private fun showCustomPartDialog() {
        val dialogFragment = CustomPartDialogFragment()
        dialogFragment.show( supportFragmentManager, "custom_part_dialog_fragment" )
    }

    /**
     * The fragment is added over android.R.id.content and pushed on the back stack. backPressed
     * then sees a nonzero backStackEntryCount and pops it instead of asking to save.
     */
    private fun addFragmentToBackStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The message names the parts in slots 0 and 1. With flag 0, OK turns off the automatic
     * warning and Go Back opens the part picker.
     */
    private fun showWarning( enableBack: Boolean ) {
        val msg = "Below parts are not compatible with each other-\n\nProcessor:\n" + myBuildList[0].name + "\n\nMotherboard:\n" + myBuildList[1].name
        val negativeStr: String? = if( enableBack ) "Go Back" else null
        dialogFlag = 0
        showAlertDialog( "Warning", msg, "OK", negativeStr )
    }

    /**
     * Anchored to the content root, so any callback can call it, including the Glide listener.
     */
    fun showSnackbar( msg: String, isShort: Boolean = true ) {
        val length = if( isShort ) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG
        Snackbar.make( findViewById( android.R.id.content ), msg, length ).show()
    }

    /**
     * Renders each filled slot as an offscreen row once its image has loaded, then stacks the rows
     * and a total footer into bigBitmap and writes it as a PNG. Row callbacks can finish in any
     * order; the callback that brings count up to numItem does the stitching and the output.
     */
    private fun buildScreenshot() {
        val progressDialogFragment = ProgressDialogFragment()
        progressDialogFragment.show( supportFragmentManager, "ProgressDialogFragment" )

        // Holds each row bitmap under its row order until the last row arrives; the footer is
        // stored one key after the last row.
        val cacheSize = ( ( Runtime.getRuntime().maxMemory() / 1024 ) / 8 ).toInt()
        val bitmapCache: LruCache<String, Bitmap> = LruCache( cacheSize )

        var count = 0
        var vertPos = 0
        var numItem = 0

        // numItem is the number of rows expected; stitching starts when count reaches it.
        myBuildList.forEach {
            if( it.name != null ) {
                numItem++
            }
        }

        var index = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec( binding.recyclerViewMyBuild.width, View.MeasureSpec.EXACTLY )
        for( pos in 0 until myBuildList.size ) {
            val part = myBuildList[ pos ]
            if( part.name != null ) {
                // Filled slots get consecutive indexes and empty slots are skipped, so slots 0, 2
                // and 5 use keys 0, 1 and 2. The index is written onto the Part itself.
                part.index = index++
                val view = layoutInflater.inflate( R.layout.item_row_my_build_screenshot, null )
                val tvName = view.findViewById<TextView>( R.id.tv_part_name )
                val tvPrice = view.findViewById<TextView>( R.id.tv_part_price )
                val ivImage = view.findViewById<ImageView>( R.id.iv_part_img )
                val partInfoArr = getPartInfos( part, pos )
                // The name line uses the same per-slot formatting as the clipboard text.
                tvName.text = "${part.name} ${partInfoArr[0]} ${partInfoArr[1]} ${partInfoArr[2]} ${partInfoArr[3]}"

                // Each row waits for its image, or for the ic_chip drawable when the part has no
                // URL, at 256 by 256. submit() loads without a target view, so the listener does
                // all the drawing.
                Glide.with( this ).load( part.imageURL ?: R.drawable.ic_chip ).override( 256, 256 ).listener( object : RequestListener<Drawable> {
                    // Returning false lets Glide finish its own failure handling. That row never
                    // increments count, so the stitching step is not reached.
                    override fun onLoadFailed( e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean ): Boolean {
                        progressDialogFragment.dismiss()
                        showSnackbar( "Error: Parts images cannot be loaded", false )
                        return false
                    }
                    override fun onResourceReady( resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean ): Boolean {
                        ivImage.setImageDrawable( resource )

                        // A zero price is printed as n/a.
                        tvPrice.text = if( part.price == 0.0 ) "n/a" else PriceFormatter.format( part.price * currencyRate, currency )
                        // Width is fixed to the list's width and height is left free, so each row
                        // takes its natural height.
                        val heightSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED )
                        view.measure( widthSpec, heightSpec )

                        val bitmap = Bitmap.createBitmap( view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888 )
                        val canvas = Canvas( bitmap )
                        // Rows without a background are filled white, so the PNG has no
                        // transparent areas.
                        if( view.background != null ) {
                            view.background.draw( canvas )
                        }else {
                            canvas.drawColor( Color.WHITE )
                        }

                        // Layout gives the view and its children their measured bounds before draw
                        // renders them into the canvas.
                        view.layout( 0, 0, view.measuredWidth, view.measuredHeight )
                        view.draw( canvas )
                        bitmapCache.put( part.index.toString(), bitmap )
                        // Glide calls back on its own threads, so the height and count are added
                        // under one lock and only the last row's callback sees the full count.
                        val isLast = synchronized( bitmapCache ) { vertPos += view.measuredHeight; ++count == numItem }

                        if( isLast ) {
                            // add total to footer
                            val footerView = layoutInflater.inflate( R.layout.screenshot_footer, null )
                            val tvTotal = footerView.findViewById<TextView>( R.id.tv_total_footer )
                            var total = 0.0
                            for( buildPart in myBuildList ) {
                                total += buildPart.price
                            }
                            total *= currencyRate
                            tvTotal.text = PriceFormatter.format( total, currency )

                            // The footer is 40 dp tall, converted by toPx, e.g. 80 px at density
                            // 2.
                            val footerHeightSpec = View.MeasureSpec.makeMeasureSpec( 40.toPx(), View.MeasureSpec.EXACTLY )
                            footerView.measure( widthSpec, footerHeightSpec )

                            val footerBitmap = Bitmap.createBitmap( footerView.measuredWidth, footerView.measuredHeight, Bitmap.Config.ARGB_8888 )
                            val footerCanvas = Canvas( footerBitmap )
                            if( footerView.background != null ) {
                                footerView.background.draw( footerCanvas )
                            }else {
                                footerCanvas.drawColor( Color.WHITE )
                            }

                            footerView.layout( 0, 0, footerView.measuredWidth, footerView.measuredHeight )
                            footerView.draw( footerCanvas )
                            // Here count equals numItem, one past the last row key, so the footer
                            // is drawn after all the rows.
                            bitmapCache.put( count.toString(), footerBitmap )
                            vertPos += footerView.measuredHeight

                            // Height is the sum of the row heights plus the footer, e.g. three 100
                            // px rows and an 80 px footer give 380.
                            bigBitmap = Bitmap.createBitmap( binding.recyclerViewMyBuild.measuredWidth, vertPos, Bitmap.Config.ARGB_8888 )
                            val bigCanvas = Canvas( bigBitmap )
                            bigCanvas.drawColor( Color.WHITE )

                            var drawTop = 0
                            // Keys 0 through count are drawn top to bottom; a missing key is
                            // skipped, and each bitmap is recycled after it is drawn.
                            for( i in 0..count ) {
                                val cachedBitmap: Bitmap? = bitmapCache.get( i.toString() )
                                if( cachedBitmap != null ) {
                                    val paint = Paint()
                                    bigCanvas.drawBitmap( cachedBitmap, 0f, drawTop.toFloat(), paint )
                                    drawTop += cachedBitmap.height
                                    cachedBitmap.recycle()
                                }
                            }

                            // The millisecond suffix keeps repeated exports from overwriting each
                            // other.
                            val imgName = buildName.lowercase() + "-" + System.currentTimeMillis() + ".png"
                            var fos: OutputStream? = null
                            var saveFile: File? = null
                            var imageURI: Uri? = null
                            val isQAndAbove = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                            // Three targets: share writes to cacheDir, Q and above inserts a
                            // MediaStore row under Pictures and opens its stream here, and older
                            // versions use a "Build My PC" folder on external storage. The
                            // MediaStore branch yields an empty path that is not used later.
                            val folderPath: String = if( isShare ) {
                                cacheDir.toString()
                            }else if( isQAndAbove ) {
                                val contentValues = ContentValues().apply {
                                    put( MediaStore.Images.Media.DISPLAY_NAME, imgName )
                                    put( MediaStore.Images.Media.MIME_TYPE, "image/png" )
                                    put( MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES )
                                }
                                val resolver = contentResolver
                                imageURI = resolver.insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues )
                                if( imageURI != null ) {
                                    fos = try {
                                        resolver.openOutputStream( imageURI )
                                    }catch( e: IOException ) {
                                        Log.e( "Exception", e.toString() )
                                        null
                                    }
                                }
                                ""
                            }else {
                                Environment.getExternalStorageDirectory().toString() + File.separator + "Build My PC"
                            }

                            // Only the cacheDir and pre-Q cases write through a File; the
                            // MediaStore case has already opened fos.
                            if( isShare || !isQAndAbove ) {
                                val folder = File( folderPath )
                                if( !folder.exists() ) {
                                    folder.mkdir()
                                }
                                saveFile = File( folderPath, imgName )
                                fos = try {
                                    FileOutputStream( saveFile )
                                }catch( e: IOException ) {
                                    Log.e( "Exception", e.toString() )
                                    null
                                }
                            }

                            // If no stream could be opened, nothing is written and the error is
                            // shown.
                            if( fos == null ) {
                                progressDialogFragment.dismiss()
                                showSnackbar( "Error: Image cannot be saved", false )
                                return false
                            }
                            // PNG is lossless, so the quality value 100 has no effect.
                            bigBitmap.compress( Bitmap.CompressFormat.PNG, 100, fos )
                            fos?.flush()
                            fos?.close()

                            // File saves get a FileProvider URI with the authority packageName +
                            // ".provider". A gallery save below Q is also scanned so that it
                            // appears in the media store.
                            if( saveFile != null ) {
                                if( !isShare ) {
                                    MediaScannerConnection.scanFile( this@MyBuildActivity, arrayOf( saveFile.toString() ), null, null )
                                }
                                imageURI = FileProvider.getUriForFile( this@MyBuildActivity, applicationContext.packageName + ".provider", saveFile )
                            }

                            progressDialogFragment.dismiss()

                            // The chooser opens only when some activity handles ACTION_SEND; the
                            // read-grant flag lets the receiver open the content URI.
                            if( isShare ) {
                                if( imageURI != null ) {
                                    val sendIntent = Intent().apply {
                                        action = Intent.ACTION_SEND
                                        type = "image/png"
                                        putExtra( Intent.EXTRA_STREAM, imageURI )
                                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    }
                                    val shareIntent = Intent.createChooser( sendIntent, "Share with" )
                                    if( sendIntent.resolveActivity( packageManager ) != null ) {
                                        startActivity( shareIntent )
                                    }
                                }
                            }else {
                                val folder = if( isQAndAbove ) "Pictures" else "Build My PC"
                                val message = "Image saved to $folder folder."
                                showSnackbar( message, false )
                            }
                        }
                        return false
                    }
                } ).submit()
            }
        }
    }

    /**
     * Writes a labelled block for each filled slot below 13, with the label taken from
     * hardware_arr by slot index, so the array needs an entry for every slot. The total still sums
     * every slot, so parts in slots 13 and 14 count toward it without being listed.
     */
    private fun getBuildAsText(): String {
        var buildText = "${buildName.uppercase()} \n\n"
        val list = resources.getStringArray( R.array.hardware_arr )
        var total = 0.0

        for( i in 0 until myBuildList.size ) {
            val hardwareName = list[ i ].uppercase()
            val part = myBuildList[ i ]

            var price = "n/a"
            if( part.name != null && i < 13 ) {
                // A zero price stays n/a.
                if( part.price != 0.0 ) {
                    price = PriceFormatter.format( part.price * currencyRate, currency )
                }
                val partInfoArr = getPartInfos( part, i )
                buildText += "$hardwareName: \n\n${part.name} ${partInfoArr[0]} ${partInfoArr[1]} ${partInfoArr[2]} ${partInfoArr[3]} \n$price \n\n"
            }
        }

        myBuildList.forEach {
            total += it.price
        }
        buildText += "TOTAL: " + PriceFormatter.format( total * currencyRate, currency ) + " \n\nAPP: Build My PC for Android"
        return buildText
    }

    /**
     * partInfoArr looks like
     * [0] info1
     * [1] [(]info2[)]
     * [2] info3
     * [3] info4
    **/
    private fun getPartInfos( part: Part, position: Int ): Array<String> {
        // Null fields become empty strings, so the joined name line never contains the word null.
        var info1 = if( part.info1 != null ) part.info1!! else ""
        var info2 = if( part.info2 != null ) part.info2!! else ""
        var info3 = if( part.info3 != null ) part.info3!! else ""
        var info4 = if( part.info4 != null ) part.info4!! else ""

        // Per-slot cleanup: slot 0 drops an info3 of "None"; slot 1 keeps only info1 and info2;
        // slot 3 wraps info2 in brackets and prefixes info3 with CL, so "16" becomes "CL16"; slot
        // 5 turns "No" into "Non Modular" and any other value X into "X Modular"; slot 6 keeps
        // info1 and "info3 Panel"; slot 11 drops info3.
        when( position ) {
            0 -> if( info3 == "None" ) {
                info3 = ""
            }
            1 -> {
                info3 = ""
                info4 = ""
            }
            3 -> {
                info2 = "($info2)"
                info3 = "CL$info3"
            }
            5 -> {
                if( info3 == "No" ) {
                    info3 = "Non"
                }
                info3 += " Modular"
            }
            6 -> {
                info3 += " Panel"
                info2 = ""
                info4 = ""
            }
            11 -> {
                info3 = ""
            }
        }

        return arrayOf( info1, info2, info3, info4 )
    }

    /**
     * An empty list, or one whose slots all have null names, counts as empty; the loop stops at
     * the first filled slot.
     */
    private fun isBuildEmpty(): Boolean {
        var isEmpty = true
        for( part: Part in myBuildList ) {
            if( part.name != null ) {
                isEmpty = false
                break
            }
        }
        return isEmpty
    }

    /**
     * A new build goes through the name dialog with flag 2 and is inserted in
     * onSaveDialogPositiveBtnClick. An existing build is updated in place, and is_updated is
     * cleared so that leaving does not prompt again.
     */
    private fun saveBuild() {
        if( buildId == -1 ) {
            dialogFlag = 2
            showSaveDialog( "Save build" )
        }else {
            val build = buildDao.getById( buildId )
            build.json = Gson().toJson( myBuildList )
            buildDao.update( build )
            showSnackbar( "Build updated." )
            val editor = sp.edit()
            editor.putBoolean( "is_updated", false )
            editor.apply()
        }
    }

    /**
     * Asks to save only when is_updated is set, some slot is filled and no overlay fragment is
     * open. Otherwise it restores the title an overlay may have cleared and runs the normal back,
     * which pops an open overlay first.
     */
    private fun backPressed() {
        val isUpdated = sp.getBoolean( "is_updated", false )
        val fragmentCount = supportFragmentManager.backStackEntryCount

        if( isUpdated && !isBuildEmpty() && fragmentCount == 0 ) {
            dialogFlag = 7
            showAlertDialog( null, "Save Build?", "Save", "No" )
        }else {
            supportActionBar?.title = buildName
            super.onBackPressed()
        }
    }

    /**
     * Sends the toolbar Up arrow through the same save prompt as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        backPressed()
        return true
    }

    override fun onBackPressed() {
        backPressed()
    }

    /**
     * A null URL opens nothing.
     */
    override fun onImageClick( imageURL: String? ) {
        if( imageURL != null ) {
            supportActionBar?.title = ""
            addFragmentToBackStack( ImageDialogFragment( imageURL ) )
        }
    }

    /**
     * Empty slots are ignored. partFlag is set just after the dialog is shown; this works because
     * the answer arrives in a later callback.
     */
    override fun onItemRemove( position: Int, hardwareName: String ) {
        val item: Part = myBuildList[ position ]
        if( item.name != null ) {
            dialogFlag = 6
            showAlertDialog( "Remove ${hardwareName.lowercase()}?", item.name!!, "Remove", "Cancel" )
            partFlag = position
        }
    }

    override fun onItemPriceEdit( position: Int ) {
        dialogFlag = 5
        showSaveDialog( "Edit price" )
        partFlag = position
    }

    /**
     * Slots 13 and 14 are not picked directly but open the more-parts and custom-part dialogs. Any
     * other slot is stored in the field and in the part_flag preference before the picker opens.
     */
    override fun onAddItem( position: Int ) {
        when( position ) {
            13 -> showMorePartsDialog()
            14 -> showCustomPartDialog()
            else -> {
                partFlag = position
                sp.edit().putInt( "part_flag", position).apply()
                navToPickPartActivity()
            }
        }
    }

    /**
     * Closes the more-parts fragment and restores the title, then opens the picker for the chosen
     * slot.
     */
    override fun onAddMoreItem( position: Int ) {
        partFlag = position
        sp.edit().putInt( "part_flag", position ).apply()
        supportFragmentManager.popBackStackImmediate()

        supportActionBar?.title = buildName
        navToPickPartActivity()
    }

    override fun onAlertDialogPositiveBtnClick( dialog: DialogFragment ) {
        when( dialogFlag ) {
            0 -> isDisableWarning = true
            // Deletes the open build and leaves the screen; this path is reachable only from the
            // read-only menu, where buildId names a stored build.
            1 -> {
                val build = buildDao.getById( buildId )
                buildDao.delete( build )
                showSnackbar( "Build deleted." )
                super.onBackPressed()
            }
            // Empties the slot and, for slot 0 or 1, clears the stored processor or chipset key.
            // It then marks the build as changed and redraws the top bar, the total and that one
            // row.
            6 -> {
                myBuildList[ partFlag ] = Part( null, null, null, null, null, null, 0.0 )
                val editor = sp.edit()
                if( partFlag == 0 ) {
                    editor.remove( "processor_gen" )
                }else if( partFlag == 1 ) {
                    editor.remove( "mb_chipset" )
                }
                editor.putBoolean( "is_updated", true )
                editor.apply()
                checkCompatibility()
                setTopBar()
                calculateTotal()
                binding.recyclerViewMyBuild.adapter?.notifyItemChanged( partFlag )
            }
            // A saved build is updated and the screen closes at once. A new build shows the name
            // dialog instead and closes after the insert.
            7 -> {
                saveBuild()
                if( buildId != -1 ) {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * With flag 0, Go Back returns to the part picker; with flag 7, No leaves without saving;
     * other flags have no negative action here.
     */
    override fun onAlertDialogNegativeBtnClick( dialog: DialogFragment ) {
        when( dialogFlag ) {
            0 -> navToPickPartActivity()
            7 -> super.onBackPressed()
        }
    }

    /**
     * Empty input keeps the dialog open and shows a message chosen by the flag: price for 5, build
     * name otherwise.
     */
    override fun onSaveDialogPositiveBtnClick( inputStr: String, dialog: DialogFragment ) {
        if( inputStr.isEmpty() ) {
            if( dialogFlag == 5 ) {
                showSnackbar( "Price required." )
            }else {
                showSnackbar( "Build name required." )
            }
            return
        }

        when( dialogFlag ) {
            // Save and duplicate both insert a new row named by the input and holding the current
            // list as JSON. A returned id of -1 keeps the screen open with an error.
            2, 4 -> {
                val build = Build( 0, inputStr, Gson().toJson( myBuildList ) )
                buildId = buildDao.insert( build ).toInt()
                if( buildId != -1 ) {
                    showSnackbar( "Build saved." )
                    super.onBackPressed()
                }else {
                    showSnackbar( "Unable to save build. Please try again." )
                }
            }
            // Renaming updates the database row, the toolbar title and buildName together.
            3 -> {
                val build = buildDao.getById( buildId )
                build.name = inputStr
                buildDao.update( build )

                supportActionBar?.title = inputStr
                buildName = inputStr
                showSnackbar( "Build renamed." )
                dialog.dismiss()
            }
            5 -> {
                // The price is entered in the display currency and stored in the base currency,
                // e.g. 90 at rate 0.9 stores 100; input that is not a number counts as zero, and a
                // zero price is rejected.
                customPrice = inputStr.toDoubleOrNull() ?: 0.0
                customPrice /= currencyRate
                if( customPrice != 0.0 ) {
                    myBuildList[ partFlag ].price = customPrice
                    calculateTotal()
                    val editor = sp.edit()
                    editor.putString( "my_build_list", Gson().toJson( myBuildList ) )
                    editor.putBoolean( "is_updated", true )
                    editor.apply()
                    dialog.dismiss()
                }else {
                    showSnackbar( "Price required." )
                }
                // The row is refreshed whether or not the price was accepted.
                binding.recyclerViewMyBuild.adapter?.notifyItemChanged( partFlag )
            }
        }
    }

    /**
     * The dialog closes before the name check, so an empty name discards the input and only shows
     * a message. The price is stored in the base currency, e.g. 45 at rate 0.9 stores 50.
     */
    override fun onCustomPartDialogPositiveBtnClick( name: String, price: Double, partFlag: Int, dialog: DialogFragment ) {
        dialog.dismiss()
        if( name.isEmpty() ) {
            showSnackbar( "Custom part name required." )
            return
        }

        // The parameter shadows the field, hence this.partFlag. The adapter is rebuilt and
        // scrolled toward the slot instead of notifying a single row.
        this.partFlag = partFlag
        customPrice = price
        customPrice /= currencyRate

        val customPart = Part( name, null, null, null, null, null, customPrice )
        myBuildList[ partFlag ] = customPart

        val editor = sp.edit()
        editor.putString( "my_build_list", Gson().toJson( myBuildList ) )
        editor.putBoolean( "is_updated", true )
        editor.apply()
        setRecyclerViewAdapter()
        scrollRecyclerViewToPos()
        setTopBar()
        calculateTotal()
    }

    /**
     * Runs again after each invalidateOptionsMenu, so the visible items follow isEditable.
     */
    override fun onPrepareOptionsMenu( menu: Menu? ): Boolean {
        val navEdit = menu?.findItem( R.id.navEdit )
        val navShare = menu?.findItem( R.id.navShare )
        val navSave = menu?.findItem( R.id.navSave )

        if( isEditable ) {
            menu?.setGroupVisible( R.id.overFlowItems, false )
            navSave?.isVisible = true
            navEdit?.isVisible = false
            navShare?.isVisible = false
        }else {
            menu?.setGroupVisible( R.id.overFlowItems, true )
            navSave?.isVisible = false
            navEdit?.isVisible = true
            navShare?.isVisible = true
        }
        return true
    }

    override fun onCreateOptionsMenu( menu: Menu ): Boolean {
        menuInflater.inflate( R.menu.my_build_activity_menu, menu )
        return true
    }

    override fun onOptionsItemSelected( item: MenuItem ): Boolean {
        when( item.itemId ) {
            R.id.navEdit -> {
                isEditable = true
                setRecyclerViewAdapter()
                invalidateOptionsMenu()
            }
            // A saved build is updated and switches back to read-only view at once. A new build is
            // rejected when empty and otherwise asked for a name.
            R.id.navSave -> {
                if( buildId != -1 ) {
                    saveBuild()
                    isEditable = false
                    setRecyclerViewAdapter()
                    invalidateOptionsMenu()
                }else if( isBuildEmpty() ) {
                    showSnackbar( "Build is empty." )
                }else {
                    saveBuild()
                }
            }
            // Sharing needs no storage permission because it writes to cacheDir.
            R.id.shareImage -> {
                isShare = true
                buildScreenshot()
            }
            R.id.navDuplicate -> {
                dialogFlag = 4
                showSaveDialog( "Duplicate build" )
            }
            R.id.navRename -> {
                dialogFlag = 3
                showSaveDialog( "Rename build" )
            }
            R.id.navDelete -> {
                // The toolbar title names the build in the delete prompt.
                val title = supportActionBar?.title.toString()
                dialogFlag = 1
                showAlertDialog( "Delete build?", title, "Delete", "Cancel" )
            }
            R.id.copyText -> {
                val clipboard = getSystemService( Context.CLIPBOARD_SERVICE ) as ClipboardManager
                val clip = ClipData.newPlainText( buildName, getBuildAsText() )
                clipboard.setPrimaryClip( clip )
                showSnackbar( "Build copied to clipboard." )
            }
            R.id.saveLocally -> {
                isShare = false
                // Below Android Q saving asks for storage permission first; the launcher result in
                // onCreate continues to buildScreenshot when it is granted. From Q on the image
                // goes through MediaStore, which needs no permission.
                if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED ) {
                    buildScreenshot()
                }else {
                    requestPermissionLauncher.launch( Manifest.permission.WRITE_EXTERNAL_STORAGE )
                }
            }
            else -> return super.onOptionsItemSelected( item )
        }
        return true
    }

    companion object {
        private const val TAG: String = "my_build_act"
    }
}

/**
 * Converts dp to px with the system display density and truncates, e.g. 40 at density 2.75 gives
 * 110.
 */
fun Int.toPx(): Int = ( this * Resources.getSystem().displayMetrics.density ).toInt()
