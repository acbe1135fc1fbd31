/*
 * Declares a block cipher contract: encrypt or decrypt one block from an input array at an offset
 * into an output array at an offset, report the block size, and reset state.
 */
package app.integrity;

public interface BlockCipher
{
    int decryptBlock(final byte[] p0, final int p1, final byte[] p2, final int p3) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
    
    int encryptBlock(final byte[] p0, final int p1, final byte[] p2, final int p3) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
    
    int getBlockSize();
    
    void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
