package app.integrity;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream {

    public DecryptingInputStream(InputStream in, Cipher cipher) {
        super(in,cipher);
    }

    /**
     * Reports the bytes available in the wrapped stream instead of the cipher's buffered output.
     */
    @Override
    public int available() throws IOException {
        return in.available();
    }
}
