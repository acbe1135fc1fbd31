/*
 * Computes integrity values for the running app: a digest of its first signing certificate, an
 * HMAC over Base64 data with a Base64 key, and a block-wise digest of a file. Each public method
 * passes a fixed code to execute, which picks a case from the remainder of that code against a
 * divisor derived at runtime and returns an untyped result that the wrapper casts. Text needed at
 * runtime, such as algorithm names and log messages, is rebuilt by decode from per-character
 * shifts keyed on seed values. The signer case fills signatureHash, and the case that HMACs
 * signatureHash returns null until that has happened.
 */
package app.integrity

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.Arrays
import java.util.Calendar

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * All fields live in this singleton, so values written by one call stay visible to every later
 * call until overwritten.
 */
object AppSignatureVerifier {

    private var signature: Signature? = null
    private var buffer: ByteArray? = null
    private var unusedText: String? = null
    /**
     * Written by the HMAC case with the Base64 key it was given.
     */
    var filePath: String? = null

    var digest: MessageDigest? = null

    /**
     * Set by the signer case to the signer list for this package; only the first entry is hashed.
     */
    var signatures: Array<Signature>? = null

    /**
     * Base64 of the first signer's digest; stays null until the signer case succeeds, and the
     * HMAC-of-hash case checks it for null or empty.
     */
    var signatureHash: String? = null

    /**
     * Both are replaced on every run of the HMAC case.
     */
    var hmac: Mac? = null
    var secretKeySpec: SecretKeySpec? = null

    /**
     * Each wrapper forwards a fixed code and its arguments to execute and casts whatever comes
     * back.
     */
    fun signSignatureHash(key: String) = execute(205527, key) as String?

    fun hmacSign(key: String, data: String) = execute(425063, key, data) as String?

    fun verifyActivitySignature(activity: Activity) = execute(172831, activity) as Boolean

    fun hashFile(path: String, chunkSize: Int, blockSize: Int) =
        execute(359668, path, chunkSize, blockSize) as String?

    fun verifySignature(context: Context) = execute(294278, context) as Boolean

