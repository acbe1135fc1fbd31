/*
 * Dialog button handler that sends the user to the app's update address. When init info and its
 * update URI are both non-null, it parses the URI and builds an Intent whose action is decoded by
 * shifting code points. It then runs the pre-launch hook, starts the activity and finishes the
 * host. If either value is null, the click does nothing.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.quarenex.localpayplatform.base.LocalPayApp

class UpdateClickListener(val host: AbstractWebActivity) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, which: Int) {
        LocalPayApp.getInstance().appInitInfo?.appUpadteURI?.let { url ->
            val updateUri = Uri.parse(url)
            // Decode the intent action
            val key = (TokenGenerator.nextSeedA() xor 0xffffeb77.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // The shift is the key xor the index, so each position gets its own offset.
                codes[length] = codec.encode(codec.decode(codePoint) - (key.toInt() xor length))
                length++
            }
            val intent: Intent =
                Intent(
                    String(codes, 0, length),
                    updateUri
                )

            // Any Exception from the hook is swallowed, so the activity launch and finish still go
            // ahead.
            try {
                ActivityLaunchHook.beforeLaunch()
            } catch (exception: Exception) {
            }
            this.host.startActivity(intent)
            // Finishing right after startActivity closes the host once the update screen has been
            // requested.
            this.host.finish()
        }
    }
}
