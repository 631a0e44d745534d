/*
 * Supplies a car enterprise user's info record, numeric id, level, type and verified flag.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.CarEnterpriseUserInfoData;

public interface EnterpriseUserSource {
    CarEnterpriseUserInfoData getUserInfo();

    int getUserId();

    int getUserLevel();

    int getUserType();

    boolean isUserVerified();
}
