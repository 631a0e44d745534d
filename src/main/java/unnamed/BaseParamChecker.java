/*
 * Collects parameter errors in a list and, on request, dumps them as a timestamped log and,
 * outside simulate mode, also into a floating result window. The constructor picks a log prefix
 * from the simulate flag and only then builds the tag from it. reset empties the list between
 * runs, and checkJson here reports false for every input.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseParamChecker implements SimulatorSink {
    public SimpleDateFormat dateFormat;
    public boolean simulate;
    public String tag;
    public String tagName;
    /**
     * Each entry becomes one line of the dump, in insertion order.
     */
    public List<ParamError> assertModelList = new ArrayList<>();
    public ResultFloatWindow logWriter = new ResultFloatWindow();
    public String prefix;

    public BaseParamChecker(boolean simulate) {
        this.simulate = true;
        this.tagName = "ProtocolAssert";
        this.simulate = simulate;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // The prefix must be set before buildTag below, which joins it with tagName.
        if (simulate) {
            this.prefix = "[ALSimulate][Assert] ";
        } else {
            this.prefix = "[ALNormalAssert] ";
        }
        buildTag();
    }

    @Override
    public boolean checkJson(String code, String desc, String expect) {
        return false;
    }

    @Override
    public void showAssertUI() {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                // An empty list only logs and returns, so no window is shown or updated.
                if (BaseParamChecker.this.assertModelList == null || BaseParamChecker.this.assertModelList.size() <= 0) {
                    Logger.log(BaseParamChecker.this.tag, "showAssertUI errorAssertModelList==null || errorAssertModelList.size()<0", new Object[0]);
                    return;
                }
                Logger.log(BaseParamChecker.this.tag, "showAssertUI errorAssertModelList.size() = {?}", new Object[]{Integer.valueOf(BaseParamChecker.this.assertModelList.size())});
                StringBuffer errorLogContent = new StringBuffer();
                // The dump starts with the current time in the constructor's millisecond pattern,
                // followed by each error's toString on its own line.
                errorLogContent.append(BaseParamChecker.this.dateFormat.format(new Date()) + "\n");
                for (ParamError errorAssertModel : BaseParamChecker.this.assertModelList) {
                    errorLogContent.append(errorAssertModel.toString() + "\n");
                }
                Logger.log(BaseParamChecker.this.tag, "showAssertUI errorAssertModelList = \n{?}", new Object[]{errorLogContent.toString()});
                // Simulate mode stops after logging; only a non-simulate checker touches the
                // floating window.
                if (!BaseParamChecker.this.simulate && BaseParamChecker.this.logWriter != null) {
                    // A window that is not shown is removed first and then shown again on the
                    // activity from JniContext, before the content is written into it.
                    if (!BaseParamChecker.this.logWriter.isShown()) {
                        BaseParamChecker.this.logWriter.removeFloatView();
                        BaseParamChecker.this.logWriter.showFloatView(JniContext.getInstance().getActivity());
                    }
                    BaseParamChecker.this.logWriter.showResultContent(errorLogContent.toString());
                }
            }
        });
    }

    @Override
    public void reset() {
        assertModelList.clear();
    }

    /**
     * Recomputes tag from the current prefix and tagName, so it must be called again after
     * changing either field.
     */
    public void buildTag() {
        this.tag = this.prefix + this.tagName;
    }
}
