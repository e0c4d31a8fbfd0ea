package com.garberio.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garberio.android.modal.Build
import com.garberio.android.modal.Part
import com.garberio.android.utils.AppDatabase
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Test helpers that drive the app's screens the way a user does. */
object Screens {

    /**
     * Getters, so every use sees the instances created after the last reset.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val db get() = AppDatabase.getInstance(app)

    /** The database and Glide are process singletons; each test starts on fresh ones. */
    fun reset() {
        // INSTANCE is private, so reflection is needed to close and clear it. Closing first
        // releases the old database before the next getInstance builds a new one.
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        Glide.tearDown()
        // Activities from a finished test must not stay reachable through the map.
        controllers.clear()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        // setup() runs create, start, postCreate, resume and visible, so the activity is ready to
        // take input.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        // Runs work posted to the main looper, such as adapter updates and fragment commits.
        idle()
        return controller.get()
    }

    /** Leaves [from] for the activity it started, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // Fails with an NPE if the activity was not started through start().
        controllers[from]!!.pause().stop()
        // The captured intent is passed on so the new screen receives its extras.
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Comes back to [to] once the activity above it has finished. */
    fun back(to: Activity) {
        controllers[to]!!.restart().resume()
        idle()
    }

    /** The system's part once [activity] has finished: it stops and is destroyed. */
    fun close(activity: Activity) {
        // Removing the controller lets a later next() or back() on this activity fail loudly.
        controllers.remove(activity)!!.pause().stop().destroy()
        idle()
    }

    /**
     * Null when no snackbar is showing.
     */
    fun snackbar(activity: Activity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun menu(activity: Activity, id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The row view at [position], laid out on a screen-sized list. */
    fun row(activity: Activity, recyclerId: Int, position: Int): View {
        val rv = activity.findViewById<RecyclerView>(recyclerId)
        // The list is never laid out on its own under Robolectric. Scrolling and then measuring at
        // 1080 × 1920 makes the row at position attached, so the view holder lookup finds it.
        rv.scrollToPosition(position)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The part names the picker lists, none while its list is hidden. */
    fun partNames(picker: Activity): List<String> {
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view_pick_part)
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.adapter!!.itemCount).map {
            row(picker, R.id.recycler_view_pick_part, it).findViewById<TextView>(R.id.tv_part_name).text.toString()
        }
    }

    fun dialog(activity: FragmentActivity, tag: String): AlertDialog {
        // The dialog fragment is committed asynchronously, so its dialog exists only after the
        // looper runs.
        idle()
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        idle()
    }

    /** A saved build as the app stores it: fifteen slots, in JSON. */
    fun saveBuild(name: String, parts: Map<Int, Part>): Int {
        // Slots with no part hold an all-null part priced 0.0. For example, mapOf(0 to cpu) gives
        // cpu followed by 14 empty slots.
        val list = MutableList(15) { parts[it] ?: Part(null, null, null, null, null, null, 0.0) }
        // Returns the row id that the DAO's insert reports.
        return db.buildDao().insert(Build(0, name, Gson().toJson(list))).toInt()
    }
}
