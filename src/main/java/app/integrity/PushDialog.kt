/*
 * Builds a custom Android dialog with a title, a message, an optional image and up to three
 * buttons, whose views come from a data-binding layout inflated when the dialog is built. Each
 * public setter passes an action code and its arguments to the private dispatch, which picks a
 * branch from the remainder of that code modulo a divisor built from DispatchSeed. Branches that
 * take a resource id turn it into a string and call the matching text setter, which then reaches
 * the branch that writes the views. Button listeners live in lateinit fields that the companion
 * object reads and writes through dispatchListener, so a listener must be set before it is read.
 * The init block derives ten key strings, then installs the layout and attaches the button click
 * handlers.
 */
package app.integrity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import com.quarenex.localpayplatform.R

class PushDialog (context: Context) : Dialog (context) {
    /**
     * Each of the ten key fields is assigned exactly once in init, through a per-character
     * transform of its encoded form.
     */
    private val firstKey: String
    private val secondKey: String
    private val thirdKey: String
    private val fourthKey: String
    private val fifthKey: String
    private val sixthKey: String
    private val seventhKey: String
    private val eighthKey: String
    private val ninthKey: String
    private val tenthKey: String

    /**
     * The three listener fields are lateinit: reading one before any setter or companion write
     * throws UninitializedPropertyAccessException.
     */
    lateinit var positiveListener: DialogInterface.OnClickListener

    lateinit var negativeListener: DialogInterface.OnClickListener

    lateinit var neutralListener: DialogInterface.OnClickListener

