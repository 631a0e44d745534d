/*
 * Runs the actions of message cards: the home/company tip and the low-oil reminder. It keeps
 * actionType at -1 unless the intent holds a type it knows. The intent constructor turns the card
 * data into actionType, cardType and search settings. doAction passes them to a native call, or
 * reports failure code 10001 when actionType is still -1. toIntent turns a search response into a
 * result intent, choosing the request id from the response's search mode.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;

public class MessageOperateAction extends BaseProtocolAction implements IntentProvider {
    public int actionType = -1;
    public int cardType;
    public int maxCount;
    public int searchMode;

    public MessageOperateAction() {
    }

    public MessageOperateAction(Intent intent) {
        int intExtra = intent.getIntExtra("KEY_TYPE", 0);
        // For 12004 the boolean picks 1 (true) or 2 (false). The stat report sends the inverse, 0
        // or 1.
        if (intExtra == 12004) {
            boolean booleanExtra = intent.getBooleanExtra("EXTRA_HOME_OR_COMPANY_WHAT", false);
            this.actionType = booleanExtra ? 1 : 2;
            StatReporter.report(12004, -1, booleanExtra ? 0 : 1);
        } else if (intExtra != 13005) {
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            this.cardType = extras.getInt("CARD_TYPE");
            // IS_CANCEL 1 sets actionType 2 after cardType is stored. A cancelled type-3 card thus
            // reaches the oil-reminder call with cancel 1 and search settings of 0.
            if (1 == intent.getIntExtra("IS_CANCEL", 0)) {
                this.actionType = 2;
                return;
            }
            int i = this.cardType;
            // Card type 4 takes actionType directly from IS_START_NAVI, which defaults to 0.
            if (i == 4) {
                intent.getIntExtra("DEST", 0);
                this.actionType = intent.getIntExtra("IS_START_NAVI", 0);
                return;
            }
            // Card type 3 runs a search: actionType 0, search mode and count from the extras, and
            // keep-alive so the result can come back.
            if (i == 3) {
                this.actionType = 0;
                this.searchMode = extras.getInt("EXTRA_SEARCHTYPE");
                this.maxCount = extras.getInt("EXTRA_MAXCOUNT");
                setKeepAlive(true);
            }
        }
    }

    @Override
    public void doAction() {
        int i = this.actionType;
        boolean cancel = false;
        // Any type other than -1 is sent natively. Type-3 cards use the oil reminder with cancel
        // set only for actionType 2. All other cards send actionType to the home/company tip.
        if (-1 != i) {
            Logger.log("MessageComponentOperateAction", "type={?}, mSearchMode={?}, mMaxCount={?}", new Object[]{Integer.valueOf(i), Integer.valueOf(this.searchMode), Integer.valueOf(this.maxCount)});
            if (this.cardType == 3) {
                int streamId = getStreamId();
                if (this.actionType == 2) {
                    cancel = true;
                }
                AndroidProtocolExe.nativeOilLowRemindOpera(streamId, cancel ? 1 : 0, this.searchMode, this.maxCount);
                return;
            }
            AndroidProtocolExe.nativeOperaHomeCompanyTip(getStreamId(), this.actionType);
            return;
        }
        // Without a known type, a failed response with code 10001 is built for this stream and
        // handed to NewProtocolManager.
        ALResponeData aLResponeData = new ALResponeData();
        aLResponeData.isSuccessed = false;
        aLResponeData.resultCode = 10001;
        aLResponeData.requestALId = getStreamId();
        NewProtocolManager.getInstance().onALResponse(aLResponeData);
    }

    @Override
    public boolean isSuccessed() {
        // Only actionType 1, the true choice from a 12004 intent, counts as success.
        return this.actionType == 1;
    }

    @Override
    public Intent toIntent() {
        // The response is cast to SearchResultData, so it must come from the type-3 search path.
        SearchResultData searchResultData = (SearchResultData) getResponse();
        if (searchResultData == null) {
            return null;
        }
        Logger.log("MessageComponentOperateAction", "pareseToIntent searchMode={?}", new Object[]{Integer.valueOf(searchResultData.getSearchMode())});
        int searchMode = searchResultData.getSearchMode();
        // Search mode 0 gives 10042, 2 gives 10057 and any other mode keeps 10043.
        int i = 10043;
        if (searchMode != 0) {
            if (searchMode != 1 && searchMode == 2) {
                i = 10057;
            }
        } else {
            i = 10042;
        }
        setRequestId(i);
        Intent intent = new Intent();
        // 10057 results are written by fillSearchResult with 4. The other ids get the JSON result
        // and a search result code.
        if (i == 10057) {
            SearchJsonUtils.fillSearchResult(4, searchResultData, intent);
        } else {
            intent.putExtra("EXTRA_RESULT", SearchJsonUtils.toJson(searchResultData));
            intent.putExtra("SEARCH_RESULT_CODE", BaseSearchAction.toSearchCode(searchResultData));
        }
        return intent;
    }
}
