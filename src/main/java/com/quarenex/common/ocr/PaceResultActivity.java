/*
 * Shows the outcome of an ID card recognition and hands a result back to the activity that started
 * it. onCreate reads two int extras from the launching Intent. When the result type is 1 it hides
 * the detection views and starts IdCardImageTask; any other value builds a title and a partly bold
 * description, then starts RecognitionTask. reset copies the static RecognitionResult fields into
 * edit fields and picks the visible rows by comparing idType with three runtime-decoded strings.
 * finishWithResult and onBackPressed put extras into an Intent, set OK or CANCELED and finish.
 * Static accessors and the two dispatch methods expose fields and private methods to other classes
 * by a numeric id.
 */
package com.quarenex.common.ocr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendedex.decrypt.XPaceIdCardDecrypt;
import com.quarenex.localpayplatform.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.integrity.FieldValueHelper;
import app.integrity.ObfuscationSlots;
import app.integrity.XorShiftRandom;
import app.integrity.CancelClickListener;
import app.integrity.IdCardImageTask;
import app.integrity.SeedProvider;
import app.integrity.CharCipher;
import app.integrity.CharCursor;
import app.integrity.ResultClickListener;
import app.integrity.SendImageClickListener;
import app.integrity.RecognitionTask;
import app.integrity.PseudoRandom;
import app.integrity.RecognitionResult;
import app.integrity.RuntimeEntropy;
import app.integrity.ResultCancelListener;
import app.integrity.SeedGenerator;
import app.integrity.ResultMessageHandler;
import app.integrity.TokenGenerator;
import app.integrity.MersenneTwister;
import app.integrity.ShortLookup;

/**
 * 인식 결과 처리
 * 
 */
public class PaceResultActivity extends AppCompatActivity {

	/**
	 * Assigned in onCreate to the newest instance; onDestroy does not clear it, so it can outlive
	 * the screen it refers to.
	 */
	public static PaceResultActivity instance;
	/**
	 * Filled once by the static initializer below; read through getDecodedLabel and staticDispatch
	 * case 72.
	 */
	public static String decodedLabel = "";

	/**
	 * Null until onCreate creates it; handed to other classes through getLoadTask and
	 * staticDispatch case 41.
	 */
	public ResultMessageHandler loadTask = null;
	/**
	 * Read from the launching Intent with a default of 2 when the extra is absent; no code in this
	 * class reads it afterwards.
	 */
	public int requestMode = 0;
	/**
	 * Intent extra with a default of 0. The value 1 selects the image-only branch of onCreate, and
	 * finishWithResult describes RecognitionResult.idCardImage when it is 0 and imageBytes
	 * otherwise.
	 */
	public int resultType;

	private ProgressBar progressBar;
	/**
	 * Non-null only while a dialog made by showProgress has not yet gone through dismissProgress.
	 */
	public Dialog progressDialog;
	boolean isBusy;

	/**
	 * These five views are looked up in reset, not in onCreate, so their getters return null until
	 * reset has run once.
	 */
	public ViewGroup licenseCheckLayout;
	public ImageView resultImage;
	public TextView idTypeView;
	public EditText nameEdit;
	public EditText issueDateEdit;
	public EditText licenseCheckEdit;

	/**
	 * Starts as a decoded string set in the constructor and can be replaced through setIdType or
	 * staticDispatch case 45; reset compares it with three decoded type strings.
	 */
	public String idType;
	public String filePath;
	public String fileName;
	public String resultText;
	public String pendingName;
	public String pendingText;
	/**
	 * Set to null in the constructor and only read in finishWithResult, where it is described when
	 * resultType is not 0.
	 */
	public byte[] imageBytes;

