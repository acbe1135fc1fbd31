package app.integrity;

/** The fall-back tables NetUtils.matchFirstPattern uses after a mismatch. */
public class RepeatTableBuilder {
	/** For each pattern: entry i is the length of the longest proper prefix of pattern[0..i] that also ends it. */
	public static int[][] buildRepeatTable(DigestKey[] keys) {
		int[][] tables = new int[keys.length][];
		for (int k = 0; k < keys.length; k++) {
			byte[] pattern = keys[k].pattern;
			int[] table = new int[pattern.length];
			int length = 0;
			for (int i = 1; i < pattern.length; i++) {
				while (length > 0 && pattern[i] != pattern[length]) {
					length = table[length - 1];
				}
				if (pattern[i] == pattern[length]) {
					length++;
				}
				table[i] = length;
			}
			tables[k] = table;
		}
		return tables;
	}
}
