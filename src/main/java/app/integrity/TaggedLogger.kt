/*
 * Logging helper whose logging methods each pass a fixed selector and their arguments to route,
 * which assembles text from character-shifted prefixes, the message and caller details read from
 * the current thread's stack. Every shifting loop follows one pattern: a CharCursor walks a source
 * string, CharCipher.forCode picks a codec per character, and each decoded value is shifted by
 * keys from seed sources and the position before being re-encoded. The formatMessage case appends
 * the caller's file, method and line, and the formatTag case renders every stack frame. The
 * logError and logWarning cases also print the throwable's stack trace.
 */
package app.integrity

object TaggedLogger {
    @JvmField
    val enabled = true

    @JvmField
    val tagPrefix: String = run {
        // toShort().toInt() keeps the low 16 bits and sign-extends them, so for example 0x12348000
        // becomes -32768; every key in this object is narrowed this way.
        val key = (SeedProvider.getIntValue() xor -0x372c).toShort().toInt()
        // One slot per source char; the loop assumes the cursor yields at most that many values,
        // idx counts the filled slots, and String(codes, 0, idx) reads them as code points.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var idx = 0
        while (cursor.hasNext()) {
            val code = cursor.nextChar()
            val codec = CharCipher.forCode(code)
            // Example with key 3 at index 2: a decoded value of 100 becomes 100 - (3 + 3 + 2) = 92
            // before encoding.
            codes[idx] = codec.encode(codec.decode(code) - (key + key + idx))
            idx++
        }
        String(codes, 0, idx)
    }

    @JvmField
    val tagSuffix: String = run {
        // Each key takes its own getSeedInt call, made in this order, so swapping the two lines
        // swaps which value plays which role.
        val key1 = (MersenneTwister.getSeedInt() xor -0x50f5).toShort().toInt()
        val key2 = (MersenneTwister.getSeedInt() xor -0x1d76).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var idx = 0
        while (cursor.hasNext()) {
            val code = cursor.nextChar()
            val codec = CharCipher.forCode(code)
            // Example with key1 5 and key2 3 at index 2: the shift is 6 xor 5 = 3, so 100 becomes
            // 97.
            codes[idx] = codec.encode(codec.decode(code) - ((idx * key2) xor key1))
            idx++
        }
        String(codes, 0, idx)
    }

    /**
     * The return is nullable because route gives null whenever the reduced selector matches no
     * case.
     */
    private fun formatTag(tag: String): String? = route(186851, tag) as String?

    private fun formatMessage(msg: String): String? = route(415729, msg) as String?

    fun logVerbose(tag: String?, msg: Any?) {
        // Like the other logging entry points, this returns nothing; route's result is discarded.
        route(425065, tag, msg)
    }

    fun logDebug(tag: String?, msg: Any?) {
        route(191513, tag, msg)
    }

    fun logInfo(tag: String?, msg: Any?) {
        route(172833, tag, msg)
    }

    fun logWarning(tag: String?, msg: Any?, tr: Throwable) {
        // The throwable is required here because the matching case casts it to a non-null
        // Throwable before printing it.
        route(383029, tag, msg, tr)
    }

    fun logError(tag: String?, msg: Any?, tr: Throwable? = null) {
        // tr defaults to null; the matching case prints a stack trace only when one is supplied.
        route(401711, tag, msg, tr)
    }

    fun v(msg: Any?) {
        route(298945, msg)
    }

    fun log(msg: Any?) {
        route(51384, msg)
    }

