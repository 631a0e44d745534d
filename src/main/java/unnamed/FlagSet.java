/*
 * Holds six boolean flags and converts them to and from a short hex string. toString packs flagA
 * into bit 7 down to flagF into bit 2 and prints two hex digits. loadFlags turns a hex string into
 * binary digits through BinaryUtils and reads them from the left, so the first digit goes to
 * flagA.
 */
package unnamed;

public class FlagSet {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;

    public boolean isFlagF() {
        return flagF;
    }

    public void setFlagF(boolean flagF) {
        this.flagF = flagF;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public boolean isFlagD() {
        return flagD;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    public boolean isFlagE() {
        return flagE;
    }

    public void setFlagE(boolean flagE) {
        this.flagE = flagE;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }


    /**
     * Defaults are A through E set and F clear, so a new instance prints as f8: 128+64+32+16+8 =
     * 248 = 0xf8.
     */
    public FlagSet() {
        flagA = true;
        flagB = true;
        flagC = true;
        flagD = true;
        flagE = true;
        flagF = false;
    }

    @Override
    public String toString() {
        int value = 0;
        if (flagA) {
            value += 1 << 7;
        }
        if (flagB) {
            value += 1 << 6;
        }
        if (flagC) {
            value += 1 << 5;
        }
        if (flagD) {
            value += 1 << 4;
        }
        if (flagE) {
            value += 1 << 3;
        }
        if (flagF) {
            value += 1 << 2;
        }

        String hex = Integer.toHexString(value);
        // Pads single-digit results so the output always has two characters; for example, only
        // flagF set gives 4, printed as 04. The largest value, with all six set, is 252, or fc.
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    public void loadFlags(String hexStr) {
        String binStr = BinaryUtils.hexToBinary(hexStr);
        // A null conversion leaves every flag as it was.
        if (binStr == null) {
            return;
        }

        int size = binStr.length();

        // Each check guards the index, so a binary string shorter than six digits updates only the
        // leading flags and leaves the rest unchanged.
        if (size > 0) {
            setFlagA(binStr.charAt(0) == '1' ? true : false);
        }

        if (size > 1) {
            setFlagB(binStr.charAt(1) == '1' ? true : false);
        }
        if (size > 2) {
            setFlagC(binStr.charAt(2) == '1' ? true : false);
        }
        if (size > 3) {
            setFlagD(binStr.charAt(3) == '1' ? true : false);
        }
        if (size > 4) {
            setFlagE(binStr.charAt(4) == '1' ? true : false);
        }
        if (size > 5) {
            setFlagF(binStr.charAt(5) == '1' ? true : false);
        }
    }
}
