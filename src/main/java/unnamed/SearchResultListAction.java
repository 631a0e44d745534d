/*
 * Carries the state of a paged search-result list and exposes it both as a
 * RspSendSearchResultListStateModel and as an Intent of type 12201 with EXTRA_* flags. The
 * six-argument constructor keeps the raw numbers in public fields and derives the model's boolean
 * flags from them. The model-only constructor leaves those fields at their defaults. toIntent
 * picks its source through the inherited isDataSet(): the model when that reports true, the raw
 * fields otherwise.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspSendSearchResultListStateModel;

public class SearchResultListAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public int poiNum;
    /**
     * Edge codes: 1 means top, 2 means bottom, 3 means both, and any other value means neither.
     */
    public int listEdge = 0;
    public int totalPage;
    public int curPage;
    /**
     * Route mode 1 sets the plan-route flag and 2 the back flag; any other value sets neither.
     */
    public int routeMode = 0;
    public int choice;
    public RspSendSearchResultListStateModel model = new RspSendSearchResultListStateModel();

    public SearchResultListAction(int poiNum, int choice, int listEdge, int routeMode, int curPage, int totalPage) {
        this.poiNum = poiNum;
        this.listEdge = listEdge;
        this.routeMode = routeMode;
        this.curPage = curPage;
        this.totalPage = totalPage;
        this.choice = choice;
        this.model.setPoinum(poiNum);
        this.model.setIsFirstPage(curPage == 1);
        // Last page means curPage equals totalPage: page 3 of 3 gives true, page 2 of 3 gives
        // false.
        this.model.setIsLastPage(totalPage - curPage == 0);
        this.model.setChoice(choice);
        this.model.setPlanRoute(routeMode == 1);
        this.model.setBack(routeMode == 2);
        // edge 3 means the list is both at the top and the bottom
        if (listEdge == 3) {
            this.model.setIsListTop(true);
            this.model.setIsListBottom(true);
        } else {
            this.model.setIsListTop(listEdge == 1);
            this.model.setIsListBottom(listEdge == 2);
        }
        this.model.setCurPage(curPage);
        this.model.setTotalPage(totalPage);
    }

    /**
     * poiNum, curPage, totalPage and choice stay 0 here, so the field-based branch of toIntent
     * would report 0 items and not the first page; toAidlModel returns whatever model is passed,
     * null included.
     */
    public SearchResultListAction(RspSendSearchResultListStateModel rspSendSearchResultListStateModel) {
        this.model = rspSendSearchResultListStateModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return this.model;
    }

    @Override
    public Intent toIntent() {
        // This branch copies every flag from the model, but curPage and totalPage are never put
        // into the Intent in either branch.
        if (isDataSet()) {
            if (this.model == null) {
                return null;
            }
            Intent intent = new Intent();
            intent.putExtra("KEY_TYPE", 12201);
            intent.putExtra("EXTRA_POINUM", this.model.getPoinum());
            intent.putExtra("EXTRA_BACK", this.model.getBack());
            intent.putExtra("EXTRA_IS_LIST_TOP", this.model.getIsListTop());
            intent.putExtra("EXTRA_IS_LIST_BOTTOM", this.model.getIsListBottom());
            intent.putExtra("EXTRA_PLAN_ROUTE", this.model.getPlanRoute());
            intent.putExtra("EXTRA_IS_FIRST_PAGE", this.model.getIsFirstPage());
            intent.putExtra("EXTRA_IS_LAST_PAGE", this.model.getIsLastPage());
            intent.putExtra("EXTRA_CHOICE", this.model.getChoice());
            return intent;
        }
        Intent stateIntent = new Intent();
        stateIntent.putExtra("KEY_TYPE", 12201);
        stateIntent.putExtra("EXTRA_POINUM", this.poiNum);
        int mode = this.routeMode;
        // With routeMode 2 the Intent carries only KEY_TYPE, EXTRA_POINUM and EXTRA_BACK, leaving
        // out the list, page, route and choice extras that the model branch always writes.
        if (mode == 2) {
            stateIntent.putExtra("EXTRA_BACK", true);
        } else {
            stateIntent.putExtra("EXTRA_BACK", false);
            int edge = this.listEdge;
            // Same edge mapping as the constructor: 1 gives top only, 2 bottom only, 3 both, and
            // other values neither.
            if (edge != 1) {
                if (edge != 2) {
                    if (edge != 3) {
                        stateIntent.putExtra("EXTRA_IS_LIST_TOP", false);
                        stateIntent.putExtra("EXTRA_IS_LIST_BOTTOM", false);
                    } else {
                        stateIntent.putExtra("EXTRA_IS_LIST_TOP", true);
                        stateIntent.putExtra("EXTRA_IS_LIST_BOTTOM", true);
                    }
                } else {
                    stateIntent.putExtra("EXTRA_IS_LIST_TOP", false);
                    stateIntent.putExtra("EXTRA_IS_LIST_BOTTOM", true);
                }
            } else {
                stateIntent.putExtra("EXTRA_IS_LIST_TOP", true);
                stateIntent.putExtra("EXTRA_IS_LIST_BOTTOM", false);
            }
            if (mode == 1) {
                stateIntent.putExtra("EXTRA_PLAN_ROUTE", true);
            } else {
                stateIntent.putExtra("EXTRA_PLAN_ROUTE", false);
            }
            if (this.curPage == 1) {
                stateIntent.putExtra("EXTRA_IS_FIRST_PAGE", true);
            } else {
                stateIntent.putExtra("EXTRA_IS_FIRST_PAGE", false);
            }
            if (this.totalPage - this.curPage == 0) {
                stateIntent.putExtra("EXTRA_IS_LAST_PAGE", true);
            } else {
                stateIntent.putExtra("EXTRA_IS_LAST_PAGE", false);
            }
            stateIntent.putExtra("EXTRA_CHOICE", this.choice);
        }
        return stateIntent;
    }
}
