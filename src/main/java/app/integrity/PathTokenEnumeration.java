/*
 * Enumerates the pieces of a string split on File.pathSeparator, using a StringTokenizer that
 * setTokens replaces on each call. The no-argument constructor builds a system property name
 * character by character and splits that property's value; the other constructor splits the string
 * it is given.
 */
package app.integrity;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class PathTokenEnumeration implements Enumeration {

	public PathTokenEnumeration() throws IllegalArgumentException {
		int firstMask = 0x255ab5b3 ^ 0x4e145f75;
		int secondMask = (0x398e49e5 | 0xc671f12d) & (~965626341 | ~-965611219);
		// Key and offset are ConstantsA.nextInt() values combined with masks and cut to 16 bits;
		// (a | m) & (~a | ~m) is a XOR m.
		short key = (short) (ConstantsA.nextInt() ^ (firstMask | 0x94b123d5) & (~firstMask | ~-1800330283));
		int seed = ConstantsA.nextInt();
		short offset = (short) ((seed | secondMask) & (~seed | ~secondMask));
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		// decodes the name of the system property to split
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCipher cipher = CharCipher.forCodePoint(codePoint);
			int decoded = cipher.decode(codePoint);
			int shifted = key + length;
			// (a & b) + (a | b) equals a + b, so each character is encode(key + index + decoded -
			// offset).
			chars[length] = cipher.encode((shifted & decoded) + (shifted | decoded) - offset);
			length = (length & 1) + (length | 1);
		}
		// If the property is unset, getProperty returns null and setTokens throws
		// IllegalArgumentException out of this constructor.
		setTokens(System.getProperty(new String(chars, 0, length)));
	}

	public PathTokenEnumeration(final String pathToParse) throws IllegalArgumentException {
		setTokens(pathToParse);
	}

	@Override
	public boolean hasMoreElements() {
		return tokenizer.hasMoreElements();
	}

	@Override
	public String nextElement() {
		// Throws NoSuchElementException once tokens run out; StringTokenizer yields no empty
		// tokens, so "a::b" with ':' gives a, then b.
		return tokenizer.nextToken();
	}

	public void setTokens(final String pathToParse) throws IllegalArgumentException {
		if (pathToParse == null) {
			throw new IllegalArgumentException();
		}
		tokenizer = new StringTokenizer(pathToParse, File.pathSeparator);
	}

	public StringTokenizer tokenizer;

}
