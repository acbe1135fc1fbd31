package com.quarenex.localpayplatform.activities

import android.view.View
import android.widget.ImageView
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.base.LocalPayApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

	@Test
	fun introOpensWithLogoAndVersion() {
		assertSame(RuntimeEnvironment.getApplication(), LocalPayApp.getInstance())
		val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
		ShadowLooper.idleMainLooper()

		assertFalse(activity.isFinishing)
		val logo = activity.findViewById<ImageView>(R.id.iv_logo)
		assertNotNull(logo.drawable)
		assertEquals(View.VISIBLE, logo.visibility)
		assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_app_version).visibility)
	}
}
