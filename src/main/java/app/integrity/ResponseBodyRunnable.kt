package app.integrity

import okhttp3.ResponseBody

class ResponseBodyRunnable(val body: ResponseBody, val owner: PayCallback) : Runnable {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun writeBody(i: Int, vararg os: Any?): Any? {
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {

            4002 -> owner.controller.handleResponse(body.string())

            else -> {
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = writeBody(i, *os)

    override fun run() {
        writeBody(260907)
    }
}
