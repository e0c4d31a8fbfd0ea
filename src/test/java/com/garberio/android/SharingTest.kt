/*
 * Covers exporting a saved build: copying it as text, rendering it to a PNG for sharing or saving,
 * and opening a part's image full screen. openSaved seeds four parts and opens the build; among
 * them are a zero-priced monitor with a drawable URI and a priced part in slot 14. Image work runs
 * off the main thread, so waitFor keeps draining the main looper until the expected result
 * appears. checkImage then decodes the PNG and compares its width and corner colours with the
 * build screen.
 */
package com.garberio.android

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garberio.android.activity.MainActivity
import com.garberio.android.activity.MyBuildActivity
import com.garberio.android.activity.PickPartActivity
import com.garberio.android.fragment.ProgressDialogFragment
import com.garberio.android.modal.Part
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Native graphics mode draws real bitmaps, so the PNG can be decoded and its pixels read back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharingTest {

    /**
     * A local drawable URI gives the monitor an image Glide can load without network access.
     */
    private val monitor = "android.resource://com.garberio.android/drawable/ic_monitor"

    @After
    fun tearDown() = Screens.reset()

    private fun openSaved(): MyBuildActivity {
        // Slot 7 is the monitor, priced at 0.0. Slot 14 carries a 10.0 part that the text export
        // leaves out.
        Screens.saveBuild("Gaming Rig", mapOf(
            0 to Part("AMD Ryzen 5 3600 6-Core", "AM4", "3.6 to 4.2 GHz", "None", "65 W", null, 199.99),
            3 to Part("Corsair Vengeance LPX 16 GB", "DDR4-3200", "2 x 8GB", "16", null, null, 69.99),
            7 to Part("ASUS VG248QE 24\"", "1920 x 1080", "144 Hz", "TN", "1 ms", monitor, 0.0),
            14 to Part("Desk lamp", null, null, null, null, null, 10.0)))
        val main = Screens.start(MainActivity::class.java)
        Screens.click(Screens.row(main, R.id.recycler_view_all_build, 0))
        return Screens.next(main) as MyBuildActivity
    }

    /** Lets Glide's threads finish until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // The limit is 20 seconds. Screens.idle runs posted main-thread work, and the 20 ms sleep
        // lets background threads progress. The final assert fails the test if time runs out
        // first.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Screens.idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The image holds one row per part and the total footer, in the footer's colour at the bottom. */
    private fun checkImage(png: Bitmap, build: MyBuildActivity) {
        val density = build.resources.displayMetrics.density
        // The image is exactly as wide as the build list on screen.
        assertEquals(build.findViewById<android.view.View>(R.id.recycler_view_my_build).width, png.width)
        // The height must exceed 40 dp plus three 48 dp heights, scaled by density; at density 1
        // that means more than 184 pixels.
        assertTrue(png.height > (40 * density).toInt() + 3 * 48 * density)
        // A pixel two in from the bottom-left corner must be the primary colour, and one near the
        // top-left corner must be white.
        assertEquals(build.getColor(R.color.colorPrimary), png.getPixel(2, png.height - 2))
        assertEquals(Color.WHITE, png.getPixel(2, 2))
    }

    /** Copy text puts the build's name, parts, prices and total on the clipboard. */
    @Test
    fun copyTextPutsTheBuildOnTheClipboard() {
        val build = openSaved()
        Screens.menu(build, R.id.copyText)
        val clipboard = build.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The build name is upper-cased and each part gets an upper-cased slot heading. A part's
        // fields are joined by spaces, and an empty field leaves a double space; the processor's
        // "None" field is not printed.
        assertTrue(text.startsWith("GAMING RIG \n\nPROCESSOR: \n\nAMD Ryzen 5 3600 6-Core AM4 3.6 to 4.2 GHz  65 W \n$199.99 \n\n"))
        // For memory, the third field is wrapped in parentheses and the fourth gets a CL prefix.
        assertTrue(text.contains("RAM: \n\nCorsair Vengeance LPX 16 GB DDR4-3200 (2 x 8GB) CL16  \n$69.99"))
        // A price of 0.0 prints as n/a.
        assertTrue(text.contains("MONITOR: \n\nASUS VG248QE 24\" 1920 x 1080 144 Hz TN 1 ms \nn/a"))
        assertTrue(!text.contains("Desk lamp"))
        // 199.99 + 69.99 + 10.0 = 279.98, so the slot 14 price counts in the total even though its
        // line is not printed.
        assertTrue(text.contains("TOTAL: $279.98"))
        assertEquals("Build copied to clipboard.", Screens.snackbar(build))
    }

    /** Share image shows progress, writes the PNG to the cache and offers it through the FileProvider. */
    @Test
    fun shareImageSendsThePng() {
        val build = openSaved()
        val sharer = ComponentName("org.example.share", "org.example.share.ShareActivity")
        // A share target that accepts ACTION_SEND of image/png is registered so the send intent
        // has somewhere to resolve.
        shadowOf(build.packageManager).addActivityIfNotPresent(sharer)
        val filter = IntentFilter(Intent.ACTION_SEND, "image/png").apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(build.packageManager).addIntentFilterForActivity(sharer, filter)
        val shown = ArrayList<Fragment>()
        // The callback records every fragment attached, which shows the progress dialog appeared
        // even though it is gone by the time the chooser starts.
        build.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { shown.add(f) }
        }, false)

        Screens.menu(build, R.id.shareImage)
        waitFor { shadowOf(build).peekNextStartedActivity() != null }
        assertTrue(shown.single() is ProgressDialogFragment)
        // By the time the chooser starts, the progress dialog has already been removed.
        assertEquals(null, build.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))

        val chooser = shadowOf(build).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The PNG is offered as a content URI under the app's provider authority, with the file
        // name as the last path segment in the cache folder.
        assertEquals("com.garberio.android.provider", uri.authority)
        val file = File(build.cacheDir, uri.lastPathSegment!!)
        // The file name starts with the build name lower-cased, followed by a dash.
        assertTrue(file.name.startsWith("gaming rig-") && file.name.endsWith(".png"))
        checkImage(BitmapFactory.decodeFile(file.path), build)

        // a cache folder that cannot take the file: the error is shown and the progress closes
        val cache = build.cacheDir
        // Replacing the cache folder with a plain file makes writing the PNG inside it fail.
        cache.deleteRecursively()
        cache.writeText("")
        Screens.menu(build, R.id.shareImage)
        waitFor { Screens.snackbar(build) == "Error: Image cannot be saved" }
        assertEquals(null, build.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))
    }

    /** From Android Q on, Save locally writes the PNG to Pictures through MediaStore without asking for storage. */
    @Test
    fun saveLocallyWritesToPictures() {
        val build = openSaved()
        val resolver = shadowOf(build.contentResolver)
        // the stand-in resolver numbers its inserts; whichever row the image gets, its bytes land here
        val written = ByteArrayOutputStream()
        for (id in 1..9) resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id"), written)
        Screens.menu(build, R.id.saveLocally)
        waitFor { Screens.snackbar(build) == "Image saved to Pictures folder." }
        // Saving went ahead without any runtime permission request.
        assertEquals(null, shadowOf(build).lastRequestedPermission)

        // Exactly one insert is made, into Pictures, with the PNG mime type.
        val values = resolver.insertStatements.single().contentValues
        assertEquals("Pictures", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val bytes = written.toByteArray()
        checkImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), build)
    }

    /** A part image with a URL opens full screen, in the build and in the picker; back restores the title. */
    @Test
    fun partImageOpensFullScreen() {
        val build = openSaved()
        // Row 7 is the monitor, the only part in this build with an image URI.
        Screens.click(Screens.row(build, R.id.recycler_view_my_build, 7).findViewById(R.id.iv_part_img))
        // While the image is shown full screen, the action bar title is cleared.
        assertEquals("", build.supportActionBar!!.title)
        val full = build.findViewById<ImageView>(R.id.iv_part_image)
        waitFor { full.drawable != null }
        build.onBackPressed()
        Screens.idle()
        // Back pops the full-screen entry and restores the build name as the title.
        assertEquals(0, build.supportFragmentManager.backStackEntryCount)
        assertEquals("Gaming Rig", build.supportActionBar!!.title)

        Screens.menu(build, R.id.navEdit)
        // In edit mode, row 1 opens the picker for the motherboard slot.
        Screens.click(Screens.row(build, R.id.recycler_view_my_build, 1).findViewById(R.id.cv_add_item))
        val picker = Screens.next(build) as PickPartActivity
        Screens.click(Screens.row(picker, R.id.recycler_view_pick_part, 0).findViewById(R.id.iv_part_img))
        assertEquals("", picker.supportActionBar!!.title)
        // In the picker, the full-screen image adds one back stack entry.
        assertEquals(1, picker.supportFragmentManager.backStackEntryCount)
        picker.onBackPressed()
        Screens.idle()
        // Back restores the picker's title, which is the slot's category name.
        assertEquals("Motherboard", picker.supportActionBar!!.title)
        assertEquals(0, picker.supportFragmentManager.backStackEntryCount)
    }
}
