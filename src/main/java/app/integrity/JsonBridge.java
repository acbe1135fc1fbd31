/*
 * Writes entries into a JSONObject that it reaches by reflection rather than through its own
 * field. The constructor and each branch of putArray and putValue first rebuild a class name and a
 * field name, one code point at a time, with keys mixed from cached hashes. It then looks that
 * field up with getDeclaredField and reads or writes it on this instance. Both put methods leave
 * an existing key untouched and store an empty container when given null. Every reflective failure
 * is caught and discarded, so later steps see null instead.
 */
package app.integrity;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBridge {
	final JsonStore3 host;
	/**
	 * The constructor has no direct assignment to this field; it changes only if the reflective
	 * write below lands on it.
	 */
	private JSONObject json;
	
	public JsonBridge(final JsonStore3 host, final JSONObject json) {
		this.host = host;
		// the backing class and field names are decoded at runtime
		int seed = SeedGenerator.getCachedHash();
		// (a | b) & (~a | ~b) equals a ^ b; for example a = 6, b = 3 gives 7 & ~2 = 5, which is 6
		// ^ 3. The same identity recurs throughout this class.
		int classMix = (0x2e99638 | 0x8422f61f) & (~48862776 | ~-2078083553);
		// ~m & s | ~s & m is also m ^ s. Once SeedGenerator has cached its value, both calls
		// return it and the two copies cancel. The short cast then keeps the low 16 bits of
		// classMix.
		short classKey = (short) (SeedGenerator.getCachedHash() ^ (~classMix & seed | ~seed & classMix));
		// Sized by the source string's length; classLength counts the slots actually filled, so
		// new String below reads only those.
		int[] classChars = new int["".length()];
		CodePointReader classReader = new CodePointReader("");
		int classLength = 0;
		while (classReader.hasNext()) {
			int codePoint = classReader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			// Each code point is decoded by the cipher its value selects, shifted by the key plus
			// its position, and encoded back by that same cipher. With ModCodec, code point 200
			// decodes to 73; key 5 at position 2 gives 80, which encodes to 207.
			classChars[classLength] = cipher.encode(classKey + classLength + cipher.decode(codePoint));
			classLength++;
		}
		// new String(int[], offset, count) treats the entries as code points and throws
		// IllegalArgumentException for any that is not valid.
		String className = new String(classChars, 0, classLength);
		int fieldBase = ~1379717972 & 0x2799ca1b | ~664390171 & 0x523cd354;
		int fieldMix = (fieldBase | 0x8a5ad5f4) & (~fieldBase | ~-1973758476);
		int hashSeed = HashSeed.getCachedHash();
		short fieldKey = (short) ((hashSeed | fieldMix) & (~hashSeed | ~fieldMix));
		short fieldStep = (short) (HashSeed.getCachedHash() ^ (~-771917211 & 0x2e02b32e | ~771928878 & 0xd1fd7a65));
		int[] fieldChars = new int["".length()];
		CodePointReader fieldReader = new CodePointReader("");
		int fieldLength = 0;
		while (fieldReader.hasNext()) {
			int codePoint = fieldReader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			// Same scheme as the class name, with fieldStep subtracted after adding the key and
			// the position.
			fieldChars[fieldLength] = cipher.encode(fieldKey + fieldLength + cipher.decode(codePoint) - fieldStep);
			fieldLength++;
		}
		String fieldName = new String(fieldChars, 0, fieldLength);
		// Any Throwable, including a missing class or field or a wrong receiver type, is
		// swallowed, so a failed lookup or write does not stop the constructor.
		try {
			final Class<?> clazz = Class.forName(className);
			// The literal false always selects getDeclaredField, which finds a field of any access
			// declared on that class itself but not one it inherits.
			Field field = false ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			// Field.set requires this to be an instance of the class that declares the field.
			field.set(this, json);
		} catch (Throwable e) {
		}
	}

	/**
	 * Adds value under key.toString() as a JSONArray, or an empty JSONArray when value is null.
	 * The stored object is looked up reflectively first, and again inside whichever branch runs.
	 */
	public void putArray(final ValueKey key, Object[] value) {
		int classMix = ~928722645 & 0x4a66a553 | ~1248240979 & 0x375b2ed5;
		short classKey = (short) (SaltSeed.getCachedHash() ^ (~2101208136 & classMix | ~classMix & 0x7d3de448));
		int[] classChars = new int["".length()];
		CodePointReader classReader = new CodePointReader("");
		int classLength = 0;
		while (classReader.hasNext()) {
			int codePoint = classReader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			// Here the key plus the position is subtracted from the decoded value rather than
			// added.
			classChars[classLength] = cipher.encode(cipher.decode(codePoint) - (classKey + classLength));
			classLength++;
		}
		String className = new String(classChars, 0, classLength);
		short fieldKey = (short) (SaltSeed.getCachedHash() ^ (0x1f403540 | 0x1f407fd0) & (~524301632 | ~524320720));
		int[] fieldChars = new int["".length()];
		CodePointReader fieldReader = new CodePointReader("");
		int fieldLength = 0;
		while (fieldReader.hasNext()) {
			int codePoint = fieldReader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			// The key is added three times, plus the position.
			fieldChars[fieldLength] = cipher.encode(fieldKey + fieldKey + fieldKey + fieldLength + cipher.decode(codePoint));
			fieldLength++;
		}
		String fieldName = new String(fieldChars, 0, fieldLength);
		Object stored = null;
		try {
			final Class<?> clazz = Class.forName(className);
			Field field = false ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			stored = field.get(this);
		} catch (Throwable e) {
		}
		// An existing key is never overwritten, so the first value stored under it wins. If the
		// lookup above failed, stored is null and this call throws NullPointerException.
		if (((JSONObject) stored).has(key.toString())) {
			return;
		}
		if (value == null) {
			int targetBase = ~2081754304 & 0x467106c0 | ~1181812416 & 0x7c150cc0;
			int targetMix = (targetBase | 0x3a647d4c) & (~targetBase | ~979664204);
			short targetKey = (short) (MixSeed.getCachedHash() ^ ((~777051249 & 0x4b53700e | ~1263759374 & 0x2e50dc71) ^ 0x6503b171));
			int mixSeed = MixSeed.getCachedHash();
			short targetStep = (short) ((mixSeed | targetMix) & (~mixSeed | ~targetMix));
			int[] targetClassChars = new int["".length()];
			CodePointReader targetClassReader = new CodePointReader("");
			int targetClassLength = 0;
			while (targetClassReader.hasNext()) {
				int codePoint = targetClassReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				int shifted = cipher.decode(codePoint) - (targetKey + targetClassLength);
				// Subtracts the key plus the position, then adds targetStep.
				targetClassChars[targetClassLength] = cipher.encode(shifted + targetStep);
				targetClassLength++;
			}
			String targetClassName = new String(targetClassChars, 0, targetClassLength);
			int targetFieldBase = ~324003653 & 0x6f2e573f | ~1865307967 & 0x134fe745;
			int targetFieldMix = (targetFieldBase | 0x839e625d) & (~targetFieldBase | ~-2086772131);
			int rangeSeed = RangeSeed.getCachedHash();
			short targetFieldKey = (short) ((rangeSeed | targetFieldMix) & (~rangeSeed | ~targetFieldMix));
			int[] targetFieldChars = new int["".length()];
			CodePointReader targetFieldReader = new CodePointReader("");
			int targetFieldLength = 0;
			while (targetFieldReader.hasNext()) {
				int codePoint = targetFieldReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				short[] table = KeyTable.values;
				// KeyTable.values is cycled by position; an empty table would make the modulo
				// throw ArithmeticException.
				short tableKey = table[targetFieldLength % table.length];
				int shifted = targetFieldKey + targetFieldKey + targetFieldLength;
				// Example: key 3 at position 1 gives 7; table entry 2 gives 2 ^ 7 = 5, which is
				// added to the decoded value.
				targetFieldChars[targetFieldLength] = cipher.encode((tableKey ^ shifted) + cipher.decode(codePoint));
				targetFieldLength++;
			}
			String targetFieldName = new String(targetFieldChars, 0, targetFieldLength);
			Object target = null;
			try {
				final Class<?> clazz = Class.forName(targetClassName);
				Field field = false ? clazz.getField(targetFieldName) : clazz.getDeclaredField(targetFieldName);
				field.setAccessible(true);
				target = field.get(this);
			} catch (Throwable e) {
			}
			// A JSONException from put is discarded, leaving nothing stored for this key.
			try {
				((JSONObject) target).put(key.toString(), new JSONArray());
			} catch (JSONException e) {
			}
		} else {
			JSONArray array = new JSONArray();
			// Elements are appended in array order, so the indexes in the JSONArray match the
			// input.
			for (Object item : value) {
				array.put(item);
			}
			short targetKey = (short) (OffsetSeed.getCachedHash() ^ (~-604819267 & 0x240cea10 | ~604826128 & 0xdbf330bd));
			int[] targetClassChars = new int["".length()];
			CodePointReader targetClassReader = new CodePointReader("");
			int targetClassLength = 0;
			while (targetClassReader.hasNext()) {
				int codePoint = targetClassReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				// targetKey XOR the position is added to the decoded value.
				targetClassChars[targetClassLength] = cipher.encode((targetKey ^ targetClassLength) + cipher.decode(codePoint));
				targetClassLength++;
			}
			String targetClassName = new String(targetClassChars, 0, targetClassLength);
			int targetFieldMix = ~-573205687 & 0x222a2348 | ~573186888 & 0xddd59349;
			int rangeSeed = RangeSeed.getCachedHash();
			short targetFieldKey = (short) ((rangeSeed | targetFieldMix) & (~rangeSeed | ~targetFieldMix));
			int[] targetFieldChars = new int["".length()];
			CodePointReader targetFieldReader = new CodePointReader("");
			int targetFieldLength = 0;
			while (targetFieldReader.hasNext()) {
				int codePoint = targetFieldReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				// Subtracts three times the key plus the position.
				targetFieldChars[targetFieldLength] = cipher.encode(cipher.decode(codePoint) - (targetFieldKey + targetFieldKey + targetFieldKey + targetFieldLength));
				targetFieldLength++;
			}
			String targetFieldName = new String(targetFieldChars, 0, targetFieldLength);
			Object target = null;
			try {
				final Class<?> clazz = Class.forName(targetClassName);
				Field field = false ? clazz.getField(targetFieldName) : clazz.getDeclaredField(targetFieldName);
				field.setAccessible(true);
				target = field.get(this);
			} catch (Throwable e) {
			}
			try {
				((JSONObject) target).put(key.toString(), array);
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * Same flow as putArray for a single value: an existing key is left alone, null becomes an
	 * empty JSONObject, and anything else is passed to put unchanged.
	 */
	public void putValue(final ValueKey key, Object value) {
		int rangeSeed = RangeSeed.getCachedHash();
		int classMix = (rangeSeed | 0x18173f20) & (~rangeSeed | ~404176672);
		int shiftSeed = ShiftSeed.getCachedHash();
		int hashSeed = HashSeed.getCachedHash();
		// Both expressions are XORs, so classKey is classMix ^ hashSeed cut to 16 bits.
		short classKey = (short) (~classMix & hashSeed | ~hashSeed & classMix);
		short classStep = (short) (HashSeed.getCachedHash() ^ (~2108669058 & shiftSeed | ~shiftSeed & 0x7dafbc82));
		int[] classChars = new int["".length()];
		CodePointReader classReader = new CodePointReader("");
		int classLength = 0;
		while (classReader.hasNext()) {
			int codePoint = classReader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			short[] table = KeyTable.values;
			short tableKey = table[classLength % table.length];
			int doubled = classKey + classKey;
			int stepped = classLength * classStep;
			// Example: key 3 and step 2 at position 4 give 6 + 8 = 14; table entry 5 turns that
			// into 5 ^ 14 = 11, which is added to the decoded value.
			classChars[classLength] = cipher.encode((tableKey ^ (doubled + stepped)) + cipher.decode(codePoint));
			classLength++;
		}
		String className = new String(classChars, 0, classLength);
		int fieldBase = 0x160674a4 ^ 0x6209c72b;
		int fieldMix = (fieldBase | 0x8bf04eb7) & (~fieldBase | ~-1947185481);
		int fieldSeed = RangeSeed.getCachedHash();
		short fieldKey = (short) (~fieldMix & fieldSeed | ~fieldSeed & fieldMix);
		int[] fieldChars = new int["".length()];
		CodePointReader fieldReader = new CodePointReader("");
		int fieldLength = 0;
		while (fieldReader.hasNext()) {
			int codePoint = fieldReader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			// Subtracts twice the key plus the position.
			fieldChars[fieldLength] = cipher.encode(cipher.decode(codePoint) - (fieldKey + fieldKey + fieldLength));
			fieldLength++;
		}
		String fieldName = new String(fieldChars, 0, fieldLength);
		Object stored = null;
		try {
			final Class<?> clazz = Class.forName(className);
			Field field = false ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			stored = field.get(this);
		} catch (Throwable e) {
		}
		// As in putArray, a failed lookup leaves stored null and this call throws; an existing key
		// ends the method.
		if (((JSONObject) stored).has(key.toString())) {
			return;
		}
		if (value == null) {
			int targetBase = 0x2b6ee9a9 ^ 0x47059abf;
			int targetMix = (targetBase | 0x6c6b408c) & (~targetBase | ~1818968204);
			int targetStepMix = ~49405538 & 0x2f1f12b | ~49410347 & 0x2f1de62;
			int saltSeed = SaltSeed.getCachedHash();
			short targetKey = (short) (~targetMix & saltSeed | ~saltSeed & targetMix);
			int stepSeed = SaltSeed.getCachedHash();
			short targetStep = (short) ((stepSeed | targetStepMix) & (~stepSeed | ~targetStepMix));
			int[] targetClassChars = new int["".length()];
			CodePointReader targetClassReader = new CodePointReader("");
			int targetClassLength = 0;
			while (targetClassReader.hasNext()) {
				int codePoint = targetClassReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				// Multiplication binds before XOR, so the amount subtracted is (position * step) ^
				// key; position 3, step 4 and key 1 give 12 ^ 1 = 13.
				targetClassChars[targetClassLength] = cipher.encode(cipher.decode(codePoint) - (targetClassLength * targetStep ^ targetKey));
				targetClassLength++;
			}
			String targetClassName = new String(targetClassChars, 0, targetClassLength);
			int targetFieldMix = (0x64ebfe1b | 0x41dcc193) & (~1693187611 | ~1104986515);
			short targetFieldKey = (short) (SeedGenerator.getCachedHash() ^ (targetFieldMix | 0x2537215a) & (~targetFieldMix | ~624370010));
			int[] targetFieldChars = new int["".length()];
			CodePointReader targetFieldReader = new CodePointReader("");
			int targetFieldLength = 0;
			while (targetFieldReader.hasNext()) {
				int codePoint = targetFieldReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				short[] table = KeyTable.values;
				short tableKey = table[targetFieldLength % table.length];
				int shifted = targetFieldKey + targetFieldLength;
				// Subtracts the table entry XOR (key plus position).
				targetFieldChars[targetFieldLength] = cipher.encode(cipher.decode(codePoint) - ((tableKey | shifted) & (~tableKey | ~shifted)));
				targetFieldLength++;
			}
			String targetFieldName = new String(targetFieldChars, 0, targetFieldLength);
			Object target = null;
			try {
				final Class<?> clazz = Class.forName(targetClassName);
				Field field = false ? clazz.getField(targetFieldName) : clazz.getDeclaredField(targetFieldName);
				field.setAccessible(true);
				target = field.get(this);
			} catch (Throwable e) {
			}
			try {
				((JSONObject) target).put(key.toString(), new JSONObject());
			} catch (JSONException e) {
			}
		} else {
			int targetMix = (0x7cd79069 | 0x7cd7c76a) & (~2094501993 | ~2094516074);
			int saltSeed = SaltSeed.getCachedHash();
			short targetKey = (short) (~targetMix & saltSeed | ~saltSeed & targetMix);
			int[] targetClassChars = new int["".length()];
			CodePointReader targetClassReader = new CodePointReader("");
			int targetClassLength = 0;
			while (targetClassReader.hasNext()) {
				int codePoint = targetClassReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				// Subtracts key XOR position.
				targetClassChars[targetClassLength] = cipher.encode(cipher.decode(codePoint) - (~targetClassLength & targetKey | ~targetKey & targetClassLength));
				targetClassLength++;
			}
			String targetClassName = new String(targetClassChars, 0, targetClassLength);
			int targetFieldBase = 0x574f3cdb ^ 0x574f7d98;
			int targetStepBase = 0x5f2945c6 ^ 0x56a3cfc7;
			int generatorSeed = SeedGenerator.getCachedHash();
			short targetFieldKey = (short) ((generatorSeed | targetFieldBase) & (~generatorSeed | ~targetFieldBase));
			// XOR binds looser than &, so the hash is XORed with the whole bracketed constant.
			short targetFieldStep = (short) (SeedGenerator.getCachedHash() ^ (targetStepBase | 0x98afd4a) & (~targetStepBase | ~160103754));
			int[] targetFieldChars = new int["".length()];
			CodePointReader targetFieldReader = new CodePointReader("");
			int targetFieldLength = 0;
			while (targetFieldReader.hasNext()) {
				int codePoint = targetFieldReader.next();
				CharCipher cipher = CharCipher.forCodePoint(codePoint);
				int shifted = targetFieldKey + targetFieldLength;
				// Adds the key, the position and targetFieldStep to the decoded value.
				targetFieldChars[targetFieldLength] = cipher.encode(shifted + cipher.decode(codePoint) + targetFieldStep);
				targetFieldLength++;
			}
			String targetFieldName = new String(targetFieldChars, 0, targetFieldLength);
			Object target = null;
			try {
				final Class<?> clazz = Class.forName(targetClassName);
				Field field = false ? clazz.getField(targetFieldName) : clazz.getDeclaredField(targetFieldName);
				field.setAccessible(true);
				target = field.get(this);
			} catch (Throwable e) {
			}
			// A non-finite double makes put throw JSONException, which is discarded here.
			try {
				((JSONObject) target).put(key.toString(), value);
			} catch (JSONException e) {
			}
		}
	}
}
