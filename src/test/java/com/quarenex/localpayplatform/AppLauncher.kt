package com.quarenex.localpayplatform

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the program with Robolectric as its host (README: "Start"): starts the local server stand-in, launches the manifest's launcher activity,
 * lets the app run, prints the texts the screen and its open dialogs show and writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

	@Test
	fun start() {
		println("Server: " + LocalServer.start())
		val context = RuntimeEnvironment.getApplication()
		val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
		val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
		val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
		repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

		val root = activity.window.decorView
		println("Screen: " + activity.javaClass.name)
		printTexts(root)
		ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
			println("Dialog: " + dialog.javaClass.name)
			printTexts(dialog.window!!.decorView)
		}
		val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
		root.draw(Canvas(bitmap))
		val out = File("target/screen.png")
		out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("Window written to " + out.absolutePath)
	}

	private fun printTexts(view: View) {
		if (view.visibility != View.VISIBLE) return
		if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
		if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
	}
}
