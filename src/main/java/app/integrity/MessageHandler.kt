/*
 * Turns result messages carrying an integer result code and optional text into follow-up steps for
 * a PayController. handleMessage reads both values from the message's Bundle under keys built at
 * run time and builds a log tag the same way. It then branches on which of the host's four request
 * codes matches the message's what. Depending on the code, it either starts another auth step
 * through host.startAuth or posts a new message to host.handler, whose what encodes the outcome
 * and whose arg1 or obj carries detail. Messages that match none of the four codes go to the
 * Handler base class.
 */
package app.integrity

import android.os.Handler
import android.os.Looper
import android.os.Message
import qi.PayController

/**
 * handleMessage runs on the thread of the given looper, so the host calls made from it also happen
 * on that thread.
 */
class MessageHandler internal constructor(val host: PayController, looper: Looper) : Handler(looper) {
    override fun handleMessage(it: Message) {
        // Message.getData creates an empty Bundle when none was set, so the reads below get
        // default values instead of failing.
        val bundle = it.data

        // bundle key of the result code
        var codeKeySeed = ((0x3c36 xor ConfigKeyC.getSeedHash()).toShort().toInt())
        var codeKeyStep = ((0x7e35 xor ConfigKeyC.getSeedHash()).toShort().toInt())
        // Every key, tag and log text in this method comes from the same loop shape. Characters
        // from a CharCursor pass through the CharCipher chosen for them and are shifted by a term
        // built from a seed, an optional step or table entry, and the position. The results are
        // then joined into a String.
        val codeKeyChars = IntArray("".length)
        val codeKeyCursor = CharCursor("")
        var codeKeyLength = 0
        while (codeKeyCursor.hasNext()) {
            val ch = codeKeyCursor.nextChar()
            val cipher = CharCipher.forCode(ch)
            val decoded = cipher.decode(ch)
            codeKeyChars[codeKeyLength] = cipher.encode(((codeKeyLength * codeKeyStep) xor codeKeySeed) + decoded)
            codeKeyLength++
        }
        // Bundle.getInt yields 0 when the key is absent, so a message without a code reaches the
        // branches below as code 0.
        val errorCode: Int = bundle.getInt(String(codeKeyChars, 0, codeKeyLength).toString())

        // bundle key of the result message
        var messageKeySeed = ((0xaae xor ByteSource.getCachedHash()).toShort().toInt())
        val messageKeyChars = IntArray("".length)
        val messageKeyCursor = CharCursor("")
        var messageKeyLength = 0
        while (messageKeyCursor.hasNext()) {
            val ch = messageKeyCursor.nextChar()
            val cipher = CharCipher.forCode(ch)
            val decoded = cipher.decode(ch)
            messageKeyChars[messageKeyLength] = cipher.encode(messageKeySeed + messageKeySeed + messageKeyLength + decoded)
            messageKeyLength++
        }
        // This is null when absent. It is used only as obj in the registration failure message and
        // as text in the check failure log.
        val resultMsg: String? = bundle.getString(String(messageKeyChars, 0, messageKeyLength).toString())

        val what = it.what

        var tagSeed = ((0xffffc05e.toInt() xor ByteSeed.getSeedInt()).toShort().toInt())
        var tagStep = ((0xfffff643.toInt() xor ByteSeed.getSeedInt()).toShort().toInt())
        val tagTable = ShortLookup.table
        val tagChars = IntArray("".length)
        val tagCursor = CharCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val ch = tagCursor.nextChar()
            val cipher = CharCipher.forCode(ch)
            val decoded = cipher.decode(ch)
            tagChars[tagLength] = cipher.encode(decoded - (tagTable[tagLength % tagTable.size].toInt() xor ((tagLength * tagStep) + tagSeed)))
            tagLength++
        }
        // The tag is rebuilt on every message and shared by all log calls in this method.
        val TAG = String(tagChars, 0, tagLength).toString()

