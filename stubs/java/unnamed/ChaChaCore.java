// Stand-in for a Tink internal type (shrunk name; the served Tink jar is not used): ChaCha20 state set-up, used by unnamed/ChaCha20Ietf.java.
package unnamed;

public final class ChaChaCore {
    public static void initState(int[] state, int[] key) {
        state[0] = 0x61707865;
        state[1] = 0x3320646e;
        state[2] = 0x79622d32;
        state[3] = 0x6b206574;
        System.arraycopy(key, 0, state, 4, 8);
    }
}
