/*
 * Handles messages for a PaceResultActivity on the Looper of the thread that built it.
 * handleMessage forwards each Message to dispatchMessage with a fixed key. In case 3 there,
 * msg.what 1 shows and 2 dismisses the activity's progress indicator. What 3 dismisses it,
 * assembles a message text and shows it as a short Toast. Other what values get no action.
 */
package app.integrity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quarenex.common.ocr.PaceResultActivity;

public class ResultMessageHandler extends Handler {

	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so constructing on
	 * a thread without one throws.
	 */
	private ResultMessageHandler(final PaceResultActivity activity) {
		this.activity = activity;
	}

	public ResultMessageHandler(PaceResultActivity activity, AccessTag tag) {
		this(activity);
	}

	private Object dispatchMessage(int key, Object ... args) {
		switch (key % (ConstantsA.nextInt() ^ 0xbba8b32)) {
			case 3:
				Message msg = (Message) args[0];
				super.handleMessage(msg);
				switch (msg.what) {
					case 1:
						PaceResultActivity.showProgressFor(this.activity);
						break;
					case 2:
						PaceResultActivity.dismissProgressFor(this.activity);
						break;
					case 3:
						PaceResultActivity.dismissProgressFor(this.activity);
						// the first decoded string is built and discarded
						short firstKey = (short) (HandlerKey.value() ^ 0x5336);
						int[] firstChars = new int["".length()];
						CodePointReader firstReader = new CodePointReader("");
						int firstLength = 0;
						while (firstReader.hasNext()) {
							int codePoint = firstReader.next();
							CharCipher cipher = CharCipher.forCodePoint(codePoint);
							firstChars[firstLength] = cipher.encode(firstKey + firstLength + cipher.decode(codePoint));
							firstLength++;
						}
						new String(firstChars, 0, firstLength);
						// Key and offset come from HandlerSalt.value() XOR constants, truncated to
						// 16 bits.
						short secondKey = (short) (HandlerSalt.value() ^ 0xffff948c);
						short secondOffset = (short) (HandlerSalt.value() ^ 0xffffafde);
						int[] secondChars = new int["".length()];
						CodePointReader secondReader = new CodePointReader("");
						int secondLength = 0;
						while (secondReader.hasNext()) {
							int codePoint = secondReader.next();
							CharCipher cipher = CharCipher.forCodePoint(codePoint);
							secondChars[secondLength] = cipher.encode(secondKey + secondLength + cipher.decode(codePoint) - secondOffset);
							secondLength++;
						}
						String text = new String(secondChars, 0, secondLength);
						Toast.makeText(
								this.activity.getApplicationContext(),
								text,
								Toast.LENGTH_SHORT).show();
						break;
				}
				;
				return null;
			default:
				return null;
		}
	}

	public Object dispatch(int key, Object ... args) {
		return dispatchMessage(key, args);
	}

	@Override
	public void handleMessage(Message message) {
		dispatchMessage(448419, (Object) message); 	}
	/**
	 * Kept as a strong reference for the handler's lifetime; each handled what value passes it to
	 * PaceResultActivity.
	 */
	public final PaceResultActivity activity;

}
