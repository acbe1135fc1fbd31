package com.quarenex.localpayplatform

import org.robolectric.RuntimeEnvironment
import com.quarenex.localpayplatform.base.LocalPayApp
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
	@Test fun applicationFromManifestIsTheInstance() {
		assertSame(RuntimeEnvironment.getApplication(), LocalPayApp.getInstance())
	}
}
