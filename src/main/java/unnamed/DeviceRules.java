/*
 * A fixed table of status checkers, each of which maps an integer status to an AudioType value
 * through its own ranges. Every rule extends BaseRule, so all of them report enabled. Callers pick
 * a rule by its index in RULES, which makes the order of the array significant.
 */
package unnamed;

/**
 * 设备适配
 */
public class DeviceRules {

    /**
     * Fixes isEnabled to true and leaves checkStatus to each rule. The package-private constructor
     * limits subclasses to this package.
     */
    public abstract static class BaseRule implements LocationModuleFuncGroup.StatusChecker {
        BaseRule() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    public static final LocationModuleFuncGroup.StatusChecker[] RULES = {
            new BaseRule() {
                // Any status above 100 matches, so 101 gives MATCH and 100 gives UNKNOWN.
                @Override
                public int checkStatus(int status) {
                    if (status > 100) {
                        return AudioType.MATCH;
                    }
                    return AudioType.UNKNOWN;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Open bounds: 201 to 299 match, while 200 and 300 do not.
                    if (status > 200 && status < 300) {
                        return AudioType.MATCH;
                    }
                    return AudioType.UNKNOWN;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Matches 201 to 230 inclusive.
                    if (status > 200 && status < 231) {
                        return AudioType.MATCH;
                    }
                    return AudioType.UNKNOWN;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // 160 and above match, including very large values.
                    if (status < 160) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Three bands: 160–190 or 200 and above match, 65–96 give SPECIAL, and
                    // everything else is UNKNOWN. Example: 195 lies in neither match band and is
                    // above 96, so it gives UNKNOWN; 80 gives SPECIAL.
                    if ((status >= 160 && status <= 190) || status >= 200) {
                        return AudioType.MATCH;
                    }
                    if (status < 65 || status > 96) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.SPECIAL;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Matches two bands, 201–237 and 401–437. A value between them, such as 300,
                    // gives UNKNOWN.
                    if ((status <= 200 || status > 237) && (status <= 400 || status > 437)) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Matches 0 through 40 inclusive, and negative values are UNKNOWN. The next
                    // rule uses the same range.
                    if (status < 0 || status > 40) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    if (status < 0 || status > 40) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // 150 and above match.
                    if (status < 150) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Matches 201 to 237 inclusive.
                    if (status < 201 || status > 237) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Checked in order: 1–64 give UNKNOWN, 65–90 give SPECIAL, 159–163 give MATCH,
                    // and everything else gives OTHER. That includes 0 and negative values,
                    // because they fail the first two tests and are below 159.
                    if (status > 0 && status <= 64) {
                        return AudioType.UNKNOWN;
                    }
                    if (status > 64 && status <= 90) {
                        return AudioType.SPECIAL;
                    }
                    if (status < 159 || status > 163) {
                        return AudioType.OTHER;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Matches 161 to 197, with both 160 and 198 excluded.
                    if (status <= 160 || status >= 198) {
                        return AudioType.UNKNOWN;
                    }
                    return AudioType.MATCH;
                }
            },
            new BaseRule() {
                @Override
                public int checkStatus(int status) {
                    // Checked in order: 1–32 give UNKNOWN, 65–96 give SPECIAL, 201–232 give MATCH,
                    // and anything else gives OTHER. Example: 50 fails the first two tests and is
                    // not in 201–232, so it gives OTHER.
                    if (status > 0 && status <= 32) {
                        return AudioType.UNKNOWN;
                    }
                    if (status > 64 && status <= 96) {
                        return AudioType.SPECIAL;
                    }
                    if (status <= 200 || status > 232) {
                        return AudioType.OTHER;
                    }
                    return AudioType.MATCH;
                }
            }
    };
}
