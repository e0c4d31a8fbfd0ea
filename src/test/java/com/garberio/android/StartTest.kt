/*
 * Boots the app the way a launcher would, under Robolectric, and checks both which activity the
 * manifest names and the first screen that activity shows. JUnit runs tearDown after each test,
 * and it calls Screens.reset().
 */
package com.garberio.android

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.garberio.android.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @org.junit.After
    fun tearDown() = Screens.reset()

    /** The manifest's launcher activity opens on "All builds" with the empty view and the add button. */
    @Test
    fun launcherOpensAllBuilds() {
        val context = RuntimeEnvironment.getApplication()
        // The !! makes the test fail outright if the package declares no launcher entry.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        assertEquals(MainActivity::class.java, launcher)

        // setup() moves the activity through create, start and resume, so its views exist before
        // they are looked up.
        val activity = Robolectric.buildActivity(launcher, intent).setup().get() as AppCompatActivity
        assertEquals("All builds", activity.supportActionBar!!.title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view_all_build).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view_all_build).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fab).visibility)
    }
}
