/*
 * Adjusts satellite signal-to-noise values for display: the one processor, always enabled, adds 3
 * or 6 depending on the PRN band from levelOf, then rounds.
 */
package unnamed;

public class SnrShowRepository {

    public static final LocationModuleFuncGroup.ValueProcessor[] snrMappers = new LocationModuleFuncGroup.ValueProcessor[]{
            new LocationModuleFuncGroup.ValueProcessor() {
                @Override
                public int processValue(int prn, float signalStrength) {
                    int adjustedStrength = 0;

                    // Literal levels 0–3 are compared against AudioType constants whose values are
                    // not shown; a level matching none leaves 0. Example: if the level is 1, an
                    // snr of 27.4 becomes round(33.4) = 33.
                    switch (levelOf(prn)) {
                        case 0:
                            adjustedStrength = Math.round(signalStrength + 3.0f);
                            break;
                        case 1:
                            adjustedStrength = Math.round(signalStrength + 6.0f);
                            break;
                        case 2:
                            adjustedStrength = Math.round(signalStrength + 3.0f);
                            break;
                        case 3:
                            adjustedStrength = Math.round(signalStrength + 6.0f);
                            break;
                    }

                    // Logs the raw value, its plain rounding and the adjusted result side by side.
                    Logger.log("SNRForShowFuncRepository", "getSNRForShow prn:{?}, snr:{?}, roundSnr:{?}, snrData:{?}",
                            prn, signalStrength, Math.round(signalStrength), adjustedStrength);
                    return adjustedStrength;
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            }
    };

    /**
     * Bands are PRN 1–64, 65–90 and 91–160; anything else, including 0 and negatives, falls to the
     * last branch.
     */
    public static int levelOf(int prn) {
        if (prn > 0 && prn <= 64) {
            return AudioType.a;
        } else if (prn > 64 && prn <= 90) {
            return AudioType.c;
        } else if (prn > 90 && prn <= 160) {
            return AudioType.e;
        } else {
            return AudioType.b;
        }
    }
}
