/*
 * Adds the IETF ChaCha20 variant to the shared cipher base, with a 12-byte nonce and a 16-word
 * starting state built from the key, the counter and the nonce.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ChaCha20Ietf extends ChaChaCipher {
    public ChaCha20Ietf(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int nonceLength() {
        return 12;
    }

    @Override
    public final int[] buildState(int[] nonceAsInts, int counter) {
        // Only three nonce ints are accepted. Two ints, for example, gives a "64-bit nonce"
        // message.
        if (nonceAsInts.length != 3) {
            String message = String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonceAsInts.length * 32));
            throw new IllegalArgumentException(message);
        }
        // ChaChaCore.initState fills the state from the key words first. Word 12 then holds the
        // counter and words 13 to 15 hold the nonce.
        int[] state = new int[16];
        ChaChaCore.initState(state, keyWords);
        state[12] = counter;
        System.arraycopy(nonceAsInts, 0, state, 13, 3);
        return state;
    }
}