    /**
     * Exposes route with any selector, so outside callers reach the same cases by supplying their
     * own numbers.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = route(selector, *args)

    private fun route(selector: Int, vararg args: Any?): Any? {
        // Only cases 10 and 11 assign result; the other cases run as statements, so route returns
        // null for them.
        var result: String? = null
        // The divisor is refetched from PseudoRandom on every call, so the case a selector reaches
        // depends on that value; a zero divisor makes the remainder throw ArithmeticException.
        when (selector % (0xbba8b32 xor PseudoRandom.nextInt())) {
            1 -> { // v
                val msg = args[0]
                val builder = StringBuilder()
                // Key from TokenGenerator.nextSeedA; each decoded value is raised by key plus
                // index.
                val key = (TokenGenerator.nextSeedA() xor -0x69e7).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    codes[idx] = codec.encode(key + idx + codec.decode(code))
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                // A null msg becomes empty text before formatMessage adds the caller location; the
                // combined string is not stored.
                prefixed.append(formatMessage(msg?.toString() ?: "")).toString()
                // Second walk, keyed by two successive MersenneTwister.getSeedInt calls.
                val key1 = (MersenneTwister.getSeedInt() xor -0x2f23).toShort().toInt()
                val key2 = (MersenneTwister.getSeedInt() xor -0x2a2a).toShort().toInt()
                val codes2 = IntArray("".length)
                val cursor2 = CharCursor("")
                var idx2 = 0
                while (cursor2.hasNext()) {
                    val code = cursor2.nextChar()
                    val codec = CharCipher.forCode(code)
                    // Example with key1 10 and key2 4 at index 1: 50 becomes 10 + 1 + 50 - 4 = 57.
                    codes2[idx2] = codec.encode(key1 + idx2 + codec.decode(code) - key2)
                    idx2++
                }
                String(codes2, 0, idx2)
            }
            2 -> { // logDebug
                val tag = args[0] as String?
                val msg = args[1]
                var text = ""
                val builder = StringBuilder()
                // Both keys come from the same PseudoRandom source that route uses for its
                // divisor, drawn in this order.
                val key1 = (PseudoRandom.nextInt() xor -0x51b9).toShort().toInt()
                val key2 = (PseudoRandom.nextInt() xor -0x1f14).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    val value = codec.decode(code)
                    val table = ShortLookup.table
                    // Shift is a ShortLookup entry, cycled by idx modulo the table size, xor
                    // 2*key1 + idx*key2, added to the value; with entry 7, key1 2, key2 3 at index
                    // 1 the shift is 7 xor 7 = 0, so the value is unchanged.
                    codes[idx] = codec.encode((table[idx % table.size].toInt() xor (key1 + key1 + idx * key2)) + value)
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                // A null msg leaves text empty rather than appending the word null.
                if (msg != null) {
                    val converted = msg.toString()
                    if (converted != null) {
                        text = converted
                    }
                }
                // The caller location is appended here and the finished string goes no further.
                prefixed.append(formatMessage(text)).toString()
            }
            3 -> { // log
                val msg = args[0]
                val builder = StringBuilder()
                // Same shape as case 1, with a SeedProvider key subtracted as twice the key plus
                // the index.
                val key = (SeedProvider.getIntValue() xor -0xe47).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    codes[idx] = codec.encode(codec.decode(code) - (key + key + idx))
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                prefixed.append(formatMessage(msg?.toString() ?: "")).toString()
                // Second walk keyed from two SeedHashProvider.getSeedHash calls; the shift is
                // (idx2 * key2) xor key1, as in tagSuffix.
                val key1 = (SeedHashProvider.getSeedHash() xor 0x590b).toShort().toInt()
                val key2 = (SeedHashProvider.getSeedHash() xor 0xead).toShort().toInt()
                val codes2 = IntArray("".length)
                val cursor2 = CharCursor("")
                var idx2 = 0
                while (cursor2.hasNext()) {
                    val code = cursor2.nextChar()
                    val codec = CharCipher.forCode(code)
                    codes2[idx2] = codec.encode(codec.decode(code) - ((idx2 * key2) xor key1))
                    idx2++
                }
                String(codes2, 0, idx2)
            }
            4 -> { // logVerbose
                val tag = args[0] as String?
                val msg = args[1]
                var text = ""
                val builder = StringBuilder()
                // Key from SeedGenerator.getCachedHash; the table entry xor (key + idx) is
                // subtracted from each value.
                val key = (SeedGenerator.getCachedHash() xor 0x7a0e).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    val value = codec.decode(code)
                    val table = ShortLookup.table
                    // Example with table entry 4 and key 1 at index 2: 4 xor 3 = 7, so 100 becomes
                    // 93.
                    codes[idx] = codec.encode(value - (table[idx % table.size].toInt() xor (key + idx)))
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                if (msg != null) {
                    val converted = msg.toString()
                    if (converted != null) {
                        text = converted
                    }
                }
                prefixed.append(formatMessage(text)).toString()
            }
            5 -> { // logError
                val tag = args[0] as String?
                val msg = args[1]
                val cause = args[2] as Throwable?
                var text = ""
                val builder = StringBuilder()
                // Both keys come from SeedGenerator.getCachedHash xor different constants and are
                // added with the index.
                val key1 = (SeedGenerator.getCachedHash() xor 0x752b).toShort().toInt()
                val key2 = (SeedGenerator.getCachedHash() xor 0x71cb).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    // Example with key1 1 and key2 2 at index 0: 65 becomes 1 + 0 + 65 + 2 = 68.
                    codes[idx] = codec.encode(key1 + idx + codec.decode(code) + key2)
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                if (msg != null) {
                    val converted = msg.toString()
                    if (converted != null) {
                        text = converted
                    }
                }
                prefixed.append(formatMessage(text)).toString()
                // printStackTrace writes to standard error; a null cause skips it.
                cause?.printStackTrace()
            }
            6 -> { // logInfo
                val tag = args[0] as String?
                val msg = args[1]
                var text = ""
                val builder = StringBuilder()
                // Key from SeedProvider; each value is reduced by key plus index.
                val key = (SeedProvider.getIntValue() xor -0x22aa).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    codes[idx] = codec.encode(codec.decode(code) - (key + idx))
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                if (msg != null) {
                    val converted = msg.toString()
                    if (converted != null) {
                        text = converted
                    }
                }
                prefixed.append(formatMessage(text)).toString()
            }
            7 -> { // logWarning
                val tag = args[0] as String?
                val msg = args[1]
                // Non-null cast: a null third argument passed through dispatch throws here.
                val cause = args[2] as Throwable
                var text = ""
                val builder = StringBuilder()
                // Keys from two XorShiftRandom.getHashSeed calls, in this order.
                val key1 = (XorShiftRandom.getHashSeed() xor 0x2450).toShort().toInt()
                val key2 = (XorShiftRandom.getHashSeed() xor 0x1a09).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var idx = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val codec = CharCipher.forCode(code)
                    // Example with key1 5 and key2 2 at index 1: 80 becomes 80 - 6 + 2 = 76.
                    codes[idx] = codec.encode(codec.decode(code) - (key1 + idx) + key2)
                    idx++
                }
                val prefixed = builder.append(String(codes, 0, idx))
                if (msg != null) {
                    val converted = msg.toString()
                    if (converted != null) {
                        text = converted
                    }
                }
                prefixed.append(formatMessage(text)).toString()
                // The throwable's trace goes to standard error.
                cause.printStackTrace()
            }
            10 -> { // formatMessage: appends the caller's file, method and line
                val text = args[0] as String?
                val builder = StringBuilder()
                val thread = Thread.currentThread()
                // The fixed index ties the reported frame to the exact call depth from the public
                // logging method through formatMessage and route; adding or removing a wrapper
                // reports a different frame, and a stack of five or fewer frames throws
                // ArrayIndexOutOfBoundsException.
                val element = thread.stackTrace[5]
                // A null text is appended as the word null, as StringBuilder does for null
                // strings.
                val withText = builder.append(text)
                val key1 = (MersenneTwister.getSeedInt() xor -0x2a43).toShort().toInt()
                val codes1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var idx1 = 0
                while (cursor1.hasNext()) {
                    val code = cursor1.nextChar()
                    val codec = CharCipher.forCode(code)
                    // Separator before the file name: each value is reduced by key1 xor idx1.
                    codes1[idx1] = codec.encode(codec.decode(code) - (key1 xor idx1))
                    idx1++
                }
                // fileName is null for frames without source information and is then appended as
                // null.
                val withFile = withText.append(String(codes1, 0, idx1)).append(element.fileName)
                val key2 = (PseudoRandom.nextInt() xor -0x3882).toShort().toInt()
                val codes2 = IntArray("".length)
                val cursor2 = CharCursor("")
                var idx2 = 0
                while (cursor2.hasNext()) {
                    val code = cursor2.nextChar()
                    val codec = CharCipher.forCode(code)
                    // Separator before the method name: each value is reduced by key2 plus the
                    // index.
                    codes2[idx2] = codec.encode(codec.decode(code) - (key2 + idx2))
                    idx2++
                }
                val withMethod = withFile.append(String(codes2, 0, idx2)).append(element.methodName)
                val key3 = (SeedGenerator.getCachedHash() xor 0xc33).toShort().toInt()
                val codes3 = IntArray("".length)
                val cursor3 = CharCursor("")
                var idx3 = 0
                while (cursor3.hasNext()) {
                    val code = cursor3.nextChar()
                    val codec = CharCipher.forCode(code)
                    // key3 is added three times: key 2 at index 1 turns 40 into 2 + 2 + 2 + 1 + 40
                    // = 47.
                    codes3[idx3] = codec.encode(key3 + key3 + key3 + idx3 + codec.decode(code))
                    idx3++
                }
                // lineNumber is negative when unavailable, for example -2 for native methods.
                val withLine = withMethod.append(String(codes3, 0, idx3)).append(element.lineNumber)
                val key4 = (SeedGenerator.getCachedHash() xor 0x4a31).toShort().toInt()
                val key5 = (SeedGenerator.getCachedHash() xor 0xe17).toShort().toInt()
                val codes4 = IntArray("".length)
                val cursor4 = CharCursor("")
                var idx4 = 0
                while (cursor4.hasNext()) {
                    val code = cursor4.nextChar()
                    val codec = CharCipher.forCode(code)
                    codes4[idx4] = codec.encode(codec.decode(code) - (key4 + idx4) + key5)
                    idx4++
                }
                // This and case 11 are the only cases that produce a non-null return from route.
                result = withLine.append(String(codes4, 0, idx4)).toString()
            }
            11 -> { // formatTag: renders the whole stack trace
                // Appended after every frame, including the last; a null separator appends the
                // word null.
                val separator = args[0] as String?
                val builder = StringBuilder()
                val thread = Thread.currentThread()
                // Every key is drawn anew for each frame, so the seed sources are called four
                // times per frame.
                for (element in thread.stackTrace) {
                    val key1 = (PseudoRandom.nextInt() xor -0x2a6d).toShort().toInt()
                    val codes1 = IntArray("".length)
                    val cursor1 = CharCursor("")
                    var idx1 = 0
                    while (cursor1.hasNext()) {
                        val code = cursor1.nextChar()
                        val codec = CharCipher.forCode(code)
                        codes1[idx1] = codec.encode(codec.decode(code) - (key1 + key1 + key1 + idx1))
                        idx1++
                    }
                    builder.append(String(codes1, 0, idx1))
                    builder.append(element.fileName)
                    val key2 = (SeedGenerator.getCachedHash() xor 0x7857).toShort().toInt()
                    val key3 = (SeedGenerator.getCachedHash() xor 0x836).toShort().toInt()
                    val codes2 = IntArray("".length)
                    val cursor2 = CharCursor("")
                    var idx2 = 0
                    while (cursor2.hasNext()) {
                        val code = cursor2.nextChar()
                        val codec = CharCipher.forCode(code)
                        // Example with key2 6 and key3 2 at index 1: (2 xor 6) = 4, so 50 becomes
                        // 54.
                        codes2[idx2] = codec.encode(((idx2 * key3) xor key2) + codec.decode(code))
                        idx2++
                    }
                    builder.append(String(codes2, 0, idx2))
                    builder.append(element.methodName)
                    val key4 = (SeedGenerator.getCachedHash() xor 0xd72).toShort().toInt()
                    val codes3 = IntArray("".length)
                    val cursor3 = CharCursor("")
                    var idx3 = 0
                    while (cursor3.hasNext()) {
                        val code = cursor3.nextChar()
                        val codec = CharCipher.forCode(code)
                        // key4 is added twice with the index: key 3 at index 0 turns 60 into 66.
                        codes3[idx3] = codec.encode(key4 + key4 + idx3 + codec.decode(code))
                        idx3++
                    }
                    builder.append(String(codes3, 0, idx3))
                    builder.append(element.lineNumber)
                    val key5 = (TokenGenerator.nextSeedA() xor -0x600a).toShort().toInt()
                    val key6 = (TokenGenerator.nextSeedA() xor -0x43f0).toShort().toInt()
                    val codes4 = IntArray("".length)
                    val cursor4 = CharCursor("")
                    var idx4 = 0
                    while (cursor4.hasNext()) {
                        val code = cursor4.nextChar()
                        val codec = CharCipher.forCode(code)
                        val value = codec.decode(code)
                        val table = ShortLookup.table
                        // Example with table entry 1, key5 2 and key6 3 at index 1: 1 xor 5 = 4,
                        // so 70 becomes 66.
                        codes4[idx4] = codec.encode(value - (table[idx4 % table.size].toInt() xor (idx4 * key6 + key5)))
                        idx4++
                    }
                    builder.append(String(codes4, 0, idx4))
                    builder.append(separator)
                }
                result = builder.toString()
            }
            else -> return null
        }
        // Null for every case except 10 and 11, and for unmatched selectors through the early
        // return.
        return result
    }
}
