package app.integrity;

public final class CharCursor {
    
    private int index = 0;
    public final String text;
    public final int length;
    
    public CharCursor(String str) {
        text = str;
        length = str.length();
    }
    
    public boolean hasNext() {
        return index < length;
    }
    
    public int nextChar() {
        char charIn = text.charAt(index);
        index++;
        int ppj = (XorShiftRandom.getHashSeed() ^ (0x8250937d));

        return ppj & charIn;
    }

    public int next() {
        return nextChar();
    }
}
