/*
 * Holds a fixed table of mount-angle providers, each an anonymous subclass of
 * BaseMountAngleProvider, so entries are told apart only by their position in the array. Some
 * entries ask the MountAngleProvider singleton first, and others return constants without
 * consulting it. Each entry that builds its own angle allocates a new object with isValid set to
 * true on every call. A caller can therefore change what it receives without affecting later
 * calls.
 */
package unnamed;

import com.autonavi.amapauto.location.model.LocMountAngle;

public class MountAngleProviders {
    /**
     * Most entries return the angle held by MountAngleProvider when one exists. Their literal yaw,
     * pitch and roll are used only when the store returns null.
     */
    public static final LocationModuleFuncGroup.MountAngleProvider[] mountAngleProviders = {new BaseMountAngleProvider() {
        // Entry 0. A non-null result from the singleton is passed back as is, so its isValid flag
        // and its angles are not checked here.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 90.0d;
                mountAngle.pitch = 31.68d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 1 falls back to pitch 23.23, only 0.03 away from entry 9's 23.2, so the two are
        // easy to confuse when editing by index.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = 23.23d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 2 shares yaw 90 and roll 0 with entry 0 and differs only in pitch, 30 instead of
        // 31.68.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 90.0d;
                mountAngle.pitch = 30.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 3 falls back to yaw 0 with pitch 9; entry 11 has nearly the same pitch, 9.74, but
        // yaw 90.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = 9.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entries 4 and 5 carry identical fallbacks, so either index yields the same angle
        // whenever the store returns null.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 90.0d;
                mountAngle.pitch = 27.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 5 duplicates entry 4 line for line, so a change meant for both indices has to be
        // made in both places.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 90.0d;
                mountAngle.pitch = 27.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 6 falls back to a slightly negative pitch, -5, with yaw and roll at 0.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = -5.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 7 is the only entry in the table with roll 180, paired with pitch -65.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = -65.0d;
                mountAngle.roll = 180.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 8 uses yaw 180; entries 24 and 27 also do, with pitches 85 and -88.8.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 180.0d;
                mountAngle.pitch = -61.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 9 falls back to pitch 23.2, within 0.03 of entry 1.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = 23.2d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 10 has the largest pitch in the table, 110, and is the only one above 90.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = 110.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 11 pairs pitch 9.74 with yaw 90, unlike entry 3's yaw 0.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 90.0d;
                mountAngle.pitch = 9.74d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 12 falls back to pitch 29 with yaw and roll at 0.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = 29.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 13 is the last store-backed entry before the constant-only run; its fallback pitch
        // is 35.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = 35.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entries 14 through 19 never consult the singleton, so a stored angle has no effect on
        // them; this one returns pitch 13.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 0.0d;
            mountAngle.pitch = 13.0d;
            mountAngle.roll = 0.0d;
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 15 returns yaw -90 on every call; the only other entry with that yaw is entry 25,
        // which uses it as a fallback.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = -90.0d;
            mountAngle.pitch = 8.0d;
            mountAngle.roll = 0.0d;
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 16 sets only roll, to 90, and leaves yaw and pitch at 0 on every call.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 0.0d;
            mountAngle.pitch = 0.0d;
            mountAngle.roll = 90.0d;
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 17 always returns yaw 90 and pitch -57.04.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 90.0d;
            mountAngle.pitch = -57.04d;
            mountAngle.roll = 0.0d;
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 18 always returns yaw 90 and pitch 18.7.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 90.0d;
            mountAngle.pitch = 18.7d;
            mountAngle.roll = 0.0d;
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 19 closes the constant-only run with pitch 33; from entry 20 on, the store is
        // consulted again.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 0.0d;
            mountAngle.pitch = 33.0d;
            mountAngle.roll = 0.0d;
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entries 20 and 21 also reject an all-zero stored angle. A stored yaw 0, pitch 0, roll 0
        // is replaced by pitch -11.4, while a stored yaw 0.5 with pitch and roll 0 is returned
        // unchanged because one field is nonzero.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            // The test uses exact equality, so -0.0 counts as zero but 1e-9 does not.
            if (mountAngle == null || (mountAngle.pitch == 0.0d && mountAngle.roll == 0.0d && mountAngle.yaw == 0.0d)) {
                Logger.log("MountAngleInfoFuncRepository", "Use default mount angle in N331", new Object[0]);
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.pitch = -11.4d;
                mountAngle.roll = 0.0d;
                mountAngle.yaw = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 21 repeats entry 20 exactly, including the log text, so both indices log the same
        // message when they fall back.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null || (mountAngle.pitch == 0.0d && mountAngle.roll == 0.0d && mountAngle.yaw == 0.0d)) {
                Logger.log("MountAngleInfoFuncRepository", "Use default mount angle in N331", new Object[0]);
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.pitch = -11.4d;
                mountAngle.roll = 0.0d;
                mountAngle.yaw = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 22 returns to the null-only rule: unlike entries 20 and 21, it passes an all-zero
        // stored angle through.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 90.0d;
                mountAngle.pitch = -60.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 23 falls back to yaw 6; apart from entry 29, every other yaw in the table is a
        // multiple of 90.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 6.0d;
                mountAngle.pitch = 22.3d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 24 falls back to yaw 180 with pitch 85.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 180.0d;
                mountAngle.pitch = 85.0d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 25 falls back to yaw -90 with pitch -73.4.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = -90.0d;
                mountAngle.pitch = -73.4d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 26 is the only entry with a negative roll, -90, alongside pitch -75.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 0.0d;
                mountAngle.pitch = -75.0d;
                mountAngle.roll = -90.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 27 falls back to pitch -88.8, the most negative pitch in the table.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 180.0d;
                mountAngle.pitch = -88.8d;
                mountAngle.roll = 0.0d;
            }
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 28 ignores the store like entries 14 to 19, but it logs both on entry and before
        // returning pitch -69.5.
        @Override
        public LocMountAngle getMountAngle() {
            Logger.log("MountAngleInfoFuncRepository", "getMountAngleInfo", new Object[0]);
            LocMountAngle mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 0.0d;
            mountAngle.pitch = -69.5d;
            mountAngle.roll = 0.0d;
            Logger.log("MountAngleInfoFuncRepository", "getMountAngleInfo locMountAngle : yaw:{?}, pitch:{?}, roll:{?}",
                    new Object[]{Double.valueOf(0.0d), Double.valueOf(mountAngle.pitch), Double.valueOf(mountAngle.roll)});
            return mountAngle;
        }
    }, new BaseMountAngleProvider() {
        // Entry 29, the last one, falls back to yaw 60.8 with roll 90 and pitch 0.
        @Override
        public LocMountAngle getMountAngle() {
            LocMountAngle mountAngle = MountAngleProvider.getInstance().getMountAngle();
            if (mountAngle == null) {
                mountAngle = new LocMountAngle();
                mountAngle.isValid = true;
                mountAngle.yaw = 60.8d;
                mountAngle.pitch = 0.0d;
                mountAngle.roll = 90.0d;
            }
            return mountAngle;
        }
    }};

    /**
     * Supplies isEnabled for every table entry, so the subclasses above implement only
     * getMountAngle.
     */
    public static abstract class BaseMountAngleProvider implements LocationModuleFuncGroup.MountAngleProvider {
        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
