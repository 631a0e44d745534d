/*
 * RC4 stream cipher. createState runs the key schedule over a 256-entry box. transform XORs bytes
 * with the keystream and advances the state's two indices. crypt uses a fresh state from a
 * built-in key on each call. XOR with the same keystream undoes itself, so calling crypt on its
 * own output restores the input.
 */
package unnamed;

public class Rc4Cipher {

    public static class Rc4State {
        public int i;
        public int j;
        public int[] box;
        public Rc4State() {
            box = new int[256];
        }
    }

    public static Rc4State createState(String key) {
        if (key == null)
            return null;
        Rc4State state = new Rc4State();
        for (int i = 0; i < 256; ++i)
            state.box[i] = i;
        state.i = 0;
        state.j = 0;
        try {
            // For key "ab", step one gives l = (97 + 0 + 0) % 256 = 97 and swaps box[0] with
            // box[97]; k then wraps to the key's start after its last character.
            for (int l = 0, i = 0, k = 0; i < 256; ++i, k %= key.length()) {
                l = (key.charAt(k) + l + state.box[i]) % 256;
                int tmp = state.box[i];
                state.box[i] = state.box[l];
                state.box[l] = tmp;
                k++;
            }

        } catch (Exception exception) {
            return null;
        }
        return state;
    }

    public static byte[] transform(byte[] bytes, Rc4State state) {
        if (bytes == null)
            return null;
        if (state == null)
            return null;
        // Changes the array in place and saves the indices, so later calls on one state continue
        // the keystream instead of restarting it.
        int l = state.i;
        int m = state.j;
        for (int i = 0; i < bytes.length; i++) {
            l++;
            l %= 256;
            m = (state.box[l] + m) % 256;
            int n = state.box[l];
            state.box[l] = state.box[m];
            state.box[m] = n;
            int temp = (state.box[l] + state.box[m]) % 256;
            bytes[i] = (byte)(bytes[i] ^ state.box[temp]);
        }
        state.i = l;
        state.j = m;
        return bytes;
    }

    public static byte[] crypt(byte[] bytes) {
        if (bytes != null) {
            Rc4State state = createState("QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK");
            if (state != null) {
                return transform(bytes, state);
            }
        }
        return null;
    }
}
