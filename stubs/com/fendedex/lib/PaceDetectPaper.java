package com.fendedex.lib;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Stand-in for the vendor's native paper detector, written in plain Java (javax.imageio). A card is
 * the part of the frame whose brightness differs from the frame's border; its corners are the
 * extreme points of that part. The warp maps those corners (or given ones) onto the output size.
 */
public class PaceDetectPaper {
    // Smallest card area, in percent of the frame.
    private static int detectRatio = 10;

    public static void SetDetectRatio(int ratio) {
        detectRatio = ratio;
    }

    /** Finds the card in the luminance plane of an NV21 frame. Returns 1 with the corners set, else 0. */
    public static int Detect(int width, int height, int format, byte[] nv21, int option, int[] tl, int[] tr, int[] br, int[] bl) {
        int[] lum = new int[width * height];
        for (int i = 0; i < lum.length; i++) lum[i] = nv21[i] & 0xff;
        int[][] quad = findCard(lum, width, height);
        if (quad == null) return 0;
        int[][] out = {tl, tr, br, bl};
        for (int i = 0; i < 4; i++) {
            out[i][0] = quad[i][0];
            out[i][1] = quad[i][1];
        }
        return 1;
    }

    /** Finds the card in a JPEG and warps it to outWidth x outHeight (0: its own size). Null if none is found. */
    public static byte[] WarpJpegMemory(int length, int a, int b, byte[] jpeg, int option, int outWidth, int outHeight, int quality) {
        BufferedImage image = decode(jpeg);
        if (image == null) return null;
        int[][] quad = findCard(luminance(image), image.getWidth(), image.getHeight());
        return quad == null ? null : warp(image, quad, outWidth, outHeight, quality);
    }

    /** Warps the quad given by its four corners (clamped to the image) to outWidth x outHeight. */
    public static byte[] WarpManualJpegMemory(int length, int a, int b, byte[] jpeg, int option, int x0, int y0, int x1, int y1,
                                              int x2, int y2, int x3, int y3, int outWidth, int outHeight, int quality) {
        BufferedImage image = decode(jpeg);
        if (image == null) return null;
        int[] xs = {x0, x1, x2, x3};
        int[] ys = {y0, y1, y2, y3};
        int[][] quad = new int[4][];
        for (int i = 0; i < 4; i++) {
            quad[i] = new int[]{Math.max(0, Math.min(image.getWidth() - 1, xs[i])), Math.max(0, Math.min(image.getHeight() - 1, ys[i]))};
        }
        return warp(image, quad, outWidth, outHeight, quality);
    }

    static BufferedImage decode(byte[] jpeg) {
        try {
            return jpeg == null ? null : ImageIO.read(new ByteArrayInputStream(jpeg));
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] encode(BufferedImage image, int quality) {
        try {
            ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(Math.max(1, Math.min(100, quality)) / 100f);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(bytes);
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), param);
            out.close();
            writer.dispose();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    static int[] luminance(BufferedImage image) {
        int width = image.getWidth();
        int[] lum = new int[width * image.getHeight()];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                lum[y * width + x] = (299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000;
            }
        }
        return lum;
    }

    // Corners top-left, top-right, bottom-right, bottom-left, or null when no card stands out.
    private static int[][] findCard(int[] lum, int width, int height) {
        int border = Math.max(1, Math.min(width, height) / 50);
        long sum = 0;
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x < border || y < border || x >= width - border || y >= height - border) {
                    sum += lum[y * width + x];
                    count++;
                }
            }
        }
        int background = (int) (sum / count);
        int[][] quad = new int[4][2];
        int[] best = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        int found = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(lum[y * width + x] - background) <= 40) continue;
                found++;
                int[] score = {x + y, x - y, x + y, y - x};
                for (int i = 0; i < 4; i++) {
                    if (i == 0 ? score[i] < best[i] : score[i] > best[i]) {
                        best[i] = score[i];
                        quad[i][0] = x;
                        quad[i][1] = y;
                    }
                }
            }
        }
        long area = (long) width * height;
        if (found * 100L < area * detectRatio || found * 100L > area * 95) return null;
        return quad;
    }

    private static byte[] warp(BufferedImage image, int[][] q, int outWidth, int outHeight, int quality) {
        if (outWidth <= 0 || outHeight <= 0) {
            outWidth = (int) ((Math.hypot(q[1][0] - q[0][0], q[1][1] - q[0][1]) + Math.hypot(q[2][0] - q[3][0], q[2][1] - q[3][1])) / 2);
            outHeight = (int) ((Math.hypot(q[3][0] - q[0][0], q[3][1] - q[0][1]) + Math.hypot(q[2][0] - q[1][0], q[2][1] - q[1][1])) / 2);
        }
        // Maps the unit square onto the quad (0,0 top-left; 1,0 top-right; 1,1 bottom-right; 0,1 bottom-left).
        double dx1 = q[1][0] - q[2][0], dx2 = q[3][0] - q[2][0], dx3 = q[0][0] - q[1][0] + q[2][0] - q[3][0];
        double dy1 = q[1][1] - q[2][1], dy2 = q[3][1] - q[2][1], dy3 = q[0][1] - q[1][1] + q[2][1] - q[3][1];
        double den = dx1 * dy2 - dx2 * dy1;
        if (outWidth <= 0 || outHeight <= 0 || den == 0) return null;
        double g = (dx3 * dy2 - dx2 * dy3) / den, h = (dx1 * dy3 - dx3 * dy1) / den;
        double a = q[1][0] - q[0][0] + g * q[1][0], b = q[3][0] - q[0][0] + h * q[3][0];
        double d = q[1][1] - q[0][1] + g * q[1][1], e = q[3][1] - q[0][1] + h * q[3][1];
        BufferedImage out = new BufferedImage(outWidth, outHeight, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < outHeight; y++) {
            double v = (y + 0.5) / outHeight;
            for (int x = 0; x < outWidth; x++) {
                double u = (x + 0.5) / outWidth;
                double w = g * u + h * v + 1;
                int sx = (int) ((a * u + b * v + q[0][0]) / w);
                int sy = (int) ((d * u + e * v + q[0][1]) / w);
                sx = Math.max(0, Math.min(image.getWidth() - 1, sx));
                sy = Math.max(0, Math.min(image.getHeight() - 1, sy));
                out.setRGB(x, y, image.getRGB(sx, sy));
            }
        }
        return encode(out, quality);
    }
}
