/*
 * Entry points for native code to run data operations through ChannelManager. Parcels from native
 * code are turned into action objects, wrapped in a PsoDataUnifyListData and passed to bindValue
 * with key 60010. The results are then read back from the same object and written into a new
 * Parcel rewound to position 0. Input parcels are recycled here, so callers must not touch them
 * afterwards, and a null return means no result.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChannelManager;
import unnamed.Logger;
import unnamed.PsoDataUnifyListData;
import unnamed.ServiceInterface;

public class DataExchangeInterfaceInteract {
    /**
     * Wraps one action as a one-element list with requestType 0. Returns the first result, or null
     * when the result list, its entries or its size is missing or zero.
     */
    public static PSODataResultReturnWrapper notifyExecuteActionImpl(PSODataOperateAction operateAction) {
        PSODataOperateActionList actionList = new PSODataOperateActionList();
        List<PSODataOperateAction> actions = new ArrayList<>();
        actions.add(operateAction);
        actionList.actions = actions;
        PsoDataUnifyListData mPsoDataUnifyListData = new PsoDataUnifyListData();
        mPsoDataUnifyListData.requestType = 0;
        mPsoDataUnifyListData.operateActionList = actionList;
        // The results are read from the same object after bindValue returns.
        ChannelManager.getSharedInstance().bindValue(60010, new ServiceInterface.ValueHolder(mPsoDataUnifyListData));
        if (mPsoDataUnifyListData.resultReturnList == null || mPsoDataUnifyListData.resultReturnList.returnResults == null || mPsoDataUnifyListData.resultReturnList.returnResults.size() == 0) {
            return null;
        }
        return mPsoDataUnifyListData.resultReturnList.returnResults.get(0);
    }

    /**
     * requestType keeps its default here. The result list is returned as bindValue left it, null
     * included.
     */
    public static PSODataResultReturnList notifyExecuteActionListImpl(PSODataOperateActionList actionList) {
        PsoDataUnifyListData mPsoDataUnifyListData = new PsoDataUnifyListData();
        mPsoDataUnifyListData.operateActionList = actionList;
        ChannelManager.getSharedInstance().bindValue(60010, new ServiceInterface.ValueHolder(mPsoDataUnifyListData));
        return mPsoDataUnifyListData.resultReturnList;
    }

    public static Parcel notifyExecuteAction(Parcel in) {
        // Rewound before reading so unmarshalling starts at the beginning, whatever position the
        // caller left.
        in.setDataPosition(0);
        PSODataResultReturnWrapper resultReturnWrapper = notifyExecuteActionImpl(PSODataOperateAction.CREATOR.createFromParcel(in));
        // Recycled once read, so the caller's Parcel is unusable after this call.
        in.recycle();
        if (resultReturnWrapper == null) {
            return null;
        }
        Parcel res = Parcel.obtain();
        resultReturnWrapper.writeToParcel(res, 0);
        // Rewound so the caller can read the result from its start.
        res.setDataPosition(0);
        return res;
    }

    public static Parcel notifyExecuteActionList(Parcel in) {
        PSODataOperateActionList inObj;
        in.setDataPosition(0);
        try {
            inObj = PSODataOperateActionList.CREATOR.createFromParcel(in);
        } catch (Exception e) {
            // On a parse failure the raw bytes are logged and processing continues with a null
            // action list.
            Logger.error(DataExchangeInterfaceInteract.class.getSimpleName(), "occur error,source:{?}", e, Arrays.toString(in.marshall()));
            inObj = null;
        }
        PSODataResultReturnList resultReturnList = notifyExecuteActionListImpl(inObj);
        in.recycle();
        if (resultReturnList == null) {
            return null;
        }
        Parcel res = Parcel.obtain();
        resultReturnList.writeToParcel(res, 0);
        res.setDataPosition(0);
        return res;
    }
}
