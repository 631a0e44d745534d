/*
 * Handles one diagnosis request carried in a Parcel. It unmarshals an AccessDiagnosisInfo, sends
 * it through the shared channel as request type 1 under key 60010, and marshals the returned info
 * into a fresh Parcel. The input Parcel is recycled here, so the caller must not use it
 * afterwards; the returned Parcel, or null, belongs to the caller.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;

import unnamed.ChannelManager;
import unnamed.PsoDataUnifyListData;
import unnamed.ServiceInterface;

public class AccessDiagnosisInteract {
    public static Parcel notifyAccessDiagnosis(Parcel data) {
        if (data == null) {
            return null;
        }

        Parcel reply = null;
        // Rewinds so reading starts at the record regardless of where the writer left the
        // position.
        data.setDataPosition(0);
        AccessDiagnosisInfo accessDiagnosisInfo = AccessDiagnosisInfo.CREATOR.createFromParcel(data);
        data.recycle();

        AccessDiagnosisInfo info = notifyAccessDiagnosisImpl(accessDiagnosisInfo);
        if (info == null) {
            return null;
        }

        reply = Parcel.obtain();
        info.writeToParcel(reply, 0);
        // Rewinds so the receiver reads the reply from its start.
        reply.setDataPosition(0);

        return reply;
    }

    public static AccessDiagnosisInfo notifyAccessDiagnosisImpl(AccessDiagnosisInfo info) {
        PsoDataUnifyListData psoDataUnifyListData = new PsoDataUnifyListData();
        psoDataUnifyListData.requestType = 1;
        psoDataUnifyListData.requestDiagnosisInfo = info;
        // The reply is expected in returnDiagnosisInfo once bindValue returns; if it is not
        // filled, null comes back and no reply Parcel is made.
        ChannelManager.getSharedInstance().bindValue(60010, new ServiceInterface.ValueHolder(psoDataUnifyListData));
        return psoDataUnifyListData.returnDiagnosisInfo;
    }
}