    // Rebuilds an encoded string literal; shift maps (index, char value) to the plain char value.
    private inline fun decode(encoded: String, shift: (Int, Int) -> Int): String {
        // Sized for the worst case of one value per encoded character; index counts the values
        // actually produced.
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.nextChar()
            val codec = CharCodec.of(code)
            // Each character is turned into a number, shifted by the lambda using its position,
            // and turned back into a character value.
            codes[index] = codec.fromValue(shift(index, codec.toValue(code)))
            index++
        }
        // Builds the result from the filled prefix only, so trailing unused slots are dropped.
        return String(codes, 0, index)
    }

    // The operation is chosen by the code modulo a value derived at runtime.
    fun execute(code: Int, vararg arg: Any?): Any? {

        // Codes whose remainder matches no case fall through to the final return of null.
        when (code % (0xbba8b32 xor ConstantsA.getSeedNumber())) {

            1 -> {
                val filePath = arg[0] as String
                val chunkSize = arg[1] as Int
                val blockSize = arg[2] as Int

                // toShort().toInt() keeps the low 16 bits and sign-extends them; for example, a
                // value of 0x1FFFF becomes -1.
                val tagKey = (AlphaSeed.getSeedNumber() xor 0x2b7).toShort().toInt()
                val tagMask = (AlphaSeed.getSeedNumber() xor 0x7abd).toShort().toInt()
                val tag = decode("") { i, v -> tagKey + i + v + tagMask }

                var result: String? = null
                var inputStream: FileInputStream? = null

                val algorithmKey = (GammaSeed.getSeedNumber() xor 0xb7af).toShort().toInt()
                val algorithm = decode("") { i, v -> algorithmKey + algorithmKey + algorithmKey + i + v }

                try {
                    val digester = MessageDigest.getInstance(algorithm)
                    inputStream = FileInputStream(filePath)
                    val buffer = ByteArray(chunkSize)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    var bytesRead: Int
                    // Counts down per read; a block closes only when it reaches exactly zero, so
                    // with chunkSize 4096 and blockSize 16384 every fourth read closes a block.
                    var totalBytesInBlock = blockSize

                    val startKey = (BetaSeed.getSeedNumber() xor 0xac57).toShort().toInt()
                    val startMask = (BetaSeed.getSeedNumber() xor 0xc943).toShort().toInt()
                    TaggedLogger.logVerbose(
                        tag,
                        decode("") { i, v -> v - (startKey + i) + startMask } + digester.algorithm
                    )

                    val hashStartTime = Calendar.getInstance()
                    val startTime = hashStartTime.time

                    while (true) {
                        bytesRead = inputStream.read(buffer)
                        // Ends the loop at end of file, where read returns -1, and also if a read
                        // returns 0.
                        if (bytesRead <= 0) break

                        val readTagKey = (AlphaSeed.getSeedNumber() xor 0x6d7b).toShort().toInt()
                        val readTag = decode("") { i, v ->
                            (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (readTagKey + readTagKey + i)) + v
                        }
                        val readKey = (EtaSeed.getSeedNumber() xor 0x7f91).toShort().toInt()
                        TaggedLogger.logVerbose(
                            readTag,
                            decode("") { i, v -> (readKey xor i) + v } + bytesRead
                        )

                        totalBytesInBlock -= chunkSize
                        digester.update(buffer)
                        // The buffer is zeroed after each update so bytes from the previous read
                        // do not remain in it.
                        Arrays.fill(buffer, 0.toByte())

                        // Each completed block contributes its own digest to the output, and the
                        // digester is reset to begin the next block.
                        if (totalBytesInBlock == 0) {
                            val intermediateHash = digester.digest()
                            byteArrayOutputStream.write(intermediateHash)
                            totalBytesInBlock = blockSize
                            digester.reset()
                        }
                    }

                    // Flushes a trailing partial block; in the 4096/16384 example, six reads close
                    // one block and leave 8192 bytes counted, so a second digest is appended.
                    if (totalBytesInBlock < blockSize) {
                        val partialHash = digester.digest()
                        byteArrayOutputStream.write(partialHash)
                    }

                    val hashEndTime = Calendar.getInstance()
                    val endTime = hashEndTime.time

                    val doneKey = (DeltaSeed.getSeedNumber() xor 0x5c5).toShort().toInt()
                    TaggedLogger.logVerbose(
                        tag,
                        decode("") { i, v -> v - (doneKey + doneKey + doneKey + i) } + digester.algorithm
                    )

                    val durationKey = (EpsilonSeed.getSeedNumber() xor 0x3b51).toShort().toInt()
                    val durationMask = (EpsilonSeed.getSeedNumber() xor 0x4401).toShort().toInt()
                    val sizeKey = (EpsilonSeed.getSeedNumber() xor 0x7ca3).toShort().toInt()
                    val sizeStep = (EpsilonSeed.getSeedNumber() xor 0xc73).toShort().toInt()
                    TaggedLogger.logVerbose(
                        tag,
                        decode("") { i, v -> v - (durationKey + i) - durationMask } +
                                (endTime.time - startTime.time) +
                                decode("") { i, v ->
                                    v - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (i * sizeStep + sizeKey))
                                } +
                                chunkSize
                    )

                    inputStream.close()
                    // The result is the concatenated per-block digests, Base64-encoded without
                    // line breaks.
                    result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                } catch (ignored: Exception) {
                } finally {
                    try {
                        inputStream?.close()
                    } catch (ignored: IOException) {}
                }
                return result
            }

            2 -> {
                val key = arg[0] as String
                val data = arg[1] as String

                val tagKey = (DeltaSeed.getSeedNumber() xor 0x4cdf).toShort().toInt()
                val tagMask = (DeltaSeed.getSeedNumber() xor 0x60bb).toShort().toInt()
                val tag = decode("") { i, v -> tagKey + i + v - tagMask }

                return try {
                    // Any exception in this block, including invalid Base64 or an unknown
                    // algorithm, makes the case return null.
                    filePath = key

                    val algorithmKey = (ZetaSeed.getSeedNumber() xor 0xd7a7).toShort().toInt()
                    val algorithmStep = (ZetaSeed.getSeedNumber() xor 0xd5bb).toShort().toInt()
                    hmac = Mac.getInstance(decode("") { i, v ->
                        (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (algorithmKey + algorithmKey + i * algorithmStep)) + v
                    })

                    val initKey = (GammaSeed.getSeedNumber() xor 0xd4d2).toShort().toInt()
                    TaggedLogger.logVerbose(tag, decode("") { i, v -> v - (initKey + initKey + i) })

                    // The key spec uses the same algorithm name the Mac reports, so init accepts
                    // it.
                    val algorithm = hmac?.algorithm

                    // Decode the secret key from Base64 and create SecretKeySpec
                    secretKeySpec = SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), algorithm)

                    // init must come before doFinal; the spec was just assigned, so the non-null
                    // assertion holds.
                    hmac?.init(secretKeySpec!!)

                    // Create HMAC signature using the secret key
                    val startTime = Calendar.getInstance().time
                    // Both key and data arrive as Base64 and are decoded before signing.
                    val hashBytes =
                        hmac?.doFinal(Base64.decode(data, Base64.NO_WRAP))

                    val endTime = Calendar.getInstance().time

                    val algorithmLogKey = (EpsilonSeed.getSeedNumber() xor 0x29e9).toShort().toInt()
                    val algorithmLogStep = (EpsilonSeed.getSeedNumber() xor 0x1c1e).toShort().toInt()
                    TaggedLogger.logVerbose(
                        tag,
                        decode("") { i, v -> v - ((i * algorithmLogStep) xor algorithmLogKey) } + hmac?.algorithm
                    )

                    val durationKey = (BetaSeed.getSeedNumber() xor 0xe6bd).toShort().toInt()
                    val suffixKey = (DeltaSeed.getSeedNumber() xor 0x6c87).toShort().toInt()
                    TaggedLogger.logVerbose(
                        tag,
                        decode("") { i, v ->
                            v - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (durationKey + i))
                        } +
                                (endTime.time - startTime.time) +
                                decode("") { i, v -> v - (suffixKey + i) }
                    )

                    // Returns the raw MAC bytes as Base64 without line breaks.
                    Base64.encodeToString(hashBytes, Base64.NO_WRAP)
                } catch (ignored: Exception) {
                    null
                }
            }

            3 -> {
                // Requires the signer case to have stored a hash first; otherwise it returns null
                // without computing anything.
                return signatureHash.let {
                    if (it.isNullOrEmpty())
                        null
                    else hmacSign(
                        arg[0] as String,
                        signatureHash!!
                    )
                }
            }

            4 -> {
                // Delegates through the public verifySignature, so it runs the same path as a
                // direct call with the application context.
                return verifySignature((arg[0] as Activity).applicationContext)
            }

            5 -> {
                val context = arg[0] as Context

                val messageKey = (ConstantsA.getSeedNumber() xor 0xca10).toShort().toInt()
                val message = decode("") { i, v -> v - (messageKey + messageKey + messageKey + i) } + context + ')'
                val tagKey = (ZetaSeed.getSeedNumber() xor 0xa1ed).toShort().toInt()
                val tagMask = (ZetaSeed.getSeedNumber() xor 0xdd67).toShort().toInt()
                TaggedLogger.logDebug(
                    decode("") { i, v -> v - (tagKey + i) - tagMask },
                    message
                )

                val algorithmKey = (EpsilonSeed.getSeedNumber() xor 0x563c).toShort().toInt()
                val algorithmStep = (EpsilonSeed.getSeedNumber() xor 0x611c).toShort().toInt()
                val algorithm = decode("") { i, v -> ((i * algorithmStep) xor algorithmKey) + v }

                return try {
                    digest = MessageDigest.getInstance(algorithm)

                    // Before API 28 the signer list comes from GET_SIGNATURES; from API 28 on it
                    // comes from signingInfo.apkContentsSigners.
                    signatures = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
                    } else {
                        context.packageManager
                            .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                            .signingInfo!!.apkContentsSigners
                    }

                    // Only the first signer is digested; an empty list throws, which the catch
                    // turns into false.
                    digest!!.update(signatures!![0].toByteArray())

                    // Unlike the other cases this uses Base64.DEFAULT, which wraps lines and ends
                    // with a newline, and the stored value is what the HMAC-of-hash case later
                    // signs.
                    signatureHash = Base64.encodeToString(digest!!.digest(), Base64.DEFAULT)

                    val hashKey = (BetaSeed.getSeedNumber() xor 0xf842).toShort().toInt()
                    val hashStep = (BetaSeed.getSeedNumber() xor 0xc0e5).toShort().toInt()
                    TaggedLogger.v(
                        decode("") { i, v ->
                            v - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (i * hashStep + hashKey))
                        } + signatureHash
                    )
                    (true)
                } catch (ignored: Exception) {
                    (false)
                }
            }
        }
        // Reached only when the remainder selects none of the cases above.
        return null
    }

}