    /**
     * Property initializers and init blocks run in declaration order, so the binding already
     * exists when init calls setContentView with its root. It is inflated with no parent and not
     * attached.
     */
    var binding: PushDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_push , null, false)

    init {

        // Each key is decoded once from its encoded form with seeds read just before the loop.
        val firstSeed = (SeedProvider.getIntValue() xor 0xffffa2d9.toInt()).toShort().toInt()
        // For each character, a cipher is chosen by its code, the code is decoded, shifted by the
        // seed xor the index, and re-encoded. The seed is cut to 16 signed bits by
        // toShort().toInt(), so a raw 0x12345 becomes 0x2345, which is 9029.
        firstKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                cipher.encode(cipher.decode(ch.code) - (firstSeed xor index)).toChar() }
            .joinToString("")

        // The two halves are read by separate calls, each xored with its own constant before being
        // cut to 16 bits.
        val secondSeedA = (RuntimeEntropy.cachedSeed() xor 0x7d79).toShort().toInt()
        val secondSeedB = (RuntimeEntropy.cachedSeed() xor 0x4562).toShort().toInt()
        secondKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // Here the shift is added: seed A, the index and seed B all go onto the decoded
                // code.
                cipher.encode(secondSeedA + index + cipher.decode(ch.code) + secondSeedB).toChar() }
            .joinToString("")

        val thirdSeed = (TokenGenerator.nextSeedA() xor 0xffffa0b1.toInt()).toShort().toInt()
        thirdKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // The shift is subtracted and grows by one per position, because the index is
                // added to the seed.
                cipher.encode(cipher.decode(ch.code) - (thirdSeed + index)).toChar() }
            .joinToString("")

        val fourthSeed = (RuntimeEntropy.cachedSeed() xor 0x3dc1).toShort().toInt()
        fourthKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // The seed counts three times, plus the index, and the total is added to the
                // decoded code.
                cipher.encode(fourthSeed + fourthSeed + fourthSeed + index + cipher.decode(ch.code)).toChar() }
            .joinToString("")

        val fifthSeedA = (TokenGenerator.nextSeedA() xor 0xffffdb26.toInt()).toShort().toInt()
        val fifthSeedB = (TokenGenerator.nextSeedA() xor 0xffffefd6.toInt()).toShort().toInt()
        fifthKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // The shift subtracts seed A plus the index, then adds seed B back.
                cipher.encode(cipher.decode(ch.code) - (fifthSeedA + index) + fifthSeedB).toChar() }
            .joinToString("")

        val sixthSeed = (ObfuscationSlots.getSeedHash() xor 0x138f).toShort().toInt()
        sixthKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // The lookup table is indexed modulo its size, so strings longer than the table
                // wrap around to its start. An empty table would make the modulo throw
                // ArithmeticException.
                cipher.encode((ShortLookup.table[index % ShortLookup.table.size].toInt() xor (sixthSeed + sixthSeed + index)) +
                        cipher.decode(ch.code)).toChar() }
            .joinToString("")

        val seventhSeed = (ObfuscationSlots.getSeedHash() xor 0x6eeb).toShort().toInt()
        seventhKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // The shift is the seed xor the index, added to the decoded code.
                cipher.encode((seventhSeed xor index) + cipher.decode(ch.code)).toChar() }
            .joinToString("")

        val eighthSeed = (XorShiftRandom.getHashSeed() xor 0x3937).toShort().toInt()
        eighthKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // Three times the seed plus the index is subtracted from the decoded code.
                cipher.encode(cipher.decode(ch.code) - (eighthSeed + eighthSeed + eighthSeed + index)).toChar() }
            .joinToString("")

        val ninthSeedA = (TokenGenerator.nextSeedA() xor 0xffff9ce1.toInt()).toShort().toInt()
        val ninthSeedB = (TokenGenerator.nextSeedA() xor 0xffffa1c1.toInt()).toShort().toInt()
        ninthKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // Seed A plus the index and then seed B are both subtracted.
                cipher.encode(cipher.decode(ch.code) - (ninthSeedA + index) - ninthSeedB).toChar() }
            .joinToString("")

        val tenthSeedA = (SeedGenerator.getCachedHash() xor 0x2a96).toShort().toInt()
        val tenthSeedB = (SeedGenerator.getCachedHash() xor 0x7943).toShort().toInt()
        tenthKey = "".mapIndexed { index, ch ->
                val cipher = CharCipher.forCode(ch.code)
                // Multiplication binds tighter than the infix xor, so this is (index * seedB) xor
                // seedA. At index 0 the shift is just seedA.
                cipher.encode((index * tenthSeedB xor tenthSeedA) + cipher.decode(ch.code)).toChar() }
            .joinToString("")

        // A transparent window background leaves only the layout's own drawing visible. The safe
        // call skips this step when there is no window.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        // Click handlers are attached only here. Later button setters replace only the stored
        // listener fields, not these handlers.
        binding.positiveButton?.setOnClickListener(DialogPrimaryClickListener(this))
        binding.negativeButton?.setOnClickListener(DismissNotifyClickListener(this))
        binding.neutralButton?.setOnClickListener(DialogSecondaryClickListener(this))
    }

    /**
     * This override routes through dispatch and never calls the Dialog implementation.
     */
    override fun setTitle(titleId: Int) {
        dispatch(383041, titleId)
    }

    fun setMessageText(text: String) {
        dispatch(196186, text)
    }

    fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener) {
        dispatch(18689, textId, listener)
    }

    fun setPositiveButtonText(text: String, listener: DialogInterface.OnClickListener) {
        dispatch(331647, text, listener)
    }

    fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener) {
        dispatch(275596, textId, listener)
    }

    fun setNegativeButtonText(text: String, listener: DialogInterface.OnClickListener) {
        dispatch(60731, text, listener)
    }

    fun setNeutralButton(textId: Int, listener: DialogInterface.OnClickListener) {
        dispatch(401715, textId, listener)
    }

    fun setNeutralButtonText(text: String, listener: DialogInterface.OnClickListener) {
        dispatch(326980, text, listener)
    }

    fun setTitleText(text: String) {
        dispatch(219548, text)
    }

    fun setMessageResource(resId: Int) {
        dispatch(322302, resId)
    }

    /**
     * A null bitmap leaves the image view unchanged.
     */
    fun setImage(bitmap: Bitmap?) {
        dispatch(406378, bitmap)
    }

    fun setImageWithDescription(bitmap: Bitmap?, description: String) {
        dispatch(331643, bitmap, description)
    }

    /**
     * Gives callers raw access to dispatch with any action code. The result is always null,
     * because dispatch returns null on every path.
     */
    fun invokeAction(action: Int, vararg args: Any?): Any? {
        return dispatch(action, *args)
    }

    // Routes each public call to its body by the remainder of its action code.
    private fun dispatch(action: Int, vararg args: Any?): Any? {
        // The divisor is recomputed on every call. A remainder with no branch, including any
        // negative remainder from a negative action code, does nothing.
        when (action % (0xbba8b32 xor DispatchSeed.current())) {
            1 -> {
                // Forwards with an empty description.
                setImageWithDescription(args[0] as Bitmap?, "")
            }
            2 -> {
                val bitmap = args[0] as Bitmap?
                val description = args[1] as String
                // The image view is updated and made visible only when the bitmap is non-null.
                bitmap?.let {
                    binding.imageView?.setImageBitmap(bitmap)
                    binding.imageView?.contentDescription = description
                    binding.imageView.visibility = VISIBLE
                }
            }
            3 -> {
                // Context.getString throws Resources.NotFoundException for an unknown id before
                // any view changes.
                setMessageText(context.getString(args[0] as Int))
            }
            4 -> {
                val text = args[0] as String
                binding.messageView.text = text
            }
            5 -> {
                val resId = args[0] as Int
                val listener = args[1] as DialogInterface.OnClickListener
                val text = context.getString(resId)
                setPositiveButtonText(text, listener)
            }
            // Sets the text, stores the listener, and shows both the button and its divider.
            6 -> {
                val text = args[0] as String
                val listener = args[1] as DialogInterface.OnClickListener
                binding.positiveButton.text = text
                positiveListener = listener
                binding.positiveButton.visibility = VISIBLE
                binding.positiveDivider.visibility = VISIBLE
            }
            7 -> {
                val resId = args[0] as Int
                val listener = args[1] as DialogInterface.OnClickListener
                val text = context.getString(resId)
                setNegativeButtonText(text, listener)
            }
            8 -> {
                val text = args[0] as String
                val listener = args[1] as DialogInterface.OnClickListener
                binding.negativeButton.text = text
                negativeListener = listener
                binding.negativeButton.visibility = VISIBLE
                binding.negativeDivider.visibility = VISIBLE
            }
            9 -> {
                val resId = args[0] as Int
                val listener = args[1] as DialogInterface.OnClickListener
                val text = context.getString(resId)
                setNeutralButtonText(text, listener)
            }
            // Unlike the positive and negative branches, the neutral branch has no divider to
            // show.
            10 -> {
                val text = args[0] as String
                val listener = args[1] as DialogInterface.OnClickListener
                binding.neutralButton.text = text
                neutralListener = listener
                binding.neutralButton.visibility = VISIBLE
            }
            11 -> {
                // A non-String argument here throws ClassCastException.
                binding.titleView.text = args[0] as String
            }
            19 -> {
                setTitleText(context.getString(args[0] as Int))
            }
        }
        // Views are changed in place, so no branch produces a value.
        return null
    }

    companion object {
        @JvmStatic
        fun getPositiveListener(source: PushDialog): DialogInterface.OnClickListener { return dispatchListener(4684, source) as DialogInterface.OnClickListener }
        @JvmStatic
        fun setPositiveListener(target: PushDialog, listener: DialogInterface.OnClickListener) { dispatchListener(448432, target, listener) }
        @JvmStatic
        fun getNegativeListener(source: PushDialog): DialogInterface.OnClickListener { return dispatchListener(247577, source) as DialogInterface.OnClickListener }
        @JvmStatic
        fun setNegativeListener(target: PushDialog, listener: DialogInterface.OnClickListener) { dispatchListener(453104, target, listener) }
        @JvmStatic
        fun setNeutralListener(target: PushDialog, listener: DialogInterface.OnClickListener) { dispatchListener(284949, target, listener) }
        @JvmStatic
        fun getNeutralListener(source: PushDialog): DialogInterface.OnClickListener { return dispatchListener(439089, source) as DialogInterface.OnClickListener }

        // Reads or writes a listener of the given dialog; only reads return a value.
        @JvmStatic
        fun dispatchListener(action: Int, vararg args: Any?): Any? {
            // Stays null for write branches, so only remainders 13 to 15 return a listener.
            // Branches 16 to 18 assign and then return null.
            var listener: DialogInterface.OnClickListener? = null
            when (action % (0xbba8b32 xor DispatchSeed.current())) {
                // Reading a listener that was never set throws from lateinit access.
                13 -> listener = (args[0] as PushDialog).positiveListener
                14 -> listener = (args[0] as PushDialog).negativeListener
                15 -> listener = (args[0] as PushDialog).neutralListener
                // args[1] must be a non-null OnClickListener, otherwise the cast throws before any
                // assignment.
                16 -> (args[0] as PushDialog).positiveListener = args[1] as DialogInterface.OnClickListener
                17 -> (args[0] as PushDialog).negativeListener = args[1] as DialogInterface.OnClickListener
                18 -> (args[0] as PushDialog).neutralListener = args[1] as DialogInterface.OnClickListener
                else -> return null
            }
            // Unmatched remainders have already returned null through the else branch.
            return listener
        }
    }
}
