package app.integrity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EncodedRecordParser {
    public final long count;
    public final boolean flagFour;
    public final boolean flagOne;
    public final boolean flagThree;
    public final boolean flagTwo;
    public final String label;
    public final long primaryId;
    public final String remainderText;
    public final long secondaryId;
    public final long tertiaryId;

    public EncodedRecordParser(String encoded) {
        int separatorMask = ~1089931675 & 0x77a576d6 | ~2007332566 & 0x40f7099b;
        short separatorKey = (short) (RuntimeEntropy.cachedSeed() ^ (~928128629 & separatorMask | ~separatorMask & 0x37521e75));
        int[] separatorCodes = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            separatorCodes[separatorLength] = cipher.encode((separatorKey & separatorLength) + (separatorKey | separatorLength) + cipher.decode(ch));
            separatorLength = (separatorLength & 1) + (separatorLength | 1);
        }
        String separator = new String(separatorCodes, 0, separatorLength);
        List pieces = Arrays.asList(encoded.split(separator));
        List parts = new ArrayList(pieces);
        parts.removeAll(Collections.singleton(""));
        String header = (String) parts.get(0);
        int hashSeed = XorShiftRandom.getHashSeed();
        int idMask = ~-2108673002 & hashSeed | ~hashSeed & 0x82503416;
        int cachedHash = SeedGenerator.getCachedHash();
        int entropy = RuntimeEntropy.cachedSeed();
        short idKey = (short) ((entropy | idMask) & (~entropy | ~idMask));
        short idOffset = (short) (RuntimeEntropy.cachedSeed() ^ (cachedHash | 0x86cb0d4f) & (~cachedHash | ~-2033513137));
        int[] idCodes = new int["".length()];
        CharCursor idCursor = new CharCursor("");
        int idLength = 0;
        while (idCursor.hasNext()) {
            int ch = idCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            int value = cipher.decode(ch);
            int sum = idKey;
            int addend = idLength;
            // addition carried out bit by bit
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            idCodes[idLength] = cipher.encode(sum - idOffset);
            idLength++;
        }
        String[] idParts = header.split(new String(idCodes, 0, idLength));
        StringBuilder sb = new StringBuilder();
        int prefixMaskA = (0x52df5ec6 | 0x52df35f2) & (~1390370502 | ~1390360050);
        int prefixMixed = ~1683514257 & 0x552e43df | ~1429095391 & 0x64586391;
        int prefixMaskB = ~829821503 & prefixMixed | ~prefixMixed & 0x3176123f;
        int entropyA = RuntimeEntropy.cachedSeed();
        short prefixKey = (short) ((entropyA | prefixMaskA) & (~entropyA | ~prefixMaskA));
        int entropyB = RuntimeEntropy.cachedSeed();
        short prefixStep = (short) ((entropyB | prefixMaskB) & (~entropyB | ~prefixMaskB));
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            int value = cipher.decode(ch);
            short[] table = ShortLookup.table;
            short tableValue = table[prefixLength % table.length];
            int sum = prefixKey;
            int addend = prefixKey;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            int mixed = sum + prefixLength * prefixStep;
            prefixCodes[prefixLength] = cipher.encode((~mixed & tableValue | ~tableValue & mixed) + value);
            prefixLength = (prefixLength & 1) + (prefixLength | 1);
        }
        String prefix = new String(prefixCodes, 0, prefixLength);
        this.primaryId = Long.decode(sb.append(prefix).append(idParts[0]).toString());
        this.secondaryId = Long.decode(prefix + idParts[1]);
        String flags = (String) parts.get(1);
        char firstFlag = flags.charAt(0);
        int flagOneSeed = XorShiftRandom.getHashSeed();
        this.flagOne = firstFlag == ((flagOneSeed | 0x82506cf0) & (~flagOneSeed | ~-2108658448));
        this.flagTwo = flags.charAt(1) == ((0x65984869 | 0x6598481e) & (~1704478825 | ~1704478750));
        int thirdIndex = TokenGenerator.nextSeedA() ^ (0x29bb1600 ^ 0x8c5e9243);
        char thirdFlag = flags.charAt(thirdIndex);
        int flagThreeSeed = XorShiftRandom.getHashSeed();
        this.flagThree = thirdFlag == (~-2108658438 & flagThreeSeed | ~flagThreeSeed & 0x82506cfa);
        int fourthMask = (0x7daba72f | 0x6b671ecc) & (~2108401455 | ~1801920204);
        int fourthIndex = (fourthMask | 0x16ccb9e0) & (~fourthMask | ~382515680);
        char fourthFlag = flags.charAt(fourthIndex);
        int flagFourSeed = RuntimeEntropy.cachedSeed();
        int flagFourMask = (0x6d11512a | 0x3f545e1c) & (~1829851434 | ~1062493724);
        this.flagFour = fourthFlag != ((flagFourSeed | flagFourMask) & (~flagFourSeed | ~flagFourMask));
        this.tertiaryId = Long.decode(prefix + ((String) parts.get(thirdIndex)));
        this.label = (String) parts.get(fourthIndex);
        this.count = Long.parseLong((String) parts.get(~2125507482 & 0x7eb0ab9e | ~2125507486 & 0x7eb0ab9a));
        int remainderIndex = (0x4ec54ac5 | 0x2f1fded8) & (~1321552581 | ~790617816) ^ 0x61da9418;
        String remainderStart = parts.size() > remainderIndex ? (String) parts.get(remainderIndex) : "";
        StringBuilder sb2 = new StringBuilder(remainderStart);
        if (parts.size() > (ObfuscationSlots.getSeedHash() ^ 0x96e56cec)) {
            for (int partIndex = ~63479541 & 0x3c89ef3 | ~63479539 & 0x3c89ef5; partIndex < parts.size(); partIndex++) {
                sb2.append(separator).append((String) parts.get(partIndex));
            }
        }
        this.remainderText = sb2.toString();
    }
}
