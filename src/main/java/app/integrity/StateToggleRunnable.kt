package app.integrity

class StateToggleRunnable internal constructor(val holder: ScannerHost) : Runnable {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun runTask(i: Int, vararg os: Any?): Any? {
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {
            4002 -> {
                ScannerHost.resetState(holder)
                // Decodes a string whose result is not used.
                val s1: Short = (KeyMask.value() xor 0x5c02).toShort()
                val s2: Short = (KeyMask.value() xor 0x3cad).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i1 = 0
                while (reader.hasNext()) {
                    val i2 = reader.next()
                    val shift = CharShift.of(i2)
                    codes[i1] = shift.fromCode(shift.toCode(i2) - (s1 + i1) + s2)
                    i1++
                }
                String(codes, 0, i1)
                ScannerHost.applyState(holder)
                return null
            }
            else -> return null
        }
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = runTask(i, *os)

    override fun run() {
        runTask(18015)
    }
}