	static {
		// Embedded strings are decoded character by character at runtime
		short key = (short) (ObfuscationSlots.seed() ^ 0x4b15);
		// Each decoding block in this class follows one pattern: a short key from a seed XOR a
		// constant, then one output code per input character. The cast keeps only the low 16 bits,
		// so 0x12345 becomes 0x2345.
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int c = cursor.next();
			CharCipher cipher = CharCipher.of(c);
			// The shift grows with the position: character 0 gets 3*key added, character 1 gets
			// 3*key+1, and so on, before the cipher chosen for that character re-encodes it.
			codes[length] = cipher.encode(key + key + key + length + cipher.decode(c));
			length++;
		}
		// Only the count of codes actually written is turned into the string, not the full array.
		decodedLabel = new String(codes, 0, length);
	}

	public PaceResultActivity() {
		// The constructor decodes the starting idType by subtracting 2*key plus the position from
		// each character, and clears the image buffer.
		short key = (short) (RuntimeEntropy.seed() ^ 0x4816);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int c = cursor.next();
			CharCipher cipher = CharCipher.of(c);
			codes[length] = cipher.encode(cipher.decode(c) - (key + key + length));
			length++;
		}
		idType = new String(codes, 0, length);
		imageBytes = null;
	}

	/**
	 * These static pass-throughs give other classes access to fields and private methods.
	 * setIdType returns its argument so a caller can use the assignment as a value.
	 */
	public static String getDecodedLabel() {
		return decodedLabel;
	}

	public static int getResultType(PaceResultActivity activity) {
		return activity.resultType;
	}

	public static String getIdType(PaceResultActivity activity) {
		return activity.idType;
	}

	public static String setIdType(PaceResultActivity activity, String idType) {
		activity.idType = idType;
		return idType;
	}

	/**
	 * Reaches the private showProgress from outside the class.
	 */
	public static void showProgressFor(PaceResultActivity activity) {
		activity.showProgress();
	}

	/**
	 * Reaches the private dismissProgress from outside the class.
	 */
	public static void dismissProgressFor(PaceResultActivity activity) {
		activity.dismissProgress();
	}

	public static ResultMessageHandler getLoadTask(PaceResultActivity activity) {
		return activity.loadTask;
	}

	public static EditText getLicenseCheckEdit(PaceResultActivity activity) {
		return activity.licenseCheckEdit;
	}

	public static EditText getIssueDateEdit(PaceResultActivity activity) {
		return activity.issueDateEdit;
	}

	public static EditText getNameEdit(PaceResultActivity activity) {
		return activity.nameEdit;
	}

	public static ImageView getResultImage(PaceResultActivity activity) {
		return activity.resultImage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.activity_pace_result);

		TextView tv = (TextView) findViewById(R.id.tv_title);

		Intent intent = getIntent();
		short modeKey = (short) (ObfuscationSlots.seed() ^ 0x10b5);
		short modeKey2 = (short) (ObfuscationSlots.seed() ^ 0x20c6);
		int[] modeCodes = new int["".length()];
		CharCursor modeCursor = new CharCursor("");
		int modeLength = 0;
		while (modeCursor.hasNext()) {
			int c = modeCursor.next();
			CharCipher cipher = CharCipher.of(c);
			// Each character loses its position, modeKey and modeKey2. The decoded string names
			// the extra that becomes requestMode.
			modeCodes[modeLength] = cipher.encode(cipher.decode(c) - (modeKey + modeLength) - modeKey2);
			modeLength++;
		}
		// A missing extra gives 2.
		requestMode = intent.getIntExtra(new String(modeCodes, 0, modeLength), 2);

		// getIntent returns the same Intent, so this re-read does not change which extras are
		// seen.
		intent = getIntent();
		short typeKey = (short) (SeedProvider.seed() ^ 0xffffd466);
		short typeKey2 = (short) (SeedProvider.seed() ^ 0xfffff1a2);
		int[] typeCodes = new int["".length()];
		CharCursor typeCursor = new CharCursor("");
		int typeLength = 0;
		while (typeCursor.hasNext()) {
			int c = typeCursor.next();
			CharCipher cipher = CharCipher.of(c);
			// Operator precedence makes this (position * typeKey2) XOR typeKey, added to the
			// character. For example, position 2 adds (2*typeKey2) ^ typeKey.
			typeCodes[typeLength] = cipher.encode((typeLength * typeKey2 ^ typeKey) + cipher.decode(c));
			typeLength++;
		}
		// A missing extra gives 0, which takes the non-image branch below.
		resultType = intent.getIntExtra(new String(typeCodes, 0, typeLength), 0);

		// Set before either background task is started further down.
		instance = this;
		// Bound here rather than in reset, so reset's null check on it passes once onCreate has
		// run.
		resultImage = (ImageView) findViewById(R.id.id_result_imageview_result);

		// Created before either task executes, so getLoadTask returns it to anything those tasks
		// call.
		loadTask = new ResultMessageHandler(this, null);

		// Type 1 shows only the image: the detect layout, the cancel button and the image
		// description are hidden.
		if (resultType == 1)
		{
			short titleKey = (short) (TokenGenerator.seed() ^ 0xffffc9de);
			int[] titleCodes = new int["".length()];
			CharCursor titleCursor = new CharCursor("");
			int titleLength = 0;
			while (titleCursor.hasNext()) {
				int c = titleCursor.next();
				CharCipher cipher = CharCipher.of(c);
				// Adds 2*titleKey plus the position to each character.
				titleCodes[titleLength] = cipher.encode(titleKey + titleKey + titleLength + cipher.decode(c));
				titleLength++;
			}
			String title1 = new String(titleCodes, 0, titleLength);
			tv.setText(title1);

			// The same text goes to the header view above and to the activity title.
			setTitle(title1);
			((LinearLayout) findViewById(R.id.id_result_detectLayout)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.id_result_button_cancel)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.id_result_imageview_desc)).setVisibility(View.GONE);
			// Receives this activity; the second argument is passed as null.
			new IdCardImageTask(this, null).execute();
		}
		else
		{
			short titleKey = (short) (PseudoRandom.seed() ^ 0xffffec7f);
			short titleKey2 = (short) (PseudoRandom.seed() ^ 0xffffa42f);
			int[] titleCodes = new int["".length()];
			CharCursor titleCursor = new CharCursor("");
			int titleLength = 0;
			while (titleCursor.hasNext()) {
				int c = titleCursor.next();
				CharCipher cipher = CharCipher.of(c);
				int decoded = cipher.decode(c);
				short[] table = ShortLookup.KEYS;
				// The table index wraps with the modulo, so position 5 with a 4-entry table uses
				// entry 1. Because + binds tighter than ^, the subtracted amount is table entry
				// XOR (position*titleKey2 + titleKey).
				titleCodes[titleLength] = cipher.encode(decoded - (table[titleLength % table.length] ^ titleLength * titleKey2 + titleKey));
				titleLength++;
			}
			String title2 = new String(titleCodes, 0, titleLength);

			tv.setText(title2);
			setTitle(title2);
			TextView tvImDesc = (TextView) findViewById(R.id.id_result_imageview_desc);
			// The description is built from a head, a bold middle and a tail, appended in that
			// order so the span below can find the middle part.
			SpannableStringBuilder builder = new SpannableStringBuilder();

			short headKey = (short) (SeedGenerator.seed() ^ 0xc1f);
			int[] headCodes = new int["".length()];
			CharCursor headCursor = new CharCursor("");
			int headLength = 0;
			while (headCursor.hasNext()) {
				int c = headCursor.next();
				CharCipher cipher = CharCipher.of(c);
				// Adds headKey plus the position.
				headCodes[headLength] = cipher.encode(headKey + headLength + cipher.decode(c));
				headLength++;
			}
			builder.append(new String(headCodes, 0, headLength));

			short boldKey = (short) (TokenGenerator.seed() ^ 0xffff95a4);
			short boldKey2 = (short) (TokenGenerator.seed() ^ 0xfffff845);
			int[] boldCodes = new int["".length()];
			CharCursor boldCursor = new CharCursor("");
			int boldLength = 0;
			while (boldCursor.hasNext()) {
				int c = boldCursor.next();
				CharCipher cipher = CharCipher.of(c);
				// Adds boldKey plus the position and subtracts boldKey2.
				boldCodes[boldLength] = cipher.encode(boldKey + boldLength + cipher.decode(c) - boldKey2);
				boldLength++;
			}
			String boldText = new String(boldCodes, 0, boldLength);
			builder.append(boldText);

			// The span starts at the first occurrence of boldText and covers at most 23
			// characters. Math.min caps the end at the builder's length, which at this point is
			// head plus bold because the tail is not yet appended. With a 10-character head and a
			// 5-character bold part the span is 10 to 15; with a 30-character bold part it is 10
			// to 33.
			builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), builder.toString().indexOf(boldText),
					Math.min(builder.length(), builder.toString().indexOf(boldText) + 23),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			short tailKey = (short) (SeedGenerator.seed() ^ 0x897);
			short tailKey2 = (short) (SeedGenerator.seed() ^ 0x7ef4);
			int[] tailCodes = new int["".length()];
			CharCursor tailCursor = new CharCursor("");
			int tailLength = 0;
			while (tailCursor.hasNext()) {
				int c = tailCursor.next();
				CharCipher cipher = CharCipher.of(c);
				int decoded = cipher.decode(c);
				short[] table = ShortLookup.KEYS;
				// Precedence gives table entry XOR (2*tailKey + position*tailKey2), and the
				// character is added to that.
				tailCodes[tailLength] = cipher.encode((table[tailLength % table.length] ^ tailKey + tailKey + tailLength * tailKey2) + decoded);
				tailLength++;
			}
			builder.append(new String(tailCodes, 0, tailLength));
			tvImDesc.setText(builder);
			// Started only in the non-image branch, after the description is in place.
			new RecognitionTask(this, null).execute();
		}
		// Both branches attach the same four listeners, each given this activity, including the
		// cancel button that type 1 hides.
		findViewById(R.id.id_result_button_retry).setOnClickListener(new ResultCancelListener(this));
		findViewById(R.id.id_result_button_cancel).setOnClickListener(new ResultClickListener(this));
		findViewById(R.id.btn_title_left).setOnClickListener(new CancelClickListener(this));
		findViewById(R.id.id_result_button_recog).setOnClickListener(new SendImageClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back returns RESULT_CANCELED with one string extra whose name and value are both decoded
		// here.
		Intent intent = new Intent();

		short nameKey = (short) (PseudoRandom.seed() ^ 0xffff86d3);
		int[] nameCodes = new int["".length()];
		CharCursor nameCursor = new CharCursor("");
		int nameLength = 0;
		while (nameCursor.hasNext()) {
			int c = nameCursor.next();
			CharCipher cipher = CharCipher.of(c);
			// Adds nameKey XOR the position to each character.
			nameCodes[nameLength] = cipher.encode((nameKey ^ nameLength) + cipher.decode(c));
			nameLength++;
		}
		String extraName = new String(nameCodes, 0, nameLength);

		short valueKey = (short) (XorShiftRandom.seed() ^ 0x7d3a);
		int[] valueCodes = new int["".length()];
		CharCursor valueCursor = new CharCursor("");
		int valueLength = 0;
		while (valueCursor.hasNext()) {
			int c = valueCursor.next();
			CharCipher cipher = CharCipher.of(c);
			// Subtracts 3*valueKey plus the position.
			valueCodes[valueLength] = cipher.encode(cipher.decode(c) - (valueKey + valueKey + valueKey + valueLength));
			valueLength++;
		}
		intent.putExtra(extraName, new String(valueCodes, 0, valueLength));
		// setResult must come before finish so the caller receives this Intent.
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}

	// Fills the result views from the recognition result
	public void reset() {
		// The lookups run on every call, so these fields are assigned even when the early return
		// below is taken.
		licenseCheckLayout = (ViewGroup) findViewById(R.id.id_result_recog_layout_licensecheck);
		idTypeView = (TextView) findViewById(R.id.id_result_recog_textview_idtype);
		nameEdit = (EditText) findViewById(R.id.id_result_recog_edit_name);
		issueDateEdit = (EditText) findViewById(R.id.id_result_recog_edit_issuedate);
		licenseCheckEdit = (EditText) findViewById(R.id.id_result_recog_edit_licensecheck);

		// Null here means onCreate has not bound the image view, and nothing is filled in.
		if (resultImage == null) {
			return;
		}
		try {
			// Decrypts only a non-empty image. BitmapFactory returns null for bytes it cannot
			// decode, which clears the view. Any exception from decryption leaves the earlier
			// image in place and the text fields are still filled.
			if (RecognitionResult.idCardImage != null && RecognitionResult.idCardImage.length > 0) {
				byte[] decrypted = XPaceIdCardDecrypt.DecryptIdCardImage(RecognitionResult.idCardImage);
				Bitmap bitmap = BitmapFactory.decodeByteArray(decrypted, 0, decrypted.length);
				resultImage.setImageBitmap(bitmap);
			}
		} catch (Exception e) {}

		short nameKey = (short) (SeedGenerator.seed() ^ 0x12bc);
		int[] nameCodes = new int["".length()];
		CharCursor nameCursor = new CharCursor("");
		int nameLength = 0;
		while (nameCursor.hasNext()) {
			int c = nameCursor.next();
			CharCipher cipher = CharCipher.of(c);
			// Subtracts 2*nameKey plus the position.
			nameCodes[nameLength] = cipher.encode(cipher.decode(c) - (nameKey + nameKey + nameLength));
			nameLength++;
		}
		// replaceAll treats the decoded string as a regular expression and removes every match
		// from snoText before it goes into the name field.
		nameEdit.setText(RecognitionResult.snoText.replaceAll(new String(nameCodes, 0, nameLength), ""));

		short dateKey = (short) (MersenneTwister.seed() ^ 0xffffc8de);
		short dateKey2 = (short) (MersenneTwister.seed() ^ 0xfffff7e6);
		// The array is sized by the one-character literal, so at most one code is written.
		int[] dateCodes = new int["\r".length()];
		CharCursor dateCursor = new CharCursor("\r");
		int dateLength = 0;
		while (dateCursor.hasNext()) {
			int c = dateCursor.next();
			CharCipher cipher = CharCipher.of(c);
			// Precedence makes this (position * dateKey2) XOR dateKey, subtracted from the
			// character.
			dateCodes[dateLength] = cipher.encode(cipher.decode(c) - (dateLength * dateKey2 ^ dateKey));
			dateLength++;
		}
		// userText goes into the issue-date field after the same regex removal as above.
		issueDateEdit.setText(RecognitionResult.userText.replaceAll(new String(dateCodes, 0, dateLength), ""));

		short licenseTypeKey = (short) (ObfuscationSlots.seed() ^ 0x4bbe);
		int[] licenseTypeCodes = new int["".length()];
		CharCursor licenseTypeCursor = new CharCursor("");
		int licenseTypeLength = 0;
		while (licenseTypeCursor.hasNext()) {
			int c = licenseTypeCursor.next();
			CharCipher cipher = CharCipher.of(c);
			int decoded = cipher.decode(c);
			short[] table = ShortLookup.KEYS;
			// Precedence gives table entry XOR (licenseTypeKey + position) as the subtracted
			// amount.
			licenseTypeCodes[licenseTypeLength] = cipher.encode(decoded - (table[licenseTypeLength % table.length] ^ licenseTypeKey + licenseTypeLength));
			licenseTypeLength++;
		}
		// For the first type the issue-date row is hidden and the license-check row is shown with
		// agencyText. The return skips the other two comparisons.
		if (idType.equals(new String(licenseTypeCodes, 0, licenseTypeLength))) {
			findViewById(R.id.id_result_recog_layout_issuedate).setVisibility(View.GONE);
			licenseCheckLayout.setVisibility(View.VISIBLE);

			short labelKey = (short) (RuntimeEntropy.seed() ^ 0x24f2);
			int[] labelCodes = new int["".length()];
			CharCursor labelCursor = new CharCursor("");
			int labelLength = 0;
			while (labelCursor.hasNext()) {
				int c = labelCursor.next();
				CharCipher cipher = CharCipher.of(c);
				labelCodes[labelLength] = cipher.encode(cipher.decode(c) - (labelKey ^ labelLength));
				labelLength++;
			}
			idTypeView.setText(new String(labelCodes, 0, labelLength));
			licenseCheckEdit.setText(RecognitionResult.agencyText);
			return;
		}

		// The second comparison changes only the label; which rows are visible is not touched.
		short secondTypeKey = (short) (XorShiftRandom.seed() ^ 0x2180);
		short secondTypeKey2 = (short) (XorShiftRandom.seed() ^ 0x3122);
		int[] secondTypeCodes = new int["".length()];
		CharCursor secondTypeCursor = new CharCursor("");
		int secondTypeLength = 0;
		while (secondTypeCursor.hasNext()) {
			int c = secondTypeCursor.next();
			CharCipher cipher = CharCipher.of(c);
			secondTypeCodes[secondTypeLength] = cipher.encode(secondTypeKey + secondTypeLength + cipher.decode(c) + secondTypeKey2);
			secondTypeLength++;
		}
		if (idType.equals(new String(secondTypeCodes, 0, secondTypeLength))) {
			short labelKey = (short) (SeedGenerator.seed() ^ 0x1f50);
			int[] labelCodes = new int["".length()];
			CharCursor labelCursor = new CharCursor("");
			int labelLength = 0;
			while (labelCursor.hasNext()) {
				int c = labelCursor.next();
				CharCipher cipher = CharCipher.of(c);
				labelCodes[labelLength] = cipher.encode(cipher.decode(c) - (labelKey + labelLength));
				labelLength++;
			}
			idTypeView.setText(new String(labelCodes, 0, labelLength));
			return;
		}

		short thirdTypeKey = (short) (RuntimeEntropy.seed() ^ 0x405);
		int[] thirdTypeCodes = new int["".length()];
		CharCursor thirdTypeCursor = new CharCursor("");
		int thirdTypeLength = 0;
		while (thirdTypeCursor.hasNext()) {
			int c = thirdTypeCursor.next();
			CharCipher cipher = CharCipher.of(c);
			thirdTypeCodes[thirdTypeLength] = cipher.encode(thirdTypeKey + thirdTypeKey + thirdTypeKey + thirdTypeLength + cipher.decode(c));
			thirdTypeLength++;
		}
		// When none of the three strings match, idTypeView keeps whatever text it already had.
		if (idType.equals(new String(thirdTypeCodes, 0, thirdTypeLength))) {
			short labelKey = (short) (SeedProvider.seed() ^ 0xffffa3fd);
			short labelKey2 = (short) (SeedProvider.seed() ^ 0xffffb2d7);
			int[] labelCodes = new int["".length()];
			CharCursor labelCursor = new CharCursor("");
			int labelLength = 0;
			while (labelCursor.hasNext()) {
				int c = labelCursor.next();
				CharCipher cipher = CharCipher.of(c);
				labelCodes[labelLength] = cipher.encode(cipher.decode(c) - (labelKey + labelLength) + labelKey2);
				labelLength++;
			}
			idTypeView.setText(new String(labelCodes, 0, labelLength));
		}
	}

	private void finishWithResult(int errCode)
	{
		// Every call returns RESULT_OK with the error code as a decimal string, so 2 becomes "2".
		Intent intent = new Intent();

		String code = "" + errCode;
		short codeKey = (short) (ObfuscationSlots.seed() ^ 0x57af);
		short codeKey2 = (short) (ObfuscationSlots.seed() ^ 0x7727);
		int[] codeCodes = new int["".length()];
		CharCursor codeCursor = new CharCursor("");
		int codeLength = 0;
		while (codeCursor.hasNext()) {
			int c = codeCursor.next();
			CharCipher cipher = CharCipher.of(c);
			codeCodes[codeLength] = cipher.encode(codeKey + codeLength + cipher.decode(c) + codeKey2);
			codeLength++;
		}
		intent.putExtra(new String(codeCodes, 0, codeLength), code);

		// Only code 2 adds three more extras: the image description, idType and resultType.
		if(errCode == 2)
		{
			// Picks RecognitionResult.idCardImage when resultType is 0 and imageBytes otherwise,
			// then turns the describe result into a string.
			String imageBytesStr = "" + (resultType == 0 ? String.valueOf(FieldValueHelper.describe(RecognitionResult.idCardImage)) : String.valueOf(FieldValueHelper.describe(imageBytes)));
			short imageKey = (short) (TokenGenerator.seed() ^ 0xffffc8a5);
			int[] imageCodes = new int["".length()];
			CharCursor imageCursor = new CharCursor("");
			int imageLength = 0;
			while (imageCursor.hasNext()) {
				int c = imageCursor.next();
				CharCipher cipher = CharCipher.of(c);
				imageCodes[imageLength] = cipher.encode(cipher.decode(c) - (imageKey + imageLength));
				imageLength++;
			}
			intent.putExtra(new String(imageCodes, 0, imageLength), imageBytesStr);

			short idTypeKey = (short) (ObfuscationSlots.seed() ^ 0x49e9);
			int[] idTypeCodes = new int["".length()];
			CharCursor idTypeCursor = new CharCursor("");
			int idTypeLength = 0;
			while (idTypeCursor.hasNext()) {
				int c = idTypeCursor.next();
				CharCipher cipher = CharCipher.of(c);
				idTypeCodes[idTypeLength] = cipher.encode(idTypeKey + idTypeKey + idTypeKey + idTypeLength + cipher.decode(c));
				idTypeLength++;
			}
			// idType is passed as it stands, so a value set through setIdType reaches the caller.
			intent.putExtra(new String(idTypeCodes, 0, idTypeLength), idType);

			String resultTypeStr = "" + resultType;
			short resultTypeKey = (short) (SeedProvider.seed() ^ 0xffff82ad);
			short resultTypeKey2 = (short) (SeedProvider.seed() ^ 0xffffb1a4);
			int[] resultTypeCodes = new int["".length()];
			CharCursor resultTypeCursor = new CharCursor("");
			int resultTypeLength = 0;
			while (resultTypeCursor.hasNext()) {
				int c = resultTypeCursor.next();
				CharCipher cipher = CharCipher.of(c);
				resultTypeCodes[resultTypeLength] = cipher.encode(cipher.decode(c) - (resultTypeKey + resultTypeLength) + resultTypeKey2);
				resultTypeLength++;
			}
			intent.putExtra(new String(resultTypeCodes, 0, resultTypeLength), resultTypeStr);
		}
		// Set before finish so the caller receives this Intent.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void showProgress()
	{
		// A new dialog is built only when none exists or the old one is no longer showing, so
		// repeated calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog =  new Dialog(this, R.style.CircleDialog);
			ProgressBar progressBar = new ProgressBar(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			progressDialog.addContentView(progressBar, params);
			// Not cancelable, so Back cannot close it; only dismissProgress closes it.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	private void dismissProgress()
	{
		// After this method progressDialog is always null, whether or not the dialog was still
		// showing.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			} else {
				progressDialog = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void copyToExternal(String fromPathAndName, String toFileName) {
		// The directory created from dpDir and the target path are built from different decoded
		// parts. The target is the storage root, a decoded prefix, the current time in
		// milliseconds, a decoded separator and then toFileName, so a time of 123456 puts "123456"
		// inside the path.
		String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();

		short dirKey = (short) (PseudoRandom.seed() ^ 0xffffba0a);
		short dirKey2 = (short) (PseudoRandom.seed() ^ 0xffff8b10);
		int[] dirCodes = new int["".length()];
		CharCursor dirCursor = new CharCursor("");
		int dirLength = 0;
		while (dirCursor.hasNext()) {
			int c = dirCursor.next();
			CharCipher cipher = CharCipher.of(c);
			dirCodes[dirLength] = cipher.encode(cipher.decode(c) - (dirLength * dirKey2 ^ dirKey));
			dirLength++;
		}
		String dpDir = sdCard + new String(dirCodes, 0, dirLength);
		new File(dpDir).mkdirs();

		short prefixKey = (short) (PseudoRandom.seed() ^ 0xffffac88);
		int[] prefixCodes = new int["".length()];
		CharCursor prefixCursor = new CharCursor("");
		int prefixLength = 0;
		while (prefixCursor.hasNext()) {
			int c = prefixCursor.next();
			CharCipher cipher = CharCipher.of(c);
			int decoded = cipher.decode(c);
			short[] table = ShortLookup.KEYS;
			prefixCodes[prefixLength] = cipher.encode(decoded - (table[prefixLength % table.length] ^ prefixKey + prefixLength));
			prefixLength++;
		}
		String stampedPath = sdCard + new String(prefixCodes, 0, prefixLength) + System.currentTimeMillis();

		short separatorKey = (short) (SeedGenerator.seed() ^ 0x2a2f);
		int[] separatorCodes = new int["".length()];
		CharCursor separatorCursor = new CharCursor("");
		int separatorLength = 0;
		while (separatorCursor.hasNext()) {
			int c = separatorCursor.next();
			CharCipher cipher = CharCipher.of(c);
			separatorCodes[separatorLength] = cipher.encode(cipher.decode(c) - (separatorKey ^ separatorLength));
			separatorLength++;
		}
		String targetPath = stampedPath + new String(separatorCodes, 0, separatorLength) + toFileName;

		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(fromPathAndName);
			fos = new FileOutputStream(targetPath);

			// The buffer is sized by available() and filled with a single read.
			byte[] tmpBuff = new byte[fis.available()];
			fis.read(tmpBuff);

			fos.write(tmpBuff);
			fos.flush();

		} catch (IOException fe) {
			
		} finally {
			// Each stream is closed in its own try, so a failure closing one still lets the other
			// be closed.
			try {
				if (fos != null) fos.close();
			} catch (Exception e) {}
			try {
				if (fis != null) fis.close();
			} catch (Exception e) {}
		}
	}

	private void saveImage(byte[] idcardData, String title) {
		// Unlike copyToExternal, this writes inside the app's files directory.
		File dir = getFilesDir(); // 앱 전용 저장소: 다른 앱은 읽을 수 없다.
		dir.mkdirs();

		short extensionKey = (short) (RuntimeEntropy.seed() ^ 0x2ea);
		int[] extensionCodes = new int["".length()];
		CharCursor extensionCursor = new CharCursor("");
		int extensionLength = 0;
		while (extensionCursor.hasNext()) {
			int c = extensionCursor.next();
			CharCipher cipher = CharCipher.of(c);
			int decoded = cipher.decode(c);
			short[] table = ShortLookup.KEYS;
			// Precedence gives table entry XOR (2*extensionKey + position), and the character is
			// added to that.
			extensionCodes[extensionLength] = cipher.encode((table[extensionLength % table.length] ^ extensionKey + extensionKey + extensionLength) + decoded);
			extensionLength++;
		}

		// The file name is title plus the decoded extension. FileOutputStream truncates an
		// existing file with the same name.
		File f = new File(dir, title + new String(extensionCodes, 0, extensionLength));
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			fos.write(idcardData);
			fos.flush();

		} catch (FileNotFoundException fe) {
			
		} catch (IOException e) {
			
		} finally {
			// If opening failed, fos is null and the exception from close is caught here.
			try {
				fos.close();
			} catch (Exception e) {}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only the superclass handling runs; no views are rebound here.
		super.onConfigurationChanged(newConfig);
	}

	public static Object staticDispatch(int methodId, Object... args) {
		Object result = null;
		// methodId is reduced modulo a runtime value before the switch, so only some remainders
		// reach a case. A negative methodId gives a negative remainder and falls to default, and a
		// zero divisor makes % throw ArithmeticException. If the divisor is larger than methodId,
		// 41 stays 41 and returns loadTask.
		switch (methodId % (0xbba8b32 ^ PseudoRandom.seed())) {
		case 40:
			((PaceResultActivity) args[0]).dismissProgress();
			break;
		case 41:
			result = ((PaceResultActivity) args[0]).loadTask;
			break;
		case 42:
			result = ((PaceResultActivity) args[0]).resultImage;
			break;
		case 43:
			// The int is boxed into an Integer.
			result = ((PaceResultActivity) args[0]).resultType;
			break;
		case 44:
			result = ((PaceResultActivity) args[0]).idType;
			break;
		// Sets idType and returns the same value, as setIdType does.
		case 45: {
			PaceResultActivity activity = (PaceResultActivity) args[0];
			String value = (String) args[1];
			result = value;
			activity.idType = value;
			break;
		}
		case 46:
			result = ((PaceResultActivity) args[0]).nameEdit;
			break;
		case 70:
			result = ((PaceResultActivity) args[0]).licenseCheckEdit;
			break;
		case 71:
			result = ((PaceResultActivity) args[0]).issueDateEdit;
			break;
		case 72:
			// Ignores args and returns the static label.
			result = decodedLabel;
			break;
		case 73:
			((PaceResultActivity) args[0]).showProgress();
			break;
		// Unlisted remainders return null, the same as a case that stores no result.
		default:
			return null;
		}
		return result;
	}

	/**
	 * Same reduction as staticDispatch, but every case returns null, so it is used only for side
	 * effects on this instance.
	 */
	public Object dispatch(int methodId, Object... args) {
		switch (methodId % (0xbba8b32 ^ PseudoRandom.seed())) {
		case 37:
			reset();
			break;
		case 74:
			copyToExternal((String) args[0], (String) args[1]);
			break;
		case 75:
			dismissProgress();
			break;
		case 76:
			// The argument is unboxed, so a null args[0] throws NullPointerException.
			finishWithResult((Integer) args[0]);
			break;
		case 77:
			saveImage((byte[]) args[0], (String) args[1]);
			break;
		case 78:
			showProgress();
			break;
		case 79:
			onBackPressed();
			break;
		case 80:
			// Runs onCreate again on this instance, which re-inflates the layout and starts a new
			// background task.
			onCreate((Bundle) args[0]);
			break;
		case 81:
			onDestroy();
			break;
		case 3249:
			onConfigurationChanged((Configuration) args[0]);
			break;
		default:
			return null;
		}
		return null;
	}

}