        // Branches are tested in order, so if two of the host's request codes were equal, only the
        // first matching branch would run.
        if (what == host.registerRequestCode) {
                try {
                    // Only the low 16 bits are compared, so 1200 matches and so does 66736 (1200 +
                    // 65536).
                    if (errorCode.toShort() == 1200.toShort()) {
                        var logSeed = ((0x5003 xor ByteSource.getCachedHash()).toShort().toInt())
                        val logChars = IntArray("".length)
                        val logCursor = CharCursor("")
                        var logLength = 0
                        while (logCursor.hasNext()) {
                            val ch = logCursor.nextChar()
                            val cipher = CharCipher.forCode(ch)
                            val decoded = cipher.decode(ch)
                            logChars[logLength] = cipher.encode(logSeed + logLength + decoded)
                            logLength++
                        }
                        TaggedLogger.logDebug(TAG, String(logChars, 0, logLength).toString())
                        // A successful registration moves on to the sign step and then posts what
                        // 2000. If startAuth throws, 2000 is not sent and the catch below logs the
                        // failure instead.
                        host.startAuth(host.signMode)
                        host.handler.sendEmptyMessage(2000)
                    } else if (errorCode == 100) {
                        var logSeed = ((0xffffce26.toInt() xor ConfigKeyH.getIntValue()).toShort().toInt())
                        var logStep = ((0xffffbc5f.toInt() xor ConfigKeyH.getIntValue()).toShort().toInt())
                        val logTable = ShortLookup.table
                        val logChars = IntArray("".length)
                        val logCursor = CharCursor("")
                        var logLength = 0
                        while (logCursor.hasNext()) {
                            val ch = logCursor.nextChar()
                            val cipher = CharCipher.forCode(ch)
                            val decoded = cipher.decode(ch)
                            logChars[logLength] = cipher.encode((logTable[logLength % logTable.size].toInt() xor (logSeed + logSeed + logLength * logStep)) + decoded)
                            logLength++
                        }
                        TaggedLogger.logDebug(TAG, String(logChars, 0, logLength).toString())
                        // Code 100 restarts the flow in check mode without posting a message.
                        host.startAuth(host.checkMode)
                    } else if (errorCode == 109) {
                        var logSeed = ((0x3ab0 xor ConfigKeyD.getHashSeed()).toShort().toInt())
                        var logStep = ((0x6219 xor ConfigKeyD.getHashSeed()).toShort().toInt())
                        val logChars = IntArray("".length)
                        val logCursor = CharCursor("")
                        var logLength = 0
                        while (logCursor.hasNext()) {
                            val ch = logCursor.nextChar()
                            val cipher = CharCipher.forCode(ch)
                            val decoded = cipher.decode(ch)
                            logChars[logLength] = cipher.encode((logLength + logSeed) + decoded - logStep)
                            logLength++
                        }
                        val logText = String(logChars, 0, logLength).toString()
                        TaggedLogger.logDebug(TAG, logText)
                        // Code 109 restarts the flow in register mode.
                        host.startAuth(host.registerMode)
                    } else if (errorCode == 9008) {
                        // Code 9008 also goes to check mode, but writes no log line first.
                        host.startAuth(host.checkMode)
                    } else {
                        // Any other code becomes a what -2000 message. Every case of the when
                        // below overwrites arg1, so the errorCode set here never survives.
                        val msg = Message()
                        msg.what = -2000
                        msg.arg1 = errorCode
                        msg.obj = resultMsg
                        // Codes 243 and 241 give arg1 -15, 9003 gives 3, 239 gives 1 and 240 gives
                        // -16. Anything else, for example 0 from a missing key, gives -20 and
                        // replaces the text in obj with the boxed code.
                        when (errorCode) {
                            243 -> {
                                msg.arg1 = -15
                                host.handler.sendMessage(msg)
                            }
                            9003 -> {
                                msg.arg1 = 3
                                host.handler.sendMessage(msg)
                            }
                            239 -> {
                                msg.arg1 = 1
                                host.handler.sendMessage(msg)
                            }
                            240 -> {
                                msg.arg1 = -16
                                host.handler.sendMessage(msg)
                            }
                            241 -> {
                                msg.arg1 = -15
                                host.handler.sendMessage(msg)
                            }
                            else -> {
                                msg.arg1 = -20
                                msg.obj = errorCode
                                host.handler.sendMessage(msg)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    var failSeed = ((0x5ed8 xor CipherSeed.value()).toShort().toInt())
                    val failChars = IntArray("".length)
                    val failCursor = CharCursor("")
                    var failLength = 0
                    while (failCursor.hasNext()) {
                        val ch = failCursor.nextChar()
                        val cipher = CharCipher.forCode(ch)
                        val decoded = cipher.decode(ch)
                        failChars[failLength] = cipher.encode(decoded - (failSeed + failSeed + failLength))
                        failLength++
                    }
                    TaggedLogger.logDebug(TAG, String(failChars, 0, failLength).toString() + e.message)
                }

            } else if (what == host.authRequestCode) {
                var logSeed = ((0xffffbf35.toInt() xor ConstantsA.nextInt()).toShort().toInt())
                var logStep = ((0xffffcbe0.toInt() xor ConstantsA.nextInt()).toShort().toInt())
                val logChars = IntArray("".length)
                val logCursor = CharCursor("")
                var logLength = 0
                while (logCursor.hasNext()) {
                    val ch = logCursor.nextChar()
                    val cipher = CharCipher.forCode(ch)
                    val decoded = cipher.decode(ch)
                    logChars[logLength] = cipher.encode(decoded - ((logLength * logStep) xor logSeed))
                    logLength++
                }
                val info = logChars
                TaggedLogger.logDebug(TAG, String(info, 0, logLength).toString() + errorCode)
                // Throwables raised while sending are swallowed, so a failed post leaves no trace
                // beyond the log line above.
                try {
                    if (errorCode.toShort() == 1200.toShort()) {
                        host.handler.sendEmptyMessage(4000)
                    } else {
                       val msg = Message()
                        msg.what = -4000
                        msg.arg1 = errorCode
                        host.handler.sendMessage(msg)
                    }
                } catch (e: Throwable) {
                    // failures are ignored here
                }
            } else if (what == host.signRequestCode) {
                var logSeed = ((0xfffffa34.toInt() xor ConfigKeyH.getIntValue()).toShort().toInt())
                val logTable = ShortLookup.table
                val logChars = IntArray("".length)
                val logCursor = CharCursor("")
                var logLength = 0
                while (logCursor.hasNext()) {
                    val ch = logCursor.nextChar()
                    val cipher = CharCipher.forCode(ch)
                    val decoded = cipher.decode(ch)
                    logChars[logLength] = cipher.encode(decoded - (logTable[logLength % logTable.size].toInt() xor (logLength + logSeed)))
                    logLength++
                }
                val info = logChars
                TaggedLogger.logDebug(TAG, String(info, 0, logLength).toString() + errorCode)
                try {
                    if (errorCode.toShort() == 1200.toShort()) {
                        host.handler.sendEmptyMessage(3000)
                    } else {
                        val msg = Message()
                        msg.what = -3000
                        msg.arg1 = errorCode
                        // This differs from the registration table: 239 and 240 switch what to
                        // 5000 (arg1 1 or -16), and only the default case sets obj. So 240 sends
                        // what 5000, arg1 -16 and obj null, while 0 sends what -3000, arg1 -20 and
                        // obj 0.
                        when (errorCode) {
                            243 -> {
                                msg.arg1 = -15
                                host.handler.sendMessage(msg)
                            }
                            9003 -> {
                                msg.arg1 = 3
                                host.handler.sendMessage(msg)
                            }
                            239 -> {
                                msg.what = 5000
                                msg.arg1 = 1
                                host.handler.sendMessage(msg)
                            }
                            240 -> {
                                msg.what = 5000
                                msg.arg1 = -16
                                host.handler.sendMessage(msg)
                            }
                            241 -> {
                                msg.arg1 = -15
                                host.handler.sendMessage(msg)
                            }
                            else -> {
                                msg.arg1 = -20
                                msg.obj = errorCode
                                host.handler.sendMessage(msg)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // failures are ignored here
                }
            } else if (what == host.checkRequestCode) {
                // The code is compared with host.timeoutMillis as an exact int. A match writes a
                // debug log and posts 1000; any other value writes an error log with the code and
                // text and posts -1000.
                if (errorCode == host.timeoutMillis) {
                    var logSeed = ((0xffffd48b.toInt() xor ByteSeed.getSeedInt()).toShort().toInt())
                    val logChars = IntArray("".length)
                    val logCursor = CharCursor("")
                    var logLength = 0
                    while (logCursor.hasNext()) {
                        val ch = logCursor.nextChar()
                        val cipher = CharCipher.forCode(ch)
                        val decoded = cipher.decode(ch)
                        logChars[logLength] = cipher.encode(decoded - (logSeed xor logLength))
                        logLength++
                    }
                    val info = logChars
                    TaggedLogger.logDebug(TAG, String(info, 0, logLength).toString() + errorCode)
                    host.handler.sendEmptyMessage(1000)
                } else {
                    var logSeed = ((0xffff8de7.toInt() xor MaskSeed.getValue()).toShort().toInt())
                    var logStep = ((0xffffca7c.toInt() xor MaskSeed.getValue()).toShort().toInt())
                    val logChars = IntArray("".length)
                    val logCursor = CharCursor("")
                    var logLength = 0
                    while (logCursor.hasNext()) {
                        val ch = logCursor.nextChar()
                        val cipher = CharCipher.forCode(ch)
                        val decoded = cipher.decode(ch)
                        logChars[logLength] = cipher.encode(logSeed + logLength + decoded + logStep)
                        logLength++
                    }
                    // resultMsg prints as null when the bundle held no message text.
                    TaggedLogger.logError(TAG, String(logChars, 0, logLength).toString() + errorCode + ' ' + resultMsg)
                    host.handler.sendEmptyMessage(-1000)
                }
            } else {
                // Messages with a what that matches none of the four request codes get the Handler
                // base class's handling.
                super.handleMessage(it)
            }
     }

}
