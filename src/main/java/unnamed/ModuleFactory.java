/*
 * Maps a string code to a service object. create first reuses the caller's instance when it
 * already reports that exact code through Titled.getName2. Otherwise a switch builds the adapter
 * registered for the code and runs one set-up call on it, either asDelegate or prepare. When
 * nothing matches and no instance was passed in, the static mode picks one of three default
 * delegates, so setMode has to run before create for that fallback to reflect it. mode is a plain
 * static field shared by every caller with no synchronization, and several codes share one adapter
 * class, so different codes can yield objects of the same type.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Holds only static members. create keeps no record of earlier results, so each call that misses
 * the reuse check builds a new object.
 */
public final class ModuleFactory {
    /**
     * Picks the fallback delegate in create: 1 gives BasePreassembleDelegateImpl, 2 and 3 give
     * AfterAssembleDelegateImpl, and every other value, including the default 0, gives
     * AssembleDelegateImpl. It is public, so code can also write it directly without going through
     * setMode.
     */
    public static int mode;

    /**
     * Stores the value with no range check. Only later create calls that reach the fallback see
     * it; objects already returned are unaffected.
     */
    public static void setMode(int newMode) {
        mode = newMode;
    }

    /**
     * Returns a non-null object on every path: a reused instance, a newly built adapter (or what
     * its asDelegate returns), the caller's own instance for an unknown code, or a mode-based
     * default. The parameter doubles as the result variable, so a non-null instance passed with an
     * empty, null or unknown code comes back unchanged.
     */
    public static ServiceInterface create(String code, ServiceInterface serviceInterface) {
        // Reuse needs all four conditions: the instance is non-null, the code is non-empty, the
        // instance implements Titled, and getName2 equals the code exactly, case included. Passing
        // C04010001111 with an instance whose getName2 returns C04010001111 returns that instance
        // untouched. The same instance passed with C04010001013 falls through and is replaced by a
        // new AdapterC04010001013.
        if (serviceInterface != null && !TextUtils.isEmpty(code) && (serviceInterface instanceof Titled) && code.equals(((Titled) serviceInterface).getName2())) {
            return serviceInterface;
        }
        // An unknown code leaves the given instance in place
        if (!TextUtils.isEmpty(code)) {
            // A String switch compares with equals, so codes must match exactly. The isEmpty guard
            // keeps null out of the switch, which would otherwise throw on a null selector.
            switch (code) {
                // Block cases construct the adapter, make it the result and then call asDelegate
                // on it. Whatever asDelegate returns is discarded, so the caller receives the
                // constructed adapter itself.
                case "C04010001111": {
                    AdapterC04010001111 adapter = new AdapterC04010001111();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001013": {
                    AdapterC04010001013 adapter = new AdapterC04010001013();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001038": {
                    AdapterC04010001038 adapter = new AdapterC04010001038();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001362": {
                    AdapterC04010001362 adapter = new AdapterC04010001362();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010021003": {
                    AdapterC04010021003 adapter = new AdapterC04010021003();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010032001": {
                    AdapterC04010032001 adapter = new AdapterC04010032001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // Five codes share one class: C04010001113, C04010001121, C04010001120,
                // C04010047002 and C04010047001 each yield a new AdapterC04010001113. Because
                // reuse compares getName2 with the exact code passed, an instance built here is
                // reused only for whichever code its getName2 reports; the other codes build a
                // fresh one.
                case "C04010001113":
                case "C04010001121":
                case "C04010001120":
                case "C04010047002":
                case "C04010047001": {
                    AdapterC04010001113 adapter = new AdapterC04010001113();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001026": {
                    AdapterC04010001026 adapter = new AdapterC04010001026();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001170": {
                    AdapterC04010001170 adapter = new AdapterC04010001170();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010110002": {
                    AdapterC04010110002 adapter = new AdapterC04010110002();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001132": {
                    AdapterC04010001021 adapter = new AdapterC04010001132();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // C04010001010 and C04010001139 both yield AdapterC04010001010 with asDelegate run
                // on it.
                case "C04010001010":
                case "C04010001139": {
                    AdapterC04010001010 adapter = new AdapterC04010001010();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001220": {
                    AdapterC04010001220 adapter = new AdapterC04010001220();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001043": {
                    AdapterC04010001043 adapter = new AdapterC04010001043();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010333001": {
                    AdapterC04010333001 adapter = new AdapterC04010333001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001005": {
                    AdapterC04010001005 adapter = new AdapterC04010001005();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010268016": {
                    AdapterC04010268016 adapter = new AdapterC04010268016();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001104": {
                    AdapterC04010001104 adapter = new AdapterC04010001104();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010021004": {
                    AdapterC04010021004 adapter = new AdapterC04010021004();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001156": {
                    AdapterC04010001156 adapter = new AdapterC04010001156();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001017": {
                    AdapterC04010001017 adapter = new AdapterC04010001017();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // C04010432001 and C04010432003 both build AdapterC04010432001, while C04010432002
                // has its own case and class further down.
                case "C04010432001":
                case "C04010432003": {
                    AdapterC04010432001 adapter = new AdapterC04010432001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // C04010139003 and C04010139002 both yield AdapterC04010139003.
                case "C04010139003":
                case "C04010139002": {
                    AdapterC04010139003 adapter = new AdapterC04010139003();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001126": {
                    AdapterC04010001126 adapter = new AdapterC04010001126();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010522002": {
                    AdapterC04010522002 adapter = new AdapterC04010522002();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001021": {
                    AdapterC04010001021 adapter = new AdapterC04010001021();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010110001": {
                    AdapterC04010110001 adapter = new AdapterC04010110001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001174": {
                    AdapterC04010001174 adapter = new AdapterC04010001174();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001343": {
                    AdapterC04010001343 adapter = new AdapterC04010001343();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010432002": {
                    AdapterC04010432002 adapter = new AdapterC04010432002();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001344": {
                    AdapterC04010001344 adapter = new AdapterC04010001344();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010001108": {
                    AdapterC04010001108 adapter = new AdapterC04010001108();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010017023": {
                    AdapterC08010017023 adapter = new AdapterC08010017023();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010113004": {
                    AdapterC08010113004 adapter = new AdapterC08010113004();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // This case, like others after it, calls prepare instead of asDelegate after
                // assigning the adapter. The adapter is still returned as is, so for the caller
                // the only difference is which set-up method has already run on it.
                case "C08010085038": {
                    AdapterC08010085038 adapter = new AdapterC08010085038();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010085003": {
                    AdapterC08010085003 adapter = new AdapterC08010085003();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010085001":
                    // Expression cases assign the return value of asDelegate rather than the new
                    // object, so the result is whatever asDelegate hands back. If that is null,
                    // the mode fallback after the switch supplies a default instead.
                    serviceInterface = new AdapterC08010085001().asDelegate();
                    break;
                case "C08010085037": {
                    AdapterC08010085037 adapter = new AdapterC08010085037();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010085047": {
                    AdapterC08010085047 adapter = new AdapterC08010085047();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010094001":
                    serviceInterface = new AdapterC08010094001().asDelegate();
                    break;
                case "C08010094002": {
                    AdapterC08010094002 adapter = new AdapterC08010094002();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010071002": {
                    AdapterC08010071002 adapter = new AdapterC08010071002();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010012001": {
                    AdapterC08010012001 adapter = new AdapterC08010012001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017011": {
                    AdapterC08010017011 adapter = new AdapterC08010017011();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017006": {
                    // Not every case builds a class named after its code; this one builds
                    // LowDelayInteractionImpl and prepares it.
                    LowDelayInteractionImpl adapter = new LowDelayInteractionImpl();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017021": {
                    AdapterC08010017021 adapter = new AdapterC08010017021();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010034002": {
                    AdapterC08010034002 adapter = new AdapterC08010034002();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017002": {
                    AdapterC08010017002 adapter = new AdapterC08010017002();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                // This code uses asDelegate even though most of its C08010017 neighbours use
                // prepare, so which set-up call a code gets has to be read case by case.
                case "C08010017018": {
                    AdapterC08010017018 adapter = new AdapterC08010017018();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010017017": {
                    AdapterC08010017017 adapter = new AdapterC08010017017();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017013": {
                    AdapterC08010017013 adapter = new AdapterC08010017013();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010034001": {
                    AdapterC08010034001 adapter = new AdapterC08010034001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017004": {
                    AdapterC08010017004 adapter = new AdapterC08010017004();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017019": {
                    AdapterC08010017019 adapter = new AdapterC08010017019();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017016": {
                    AdapterC08010017016 adapter = new AdapterC08010017016();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010017015": {
                    AdapterC08010017015 adapter = new AdapterC08010017015();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010017014": {
                    AdapterC08010017014 adapter = new AdapterC08010017014();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                // Like C08010017005 below, this code is handled in expression form, so the caller
                // gets asDelegate's return value.
                case "C08010017001":
                    serviceInterface = new AdapterC08010017001().asDelegate();
                    break;
                case "C08010017020": {
                    AdapterC08010017020 adapter = new AdapterC08010017020();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017005":
                    serviceInterface = new AdapterC08010017005().asDelegate();
                    break;
                // Three codes, C08010017007, C08010017008 and C08010017009, all yield
                // AdapterC08010017007 with prepare run on it.
                case "C08010017007":
                case "C08010017008":
                case "C08010017009": {
                    AdapterC08010017007 adapter = new AdapterC08010017007();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017012": {
                    AdapterC08010017012 adapter = new AdapterC08010017012();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010017003": {
                    AdapterC08010017003 adapter = new AdapterC08010017003();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010082001":
                    serviceInterface = new AdapterC08010082001().asDelegate();
                    break;
                case "C08010011001":
                    serviceInterface = new AdapterC08010011001().asDelegate();
                    break;
                case "C08010011010": {
                    AdapterC08010011010 adapter = new AdapterC08010011010();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010011009": {
                    AdapterC08010011009 adapter = new AdapterC08010011009();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010011011": {
                    AdapterC08010011011 adapter = new AdapterC08010011011();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010126001": {
                    AdapterC08010126001 adapter = new AdapterC08010126001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010001001": {
                    AdapterC08010001001 adapter = new AdapterC08010001001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010002001":
                    serviceInterface = new AdapterC08010002001().asDelegate();
                    break;
                case "C08010029001": {
                    AdapterC08010029001 adapter = new AdapterC08010029001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010127003": {
                    // DefaultPreassembleDelegate is built here only for C08010127003 and prepared
                    // like the other prepare cases. It is separate from the mode fallback below,
                    // which never produces this class.
                    DefaultPreassembleDelegate adapter = new DefaultPreassembleDelegate();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010127001":
                    serviceInterface = new AdapterC08010127001().asDelegate();
                    break;
                case "C08010127002": {
                    // Car08Interaction is reached only through C08010127002 and is returned as the
                    // constructed object after prepare.
                    Car08Interaction adapter = new Car08Interaction();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010163001": {
                    AdapterC08010163001 adapter = new AdapterC08010163001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010070001": {
                    AdapterC08010070001 adapter = new AdapterC08010070001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010063002":
                    serviceInterface = new AdapterC08010063002().asDelegate();
                    break;
                case "C08010110002": {
                    AdapterC08010110002 adapter = new AdapterC08010110002();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010025001": {
                    AdapterC08010025001 adapter = new AdapterC08010025001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010061001":
                    serviceInterface = new AdapterC08010061001().asDelegate();
                    break;
                case "C08010041001": {
                    AdapterC08010041001 adapter = new AdapterC08010041001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010162001": {
                    AdapterC08010162001 adapter = new AdapterC08010162001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010033001": {
                    AdapterC08010033001 adapter = new AdapterC08010033001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010103001": {
                    AdapterC08010103001 adapter = new AdapterC08010103001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010111003": {
                    AdapterC08010111003 adapter = new AdapterC08010111003();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010143001": {
                    AdapterC08010143001 adapter = new AdapterC08010143001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010048001": {
                    AdapterC08010048001 adapter = new AdapterC08010048001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010141003": {
                    AdapterC08010141003 adapter = new AdapterC08010141003();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C08010016001": {
                    AdapterC08010016001 adapter = new AdapterC08010016001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C08010157001": {
                    AdapterC08010157001 adapter = new AdapterC08010157001();
                    serviceInterface = adapter;
                    adapter.prepare();
                    break;
                }
                case "C04010002223": {
                    // TestChannelSubImpl is returned as the constructed object, whereas
                    // TestChannel for C04010002222 is returned through its asDelegate value.
                    TestChannelSubImpl adapter = new TestChannelSubImpl();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010739001": {
                    VehicleSnInteraction adapter = new VehicleSnInteraction();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // C04010268015 and C04010268014 both build AdapterC04010268015.
                case "C04010268015":
                case "C04010268014": {
                    AdapterC04010268015 adapter = new AdapterC04010268015();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010268013": {
                    SerialIdChannelImpl adapter = new SerialIdChannelImpl();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010268018": {
                    JiangHuaiS811Impl adapter = new JiangHuaiS811Impl();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                // Three codes fall through to one expression case, so each returns the value of
                // asDelegate on a new BaseCarImpl.
                case "C04010268004":
                case "C04010268005":
                case "C04010268006":
                    serviceInterface = new BaseCarImpl().asDelegate();
                    break;
                case "C04010254006": {
                    SystemInteraction adapter = new SystemInteraction();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010241010":
                    // CarInteractionSelector is used only through its asDelegate return value,
                    // like the other expression cases.
                    serviceInterface = new CarInteractionSelector().asDelegate();
                    break;
                case "C04010241003": {
                    AdapterC04010241003 adapter = new AdapterC04010241003();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010291002": {
                    AdapterC04010291002 adapter = new AdapterC04010291002();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010353001": {
                    AdapterC04010353001 adapter = new AdapterC04010353001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010254005": {
                    AdapterC04010254005 adapter = new AdapterC04010254005();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010339001": {
                    AdapterC04010339001 adapter = new AdapterC04010339001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010250013": {
                    AdapterC04010250013 adapter = new AdapterC04010250013();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010339002": {
                    AdapterC04010339002 adapter = new AdapterC04010339002();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010328002": {
                    SkodaPqInteraction adapter = new SkodaPqInteraction();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010399001": {
                    AdapterC04010399001 adapter = new AdapterC04010399001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010320001": {
                    AdapterC04010320001 adapter = new AdapterC04010320001();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010226020": {
                    C32Interaction adapter = new C32Interaction();
                    serviceInterface = adapter;
                    adapter.asDelegate();
                    break;
                }
                case "C04010002222":
                    serviceInterface = new TestChannel().asDelegate();
                    break;
                // Reached for any non-empty code without a case. serviceInterface still holds the
                // caller's argument, so a non-null instance whose getName2 didn't match, or that
                // isn't Titled at all, is returned as is, and the mode fallback is skipped.
                default:
                    break;
            }
        }
        // Null here means either no instance was passed and the code was empty, null or unknown,
        // or an expression case got null back from asDelegate.
        if (serviceInterface == null) {
            // mode is read once into a local, so the branches below all test the same value even
            // if setMode runs on another thread meanwhile.
            int currentMode = mode;
            if (currentMode == 1) {
                serviceInterface = new BasePreassembleDelegateImpl();
            } else if (currentMode == 2) {
                serviceInterface = new AfterAssembleDelegateImpl();
            } else if (currentMode != 3) {
                serviceInterface = new AssembleDelegateImpl();
            } else {
                // Only mode 3 reaches this branch, and it builds the same class as mode 2.
                serviceInterface = new AfterAssembleDelegateImpl();
            }
        }
        // Never null at this point, because the check above replaces a null result.
        return serviceInterface;
    }
}
