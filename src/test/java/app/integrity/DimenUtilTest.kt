package app.integrity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DimenUtilTest {

	@Test
	@Config(qualifiers = "xxhdpi")
	fun convertsDpToPixelsOfTheScreenDensity() {
		assertEquals(30f, DimenUtil.dpToPx(10f, RuntimeEnvironment.getApplication()), 0f)
	}
}
