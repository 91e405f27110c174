// Stand-in for a Tink internal type (shrunk name; the served Tink jar is not used): ChaCha20 base, used by unnamed/ChaCha20Ietf.java.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;

public abstract class ChaChaCipher {
    protected final int[] keyWords;

    /**
     * initialCounter is dropped here, unlike Tink, which keeps it.
     */
    public ChaChaCipher(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) throw new InvalidKeyException("The key length in bytes must be 32.");
        keyWords = new int[8];
        ByteBuffer.wrap(key).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(keyWords);
    }

    public abstract int nonceLength();

    public abstract int[] buildState(int[] nonce, int counter);
}
