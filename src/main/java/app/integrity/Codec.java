package app.integrity;

public interface Codec {

        byte[] decodeRange(byte[] image, int start, int end)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

        int checksum(byte[] image);

        byte[] decodeAll(byte[] image)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
