/*
 * Holds a set of text values that are built once when the object initializes, each from a literal
 * processed one code point at a time, alongside several integer code constants. Each text block
 * first derives one or two 16-bit keys from a seed source XORed with a fixed mask. For every code
 * point it then picks a CharCipher by that code and decodes the point. It shifts the decoded value
 * by the key, mixed with the running index and sometimes a ShortLookup.table entry, and encodes
 * the result back. The TEXT fields are fixed once built, the shared fields are writable directly,
 * and the setting fields also have paired get and set methods.
 */
package app.integrity

object AppConfig {

    // 각 문자열은 런타임 키 값으로 코드 포인트 단위로 복호화된다

    @JvmField
    val FIRST_TEXT: String = run {
        // toShort keeps only the low 16 bits and toInt sign-extends them, so every key lies in
        // -32768..32767; for example 0x1ABCD becomes 0xABCD, which reads back as -21555.
        val s3 = (XorShiftRandom.getHashSeed() xor 0x7d4e).toShort().toInt()
        val s4 = (XorShiftRandom.getHashSeed() xor 0x23f9).toShort().toInt()
        buildString {
            var idx = 0
            // idx counts the code points already appended, so equal characters at different
            // positions receive different shifts.
            for (ch in "") {
                // The cipher is chosen from the input code itself, and the same instance k both
                // decodes the input and encodes the shifted value.
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // appendCodePoint writes one or two UTF-16 chars depending on the value and throws
                // IllegalArgumentException if the encoded value is not a valid code point.
                appendCodePoint(k.encode(x + s3 + idx - s4))
                idx++
            }
        }
    }

    /**
     * A const val is inlined at each Kotlin use site at compile time, so reading these codes does
     * not trigger the text initializers of the object.
     */
    const val CODE_1005 = 1005

