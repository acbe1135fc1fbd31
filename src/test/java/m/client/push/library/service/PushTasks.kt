package m.client.push.library.service

import java.util.concurrent.ThreadPoolExecutor

// The push library's tasks outlive the test that started them: every web screen a test opens registers with the push
// server, retrying a failed attempt after two to three seconds, and a registration that then succeeds reconnects the
// transport with that test's application. A push test waits for them to finish before it connects its own.
object PushTasks {
	fun awaitIdle() {
		val pool = ReceiverService.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
		val end = System.currentTimeMillis() + 10000
		while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < end) Thread.sleep(10)
	}
}
