package com.fendedex.lib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Writes raw pixel rows (3 bytes a pixel, blue green red, top row first) as a 24-bit BMP file. */
class PaceBitmapEncoder {
    byte[] encodeToBitmap(byte[] pixels, int width, int height) throws IOException {
        int rowSize = (width * 3 + 3) & ~3;
        if (width <= 0 || height <= 0 || pixels.length < width * 3 * height) {
            throw new IOException("pixel data too short for " + width + " x " + height);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(54 + rowSize * height);
        out.write('B');
        out.write('M');
        writeInt(out, 54 + rowSize * height);
        writeInt(out, 0);
        writeInt(out, 54);
        writeInt(out, 40);
        writeInt(out, width);
        writeInt(out, height);
        writeInt(out, 1 | (24 << 16));
        writeInt(out, 0);
        writeInt(out, rowSize * height);
        writeInt(out, 2835);
        writeInt(out, 2835);
        writeInt(out, 0);
        writeInt(out, 0);
        // BMP rows run from the bottom up.
        for (int y = height - 1; y >= 0; y--) {
            out.write(pixels, y * width * 3, width * 3);
            for (int pad = width * 3; pad < rowSize; pad++) out.write(0);
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }
}