    @JvmField
    val SECOND_TEXT: String = run {
        // 0xffffc762 is a Long literal beyond Int range, so toInt gives a negative Int; after the
        // toShort that follows, only its low 16 bits affect the key.
        val s3 = (SeedProvider.getIntValue() xor 0xffffc762.toInt()).toShort().toInt()
        val s4 = (SeedProvider.getIntValue() xor 0xffffce7c.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // idx % table.size cycles through ShortLookup.table so any text length is covered,
                // which needs a non-empty table or the modulo throws ArithmeticException; the
                // table entry is XORed with s3 + s3 + idx * s4 and the result is added to x.
                appendCodePoint(k.encode((ShortLookup.table[idx % ShortLookup.table.size].toInt() xor (s3 + s3 + idx * s4)) + x))
                idx++
            }
        }
    }

    const val CODE_1200000 = 1200000

    @JvmField
    val THIRD_TEXT: String = run {
        val s3 = (TokenGenerator.nextSeedA() xor 0xffff9314.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // With s3 = 5, the code point at idx 2 is decoded and then lowered by 5 + 5 + 2 =
                // 12 before encoding.
                appendCodePoint(k.encode(k.decode(ch.code) - (s3 + s3 + idx)))
                idx++
            }
        }
    }

    const val CODE_2008 = 2008

    @JvmField
    val FOURTH_TEXT: String = run {
        val s3 = (MersenneTwister.getSeedInt() xor 0xffff8712.toInt()).toShort().toInt()
        val s4 = (MersenneTwister.getSeedInt() xor 0xffffba70.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // The parentheses compute idx * s4 before the XOR; with s4 = 3, s3 = 1 and idx 2
                // the shift is 6 xor 1 = 7.
                appendCodePoint(k.encode(x - ((idx * s4) xor s3)))
                idx++
            }
        }
    }

    const val CODE_2000 = 2000

    @JvmField
    val FIFTH_TEXT: String = run {
        val s3 = (ObfuscationSlots.getSeedHash() xor 0x1823).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // With s3 = 10 at idx 1, the table entry is XORed with 11 and that amount is
                // subtracted from x.
                appendCodePoint(k.encode(x - (ShortLookup.table[idx % ShortLookup.table.size].toInt() xor (s3 + idx))))
                idx++
            }
        }
    }

    const val CODE_1123 = 1123

    @JvmField
    val SIXTH_TEXT: String = run {
        val s3 = (RuntimeEntropy.cachedSeed() xor 0x6611).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // s3 xor idx only changes the bits that idx sets, so with s3 = 8 the first four
                // shifts are 8, 9, 10, 11.
                appendCodePoint(k.encode(k.decode(ch.code) - (s3 xor idx)))
                idx++
            }
        }
    }

    const val CODE_2001 = 2001

    @JvmField
    val SEVENTH_TEXT: String = run {
        // The two cachedSeed reads use masks with different low 16 bits, so s5 and s6 differ even
        // when both reads return the same value.
        val s5 = (RuntimeEntropy.cachedSeed() xor 0xd07).toShort().toInt()
        val s6 = (RuntimeEntropy.cachedSeed() xor 0x6911).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // The added amount s5 + s6 + idx grows by one per position, for example 7, 8, 9
                // when s5 + s6 = 7.
                appendCodePoint(k.encode(s5 + idx + x + s6))
                idx++
            }
        }
    }

    const val CODE_300 = 300

    @JvmField
    val EIGHTH_TEXT: String = run {
        val s9 = (TokenGenerator.nextSeedA() xor 0xfffff9f2.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                appendCodePoint(k.encode(k.decode(ch.code) - (s9 + idx)))
                idx++
            }
        }
    }

    const val CODE_9100 = 9100

    @JvmField
    val NINTH_TEXT: String = run {
        val s3 = (SeedGenerator.getCachedHash() xor 0x6cae).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // s3 counts three times plus idx, so with s3 = 2, position 0 adds 6 and position 4
                // adds 10.
                appendCodePoint(k.encode(s3 + s3 + s3 + idx + k.decode(ch.code)))
                idx++
            }
        }
    }

    const val CODE_2003 = 2003

    @JvmField
    val TENTH_TEXT: String = run {
        val s4 = (XorShiftRandom.getHashSeed() xor 0x1061).toShort().toInt()
        val s5 = (XorShiftRandom.getHashSeed() xor 0x67a7).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // The net shift is s5 - s4 - idx, which falls by one per position; with s4 = 3 and
                // s5 = 10 it runs 7, 6, 5.
                appendCodePoint(k.encode(k.decode(ch.code) - (s4 + idx) + s5))
                idx++
            }
        }
    }

    @JvmField
    val ELEVENTH_TEXT: String = run {
        val s3 = (SeedGenerator.getCachedHash() xor 0x246a).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // This is the same table mix as SECOND_TEXT, but with no per-index multiplier.
                appendCodePoint(k.encode((ShortLookup.table[idx % ShortLookup.table.size].toInt() xor (s3 + s3 + idx)) + x))
                idx++
            }
        }
    }

    @JvmField
    val TWELFTH_TEXT: String = run {
        val s4 = (TokenGenerator.nextSeedA() xor 0xffffb022.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // Here s4 xor idx is added to the decoded value rather than subtracted from it.
                appendCodePoint(k.encode((s4 xor idx) + k.decode(ch.code)))
                idx++
            }
        }
    }

    @JvmField
    val THIRTEENTH_TEXT: String = run {
        val s3 = (SeedGenerator.getCachedHash() xor 0x3874).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // This is the subtracting counterpart of NINTH_TEXT's 3 * s3 + idx shift.
                appendCodePoint(k.encode(k.decode(ch.code) - (s3 + s3 + s3 + idx)))
                idx++
            }
        }
    }

    @JvmField
    var firstSharedText: String = run {
        val s4 = (SeedGenerator.getCachedHash() xor 0x7817).toShort().toInt()
        val s5 = (SeedGenerator.getCachedHash() xor 0x471b).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // Subtracting (s4 + idx) and then s5 is the same as subtracting s4 + s5 + idx.
                appendCodePoint(k.encode(k.decode(ch.code) - (s4 + idx) - s5))
                idx++
            }
        }
    }

    @JvmField
    var secondSharedText: String = run {
        val s5 = (SeedProvider.getIntValue() xor 0xffff9177.toInt()).toShort().toInt()
        val s6 = (SeedProvider.getIntValue() xor 0xffffbe80.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // Multiplication binds tighter than the infix xor, so the amount added is (idx *
                // s6) xor s5.
                appendCodePoint(k.encode((idx * s6 xor s5) + k.decode(ch.code)))
                idx++
            }
        }
    }

    @JvmField
    var thirdSharedText: String = run {
        val s8 = (TokenGenerator.nextSeedA() xor 0xffffc321.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // With s8 = 4, position 0 adds 8 and each later position adds one more.
                appendCodePoint(k.encode(s8 + s8 + idx + k.decode(ch.code)))
                idx++
            }
        }
    }

    @JvmField
    var fourthSharedText: String = run {
        val s5 = (RuntimeEntropy.cachedSeed() xor 0x5846).toShort().toInt()
        val s6 = (RuntimeEntropy.cachedSeed() xor 0x20fc).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // The XOR mask idx * s6 + s5 changes with position, and the mixed amount is
                // subtracted from x.
                appendCodePoint(k.encode(x - (ShortLookup.table[idx % ShortLookup.table.size].toInt() xor (idx * s6 + s5))))
                idx++
            }
        }
    }

    @JvmField
    var firstSettingText: String = run {
        val s3 = (SeedProvider.getIntValue() xor 0xffffb74a.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                appendCodePoint(k.encode(s3 + idx + k.decode(ch.code)))
                idx++
            }
        }
    }

    /**
     * Any string replaces the built default, including an empty one, and every later reader of the
     * single object instance sees it.
     */
    fun setFirstSettingText(text: String) {
        firstSettingText = text
    }

    fun getFirstSettingText(): String {
        return firstSettingText
    }

    @JvmField
    var secondSettingText: String = run {
        val s3 = (SeedGenerator.getCachedHash() xor 0x5fe7).toShort().toInt()
        val s4 = (SeedGenerator.getCachedHash() xor 0x594c).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // The order of + and - does not change the result, which is x + s3 - s4 + idx.
                appendCodePoint(k.encode(s3 + idx + k.decode(ch.code) - s4))
                idx++
            }
        }
    }

    fun setSecondSettingText(text: String) {
        secondSettingText = text
    }

    fun getSecondSettingText(): String {
        return secondSettingText
    }

    @JvmField
    var thirdSettingText: String = run {
        val s5 = (XorShiftRandom.getHashSeed() xor 0x4792).toShort().toInt()
        val s6 = (XorShiftRandom.getHashSeed() xor 0x70e1).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                val x = k.decode(ch.code)
                // The table entry is XORed with s5 + s5 + idx * s6 and then added to x.
                appendCodePoint(k.encode((ShortLookup.table[idx % ShortLookup.table.size].toInt() xor (s5 + s5 + idx * s6)) + x))
                idx++
            }
        }
    }

    fun setThirdSettingText(text: String) {
        thirdSettingText = text
    }

    fun getThirdSettingText(): String {
        return thirdSettingText
    }

    @JvmField
    var fourthSettingText: String = run {
        val s4 = (MersenneTwister.getSeedInt() xor 0xffff9701.toInt()).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // With s4 = 7, position 0 subtracts 14 and position 3 subtracts 17.
                appendCodePoint(k.encode(k.decode(ch.code) - (s4 + s4 + idx)))
                idx++
            }
        }
    }

    fun setFourthSettingText(text: String) {
        fourthSettingText = text
    }

    fun getFourthSettingText(): String {
        return fourthSettingText
    }

    @JvmField
    var fifthSettingText: String = run {
        val s3 = (XorShiftRandom.getHashSeed() xor 0x4f98).toShort().toInt()
        val s4 = (XorShiftRandom.getHashSeed() xor 0x1cab).toShort().toInt()
        buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                // This is FOURTH_TEXT's XOR shift with the XorShiftRandom keys s3 and s4.
                appendCodePoint(k.encode(k.decode(ch.code) - ((idx * s4) xor s3)))
                idx++
            }
        }
    }

    fun setFifthSettingText(text: String) {
        fifthSettingText = text
    }

    fun getFifthSettingText(): String {
        return fifthSettingText
    }
}
